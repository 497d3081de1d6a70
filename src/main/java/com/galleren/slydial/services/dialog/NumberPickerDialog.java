/*
 * Shows a bottom sheet for picking one of a contact's numbers, with a NumberPickerViewModel that
 * drives the sheet's RecyclerView. The static show builds the sheet with getInstance, sets whether
 * it can be cancelled and shows it. A sheet that can't be cancelled shows a Cancel row. If the
 * host is a ContactActivity showing a ContactsFragment, that row first removes the contact's
 * selection there, then dismisses. A cancelable sheet hides the row. onStart and onStop are passed
 * on to the view model.
 */
package com.galleren.slydial.services.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.ContactActivity;
import com.galleren.slydial.services.databinding.DialogNumberPickerBinding;
import com.galleren.slydial.services.fragment.ContactsFragment;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.viewmodel.NumberPickerViewModel;

public class NumberPickerDialog extends BottomSheetDialogFragment {

    private static final String TAG = "NumberPickerDialog";
    private Contact contact;
    private NumberPickerViewModel viewmodel;
    /**
     * Cached in onCreateView for the Cancel click, which checks its type before casting.
     */
    Activity activity;

    public NumberPickerDialog() {
        // Required empty public constructor
    }

    /**
     * The contact is held in a field and in the arguments, so a fragment the system recreates
     * reads it back in onCreate.
     */
    public static NumberPickerDialog getInstance(Contact contact) {
        NumberPickerDialog numberPickerDialog = new NumberPickerDialog();
        numberPickerDialog.contact = contact;
        Bundle args = new Bundle();
        args.putSerializable("contact", contact);
        numberPickerDialog.setArguments(args);
        return numberPickerDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always replaces the field with the arguments' contact, so the sheet must be created
        // through getInstance, which puts it there.
        contact = (Contact) getArguments().getSerializable("contact");
    }

    public static void show(FragmentManager fragmentManager, Contact contact, boolean isCancelable){
        NumberPickerDialog numberPickerDialog = getInstance(contact);
        // Must be set before show, because onCreateView reads isCancelable to decide whether the
        // Cancel row appears.
        numberPickerDialog.setCancelable(isCancelable);
        numberPickerDialog.show(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogNumberPickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_number_picker, container, false);
        // The layout manager is attached before the view model receives the RecyclerView.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewmodel = new NumberPickerViewModel(getActivity(), binding.recyclerView, contact, this);
        binding.setViewmodel(viewmodel);
        activity = getActivity();
        getDialog().setTitle(R.string.number_picker_title);
         if(!isCancelable()){
             binding.tvCancel.setVisibility(View.VISIBLE);
             binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // Both checks must pass before the casts. For example, a ContactActivity
                     // whose current fragment is some other type skips the removal and only
                     // dismisses.
                     if(activity instanceof ContactActivity && ((ContactActivity)activity).getCurrentFragment() instanceof ContactsFragment){
                         ((ContactsFragment)(((ContactActivity)activity).getCurrentFragment())).getViewModel().removeContactSelection(contact);
                     }
                     dismiss();
                 }
             });
         } else {
             binding.tvCancel.setVisibility(View.GONE);
         }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view model starts after the fragment has started.
        viewmodel.onStart();
    }

    @Override
    public void onStop() {
        // The view model stops before the fragment's own stop runs, the reverse of the order in
        // onStart.
        viewmodel.onStop();
        super.onStop();
    }
}
