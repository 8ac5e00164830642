/*
 * A named, ordered list of de.umass.lastfm Track objects that the playlist screens read and edit
 * in place; getTracks returns the live list, so changes made through it change the playlist.
 */
package com.zalrevex.playtube;

import de.umass.lastfm.Track;

import java.util.ArrayList;

public class Playlist {
    private ArrayList<Track> tracks = new ArrayList<>();
    private String name = "";

    Playlist() {}

    Playlist(String name) {
        this.name = name;
    }

    public int getTrackCount() {
        return tracks.size();
    }

    public Track getTrack(int index) {
        return tracks.get(index);
    }

    public void removeTrack(int position) {
        tracks.remove(position);
    }

    public void addTrack(Track track) {
        tracks.add(track);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // An empty name is ignored and the playlist keeps its previous name; a null name throws
        // NullPointerException.
        if (!name.isEmpty()) {
            this.name = name;
        }
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }
}
