/*
 * Handles the state of each video from the YouTube player. On load it sets the seek bar to the
 * video's length in seconds and may show an interstitial. When a video ends it advances the queue
 * or hides the panel, and on certain errors it falls back to the next candidate video id. The
 * AdCloseListener created here restarts playback once the interstitial closes.
 */
package com.zalrevex.playtube;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {

    final PlaybackController playbackController;

    PlayerStateListener(PlaybackController playbackController) {
        this.playbackController = playbackController;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {
        playbackController.seekBar.setProgress(0);
        // Seek bar units are seconds: a 215000 ms video gives a max of 215, matching
        // ProgressUpdater and SeekListener.
        playbackController.seekBar.setMax(playbackController.player.getDurationMillis() / 1000);

        // Show an interstitial ad once the load count reaches 5 and one is ready
        playbackController.loadCount++;
        // The count keeps rising past 5 while no interstitial is loaded, so one shows at the first
        // load after an ad is ready.
        if (playbackController.loadCount >= 5 && ((MainActivity)playbackController.context).isInterstitialLoaded()) {
            playbackController.loadCount = 0;
            ((MainActivity)playbackController.context).setInterstitialListener(new AdCloseListener(this));
            ((MainActivity)playbackController.context).showInterstitial();
        }
    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {
        playbackController.playButton.setBackgroundResource(R.drawable.pause_button);
        playbackController.isPlaying = true;
    }

    @Override
    public void onVideoEnded() {
        playbackController.playButton.setBackgroundResource(R.drawable.play_button);
        playbackController.isPlaying = false;
        // Advances only when a next entry exists. With 3 tracks and currentIndex 1, 3 > 2 so track
        // 2 loads; at index 2 the panel is hidden instead.
        if (playbackController.tracks.size() > playbackController.currentIndex + 1) {
            playbackController.currentIndex++;
            playbackController.loadTrack(playbackController.tracks.get(playbackController.currentIndex));
            playbackController.queueAdapter.clear();
            playbackController.queueAdapter.addTracks(playbackController.tracks);
            playbackController.queueAdapter.setPlayingIndex(playbackController.currentIndex);
            playbackController.queueAdapter.notifyDataSetChanged();
        } else {
            playbackController.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        playbackController.loadingBar.setVisibility(View.GONE);
        System.out.println(errorReason);
        // Falls back only for these two reasons and only while another id remains, so the last id
        // is never removed.
        if ((errorReason == YouTubePlayer.ErrorReason.NOT_PLAYABLE ||
                errorReason == YouTubePlayer.ErrorReason.USER_DECLINED_RESTRICTED_CONTENT) &&
                playbackController.videoIds.size() > 1) {
            playbackController.videoIds.remove(0);
            playbackController.player.loadVideo(playbackController.videoIds.get(0));
            playbackController.logoView.setOnClickListener(new OpenUrlClickListener(this));
        }
    }
}
