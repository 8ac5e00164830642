/*
 * Keeps artist, album and track collections in static fields shared across the process. Each
 * getter returns whatever its setter last stored, or null if that setter was never called.
 */
package com.zalrevex.playtube;

import de.umass.lastfm.Album;
import de.umass.lastfm.Artist;
import de.umass.lastfm.Track;

import java.util.Collection;

public abstract class LastFmCache {
    private static Collection<Artist> artists;
    private static Collection<Album> albums;
    private static Collection<Track> tracks;

    public static Collection<Artist> getArtists() {
        return artists;
    }

    public static void setArtists(Collection<Artist> artists) {
        LastFmCache.artists = artists;
    }

    public static Collection<Album> getAlbums() {
        return albums;
    }

    public static void setAlbums(Collection<Album> albums) {
        LastFmCache.albums = albums;
    }

    public static Collection<Track> getTracks() {
        return tracks;
    }

    public static void setTracks(Collection<Track> tracks) {
        LastFmCache.tracks = tracks;
    }
}
