/*
 * Positive-button handler for the missing-YouTube dialog. It starts an activity through the
 * fragment, using an intent whose action and data URI both come from StringDecryptor.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallYoutubeListener implements DialogInterface.OnClickListener {
    final YoutubeMissingDialog dialog;

    InstallYoutubeListener(YoutubeMissingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(Uri.parse(StringDecryptor.decrypt("")));
        // Starting it through the fragment requires the fragment to still be attached to an
        // activity.
        dialog.startActivity(intent);
    }
}
