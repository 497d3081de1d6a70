package com.galleren.slydial.standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

/**
 * Stands in for the device's contacts provider (authority {@link ContactsContract#AUTHORITY}),
 * which Robolectric does not have. A run registers it, e.g.
 * {@code Robolectric.setupContentProvider(StandInContactsProvider.class, ContactsContract.AUTHORITY)},
 * and puts its contacts in with {@link #addContact}. It keeps them in an in-memory SQLite database
 * and serves what the app asks of the real provider: queries on {@link Phone#CONTENT_URI} (one row
 * a number, with its contact's columns) and on {@link Contacts#CONTENT_URI}, and updates of
 * contacts (e.g. STARRED by LOOKUP_KEY). Cursors are told of every change, as the real provider's
 * are, so loaders reload.
 */
public class StandInContactsProvider extends ContentProvider {

    private static final String CONTACTS = "contacts";
    private static final String DATA = "data";
    private static final String PHONES = "phones";

    private SQLiteDatabase db;
    private int nextLookup;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + CONTACTS + " (" + Contacts._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Contacts.LOOKUP_KEY + " TEXT, " + Contacts.DISPLAY_NAME_PRIMARY + " TEXT, "
                + Contacts.PHOTO_THUMBNAIL_URI + " TEXT, " + Contacts.STARRED + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + DATA + " (" + Phone._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Phone.CONTACT_ID + " INTEGER, " + Phone.NUMBER + " TEXT, " + Phone.TYPE + " INTEGER)");
        db.execSQL("CREATE VIEW " + PHONES + " AS SELECT d." + Phone._ID + " AS " + Phone._ID
                + ", c." + Contacts.LOOKUP_KEY + " AS " + Contacts.LOOKUP_KEY
                + ", c." + Contacts.DISPLAY_NAME_PRIMARY + " AS " + Contacts.DISPLAY_NAME_PRIMARY
                + ", c." + Contacts.PHOTO_THUMBNAIL_URI + " AS " + Contacts.PHOTO_THUMBNAIL_URI
                + ", c." + Contacts.STARRED + " AS " + Contacts.STARRED
                + ", 1 AS " + Contacts.HAS_PHONE_NUMBER
                + ", d." + Phone.NUMBER + " AS " + Phone.NUMBER
                + ", d." + Phone.TYPE + " AS " + Phone.TYPE
                + ", d." + Phone.CONTACT_ID + " AS " + Phone.CONTACT_ID
                + " FROM " + DATA + " d JOIN " + CONTACTS + " c ON d." + Phone.CONTACT_ID + " = c." + Contacts._ID);
        return true;
    }

    /**
     * Adds a contact with its mobile numbers and returns its lookup key.
     */
    public String addContact(String name, boolean starred, String... numbers) {
        String lookup = "standin-" + (++nextLookup);
        ContentValues contact = new ContentValues();
        contact.put(Contacts.LOOKUP_KEY, lookup);
        contact.put(Contacts.DISPLAY_NAME_PRIMARY, name);
        contact.put(Contacts.STARRED, starred ? 1 : 0);
        long contactId = db.insert(CONTACTS, null, contact);
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put(Phone.CONTACT_ID, contactId);
            phone.put(Phone.NUMBER, number);
            phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
            db.insert(DATA, null, phone);
        }
        notifyChange();
        return lookup;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!Contacts.CONTENT_URI.equals(uri)) {
            throw new UnsupportedOperationException("update of " + uri);
        }
        int count = db.update(CONTACTS, values, selection, selectionArgs);
        notifyChange();
        return count;
    }

    private String table(Uri uri) {
        if (Phone.CONTENT_URI.equals(uri)) {
            return PHONES;
        }
        if (Contacts.CONTENT_URI.equals(uri)) {
            return CONTACTS;
        }
        throw new UnsupportedOperationException("query of " + uri);
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert into " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete from " + uri);
    }
}
