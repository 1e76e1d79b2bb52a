/*
 * Tests the more-apps grid against a catalog server run as a separate Java process. Before each
 * test the catalog entries are copied to a temporary file and the server is started on a free
 * port. The test then polls until the server accepts connections and puts its address into the
 * catalog.url system property. After each test the process is stopped, the file is deleted and the
 * old property value is put back. The tests cover a normal fetch followed by a reopen, leaving the
 * screen while the answer is still pending, and a catalog that is down.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.melsania.calculatorwithallunitconvertor.activities.MoreAppsActivity;
import com.melsania.calculatorwithallunitconvertor.gcm_notification.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The more-apps screen against the app catalog stand-in of stubs/catalog, started here on a free
 * port.
 */
public class MoreAppsTest extends AppTest {

    /**
     * The catalog server process, destroyed after each test, or earlier by the test that needs it
     * down.
     */
    private Process catalog;
    /**
     * The temporary copy the server reads, so tests can rewrite it or swap it for a pipe without
     * touching stubs/catalog.
     */
    private Path apps;
    /**
     * The catalog.url value from before the test, restored afterwards.
     */
    private String catalogUrl;

    @Before
    public void startCatalog() throws Exception {
        apps = Files.createTempFile("apps", ".tsv");
        Files.copy(Paths.get("stubs/catalog/apps.tsv"), apps, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        int port;
        // Binding port 0 lets the system pick a free port. The socket is closed so that the server
        // can bind the same number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Uses the java launcher of the running JVM, which runs the single-file source directly.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        catalog = new ProcessBuilder(java, "stubs/catalog/CatalogServer.java", String.valueOf(port), apps.toString())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls every 100 ms for up to 60 seconds. The first accepted connection ends the wait;
        // after the deadline the last connection error is thrown.
        for (long end = System.currentTimeMillis() + 60000; ; Thread.sleep(100)) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException notYet) {
                if (System.currentTimeMillis() > end) {
                    throw notYet;
                }
            }
        }
        // setProperty returns the previous value, which stopCatalog puts back.
        catalogUrl = System.setProperty("catalog.url", "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stopCatalog() throws Exception {
        catalog.destroy();
        catalog.waitFor();
        Files.delete(apps);
        System.setProperty("catalog.url", catalogUrl);
    }

    /**
     * Opens the screen and waits for its fetch thread, if it starts one, to hand the list over.
     */
    private static GridView openMoreApps() throws InterruptedException {
        // Polls every 50 ms for up to 5 seconds, running pending main-thread work each time, until
        // the grid has an adapter. If no adapter arrives, the grid is returned with a null
        // adapter.
        GridView grid = start(MoreAppsActivity.class).findViewById(R.id.gvAppList);
        for (long end = System.currentTimeMillis() + 5000; grid.getAdapter() == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
        }
        return grid;
    }

    /**
     * Joins the names of the first four grid entries, each followed by a bar, so the adapter must
     * hold at least four entries.
     */
    private static String names(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            names.append(text(adapter.getView(i, null, grid), R.id.txtname)).append('|');
        }
        return names.toString();
    }

    @Test
    public void appsComeFromTheCatalogThenFromItsCacheAndOpenInTheStore() throws Exception {
        GridView grid = openMoreApps();
        assertEquals("Daily Notes|QR Scanner|Photo Frames|Daily Notes|", names(grid));
        ImageView icon = grid.getAdapter().getView(1, null, grid).findViewById(R.id.imglogo);
        // The icon comes from the app's own mipmap resource.
        assertEquals(R.mipmap.logo_128, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The catalog now lists a different app, yet the reopened screen still shows the first
        // names, so the second open does not use the new answer.
        Files.write(apps, Arrays.asList("Other App\thttps://example.com/other\tother.png"));
        grid = openMoreApps();
        assertEquals("Daily Notes|QR Scanner|Photo Frames|Daily Notes|", names(grid));

        Activity screen = (Activity) grid.getContext();
        // Clicking entry 4 starts a view intent on the store page for the QR scanner package.
        Shadows.shadowOf(grid).performItemClick(4);
        Intent store = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.qrscanner", store.getDataString());
    }

    @Test
    public void leavingBeforeTheCatalogAnswersKeepsItsAnswerWithoutACrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Background threads report uncaught exceptions into this list instead of ending the run.
        // The list is checked once the old handler is back.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            // The catalog reads its list from a pipe, so it answers only once the screen is gone.
            Files.delete(apps);
            // Relies on a POSIX mkfifo command. Writing to the pipe below blocks until the server
            // opens it for reading.
            new ProcessBuilder("mkfifo", apps.toString()).start().waitFor();
            // The screen runs through its whole lifecycle before the pipe is filled, so its fetch
            // is still waiting when the screen is destroyed.
            Robolectric.buildActivity(MoreAppsActivity.class).setup().pause().stop().destroy();
            Files.write(apps, Files.readAllLines(Paths.get("stubs/catalog/apps.tsv")));
            PreferencesUtils pref = PreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
            // Waits up to 5 seconds for the fetch thread to store its answer time in the
            // preferences.
            for (long end = System.currentTimeMillis() + 5000; pref.getPrefString("time_of_get_app_EXIT").isEmpty()
                    && System.currentTimeMillis() < end; Thread.sleep(50)) {
            }
            // What the fetch thread does after storing the answer takes well under this.
            Thread.sleep(500);
            assertTrue(pref.getPrefString("exit_json").contains("Daily Notes"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void withTheCatalogDownTheScreenStaysEmpty() throws Exception {
        // With the server gone before the screen opens, the grid gets no adapter within the
        // 5-second wait.
        catalog.destroy();
        catalog.waitFor();
        GridView grid = openMoreApps();
        assertNull(grid.getAdapter());
    }
}
