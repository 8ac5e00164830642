package com.zalrevex.playtube;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenVideoClickListener implements View.OnClickListener {
    final SearchResultCallback holder;

    OpenVideoClickListener(SearchResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.context.startActivity(new Intent(
                StringCipher.decryptString(""),
                Uri.parse(StringCipher.decryptString("") + holder.activity.videoIds.get(0))));
    }
}
