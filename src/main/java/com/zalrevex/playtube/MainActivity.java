/*
 * Holds the shared PlaybackController, the saved playlists and the ads for every page. onCreate
 * restores the playlists from shared preferences as Gson JSON, attaches the controller, starts the
 * banner and interstitial loads, places the tabs page on first start and checks that the YouTube
 * app is installed. Back presses unwind in a fixed order: leave fullscreen, collapse the player,
 * pop a page, show a loaded interstitial, and only then finish.
 */
package com.zalrevex.playtube;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The one window of the app: the pages above, the player panel below.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Used both as the preferences file name and as the key within it.
     */
    private static final String PLAYLISTS = "playlists";

    PlaybackController controller;
    ArrayList<Playlist> savedItems;
    AdView adView;
    boolean adsEnabled;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // With nothing stored, the default "[]" gives an empty list on first launch; the type
        // token lets Gson build a typed list of Playlist.
        savedItems = new Gson().fromJson(getSharedPreferences(PLAYLISTS, MODE_PRIVATE).getString(PLAYLISTS, "[]"),
                new PlaylistTypeToken(this).getType());

        YouTubeSearcher.initClient(this);
        controller = PlaybackController.getInstance();
        controller.attach(this);

        adView = (AdView) findViewById(R.id.ad_view);
        adView.setAdListener(new AdVisibilityListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        interstitial = new InterstitialAd(this);
        // Loaded ahead of time so an ad can be ready by the time the user backs out of the last
        // page.
        loadInterstitial();

        // On recreation the fragment manager restores the page already shown, so the tabs page is
        // put in only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new TabsFragment()).commit();
        }

        try {
            // Throws NameNotFoundException when the package is not installed, which opens the
            // missing-YouTube dialog.
            getPackageManager().getPackageInfo("com.google.android.youtube", 0);
        } catch (PackageManager.NameNotFoundException e) {
            new YoutubeMissingDialog(this).show(getSupportFragmentManager(), null);
        }
        AppRater.showRateDialogIfNeeded(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchQueryListener(this, searchItem));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        controller.applyOrientation(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.resumePlayback();
    }

    @Override
    public void onBackPressed() {
        if (controller.isFullscreen()) {
            controller.exitFullscreen();
        } else if (controller.isExpanded()) {
            controller.collapse();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (isInterstitialLoaded()) {
            // The activity is not finished here; what follows once the ad closes is left to
            // AdClosedListener.
            setInterstitialListener(new AdClosedListener(this));
            showInterstitial();
        } else {
            finish();
        }
    }

    public PlaybackController getController() {
        return controller;
    }

    /**
     * Returns the live list, so changes persist only once saveSavedItems is called.
     */
    public ArrayList<Playlist> getSavedItems() {
        return savedItems;
    }

    /** Keeps the playlists across launches. */
    public void saveSavedItems() {
        // apply writes in the background, replacing the whole stored list with its current JSON.
        getSharedPreferences(PLAYLISTS, MODE_PRIVATE).edit()
                .putString(PLAYLISTS, new Gson().toJson(savedItems)).apply();
    }

    boolean isAdsEnabled() {
        return adsEnabled;
    }

    void showAdView() {
        adView.setVisibility(View.VISIBLE);
    }

    void hideAdView() {
        adView.setVisibility(View.GONE);
    }

    void loadInterstitial() {
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Stays false until the latest load has finished, so the back press falls through to finish.
     */
    boolean isInterstitialLoaded() {
        return interstitial.isLoaded();
    }

    void setInterstitialListener(AdListener listener) {
        interstitial.setAdListener(listener);
    }

    void showInterstitial() {
        interstitial.show();
    }
}
