/*
 * Maps HistoryDetailEntry objects to and from rows of the HistoryDetailEntry SQLite table for the
 * DBFlow ORM. Writes go through either ContentValues or a compiled SQLiteStatement. Both paths
 * convert the Date field with the holder's DateConverter and store the parent HistoryEntry link as
 * that entry's id. Reads go through loadFromCursor, which reverses those conversions and queries
 * the parent row. The id column is the auto-increment primary key, and exists and
 * getPrimaryConditionClause both key on it.
 */
package com.galleren.slydial.services.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.util.Date;

public final class HistoryDetailEntry_Adapter extends ModelAdapter<HistoryDetailEntry> {
  /**
   * Fetched once from the database holder so every bind and load converts dates the same way; the
   * cast requires the holder to register a DateConverter for Date.
   */
  private final DateConverter global_typeConverterDateConverter;

  public HistoryDetailEntry_Adapter(DatabaseHolder holder) {
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<HistoryDetailEntry> getModelClass() {
    return HistoryDetailEntry.class;
  }

  @Override
  public final void updateAutoIncrement(HistoryDetailEntry model, Number id) {
    // Stores the generated row id on the model so later updates and exists checks find the same
    // row.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(HistoryDetailEntry model) {
    return model.id;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HistoryDetailEntry model) {
		// The id column is left out here so SQLite can assign it; bindToContentValues adds it for
		// updates.
		values.put("`phoneNumber`", model.getPhoneNumber());
		// A null date is never handed to the converter, so the column gets SQL NULL.
		Long refDate = null;
		if (model.getDate() != null) {
			refDate = global_typeConverterDateConverter.getDBValue(model.getDate());
		}
		if (refDate != null) {
			values.put("`date`", refDate);
		} else {
			values.putNull("`date`");
		}
		values.put("`status`", model.getStatus());
		values.put("`contactName`", model.getContactName());
		values.put("`contactLookup`", model.getContactLookup());
		values.put("`contactPhoto`", model.getContactPhoto());
    // Only the parent's id is stored; without a container the column is NULL, and the row is
    // unlinked.
    if (model.historyEntryForeignKeyContainer != null) {
            values.put("`historyEntryForeignKeyContainer_id`", model.historyEntryForeignKeyContainer.getLngValue("id"));
  } else {
      values.putNull("`historyEntryForeignKeyContainer_id`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, HistoryDetailEntry model) {
    // Puts id first, then reuses the insert binding for the other seven columns, so both write
    // paths stay in step.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(SQLiteStatement statement, HistoryDetailEntry model,
      int start) {
		// Positions are offset by start: with start 0 the seven columns fill placeholders 1 to 7
		// of the insert query; bindToStatement passes 1, so they fill 2 to 8 after id.
		if (model.getPhoneNumber() != null) {
			statement.bindString(1 + start, model.getPhoneNumber());
		} else {
			statement.bindNull(1 + start);
		}
		Long refDate = null;
		if (model.getDate() != null) {
			refDate = global_typeConverterDateConverter.getDBValue(model.getDate());
		}
		if (refDate != null) {
			statement.bindLong(2 + start, refDate);
		} else {
			statement.bindNull(2 + start);
		}
		if (model.getStatus() != null) {
			statement.bindString(3 + start, model.getStatus());
		} else {
			statement.bindNull(3 + start);
		}
		if (model.getContactName() != null) {
			statement.bindString(4 + start, model.getContactName());
		} else {
			statement.bindNull(4 + start);
		}
		if (model.getContactLookup() != null) {
			statement.bindString(5 + start, model.getContactLookup());
		} else {
			statement.bindNull(5 + start);
		}
		if (model.getContactPhoto() != null) {
			statement.bindString(6 + start, model.getContactPhoto());
		} else {
			statement.bindNull(6 + start);
		}
    if (model.historyEntryForeignKeyContainer != null) {
      statement.bindLong(7 + start, model.historyEntryForeignKeyContainer.getLngValue("id"));
    } else {
      statement.bindNull(7 + start);
    }
  }

  @Override
  public final void bindToStatement(SQLiteStatement statement, HistoryDetailEntry model) {
    // Position 1 matches the compiled statement query, whose first column is id.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCreationQuery() {
    // Rows are unique on phone number plus parent id with ON CONFLICT REPLACE, so saving a second
    // detail with the same number under the same HistoryEntry deletes the earlier row; SQLite
    // treats NULLs as distinct, so rows without a parent never collide.
    return "CREATE TABLE IF NOT EXISTS `HistoryDetailEntry`(`id` INTEGER,`phoneNumber` TEXT,`date` INTEGER,`status` TEXT,`contactName` TEXT,`contactLookup` TEXT,`contactPhoto` TEXT,`historyEntryForeignKeyContainer_id` INTEGER, UNIQUE(`phoneNumber`,`historyEntryForeignKeyContainer_id`) ON CONFLICT REPLACE, PRIMARY KEY(`id`), FOREIGN KEY(`historyEntryForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(HistoryEntry.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, HistoryDetailEntry model) {
    // Each column is looked up by name; a column absent from the cursor (index -1) or holding NULL
    // sets the field to 0 or null, so partial projections still load.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_phoneNumber = cursor.getColumnIndex("phoneNumber");
    if(index_phoneNumber != -1 && !cursor.isNull(index_phoneNumber)) {
      model.setPhoneNumber(cursor.getString(index_phoneNumber));
    } else {
      model.setPhoneNumber(null);
    }
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date)));
    } else {
      model.setDate(null);
    }
    int index_status = cursor.getColumnIndex("status");
    if(index_status != -1 && !cursor.isNull(index_status)) {
      model.setStatus(cursor.getString(index_status));
    } else {
      model.setStatus(null);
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
    // Unlike the other fields, a missing or NULL parent id leaves historyEntryForeignKeyContainer
    // as it was rather than clearing it.
    int index_historyEntryForeignKeyContainerhistorice = cursor.getColumnIndex("historyEntryForeignKeyContainer_id");
    if(index_historyEntryForeignKeyContainerhistorice != -1 && !cursor.isNull(index_historyEntryForeignKeyContainerhistorice)) {
      // Runs a select on HistoryEntry by the stored id and wraps the result in a
      // ForeignKeyContainer, so loading each detail costs one extra query.
      model.historyEntryForeignKeyContainer = new Select().from(HistoryEntry.class).where().and(HistoryEntry_Table.id.eq(cursor.getLong(index_historyEntryForeignKeyContainerhistorice))).queryModelContainer(new ForeignKeyContainer<HistoryEntry>(HistoryEntry.class));
    }
  }

  @Override
  public final boolean exists(HistoryDetailEntry model) {
    // An id of 0 or below counts as unsaved without touching the database; otherwise a COUNT query
    // on the primary key decides.
    return model.id > 0 && new Select(Method.count()).from(HistoryDetailEntry.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(HistoryDetailEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(HistoryDetailEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final HistoryDetailEntry newInstance() {
    return new HistoryDetailEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return HistoryDetailEntry_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Same column that updateAutoIncrement and getAutoIncrementingId read and write through the id
    // field.
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders with id first, filled by bindToStatement.
    return "INSERT INTO `HistoryDetailEntry`(`id`,`phoneNumber`,`date`,`status`,`contactName`,`contactLookup`,`contactPhoto`,`historyEntryForeignKeyContainer_id`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Seven placeholders without id, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `HistoryDetailEntry`(`phoneNumber`,`date`,`status`,`contactName`,`contactLookup`,`contactPhoto`,`historyEntryForeignKeyContainer_id`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`HistoryDetailEntry`";
  }
}
