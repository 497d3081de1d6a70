/*
 * Maps FileEntry objects to and from the FileEntry SQLite table for DBFlow: it binds the id, name,
 * date, length and filename fields into ContentValues or prepared statements, reads them back from
 * a cursor, and supplies the table's SQL. Dates pass through the DateConverter taken from the
 * database holder in the constructor, so they are stored as integers. The id is also the
 * auto-increment key, and two insert forms exist: one that leaves the id to SQLite and one that
 * writes it explicitly.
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

public final class FileEntry_Adapter extends ModelAdapter<FileEntry> {
  /**
   * Shared by every bind and load method; a null date never reaches it and is stored as NULL.
   */
  private final DateConverter dateConverter;

  public FileEntry_Adapter(DatabaseHolder holder) {
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<FileEntry> getModelClass() {
    return FileEntry.class;
  }

  @Override
  public final void updateAutoIncrement(FileEntry model, Number id) {
    // Receives the row id SQLite assigned on insert and writes it back, so later updates and
    // exists() target that row.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(FileEntry model) {
    return model.id;
  }

  /**
   * Binds only the four non-key columns, each as NULL when its field is null; length is a
   * primitive and is always bound.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, FileEntry model) {
    if (model.getName() != null) {
      values.put("`name`", model.getName());
    } else {
      values.putNull("`name`");
    }

    Date date = model.getDate();
    Long dbdate = date != null ? dateConverter.getDBValue(date) : null;
    if (dbdate != null) {
      values.put("`date`", dbdate);
    } else {
      values.putNull("`date`");
    }

    values.put("`length`", model.getLength());
    if (model.getFilename() != null) {
      values.put("`filename`", model.getFilename());
    } else {
      values.putNull("`filename`");
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, FileEntry model) {
    // Adds the key before the shared columns for writes that must keep an existing id.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Fills placeholders start+1 to start+4 in the order name, date, length, filename. With start 0
   * they match the four placeholders of getInsertStatementQuery; bindToStatement binds id at 1 and
   * passes start 1, so the same fields land at 2 to 5 of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(SQLiteStatement sqLiteStatement, FileEntry model,
      int start) {
    if (model.getName() != null) {
      sqLiteStatement.bindString(start + 1, model.getName());
    } else {
      sqLiteStatement.bindNull(start + 1);
    }

    Date date = model.getDate();
    Long dbdate = date != null ? dateConverter.getDBValue(date) : null;
    if (dbdate != null) {
      sqLiteStatement.bindLong(start + 2, dbdate);
    } else {
      sqLiteStatement.bindNull(start + 2);
    }

    sqLiteStatement.bindLong(start + 3, model.getLength());
    if (model.getFilename() != null) {
      sqLiteStatement.bindString(start + 4, model.getFilename());
    } else {
      sqLiteStatement.bindNull(start + 4);
    }

  }

  @Override
  public final void bindToStatement(SQLiteStatement sqLiteStatement, FileEntry model) {
    sqLiteStatement.bindLong(1, model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Looks each column up by name, so a column that a query omits or returns as NULL leaves its
   * field at a default: 0 for id and length, null otherwise. An id read as 0 makes exists() report
   * false.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, FileEntry model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(dateConverter.getModelValue(cursor.getLong(index_date)));
    } else {
      model.setDate(null);
    }
    int index_length = cursor.getColumnIndex("length");
    if(index_length != -1 && !cursor.isNull(index_length)) {
      model.setLength(cursor.getLong(index_length));
    } else {
      model.setLength(0);
    }
    int index_filename = cursor.getColumnIndex("filename");
    if(index_filename != -1 && !cursor.isNull(index_filename)) {
      model.setFilename(cursor.getString(index_filename));
    } else {
      model.setFilename(null);
    }
  }

  @Override
  public final boolean exists(FileEntry model) {
    // An id of 0 or less counts as never saved and skips the count query entirely.
    return model.id > 0 && new Select(Method.count())
    .from(FileEntry.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(FileEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(FileEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final FileEntry newInstance() {
    return new FileEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return FileEntry_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FileEntry`(`id`,`name`,`date`,`length`,`filename`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The date column is unique with ON CONFLICT REPLACE, so saving an entry whose date equals an
    // existing row's date deletes that row and inserts the new one; two entries with the same
    // timestamp cannot both be stored.
    return "CREATE TABLE IF NOT EXISTS `FileEntry`(`id` INTEGER,`name` TEXT,`date` INTEGER UNIQUE,`length` INTEGER,`filename` TEXT, UNIQUE(`date`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `FileEntry`(`name`,`date`,`length`,`filename`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`FileEntry`";
  }
}
