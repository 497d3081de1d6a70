/*
 * Holds one typed DBFlow property per HistoryDetailEntry column, used to build where clauses such
 * as the detail lookup by parent id in HistoryEntry, and maps a column name back to its property.
 */
package com.galleren.slydial.services.model;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class HistoryDetailEntry_Table {
  /**
   * A LongProperty lets eq take a primitive long, as getPrimaryConditionClause does with model.id.
   */
  public static final LongProperty id = new LongProperty(HistoryDetailEntry.class, "id");

  public static final Property<String> phoneNumber = new Property<String>(HistoryDetailEntry.class, "phoneNumber");

  /**
   * Typed by the model field, while the table column is INTEGER; the adapter converts between the
   * two.
   */
  public static final Property<Date> date = new Property<Date>(HistoryDetailEntry.class, "date");

  public static final Property<String> status = new Property<String>(HistoryDetailEntry.class, "status");

  public static final Property<String> contactName = new Property<String>(HistoryDetailEntry.class, "contactName");

  public static final Property<String> contactLookup = new Property<String>(HistoryDetailEntry.class, "contactLookup");

  public static final Property<String> contactPhoto = new Property<String>(HistoryDetailEntry.class, "contactPhoto");

  /**
   * Parent HistoryEntry id column; HistoryEntry.getDetails filters on it.
   */
  public static final LongProperty historyEntryForeignKeyContainer_id = new LongProperty(HistoryDetailEntry.class, "historyEntryForeignKeyContainer_id");

  public static BaseProperty getProperty(String columnName) {
    // Names are quoted first, so phoneNumber and `phoneNumber` reach the same case; matching is
    // exact and case-sensitive.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`phoneNumber`": {
        return phoneNumber;
      }
      case "`date`": {
        return date;
      }
      case "`status`": {
        return status;
      }
      case "`contactName`": {
        return contactName;
      }
      case "`contactLookup`": {
        return contactLookup;
      }
      case "`contactPhoto`": {
        return contactPhoto;
      }
      case "`historyEntryForeignKeyContainer_id`": {
        return historyEntryForeignKeyContainer_id;
      }
      default: {
        // Any other name, including one differing only in letter case, throws rather than
        // returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
