/*
 * Resizes the video and fades the queue and controls as the sliding player panel moves, using the
 * sizes PlaybackController.attach measured. While dragging, the video view stays at collapsed size
 * and its container grows in step with the offset. On expand the video view takes the expanded
 * width; on collapse it shrinks back and the queue is hidden. The banner ad is hidden on collapse
 * and shown, if ads are enabled, once the panel is hidden.
 */
package com.zalrevex.playtube;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.youtube.player.YouTubePlayer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelListener implements SlidingUpPanelLayout.PanelSlideListener {

    final PlaybackController playbackController;
    /**
     * These layout params are fetched once and changed in place, and each change only takes effect
     * when setLayoutParams is called again.
     */
    FrameLayout.LayoutParams videoLayoutParams;
    RelativeLayout.LayoutParams containerLayoutParams;

    PanelListener(PlaybackController playbackController) {
        this.playbackController = playbackController;
        this.videoLayoutParams = (FrameLayout.LayoutParams) playbackController.videoView.getLayoutParams();
        this.containerLayoutParams = (RelativeLayout.LayoutParams) playbackController
                .videoContainer.getLayoutParams();
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Keeps the video view at collapsed size for the whole drag so only the container changes
        // size. The check skips a new layout pass when it is already at that size.
        if (videoLayoutParams.width != playbackController.collapsedWidth) {
            videoLayoutParams.width = playbackController.collapsedWidth;
            videoLayoutParams.height = (int) (playbackController.collapsedWidth * playbackController.aspectRatio);
            playbackController.videoView.setLayoutParams(videoLayoutParams);
        }
        // The margin shrinks as the panel opens. With a 16 px margin and offset 0.25 it becomes
        // (int)(16 * 0.75) = 12, and it reaches 0 at full expansion.
        containerLayoutParams.rightMargin = (int) (playbackController.videoRightMargin
                * (1 - slideOffset));
        // Width is a linear blend: collapsed 300, expanded 1080 and offset 0.5 give 300 + 780 *
        // 0.5 = 690. Height then follows the aspect ratio.
        containerLayoutParams.width = (int) (playbackController.collapsedWidth + (playbackController.expandedWidth
                - playbackController.collapsedWidth) * slideOffset);
        containerLayoutParams.height = (int) (containerLayoutParams.width *
                playbackController.aspectRatio);
        playbackController.videoContainer.setLayoutParams(containerLayoutParams);
        // Change queue visibility
        playbackController.queueView.setAlpha(slideOffset);
        playbackController.playerContainer.setAlpha(slideOffset);
        // onPanelCollapsed sets the queue to GONE, so it is made visible again as soon as a drag
        // starts, with an alpha near 0.
        if (playbackController.queueView.getVisibility() == View.GONE) {
            playbackController.queueView.setVisibility(View.VISIBLE);
        }

        // Setting the player style can throw IllegalStateException; the exception is ignored so
        // the slide carries on.
        try {
            if (playbackController.player != null) {
                playbackController.player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            }
        } catch (IllegalStateException ex) {
        }
    }

    @Override
    public void onPanelCollapsed(View panel) {
        ((MainActivity)playbackController.context).hideAdView();
        // Change video size
        videoLayoutParams.width = playbackController.collapsedWidth;
        videoLayoutParams.height = (int) (playbackController.collapsedWidth * playbackController.aspectRatio);
        playbackController.videoView.setLayoutParams(videoLayoutParams);

        playbackController.queueView.setVisibility(View.GONE);
        if (playbackController.player != null) {
            playbackController.player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        }
    }

    @Override
    public void onPanelExpanded(View panel) {
        // Change video size
        videoLayoutParams.width = playbackController.expandedWidth;
        videoLayoutParams.height = (int) (playbackController.expandedWidth * playbackController.aspectRatio);
        playbackController.videoView.setLayoutParams(videoLayoutParams);

        try {
            // Expanded is the only panel state that sets MINIMAL; slides and collapse set
            // CHROMELESS.
            if (playbackController.player != null) {
                playbackController.player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
            }
        } catch (IllegalStateException ex) {
        }
    }

    @Override
    public void onPanelAnchored(View panel) {

    }

    @Override
    public void onPanelHidden(View panel) {
        if (((MainActivity)playbackController.context).isAdsEnabled())
            ((MainActivity)playbackController.context).showAdView();
    }
}
