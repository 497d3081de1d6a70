/*
 * Models one address-book contact for data-binding views: its name, favourite flag, photo, and a
 * de-duplicated list of cleaned phone numbers with one number marked as selected. The view
 * handlers change this state and report the result by posting events on the default EventBus. The
 * first number added becomes the selected number, unless a setter or a click on a single-number
 * contact changes it. Static helpers sort contact lists, find a contact by a loosely normalised
 * phone number, load a circular photo with Picasso and build random sample contacts.
 */
package com.galleren.slydial.services.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.galleren.slydial.services.event.CallContactEvent;
import com.galleren.slydial.services.event.ChooseContactEvent;
import com.galleren.slydial.services.event.ContactFavouriteChanged;
import com.galleren.slydial.services.event.ContactRemove;
import com.galleren.slydial.services.event.ContactSelected;
import com.galleren.slydial.services.event.OpenNumberPicker;
import com.galleren.slydial.services.event.WrongNumberEvent;
import com.galleren.slydial.services.util.PicassoCircleTransformation;
import com.galleren.slydial.services.validation.PhoneNumberMockValidator;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Contact extends BaseObservable implements Serializable {
    /**
     * Defaults to true and is read or written only through isShouldAdd and setShouldAdd.
     */
    boolean shouldAdd = true;
    private static final String TAG = "Contact";
    private String name;
    private boolean favourite;
    private final String contactId;
    private final String lookup;

    private  final List<PhoneNumber> phoneNumbers;
    private String photo;
    private boolean selected;
    private boolean status;
    /**
     * The number used for validation and calls. It is set to the first number added, replaced when
     * a single-number contact is clicked, and matched against the list in getPhoneNumbers.
     */
    private String selectedPhoneNumber;
    /**
     * When false, onClick and onClickCall return at once; toggleSelected does not check it.
     */
    private boolean clickable;

    public Contact(String name,
                   boolean favourite,
                   String contactId,
                   String lookup,
                   String number,
                   String label,
                   String photo) {
        this.name = name;
        this.favourite = favourite;
        this.contactId = contactId;
        this.lookup = lookup;
        // The list must exist before addPhoneNumber runs. selectedPhoneNumber is still null at
        // this point, so a non-empty number becomes the selected one.
        this.phoneNumbers = new ArrayList<>();
        addPhoneNumber(number, label);
        this.photo = photo;
        this.selected = false;
        this.clickable=true;
    }

    private String contactIdNew;

    public Contact(String name,
                   boolean favourite,
                   String contactId,
                   String lookup,
                   String number,
                   String label,
                   String photo,
                   String contactIdNew) {
        this.name = name;
        this.favourite = favourite;
        this.contactId = contactId;
        this.lookup = lookup;
        this.phoneNumbers = new ArrayList<>();
        addPhoneNumber(number, label);
        this.photo = photo;
        this.selected = false;
        this.clickable=true;
        // Same as the first constructor, plus the extra id, which is set through its setter.
        setContactIdNew(contactIdNew);
    }
    public Contact(String name, boolean favourite, String contactId, String lookup, String number, String label, String photo, boolean status) {
        // Delegates to the seven-argument constructor, then sets status, which the other
        // constructors leave false.
        this(name, favourite, contactId, lookup, number, label, photo);
        this.status = status;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "name='" + name + '\'' +
                ", favourite=" + favourite +
                ", contactId='" + contactId + '\'' +
                ", lookup='" + lookup + '\'' +
                ", phoneNumbers=" + phoneNumbers +
                ", photo='" + photo + '\'' +
                ", selected=" + selected +
                ", status=" + status +
                ", selectedPhoneNumber='" + selectedPhoneNumber + '\'' +
                ", clickable=" + clickable +
                '}';
    }

    public void toggleFavourite(View view) {
        favourite = !favourite;
        // Bound views are told about the change before the event is posted; the event carries the
        // lookup key and the new value.
        notifyPropertyChanged(20);
        EventBus.getDefault().post(new ContactFavouriteChanged(lookup, favourite));
    }

    public void toggleSelected(View view) {
        //Если один номер, то этот номер нужно сделать сразу selected
        if(phoneNumbers.size() == 1)
        {
            // With one number, the selected number is checked before anything flips. An invalid
            // number posts WrongNumberEvent and leaves selected unchanged.
            if(!PhoneNumberMockValidator.isValid(getSelectedPhoneNumber()))
            {
                EventBus.getDefault().post(new WrongNumberEvent(getSelectedPhoneNumber()));
                return;
            }
            selected = !selected;
            notifyPropertyChanged(36);
            EventBus.getDefault().post(new ChooseContactEvent());
        }
        else if (selected = !selected) {
            // With no numbers the flag still flips, but no listener is notified and no event is
            // posted.
            if (phoneNumbers.size() == 0);//Nothing to do without phone numbers
            else if (phoneNumbers.size() > 1) {
                notifyPropertyChanged(36);
                EventBus.getDefault().post(new ChooseContactEvent());
                EventBus.getDefault().post(new OpenNumberPicker(this));
            }
        } else {
            if (phoneNumbers.size() > 1) {
                notifyPropertyChanged(36);
                EventBus.getDefault().post(new ChooseContactEvent());
            }
        }
    }


    public void onClick(View view) {
        if(!isClickable()) return;
        if (this.phoneNumbers.size() == 0) return;
        if (phoneNumbers.size() == 1) {
            // A single number always replaces any earlier choice before validation, so a
            // WrongNumberEvent reports this number.
            selectedPhoneNumber = phoneNumbers.get(0).getNumber();
            if(!PhoneNumberMockValidator.isValid(selectedPhoneNumber))
            {
                EventBus.getDefault().post(new WrongNumberEvent(getSelectedPhoneNumber()));
                return;
            }

            EventBus.getDefault().post(new ContactSelected(this));
        }
        else{
            // With several numbers the choice is left to the picker, and selectedPhoneNumber is
            // not touched here.
            EventBus.getDefault().post(new OpenNumberPicker(this));
        }

    }


    public void onClickCall(View view) {
        if(!isClickable()) return;
        if (this.phoneNumbers.size() == 0) return;
        if (phoneNumbers.size() == 1) {
            selectedPhoneNumber = this.phoneNumbers.get(0).getNumber();
            if(!PhoneNumberMockValidator.isValid(selectedPhoneNumber))
            {
                EventBus.getDefault().post(new WrongNumberEvent(getSelectedPhoneNumber()));
                return;
            }
            // Only a number that passes validation is posted for calling.
            EventBus.getDefault().post(new CallContactEvent(getSelectedPhoneNumber()));
        }
        else{
            EventBus.getDefault().post(new OpenNumberPicker(this));
        }
    }

    public void onRemove(View view)
    {
        EventBus.getDefault().post(new ContactRemove(this));
    }
    public void setSelected(boolean selected)
    {
        // Unlike toggleSelected, this neither notifies bound views nor posts events.
        this.selected = selected;
    }
    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public boolean isFavourite() {
        return favourite;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public static List<Contact> getSampleContacts() {
        List<Contact> list = new ArrayList<>();
        SecureRandom sr = new SecureRandom();
        for (int i = 0; i < 20; i++){
            // Each name is two random base-32 words, of 24 and 48 bits. i % 4 == 0 makes items 0,
            // 4, 8, 12 and 16 favourites, five of the twenty.
            list.add(new Contact(new BigInteger(24, sr).toString(32) + " " + new BigInteger(48, sr).toString(32),
                    i % 4 == 0, null, null, "home", null, null));
        }
        return list;

    }

    public String getContactId() {
        return contactId;
    }

    public String getLookup() {
        return lookup;
    }


    public void clearPhoneNumbers()
    {
        // Empties the list in place; selectedPhoneNumber keeps its old value.
        if(phoneNumbers != null) phoneNumbers.clear();
    }
    public List<PhoneNumber> getPhoneNumbers() {
        // Marks the entry equal to selectedPhoneNumber (ignoring case) as selected and all others
        // as unselected; when nothing is selected, the flags stay as they were. The live list is
        // returned, so any change the caller makes shows up in this contact.
        if(selectedPhoneNumber != null){
            for(PhoneNumber pn : phoneNumbers) {
                if(pn.getNumber().equalsIgnoreCase(selectedPhoneNumber)) pn.setSelected(true);
                else pn.setSelected(false);
            }
        }
        return phoneNumbers;
    }

    public void addPhoneNumbers(List<PhoneNumber> phoneNumbers)
    {
        if(phoneNumbers != null)
        {
            for(PhoneNumber pn : phoneNumbers)
            {
                // Each number goes through addPhoneNumber, so it is cleaned and de-duplicated the
                // same way; null entries are skipped.
                if(pn != null) addPhoneNumber(pn.getNumber(), pn.getLabel());
            }
        }
    }
    public void addPhoneNumber(String number, String label)
    {
        // Null or empty numbers are ignored.
        if(TextUtils.isEmpty(number)) return;
        // Spaces, hyphens and parentheses are stripped: "(555) 123-4567" becomes "5551234567". The
        // parentheses are escaped because replaceAll takes a regular expression.
        number = number.replaceAll(" ","");
        number = number.replaceAll("-","");
        number = number.replaceAll("\\(","");
        number = number.replaceAll("\\)","");
        PhoneNumber phoneNumber = new PhoneNumber(number,label);
        // Duplicates are detected with PhoneNumber.equals, and only a newly added number can
        // become the default selection.
        if(!this.phoneNumbers.contains(phoneNumber)){
            this.phoneNumbers.add(phoneNumber);
            if(selectedPhoneNumber == null)
            {
                selectedPhoneNumber = number;
            }
        }
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSelectedPhoneNumber() {
        return selectedPhoneNumber;
    }

    public void setSelectedPhoneNumber(String selectedPhoneNumber) {
        this.selectedPhoneNumber = selectedPhoneNumber;
    }


    public static void sortByName(List<Contact> contacts){
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact contact, Contact contact2) {
                // Plain String.compareTo, so the order is case-sensitive and a null name throws
                // NullPointerException.
                return contact.getName().compareTo(contact2.getName());
            }
        });
    }

    public static void sortBySelected(List<Contact> contacts){

        // Collections.sort is stable, so sorting by name and then by selection puts selected
        // contacts first, with each group still in name order. For example, [Bob, Ann*, Cid*] (*
        // selected) ends as [Ann*, Cid*, Bob].
        sortByName(contacts);

        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact contact, Contact contact2) {
                if (contact.isSelected() && !contact2.isSelected())
                    return -1;
                else if (!contact.isSelected() && contact2.isSelected())
                    return 1;

                return 0;
            }
        });
    }

    public static Contact findContactByPhoneNumber(List<Contact> myContacts, String number) {
        List<PhoneNumber> phones;
        for (Contact contact : myContacts) {
            // getPhoneNumbers is used here, so searching also refreshes each contact's selection
            // flags.
            phones = contact.getPhoneNumbers();
            for (PhoneNumber phone:phones)  {
                // A stored number with a leading 1 or +1 loses that prefix before comparing, while
                // the query number only loses spaces and hyphens. For example, stored
                // "15551234567" matches "555-123-4567". The first contact with a matching number
                // is returned, or null if none matches.
                if(phone.getNumber().startsWith("1")){
                    if(phone.getNumber().trim().substring(1).replace(" ","").replace("-","").equalsIgnoreCase(number.trim().replace(" ","").replace("-",""))){
                       Log.d(TAG, "findContactByPhoneNumber() FOUND: contact = [" + contact + "], phoneNumber = [" + number + "]");
                        return contact;
                    }
                }
                else if(phone.getNumber().startsWith("+1")){
                    if(phone.getNumber().trim().replace("+1", "").replace(" ","").replace("-","").equalsIgnoreCase(number.trim().replace(" ","").replace("-",""))){
                        Log.d(TAG, "findContactByPhoneNumber() FOUND: contact = [" + contact + "], phoneNumber = [" + number + "]");
                        return contact;
                    }
                }
                else {
                    if(phone.getNumber().trim().replace(" ","").replace("-","").equalsIgnoreCase(number.trim().replace(" ","").replace("-",""))){
                        Log.d(TAG, "findContactByPhoneNumber() FOUND: contact = [" + contact + "], phoneNumber = [" + number + "]");
                        return contact;
                    }
                }
            }
        }
        return null;
    }

    public static void loadImage(ImageView imageView, String photo, Drawable placeholder) {
        // A null photo sets the placeholder directly. Otherwise Picasso loads the photo cropped to
        // a circle and falls back to the placeholder if loading fails.
        if (photo != null) {
            Picasso.get()
                .load(photo)
                .transform(new PicassoCircleTransformation())
                .error(placeholder)
                .into(imageView);
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isShouldAdd() {
        return shouldAdd;
    }

    public void setShouldAdd(boolean shouldAdd) {
        this.shouldAdd = shouldAdd;
    }

    public String getContactIdNew() {
        return contactIdNew;
    }

    public void setContactIdNew(String contactIdNew) {
        this.contactIdNew = contactIdNew;
    }
}
