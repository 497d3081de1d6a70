/*
 * Declares the DBFlow database, its schema version and a migration for the User table, plus static
 * query helpers. The list helpers return history, file and call entries newest first by date. The
 * single lookups use querySingle and return null when no row matches. getCurrentUser fetches the
 * User row whose id is User.CURRENT_USER_ID, the same lookup the application's request interceptor
 * uses for logged-in requests.
 */
package com.galleren.slydial.services.dao;

import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.model.CallHistoryEntry_Table;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.FileEntry_Table;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.model.HistoryEntry_Table;
import com.galleren.slydial.services.model.User;
import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import java.util.List;

@Database(version = SlydialDatabase.VERSION)
public class SlydialDatabase {

    public static final String NAME = "Slydial";

    /**
     * MigrationUser is tied to version 10, so it runs when a database installed at an earlier
     * version is upgraded to this one.
     */
    public static final int VERSION = 10;

    @Migration(version = 10, database = SlydialDatabase.class)
    public static class MigrationUser extends AlterTableMigration<User> {
        public MigrationUser(Class<User> table) {
            super(table);
        }

        public MigrationUser() {
            super(User.class);
        }
        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "expirationDate");
        }
    }

    public static List<HistoryEntry> getHistoryEntries(){
        // Passing false to orderBy sorts descending, putting the latest date first.
        return SQLite.select().from(HistoryEntry.class).orderBy(HistoryEntry_Table.date, false).queryList();
    }

    public static HistoryEntry getHistoryEntry(String id){
        // Matches on campaignId; if several rows share it, only one is returned.
        return SQLite.select().from(HistoryEntry.class).where(HistoryEntry_Table.campaignId.eq(id)).querySingle();
    }

    public static List<FileEntry> getFileEntries(){
        return SQLite.select().from(FileEntry.class).orderBy(FileEntry_Table.date, false).queryList();
    }

    public static List<CallHistoryEntry> getCallHistoryEntries(){
        return SQLite.select().from(CallHistoryEntry.class).orderBy(CallHistoryEntry_Table.date, false).queryList();
    }

    public static FileEntry getFileEntry(String id){
        // This overload matches the name column, getFileEntryByServerName matches filename, and
        // the long overload matches the primary id.
        return SQLite.select().from(FileEntry.class).where(FileEntry_Table.name.eq(id)).querySingle();
    }

    public static FileEntry getFileEntry(long id){
        return SQLite.select().from(FileEntry.class).where(FileEntry_Table.id.eq(id)).querySingle();
    }

    public static FileEntry getFileEntryByServerName(String id){
        return SQLite.select().from(FileEntry.class).where(FileEntry_Table.filename.eq(id)).querySingle();
    }

    public static com.galleren.slydial.services.model.User getUser(long id){
        return SQLite.select().from(com.galleren.slydial.services.model.User.class).where(com.galleren.slydial.services.model.User_Table.id.eq(id)).querySingle();
    }

    public static com.galleren.slydial.services.model.User getCurrentUser(){
        // Returns null if the fixed current-user row has not been saved.
        return getUser(User.CURRENT_USER_ID);
    }



}
