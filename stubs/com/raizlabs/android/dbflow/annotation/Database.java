// Stand-in for DBFlow's @Database annotation (com.raizlabs.android.dbflow.annotation.Database):
// marks the class that describes the app's database. GeneratedDatabaseHolder registers it by hand.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Database {
    int version();
}
