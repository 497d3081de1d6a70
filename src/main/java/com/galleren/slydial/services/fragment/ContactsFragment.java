/*
 * Hosts the contact list. The OpenContacts request is stored in the arguments Bundle as a
 * Serializable, read back when the view is created, and passed with the list, this fragment and
 * its manager to ContactsViewModel. The public changeChooseBtnText and showHideChooseContactButton
 * let holders of the fragment, such as that view model, update the choose bar. Start and stop are
 * forwarded to the view model.
 */
package com.galleren.slydial.services.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentContactsBinding;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.viewmodel.ContactsViewModel;

/**
 * The device contacts, for calling one or choosing several. What it shows and does is set by the
 * OpenContacts event it is made with.
 */
public class ContactsFragment extends Fragment {

    /**
     * This key is shared by newInstance and onCreateView.
     */
    private static final String OPEN_CONTACTS_KEY = "OpenContacts";

    private FragmentContactsBinding binding;
    private ContactsViewModel viewmodel;

    public static ContactsFragment newInstance(OpenContacts event) {
        ContactsFragment fragment = new ContactsFragment();
        Bundle args = new Bundle();
        // The arguments Bundle is restored when the fragment is recreated, so the event survives
        // where a plain field would be lost.
        args.putSerializable(OPEN_CONTACTS_KEY, event);
        fragment.setArguments(args);
        return fragment;
    }

    public ContactsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This is null when the fragment was made without newInstance, and the view model then
        // receives a null event.
        OpenContacts event = getArguments() != null ? (OpenContacts) getArguments().getSerializable(OPEN_CONTACTS_KEY) : null;
        viewmodel = new ContactsViewModel(binding.recyclerView, event, this, getFragmentManager());
        binding.setViewmodel(viewmodel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewmodel.onStart();
    }

    @Override
    public void onStop() {
        viewmodel.onStop();
        super.onStop();
    }

    /**
     * Returns null until onCreateView has run.
     */
    public ContactsViewModel getViewModel() {
        return viewmodel;
    }

    /**
     * Shows how many contacts are chosen.
     */
    public void changeChooseBtnText(int count) {
        // For example, count 1 gives "1 contact chosen", 0 gives "0 contacts chosen" and 3 gives
        // "3 contacts chosen".
        binding.tvChooseContacts.setText(count == 1 ? "1 contact chosen" : count + " contacts chosen");
    }

    /**
     * The choose bar is shown only when several contacts can be chosen.
     */
    public void showHideChooseContactButton(boolean show) {
        // The bar's text and its button are shown or hidden together.
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.tvChooseContacts.setVisibility(visibility);
        binding.btnChooseContacts.setVisibility(visibility);
    }
}
