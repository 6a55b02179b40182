/*
 * Robolectric tests that drive a fully set-up Dashboard through its tab strip and pager, its
 * tiles, its drawer links, its floating buttons, its back dialog and its options menu. Most checks
 * tap a view and then read which screen was started from the activity shadow's queue of started
 * intents. Dashboard.message is static, so it is cleared after every test; otherwise a pending
 * message would change which tab the next Dashboard opens on.
 */
package com.lanrania.abhishekgoud.sun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    static final String[] TABS = {"Programs", "Admissions", "Academics", "Gallery", "Faculty",
            "Placements", "Nirf", "About us", "Contact us"};

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own freshly
     * set-up Dashboard.
     */
    Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();

    @After
    public void clearMessage() {
        Dashboard.message = null;
    }

    /** The component that the last tap started, or the action where it names none. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so repeated calls check successive
        // taps. It returns null when nothing was started, so this must follow a tap that starts
        // something. A component in the app's own package yields a short name such as
        // ".MainPrograms"; an intent without a component yields its action instead, for example a
        // chooser.
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction();
    }

    void idle() {
        // Runs main-looper work posted up to one second ahead, such as tab selection and dialog
        // button handling, so that its effects can be asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opensWithAnimationTilesButtonsAndTabs() {
        ImageView picture = dashboard.findViewById(R.id.addimage);
        // The banner animation must already be running once setup finishes, with no tap needed.
        assertTrue(((AnimationDrawable) picture.getBackground()).isRunning());
        assertTrue(dashboard.findViewById(R.id.img_menu).isShown());
        assertTrue(dashboard.findViewById(R.id.fab).isShown());
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        ViewPager pager = dashboard.findViewById(R.id.pager);
        assertEquals(TABS.length, tabs.getTabCount());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // Each tab's fragment class is matched to its title by the first four letters: "About
            // us" gives "Abou", which matches Aboutus, and "Programs" gives "Prog", which matches
            // ProgramsFragment.
            assertTrue(pager.getAdapter().instantiateItem(pager, i).getClass().getSimpleName()
                    .startsWith(TABS[i].substring(0, 4)));
        }
        // With no pending message, a new Dashboard starts on the first tab.
        assertEquals(0, Robolectric.buildActivity(Dashboard.class).setup().get()
                .viewPager.getCurrentItem());
    }

    @Test
    public void pendingMessageOpensAdmissionsTab() {
        // Set before the activity is built, because the pending message is read during setup;
        // "admission" selects index 1, the Admissions tab.
        Dashboard.message = "admission";
        ViewPager pager = Robolectric.buildActivity(Dashboard.class).setup().get().findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void tilesOpenTheirScreens() {
        int[] tiles = {R.id.program_layout, R.id.admission_layout, R.id.academic_layout,
                R.id.notification_layout, R.id.event_layout, R.id.gallery_layout,
                R.id.faculty_layout, R.id.placement_layout, R.id.nirf_layout};
        String[] screens = {".MainPrograms", ".MainAdmissions", ".MainAcademics", ".NotificationMain",
                ".EventsMain", ".MainGallery", ".MainFaculty", ".MainPlacements", ".MainNirf"};
        for (int i = 0; i < tiles.length; i++) {
            RelativeLayout tile = dashboard.findViewById(tiles[i]);
            // The first child of each tile is its label and must not be empty.
            assertTrue(((TextView) tile.getChildAt(0)).getText().length() > 0);
            tile.performClick();
            // The screens array is parallel to tiles, so index i pairs each tile with the class it
            // must start.
            assertEquals(screens[i], started(dashboard));
        }
    }

    @Test
    public void menuIconTogglesDrawerWithItsLinks() throws Exception {
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        dashboard.findViewById(R.id.img_menu).performClick();
        Start.settle(dashboard);
        // The same img_menu tap opens the drawer and then, on the second tap, closes it again.
        assertTrue(drawer.isDrawerOpen(dashboard.mDrawerList));
        dashboard.findViewById(R.id.img_menu).performClick();
        Start.settle(dashboard);
        assertFalse(drawer.isDrawerOpen(dashboard.mDrawerList));

        dashboard.findViewById(R.id.txt_abt).performClick();
        assertEquals(".MainAboutus", started(dashboard));
        dashboard.findViewById(R.id.txt_contact).performClick();
        assertEquals(".MainContactus", started(dashboard));
        dashboard.findViewById(R.id.txt_share).performClick();
        // Share does not send directly: an ACTION_SEND intent carrying an https link is wrapped in
        // a chooser.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
    }

    @Test
    public void mainButtonOpensAndClosesTheSmallOnes() {
        FloatingActionButton fab = dashboard.findViewById(R.id.fab);
        FloatingActionButton fab1 = dashboard.findViewById(R.id.fab1);
        FloatingActionButton fab2 = dashboard.findViewById(R.id.fab2);
        int white = dashboard.getResources().getColor(R.color.white);
        int accent = dashboard.getResources().getColor(R.color.colorAccent);

        fab.performClick();
        // After the first tap the two small buttons are clickable, the main button is tinted
        // white, and animations are attached to the buttons.
        assertTrue(fab1.isClickable() && fab2.isClickable());
        assertEquals(white, fab.getBackgroundTintList().getDefaultColor());
        assertTrue(fab1.getAnimation() != null && fab.getAnimation() != null);
        fab1.performClick();
        // While the buttons are open, fab1 starts EventsMain and fab2 starts NotificationMain.
        assertEquals(".EventsMain", started(dashboard));
        fab2.performClick();
        assertEquals(".NotificationMain", started(dashboard));

        fab.performClick();
        // A second tap reverses the first: the small buttons stop taking clicks and the main
        // button's tint goes back to the accent color.
        assertFalse(fab1.isClickable() || fab2.isClickable());
        assertEquals(accent, fab.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void backAsksBeforeLeavingForHome() {
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // The negative answer only closes the dialog: nothing is started and the Dashboard is not
        // finishing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent home = shadowOf(dashboard).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // An exact match on getFlags means that NEW_TASK is the only flag set on the home intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void settingsItemIsConsumed() {
        Menu menu = new RoboMenu(dashboard);
        assertTrue(dashboard.onCreateOptionsMenu(menu));
        // Both return true: the menu is shown and the settings item counts as handled.
        assertTrue(dashboard.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
