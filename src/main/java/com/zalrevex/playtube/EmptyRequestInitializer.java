/*
 * Passed to the YouTube client builder as an initializer that changes nothing on each request.
 */
package com.zalrevex.playtube;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

class EmptyRequestInitializer implements HttpRequestInitializer {
    EmptyRequestInitializer() {
    }

    @Override
    public void initialize(HttpRequest request) {
    }
}
