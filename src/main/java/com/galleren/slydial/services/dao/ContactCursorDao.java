/*
 * Loads phone rows from the contacts provider and folds them into a sorted list of Contact
 * objects. getCursorLoader queries every phone row using PROJECTION. cursorDataToContactList reads
 * the delivered cursor by column position. It first groups rows by lookup key, so one contact
 * collects all its numbers, then merges contacts whose names are equal. Because the reader's
 * column indexes follow the order of PROJECTION, the two must change together.
 */
package com.galleren.slydial.services.dao;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.loader.content.CursorLoader;

import com.galleren.slydial.services.model.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactCursorDao {

    /**
     * cursorDataToContactList reads these columns by index 0 to 8, so reordering this array
     * changes what each index means.
     */
    public static final String[] PROJECTION = {
            ContactsContract.Data._ID,
            ContactsContract.Data.LOOKUP_KEY,
            ContactsContract.Data.DISPLAY_NAME_PRIMARY,
            ContactsContract.Data.PHOTO_THUMBNAIL_URI,
            ContactsContract.Contacts.STARRED,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };

    public static CursorLoader getCursorLoader(Context context){
        // No selection, arguments or sort order are given, so every phone row comes back in
        // provider order; sorting happens only after merging.
        return new CursorLoader(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null,
                null, null);
    }

    //_ID, LOOKUP_KEY, DISPLAY_NAME, PHOTO_THUMBNAIL_URI, STARRED, HAS_PHONE_NUMBER, NUMBER, TYPE, CONTACT_ID
    public static List<Contact> cursorDataToContactList(Cursor mCursor, Context context){
        Map<String, Contact> contactsMap = new HashMap<>();
        List<Contact> contacts = new ArrayList<>();
        // a loader hands the same cursor again on a later delivery: read it from the start each time
        mCursor.moveToPosition(-1);
        while (mCursor.moveToNext()) {
            String id = mCursor.getString(0);
            String lookupKey = mCursor.getString(1);
            String displayName = mCursor.getString(2);
            String photoUri = mCursor.getString(3);
            int favorite = mCursor.getInt(4);
            int hasPhoneNumber = mCursor.getInt(5);
            String phoneNumber = mCursor.getString(6);
            int phoneNumberType = mCursor.getInt(7);
            int contactId = mCursor.getInt(8);

            // Converts the numeric phone type into a localized label; the empty string is the
            // label used when the type is custom.
            String label = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                                context.getResources(),
                                phoneNumberType,
                                "");
            Log.e("label", "[" + label + "]");
            // ko cai nao ton tai trong Map thi them vao phan tu moi
            if(!contactsMap.containsKey(lookupKey)){
                // The first row seen for a lookup key creates the contact from that row's id,
                // number, label and photo. favorite is true only when STARRED equals 1.
                Contact contact = new Contact(displayName, favorite == 1, id, lookupKey, phoneNumber, label, photoUri, "" + contactId);
                contactsMap.put(lookupKey, contact);
            }
            else{
                // neu co roi thi them so dien thoai moi vo cho no thoi
                Contact contact = contactsMap.get(lookupKey);
                contact.addPhoneNumber(phoneNumber, label);
                // Keeps the first non-null thumbnail found among a contact's rows.
                if(contact.getPhoto() == null)
                    contact.setPhoto(photoUri);
            }
        }
        // HashMap values carry no defined order, so the list order here is arbitrary until the
        // final sort.
        contacts.addAll(contactsMap.values());

        // Merge contacts that share the same display name
        Map<String, Contact> finalContactsMap = new HashMap<>();
        List<Contact> finalContacts = new ArrayList<>();
        for (Contact contact : contacts) {
            // Two contacts with different lookup keys but the same name, such as two entries named
            // "Anna", become one Contact holding both number lists. Which entry survives as the
            // target depends on HashMap iteration order.
            if(!finalContactsMap.containsKey(contact.getName())){
                finalContactsMap.put(contact.getName(), contact);
            }
            else{
                Contact target = finalContactsMap.get(contact.getName());
                target.addPhoneNumbers(contact.getPhoneNumbers());
                if(target.getPhoto() == null)
                    target.setPhoto(contact.getPhoto());
            }
        }
        finalContacts.addAll(finalContactsMap.values());
        // Sorting runs only after both merge passes, so the returned list is ordered by name with
        // one entry per distinct name.
        Contact.sortByName(finalContacts);
        return finalContacts;
    }
}
