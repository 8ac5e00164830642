/*
 * Stand-in for de.umass.lastfm.Geo of lastfm-java 0.1.2, which has no paged
 * geo charts. It holds only the two calls this app makes and hands the request
 * and the parsing on to the served package's Caller and ResponseBuilder.
 */
package de.umass.lastfm;

import java.util.Collection;

public class Geo {
    private Geo() {
    }

    /** geo.getTopArtists: the most popular artists of a country, by page. */
    public static Collection<Artist> getTopArtists(String country, int page, String apiKey) {
        return ResponseBuilder.buildCollection(call("geo.getTopArtists", country, page, apiKey), Artist.class);
    }

    /** geo.getTopTracks: the most popular tracks of a country, by page. */
    public static Collection<Track> getTopTracks(String country, int page, String apiKey) {
        return ResponseBuilder.buildCollection(call("geo.getTopTracks", country, page, apiKey), Track.class);
    }

    private static Result call(String method, String country, int page, String apiKey) {
        return Caller.getInstance().call(method, apiKey, "country", country, "page", String.valueOf(page));
    }
}
