/*
 * Keeps a reference to the DialogFragment passed to its constructor and defines no other
 * behaviour.
 */
package com.galleren.slydial.services.viewmodel;

import androidx.fragment.app.DialogFragment;

public class ProgressViewModel {

    private DialogFragment dialogFragment;

    public ProgressViewModel(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

}
