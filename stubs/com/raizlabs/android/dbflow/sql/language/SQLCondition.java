// Stand-in for DBFlow's SQLCondition (com.raizlabs.android.dbflow.sql.language.SQLCondition):
// a piece of a WHERE clause. Values go into args and the text holds a ? for each.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
