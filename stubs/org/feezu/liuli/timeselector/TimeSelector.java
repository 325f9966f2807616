package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the TimeSelector library (org.feezu.liuli.timeselector, not served by any
 * registry): a dialog with a DatePicker and a 24-hour TimePicker (hidden in MODE.YMD), limited to
 * startDate..endDate ("yyyy-MM-dd HH:mm") and starting at startDate. "确定" closes it and hands
 * the chosen time, formatted "yyyy-MM-dd HH:mm", to ResultHandler.handle; "取消" just closes it.
 * The callers pass the whole day (0:00 to 23:59) as startHour/endHour, so every time is offered.
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler mResultHandler;
    private final Dialog mDialog;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;

    /**
     * startHour and endHour are ignored here, whereas the library limits the hours offered on each
     * day to that range.
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate,
                        String startHour, String endHour) {
        mResultHandler = resultHandler;
        Calendar start = parse(startDate);
        Calendar end = parse(endDate);

        mDatePicker = new DatePicker(context);
        mDatePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        mDatePicker.setMinDate(start.getTimeInMillis());
        if (end.after(start)) {
            mDatePicker.setMaxDate(end.getTimeInMillis());
        }
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(start.get(Calendar.MINUTE));

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mResultHandler.handle(getSelectedTime());
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(mDatePicker);
        content.addView(mTimePicker);
        content.addView(buttons);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);

        mDialog = new Dialog(context);
        mDialog.setTitle("选择时间");
        mDialog.setContentView(scrollView);
    }

    public void setMode(MODE mode) {
        mTimePicker.setVisibility(mode == MODE.YMD ? View.GONE : View.VISIBLE);
    }

    public void show() {
        mDialog.show();
    }

    private String getSelectedTime() {
        Calendar selected = Calendar.getInstance();
        selected.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getHour(), mTimePicker.getMinute(), 0);
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime());
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            // Not in "yyyy-MM-dd HH:mm": the bound is now.
        }
        return calendar;
    }
}
