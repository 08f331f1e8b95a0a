// Stand-in for Android-PickerView (com.bigkoo.pickerview): collects the options of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public OnTimeSelectChangeListener changeListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean showStartEnd;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener l) { changeListener = l; return this; }

    /** Which wheels to show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    /** The stand-in always shows the picker as a dialog. */
    public TimePickerBuilder isDialog(boolean dialog) { return this; }

    /** true: the picker edits a start and an end date and reports both. */
    public TimePickerBuilder isShowStartEnd(boolean show) { showStartEnd = show; return this; }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener l) { cancelListener = l; return this; }

    /** Look options of the original wheels; the stand-in uses platform NumberPickers and ignores them. */
    public TimePickerBuilder setItemVisibleCount(int count) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public TimePickerBuilder isAlphaGradient(boolean gradient) { return this; }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
