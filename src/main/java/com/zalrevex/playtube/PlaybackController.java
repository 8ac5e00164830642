/*
 * Singleton that owns the YouTube player, the sliding player panel and the track queue for the
 * activity passed to attach. attach must run before the queue and panel methods, because they use
 * the views and lists it creates. It looks up the views, initializes the player fragment, wires
 * the button, seek and panel listeners, and measures the collapsed and expanded video sizes. Queue
 * methods edit tracks and currentIndex and then rebuild queueAdapter from tracks. They call
 * loadTrack when the playing track changes, and loadTrack starts an asynchronous YouTube search
 * whose results arrive through SearchResultCallback. The listener and runnable classes read and
 * write the package-private fields directly.
 */
package com.zalrevex.playtube;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.umass.lastfm.Track;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

/**
 * Controller for playback of videos
 */
public class PlaybackController {

    private static final String apiKey = StringDecryptor.decrypt("");

    private static PlaybackController instance;

    /**
     * Creates the instance on the first call. It then keeps the context and views from the last
     * attach until attach runs again.
     */
    public static PlaybackController getInstance() {
        if (instance == null) {
            instance = new PlaybackController();
        }

        return instance;
    }

    Context context;
    /**
     * Candidate video ids for the current track. Index 0 is the one loaded, and onError removes it
     * to fall back to the next.
     */
    ArrayList<String> videoIds;
    /**
     * The playback queue; currentIndex is the position of the playing track in this list.
     */
    ArrayList<Track> tracks;
    int currentIndex;
    LinearLayout playerContainer;
    FrameLayout videoContainer;
    boolean fullscreen;
    YouTubePlayer player;
    SmoothProgressBar loadingBar;
    SlidingUpPanelLayout panelLayout;
    ImageView logoView;
    View videoView;
    RecyclerView queueView;
    /**
     * Set when a video starts playing and cleared when it ends; resumePlayback only restarts when
     * it is true.
     */
    boolean isPlaying;
    PlayerQueueAdapter queueAdapter;
    /**
     * Counts video loads since the last interstitial. PlayerStateListener resets it to 0 after
     * showing one once the count reaches 5 or more.
     */
    int loadCount;

    private RecyclerView.LayoutManager layoutManager;
    private SlidingUpPanelLayout.PanelSlideListener panelListener;
    private ImageButton fullscreenButton;
    ImageButton playButton;
    private ImageButton forwardButton;
    private ImageButton backwardButton;
    SeekBar seekBar;
    /**
     * Reposts itself every 500 ms. onPlaying posts it to the seek bar and onPaused removes it.
     */
    Runnable progressUpdater;
    private YouTubePlayerFragment playerFragment;
    /**
     * These sizes are measured once in attach, and PanelListener blends between the collapsed and
     * expanded values.
     */
    int videoRightMargin;
    int collapsedWidth;
    int expandedWidth;
    /**
     * Height divided by width of the video view, so any height is computed as width * aspectRatio.
     */
    double aspectRatio;

    /**
     * Created together with the controller and attached to each new player in
     * InitListener.onInitializationSuccess.
     */
    YouTubePlayer.PlayerStateChangeListener stateListener = new PlayerStateListener(this);

    YouTubePlayer.PlaybackEventListener eventListener = new PlaybackEventHandler(this);

    /**
     * Private, so getInstance is the only way to get a controller.
     */
    private PlaybackController() {
    }

    /**
     * Show the player and search YouTube for the given track
     */
    final void loadTrack(final Track track) {
        // Does nothing until a player exists, so tracks requested before initialization are not
        // searched.
        if (player != null) {
            loadingBar.setVisibility(View.VISIBLE);
            // A hidden panel is raised to collapsed so the mini player shows while the search
            // runs.
            if (panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }

            // The query is the artist and track name joined by a separator from StringCipher.
            YouTubeSearcher.searchAsync(track.getArtist() + StringCipher.decryptString("") +
                            track.getName(),
                    new SearchResultCallback(this));
        }
    }

    /**
     * Initializes the fragment again with an InitListener. RetryPlayRunnable uses it when play()
     * on the current player throws.
     */
    final void initPlayer() {
        playerFragment.initialize(StringDecryptor.decrypt(""),
                new InitListener(this));
    }

    /**
     * Link this controller with an activity
     * @param context the activity's context.
     */
    public void attach(Context context) {
        // The lists are replaced on every attach, so the queue does not carry over to a new
        // activity.
        this.context = context;
        tracks = new ArrayList<>();
        videoIds = new ArrayList<>();
        panelLayout = (SlidingUpPanelLayout)((Activity) context).findViewById(R.id.sliding_layout);
        // Only the player fragment area can be dragged to move the panel.
        panelLayout.setDragView(R.id.youtube_fragment);
        playerContainer = (LinearLayout)((Activity) context).findViewById(R.id.player_container);
        queueView = (RecyclerView)((Activity) context).findViewById(R.id.songs_queue);
        loadingBar = (SmoothProgressBar)((Activity) context).findViewById(R.id.video_loading_progress);
        videoContainer = (FrameLayout)((Activity) context).findViewById(R.id.youtube_view_container);
        playerFragment = (YouTubePlayerFragment)((Activity) context).getFragmentManager().findFragmentById(R.id.youtube_fragment);

        // The first initialization uses YouTubeInitListener, while later ones from initPlayer use
        // InitListener.
        playerFragment.initialize(StringDecryptor.decrypt(""),
                new YouTubeInitListener(this));

        fullscreenButton = (ImageButton)((Activity)context).findViewById(R.id.fullscreen_button);
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));

        playButton = (ImageButton)((Activity)context).findViewById(R.id.play_button);
        playButton.setOnClickListener(new PlayPauseClickListener(this));

        forwardButton = (ImageButton)((Activity)context).findViewById(R.id.forward_button);
        forwardButton.setOnClickListener(new NextTrackClickListener(this));

        backwardButton = (ImageButton)((Activity)context).findViewById(R.id.backward_button);
        backwardButton.setOnClickListener(new PreviousClickListener(this));

        logoView = (ImageView)((Activity)context).findViewById(R.id.youtube_logo);

        seekBar = (SeekBar)((Activity)context).findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekListener(this));

        progressUpdater = new ProgressUpdater(this);
        videoView = playerFragment.getView();

        // The queue and controls start fully transparent, and PanelListener raises their alpha
        // with the slide offset.
        queueView.setAlpha(0);
        playerContainer.setAlpha(0);

        layoutManager = new LinearLayoutManager(context);
        queueAdapter = new PlayerQueueAdapter(context);
        queueView.setLayoutManager(layoutManager);
        queueView.setAdapter(queueAdapter);

        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        // These are read from the views' layout params. They must be explicit pixel sizes, because
        // MATCH_PARENT or WRAP_CONTENT are negative constants and would break the blend.
        videoRightMargin = ((RelativeLayout.LayoutParams)videoContainer.getLayoutParams()).rightMargin;
        collapsedWidth = videoView.getLayoutParams().width;
        // The expanded width is the shorter screen side, so a 1080 x 1920 screen gives 1080 in
        // either orientation.
        expandedWidth = Math.min(screenSize.x, screenSize.y);
        // Casting to double before dividing matters: a 320 x 180 view gives 0.5625 instead of
        // integer 0.
        aspectRatio = (double)videoView.getLayoutParams().height / videoView.getLayoutParams().width;
        // Must come after videoView is assigned, because the PanelListener constructor reads the
        // layout params of videoView and videoContainer.
        panelListener = new PanelListener(this);

        panelLayout.setPanelSlideListener(panelListener);

        // Posted, so the panel is hidden after the current UI message and not during attach.
        panelLayout.post(new HidePanelRunnable(this));
    }

    /**
     * Apply orientation settings to UI
     */
    public void applyOrientation(Configuration config) {
        RelativeLayout.LayoutParams playerContainerParams;
        RelativeLayout.LayoutParams queueParams;
        // In landscape the queue fills the left side beside the video and the controls sit below
        // the video on the right. A zero size lets the alignment rules decide the extent.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerContainerParams = new RelativeLayout.LayoutParams(0, 0);
            playerContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playerContainerParams.addRule(RelativeLayout.ALIGN_LEFT, videoContainer.getId());
            playerContainerParams.addRule(RelativeLayout.BELOW, videoContainer.getId());
            playerContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playerContainer.setLayoutParams(playerContainerParams);

            queueParams = new RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            queueParams.addRule(RelativeLayout.LEFT_OF, videoContainer.getId());
            queueParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            queueView.setLayoutParams(queueParams);
            // A collapsed panel keeps the queue gone here, matching onPanelCollapsed.
            if (panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                queueView.setVisibility(View.GONE);
            }
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerContainerParams = new RelativeLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            playerContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playerContainerParams.addRule(RelativeLayout.ALIGN_LEFT, videoContainer.getId());
            playerContainerParams.addRule(RelativeLayout.BELOW, videoContainer.getId());
            playerContainer.setLayoutParams(playerContainerParams);

            queueParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            queueParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            queueParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            queueParams.addRule(RelativeLayout.ALIGN_LEFT, videoContainer.getId());
            queueParams.addRule(RelativeLayout.BELOW, playerContainer.getId());
            queueView.setLayoutParams(queueParams);
            queueView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Select given track and skip to it in queue
     */
    public void selectTrack(Track track) {
        // Tracks are matched with equals, and the call does nothing when the track is already
        // current. A track that is not in the queue gives indexOf -1, and that value is stored as
        // currentIndex.
        if (tracks.indexOf(track) != currentIndex) {
            loadTrack(track);
            currentIndex = tracks.indexOf(track);
            queueAdapter.setPlayingIndex(currentIndex);
            queueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set the queue to use in this controller
     * @param tracks the list of tracks to play in order
     */
    public void setQueue(ArrayList<Track> tracks) {
        // An empty list is ignored and the current queue stays as it was.
        if (tracks.size() != 0) {
            loadTrack(tracks.get(0));
            // Copies the caller's elements, so later changes to their list do not change the
            // queue.
            this.tracks.clear();
            this.tracks.addAll(tracks);
            this.currentIndex = 0;
            queueAdapter.clear();
            queueAdapter.addTracks(this.tracks);
            queueAdapter.setPlayingIndex(currentIndex);
            queueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resume playback from current position
     */
    public void resumePlayback() {
        // Posts the play call to the video view's UI queue, and only when playback was in progress
        // and a player exists.
        if (isPlaying && player != null) {
            videoView.post(new RetryPlayRunnable(this));
        }
    }

    /**
     * Replace queue with only the given track
     */
    public void playSingle(Track track) {
        // Unlike setQueue there is no empty check: the queue always becomes exactly this one
        // track, at index 0.
        loadTrack(track);
        this.tracks.clear();
        this.tracks.add(track);
        this.currentIndex = 0;
        queueAdapter.clear();
        queueAdapter.addTracks(this.tracks);
        queueAdapter.setPlayingIndex(currentIndex);
        queueAdapter.notifyDataSetChanged();
    }

    /**
     * Add the given track to the queue after the current one
     */
    public void queueNext(Track track) {
        // The current track is never moved. Example: tracks [A,B,C,D] with currentIndex 2 (C) and
        // queueNext(A). A at 0 is removed, 0 < 2 so currentIndex becomes 1, still C, and A is
        // inserted at 2, giving [B,C,A,D].
        if (tracks.indexOf(track) != currentIndex) {
            if (tracks.indexOf(track) != -1) {
                int index = tracks.indexOf(track);
                tracks.remove(track);
                if (index < currentIndex) {
                    currentIndex--;
                }
            }
            // With an empty queue the track becomes the only entry, is marked current and starts
            // loading.
            if (tracks.size() == 0) {
                tracks.add(track);
                currentIndex = 0;
                loadTrack(track);
            } else {
                tracks.add(currentIndex + 1, track);
            }

            queueAdapter.clear();
            queueAdapter.addTracks(tracks);
            queueAdapter.setPlayingIndex(currentIndex);
            queueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns whether the player panel is expanded
     */
    public boolean isExpanded() {
        return this.panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    /**
     * Add the given track to the end of the track queue
     */
    public void enqueue(Track track) {
        // Duplicates are ignored. The track starts playing only when the queue is empty or the
        // panel is hidden; in the hidden case currentIndex is set to the end position the track is
        // about to take.
        if (tracks.indexOf(track) == -1) {
            if (tracks.size() == 0) {
                currentIndex = 0;
                loadTrack(track);
            } else if (isHidden()) {
                currentIndex = tracks.size();
                loadTrack(track);
            }

            tracks.add(track);
            queueAdapter.clear();
            queueAdapter.addTracks(tracks);
            queueAdapter.setPlayingIndex(currentIndex);
            queueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns whether the player is hidden
     */
    public boolean isHidden() {
        return this.panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
    }

    /**
     * Minimize player
     */
    public void collapse() {
        this.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Remove the given track from the queue
     */
    public void removeFromQueue(Track track) {
        // Always keeps at least one track and never removes the playing one. Removing an earlier
        // track moves currentIndex down by one so it still points at the same entry.
        if (tracks.size() > 1 && tracks.indexOf(track) != currentIndex) {
            int index = tracks.indexOf(track);
            tracks.remove(track);
            if (index < currentIndex) {
                currentIndex--;
            }
            queueAdapter.clear();
            queueAdapter.addTracks(tracks);
            queueAdapter.setPlayingIndex(currentIndex);
            queueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns whether the video is in fullscreen
     */
    public boolean isFullscreen() {
        return this.fullscreen;
    }

    /**
     * Leave fullscreen
     */
    public void exitFullscreen() {
        // Needs an initialized player, because player stays null until initialization succeeds.
        this.player.setFullscreen(false);
        this.fullscreen = false;
    }
}
