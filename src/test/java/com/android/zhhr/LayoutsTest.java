/*
 * Inflates every file under src/main/res/layout, read relative to the working directory, through
 * an inflater themed with the app's theme. It collects each failure instead of stopping at the
 * first. A file x.xml is looked up by reflection as the int field R.layout.x.
 */
package com.android.zhhr;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout of src/main/res inflates in the app's theme, with the app's and stand-ins' views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The wrapper puts R.style.AppTheme over the activity, so theme attributes that the
        // layouts reference can resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(host, R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String file : new File("src/main/res/layout").list()) {
            // A layout file with no matching field throws NoSuchFieldException, which is not
            // caught and ends the test at once rather than being listed.
            Field f = R.layout.class.getField(file.replace(".xml", ""));
            try {
                // A throwaway FrameLayout parent with attachToRoot false lets root layout
                // parameters resolve without attaching the view anywhere.
                inflater.inflate(f.getInt(null), new FrameLayout(host), false);
                count++;
            } catch (RuntimeException e) {
                failed.add(file + ": " + e);
            }
        }
        // Comparing with an empty list makes one failure message name every failed file and its
        // exception.
        assertEquals(new ArrayList<String>(), failed);
        System.out.println("layouts inflated: " + count);
    }
}
