/*
 * Walks the app from the launcher intent: the splash, the first-run choice with the man option,
 * then each of the five main tabs. At each step it asserts the activity or tab index reached. show
 * waits, saves a picture under a numbered name and prints the screen's texts, and n counts these
 * calls.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.content.Intent;

import com.android.zhhr.R;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.SelectSexActivity;
import com.android.zhhr.ui.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The program's start (README: mvn -B test -Dtest=AppStart): the launcher activity against the
 * stand-in server, then the app's own flow (splash, first-run choice, the main tabs), printing each
 * screen reached and drawing it to target/start/.
 */
public class AppStart extends Stand {
    /**
     * Counts the calls to show; it numbers their picture names and is printed as the total at the
     * end.
     */
    private int n;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.baseUrl());
        Activity a = show(open(launcher()), "");
        assertEquals(WelcomeActivity.class, a.getClass());
        a = show(open(next()), "");
        assertEquals(SelectSexActivity.class, a.getClass());
        System.out.println("  tap: man, enter");
        tap(a, R.id.iv_man);
        tap(a, R.id.tv_enter);
        // The choice must start a further screen; a null intent fails with the given message
        // instead of a NullPointerException in open.
        Intent main = next();
        assertNotNull("no screen after the first-run choice", main);
        a = open(main);
        assertEquals(MainActivity.class, a.getClass());
        int[] tabs = {R.id.btn_home, R.id.btn_msg, R.id.btn_bookshelf, R.id.btn_mine, R.id.btn_guangchang};
        String[] names = {"home", "msg", "bookshelf", "mine", "guangchang"};
        // The three arrays run in parallel: tab k has view id tabs[k], label names[k] and expected
        // MainActivity index index[k].
        int[] index = {MainActivity.TAB_HOME, MainActivity.TAB_MSG, MainActivity.TAB_BOOKSHELF, MainActivity.TAB_MINE, MainActivity.TAB_GUANGCHANG};
        for (int k = 0; k < tabs.length; k++) {
            tap(a, tabs[k]);
            show(a, "-" + names[k]);
            assertEquals(index[k], ((MainActivity) a).getCurrentIndex());
        }
        System.out.println("done: " + n + " screens in target/start/");
    }

    private Activity show(Activity a, String tab) throws Exception {
        pump(1500, () -> false);
        // %02d pads the counter to two digits. For example, the first call gives
        // 01-WelcomeActivity, and the msg tab, the fourth call, gives 04-MainActivity-msg. Seven
        // calls in all make the final count 7.
        String name = String.format("%02d-%s%s", ++n, a.getClass().getSimpleName(), tab);
        png(a, name);
        System.out.println(name + ": " + a.getClass().getName() + " " + texts(a.getWindow().getDecorView()));
        return a;
    }
}
