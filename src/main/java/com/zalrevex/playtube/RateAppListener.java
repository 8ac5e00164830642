/*
 * Dialog button handler that starts an activity from an intent built from decoded action and URI
 * strings. When an editor was supplied, it then stores a true flag in shared preferences.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final SharedPreferences.Editor editor;

    RateAppListener(Context context, SharedPreferences.Editor editor) {
        this.context = context;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(StringDecryptor.decrypt("")));
        context.startActivity(intent);
        if (editor != null) {
            editor.putBoolean(StringDecryptor.decrypt(""), true);
            // commit writes to storage synchronously on the calling thread; a null editor skips
            // the flag altogether.
            editor.commit();
        }
    }
}
