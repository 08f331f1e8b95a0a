// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a bottom dialog built in
// code with platform NumberPickers for the enabled fields; in range mode two tabs switch between
// editing the start and the end date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final String[] PATTERN = {"yyyy", "-MM", "-dd", " HH", ":mm", ":ss"};

    private final TimePickerBuilder b;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final TextView[] tabs = new TextView[2];
    private final Calendar[] range = {Calendar.getInstance(), Calendar.getInstance()};
    private final SimpleDateFormat format;
    private int editing;
    private View clicked;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        Context c = b.context;
        int dp = (int) c.getResources().getDisplayMetrics().density;
        StringBuilder p = new StringBuilder();
        for (int i = 0; i < 6; i++) if (b.type[i]) p.append(PATTERN[i]);
        format = new SimpleDateFormat(p.toString().trim().replaceAll("^[-:]", ""), Locale.getDefault());

        container = new LinearLayout(c);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        bar.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        TextView cancel = text(c, "取消", 0), ok = text(c, "确定", 0);
        bar.addView(cancel);
        bar.addView(new View(c), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        container.addView(bar);
        if (b.showStartEnd) {
            LinearLayout tabRow = new LinearLayout(c);
            for (int i = 0; i < 2; i++) {
                final int which = i;
                tabs[i] = text(c, "", 12 * dp);
                tabs[i].setGravity(Gravity.CENTER);
                tabs[i].setOnClickListener(v -> select(which));
                tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            container.addView(tabRow);
        }
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            final int field = i;
            NumberPicker w = new NumberPicker(c);
            // Years run only from 1970 to 2100 in this stub, with no way to change them; the
            // library's picker defaults to a range starting at 1900 and lets the builder set its
            // own range with setRangDate.
            w.setMinValue(i == 0 ? 1970 : i == 1 || i == 2 ? 1 : 0);
            w.setMaxValue(i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            w.setFormatter(v -> v + UNITS[field]);
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            w.setOnValueChangedListener((picker, o, n) -> onWheel());
            wheels[i] = w;
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(row);

        FrameLayout root = new FrameLayout(c);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window win = dialog.getWindow();
        if (win != null) win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel.setOnClickListener(v -> {
            if (b.cancelListener != null) b.cancelListener.onClick(v);
            dialog.dismiss();
        });
        ok.setOnClickListener(v -> confirm());
        select(0);
    }

    private static TextView text(Context c, String s, int pad) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(16);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The white panel; its parent is a FrameLayout, so FrameLayout.LayoutParams apply. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /** Sets the start and end dates and which of them (0 start, 1 end) the wheels edit. */
    public void setDate(Calendar start, Calendar end, int which) {
        if (start != null) range[0] = (Calendar) start.clone();
        if (end != null) range[1] = (Calendar) end.clone();
        select(which == 1 && b.showStartEnd ? 1 : 0);
    }

    /**
     * Shows the dialog. v is handed back to the listener; startView and endView are the caller's
     * fields showing the bounds, which the caller updates itself from the listener.
     */
    public void show(View v, View startView, View endView) {
        clicked = v;
        dialog.show();
        Window win = dialog.getWindow();
        if (win != null) win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void select(int which) {
        editing = which;
        Calendar cal = range[which];
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            if (i == 2) wheels[2].setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            wheels[i].setValue(cal.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        showTabs();
    }

    private void onWheel() {
        Calendar cal = range[editing];
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || i == 2) continue;
            cal.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        if (wheels[2] != null) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
            int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            wheels[2].setMaxValue(maxDay);
            cal.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), maxDay));
        }
        showTabs();
        if (b.changeListener != null) b.changeListener.onTimeSelectChanged(cal.getTime());
    }

    private void showTabs() {
        if (!b.showStartEnd) return;
        for (int i = 0; i < 2; i++) {
            tabs[i].setText((i == 0 ? "开始 " : "结束 ") + format.format(range[i].getTime()));
            tabs[i].setTextColor(i == editing ? Color.BLACK : Color.GRAY);
        }
    }

    private void confirm() {
        if (b.showStartEnd) {
            Calendar s = range[0], e = range[1];
            if (s.after(e)) { Calendar t = s; s = e; e = t; }
            b.listener.onTimeSelect(clicked, format.format(s.getTime()), format.format(e.getTime()));
        } else {
            b.listener.onTimeSelect(range[editing].getTime(), clicked);
        }
        dialog.dismiss();
    }
}
