/*
 * Opens the first video id from the latest search result in another app, by starting an Intent
 * whose action and URI prefix come from StringCipher.
 */
package com.zalrevex.playtube;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenVideoClickListener implements View.OnClickListener {
    final SearchResultCallback callback;

    OpenVideoClickListener(SearchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.controller.context.startActivity(new Intent(
                StringCipher.decryptString(""),
                Uri.parse(StringCipher.decryptString("") + callback.controller.videoIds.get(0))));
    }
}
