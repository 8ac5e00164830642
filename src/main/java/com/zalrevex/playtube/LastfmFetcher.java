package com.zalrevex.playtube;

import java.util.Locale;

/**
 * Starts the Last.fm requests of every page; each result goes to the page's callback.
 */
class LastfmFetcher {
    /** The user's country, by its English name as Last.fm's geo charts take it. */
    static String responseValueOne = "";

    static void fetchResponseValues() {
        responseValueOne = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
    }

    private static void fetch(String type, int limit, FetchCallback callback, String... args) {
        new LastFmFetchTask(type, limit, callback, args).execute();
    }

    /** Top artists, by page. */
    static void fetchByIndex(int page, FetchCallback callback) {
        fetch("geo.getTopArtists", page, callback);
    }

    /** Top tracks, by page. */
    static void fetchByIdAlt(int page, FetchCallback callback) {
        fetch("geo.getTopTracks", page, callback);
    }

    /** Top tags. */
    static void fetchDefault(FetchCallback callback) {
        fetch("tag.getTopTags", 0, callback);
    }

    static void fetchByName(String query, FetchCallback callback) {
        fetch("artist.search", 0, callback, query);
    }

    static void fetchByTag(String query, FetchCallback callback) {
        fetch("album.search", 0, callback, query);
    }

    static void fetchByArtist(String query, FetchCallback callback) {
        fetch("track.search", 0, callback, query);
    }

    /** A tag's top artists. */
    static void fetchByUser(String tag, FetchCallback callback) {
        fetch("tag.getTopArtists", 0, callback, tag);
    }

    /** A tag's top tracks. */
    static void fetchByCountry(String tag, FetchCallback callback) {
        fetch("tag.getTopTracks", 0, callback, tag);
    }

    /** A tag's top albums. */
    static void fetchByEvent(String tag, FetchCallback callback) {
        fetch("tag.getTopAlbums", 0, callback, tag);
    }

    /** An artist's top albums. */
    static void fetchByGenre(String artist, FetchCallback callback) {
        fetch("artist.getTopAlbums", 0, callback, artist);
    }

    /** An artist's top tracks. */
    static void fetchByAlbum(String artist, FetchCallback callback) {
        fetch("artist.getTopTracks", 0, callback, artist);
    }

    /** An artist's similar artists. */
    static void fetchByTrack(String artist, FetchCallback callback) {
        fetch("artist.getSimilar", 0, callback, artist);
    }

    /** An album's info with its tracks. */
    static void fetchByNamePair(String artist, String album, FetchCallback callback) {
        fetch("album.getInfo", 0, callback, artist, album);
    }
}
