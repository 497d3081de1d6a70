/*
 * Declares one static typed property per User column for DBFlow query building. getProperty maps a
 * column name back to its property. User_Adapter uses id in its primary-key clause and delegates
 * its own getProperty here.
 */
package com.galleren.slydial.services.model;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column properties used to build User queries. expirationDate is the column that the version-10
 * migration adds to older databases.
 */
public final class User_Table {
  /**
   * A LongProperty, so getPrimaryConditionClause can compare it directly with the model's long id.
   */
  public static final LongProperty id = new LongProperty(User.class, "id");

  public static final Property<String> name = new Property<String>(User.class, "name");

  public static final Property<String> email = new Property<String>(User.class, "email");

  public static final Property<String> ani = new Property<String>(User.class, "ani");

  public static final Property<String> password = new Property<String>(User.class, "password");

  public static final Property<String> accountType = new Property<String>(User.class, "accountType");

  /**
   * Typed Float over a REAL column, matching how loadFromCursor reads it with getFloat.
   */
  public static final Property<Float> balance = new Property<Float>(User.class, "balance");

  public static final Property<String> expirationDate = new Property<String>(User.class, "expirationDate");

  /**
   * Typed Boolean, although the column is an INTEGER holding 1 or 0.
   */
  public static final Property<Boolean> onlineBalance = new Property<Boolean>(User.class, "onlineBalance");

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are absent, so "name" and "`name`" reach the same
    // case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`email`": {
        return email;
      }
      case "`ani`": {
        return ani;
      }
      case "`password`": {
        return password;
      }
      case "`accountType`": {
        return accountType;
      }
      case "`balance`": {
        return balance;
      }
      case "`expirationDate`": {
        return expirationDate;
      }
      case "`onlineBalance`": {
        return onlineBalance;
      }
      default: {
        // The match is exact and case-sensitive, so "Name" or another table's column ends up here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
