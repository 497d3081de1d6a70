/*
 * Drives a contacts screen that lists device contacts, filters them by name and dropdown filter,
 * and either places a call or collects several chosen contacts. The constructor reads the
 * OpenContacts request to choose a mode, builds a placeholder adapter and, unless in DISPLAY_ONLY
 * mode, starts a cursor loader whose onLoadFinished swaps in the full list. Search text flows
 * through getSearchListener into filter, which may prepend a contact built from a typed number.
 * EventBus handlers, active only between onStart and onStop, chain picking a number to
 * ContactWithSelectedNumber, then to CallContactEvent and the static callAPI, or to
 * ChooseContactEvent for multi-selection.
 */
package com.galleren.slydial.services.viewmodel;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.adapter.ContactAdapter;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.PlaceCallMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.ContactCursorDao;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.dialog.NumberPickerDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CallContactEvent;
import com.galleren.slydial.services.event.CallingEvent;
import com.galleren.slydial.services.event.ChooseContactEvent;
import com.galleren.slydial.services.event.ContactFavouriteChanged;
import com.galleren.slydial.services.event.ContactSelected;
import com.galleren.slydial.services.event.ContactWithSelectedNumber;
import com.galleren.slydial.services.event.FilterContacts;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.event.OpenNumberPicker;
import com.galleren.slydial.services.event.WrongNumberEvent;
import com.galleren.slydial.services.fragment.ContactsFragment;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.util.ConnectionUtil;
import com.galleren.slydial.services.util.GlobalFunctions;
import com.galleren.slydial.services.util.PrefsUtil;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ContactsViewModel extends BaseApiViewModel implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = "ContactsViewModel";
    /**
     * Every adapter built by this class is set on this view; the adapter is replaced rather than
     * updated after loads and selection removals.
     */
    private final RecyclerView recyclerView;
    private final ContactsFragment contactsFragment;
    /**
     * Full contact list, used as the source whenever the dropdown filter is reapplied or
     * selections are counted; replaced on each load.
     */
    private List<Contact> contactsReadOnly;
    /**
     * Subset left after the dropdown filter; the text search always runs over this list, never
     * over contactsReadOnly directly.
     */
    private List<Contact> contactsToFilter;
    /**
     * One reused instance that is rewritten with the typed digits and put at the top of search
     * results when the query looks like a phone number.
     */
    private Contact typedContact;
    /**
     * Kept so a dropdown filter change can rerun the current text search; reset to empty after
     * each load.
     */
    private String lastQuery;
    /**
     * The request that opened the screen; its mode decides adapter type, button visibility, number
     * picker scope and whether a chosen number is called.
     */
    private OpenContacts event;
    private ContactAdapter adapter;

    public ContactsViewModel(RecyclerView recyclerView, OpenContacts event,
                             ContactsFragment contactsFragment, FragmentManager fragmentManager) {
        Log.d(TAG, "ContactsViewModel() called with: " +
                "recyclerView = [" + recyclerView + "], " +
                "event = [" + event + "], " +
                "contactsFragment = [" + contactsFragment + "], " +
                "fragmentManager = [" + fragmentManager + "]");
        mFragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.event = event;
        this.contactsFragment = contactsFragment;
        // A null request falls back to single selection with no preselected contacts, so later
        // getMode calls need no null check.
        if (event == null) {
            this.event = new OpenContacts(OpenContacts.SELECT_MODE.ONE, false, null);
        }
        typedContact = new Contact("", true, "typedContact", "typedContact", "", "", null);
        allcontacts = new ArrayList<>();
        contactsReadOnly = new ArrayList<>();
        contactsToFilter = new ArrayList<>();
        List<Contact> contactList = new ArrayList<>();
        lastQuery = "";
       selectedContacts=new ArrayList<>();

        // Preselected contacts from the request become the selection; otherwise selectedContacts
        // stays an empty list, which chooseContacts and removeContactSelection rely on.
        if(this.event.getContacts()!=null && this.event.getContacts().size()>0){
             selectedContacts=this.event.getContacts();
        }
        contactsFragment.changeChooseBtnText(0);
        // DISPLAY_ONLY shows only the request's contacts with adapter type 2, hides search and
        // never starts the loader, so onLoadFinished does not run in this mode.
        if (this.event.getMode() == OpenContacts.SELECT_MODE.DISPLAY_ONLY) {
            contactsReadOnly.addAll(this.event.getContacts());
            contactsToFilter.addAll(this.event.getContacts());
            contactList.addAll(this.event.getContacts());
            adapter = new ContactAdapter(contactList, 2);
            recyclerView.setAdapter(adapter);
            setShowSearch(false);
        } else {
            // Until the loader delivers, the preselected contacts are shown alone as a preview;
            // onLoadFinished then replaces the adapter with the full list.
            if(selectedContacts!=null && selectedContacts.size()>0){
                contactList=selectedContacts;
            }
            // Adapter type 1 is used for MULTIPLE and 0 for other modes, the same choice made in
            // onLoadFinished, refreshContacts and removeContactSelection.
            adapter = new ContactAdapter(contactList, this.event.getMode() == OpenContacts.SELECT_MODE.MULTIPLE
                    ? 1 : 0);
            recyclerView.setAdapter(adapter);
            setShowSearch(true);
            contactsFragment.getLoaderManager().initLoader(0, null, this);
        }
        // The choose button is only useful when several contacts can be collected, so it is shown
        // just in MULTIPLE mode.
        if (this.event.getMode() == OpenContacts.SELECT_MODE.MULTIPLE) {
            contactsFragment.showHideChooseContactButton(true);
        } else {
            contactsFragment.showHideChooseContactButton(false);
        }
    }

    /**
     * Each call returns a new watcher; only onTextChanged acts, storing the query and filtering on
     * every keystroke.
     */
    public TextWatcher getSearchListener() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastQuery = s.toString();
                filterByName(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
   /**
    * Contacts the user has chosen; rebuilt from isSelected flags on ChooseContactEvent and shrunk
    * by removeContactSelection.
    */
   ArrayList<Contact> selectedContacts;

    /**
     * Filter only the name field and add the typed phone number
     *
     * @param query filter criterion
     */
    private void filterByName(String query) {
        // The filtered list is animated into the current adapter, then row 0 is rebound and
        // scrolled into view so a rewritten typedContact, which may be the same object already at
        // index 0, shows its new digits.
        List<Contact> filteredContacts = filter(contactsToFilter, query);
        adapter.animateTo(filteredContacts);
        adapter.notifyItemChanged(0);
        recyclerView.scrollToPosition(0);
    }


    /**
     * Filter the contacts by name
     *
     * @param contacts contacts
     * @param query    filter criterion
     * @return list of contacts that have been filtered
     */
    private List<Contact> filter(List<Contact> contacts, String query) {
        Log.d(TAG, "filter() called with: contacts = [" + contacts + "], query = [" + query + "]");
        // Both query and names are lowercased, so matching is case-insensitive substring matching;
        // an empty query keeps every contact.
        query = query.toLowerCase();
        final List<Contact> filteredModelList = new ArrayList<>();
        for (Contact t : contacts) {
            final String text = t.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(t);
            }
        }
        // Sorting happens before the typed-number entry is inserted, so that entry always stays at
        // index 0.
        Contact.sortBySelected(filteredModelList);
        // String.matches tests the whole query, so it must be all digits, or "+1" followed only by
        // digits; a lone "+1" is excluded by the length check.
        if (!TextUtils.isEmpty(query) && (query.matches("^[0-9]*")
                || ((query.startsWith("+1") && query.length() > 2 && query.substring(2).matches("^[0-9]*"))))) {
            boolean isWrongNumber = true;
            // Length limits depend on the prefix: "+1" allows 12 characters (10 digits after it),
            // a leading "1" allows 11, anything else 10. For example "5551234" has 7 characters
            // and passes, while "12345678901" passes but "123456789012" shows the invalid number
            // dialog.
            if (query.startsWith("+1")) {
                if (query.length() > 12) {
                    // The dialog is raised inside filtering, so it appears again on every
                    // keystroke while the query stays too long, and no typed entry is added.
                    new ErrorDialog.Builder()
                            .message(R.string.error_invalid_number)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                } else {
                    isWrongNumber = false;
                }
            } else if (query.startsWith("1")) {
                if (query.length() > 11) {
                    new ErrorDialog.Builder()
                            .message(R.string.error_invalid_number)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                } else {
                    isWrongNumber = false;
                }
            } else {
                if (query.length() > 10) {
                    new ErrorDialog.Builder()
                            .message(R.string.error_invalid_number)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                } else {
                    isWrongNumber = false;
                }
            }
            if (!isWrongNumber) {
                // The typed digits serve as both name and only phone number, and the entry is
                // marked favourite and clickable so it can be tapped to call like a real contact.
                typedContact.setName("" + query);
                typedContact.clearPhoneNumbers();
                typedContact.addPhoneNumber("" + query, "");
                typedContact.setFavourite(true);
                typedContact.setClickable(true);
                filteredModelList.add(0, typedContact);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onStart() {
        // Registration makes every onEvent method in this class receive posts; onStop unregisters
        // it, so events posted while stopped are not handled here.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows an error dialog naming the rejected phone number carried by the event.
     */
    public void onEvent(WrongNumberEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        new ErrorDialog.Builder()
                .message(contactsFragment.getString(R.string.error_wrong_number, event.getPhoneNumber()))
                .isError(true)
                .buildAndShow(mFragmentManager);
    }

    /**
     * Apply the filter chosen in the dropdown menu to the contacts list
     *
     * @param event select filter to dropdown menu
     */
    public void onEvent(FilterContacts event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // NONE leaves contactsToFilter as it is; FAVOURITE keeps contacts that are favourite or
        // currently selected, so chosen contacts never vanish; any other value restores the full
        // list.
        switch (event.getFilter()) {
            case NONE: {
                break;
            }
            case FAVOURITE:
                contactsToFilter.clear();
                for (Contact contact : contactsReadOnly) {
                    if (contact.isFavourite() || contact.isSelected()) {
                        contactsToFilter.add(contact);
                    }
                }
                break;
            default:
                contactsToFilter.clear();
                contactsToFilter.addAll(contactsReadOnly);
                break;
        }
        // Rerunning the last query keeps the typed search in effect after the dropdown filter
        // changes.
        filterByName(lastQuery);
    }

    public void onEvent(ChooseContactEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // The selection is rebuilt from scratch from the isSelected flags on the full list, so its
        // order follows that list, not the order of taps.
        selectedContacts = new ArrayList<>();
        for(int i=0;i<contactsReadOnly.size();i++){
            if(contactsReadOnly.get(i).isSelected()){
                selectedContacts.add(contactsReadOnly.get(i));
            }

        }

        contactsFragment.changeChooseBtnText(selectedContacts.size());

    }

    /**
     * Store the contact's favourite state in the contacts provider
     *
     * @param event the event to update the fav
     */
    public void onEvent(ContactFavouriteChanged event) {
        // Writes the starred flag (1 or 0) to the contacts provider for the rows whose lookup key
        // equals the event's key; the in-memory list is not changed here.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Contacts.STARRED, event.isFavourite() ? 1 : 0);
        contactsFragment.getContext().getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, contentValues,
                ContactsContract.Contacts.LOOKUP_KEY + "=?",
                new String[]{event.getLookup() + ""});
    }

    /**
     * Make the API call
     *
     * @param context     android application context
     * @param phoneNumber phone number to call
     * @param fragmentManager fragment manager
     */
    public static void callAPI(final Context context, final String phoneNumber, final FragmentManager fragmentManager) {
        // The divider character is stripped before the number is logged, sent to the API or
        // dialled, so formatted numbers reach the service as bare digits.
        Log.d(TAG, "callAPI() called with: phoneNumber = [" + phoneNumber + "] " +
                "formatted: " + phoneNumber.replace(PhoneNumberValidator.PHONE_NUMBER_DIVIDER + "", ""));
        // With a connection the call is requested through the web API; without one the number is
        // dialled directly with pauses and tones.
        if (ConnectionUtil.isOnline(context)) {
            // mark that we've just called so we can refresh the user when he goes back in the app
            PrefsUtil.setRefreshUser(context, true);
            // The request carries the stripped number and the caller ID stored in preferences; the
            // callback decides what to do from the parsed server status.
            SlydialApplication.callApi.placeCall(phoneNumber.replace(PhoneNumberValidator.PHONE_NUMBER_DIVIDER + "", ""), PrefsUtil.getCallerIdSelected(context), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    String strResponse = ResponseParser.parseResponse(response);
                    PlaceCallMethod.ResponseStatus responseStatus = PlaceCallMethod.parseServerResponse(strResponse);
                    Log.d(TAG, "success() called with: response = [" + response + "], response2 = [" + response2 + "]");
                    Log.d(TAG, "success() called with: responseStatus = [" + responseStatus);
                    // A null status, or any status other than the three handled, ends the callback
                    // silently with no dialog.
                    if (responseStatus != null) {
                        ErrorDialog.Builder builderError = new ErrorDialog.Builder();
                        switch (responseStatus) {
                            case success_ok: {
                                Log.d(TAG, "1api SUCCESS callPlaceCall: " + strResponse + " parsedResponse: " + responseStatus.toString());
                                // On success the dialer is started and CallingEvent is posted only
                                // after startActivity returns, so listeners are not told about a
                                // call that failed to start.
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:5555550100"));
                                try {

                                    context.startActivity(callIntent);
                                    EventBus.getDefault().post(new CallingEvent());
                                } catch (SecurityException e) {
                                    // User has refused to give the permission to make a call...
                                    Log.e(TAG, "success: SecurityException (phone call permission probably)", e);
                                    // The positive button is labelled with the settings text so
                                    // the user can go and grant the call permission that was
                                    // refused.
                                    builderError
                                            .buttonPositive(context.getString(R.string.settings_button_label), true)
                                            .message(R.string.error_phone_call_permission_request)
                                            .isError(true)
                                            .buildAndShow(fragmentManager);
                                }

                                break;
                            }
                            case error_wrong_login_or_password: {
                                Log.d(TAG, "1api ERROR callPlaceCall: " + strResponse + " parsedResponse: " + responseStatus.toString());
                                // Wrong credentials are not shown here; the event is posted for
                                // whichever listener handles login errors.
                                EventBus.getDefault().post(new ApiWrongCredentials());
                                break;
                            }
                            case error_invalid_destination_number: {
                                Log.d(TAG, "1api ERROR callPlaceCall: " + strResponse + " parsedResponse: " + responseStatus.toString());
                                builderError
                                        .message(R.string.error_invalid_number)
                                        .isError(true)
                                        .buildAndShow(fragmentManager);
                                break;
                            }

                        }

                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Any transport failure shows a default error dialog with no message set.
                    new ErrorDialog.Builder()
                            .buildAndShow(fragmentManager);
                }
            });
        } else {
            Log.d(TAG, "callAPI() call by dtmf phoneNumber = [" + phoneNumber + "]");
            Intent in = new Intent(Intent.ACTION_CALL);
            // startActivity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, and callAPI accepts any Context.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // In a tel URI each comma is a dialer pause. After four pauses, the number (divider
            // removed) is sent as tones and ended with "#", encoded as %23 because a bare "#" would
            // start the URI's fragment and be dropped.
            in.setData(Uri.parse("tel:5555550100"
                    + "," + "," + "," + "," + phoneNumber.replace(PhoneNumberValidator.PHONE_NUMBER_DIVIDER + "", "") + Uri.encode("#")));
            try {
                context.startActivity(in);
                EventBus.getDefault().post(new CallingEvent());
            } catch (SecurityException e) {
                Log.e(TAG, "success: SecurityException (phone call permission probably)", e);
                new ErrorDialog.Builder()
                        .buttonPositive(context.getString(R.string.settings_button_label), true)
                        .message(R.string.error_phone_call_permission_request)
                        .isError(true)
                        .buildAndShow(fragmentManager);
            }
        }
    }

    /**
     * Open number picker dialog
     *
     * @param event contact to open for picking number
     */
    public void onEvent(OpenNumberPicker event) {
        // Outside MULTIPLE mode the picker offers only mobile numbers; in MULTIPLE mode every
        // number of the contact is listed.
        boolean showOnlyMobile = this.event.getMode() != OpenContacts.SELECT_MODE.MULTIPLE;
        NumberPickerDialog.show(contactsFragment.getFragmentManager(), event.getContact(), showOnlyMobile);
    }

    /**
     * Contact chosen with specific number, make the call
     *
     * @param event contact chosen
     */
    public void onEvent(ContactWithSelectedNumber event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");

        // Single selection
        if(this.event.getMode()== OpenContacts.SELECT_MODE.ONE) {
            // In ONE mode picking a number places a call, via onEvent(CallContactEvent) below;
            // every other mode instead recounts the selection through onEvent(ChooseContactEvent).
            EventBus.getDefault().post(new CallContactEvent(event.getContact().getSelectedPhoneNumber()));
        }else {
            EventBus.getDefault().post(new ChooseContactEvent());
        }
    }

    /**
     * Place call after chosen the contact number
     *
     * @param event contact + number chosen
     */
    public void onEvent(CallContactEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // An analytics event is logged with no parameters before the call is requested.
        GlobalFunctions.addFirebaseEvent(contactsFragment.getContext(),
                "And_Dialed_From_Contacts", new HashMap<>());
        // The RecyclerView's context is passed to callAPI, and the fragment manager stored by the
        // base class is used for any dialogs.
        callAPI(recyclerView.getContext(), event.getPhoneNumber(), mFragmentManager);
    }

    /**
     * When search field is active, show/hide the icon depending on the filter value
     *
     * @param imageView image to show/hide
     * @param visible   true if show, false otherwise
     */
    public static void changeVisibleState(ImageView imageView, boolean visible) {
        // Hidden icons use GONE, so they take no layout space.
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader id 0 is the only loader used; the same id is passed to initLoader and
        // destroyLoader.
        return ContactCursorDao.getCursorLoader(contactsFragment.getContext());
    }
    /**
     * Same list object handed to the adapter in onLoadFinished, so removeContactSelection edits
     * the rows currently displayed; it is an empty list until the first load finishes.
     */
    List<Contact> allcontacts;
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Each delivery replaces both lists rather than merging, so stale contacts from an earlier
        // load do not survive.
        List<Contact> contacts = ContactCursorDao.cursorDataToContactList(data, contactsFragment.getContext());
        contactsReadOnly = new ArrayList<>();
        contactsToFilter = new ArrayList<>();
        contactsReadOnly.addAll(contacts);
        contactsToFilter.addAll(contacts);
         allcontacts=contacts;

        try {



            // Preselected contacts are matched to loaded ones by trimmed contact id; every pair is
            // compared, so cost is selected count times contact count.
            if(selectedContacts!=null && selectedContacts.size()>0){
            for(int j=0;j<selectedContacts.size();j++){
            for(int i=0;i<contacts.size();i++){
                if(selectedContacts.get(j).getContactId().trim().equals(contacts.get(i).getContactId().trim())){
                    contacts.get(i).setSelected(true);
                }



            }
            }
            contactsFragment.changeChooseBtnText(selectedContacts.size());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A new adapter replaces the preview one, showing the full list without any text filter,
        // which is why lastQuery is reset afterwards.
        adapter = new ContactAdapter(contacts, event.getMode() != OpenContacts.SELECT_MODE.MULTIPLE ? 0
                : 1);
        recyclerView.setAdapter(adapter);

        lastQuery = "";

        // The loader is destroyed once data arrives, so later provider changes do not reload the
        // list; refreshContacts starts it again when needed.
        contactsFragment.getLoaderManager().destroyLoader(0);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // nothing to do
    }
    boolean showSearch;
    @Bindable
    public boolean isShowSearch() {
        return showSearch;
    }

    /**
     * Stores the flag and notifies bound views through the base class so the search field is shown
     * or hidden.
     */
    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
        notifyPropertyChanged(38);
    }
    /**
     * With no selection an error dialog is shown and the screen stays open; otherwise the
     * selection is posted as one ContactSelected marked multiple and the hosting activity is
     * finished.
     */
    public void chooseContacts(View view) {
        if(selectedContacts.size()==0) {
            new ErrorDialog.Builder()
                    .message(R.string.error_choose_contacts)
                    .isError(true)
                    .buildAndShow(mFragmentManager);
        }
        else {
            ContactSelected contactSelected = new ContactSelected(null);
            contactSelected.setMultipleContacts(true);
            contactSelected.setSelectedContacts(selectedContacts);
            EventBus.getDefault().post(contactSelected);
            contactsFragment.getActivity().finish();
        }
    }

    /**
     * Shows an empty list and restarts loader 0; onLoadFinished then fills the list and reapplies
     * the current selection.
     */
    public void refreshContacts(){
        List<Contact> contactList = new ArrayList<>();
         adapter = new ContactAdapter(contactList, event.getMode() == OpenContacts.SELECT_MODE.MULTIPLE
                 ? 1 : 0);
         recyclerView.setAdapter(adapter);
         setShowSearch(true);
         contactsFragment.getLoaderManager().initLoader(0, null, this);
    }

    public void removeContactSelection(Contact contact){

        // Only the first entry with a matching contact id is removed; ids are compared here
        // without trimming.
        for(int j=0;j<selectedContacts.size();j++){
            if(selectedContacts.get(j).getContactId().equals(contact.getContactId())){
                selectedContacts.remove(j);
                break;
            }
        }

        try {



            // Remaining selections are marked again on the full list, and the removed contact is
            // unmarked; when nothing remains, the removed contact is simply unmarked.
            if(selectedContacts!=null && selectedContacts.size()>0){
                for(int j=0;j<selectedContacts.size();j++){
                    for(int i=0;i<allcontacts.size();i++){
                        if(selectedContacts.get(j).getContactId().trim().equals(allcontacts.get(i).getContactId().trim())){
                            allcontacts.get(i).setSelected(true);
                        }
                        if(contact.getContactId().equals(allcontacts.get(i).getContactId())){
                            allcontacts.get(i).setSelected(false);
                        }



                    }
                }

            }
            else {
                for (int j = 0; j < allcontacts.size(); j++) {
                    if (contact.getContactId().equals(allcontacts.get(j).getContactId())) {
                        allcontacts.get(j).setSelected(false);
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // The adapter is rebuilt from the full list, so any text or dropdown filter on screen is
        // no longer reflected in the shown rows.
        adapter = new ContactAdapter(allcontacts, event.getMode() == OpenContacts.SELECT_MODE.MULTIPLE ? 1
                : 0);
        recyclerView.setAdapter(adapter);

       // The choose button text is refreshed with the new selection count, for example 3 becomes 2
       // after one removal.
       contactsFragment.changeChooseBtnText(selectedContacts.size());
    }


}
