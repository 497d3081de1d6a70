/*
 * Exercises SlydialDatabase's static queries on the DBFlow models under Robolectric. Each test
 * writes model objects with save() or update(), reads them back through SlydialDatabase, and
 * asserts on field values, ordering and row counts. The tests cover a round trip of the current
 * user, newest-first listing of files, campaign history and calls, and the replacement of rows
 * that share a date or campaign id. They also check that deleting an entry removes its detail
 * rows, and that a database left at schema version 9 still opens. The last test writes the
 * database file itself, so FlowManager.init must run again before the file is replaced.
 */
package com.galleren.slydial.services.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.HistoryDetailEntry;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.model.User;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SlydialDatabaseTest {
    /**
     * Two fixed instants whose order is all that matters: in every newest-first listing, NEWER
     * comes before OLDER.
     */
    private static final Date OLDER = new Date(1_500_000_000_000L);
    private static final Date NEWER = new Date(1_600_000_000_000L);

    @Test
    public void currentUserIsSavedUpdatedAndReadBack() {
        new User("5551234567", "secret", "Ann", "ann@example.com").save();

        // getCurrentUser takes no argument; with a single User saved, it must return that row.
        User user = SlydialDatabase.getCurrentUser();
        assertEquals("5551234567", user.getAni());
        assertEquals("Ann", user.getName());

        user.setName("Bea");
        user.setBalance(2.5f);
        user.setExpirationDate("2030-01-31");
        // update() writes the changed fields back to the same row. Reading it again shows that the
        // password, which was never set here, survives, and that the float balance comes back
        // exactly (delta 0).
        user.update();

        User stored = SlydialDatabase.getCurrentUser();
        assertEquals("Bea", stored.getName());
        assertEquals("secret", stored.getPassword());
        assertEquals(2.5f, stored.getBalance(), 0f);
        assertEquals("2030-01-31", stored.getExpirationDate());
    }

    @Test
    public void filesHistoryAndCallsAreListedNewestFirst() {
        new FileEntry("first", OLDER, 30000, "first.wav").save();
        new FileEntry("second", NEWER, 45000, "second.wav").save();
        List<String> files = new ArrayList<>();
        for (FileEntry file : SlydialDatabase.getFileEntries()) {
            files.add(file.getName());
        }
        // The files were saved oldest first but come back newest first, so the order comes from
        // the query and not from insertion.
        assertEquals(Arrays.asList("second", "first"), files);
        // A file can also be found by its server file name, with its length in milliseconds
        // intact.
        assertEquals(45000, SlydialDatabase.getFileEntryByServerName("second.wav").getLength());

        HistoryEntry entry = new HistoryEntry("Group", "c-1", NEWER, 2, "second.wav", "30", "Completed");
        // The first save gives the entry its row and id. The details are then added to
        // getDetails(), and the second save stores them with it.
        entry.save();
        entry.getDetails().add(new HistoryDetailEntry("5550000001", NEWER, "Success", entry));
        entry.getDetails().add(new HistoryDetailEntry("5550000002", NEWER, "Failed", entry));
        entry.save();
        List<HistoryDetailEntry> details = SlydialDatabase.getHistoryEntry("c-1").getDetails();
        assertEquals(2, details.size());
        // Details come back in the order they were added, and each one resolves its parent back to
        // campaign c-1.
        assertEquals("Success", details.get(0).getStatus());
        assertEquals("5550000002", details.get(1).getPhoneNumber());
        assertEquals("c-1", details.get(1).getHistoryEntry().getCampaignId());

        new CallHistoryEntry("5550000001", OLDER).save();
        new CallHistoryEntry("5550000002", NEWER).save();
        List<CallHistoryEntry> calls = SlydialDatabase.getCallHistoryEntries();
        assertEquals(2, calls.size());
        assertEquals("5550000002", calls.get(0).getPhoneNumber());
        assertEquals(NEWER, calls.get(0).getDate());
    }

    @Test
    public void sameDateOrCampaignReplacesTheRowAndDeletingAnEntryDeletesItsDetails() {
        // Two calls with the same date leave one row holding the later save, so for call history
        // the date decides which row is replaced.
        new CallHistoryEntry("5550000001", NEWER).save();
        new CallHistoryEntry("5550000002", NEWER).save();
        List<CallHistoryEntry> calls = SlydialDatabase.getCallHistoryEntries();
        assertEquals(1, calls.size());
        assertEquals("5550000002", calls.get(0).getPhoneNumber());

        // A second entry with the same campaign id replaces the first even though its date
        // differs; only the b.wav row remains.
        new HistoryEntry("Group", "c-1", OLDER, 1, "a.wav", "30", "Completed").save();
        HistoryEntry entry = new HistoryEntry("Group", "c-1", NEWER, 1, "b.wav", "30", "Completed");
        entry.save();
        assertEquals(1, SlydialDatabase.getHistoryEntries().size());
        assertEquals("b.wav", SlydialDatabase.getHistoryEntry("c-1").getFilename());

        // The id is kept because after delete() a blank entry carrying that id is used to look up
        // any details left behind.
        long id = entry.getId();
        entry.getDetails().add(new HistoryDetailEntry("5550000001", NEWER, "Success", entry));
        entry.save();
        entry.delete();
        assertNull(SlydialDatabase.getHistoryEntry("c-1"));
        HistoryEntry deleted = new HistoryEntry();
        deleted.setId(id);
        // No detail rows remain for the deleted id, so deleting an entry also deletes its details.
        assertTrue(deleted.getDetails().isEmpty());
    }

    @Test
    public void openingAVersion9DatabaseAddsTheExpirationDateColumn() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh init closes what the application's init may have opened, so the file can be
        // replaced by one written by the previous version of the app.
        FlowManager.init(context);
        // The file is deleted and rebuilt with the old User table, which has no expirationDate
        // column, and stamped as version 9. The next access then has to bring the schema up to
        // date.
        context.deleteDatabase("Slydial.db");
        SQLiteDatabase old = context.openOrCreateDatabase("Slydial.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE `User`(`id` INTEGER,`name` TEXT,`email` TEXT,`ani` TEXT,`password` TEXT,"
                + "`accountType` TEXT,`balance` REAL,`onlineBalance` INTEGER, PRIMARY KEY(`id`))");
        // Only ani and password are filled; every other column stays null.
        old.execSQL("INSERT INTO `User`(`ani`,`password`) VALUES ('5551234567','secret')");
        old.setVersion(9);
        old.close();

        // This read opens the version 9 file. The old row survives with a null expiration date,
        // and storing one afterwards shows that the column now exists.
        User user = SlydialDatabase.getCurrentUser();
        assertEquals("5551234567", user.getAni());
        assertNull(user.getExpirationDate());
        user.setExpirationDate("2030-01-31");
        user.update();
        assertEquals("2030-01-31", SlydialDatabase.getCurrentUser().getExpirationDate());
    }
}
