/*
 * Holds one typed property per HistoryEntry column for building queries, such as the id condition
 * the adapter and container use to find a row, and resolves a column name to its property.
 */
package com.galleren.slydial.services.model;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class HistoryEntry_Table {
  public static final LongProperty id = new LongProperty(HistoryEntry.class, "id");

  public static final Property<String> campaignId = new Property<String>(HistoryEntry.class, "campaignId");

  public static final Property<Date> date = new Property<Date>(HistoryEntry.class, "date");

  public static final IntProperty numberOfRecipents = new IntProperty(HistoryEntry.class, "numberOfRecipents");

  public static final Property<String> filename = new Property<String>(HistoryEntry.class, "filename");

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets a bare name and its backtick-quoted form reach the same case, so date and
    // its quoted form both return the date property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`campaignId`": {
        return campaignId;
      }
      case "`date`": {
        return date;
      }
      case "`numberOfRecipents`": {
        return numberOfRecipents;
      }
      case "`filename`": {
        return filename;
      }
      default: {
        // Any name not in the table throws, including one that differs only in letter case.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
