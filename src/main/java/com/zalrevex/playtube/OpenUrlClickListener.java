/*
 * Click handler for the logo that starts an activity with an Intent. The Intent's action and URI
 * prefix come from StringCipher, and the first entry of videoIds is appended to the URI.
 * PlayerStateListener.onError installs it after switching to a fallback video.
 */
package com.zalrevex.playtube;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {

    final PlayerStateListener stateListener;

    OpenUrlClickListener(PlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onClick(View v) {
        stateListener.playbackController.context.startActivity(new Intent(StringCipher.decryptString(""),
                        Uri.parse(StringCipher.decryptString("") +
                                stateListener.playbackController.videoIds.get(0))));
    }
}
