/*
 * Background task that runs one Last.fm query, chosen by the type string, and hands the result
 * back on the main thread. doInBackground delegates to fetch, which compares type against a chain
 * of StringCipher-decrypted strings. It then calls the matching de.umass.lastfm method with args
 * and another decrypted string. onPostExecute passes the result and the requested page to the
 * callback. The two country-based branches share LastfmFetcher.country and load it on first use. A
 * CallException, or a type that matches no branch, gives the callback null.
 */
package com.zalrevex.playtube;

import android.os.AsyncTask;

import de.umass.lastfm.Album;
import de.umass.lastfm.Artist;
import de.umass.lastfm.CallException;
import de.umass.lastfm.Chart;
import de.umass.lastfm.Geo;
import de.umass.lastfm.Tag;
import de.umass.lastfm.Track;

import java.util.Collection;

class LastFmFetchTask extends AsyncTask<Void, Void, Object> {
    private String type;
    /**
     * Page number used by the artist and track chart queries and passed back unchanged to the
     * callback.
     */
    private int page;
    private FetchCallback callback;
    /**
     * Query arguments. Single-argument branches read args[0] and the last branch reads args[0] and
     * args[1], so callers must supply as many as the chosen type reads.
     */
    private String[] args;

    LastFmFetchTask(String type, int page, FetchCallback callback, String... args) {
        this.type = type;
        this.page = page;
        this.args = args;
        this.callback = callback;
    }

    protected Object fetch(Void... v) {
        try {
            Object o = null;
            if (type.equals(StringCipher.decryptString(""))) {
                Collection<Artist> artists = null;

                // The country is loaded lazily. If it is still empty after loading, the query
                // below uses a decrypted constant in place of the country.
                if (LastfmFetcher.country.isEmpty()) {
                    LastfmFetcher.loadCountry();
                }
                if (!LastfmFetcher.country.isEmpty()) {
                    artists = Geo.getTopArtists(LastfmFetcher.country, page, StringCipher.decryptString(""));
                    o = artists;
                } else {
                    artists = Geo.getTopArtists(StringCipher.decryptString(""), page, StringCipher.decryptString(""));
                    o = artists;
                }
                // Fall back to the global chart when the country list is empty
                if (o == null || artists.size() == 0) {
                    o = Chart.getTopArtists(page, StringCipher.decryptString("")).getPageResults();
                }
            } else if (type.equals(StringCipher.decryptString(""))) {
                Collection<Track> tracks = null;

                if (LastfmFetcher.country.isEmpty()) {
                    LastfmFetcher.loadCountry();
                }
                if (!LastfmFetcher.country.isEmpty()) {
                    tracks = Geo.getTopTracks(LastfmFetcher.country, page, StringCipher.decryptString(""));
                    o = tracks;
                } else {
                    tracks = Geo.getTopTracks(StringCipher.decryptString(""), page, StringCipher.decryptString(""));
                    o = tracks;
                }
                // Same fallback as for artists: an empty country result is replaced by the global
                // chart page for the same page number.
                if (o == null || tracks.size() == 0) {
                    o = Chart.getTopTracks(page, StringCipher.decryptString("")).getPageResults();
                }
            } else if (type.equals(StringCipher.decryptString(""))) {
                // This branch ignores both page and args.
                o = Tag.getTopTags(StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Artist.search(args[0],StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Album.search(args[0],StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Track.search(args[0],StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Artist.getTopTracks(args[0],StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Artist.getSimilar(args[0],StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Artist.getTopAlbums(args[0],StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Tag.getTopTracks(args[0], StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Tag.getTopArtists(args[0],StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Tag.getTopAlbums(args[0],StringCipher.decryptString(""));
            } else if (type.equals(StringCipher.decryptString(""))) {
                o = Album.getInfo(args[0],args[1],StringCipher.decryptString(""));
            }

            return o;
        } catch (CallException e) {
            // The error is only logged, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return fetch(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // AsyncTask runs this on the main thread, so the callback can update views; the result
        // passed here may be null.
        callback.onResult(result, page);
    }
}
