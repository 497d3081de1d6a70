/*
 * Maps CallHistoryEntry to and from the CallHistoryEntry table. It binds fields into ContentValues
 * or SQLite statement slots, reads them back from a cursor, and supplies the table's SQL. Dates go
 * through the shared DateConverter and are stored as an integer column. The insert layout leaves
 * out id so the database assigns it, while the full layout puts id first and shifts every other
 * column along by one.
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
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

public final class CallHistoryEntry_Adapter extends ModelAdapter<CallHistoryEntry> {
  /**
   * Fetched once from the database holder and reused for every date conversion in both directions.
   */
  private final DateConverter global_typeConverterDateConverter;

  public CallHistoryEntry_Adapter(DatabaseHolder holder) {
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CallHistoryEntry> getModelClass() {
    return CallHistoryEntry.class;
  }

  @Override
  public final void updateAutoIncrement(CallHistoryEntry model, Number id) {
    // Writes the id the database assigned on insert back onto the model.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(CallHistoryEntry model) {
    return model.id;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CallHistoryEntry model) {
    // A null date and a null converted value both end up as SQL NULL.
    Long refdate = null;
    if (model.getDate() != null) {
      refdate = global_typeConverterDateConverter.getDBValue(model.getDate());
    }
    if (refdate != null) {
      values.put("`date`", refdate);
    } else {
      values.putNull("`date`");
    }
    if (model.getPhoneNumber() != null) {
      values.put("`phoneNumber`", model.getPhoneNumber());
    } else {
      values.putNull("`phoneNumber`");
    }
    if (model.getContactName() != null) {
      values.put("`contactName`", model.getContactName());
    } else {
      values.putNull("`contactName`");
    }
    if (model.getContactLookup() != null) {
      values.put("`contactLookup`", model.getContactLookup());
    } else {
      values.putNull("`contactLookup`");
    }
    if (model.getContactPhoto() != null) {
      values.put("`contactPhoto`", model.getContactPhoto());
    } else {
      values.putNull("`contactPhoto`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CallHistoryEntry model) {
    // Full layout: id followed by the five insert columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(SQLiteStatement statement, CallHistoryEntry model,
      int start) {
    Long refdate = null;
    if (model.getDate() != null) {
      refdate = global_typeConverterDateConverter.getDBValue(model.getDate());
    }
    if (refdate != null) {
      // Slots are 1-based and offset by start. With start 0 (insert query), date is slot 1 and
      // contactPhoto is slot 5; with start 1 (compiled query), they move to 2 and 6, leaving slot
      // 1 for id.
      statement.bindLong(1 + start, refdate);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getPhoneNumber() != null) {
      statement.bindString(2 + start, model.getPhoneNumber());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getContactName() != null) {
      statement.bindString(3 + start, model.getContactName());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getContactLookup() != null) {
      statement.bindString(4 + start, model.getContactLookup());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getContactPhoto() != null) {
      statement.bindString(5 + start, model.getContactPhoto());
    } else {
      statement.bindNull(5 + start);
    }
  }

  @Override
  public final void bindToStatement(SQLiteStatement statement, CallHistoryEntry model) {
    // Slot 1 holds id, matching the first placeholder of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CallHistoryEntry model) {
    // getColumnIndex returns -1 when the cursor lacks a column. A missing or NULL id reads as 0
    // and other missing fields as null, so a narrower projection clears fields instead of keeping
    // old values.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date)));
    } else {
      model.setDate(null);
    }
    int index_phoneNumber = cursor.getColumnIndex("phoneNumber");
    if(index_phoneNumber != -1 && !cursor.isNull(index_phoneNumber)) {
      model.setPhoneNumber(cursor.getString(index_phoneNumber));
    } else {
      model.setPhoneNumber(null);
    }
    int index_contactName = cursor.getColumnIndex("contactName");
    if(index_contactName != -1 && !cursor.isNull(index_contactName)) {
      model.setContactName(cursor.getString(index_contactName));
    } else {
      model.setContactName(null);
    }
    int index_contactLookup = cursor.getColumnIndex("contactLookup");
    if(index_contactLookup != -1 && !cursor.isNull(index_contactLookup)) {
      model.setContactLookup(cursor.getString(index_contactLookup));
    } else {
      model.setContactLookup(null);
    }
    int index_contactPhoto = cursor.getColumnIndex("contactPhoto");
    if(index_contactPhoto != -1 && !cursor.isNull(index_contactPhoto)) {
      model.setContactPhoto(cursor.getString(index_contactPhoto));
    } else {
      model.setContactPhoto(null);
    }
  }

  @Override
  public final boolean exists(CallHistoryEntry model) {
    // An id of 0 or below counts as absent without running a query; otherwise a count on the
    // primary key decides.
    return model.id > 0 && new Select(Method.count())
    .from(CallHistoryEntry.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CallHistoryEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(CallHistoryEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final CallHistoryEntry newInstance() {
    return new CallHistoryEntry();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return CallHistoryEntry_Table.getProperty(columnName);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // Because of UNIQUE(date) ON CONFLICT REPLACE, inserting an entry with the same timestamp as
    // an existing row deletes the old row. NULL dates never conflict, since SQLite treats NULLs in
    // a unique column as distinct.
    return "CREATE TABLE IF NOT EXISTS `CallHistoryEntry`(`id` INTEGER,`date` INTEGER UNIQUE,`phoneNumber` TEXT,`contactName` TEXT,`contactLookup` TEXT,`contactPhoto` TEXT, UNIQUE(`date`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getTableName() {
    return "`CallHistoryEntry`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Six placeholders, filled by bindToStatement in this column order.
    return "INSERT INTO `CallHistoryEntry`(`id`,`date`,`phoneNumber`,`contactName`,`contactLookup`,`contactPhoto`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Five placeholders, filled by bindToInsertStatement with start 0 in this column order.
    return "INSERT INTO `CallHistoryEntry`(`date`,`phoneNumber`,`contactName`,`contactLookup`,`contactPhoto`) VALUES (?,?,?,?,?)";
  }
}
