/*
 * Robolectric tests that move through the app by real taps: a tile on a new Dashboard, then rows,
 * popup menu entries or contact numbers on the screen it opens. Each started intent is built into
 * its own activity, so the next screen sees the same extras. The pages set, new for each test,
 * makes sure no two web screens reached in one test load the same URL.
 */
package com.lanrania.abhishekgoud.sun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.PopupMenu;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Set<String> pages = new HashSet<>();

    /** Opens the screen that the last tap on the given one started. */
    static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is passed to buildActivity so the new screen is created with the same intent,
        // extras included, that the tap produced.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps the tile on a new Dashboard and returns the screen it opens. */
    static Activity open(int tile) throws Exception {
        Activity dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(tile).performClick();
        // The Dashboard here is discarded; only the screen it started is returned.
        return follow(dashboard);
    }

    /** Taps the tile on Dashboard, then the row on the screen it opens, and returns what that opens. */
    static Activity open(int tile, int row) throws Exception {
        Activity screen = open(tile);
        screen.findViewById(row).performClick();
        return follow(screen);
    }

    /** Checks that the web screen shows its own page of the college's site. */
    void showsOwnPage(Activity web) {
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // Every web screen must load exactly Utility.server followed by its own page().
        assertEquals(Utility.server + ((WebScreen) web).page(), url);
        // HashSet.add returns false for a URL it already holds, so two entries that lead to the
        // same page fail here.
        assertTrue(url + " shown twice", pages.add(url));
    }

    @Test
    public void everySectionScreenGoesBackToDashboard() throws Exception {
        Class<?>[] screens = {MainPrograms.class, MainPlacements.class, MainAboutus.class,
                MainAdmissions.class, MainAcademics.class, MainFaculty.class, MainNirf.class,
                MainGallery.class, MainContactus.class, AcademicAdvisor.class, AcademicCouncil.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.findViewById(R.id.menu_bck).performClick();
            // Each section screen's menu_bck image must start Dashboard.
            assertEquals(".Dashboard", DashboardTest.started(activity));
        }
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        showsOwnPage(open(R.id.admission_layout, R.id.rea));
        showsOwnPage(open(R.id.faculty_layout, R.id.reasf));
        showsOwnPage(open(R.id.nirf_layout, R.id.r_nirf));
        // The academics screen's two rows open native screens, not web pages.
        assertTrue(open(R.id.academic_layout, R.id.reas) instanceof AcademicAdvisor);
        assertTrue(open(R.id.academic_layout, R.id.rea1) instanceof AcademicCouncil);
    }

    /** Pops up each year's menu on the gallery and opens every entry through the menu's handler. */
    void walkGallery(Activity host) throws Exception {
        // Each pair is {button id, entry count}: the 2016 menu has 2 entries and the 2015 menu has
        // 18, so 20 gallery pages are checked in each walk.
        int[][] years = {{R.id.g_2016, 2}, {R.id.g_2015, 18}};
        for (int[] year : years) {
            for (int i = 0; i < year[1]; i++) {
                // The menu is popped up again for every entry because getLatestPopupMenu reads
                // only the newest popup.
                host.findViewById(year[0]).performClick();
                PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                Menu menu = popup.getMenu();
                assertEquals(year[1], menu.size());
                // The menu's listener is called directly with entry i; true means the entry was
                // handled and a screen was started.
                assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i)));
                showsOwnPage(follow(host));
            }
        }
        host.findViewById(R.id.r_media).performClick();
        Activity media = follow(host);
        assertTrue(media instanceof WebMedia);
        // The media row leads to WebMedia, and its URL also counts toward the no-duplicate check.
        showsOwnPage(media);
    }

    @Test
    public void galleryScreenOpensEachEntrysPage() throws Exception {
        walkGallery(open(R.id.gallery_layout));
    }

    @Test
    public void galleryTabOpensEachEntrysPage() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ((ViewPager) dashboard.findViewById(R.id.pager)).setCurrentItem(3);
        Start.settle(dashboard);
        walkGallery(dashboard);
    }

    @Test
    public void contactNumbersCallOnceAllowed() throws Exception {
        // txt_contact is a drawer link rather than a tile, but open only needs a view id that
        // starts a screen.
        Activity contact = open(R.id.txt_contact);
        int[] rows = {R.id.txt_phno, R.id.txt_fax, R.id.txt_mob, R.id.txt_phno1, R.id.txt_fax1, R.id.txt_mob1};
        // Parallel to rows: entry i is the number that row i must dial.
        String[] numbers = {"5550100101", "5550100102", "5550100103", "5550100101", "05550100104", "5550100105"};

        contact.findViewById(R.id.txt_mob).performClick();
        // Before the permission is granted, a tap only asks for CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        // Drains every intent the first tap started and checks that none of them is a call.
        for (Intent started; (started = shadowOf(contact).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }

        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        for (int i = 0; i < rows.length; i++) {
            contact.findViewById(rows[i]).performClick();
            Intent call = shadowOf(contact).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // The data string is "tel: " with a space, followed by the number.
            assertEquals("tel: " + numbers[i], call.getDataString());
        }
        contact.findViewById(R.id.txt_advit).performClick();
        Intent view = shadowOf(contact).getNextStartedActivity();
        // The advertising row opens a web address with ACTION_VIEW rather than calling.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://vendor.example/", view.getDataString());
    }
}
