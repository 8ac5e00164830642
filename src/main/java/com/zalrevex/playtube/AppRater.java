/*
 * Counts app launches in private shared preferences and asks the user to rate the app once at
 * least three launches have happened and a day has passed since the first one. A prologue dialog
 * is shown whenever no first-launch time is stored. The preferences file name and every key come
 * from StringDecryptor.decrypt. The editor opened here is also handed to the rating dialog's
 * positive-button listener.
 */
package com.zalrevex.playtube;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public class AppRater {

    public static void showRateDialogIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE);
        long firstLaunchDate = prefs.getLong(StringDecryptor.decrypt(""), 0);
        if (firstLaunchDate == 0) {
            // The cast requires the context to be a MainActivity, and any other context throws
            // ClassCastException; requireNonNull only turns a null context into a
            // NullPointerException.
            PrologueDialog dialog = new PrologueDialog(Objects.requireNonNull((MainActivity) context));
            dialog.show(((MainActivity) context).getSupportFragmentManager(), null);
        }
        // Once this flag is stored as true, nothing below runs, so the count stops growing and the
        // rating dialog never appears again.
        boolean dontShowAgain = prefs.getBoolean(StringDecryptor.decrypt(""), false);

        if (!dontShowAgain) {
            SharedPreferences.Editor editor = prefs.edit();

            // The incremented count is only staged in the editor and reaches storage at the commit
            // below; for example, a stored 2 becomes 3, which passes the launch threshold.
            long launchCount = prefs.getLong(StringDecryptor.decrypt(""), 0) + 1;
            editor.putLong(StringDecryptor.decrypt(""), launchCount);

            // Get date of first launch
            Long dateFirstLaunch = prefs.getLong(StringDecryptor.decrypt(""), 0);
            // A stored zero means no first launch was recorded yet, so the current time is staged;
            // on that same pass the one-day check cannot succeed.
            if (dateFirstLaunch == 0) {
                dateFirstLaunch = System.currentTimeMillis();
                editor.putLong(StringDecryptor.decrypt(""), dateFirstLaunch);
            }

            // Ask only after at least 3 launches and one day since the first launch
            if (launchCount >= 3) {
                // 1000 * 60 * 60 * 24 is 86,400,000 ms, which fits in an int before being added to
                // the long timestamp.
                if (System.currentTimeMillis() >= dateFirstLaunch +
                        (1000 * 60 * 60 * 24)) {
                    showRateDialog(context, editor);
                }
            }

            // The commit runs after the dialog is shown, so the new count and first-launch time
            // are saved whether or not the dialog appeared.
            editor.commit();
        }
    }

    public static void showRateDialog(Context context, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.rate_dialog_yes,
                        new RateAppListener(context, editor))
                .setNegativeButton(R.string.rate_dialog_no,
                        new NoOpClickListener())
                .show();
    }
}
