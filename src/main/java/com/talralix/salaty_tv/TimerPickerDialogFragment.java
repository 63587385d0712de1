/*
 * Shows a leanback TimePicker inside an AlertDialog so the chosen hours and minutes can be read
 * back as a length of time. onCreateDialog inflates the picker layout and keeps a reference to the
 * picker, and getDuration turns the picker's current hour and minute into milliseconds.
 * getDuration therefore depends on the dialog having been created first.
 */
package com.talralix.salaty_tv;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.picker.TimePicker;

import java.util.concurrent.TimeUnit;

public class TimerPickerDialogFragment extends DialogFragment {
    private TimePicker mTimePicker;

    public static TimerPickerDialogFragment newInstance() {
        return new TimerPickerDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Inflated with a null parent because AlertDialog attaches the view through setView.
        View view = this.getLayoutInflater().inflate(R.layout.timer_picker_layout, null);
        mTimePicker = (TimePicker) view.findViewById(R.id.timer_picker);
        return new AlertDialog.Builder(requireActivity())
                .setTitle("testtttttttttttttt")
                .setView(view)
                .setPositiveButton(R.string.Dialog_ok, (dialog, which) -> {
                })
                .setNegativeButton(R.string.Dialog_cancel, null)
                .create();
    }

    /**
     * Converts hours and minutes separately and adds them: 1 hour 30 minutes gives 3,600,000 +
     * 1,800,000 = 5,400,000 ms. mTimePicker is only assigned in onCreateDialog.
     */
    public long getDuration() {
        int hour = mTimePicker.getHour();
        int minutes = mTimePicker.getMinute();
        return TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minutes);
    }
}
