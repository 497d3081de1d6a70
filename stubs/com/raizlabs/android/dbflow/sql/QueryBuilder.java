// Stand-in for DBFlow's QueryBuilder (com.raizlabs.android.dbflow.sql.QueryBuilder): only the
// identifier quoting the generated *_Table classes use.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Wraps a name in backticks unless it already is: "date" and "`date`" both give "`date`". */
    public static String quoteIfNeeded(String name) {
        if (name != null && name.startsWith("`") && name.endsWith("`") && name.length() > 1) {
            return name;
        }
        return "`" + name + "`";
    }
}
