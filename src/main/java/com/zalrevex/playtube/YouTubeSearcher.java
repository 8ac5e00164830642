/*
 * Wraps a YouTube Data API client. initClient builds the shared static client, searchVideos runs a
 * blocking search for at most five results, and searchAsync hands the query to a SearchTask.
 * initClient must run first; otherwise searchVideos uses a null client, and the Throwable catch
 * turns that into a printed stack trace and a null result.
 */
package com.zalrevex.playtube;

import android.content.Context;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import java.io.IOException;
import java.util.List;

public class YouTubeSearcher {
    private static YouTube youTubeClient;
    /**
     * Decrypted once, when the class is loaded.
     */
    private static final String decodedLabel = StringDecryptor.decrypt("");

    public static void initClient(Context context) {
        // The client gets no per-request setup; the API key is set on each search request instead.
        youTubeClient = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new EmptyRequestInitializer())
                .setApplicationName(StringDecryptor.decrypt(""))
                .build();
    }

    public static void searchAsync(String query, ResultCallback callback) {
        new SearchTask(query, callback).execute();
    }

    static List<SearchResult> searchVideos(String query) {
        try {
            // The part, key, type and fields values all come from StringDecryptor, and the result
            // count is capped at 5.
            YouTube.Search.List searchRequest = youTubeClient.search().list(StringDecryptor.decrypt("")).setKey(StringDecryptor.decrypt("")).setQ(query).setType(StringDecryptor.decrypt("")).setFields(StringDecryptor.decrypt("")).setMaxResults(5L);
            SearchListResponse response = searchRequest.execute();
            return response.getItems();
        } catch (GoogleJsonResponseException e) {
        } catch (IOException e) {
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Null stands for any failure; API error responses and I/O errors return it without
        // logging, while other throwables print a stack trace first.
        return null;
    }
}
