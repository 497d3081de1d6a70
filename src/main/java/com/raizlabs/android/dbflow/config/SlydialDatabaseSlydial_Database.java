/*
 * Registers the Slydial DBFlow database with the library's DatabaseHolder. The constructor ties
 * five model classes to this definition, records each table name and model adapter, adds container
 * adapters for two of them, and queues MigrationUser under version 10. The overridden getters fix
 * the name, version 10, on-disk storage and the disabled foreign-key, backup and consistency-check
 * options, and createHelper builds the SQLite helper from this definition.
 */
package com.raizlabs.android.dbflow.config;

import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.model.CallHistoryEntry_Adapter;
import com.galleren.slydial.services.model.CallHistoryEntry_Container;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.FileEntry_Adapter;
import com.galleren.slydial.services.model.HistoryDetailEntry;
import com.galleren.slydial.services.model.HistoryDetailEntry_Adapter;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.model.HistoryEntry_Adapter;
import com.galleren.slydial.services.model.HistoryEntry_Container;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.model.User_Adapter;
import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.ArrayList;
import java.util.List;

public final class SlydialDatabaseSlydial_Database extends BaseDatabaseDefinition {
    public SlydialDatabaseSlydial_Database(DatabaseHolder holder) {
        super();
        // Each model class is mapped to this definition so the holder can look up the database for
        // that table class.
        holder.putDatabaseForTable(CallHistoryEntry.class, this);
        holder.putDatabaseForTable(HistoryEntry.class, this);
        holder.putDatabaseForTable(User.class, this);
        holder.putDatabaseForTable(FileEntry.class, this);
        holder.putDatabaseForTable(HistoryDetailEntry.class, this);
        List<Migration> migrations;
        migrations = new ArrayList<Migration>();
        // The list goes into migrationMap before it is filled; the map holds that same list
        // object, so the add on the next line still lands under key 10, the version
        // getDatabaseVersion reports.
        migrationMap.put(10, migrations);
        migrations.add(new SlydialDatabase.MigrationUser());
        models.add(CallHistoryEntry.class);
        modelTableNames.put("CallHistoryEntry", CallHistoryEntry.class);
        modelAdapters.put(CallHistoryEntry.class, new CallHistoryEntry_Adapter(holder));
        models.add(HistoryEntry.class);
        modelTableNames.put("HistoryEntry", HistoryEntry.class);
        modelAdapters.put(HistoryEntry.class, new HistoryEntry_Adapter(holder));
        models.add(User.class);
        modelTableNames.put("User", User.class);
        modelAdapters.put(User.class, new User_Adapter(holder));
        models.add(FileEntry.class);
        modelTableNames.put("FileEntry", FileEntry.class);
        modelAdapters.put(FileEntry.class, new FileEntry_Adapter(holder));
        models.add(HistoryDetailEntry.class);
        modelTableNames.put("HistoryDetailEntry", HistoryDetailEntry.class);
        modelAdapters.put(HistoryDetailEntry.class, new HistoryDetailEntry_Adapter(holder));
        // Only HistoryEntry and CallHistoryEntry get container adapters; the other three models
        // have plain model adapters only.
        modelContainerAdapters.put(HistoryEntry.class, new HistoryEntry_Container(holder));
        modelContainerAdapters.put(CallHistoryEntry.class, new CallHistoryEntry_Container(holder));
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final String getDatabaseName() {
        return "Slydial";
    }

    @Override
    public final int getDatabaseVersion() {
        // Raising this number makes the SQLite helper run an upgrade on an existing on-disk
        // database.
        return 10;
    }

    @Override
    public final boolean isInMemory() {
        return false;
    }

    @Override
    public final FlowSQLiteOpenHelper createHelper() {
        // The base class's internalHelperListener is passed through to the helper.
        return new FlowSQLiteOpenHelper(this, internalHelperListener);
    }
}
