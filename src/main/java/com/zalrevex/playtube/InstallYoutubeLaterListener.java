/*
 * Negative-button handler for the missing-YouTube dialog; it takes no action, so choosing later
 * simply closes the dialog.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class InstallYoutubeLaterListener implements DialogInterface.OnClickListener {
    final YoutubeMissingDialog dialog;

    InstallYoutubeLaterListener(YoutubeMissingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
