// Stand-in for DBFlow's @Migration annotation (com.raizlabs.android.dbflow.annotation.Migration):
// marks a migration run when the database is upgraded to the given version. The database
// definition lists it in its migrationMap.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Migration {
    int version();

    Class<?> database();
}
