/*
 * Before each test, the AsyncTask executor is replaced by a paused one, then MainActivity is
 * created, started and resumed, and the activity and its controller are kept. Helpers run the
 * queued tasks, swap or read the page in frame_container, lay a view out at phone size, and build
 * lastfm-java items from XML.
 */
package com.zalrevex.playtube;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import de.umass.lastfm.ResponseBuilder;
import de.umass.xml.DomElement;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Starts MainActivity as the launcher does, short of laying out the window: the home
 * page's Artists and Songs tabs stop on a hidden colour when they are laid out.
 * Background tasks wait until a test runs them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final PausedExecutorService background = new PausedExecutorService();
    ActivityController<MainActivity> launch;
    MainActivity activity;
    PlaybackController controller;

    @Before
    public void launchApp() {
        // Set before the activity is built, so requests started during onCreate are queued too.
        ShadowPausedAsyncTask.overrideExecutor(background);
        launch = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        activity = launch.get();
        controller = activity.getController();
    }

    /** Runs the waiting background tasks and hands their results to the main thread. */
    void runTasks() {
        background.runAll();
        // Running the tasks only finishes their background work; idling the main looper is what
        // delivers their results to the callbacks.
        shadowOf(getMainLooper()).idle();
    }

    void show(Fragment fragment) {
        // commitNow applies at once, so the fragment's views exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitNow();
    }

    Fragment shownPage() {
        // Idles first so that a transaction committed by a click is applied before the lookup.
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static void layout(View view) {
        // Exact 1080 by 1920 specs let a RecyclerView lay out and create its child rows; before
        // this it has none.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Builds a Last.fm item with lastfm-java's own parser from a reply's XML. */
    static <T> T lastfm(Class<T> type, String xml) {
        try {
            return ResponseBuilder.buildItem(new DomElement(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement()), type);
        } catch (Exception e) {
            // Any parse or build failure fails the test, with the original exception as the cause.
            throw new IllegalStateException(e);
        }
    }

    static de.umass.lastfm.Track track(String name, String artist) {
        // Names go into the XML unescaped, so they must not hold characters such as & or <.
        return lastfm(de.umass.lastfm.Track.class, "<track><name>" + name + "</name><duration>200</duration>"
                + "<artist><name>" + artist + "</name></artist>"
                + "<image size=\"large\">http://img.test/" + name + ".png</image></track>");
    }
}
