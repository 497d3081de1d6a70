/*
 * Backs the new-campaign screen: it collects the phone numbers a campaign will call and plays the
 * campaign's audio file. Numbers come in through ContactSelected events. A single valid number is
 * appended to the numbers list and its layout. A multi-selection replaces the whole contacts list
 * and its layout. The confirm dialog opened by onSend comes back as a DialogButtonPositiveClicked
 * event tagged "confirm". That handler checks count and balance, then posts the final list as
 * ContactsSelected. Playback moves the file entry between idle, downloading, playing and paused,
 * and shares one AudioRecorder. Event handlers only fire between onStart and onStop, which
 * register and unregister with the bus.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.api.DownloadAudioFileTask;
import com.galleren.slydial.services.api.method.DownloadAudioMethod;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.AddContactEvent;
import com.galleren.slydial.services.event.AddNumberEvent;
import com.galleren.slydial.services.event.CancelCampaign;
import com.galleren.slydial.services.event.ContactRemove;
import com.galleren.slydial.services.event.ContactSelected;
import com.galleren.slydial.services.event.ContactsSelected;
import com.galleren.slydial.services.event.DialogButtonPositiveClicked;
import com.galleren.slydial.services.event.PlayAudioFile;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.PauseAudioFile;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.util.AudioRecorder;
import com.galleren.slydial.services.util.PrefsUtil;
import com.galleren.slydial.services.validation.PhoneNumberMockValidator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewCampaignViewModel extends BaseApiViewModel {
    private static final String TAG = "NewCampaignViewModel";
    /**
     * Each list is mirrored by its layout: entry i of addedNumbers is child i of linNumbers, and
     * the same holds for addedContacts and linContacts. Removal relies on this to drop the
     * matching view by index.
     */
    LinearLayout linContacts;
    LinearLayout linNumbers;
    ArrayList<Contact> addedNumbers;
    ArrayList<Contact> addedContacts;

    private final Fragment fragment;
    /**
     * The cap counts both lists together: numbers typed in plus contacts picked.
     */
    private static final int MAX_CONTACTS_IN_CAMPAIGN = 10;
    private FileEntry fileEntry;
    /**
     * The last event that started a fresh player. A later play of a different entry uses it to
     * reset and stop the earlier one.
     */
    private PlayAudioFile lastPlayedEvent = null;
    public AudioRecorder audioRecorder;
    Activity activity ;
    /**
     * When set, confirming skips all checks and posts an empty selection.
     */
    boolean isreschedule;

    public NewCampaignViewModel(Activity activity, LinearLayout linContacts, LinearLayout linNumbers, FileEntry fileEntry, Fragment fragment, boolean isreschedule) {
        // Dialogs in this class are shown through the fragment's manager, taken once here.
        mFragmentManager = fragment.getFragmentManager();
        this.linContacts = linContacts;
        this.linNumbers = linNumbers;
        this.fragment = fragment;
        this.fileEntry = fileEntry;
        this.activity = activity;
        this.isreschedule = isreschedule;
        addedNumbers = new ArrayList<>();
        addedContacts= new ArrayList<>();
    }


    public void onAddContact(View view) {
       // The current contacts list goes with the event, so the picker gets the contacts already
       // chosen.
       AddContactEvent addContactEvent = new AddContactEvent();
       addContactEvent.setAddedContacts(addedContacts);
        EventBus.getDefault().post(addContactEvent);
    }

    public void onAddNumber(View view) {
        EventBus.getDefault().post(new AddNumberEvent());
    }

    @Override
    public void onStart() {
        // Registration starts here, so events posted before onStart are not delivered to this
        // instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Pausing before unregistering stops playback when the screen stops. Only a playing entry
        // is paused: pauseAudioFile marks the entry paused even if nothing was playing, and a
        // paused entry without a player could not be resumed.
        if (fileEntry.getCurrentState().get() == FileEntry.PLAYING) {
            pauseAudioFile(new PauseAudioFile(fileEntry));
        }
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ContactRemove event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // Both lists are searched by selected phone number, and each drops at most its first
        // match. The view at the same index is removed as well, which keeps list and layout
        // aligned.
        int indexToRemove = -1;
        for (int i = 0; i < addedNumbers.size(); i++) {
            Contact addedNumber = addedNumbers.get(i);
            if (event.getContact().getSelectedPhoneNumber().equals(addedNumber.getSelectedPhoneNumber())) {
                indexToRemove = i;
                break;
            }
        }

        if (indexToRemove != -1) {
            addedNumbers.remove(indexToRemove);
            for (int i = 0; i < addedNumbers.size(); i++) {

            }
            linNumbers.removeViewAt(indexToRemove);
        }

        indexToRemove = -1;
        for (int i = 0; i < addedContacts.size(); i++) {
            Contact addedContact = addedContacts.get(i);
            if (event.getContact().getSelectedPhoneNumber().equals(addedContact.getSelectedPhoneNumber())) {
                indexToRemove = i;
                break;
            }
        }

        if (indexToRemove != -1) {
            addedContacts.remove(indexToRemove);
            for (int i = 0; i < addedContacts.size(); i++) {

            }
            linContacts.removeViewAt(indexToRemove);
        }

        Log.d(TAG, "onEvent() called with: indexToRemove = [" + indexToRemove + "]");

    }

    public void onEvent(ContactSelected event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // Hiding the keyboard is best effort: a missing focused view or service throws, and the
        // exception is ignored.
        try {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        // The cap is checked before the selection is looked at. For example, 4 numbers plus 6
        // contacts makes 10, so even a multi-selection that would replace the contacts is refused.
        if (addedNumbers.size() + addedContacts.size() >= MAX_CONTACTS_IN_CAMPAIGN) {
            new ErrorDialog.Builder()
                    .message(R.string.error_add_over_ten_contacts)
                    .isError(true)
                    .buildAndShow(mFragmentManager);
            return;
        }

        final Contact contact = event.getContact();

        // A multi-selection is shortened to the sent form, flagged against both current lists, and
        // then replaces the contacts list. No duplicate dialog is shown on this path.
        if (event.isMultipleContacts()) {
            final ArrayList<Contact> contacts = event.getSelectedContacts();
            for (Contact c : contacts) {
                String phoneNumberSelected = c.getSelectedPhoneNumber();
                // A 12-character number loses its first two characters and an 11-character one its
                // first. For example, "15551234567" (11) becomes "5551234567". Any other length is
                // kept as is.
                if (phoneNumberSelected.length() == 12) {
                    phoneNumberSelected = phoneNumberSelected.substring(2);
                    c.setSelectedPhoneNumber(phoneNumberSelected);
                } else if (phoneNumberSelected.length() == 11) {
                    phoneNumberSelected = phoneNumberSelected.substring(1);
                    c.setSelectedPhoneNumber(phoneNumberSelected);
                }

            }

            // Matching uses the shortened numbers, so a number entered with and without a leading
            // prefix counts as the same.
            for (Contact addedNumber: addedNumbers) {
                for (int i = 0; i < contacts.size(); i++ ) {
                    if ( contacts.get(i).getSelectedPhoneNumber().equals(addedNumber.getSelectedPhoneNumber())) {
                        contacts.get(i).setShouldAdd(false);
                    }
                }
            }

            for (Contact addedContact: addedContacts ) {
                for (int i = 0;  i < contacts.size(); i++) {
                    if (contacts.get(i).getSelectedPhoneNumber().equals(addedContact.getSelectedPhoneNumber())) {
                        contacts.get(i).setShouldAdd(false);
                    }
                }
            }

            // This replaces the contacts list rather than appending to it, so earlier picked
            // contacts not in this selection are dropped.
            addContacts(contacts);
        } else if (PhoneNumberMockValidator.isValid(contact.getSelectedPhoneNumber())) {
            // Shortened as in the multi-selection above, so the duplicate checks compare the form
            // that is sent.
            String phoneNumberSelected = contact.getSelectedPhoneNumber();
            if (phoneNumberSelected.length() == 12) {
                contact.setSelectedPhoneNumber(phoneNumberSelected.substring(2));
            } else if (phoneNumberSelected.length() == 11) {
                contact.setSelectedPhoneNumber(phoneNumberSelected.substring(1));
            }
            for (Contact addedNumber : addedNumbers) {
                if (contact.getSelectedPhoneNumber().equals(addedNumber.getSelectedPhoneNumber())) {
                    new ErrorDialog.Builder()
                            .message(R.string.error_duplicated_number)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                    return;
                }
            }

            for (Contact addedContact: addedContacts) {
                if (contact.getSelectedPhoneNumber().equals(addedContact.getSelectedPhoneNumber())) {
                    new ErrorDialog.Builder()
                            .message(R.string.error_duplicated_number)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                    return;
                }
            }
            // The number is added only after it has matched nothing in either list.
            addContactToNumbers(contact);
        } else {
            // The error message includes the rejected number as received.
            new ErrorDialog.Builder()
                    .message(fragment.getString(R.string.error_wrong_number, contact.getSelectedPhoneNumber()))
                    .isError(true)
                    .buildAndShow(mFragmentManager);
        }
    }

    private void addContactToNumbers(Contact contact) {
        addedNumbers.add(contact);
        // The view is inflated without being attached, so addView below controls where it goes.
        // Binding is then set up by hand on the inflated view.
        View itemView = activity.getLayoutInflater().inflate(R.layout.item_contact, linNumbers, false);
        ViewDataBinding binding= DataBindingUtil.bind(itemView);
        // The row is made non-clickable, so these entries show no tap behaviour on this screen.
        itemView.findViewById(R.id.relContact).setClickable(false);
        binding.setVariable(5, contact);
        binding.setVariable(25, 3);
        // Bindings are run at once, so the row shows the contact as soon as it is added.
        binding.executePendingBindings();
        linNumbers.addView(itemView);
    }


    private void addContacts(ArrayList<Contact> contacts) {
        // The layout and the list are both cleared before rebuilding, which keeps the index
        // pairing that ContactRemove relies on.
        linContacts.removeAllViews();
        addedContacts = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            Contact contact = contacts.get(i);
            addedContacts.add(contact);
            View itemView = activity.getLayoutInflater().inflate(R.layout.item_contact, linNumbers, false);
            ViewDataBinding binding= DataBindingUtil.bind(itemView);
            itemView.findViewById(R.id.relContact).setClickable(false);
            binding.setVariable(5, contact);
            binding.setVariable(25, 3);
            binding.executePendingBindings();
            linContacts.addView(itemView);
        }
    }


    public void onEvent(DialogButtonPositiveClicked event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // Only the dialog tagged "confirm" by onSend is handled; other positive clicks are
        // ignored.
        if ("confirm".equalsIgnoreCase(event.getParentName())) {
            if (!isreschedule) {
                final List<Contact> selectedContacts = new ArrayList<>();
                // Contacts come first in the combined list, then typed numbers.
                selectedContacts.addAll(addedContacts);
                selectedContacts.addAll(addedNumbers);

                if (selectedContacts.size() == 0) {
                    new ErrorDialog.Builder()
                            .message(R.string.error_no_contacts)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                    return;
                }

                // Every number is shortened again before sending. A 12- or 11-character number
                // ends up 10 characters long. A number shortened earlier is left alone because its
                // length no longer matches either case.
                for (Contact c : selectedContacts) {
                    String phoneNumberSelected = c.getSelectedPhoneNumber();
                    if (phoneNumberSelected.length() == 12) {
                        phoneNumberSelected = phoneNumberSelected.substring(2);
                        c.setSelectedPhoneNumber(phoneNumberSelected);
                    } else if (phoneNumberSelected.length() == 11) {
                        phoneNumberSelected = phoneNumberSelected.substring(1);
                        c.setSelectedPhoneNumber(phoneNumberSelected);
                    }
                }

                // Because a multi-selection is not capped when it is added, the total can exceed
                // the cap here, and it is rejected at this point.
                if (selectedContacts.size() <= MAX_CONTACTS_IN_CAMPAIGN) {
                    final User currentUser = SlydialDatabase.getCurrentUser();
                    Log.d(TAG, "onDone() selectedContacts.size(): " + selectedContacts.size() + ", getCurrentUser().getBalance(): " + currentUser);
                    // Each contact costs 0.10 of balance. For example, 5 contacts need 0.5, so a
                    // balance of 0.3 brings up the not-enough dialog instead of sending.
                    if (selectedContacts.size() * 0.10f <= currentUser.getBalance()) {
                        // The combined list is handed to whichever subscriber sends the campaign.
                        EventBus.getDefault().post(new ContactsSelected(selectedContacts, true));
                    } else {
                        new ErrorDialog.Builder()
                                .message(R.string.not_enough_gold)
                                .buildAndShow(mFragmentManager);
                    }
                } else {
                    new ErrorDialog.Builder()
                            .message(R.string.error_contacts_max_10)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                }
            } else {
                // Rescheduling posts an empty list, so the receiver gets no contacts from this
                // screen.
                EventBus.getDefault().post(new ContactsSelected(new ArrayList<Contact>(), true));
            }
        }
    }

    public void onEvent(PauseAudioFile event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        pauseAudioFile(event);
    }
    /**
     * Play the audio file. If the file does not exist on the phone, we need to
     * download it first.
     */
    public void onEvent(final PlayAudioFile event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");

        // Missing files are downloaded first. DOWNLOADING marks the download. onCancel and onError
        // reset the state to IDLE so a later tap can retry.
        if (AudioRecorder.isFileExists(event.getFileEntry().getFilename())) {
            Log.d(TAG, "onEvent: PlayAudioFile file exists");
            playAudioFile(event);
        } else {
            Log.d(TAG, "onEvent: PlayAudioFile file does not exist");
            event.getFileEntry().setCurrentState(FileEntry.DOWNLOADING);

            new DownloadAudioFileTask(event.getFileEntry().getFilename(), new DownloadAudioFileTask.IDownloadListener() {
                @Override
                public void onSuccess(DownloadAudioMethod.DownloadedAudioFileResponse response) {
                    Log.d(TAG, "1api SUCCESS DownloadAudioFileTask: onSuccess: " + response.toString() );
                    // After download, playback goes through the usual path. playAudioFile accepts
                    // DOWNLOADING as a start state.
                    playAudioFile(event);
                }

                @Override
                public void onCancel() {
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                }

                @Override
                public void onError(DownloadAudioMethod.DownloadedAudioFileResponse.ResponseStatus responseStatus) {
                    Log.d(TAG, "1api SUCCESS DownloadAudioFileTask: onError: " + responseStatus.toString() );
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                    new ErrorDialog.Builder()
                            .message(R.string.error_download_audio_file_unknown)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                }
            }).execute();
        }
    }

    // File entry states: 0 idle, 1 playing, 2 paused, 3 downloading
    private void playAudioFile(final PlayAudioFile event) {
        if (lastPlayedEvent != null
                && lastPlayedEvent.getFileEntry().getId() != event.getFileEntry().getId()) {
            lastPlayedEvent.getFileEntry().setCurrentState(FileEntry.IDLE);
            if (audioRecorder != null) {
                audioRecorder.stopPlaying();
            }
        }
        // Idle or just-downloaded entries get a new player. Paused entries resume the existing
        // one. A tap while PLAYING changes nothing.
        if (event.getFileEntry().getCurrentState().get() == FileEntry.IDLE
                || event.getFileEntry().getCurrentState().get() == FileEntry.DOWNLOADING) {

            event.getFileEntry().setCurrentState(FileEntry.PLAYING);
            // The listener writes progress and duration into the entry so bound views can show
            // them. When playback ends the entry returns to IDLE.
            audioRecorder = new AudioRecorder(event.getFileEntry().getFilename(), null, new AudioRecorder.PlayerListener() {

                @Override
                public void onStop() {
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                }

                @Override
                public void onProgressUpdate(int currentPosition, int duration) {
                    Log.d(TAG, "onProgressUpdate() called with: currentPosition = [" + currentPosition + "], duration = [" + duration + "]");
                    event.getFileEntry().setCurrentPosition(currentPosition);
                    event.getFileEntry().setDuration(duration);
                }
            }, null);
            audioRecorder.startPlaying();
            // Only a fresh start is remembered here; resuming a paused entry does not change it.
            lastPlayedEvent = event;
        } else if (event.getFileEntry().getCurrentState().get() == FileEntry.PAUSED) {
            event.getFileEntry().setCurrentState(FileEntry.PLAYING);
            // Resuming uses the existing player, which was created when this entry last started.
            audioRecorder.resumePlaying();
        }
    }


     public void pauseAudioFile(final PauseAudioFile event) {
        // The entry is marked paused even when no player exists.
        event.getFileEntry().setCurrentState(FileEntry.PAUSED);
        if (audioRecorder != null) {
            audioRecorder.pausePlaying();
        }
    }

    public void onCancel(View view) {
        Log.d(TAG, "onCancel() called with: view = [" + view + "]");
        // Cancelling is left to the subscriber of this event; this view model keeps its lists.
        EventBus.getDefault().post(new CancelCampaign());
    }

    public void onSend(View view) {
        Log.d(TAG, "onSend() called with: view = [" + view + "]");
        // The user refresh flag is set before the confirm dialog, so it stays set even when the
        // user answers no.
        PrefsUtil.setRefreshUser(view.getContext(), true);
        if (!isreschedule) {
            // The "confirm" tag routes the positive button back to the DialogButtonPositiveClicked
            // handler above.
            new ErrorDialog.Builder()
                    .title("Send campaign?")
                    .message("Are you sure you want to send this campaign?")
                    .buttonPositive(R.string.button_confirm)
                    .button(R.string.button_no)
                    .parentName("confirm")
                    .buildAndShow(mFragmentManager);
        } else {
            new ErrorDialog.Builder()
                    .title("Reschedule campaign?")
                    .message("Are you sure you want to reschedule this campaign?")
                    .buttonPositive(R.string.button_confirm)
                    .button(R.string.button_no)
                    .parentName("confirm")
                    .buildAndShow(mFragmentManager);
        }
    }

    /**
     * The entry passed to the constructor, unless replaced through setFileEntry. onStop reads it
     * to decide whether to pause.
     */
    public FileEntry getFileEntry() {
        return fileEntry;
    }

    public void setFileEntry(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
    }
}
