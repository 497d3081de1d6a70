/*
 * Drives the favorites grid on the home tab and places calls. After a 300 ms delay, if the hosting
 * MainTabsActivity reports contacts permission, loader 0 queries contacts through
 * ContactCursorDao, and onLoadFinished keeps the starred ones in a FavoritesAdapter on a
 * three-column grid and toggles the empty view. EventBus onEvent handlers link it to the rest of
 * the app: ContactFavouriteChanged writes the STARRED flag to the contacts provider,
 * ContactWithSelectedNumber is re-posted as a CallContactEvent, and that event runs callAPI. The
 * static callAPI needs only a Context, a number and a FragmentManager; it either asks the server
 * to place the call or dials directly with the number as tones, posting CallingEvent once the
 * dialer starts.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.adapter.FavoritesAdapter;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.PlaceCallMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.ContactCursorDao;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CallContactEvent;
import com.galleren.slydial.services.event.CallingEvent;
import com.galleren.slydial.services.event.ContactFavouriteChanged;
import com.galleren.slydial.services.event.ContactWithSelectedNumber;
import com.galleren.slydial.services.fragment.HomeFragment;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.util.ConnectionUtil;
import com.galleren.slydial.services.util.PrefsUtil;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeViewModel extends BaseApiViewModel implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = "HomeViewModel";

    /**
     * Backing value for the bindable isRefreshing property; it changes only through setRefreshing,
     * which also notifies bound views.
     */
    private boolean refreshing;
    HomeFragment homeFragment;
    private RecyclerView recyclerView;
    Activity activity;
    RelativeLayout tvNoFavorites;
    ArrayList<Contact> favorites;
    FavoritesAdapter favoritesAdapter;
    boolean isLoaded;

    public HomeViewModel(RecyclerView recyclerView, RelativeLayout tvNoFavorites, FragmentManager mFragmentManager, HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        // The activity is taken from the fragment at construction, so the fragment must be
        // attached by then; the delayed task below casts it to MainTabsActivity.
        this.activity = homeFragment.getActivity();
        this.recyclerView = recyclerView;
        this.tvNoFavorites = tvNoFavorites;
        // Three columns, so for example seven favorites fill two full rows and one cell of a
        // third.
        this.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        this.recyclerView.setNestedScrollingEnabled(true);
        this.mFragmentManager = mFragmentManager;
        isLoaded = false;
        // new Handler() binds to the looper of the constructing thread, so the constructor has to
        // run on a thread that has one. Without contacts permission after the 300 ms, nothing is
        // loaded until loadFavorites is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(((MainTabsActivity)activity).hasContactsPermission()) {
                    loadFavorites();
                }
            }
        }, 300);

    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // data-binding id of the refreshing property
        notifyPropertyChanged(35);
    }

    // #############  EventBus #############

    public void onEvent(ContactFavouriteChanged event) {
        // STARRED is stored as 1 or 0 from the boolean, and the update targets only rows whose
        // LOOKUP_KEY equals the event's lookup.
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.STARRED, (event.isFavourite() ? 1 : 0));
        // The + "" turns whatever getLookup returns into the String the selection argument needs.
        homeFragment.getContext().getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, ContactsContract.Contacts.LOOKUP_KEY + "=?",
                new String[]{event.getLookup() + ""});
    }

    // #############  Loader #############

    @Override
    public void onStart() {

    }

    /**
     * Empty lifecycle hooks; nothing here starts or stops the loader.
     */
    public void onResume() {

    }

    @Override
    public void onStop() {

    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // id and args are ignored, so every id gets the same contacts cursor loader.
        return ContactCursorDao.getCursorLoader(activity);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The favorites list and the adapter are rebuilt on every load. With no contacts at all,
        // the list is emptied and the empty-favorites view shown.
        List<Contact> contacts = ContactCursorDao.cursorDataToContactList(cursor, activity);
        if (contacts.size() != 0) {
            // Hidden here but shown again below if no contact is starred; for example 10 contacts
            // with none starred leave an empty grid and the empty view visible, while 2 starred
            // show two cells.
            tvNoFavorites.setVisibility(View.GONE);
            favorites = new ArrayList<>();
            for (int k = 0; k < contacts.size(); k++) {
                Contact contact = contacts.get(k);
                if (contact.isFavourite()) {
                    favorites.add(contact);
                }
            }
            if (favorites.size() == 0) {
                tvNoFavorites.setVisibility(View.VISIBLE);
            } else {
                tvNoFavorites.setVisibility(View.GONE);
            }
            // A new adapter replaces the previous one on every load, so the grid never holds rows
            // left over from an earlier load.
            favoritesAdapter = new FavoritesAdapter(activity, favorites);
            recyclerView.setAdapter(favoritesAdapter);
        } else {
            tvNoFavorites.setVisibility(View.VISIBLE);
            favorites = new ArrayList<>();
            favoritesAdapter = new FavoritesAdapter(activity, favorites);
            recyclerView.setAdapter(favoritesAdapter);
        }
    }


    /**
     * Re-posting lets a number picked from a contact and a number sent directly both end up in the
     * CallContactEvent handler.
     */
    public void onEvent(ContactWithSelectedNumber event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        EventBus.getDefault().post(new CallContactEvent(event.getContact().getSelectedPhoneNumber()));
    }

    public void onEvent(CallContactEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // The RecyclerView's context is the fragment's activity, which lets callAPI start the call
        // intent and show dialogs.
        callAPI(recyclerView.getContext(), event.getPhoneNumber(), mFragmentManager);
    }

    /**
     * PHONE_NUMBER_DIVIDER is stripped from the number in both paths. When online, the server is
     * asked to place the call, and on success_ok the fixed number is dialled. When offline, the
     * fixed number is dialled directly and the stripped digits follow as tones. For example,
     * digits 5551234 give tel:2015550123,,,,5551234%23 (the "#" encoded, or it would start the
     * URI's fragment).
     */
    public static void callAPI(final Context context, String phoneNumber, final FragmentManager mFragmentManager) {
        Log.d(TAG, "callAPI() called with: phoneNumber = [" + phoneNumber + "] formatted: " + phoneNumber.replace(String.valueOf(PhoneNumberValidator.PHONE_NUMBER_DIVIDER), ""));
        // The connectivity check picks the path: online asks the server to place the call, offline
        // dials the fixed number and sends the digits as tones.
        if (ConnectionUtil.isOnline(context)) {
            // The refresh-user flag is set before the request is sent, so it stays set even when
            // the request then fails.
            PrefsUtil.setRefreshUser(context, true);
            // The divider is stripped before sending, and the caller id chosen in preferences goes
            // with the number.
            SlydialApplication.callApi.placeCall(phoneNumber.replace(String.valueOf(PhoneNumberValidator.PHONE_NUMBER_DIVIDER), ""), PrefsUtil.getCallerIdSelected(context), new Callback<Response>() {
                @Override
                public void success(Response response, final Response response2) {
                    String parsed = ResponseParser.parseResponse(response);
                    PlaceCallMethod.ResponseStatus parsedResponse = PlaceCallMethod.parseServerResponse(parsed);
                    Log.d(TAG, "success() called with: response = [" + response + "], response2 = [" + response2 + "]");
                    Log.d(TAG, "success() called with: responseStatus = [" + parsedResponse);
                    // A null status, or one outside the three cases below, shows nothing to the
                    // user.
                    if (parsedResponse != null) {
                        ErrorDialog.Builder builder = new ErrorDialog.Builder();
                        switch (parsedResponse) {
                            case success_ok:
                                // here call phone
                                Log.d(TAG, "1api SUCCESS callPlaceCall: " + parsed + " parsedResponse: " + parsedResponse.toString());
                                // This intent has no FLAG_ACTIVITY_NEW_TASK, unlike the offline
                                // path, so the context given to callAPI should be an Activity for
                                // this call to start.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + "2015550123"));

                                // starting the call throws a SecurityException without the call permission
                                try {
                                    context.startActivity(intent);
                                    // CallingEvent is posted only when startActivity returns
                                    // normally, never after the permission failure.
                                    EventBus.getDefault().post(new CallingEvent());
                                } catch (SecurityException ex) {
                                    Log.e(TAG, "success: SecurityException (phone call permission probably)", ex);
                                    // The dialog's positive button carries the settings label, and
                                    // its message asks for the phone-call permission.
                                    builder.buttonPositive(context.getString(R.string.settings_button_label), true).
                                            message(R.string.error_phone_call_permission_request).isError(true)
                                            .buildAndShow(mFragmentManager);
                                }
                                break;
                            case error_wrong_login_or_password:
                                Log.d(TAG, "1api ERROR callPlaceCall: " + parsed + " parsedResponse: " + parsedResponse.toString());
                                // No dialog is shown here; whatever handles ApiWrongCredentials
                                // decides what the user sees.
                                EventBus.getDefault().post(new ApiWrongCredentials());
                                break;
                            case error_invalid_destination_number:
                                Log.d(TAG, "1api ERROR callPlaceCall: " + parsed + " parsedResponse: " + parsedResponse.toString());
                                builder.message(R.string.error_invalid_number).isError(true).buildAndShow(mFragmentManager);
                                break;
                        }
                    }
                }

                @Override
                public void failure(retrofit.RetrofitError error) {
                    // The dialog uses the builder's defaults, since no message or error flag is
                    // set.
                    new ErrorDialog.Builder().buildAndShow(mFragmentManager);
                }
            });
        } else {
            Log.d(TAG, "callAPI() call by dtmf phoneNumber = [" + phoneNumber + "]");
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // NEW_TASK lets the dial start even when the context is not an Activity.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Each comma is a dialing pause, so the four commas delay the tones until after the
            // fixed number connects.
            callIntent.setData(Uri.parse("tel:" + "2015550123" + "," + "," + "," + "," + phoneNumber.replace(String.valueOf(PhoneNumberValidator.PHONE_NUMBER_DIVIDER), "") + Uri.encode("#")));
            try {
                context.startActivity(callIntent);
                EventBus.getDefault().post(new CallingEvent());
            } catch (SecurityException e) {
                Log.e(TAG, "success: SecurityException (phone call permission probably)", e);
                new ErrorDialog.Builder().buttonPositive(context.getString(R.string.settings_button_label), true)
                        .message(R.string.error_phone_call_permission_request).isError(true)
                        .buildAndShow(mFragmentManager);
            }
        }
    }

    public void loadFavorites() {
        LoaderManager loaderManager = homeFragment.getLoaderManager();
        // initLoader reuses loader 0 if it already exists and delivers its current data, rather
        // than starting a fresh query.
        loaderManager.initLoader(0, null, this);
    }

    /**
     * This class keeps only the Contact list built from the cursor, not the cursor itself, so
     * there is nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
