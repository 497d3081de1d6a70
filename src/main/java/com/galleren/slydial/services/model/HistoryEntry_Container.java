/*
 * Maps HistoryEntry data held in a DBFlow ModelContainer, where each column is stored and read by
 * its name, to the HistoryEntry table with the same column order, quoting and date conversion as
 * HistoryEntry_Adapter. The constructor records each column's Java type in columnMap, and values
 * are read with typed getters such as getLngValue and getIntValue. toModel turns a container into
 * a HistoryEntry, and toForeignKeyContainer makes a container holding only the id. Unlike the
 * adapter, nothing here touches an entry's details.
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

public final class HistoryEntry_Container extends ModelContainerAdapter<HistoryEntry> {
  private final DateConverter global_typeConverterDateConverter;

  public HistoryEntry_Container(DatabaseHolder holder) {
    // Entries are keyed by the unquoted column names that the getters and puts below use.
    columnMap.put("id", long.class);
    columnMap.put("campaignId", java.lang.String.class);
    columnMap.put("date", java.util.Date.class);
    columnMap.put("numberOfRecipents", int.class);
    columnMap.put("filename", java.lang.String.class);
    // The same converter lookup HistoryEntry_Adapter uses, so dates convert alike on both paths.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<HistoryEntry> getModelClass() {
    return HistoryEntry.class;
  }

  @Override
  public final void bindToInsertStatement(SQLiteStatement sqLiteStatement,
      ModelContainer<HistoryEntry, ?> modelContainer, int start) {
    // Positions start+1 to start+4 follow table order; with start 1, from bindToStatement, they
    // fill 2 to 5 after the id.
    String refCampaignId = modelContainer.getStringValue("campaignId");
    if (refCampaignId != null) {
      sqLiteStatement.bindString(1 + start, refCampaignId);
    } else {
      sqLiteStatement.bindNull(1 + start);
    }
    Long refDate = null;
    // Read with getValue and cast because the container keeps the date as a Date; a null skips the
    // converter and binds SQL NULL.
    Date value_date = (Date) modelContainer.getValue("date");
    if (value_date != null) {
      refDate = global_typeConverterDateConverter.getDBValue(value_date);
    }
    if (refDate != null) {
      sqLiteStatement.bindLong(2 + start, refDate);
    } else {
      sqLiteStatement.bindNull(2 + start);
    }
    sqLiteStatement.bindLong(3 + start, modelContainer.getIntValue("numberOfRecipents"));
    String refFilename = modelContainer.getStringValue("filename");
    if (refFilename != null) {
      sqLiteStatement.bindString(4 + start, refFilename);
    } else {
      sqLiteStatement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToStatement(SQLiteStatement sqLiteStatement,
      ModelContainer<HistoryEntry, ?> modelContainer) {
    sqLiteStatement.bindLong(1, modelContainer.getLngValue("id"));
    bindToInsertStatement(sqLiteStatement, modelContainer, 1);
  }

  @Override
  public final boolean exists(ModelContainer<HistoryEntry, ?> modelContainer) {
    // An id of 0 or less means unsaved and returns false without a query.
    return modelContainer.getLngValue("id") > 0 && new Select(Method.count()).from(HistoryEntry.class).where(getPrimaryConditionClause(modelContainer)).count() > 0;
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<HistoryEntry, ?> modelContainer) {
    // Keys carry backticks to match the quoted column names of the table.
    values.put("`id`", modelContainer.getLngValue("id"));
    bindToInsertValues(values, modelContainer);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<HistoryEntry, ?> modelContainer) {
    // Same null handling as bindToInsertStatement, writing putNull where that binds NULL.
    String refCampaignId = modelContainer.getStringValue("campaignId");
    if (refCampaignId != null) {
      values.put("`campaignId`", refCampaignId);
    } else {
      values.putNull("`campaignId`");
    }
    Long refDate = null;
    Date value_date = (Date) modelContainer.getValue("date");
    if (value_date != null) {
      refDate = global_typeConverterDateConverter.getDBValue(value_date);
    }
    if (refDate != null) {
      values.put("`date`", refDate);
    } else {
      values.putNull("`date`");
    }
    values.put("`numberOfRecipents`", modelContainer.getIntValue("numberOfRecipents"));
    String refFilename = modelContainer.getStringValue("filename");
    if (refFilename != null) {
      values.put("`filename`", refFilename);
    } else {
      values.putNull("`filename`");
    }
  }

  @Override
  public final HistoryEntry toModel(ModelContainer<HistoryEntry, ?> modelContainer) {
    // Builds a fresh HistoryEntry from the container's values; the details list is not set here.
    HistoryEntry model = new HistoryEntry();
    model.id = modelContainer.getLngValue("id");
    model.setCampaignId(modelContainer.getStringValue("campaignId"));
    // The container holds the date as a Date, so it is copied as it is.
    model.setDate((Date) modelContainer.getValue("date"));
    model.setNumberOfRecipents(modelContainer.getIntValue("numberOfRecipents"));
    model.setFilename(modelContainer.getStringValue("filename"));
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<HistoryEntry, ?> modelContainer) {
    // A missing (-1) or NULL column stores the container's default for that key through putDefault
    // instead of a value.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      modelContainer.put("id", cursor.getLong(index_id));
    } else {
      modelContainer.putDefault("id");
    }
    int index_campaignId = cursor.getColumnIndex("campaignId");
    if(index_campaignId != -1 && !cursor.isNull(index_campaignId)) {
      modelContainer.put("campaignId", cursor.getString(index_campaignId));
    } else {
      modelContainer.putDefault("campaignId");
    }
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      // The stored long becomes a Date before it is put, so a later getValue of date yields a
      // Date, as the casts above expect.
      modelContainer.put("date", global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date)));
    } else {
      modelContainer.putDefault("date");
    }
    int index_numberOfRecipents = cursor.getColumnIndex("numberOfRecipents");
    if(index_numberOfRecipents != -1 && !cursor.isNull(index_numberOfRecipents)) {
      modelContainer.put("numberOfRecipents", cursor.getInt(index_numberOfRecipents));
    } else {
      modelContainer.putDefault("numberOfRecipents");
    }
    int index_filename = cursor.getColumnIndex("filename");
    if(index_filename != -1 && !cursor.isNull(index_filename)) {
      modelContainer.put("filename", cursor.getString(index_filename));
    } else {
      modelContainer.putDefault("filename");
    }
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<HistoryEntry, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    // Rows are matched by id alone, read from the container as a long.
    clause.and(HistoryEntry_Table.id.eq(modelContainer.getLngValue("id")));
    return clause;
  }

  @Override
  public final ForeignKeyContainer<HistoryEntry> toForeignKeyContainer(HistoryEntry model) {
    // Carries only the id column, the table's sole primary key.
    ForeignKeyContainer<HistoryEntry> foreignKeyContainer = new ForeignKeyContainer<HistoryEntry>(HistoryEntry.class);
    foreignKeyContainer.put(HistoryEntry_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`HistoryEntry`";
  }
}
