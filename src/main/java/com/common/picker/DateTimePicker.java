/*
 * Builds a dialog of NumberPicker wheels for choosing a date and time. The year is not a wheel; it
 * is a plain field clamped to a year range. The constructor creates all four wheels up front, with
 * every year set to the current one. setRange and setSelectedItem adjust these values before
 * show(). show() lays out only the month and day wheels in mode 5 and adds the hour and minute
 * wheels otherwise, narrowing the hours to the delivery windows if any were given. The OK click is
 * attached after the dialog appears, so a listener that returns false keeps it open.
 */
package com.common.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.youxiangdj.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A date-time picker dialog: month, day, hour and minute wheels (mode 3), or month and day only
 * (mode 5). With delivery windows, the hours are those inside a window. Confirm hands the picked
 * parts (two digits each) to the listener and closes when it answers true.
 */
public class DateTimePicker {
    /**
     * Mode value that hides the hour and minute wheels; every other mode shows all four.
     */
    private static final int MONTH_DAY = 5;
    private final Activity activity;
    private final int mode;
    private final ArrayList<DeliveryTimeBean> deliveryTimeBeans;
    /**
     * startYear, endYear and year all start at the current year, so unless setRange widens the
     * range, setSelectedItem lands on this year.
     */
    private int startYear;
    private int endYear;
    private int year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private OnYearMonthDayTimePickListener listener;

    public DateTimePicker(Activity activity, int mode) {
        this(activity, mode, null);
    }

    public DateTimePicker(Activity activity, int mode, ArrayList<DeliveryTimeBean> deliveryTimeBeans) {
        this.activity = activity;
        this.mode = mode;
        this.deliveryTimeBeans = deliveryTimeBeans;
        Calendar now = Calendar.getInstance();
        year = startYear = endYear = now.get(Calendar.YEAR);
        month = wheel(1, 12);
        day = wheel(1, 31);
        hour = wheel(0, 23);
        minute = wheel(0, 59);
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocks focus on the picker's inner text field, so values change by scrolling rather than
        // through the soft keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    /**
     * Call before setSelectedItem; the selected year is clamped against these bounds only when
     * setSelectedItem runs.
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** Values beyond a wheel's range are carried into the next larger part (minute 70 is 1 h 10 min). */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so overflowing parts roll over: month 13 of year Y
        // becomes January of Y+1, before the year is clamped.
        calendar.set(year, month - 1, day, hour, minute);
        // Only the year is clamped; month, day, hour and minute keep what the rolled-over calendar
        // gives, even when the year was pulled back into range.
        this.year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        this.month.setValue(calendar.get(Calendar.MONTH) + 1);
        this.day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        this.hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        this.minute.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.addView(month);
        wheels.addView(day);
        // In month-day mode the hour and minute wheels are never added, and confirm reports them
        // as 00.
        if (mode != MONTH_DAY) {
            if (deliveryTimeBeans != null && !deliveryTimeBeans.isEmpty()) {
                // Runs on every show, so the hour range follows the delivery windows each time the
                // dialog opens.
                limitHours();
            }
            wheels.addView(hour);
            wheels.addView(minute);
        }
        // The buttons get null listeners because the OK click is attached in onShow: getButton
        // returns the button only once the dialog is shown, and a builder listener would dismiss
        // the dialog on every click.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(wheels)
                .setPositiveButton(R.string.Ok, null)
                .setNegativeButton(R.string.Cancel, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Replacing the button's own click listener stops the automatic dismiss and leaves
                // closing to the listener's answer below.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener the dialog closes; otherwise it closes only if the
                        // listener returns true. Example: month 3, day 7, hour 9 are sent as "03",
                        // "07", "09"; in mode 5 the hour and minute are sent as "00".
                        boolean close = listener == null || listener.onDateTimePicked(year + "",
                                DateUtils.fillZero(month.getValue()), DateUtils.fillZero(day.getValue()),
                                DateUtils.fillZero(mode == MONTH_DAY ? 0 : hour.getValue()),
                                DateUtils.fillZero(mode == MONTH_DAY ? 0 : minute.getValue()));
                        if (close) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /** Keeps the hour wheel to the hours inside the delivery windows. */
    private void limitHours() {
        // Starts inverted (23 and 0) so the first usable window sets both ends; windows lacking
        // either hour are skipped.
        int min = 23;
        int max = 0;
        for (DeliveryTimeBean bean : deliveryTimeBeans) {
            if (bean.getStratHour() != null && bean.getEndHour() != null) {
                min = Math.min(min, bean.getStratHour());
                // The result is one span covering all windows: windows 9-11 and 14-18 give hours 9
                // through 18, including the gap between them.
                max = Math.max(max, bean.getEndHour());
            }
        }
        // If no window had both hours, min stays 23 and max stays 0, and the wheel keeps its full
        // 0-23 range.
        if (min <= max) {
            // The current hour is clamped into the new range before the bounds change: hour 20
            // with windows ending at 18 becomes 18.
            int value = Math.max(min, Math.min(max, hour.getValue()));
            hour.setMinValue(min);
            hour.setMaxValue(max);
            hour.setValue(value);
        }
    }

    /**
     * Returning true closes the dialog and false keeps it open. All parts are two-digit strings
     * except the year.
     */
    public interface OnYearMonthDayTimePickListener {
        boolean onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
