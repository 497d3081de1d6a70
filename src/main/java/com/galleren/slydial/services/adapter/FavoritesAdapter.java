/*
 * Shows favourite contacts as name and photo tiles, and opens an edit bottom sheet when a photo is
 * tapped. Each bind sets the name and stores the Contact in the image view's tag. It then loads
 * the photo from the contacts provider's display-photo URI on the UI thread, or falls back to a
 * placeholder drawable. The tap listener reads the contact back from the tag, so it acts on
 * whichever contact was last bound to that view.
 */
package com.galleren.slydial.services.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.dialog.BottomSheetEditFavoriteDialogFragment;
import com.galleren.slydial.services.model.Contact;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<Contact> myList;
    /**
     * Used for resources, the content resolver and the fragment manager. The click handler casts
     * it to FragmentActivity.
     */
    private Activity activity;

    public FavoritesAdapter(Activity activity, ArrayList<Contact> myList) {

        this.activity = activity;
        this.myList = myList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_favorite, parent, false);
        MyViewHolder myHolder = new MyViewHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder) holder;

        myHolder.tvName.setText(myList.get(position).getName());
        // The tag is how the click listener below finds its contact.
        myHolder.ivImage.setTag(myList.get(position));

        // The photo field only decides whether a lookup happens; the image itself is fetched by
        // contact id.
        if(myList.get(position).getPhoto() == null || myList.get(position).getPhoto().isEmpty()) {
            myHolder.ivImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.contact_placeholder));
        } else {
            // The photo stream is closed once decoded.
            try (InputStream stream = openDisplayPhoto(Long.parseLong(""+myList.get(position).getContactIdNew()))) {
                // An id that is not numeric throws NumberFormatException here and falls through to
                // the placeholder. A photo that can't be opened or decoded shows it too.
                Bitmap photo =  BitmapFactory.decodeStream(stream);
                // A null stream from openDisplayPhoto is allowed here. Try-with-resources skips
                // closing it, and decodeStream returns null for it.
                if (photo != null)
                    myHolder.ivImage.setImageBitmap(photo);
                else
                    myHolder.ivImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.contact_placeholder));
            } catch (Exception e) {
                e.printStackTrace();
                // Setting the placeholder here keeps a recycled view from showing a previous
                // contact's photo.
                myHolder.ivImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.contact_placeholder));
            }
        }

        // A new listener is set on every bind, replacing the one left by the view's previous item.
        myHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Contact bean = (Contact) view.getTag();

                BottomSheetEditFavoriteDialogFragment bottomSheetDialogFragment = new BottomSheetEditFavoriteDialogFragment();
                bottomSheetDialogFragment.setActivity(activity);
                bottomSheetDialogFragment.setBean(bean);
                bottomSheetDialogFragment.show(((FragmentActivity)activity).getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Looks up the name and image views once, when the row is inflated.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvName;

        MyViewHolder(View view) {

            super(view);

            tvName = view.findViewById(R.id.tvName);
            ivImage = view.findViewById(R.id.ivImage);
        }
    }

    /**
     * Appends the contact id to the contacts URI, adds the display-photo path segment, and opens
     * the result read-only. An IOException, including FileNotFoundException when the provider has
     * no photo for the contact, gives null.
     */
    public InputStream openDisplayPhoto(long contactId) {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO);

        try {
            return activity.getContentResolver().openAssetFileDescriptor(photoUri, "r").createInputStream();
        } catch (IOException e) {
            return null;
        }
    }
}
