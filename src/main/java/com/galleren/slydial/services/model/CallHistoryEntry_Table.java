/*
 * Holds one static, typed property per CallHistoryEntry column for building queries, and maps a
 * column name back to its property. getProperty quotes the name before matching, so the bare and
 * backticked forms resolve alike: "date" and "`date`" both give date.
 */
package com.galleren.slydial.services.model;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * This is generated code. Please do not modify
 */
public final class CallHistoryEntry_Table {
  /**
   * id is the only LongProperty, and it matches the long key the container uses in its primary
   * condition.
   */
  public static final LongProperty id = new LongProperty(CallHistoryEntry.class, "id");

  public static final Property<Date> date = new Property<Date>(CallHistoryEntry.class, "date");

  public static final Property<String> phoneNumber = new Property<String>(CallHistoryEntry.class, "phoneNumber");

  public static final Property<String> contactName = new Property<String>(CallHistoryEntry.class, "contactName");

  public static final Property<String> contactLookup = new Property<String>(CallHistoryEntry.class, "contactLookup");

  public static final Property<String> contactPhoto = new Property<String>(CallHistoryEntry.class, "contactPhoto");

  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`date`": {
        return date;
      }
      case "`contactLookup`": {
        return contactLookup;
      }
      case "`contactName`": {
        return contactName;
      }
      case "`contactPhoto`": {
        return contactPhoto;
      }
      case "`phoneNumber`": {
        return phoneNumber;
      }
      case "`id`": {
        return id;
      }
      default: {
        // The string switch is case-sensitive, so a name such as "Date" falls through to this
        // exception even after quoting.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
