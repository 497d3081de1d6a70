/*
 * Holds one typed DBFlow property per FileEntry column for building queries, and resolves a column
 * name to its property. getProperty first backtick-quotes the name if needed, so both id and `id`
 * return the id property; any other name throws IllegalArgumentException.
 */
package com.galleren.slydial.services.model;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class FileEntry_Table {
  public static final LongProperty id = new LongProperty(FileEntry.class, "id");

  public static final Property<String> name = new Property<String>(FileEntry.class, "name");

  public static final Property<Date> date = new Property<Date>(FileEntry.class, "date");

  public static final LongProperty length = new LongProperty(FileEntry.class, "length");

  public static final Property<String> filename = new Property<String>(FileEntry.class, "filename");

  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`date`": {
        return date;
      }
      case "`length`": {
        return length;
      }
      case "`filename`": {
        return filename;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
