/*
 * On click, starts an activity from an intent whose action and URI prefix come from
 * StringDecryptor, with the first of the controller's video ids appended to the URI.
 */
package com.zalrevex.playtube;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class InitOpenUrlClickListener implements View.OnClickListener {

    final InitListener initListener;

    InitOpenUrlClickListener(InitListener initListener) {
        this.initListener = initListener;
    }

    @Override
    public void onClick(View v) {
        // videoIds must hold at least one id, because get(0) on an empty list throws.
        initListener.controller.context.startActivity(new Intent(StringDecryptor.decrypt(""),
                        Uri.parse(StringDecryptor.decrypt("") +
                                initListener.controller.videoIds.get(0))));
    }
}
