/*
 * Moves CallHistoryEntry data between a name-keyed ModelContainer and the SQLite table, in both
 * directions. The constructor records each column's Java type and fetches the Date converter.
 * Writes go through bindToInsertValues or bindToInsertStatement, and their full variants add id
 * first and then delegate to them. Reads go through loadFromCursor into the container and toModel
 * out to an entity. The date column is held as a Long in the database on every path, while key
 * lookups, existence checks and foreign-key containers rely on id alone.
 */
package com.galleren.slydial.services.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import java.util.Date;

/**
 * This is generated code. Please do not modify
 */
public final class CallHistoryEntry_Container extends ModelContainerAdapter<CallHistoryEntry> {

  /**
   * Converts Date to and from the Long kept in the date column; every read and write of that column
   * goes through it.
   */
  private final DateConverter dateConverter;

  public CallHistoryEntry_Container(DatabaseHolder databaseHolder) {
    // Declares the Java type of each column by name; these names match the keys that getValue,
    // getStringValue and getLngValue read below.
    columnMap.put("id", long.class);
    columnMap.put("date", Date.class);
    columnMap.put("phoneNumber", String.class);
    columnMap.put("contactName", String.class);
    columnMap.put("contactLookup", String.class);
    columnMap.put("contactPhoto", String.class);
    // Casts whatever converter the holder has registered for Date, so a converter of any other
    // class makes this cast throw ClassCastException.
    dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CallHistoryEntry> getModelClass() {
    return CallHistoryEntry.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<CallHistoryEntry, ?> model) {
    // A null Long from the converter becomes SQL NULL, and every string column follows the same
    // put-or-putNull pattern. id is left out, so the insert set carries only the five value
    // columns.
    Long dateContainerValue = dateConverter.getDBValue((Date) model.getValue("date"));
    if (dateContainerValue != null) {
      values.put("`date`", dateContainerValue);
    } else {
      values.putNull("`date`");
    }
    String phoneNumberContainerValue = model.getStringValue("phoneNumber");
    if (phoneNumberContainerValue != null) {
      values.put("`phoneNumber`", phoneNumberContainerValue);
    } else {
      values.putNull("`phoneNumber`");
    }
    String contactNameContainerValue = model.getStringValue("contactName");
    if (contactNameContainerValue != null) {
      values.put("`contactName`", contactNameContainerValue);
    } else {
      values.putNull("`contactName`");
    }
    String contactLookupContainerValue = model.getStringValue("contactLookup");
    if (contactLookupContainerValue != null) {
      values.put("`contactLookup`", contactLookupContainerValue);
    } else {
      values.putNull("`contactLookup`");
    }
    String contactPhotoContainerValue = model.getStringValue("contactPhoto");
    if (contactPhotoContainerValue != null) {
      values.put("`contactPhoto`", contactPhotoContainerValue);
    } else {
      values.putNull("`contactPhoto`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<CallHistoryEntry, ?> model) {
    // id goes in first and the insert columns follow, so this set holds all six columns.
    values.put("`id`", model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(SQLiteStatement stmt,
      ModelContainer<CallHistoryEntry, ?> model, int start) {
    // Parameters are numbered from start + 1: with start 0, date is bound at 1 and contactPhoto at
    // 5.
    Long dateContainerValue = dateConverter.getDBValue((Date) model.getValue("date"));
    if (dateContainerValue != null) {
      stmt.bindLong(1 + start, dateContainerValue);
    } else {
      stmt.bindNull(1 + start);
    }
    String phoneNumberContainerValue = model.getStringValue("phoneNumber");
    if (phoneNumberContainerValue != null) {
      stmt.bindString(2 + start, phoneNumberContainerValue);
    } else {
      stmt.bindNull(2 + start);
    }
    String contactNameContainerValue = model.getStringValue("contactName");
    if (contactNameContainerValue != null) {
      stmt.bindString(3 + start, contactNameContainerValue);
    } else {
      stmt.bindNull(3 + start);
    }
    String contactLookupContainerValue = model.getStringValue("contactLookup");
    if (contactLookupContainerValue != null) {
      stmt.bindString(4 + start, contactLookupContainerValue);
    } else {
      stmt.bindNull(4 + start);
    }
    String contactPhotoContainerValue = model.getStringValue("contactPhoto");
    if (contactPhotoContainerValue != null) {
      stmt.bindString(5 + start, contactPhotoContainerValue);
    } else {
      stmt.bindNull(5 + start);
    }
  }

  @Override
  public final void bindToStatement(SQLiteStatement stmt,
      ModelContainer<CallHistoryEntry, ?> model) {
    // id takes parameter 1, and passing start 1 shifts the rest up by one: date to 2, phoneNumber
    // to 3 and contactPhoto to 6.
    stmt.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(stmt, model, 1);
  }

  @Override
  public final boolean exists(ModelContainer<CallHistoryEntry, ?> model) {
    // An id of zero or below counts as not stored and returns false without any query; otherwise a
    // COUNT of rows matching the id decides.
    if (model.getLngValue("id") > 0)  {
      return new Select(Method.count()).from(CallHistoryEntry.class)
              .where(getPrimaryConditionClause(model)).count() > 0;
    }
    return false;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<CallHistoryEntry, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id is compared, so the other columns play no part in matching a row.
    clause.and(CallHistoryEntry_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  /**
   * Builds a fresh entity from the container; date is copied as the Date the container holds.
   */
  @Override
  public final CallHistoryEntry toModel(ModelContainer<CallHistoryEntry, ?> model) {
    CallHistoryEntry entry = new CallHistoryEntry();
    entry.id = model.getLngValue("id");
    entry.setDate((Date) model.getValue("date"));
    entry.setPhoneNumber(model.getStringValue("phoneNumber"));
    entry.setContactName(model.getStringValue("contactName"));
    entry.setContactLookup(model.getStringValue("contactLookup"));
    entry.setContactPhoto(model.getStringValue("contactPhoto"));
    return entry;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<CallHistoryEntry, ?> model) {
    // A column missing from the cursor (index -1) and a column holding SQL NULL both fall back to
    // putDefault, so a cursor with fewer columns still loads.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id", cursor.getLong(index_id));
    } else {
      model.putDefault("id");
    }
    int index_date = cursor.getColumnIndex("date");
    if (index_date != -1 && !cursor.isNull(index_date)) {
      // The stored Long is turned back into a Date through the same converter the write paths use.
      model.put("date", dateConverter.getModelValue(cursor.getLong(index_date)));
    } else {
      model.putDefault("date");
    }
    int index_phoneNumber = cursor.getColumnIndex("phoneNumber");
    if (index_phoneNumber != -1 && !cursor.isNull(index_phoneNumber)) {
      model.put("phoneNumber", cursor.getString(index_phoneNumber));
    } else {
      model.putDefault("phoneNumber");
    }
    int index_contactName = cursor.getColumnIndex("contactName");
    if (index_contactName != -1 && !cursor.isNull(index_contactName)) {
      model.put("contactName", cursor.getString(index_contactName));
    } else {
      model.putDefault("contactName");
    }
    int index_contactLookup = cursor.getColumnIndex("contactLookup");
    if (index_contactLookup != -1 && !cursor.isNull(index_contactLookup)) {
      model.put("contactLookup", cursor.getString(index_contactLookup));
    } else {
      model.putDefault("contactLookup");
    }
    int index_contactPhoto = cursor.getColumnIndex("contactPhoto");
    if (index_contactPhoto != -1 && !cursor.isNull(index_contactPhoto)) {
      model.put("contactPhoto", cursor.getString(index_contactPhoto));
    } else {
      model.putDefault("contactPhoto");
    }
  }

  @Override
  public final ForeignKeyContainer<CallHistoryEntry> toForeignKeyContainer(CallHistoryEntry model) {
    ForeignKeyContainer<CallHistoryEntry> foreignKeyContainer = new ForeignKeyContainer<CallHistoryEntry>(CallHistoryEntry.class);
    // Only id is copied into the foreign-key container; no other field is carried.
    foreignKeyContainer.put(CallHistoryEntry_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    // The backticks let the name go into SQL as a quoted identifier.
    return "`CallHistoryEntry`";
  }
}
