// Stand-in for Android-PickerView (com.bigkoo.pickerview): result of the time picker; a single date,
// or the start and end dates as text when the picker edits a range (isShowStartEnd).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);

    void onTimeSelect(View v, String start, String end);
}
