/*
 * Converts between User objects and rows of the User table for DBFlow. Writes come through two
 * pairs of methods, one building ContentValues and one binding a compiled SQLiteStatement. In each
 * pair the id-less variant is reused by the one that adds id. loadFromCursor reads a row back, and
 * exists and getPrimaryConditionClause find a row by id alone.
 */
package com.galleren.slydial.services.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Maps User to the User table. The column order in the bind methods must match the SQL strings at
 * the bottom. The app keeps a single row, whose id (CURRENT_USER_ID) SQLite assigns on the first
 * insert.
 */
public final class User_Adapter extends ModelAdapter<User> {

  public User_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final void updateAutoIncrement(User model, Number id) {
    // Stores the id SQLite assigned after an insert that left id out.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(User model) {
    return model.id;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    if (model.getName() != null) {
      values.put("`name`", model.getName());
    } else {
      values.putNull("`name`");
    }
    if (model.getEmail() != null) {
      values.put("`email`", model.getEmail());
    } else {
      values.putNull("`email`");
    }
    if (model.getAni() != null) {
      values.put("`ani`", model.getAni());
    } else {
      values.putNull("`ani`");
    }
    if (model.getPassword() != null) {
      values.put("`password`", model.getPassword());
    } else {
      values.putNull("`password`");
    }
    if (model.getAccountType() != null) {
      values.put("`accountType`", model.getAccountType());
    } else {
      values.putNull("`accountType`");
    }
    // getBalance() reads a missing balance as 0, so the column always holds a number.
    values.put("`balance`", model.getBalance());
    if (model.getExpirationDate() != null) {
      values.put("`expirationDate`", model.getExpirationDate());
    } else {
      values.putNull("`expirationDate`");
    }
    // The boolean is stored as 1 or 0. loadFromCursor only reads exactly 1 as true, so any other
    // stored integer comes back false.
    values.put("`onlineBalance`", model.isOnlineBalance() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, User model) {
    // id goes in first and then every other column, giving the full row for an update. Insert-only
    // values skip id.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * start offsets every index: the insert query without id uses start 0 and binds 1-8, while
   * bindToStatement binds id at 1 and passes start 1, binding 2-9.
   */
  @Override
  public final void bindToInsertStatement(SQLiteStatement statement, User model, int start) {
    if (model.getName() != null) {
      statement.bindString(1 + start, model.getName());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getEmail() != null) {
      statement.bindString(2 + start, model.getEmail());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getAni() != null) {
      statement.bindString(3 + start, model.getAni());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getPassword() != null) {
      statement.bindString(4 + start, model.getPassword());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getAccountType() != null) {
      statement.bindString(5 + start, model.getAccountType());
    } else {
      statement.bindNull(5 + start);
    }
    // The balance is bound as a double. loadFromCursor reads it back with getFloat.
    statement.bindDouble(6 + start, model.getBalance());
    if (model.getExpirationDate() != null) {
      statement.bindString(7 + start, model.getExpirationDate());
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.isOnlineBalance() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(SQLiteStatement statement, User model) {
    // Index 1 is the first placeholder of getCompiledStatementQuery, which lists id first.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, User model) {
    // A missing or NULL column leaves the field at its default: 0 or false for primitives, null
    // for objects.
    int index_id = cursor.getColumnIndex("id");
    // getColumnIndex returns -1 when the query did not select the column, so partial selects leave
    // the other fields at their defaults.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      // An id of 0 makes exists return false for this model.
      model.id = 0;
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_email = cursor.getColumnIndex("email");
    if(index_email != -1 && !cursor.isNull(index_email)) {
      model.setEmail(cursor.getString(index_email));
    } else {
      model.setEmail(null);
    }
    int index_ani = cursor.getColumnIndex("ani");
    if(index_ani != -1 && !cursor.isNull(index_ani)) {
      model.setAni(cursor.getString(index_ani));
    } else {
      model.setAni(null);
    }
    int index_password = cursor.getColumnIndex("password");
    if(index_password != -1 && !cursor.isNull(index_password)) {
      model.setPassword(cursor.getString(index_password));
    } else {
      model.setPassword(null);
    }
    int index_accountType = cursor.getColumnIndex("accountType");
    if(index_accountType != -1 && !cursor.isNull(index_accountType)) {
      model.setAccountType(cursor.getString(index_accountType));
    } else {
      model.setAccountType(null);
    }
    int index_balance = cursor.getColumnIndex("balance");
    if(index_balance != -1 && !cursor.isNull(index_balance)) {
      // Read as a float, matching the Float type of User_Table.balance.
      model.setBalance(cursor.getFloat(index_balance));
    } else {
      model.setBalance(null);
    }
    int index_expirationDate = cursor.getColumnIndex("expirationDate");
    if(index_expirationDate != -1 && !cursor.isNull(index_expirationDate)) {
      model.setExpirationDate(cursor.getString(index_expirationDate));
    } else {
      model.setExpirationDate(null);
    }
    int index_onlineBalance = cursor.getColumnIndex("onlineBalance");
    if(index_onlineBalance != -1 && !cursor.isNull(index_onlineBalance)) {
      model.setOnlineBalance(cursor.getInt(index_onlineBalance) == 1);
    } else {
      model.setOnlineBalance(false);
    }
  }

  @Override
  public final boolean exists(User model) {
    // A non-positive id, such as the 0 of an unsaved model, returns false at once without running
    // the count query.
    return model.id > 0 && new Select(Method.count())
    .from(User.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(User model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Rows are identified by id only, so updates and deletes never match on any other column.
    clause.and(User_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Unknown names make User_Table.getProperty throw IllegalArgumentException.
    return User_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nine placeholders, filled by bindToStatement at indexes 1 to 9.
    return "INSERT INTO `User`(`id`,`name`,`email`,`ani`,`password`,`accountType`,`balance`,`expirationDate`,`onlineBalance`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // expirationDate is part of a new table; older databases get it from the version-10
    // migration in SlydialDatabase.
    return "CREATE TABLE IF NOT EXISTS `User`(`id` INTEGER,`name` TEXT,`email` TEXT,`ani` TEXT,`password` TEXT,`accountType` TEXT,`balance` REAL,`expirationDate` TEXT,`onlineBalance` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Eight placeholders without id, so SQLite fills id itself and updateAutoIncrement copies it
    // back.
    return "INSERT INTO `User`(`name`,`email`,`ani`,`password`,`accountType`,`balance`,`expirationDate`,`onlineBalance`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name in SQL. The same form appears in the queries above.
    return "`User`";
  }
}
