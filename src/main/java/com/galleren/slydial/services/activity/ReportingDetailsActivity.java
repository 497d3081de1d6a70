package com.galleren.slydial.services.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.ActivityReportingDetailsBinding;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.viewmodel.ReportingDetailsViewModel;

/**
 * Details of one campaign, carried in the "HistoryEntry" extra: its recording, which can be
 * played, and one row per recipient with its delivery status. ReportingDetailsViewModel reads
 * binding and the loader manager, and sets fileEntry before calling showFileEntryLayout.
 */
public class ReportingDetailsActivity extends AppCompatActivity {

    public ActivityReportingDetailsBinding binding;
    public FileEntry fileEntry;
    ReportingDetailsViewModel viewmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reporting_details);
        HistoryEntry historyEntry = (HistoryEntry) getIntent().getSerializableExtra("HistoryEntry");
        binding.tvHeader.setText(historyEntry.getName());

        viewmodel = new ReportingDetailsViewModel(this, binding.linEmpty, historyEntry, fileEntry);
        binding.setViewmodel(viewmodel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewmodel.onStart();
    }

    @Override
    protected void onStop() {
        viewmodel.onStop();
        super.onStop();
    }

    /**
     * Shows the campaign's recording row. The row cannot be swiped here: sending, scheduling and
     * deleting belong to the Files tab.
     */
    public void showFileEntryLayout() {
        binding.setFileentry(fileEntry);
        binding.itemFile.setFileentry(fileEntry);
        binding.itemFile.slFile.setSwipeEnabled(false);
        binding.itemFile.getRoot().setVisibility(View.VISIBLE);
    }
}
