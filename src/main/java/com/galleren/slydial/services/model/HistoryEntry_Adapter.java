/*
 * Maps HistoryEntry objects to rows of the HistoryEntry SQLite table and back for the DBFlow
 * library. Writing takes two paths that share one column order, SQLiteStatement binding and
 * ContentValues, and both turn the Date field into a long with the DateConverter taken from the
 * database holder; loadFromCursor reverses this. The save, insert, update and delete overrides
 * first run the matching operation over the entry's details list and only then act on the entry
 * itself.
 */
package com.galleren.slydial.services.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.runtime.transaction.process.DeleteModelListTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.InsertModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.ProcessModelInfo;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.UpdateModelListTransaction;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

public final class HistoryEntry_Adapter extends ModelAdapter<HistoryEntry> {
  /**
   * Shared by both write paths and loadFromCursor, so a date stored as a long reads back through
   * the same converter that wrote it.
   */
  private final DateConverter global_typeConverterDateConverter;

  public HistoryEntry_Adapter(DatabaseHolder holder) {
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<HistoryEntry> getModelClass() {
    return HistoryEntry.class;
  }

  @Override
  public final void updateAutoIncrement(HistoryEntry model, Number id) {
    // Receives the key of a newly inserted row; since id is an INTEGER primary key it aliases the
    // SQLite row id, so an unbound id gets a fresh value.
    model.id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(HistoryEntry model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Binds the four non-key columns in table order at start+1 to start+4. With start 0 they fill
   * the four placeholders of getInsertStatementQuery; with start 1, from bindToStatement,
   * campaignId lands on 2 and filename on 5, leaving 1 for id.
   */
  @Override
  public final void bindToInsertStatement(SQLiteStatement sqLiteStatement, HistoryEntry model,
      int start) {
    if (model.getCampaignId() != null) {
      sqLiteStatement.bindString(1 + start, model.getCampaignId());
    } else {
      sqLiteStatement.bindNull(1 + start);
    }
    // Stays null when the date is null or the converter returns null, and either case binds SQL
    // NULL.
    Long refDate = null;
    if (model.getDate() != null) {
      refDate = global_typeConverterDateConverter.getDBValue(model.getDate());
    }
    if (refDate != null) {
      sqLiteStatement.bindLong(2 + start, refDate);
    } else {
      sqLiteStatement.bindNull(2 + start);
    }
    // Bound with no null check; loadFromCursor reads a NULL here back as 0.
    sqLiteStatement.bindLong(3 + start, model.getNumberOfRecipents());
    if (model.getFilename() != null) {
      sqLiteStatement.bindString(4 + start, model.getFilename());
    } else {
      sqLiteStatement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToStatement(SQLiteStatement sqLiteStatement, HistoryEntry model) {
    // Position 1 takes id to match the leading id column of getCompiledStatementQuery; an id of 0
    // is bound as 0, not NULL.
    sqLiteStatement.bindLong(1, model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final boolean exists(HistoryEntry model) {
    // An id of 0 or less counts as unsaved and returns false without a query; otherwise a COUNT
    // over the id clause decides.
    return model.id > 0 && new Select(Method.count()).from(HistoryEntry.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final void bindToContentValues(ContentValues values, HistoryEntry model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HistoryEntry model) {
    if (model.getCampaignId() != null) {
      values.put("`campaignId`", model.getCampaignId());
    } else {
      values.putNull("`campaignId`");
    }
    Long refDate = null;
    if (model.getDate() != null) {
      refDate = global_typeConverterDateConverter.getDBValue(model.getDate());
    }
    if (refDate != null) {
      values.put("`date`", refDate);
    } else {
      values.putNull("`date`");
    }
    values.put("`numberOfRecipents`", model.getNumberOfRecipents());
    if (model.getFilename() != null) {
      values.put("`filename`", model.getFilename());
    } else {
      values.putNull("`filename`");
    }
  }

  @Override
  public final void delete(HistoryEntry model) {
    // The details are deleted before the entry row, and the field is cleared so the model no
    // longer holds the deleted list.
    new DeleteModelListTransaction<>(ProcessModelInfo.withModels(model.getDetails())).onExecute();
    model.details = null;
    super.delete(model);
  }

  @Override
  public final void save(HistoryEntry model) {
    // Saves the details first, then the entry through the base class; insert and update below keep
    // the same order.
    new SaveModelTransaction<>(ProcessModelInfo.withModels(model.getDetails())).onExecute();
    super.save(model);
  }

  @Override
  public final void insert(HistoryEntry model) {
    new InsertModelTransaction<>(ProcessModelInfo.withModels(model.getDetails())).onExecute();
    super.insert(model);
  }

  @Override
  public final void update(HistoryEntry model) {
    new UpdateModelListTransaction<>(ProcessModelInfo.withModels(model.getDetails())).onExecute();
    super.update(model);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, HistoryEntry model) {
    // Each column is looked up by name; when it is absent (-1) or NULL the field is reset to 0 or
    // null, so a reused model keeps nothing from an earlier row.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_campaignId = cursor.getColumnIndex("campaignId");
    if(index_campaignId != -1 && !cursor.isNull(index_campaignId)) {
      model.setCampaignId(cursor.getString(index_campaignId));
    } else {
      model.setCampaignId(null);
    }
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date)));
    } else {
      model.setDate(null);
    }
    int index_numberOfRecipents = cursor.getColumnIndex("numberOfRecipents");
    if(index_numberOfRecipents != -1 && !cursor.isNull(index_numberOfRecipents)) {
      model.setNumberOfRecipents(cursor.getInt(index_numberOfRecipents));
    } else {
      model.setNumberOfRecipents(0);
    }
    int index_filename = cursor.getColumnIndex("filename");
    if(index_filename != -1 && !cursor.isNull(index_filename)) {
      model.setFilename(cursor.getString(index_filename));
    } else {
      model.setFilename(null);
    }
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(HistoryEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(HistoryEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return HistoryEntry_Table.getProperty(name);
  }

  @Override
  public final String getTableName() {
    return "`HistoryEntry`";
  }

  @Override
  public final HistoryEntry newInstance() {
    return new HistoryEntry();
  }

  @Override
  public final String getCreationQuery() {
    // campaignId is UNIQUE with ON CONFLICT REPLACE, so writing an entry with an existing
    // campaignId removes the old row and keeps the new one; SQLite treats NULLs as distinct, so
    // entries without a campaignId never collide.
    return "CREATE TABLE IF NOT EXISTS `HistoryEntry`(`id` INTEGER,`campaignId` TEXT UNIQUE,`date` INTEGER,`numberOfRecipents` INTEGER,`filename` TEXT, UNIQUE(`campaignId`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves id out so SQLite assigns it; the four placeholders match bindToInsertStatement with
    // start 0.
    return "INSERT INTO `HistoryEntry`(`campaignId`,`date`,`numberOfRecipents`,`filename`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HistoryEntry`(`id`,`campaignId`,`date`,`numberOfRecipents`,`filename`) VALUES (?,?,?,?,?)";
  }
}
