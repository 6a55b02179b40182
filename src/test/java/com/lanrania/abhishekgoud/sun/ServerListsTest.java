/*
 * Robolectric tests of the event and notification lists against the stub API server in stubs/, run
 * as a python3 child process on a free port and fed from a temporary JSON file. The server is
 * started once for the whole class; before each test Utility.server is pointed back at it and the
 * data file is rewritten, so a test that changes either does not affect the others. The screens
 * are opened from Dashboard tiles, and the tests check list rows, loaded pictures, shared text,
 * server messages, the no-network path and replies that are bad or missing.
 */
package com.lanrania.abhishekgoud.sun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The lists fetched from the API server, against its replacement in stubs/ on test data. */
@RunWith(RobolectricTestRunner.class)
public class ServerListsTest {
    static Process server;
    static File data;
    static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        data = File.createTempFile("data", ".json");
        // Binding port 0 makes the system choose a free port; the socket is closed at once so that
        // the server can bind that port number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The server takes the port and the data file path as arguments; its error output is
        // discarded.
        server = new ProcessBuilder("python3", "stubs/api_server.py", "" + port, data.getPath())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Blocks until the server prints its first line of output, so no test sends a request
        // before that line appears.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopServer() {
        // Stops the child process and removes the temporary data file.
        server.destroy();
        data.delete();
    }

    @Before
    public void pointAtServer() throws Exception {
        // Reset before every test because badOrMissingRepliesLeaveTheListsEmpty changes
        // Utility.server.
        Utility.server = "http://localhost:" + port + "/";
        // AsyncTask work is routed to Start.tasks, which noNetworkShowsMessageAndSendsNothing
        // checks for queued work.
        ShadowPausedAsyncTask.overrideExecutor(Start.tasks);
        String pictures = Utility.server + "images/";
        // Test data: two Hyderabad events, one with five picture URLs and one with none; one
        // Visakhapatnam event with one picture; and three notifications, two of them for
        // Hyderabad. The first event's description holds HTML markup, one picture name contains a
        // space, and the fifth picture is named missing.png.
        write("{\"events\": ["
                + "{\"branch_name\": \"Hyderabad\", \"event_name\": \"Annual Day\", \"event_desc\": \"<b>Prizes</b> for all\","
                + " \"img1\": \"" + pictures + "stage.png\", \"img2\": \"" + pictures + "food stall.png\","
                + " \"img3\": \"" + pictures + "crowd.png\", \"img4\": \"" + pictures + "dance.png\","
                + " \"img5\": \"" + pictures + "missing.png\"},"
                + "{\"branch_name\": \"Hyderabad\", \"event_name\": \"Sports Meet\", \"event_desc\": \"Races\"},"
                + "{\"branch_name\": \"Visakhapatnam\", \"event_name\": \"Freshers Day\", \"event_desc\": \"Welcome\","
                + " \"img1\": \"" + pictures + "campus.png\"}],"
                + " \"notifications\": [{\"branch_name\": \"Hyderabad\", \"notification\": \"Exams on Monday\"},"
                + " {\"branch_name\": \"Visakhapatnam\", \"notification\": \"Library closed\"},"
                + " {\"branch_name\": \"Hyderabad\", \"notification\": \"Fees due Friday\"}]}");
    }

    static void write(String json) throws Exception {
        // Overwrites the whole file, so each call fully replaces the data the server sends back.
        Files.write(data.toPath(), json.getBytes("UTF-8"));
    }

    /** Taps the Dashboard tile and waits for the screen it opens to show the server's reply. */
    static Activity openFromDashboard(int tile) throws Exception {
        Activity screen = ScreensTest.open(tile);
        Start.settle(screen);
        return screen;
    }

    static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unwraps the chooser and returns the text of the ACTION_SEND intent inside it.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static boolean showsEmptyLogo(ImageView image) {
        // True when the image view's drawable was created from the empty_logo resource, the
        // fallback used when no picture is shown.
        return shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.empty_logo;
    }

    @Test
    public void notificationsOfHyderabadAreListedAndShared() throws Exception {
        Activity screen = openFromDashboard(R.id.notification_layout);
        ListView list = screen.findViewById(R.id.list_category);
        // Only the two Hyderabad notifications are listed; the Visakhapatnam one is left out.
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is "Fees due Friday", the second Hyderabad entry, so the rows keep the data file's
        // order.
        assertEquals("Fees due Friday", ((TextView) list.getChildAt(1).findViewById(R.id.t_name)).getText());
        list.getChildAt(1).findViewById(R.id.im_share).performClick();
        assertEquals("Fees due Friday", shared(screen));
        screen.onBackPressed();
        // Back on this screen starts Dashboard.
        assertEquals(".Dashboard", DashboardTest.started(screen));
    }

    @Test
    public void eventsAreListedForEachBranchWithPictures() throws Exception {
        Activity screen = openFromDashboard(R.id.event_layout);
        ListView hyderabad = screen.findViewById(R.id.list_hyd_event);
        assertEquals(2, hyderabad.getAdapter().getCount());
        assertEquals("Annual Day", ((TextView) hyderabad.getChildAt(0).findViewById(R.id.title_name)).getText());
        // The bold markup is dropped and only the text is shown; trim removes whitespace left
        // around the rendered text.
        assertEquals("Prizes for all", ((TextView) hyderabad.getChildAt(0).findViewById(R.id.t_desc))
                .getText().toString().trim());
        ImageView stage = hyderabad.getChildAt(0).findViewById(R.id.img_a);
        // img_a holds a real bitmap loaded from stage.png; img_b still loads although its name has
        // a space.
        assertTrue(stage.getDrawable() instanceof BitmapDrawable && !showsEmptyLogo(stage));
        assertFalse(showsEmptyLogo(hyderabad.getChildAt(0).findViewById(R.id.img_b)));
        // The fifth picture, and every picture of the event that has none, shows the empty logo.
        assertTrue(showsEmptyLogo(hyderabad.getChildAt(0).findViewById(R.id.img_e)));
        assertTrue(showsEmptyLogo(hyderabad.getChildAt(1).findViewById(R.id.img_a)));

        stage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The full-size dialog shows the very same drawable object, not a second copy of it.
        assertSame(stage.getDrawable(), ((ImageView) dialog.findViewById(R.id.fullimage)).getDrawable());

        hyderabad.getChildAt(0).findViewById(R.id.imag_share).performClick();
        String pictures = Utility.server + "images/";
        // The shared text joins name, plain description and all five picture URLs with no
        // separators, missing.png included.
        assertEquals("Annual DayPrizes for all" + pictures + "stage.png" + pictures + "food stall.png"
                + pictures + "crowd.png" + pictures + "dance.png" + pictures + "missing.png", shared(screen).trim());
        screen.onBackPressed();
        // On the Hyderabad tab, back starts Dashboard rather than finishing the screen.
        assertEquals(".Dashboard", DashboardTest.started(screen));

        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(1);
        // Switches to the Visakhapatnam tab and lets it load before its list is read.
        Start.settle(screen);
        ListView visakhapatnam = screen.findViewById(R.id.list_visa_event);
        assertEquals(1, visakhapatnam.getAdapter().getCount());
        assertEquals("Freshers Day", ((TextView) visakhapatnam.getChildAt(0).findViewById(R.id.t_name1)).getText());
        visakhapatnam.getChildAt(0).findViewById(R.id.ig_share).performClick();
        assertTrue(shared(screen).startsWith("Freshers DayWelcome"));
        screen.onBackPressed();
        // On the second tab back falls through to the default handling, which finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void statusZeroShowsTheServersMessage() throws Exception {
        // Empty lists make the server reply with its own message, which is shown as a toast once
        // per branch screen.
        write("{\"events\": [], \"notifications\": []}");
        openFromDashboard(R.id.notification_layout);
        assertTrue(ShadowToast.showedToast("No notifications for Hyderabad yet."));
        Activity events = openFromDashboard(R.id.event_layout);
        assertTrue(ShadowToast.showedToast("No events for Hyderabad yet."));
        assertTrue(ShadowToast.showedToast("No events for Visakhapatnam yet."));
        // When the server sends no events, no adapter is set on the list.
        assertNull(((ListView) events.findViewById(R.id.list_hyd_event)).getAdapter());
    }

    @Test
    public void noNetworkShowsMessageAndSendsNothing() throws Exception {
        Activity dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        shadowOf((ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        dashboard.findViewById(R.id.notification_layout).performClick();
        ScreensTest.follow(dashboard);
        dashboard.findViewById(R.id.event_layout).performClick();
        ScreensTest.follow(dashboard);
        // No AsyncTask was queued, so nothing was sent to the server.
        assertFalse(Start.tasks.hasQueuedTasks());
        assertEquals(Utility.str_internet, ShadowToast.getTextOfLatestToast());
        // Three toasts in total across the two screens, the last of them being the no-internet
        // message.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void badOrMissingRepliesLeaveTheListsEmpty() throws Exception {
        // Appending nothing/ points every request at paths the stub does not serve: the lists stay
        // empty and no toast is shown.
        Utility.server += "nothing/";
        Activity notifications = openFromDashboard(R.id.notification_layout);
        assertNull(((ListView) notifications.findViewById(R.id.list_category)).getAdapter());
        Activity events = openFromDashboard(R.id.event_layout);
        assertNull(((ListView) events.findViewById(R.id.list_hyd_event)).getAdapter());
        assertEquals(0, ShadowToast.shownToastCount());

        try (ServerSocket closed = new ServerSocket(0)) {
            // Nothing listens on a port whose socket is already closed, so the connection fails.
            Utility.server = "http://localhost:" + closed.getLocalPort() + "/";
        }
        notifications = openFromDashboard(R.id.notification_layout);
        assertNull(((ListView) notifications.findViewById(R.id.list_category)).getAdapter());
        // A failed connection is reported with the same no-internet message.
        assertEquals(Utility.str_internet, ShadowToast.getTextOfLatestToast());
    }
}
