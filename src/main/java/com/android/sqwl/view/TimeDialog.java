/*
 * Bottom-anchored, full-width dialog that lists three days starting from today, each showing that
 * day's date with the current clock time, and reports the chosen day word. onCreate builds one row
 * per DAYS entry with the word as its tag. onClick passes a tagged view's word to the listener,
 * and any click dismisses the dialog.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sqwl.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet for the pickup time: 今天, 明天 or 后天, each row showing the pickup time it
 * stands for (the current clock time on that day, as the order sends it). The listener gets the
 * day word only.
 */
public class TimeDialog extends Dialog implements View.OnClickListener {
    private static final String[] DAYS = {"今天", "明天", "后天"};
    private PriorityListener listener;

    public TimeDialog(@NonNull Context context, int themeResId, PriorityListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public interface PriorityListener {
        void setActivityText(String timeString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_time_dialog);
        LinearLayout days = (LinearLayout) findViewById(R.id.view_time_days);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < DAYS.length; i++) {
            // Each row gets a fresh calendar moved forward by i days, and month ends roll over
            // into the next month; times are taken when onCreate runs, on first show.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i);
            TextView row = new TextView(getContext());
            row.setText(DAYS[i] + "    " + format.format(c.getTime()));
            row.setTag(DAYS[i]);
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(this);
            // Rows are 50 dp high, truncated to whole pixels.
            days.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density));
        }
        findViewById(R.id.view_time_cancel).setOnClickListener(this);

        Window dialogWindow = getWindow();
        // These window settings come after setContentView and pin the sheet to the bottom at full
        // screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Only day rows carry a tag; the cancel view has none, so clicking it just dismisses the
        // dialog.
        if (v.getTag() != null) {
            listener.setActivityText((String) v.getTag());
        }
        dismiss();
    }
}
