/*
 * Gson type token that captures the generic type ArrayList of Playlist so it is available at
 * runtime.
 */
package com.zalrevex.playtube;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PlaylistTypeToken extends TypeToken<ArrayList<Playlist>>{
    final MainActivity activity;

    PlaylistTypeToken(MainActivity activity){
        this.activity = activity;
    }
}
