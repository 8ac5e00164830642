/*
 * Stand-in for the YouTube Android Player API's initialization result (see
 * YouTubePlayer): the app only receives it, and the stand-in player always starts.
 */
package com.google.android.youtube.player;

/**
 * No constants here, unlike the real enum.
 */
public enum YouTubeInitializationResult {
}
