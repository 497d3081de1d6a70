/*
 * Builds the screen that sends or schedules a campaign around one recorded audio entry. The entry
 * comes from one of two newInstance factories, as either a FileEntry or a HistoryEntry. A
 * HistoryEntry is turned into a FileEntry in onCreateView, so NewCampaignViewModel always receives
 * a file entry, and its last flag records which source was used. When the schedule flag is set,
 * date and time pickers fill the public strings sendDate and sendTime. The view model is started
 * in onCreateView and stopped in onDestroyView, and playback is paused whenever the fragment
 * stops.
 */
package com.galleren.slydial.services.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.RecordActivity;
import com.galleren.slydial.services.databinding.FragmentNewCampaignBinding;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.model.PauseAudioFile;
import com.galleren.slydial.services.viewmodel.NewCampaignViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class NewCampaignFragment extends Fragment {

    private static final String TAG = "NewCampaignFragment";

    FragmentNewCampaignBinding binding;
    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    public NewCampaignViewModel viewmodel;

    private FileEntry fileEntry;
    private HistoryEntry historyEntry;
    /**
     * Static, set in every onCreate, so it holds the context of the most recently created instance
     * and is shared by all of them.
     */
    private static Context context;
    Activity activity;
    boolean isScheduleCampaign;
    /**
     * Both stay empty unless the schedule fields are shown. They then hold a date formatted as "
     * MM/dd/yyyy", with a leading space, and a 12-hour time such as "2:05 PM".
     */
    public String sendDate = "";
    public String sendTime = "";
    /**
     * Created only in showScheduleFields. The date picker and its listener rely on that call
     * having run first.
     */
    Calendar myCalendar;

    /**
     * The schedule flag and the entry go into the arguments bundle, so a fragment the system
     * recreates reads the entry back in onCreate. The entry is also held in a plain field.
     */
    public static NewCampaignFragment newInstance(FileEntry entry, boolean isScheduleCampaign) {

        NewCampaignFragment newCampaignFragment = new NewCampaignFragment();
        newCampaignFragment.setFileEntry(entry);
        Bundle args = new Bundle();
        args.putBoolean("isScheduleCampaign", isScheduleCampaign);
        args.putSerializable("fileEntry", entry);
        newCampaignFragment.setArguments(args);
        return newCampaignFragment;

    }

    /**
     * Writes only the "historyEntry" key, so onCreate reads null for "fileEntry". That null steers
     * onCreateView into the history branch.
     */
    public static NewCampaignFragment newInstance(HistoryEntry entry, boolean isScheduleCampaign) {

        NewCampaignFragment newCampaignFragment = new NewCampaignFragment();
        newCampaignFragment.setHistoryEntry(entry);
        Bundle args = new Bundle();
        args.putBoolean("isScheduleCampaign", isScheduleCampaign);
        args.putSerializable("historyEntry", entry);
        newCampaignFragment.setArguments(args);
        return newCampaignFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Defaults to false when the key is missing.
        isScheduleCampaign = getArguments().getBoolean("isScheduleCampaign", false);
        // A fragment the system recreates has its entry only in the arguments.
        if (fileEntry == null && historyEntry == null) {
            // getSerializable returns null for an absent key, so for a fragment made by a factory
            // only the entry it stored comes back.
            fileEntry = (FileEntry) getArguments().getSerializable("fileEntry");
            historyEntry = (HistoryEntry) getArguments().getSerializable("historyEntry");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();
        // Hides the keyboard on this screen, unlike the login and registration screens, which show
        // it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_campaign, container, false);
        // A FileEntry source gives the view model a false flag, and the history branch below
        // passes true.
        if (fileEntry != null)
            viewmodel = new NewCampaignViewModel(getActivity(), binding.linContacts, binding.linNumbers, fileEntry, this, false);

        else {
            FileEntry historyFileEntry;
            try {
                // The history duration is a string, parsed as a long and multiplied by 1000, so
                // "42" gives 42000.
                historyFileEntry = new FileEntry(historyEntry.getName(), historyEntry.getDate(), Long.parseLong(historyEntry.getDurationLong()) * 1000, historyEntry.getFilename());
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while parsing falls back to a duration of 1000.
                historyFileEntry = new FileEntry(historyEntry.getName(), historyEntry.getDate(), 1000, historyEntry.getFilename());
            }
            // Replacing fileEntry lets onStop's playback check look at the same object the view
            // model was given.
            fileEntry = historyFileEntry;
            viewmodel = new NewCampaignViewModel(getActivity(), binding.linContacts, binding.linNumbers, fileEntry, this, true);
        }

        binding.setViewmodel(viewmodel);
        // Swiping is turned off on the embedded file row.
        binding.itemFile.slFile.setSwipeEnabled(false);
        // The view model is started here rather than in onStart, and is stopped in onDestroyView,
        // so its lifetime follows the view.
        viewmodel.onStart();

        if (isScheduleCampaign) {
            showScheduleFields();
            if (activity instanceof RecordActivity) {
                // A reschedule hides the rows for choosing contacts and adding numbers, leaving
                // only the date and time to change.
                if (historyEntry != null) {
                    ((RecordActivity) activity).changeTextHeader(getString(R.string.title_reschedule_campaign));
                    binding.rlChooseContact.setVisibility(View.GONE);
                    binding.rlAddNumber.setVisibility(View.GONE);
                    // The labels show the stored start in the history's own format; showScheduleFields
                    // has already started the values sent from it.
                    binding.tvSendDate.setText(historyEntry.getDateStr());
                    binding.tvSendTime.setText(historyEntry.getTimeStr());
                }
                else ((RecordActivity) activity).changeTextHeader(getString(R.string.title_schedule_campaign));
            }
        } else {
            // Outside scheduling, the header is the fixed text "Campaign".
            if (activity instanceof RecordActivity) {
                ((RecordActivity) activity).changeTextHeader("Campaign");
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Any exception while checking or pausing is only logged, so super.onStop always runs.
        try {
            // pause playback if the file is currently playing
            if (fileEntry.getCurrentState().get() == FileEntry.PLAYING)
                viewmodel.pauseAudioFile(new PauseAudioFile(fileEntry));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is stopped after the base class has destroyed the view.
        viewmodel.onStop();
    }

    public void setFileEntry(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
    }

    /**
     * Returns null until some instance's onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }

    private void showScheduleFields(){
        binding.tvDescSchedule.setVisibility(View.VISIBLE);
        binding.linSchedule.setVisibility(View.VISIBLE);
        // myCalendar starts at the current time, or at the stored start for a reschedule, and holds
        // the chosen date. Its hour and minute give the initial send time.
        myCalendar = Calendar.getInstance();
        if (historyEntry != null) myCalendar.setTime(historyEntry.getDate());
        // Click listeners are attached before the labels are filled. The label calls below need
        // myCalendar already set.
        implementScheduleCampaign();
        updateSendDateLabel();
        // For example, 14:05 becomes "2:05 PM", and 0:30 becomes "12:30 AM".
        sendTime = getTimeFromHourAndMinute(myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE));
        binding.tvSendTime.setText(sendTime);
    }

    private void implementScheduleCampaign() {
        binding.relSendDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(activity, dateListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // The minimum is the current moment, so earlier days cannot be picked but today
                // can.
                dialog.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime());
                dialog.show();
            }
        });

        binding.relSendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSendTime();
            }
        });
    }

    /**
     * Changes only year, month and day. The calendar's hour and minute stay as they are, and
     * sendTime is kept separately.
     */
    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateSendDateLabel();
        }
    };

    private void updateSendDateLabel() {
        // The leading space in the pattern becomes part of sendDate as well as the label.
        String myFormat = " MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        sendDate = sdf.format(myCalendar.getTime());
        binding.tvSendDate.setText(sendDate);
    }

    private void setSendTime() {
        // The time picker always opens at the current clock time, not at the time held in
        // myCalendar. The picked time goes only into sendTime.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                sendTime = getTimeFromHourAndMinute(selectedHour, selectedMinute);

                binding.tvSendTime.setText(sendTime);
            }
        }, hour, minute, false);//No 24 hour time
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Converts a 24-hour hour into 12-hour form. Hours 13 to 23 subtract 12 and give PM, 12 stays
     * 12 PM, 0 becomes 12 AM, and 1 to 11 give AM. Minutes under 10 gain a leading zero, so (9, 7)
     * gives "9:07 AM".
     */
    private String getTimeFromHourAndMinute(int selectedHour, int selectedMinute){
        String sendTime = "";
        String am_pm = "";
        if (selectedHour > 12) {
            am_pm = "PM";
            selectedHour -= 12;
        } else if (selectedHour == 0) {
            selectedHour = 12;
            am_pm = "AM";
        } else if (selectedHour == 12)
            am_pm = "PM";
        else am_pm = "AM";
        if (selectedMinute < 10)
            sendTime = selectedHour + ":" + "0" + selectedMinute + " " + am_pm;
        else sendTime = selectedHour + ":" + selectedMinute + " " + am_pm;
        return sendTime;
    }

    public HistoryEntry getHistoryEntry() {
        return historyEntry;
    }

    public void setHistoryEntry(HistoryEntry historyEntry) {
        this.historyEntry = historyEntry;
    }
}
