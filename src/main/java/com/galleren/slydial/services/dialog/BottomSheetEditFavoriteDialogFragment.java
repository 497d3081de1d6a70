/*
 * Shows a bottom sheet for one contact, with the contact's name as its title and its phone numbers
 * in a list filled by NumberAdapter. The edit and view rows open the system contacts screens for
 * the contact's id, and the delete row calls toggleFavourite(null) on the contact. While its view
 * exists, the sheet is registered on the default EventBus. A NumberSelected event whose number
 * passes PhoneNumberMockValidator becomes the contact's selected number: the sheet posts a
 * ContactWithSelectedNumber and closes. Any other number goes to the String handler, which shows
 * an ErrorDialog.
 */
package com.galleren.slydial.services.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.adapter.NumberAdapter;
import com.galleren.slydial.services.event.ContactWithSelectedNumber;
import com.galleren.slydial.services.event.NumberSelected;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.validation.PhoneNumberMockValidator;

import de.greenrobot.event.EventBus;

/**
 * Bottom sheet for one favourite contact: view, edit or remove it, or pick one of its numbers.
 * Call setBean and setActivity before it is shown, because setData and the click handlers use both
 * without null checks. setBean also puts the contact in the arguments, and a recreated sheet takes
 * it from there and its host activity as the activity.
 */
public class BottomSheetEditFavoriteDialogFragment extends BottomSheetDialogFragment {
    private static final String TAG = "BottomSheetEdit";
    TextView tvTitle, tvView, tvEdit, tvDelete;
    View v0;
    RecyclerView llCall;
    /**
     * Read by every click handler and by the NumberSelected handler, so it must be non-null once
     * the sheet is set up.
     */
    public Contact favoriteBean;
    /**
     * Starts the contacts screens and hosts the error dialog, which casts it to AppCompatActivity.
     */
    Activity activity;

    public BottomSheetEditFavoriteDialogFragment() {
        // Required empty public constructor
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBean(Contact contact) {
        this.favoriteBean = contact;
        Bundle args = new Bundle();
        // The key must match the one read back in setupDialog, and Contact must be Serializable
        // for the Bundle.
        args.putSerializable("favoriteBean", contact);
        setArguments(args);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // A sheet the system recreates has only its arguments and its host.
        if (favoriteBean == null) favoriteBean = (Contact) getArguments().getSerializable("favoriteBean");
        if (activity == null) activity = getActivity();
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_edit_favorite_dialog, null);
        dialog.setContentView(contentView);
        // EventBus 2 finds subscriber methods named onEvent by their parameter type, so both
        // handlers below start receiving posts here; the unregister in onDestroyView must balance
        // it, because registering the same object twice throws.
        EventBus.getDefault().register(this);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        initViews(contentView);
        setData();
        setCancelable(true);
    }

    private void initViews(View v) {
        tvTitle = v.findViewById(R.id.tvTitle);
        tvView = v.findViewById(R.id.tvView);
        tvEdit = v.findViewById(R.id.tvEdit);
        v0 = v.findViewById(R.id.v0);
        tvDelete = v.findViewById(R.id.tvDelete);
        llCall = v.findViewById(R.id.llCall);
    }

    private void setData() {
        tvTitle.setText(favoriteBean.getName());     
        llCall.setAdapter(new NumberAdapter(favoriteBean.getPhoneNumbers(), true));
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_EDIT);
                // Appends the id as a path segment: id 42 gives the contacts CONTENT_URI followed
                // by "/42".
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(favoriteBean.getContactIdNew()));
                intent.setData(uri);
                // Keeps the same URI and adds the single-contact MIME type, replacing the data set
                // just above.
                intent.setDataAndType(uri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                // Started from the host activity, so the result for REQUEST_FAVORITE_EDITED arrives
                // there and not in this fragment.
                activity.startActivityForResult(intent, MainTabsActivity.REQUEST_FAVORITE_EDITED);
            }
        });
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(favoriteBean.getContactIdNew()));
                intent.setData(uri);
                activity.startActivity(intent);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                favoriteBean.toggleFavourite(null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setupDialog, so events stop reaching a sheet whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only a number the validator accepts is stored on the contact and sent on; a rejected number
     * is handed straight to onEvent(String), not posted through the bus.
     */
    public void onEvent(NumberSelected event) {
        if(PhoneNumberMockValidator.isValid(event.getPhoneNumber().getNumber())){
            favoriteBean.setSelectedPhoneNumber(event.getPhoneNumber().getNumber());
            // dismiss comes after the post, so the sheet is still registered while subscribers
            // receive the contact; the later onDestroyView then unregisters it.
            EventBus.getDefault().post(new ContactWithSelectedNumber(favoriteBean));
            dismiss();
        } else onEvent(event.getPhoneNumber().getNumber());
    }

    /**
     * Also receives any String posted on the default bus while the sheet is registered. It formats
     * error_wrong_number with the number and shows the error through the host's support fragment
     * manager.
     */
    public void onEvent(String event) {
        Log.d(TAG, "onEvent() called with: event = [ Wrong number " + event + "]");
        new ErrorDialog.Builder()
                .message(activity.getString(R.string.error_wrong_number, event))
                .isError(true)
                .buildAndShow(((AppCompatActivity) activity).getSupportFragmentManager());
    }
}
