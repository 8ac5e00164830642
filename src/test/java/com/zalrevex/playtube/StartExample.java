/*
 * Runs the whole launch with setup() and carries on after a throw, reading whatever state the
 * activity reached, so the output shows how far the launch got; nothing is asserted.
 */
package com.zalrevex.playtube;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command's example, left out of the test command: starts MainActivity
 * as the launcher does and prints what the window shows, or the throw that stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class);
        try {
            // setup() runs create, start, postCreate, resume and visible in that order; catching
            // Throwable also catches errors, not only exceptions.
            launch.setup();
        } catch (Throwable stop) {
            System.out.println("The start stopped on:");
            stop.printStackTrace(System.out);
        }
        MainActivity activity = launch.get();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        SlidingTabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        for (int i = 0; i < tabs.tabStrip.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) tabs.tabStrip.getChildAt(i)).getText());
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                TextView message = dialog.findViewById(android.R.id.message);
                // android.R.id.message is an AlertDialog's message text; for any other dialog, or
                // when that view is absent, the fragment itself is printed.
                System.out.println("Dialog open: " + (dialog instanceof AlertDialog && message != null ? message.getText() : fragment));
            }
        }
    }
}
