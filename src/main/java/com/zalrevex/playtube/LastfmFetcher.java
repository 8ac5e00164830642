/*
 * Each method maps one Last.fm API method name to a new LastFmFetchTask that carries a page
 * number, the callback and any string arguments, and starts it at once. Results therefore reach
 * the callback later, not on return. Only the geo charts take a page; every other call passes 0.
 */
package com.zalrevex.playtube;

import java.util.Locale;

/**
 * Starts the Last.fm requests of every page; each result goes to the page's callback.
 */
class LastfmFetcher {
    /** The user's country, by its English name as Last.fm's geo charts take it. */
    static String country = "";

    static void loadCountry() {
        // The English display name is used whatever the device language, so a German locale gives
        // "Germany". country stays empty until this runs.
        country = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
    }

    private static void fetch(String type, int page, FetchCallback callback, String... args) {
        // Each call builds a new task, so repeated or concurrent requests never share one.
        new LastFmFetchTask(type, page, callback, args).execute();
    }

    /** Top artists, by page. */
    static void fetchTopArtists(int page, FetchCallback callback) {
        fetch("geo.getTopArtists", page, callback);
    }

    /** Top tracks, by page. */
    static void fetchTopTracks(int page, FetchCallback callback) {
        fetch("geo.getTopTracks", page, callback);
    }

    static void fetchTopTags(FetchCallback callback) {
        fetch("tag.getTopTags", 0, callback);
    }

    static void searchArtists(String query, FetchCallback callback) {
        fetch("artist.search", 0, callback, query);
    }

    static void searchAlbums(String query, FetchCallback callback) {
        fetch("album.search", 0, callback, query);
    }

    static void searchTracks(String query, FetchCallback callback) {
        fetch("track.search", 0, callback, query);
    }

    static void fetchTagTopArtists(String tag, FetchCallback callback) {
        fetch("tag.getTopArtists", 0, callback, tag);
    }

    static void fetchTagTopTracks(String tag, FetchCallback callback) {
        fetch("tag.getTopTracks", 0, callback, tag);
    }

    static void fetchTagTopAlbums(String tag, FetchCallback callback) {
        fetch("tag.getTopAlbums", 0, callback, tag);
    }

    static void fetchArtistTopAlbums(String artist, FetchCallback callback) {
        fetch("artist.getTopAlbums", 0, callback, artist);
    }

    static void fetchArtistTopTracks(String artist, FetchCallback callback) {
        fetch("artist.getTopTracks", 0, callback, artist);
    }

    static void fetchSimilarArtists(String artist, FetchCallback callback) {
        fetch("artist.getSimilar", 0, callback, artist);
    }

    /** An album's info with its tracks. */
    static void fetchAlbumInfo(String artist, String album, FetchCallback callback) {
        // This is the only call with two arguments, artist then album; every other call passes at
        // most one.
        fetch("album.getInfo", 0, callback, artist, album);
    }
}
