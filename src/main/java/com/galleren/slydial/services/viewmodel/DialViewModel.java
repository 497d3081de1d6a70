/*
 * Backs the dial screen: its click handlers post EventBus events or start SlydialNumberActivity,
 * and a bindable premium flag taken from the current user gates the record and group actions. The
 * flag is set in the constructor and again whenever a UserUpdatedEvent arrives. That event also
 * detaches and reattaches the fragment so its views are rebuilt. Events reach onEvent only between
 * registerEventBus and unregisterEvenBus.
 */
package com.galleren.slydial.services.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.SlydialNumberActivity;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.event.OpenRecordActivity;
import com.galleren.slydial.services.event.ShowSubscriptionsEvent;
import com.galleren.slydial.services.event.UserUpdatedEvent;
import com.galleren.slydial.services.fragment.DialFragment;
import com.galleren.slydial.services.model.User;

import de.greenrobot.event.EventBus;

public class DialViewModel extends BaseApiViewModel {

    FragmentManager mManager;
    DialFragment mDialFragment;
    User user ;
    boolean isPremiumPerSlydial = false;
    private static final String TAG = "DialViewModel";


    /**
     * Reads the current user once here; later changes arrive only through onEvent.
     */
    public DialViewModel(FragmentManager fragmentManager, DialFragment dialFragment) {
        this.mManager = fragmentManager;
        this.mDialFragment = dialFragment;
        user = SlydialDatabase.getCurrentUser();
        if (user.isPremium()) {
            setIsPremiumPerSlydial(true);
        }
        else {
            setIsPremiumPerSlydial(false);
        }
    }

    public void onSlydialContact(View view) {
        EventBus.getDefault().post(new OpenContacts());
    }

    public void onUpgradeToPremium(View view) {
        EventBus.getDefault().post(new ShowSubscriptionsEvent());
    }
    public void onSlydialNumber(View view) {
        Intent intent = new Intent(view.getContext(), SlydialNumberActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * Premium users get an OpenRecordActivity event; others see an error dialog and nothing is
     * posted.
     */
    public void onRecordSlydial(View view) {
        if (isPremiumPerSlydial()) {
            EventBus.getDefault().post(new OpenRecordActivity());
        } else {
            new ErrorDialog.Builder()
                    .message(R.string.error_record_a_slydial_non_premium_user)
                    .isError(true)
                    .buildAndShow(mManager);
        }
    }

    /**
     * Posts the same event and shows the same error text as onRecordSlydial.
     */
    public void onSlydialGroup(View view) {
        if (isPremiumPerSlydial()) {
            EventBus.getDefault().post(new OpenRecordActivity());
        } else {
            new ErrorDialog.Builder()
                    .message(R.string.error_record_a_slydial_non_premium_user)
                    .isError(true)
                    .buildAndShow(mManager);
        }
    }


    @Bindable
    public boolean isPremiumPerSlydial() {
        return isPremiumPerSlydial;
    }

    /**
     * Notifies on every call, even when the value is unchanged, so bound views re-evaluate each
     * time.
     */
    public void setIsPremiumPerSlydial(boolean isPremium) {
        isPremiumPerSlydial = isPremium;
        // generated binding id of the premiumPerSlydial property
        notifyPropertyChanged(34);
    }

    /**
     * Inverted: the bound view is shown when premiumState is false and hidden when it is true, so
     * a premium user's view becomes GONE.
     */
    @BindingAdapter(value = {"premiumState"})
    public static void changePremiumState(TextView imgButton, boolean visibility) {
        // This method will be executed on every change of dataBinding variable
        if (!visibility)
            imgButton.setVisibility(View.VISIBLE);
        else
            imgButton.setVisibility(View.GONE);
    }




    /**
     * The event bus calls this by its method-name convention once this object is registered; the
     * stored user is replaced by the event's user.
     */
    public void onEvent(UserUpdatedEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        user = event.getUser();
        if (user.isPremium()) {
            setIsPremiumPerSlydial(true);
        }
         else {
            setIsPremiumPerSlydial(false);
        }

        // Detaching then attaching makes the fragment rebuild its views, so the layout shows the
        // new premium state.
        mManager.beginTransaction().
                detach(mDialFragment).
                attach(mDialFragment).
                commit();
    }


    /**
     * Must be paired with unregisterEvenBus so that the bus stops holding this object.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEvenBus(){
        EventBus.getDefault().unregister(this);
    }
}
