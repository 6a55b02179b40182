/*
 * Runs the app's home screen. onCreate finds the tiles, text links, floating buttons, drawer and
 * tab pager, and registers this activity as the click listener for most of them, so each tap
 * arrives in onClick and is routed by view id. Most ids open another screen, the menu image opens
 * or closes the side drawer, and the main floating button expands or collapses two smaller ones
 * through animateFAB, which keeps the open state in isFabOpen. setupViewPager fills the tabs with
 * nine fragments and selects the Admissions tab when the static message field is non-null. Back
 * press asks for confirmation before sending the user to the home screen.
 */
package com.lanrania.abhishekgoud.sun;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrania.abhishekgoud.sun.adapters.ViewPagerAdapter;
import com.lanrania.abhishekgoud.sun.fragment.Aboutus;
import com.lanrania.abhishekgoud.sun.fragment.Academics;
import com.lanrania.abhishekgoud.sun.fragment.Admissions;
import com.lanrania.abhishekgoud.sun.fragment.Contactus;
import com.lanrania.abhishekgoud.sun.fragment.Faculty;
import com.lanrania.abhishekgoud.sun.fragment.Gallery;
import com.lanrania.abhishekgoud.sun.fragment.Nirf;
import com.lanrania.abhishekgoud.sun.fragment.Placements;
import com.lanrania.abhishekgoud.sun.fragment.ProgramsFragment;

public class Dashboard extends AppCompatActivity implements View.OnClickListener{

    /**
     * Log tag used for the message trace in setupViewPager.
     */
    private static final String TAG ="Dashboard";


    Toolbar toolbar;
    /**
     * Static, so one value is shared by every Dashboard instance in the process; this class only
     * reads it, and any non-null value makes setupViewPager select the Admissions tab.
     */
    public static String message;
    private FloatingActionButton fab, fab1, fab2;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;
    /**
     * False means fab1 and fab2 are treated as collapsed; animateFAB flips it on each call, so it
     * must change only there to stay in step with the animations and clickability.
     */
    private Boolean isFabOpen = false;
    ListView listView;
    RelativeLayout notification_layout,event_layout;
    TextView txt_abt,txt_share,txt_contact;
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout  faculty_layout,academic_layout,admission_layout,placement_layout,gallery_layout,nirf_layout,program_layout;
    /**
     * The drawer panel; openDrawer and closeDrawer receive this view, so it must be a child of
     * mDrawerLayout that has a layout gravity, or DrawerLayout throws.
     */
    public RelativeLayout mDrawerList;
    public DrawerLayout mDrawerLayout;
    ImageView img_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        listView = (ListView) findViewById(R.id.listView);

        txt_abt = (TextView) findViewById(R.id.txt_abt);
        txt_abt.setOnClickListener(this);

        txt_share = (TextView) findViewById(R.id.txt_share);
        txt_share.setOnClickListener(this);

        txt_contact = (TextView) findViewById(R.id.txt_contact);
        txt_contact.setOnClickListener(this);

        ImageView img = (ImageView)findViewById(R.id.addimage);
        img.setBackgroundResource(R.drawable.spin_animation);

        // The spin_animation resource must be an animation-list drawable, because the cast to
        // AnimationDrawable throws ClassCastException otherwise.
        AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
        frameAnimation.start();



        program_layout = (RelativeLayout) findViewById(R.id.program_layout);
        program_layout.setOnClickListener(this);

        admission_layout = (RelativeLayout) findViewById(R.id.admission_layout);
        admission_layout.setOnClickListener(this);

        academic_layout = (RelativeLayout) findViewById(R.id.academic_layout);
        academic_layout.setOnClickListener(this);

         notification_layout = (RelativeLayout) findViewById(R.id.notification_layout);
         notification_layout.setOnClickListener(this);

         event_layout = (RelativeLayout) findViewById(R.id.event_layout);
         event_layout.setOnClickListener(this);

         gallery_layout = (RelativeLayout) findViewById(R.id.gallery_layout);
         gallery_layout.setOnClickListener(this);

        faculty_layout = (RelativeLayout) findViewById(R.id.faculty_layout);
        faculty_layout.setOnClickListener(this);

        placement_layout = (RelativeLayout) findViewById(R.id.placement_layout);
        placement_layout.setOnClickListener(this);

        nirf_layout = (RelativeLayout) findViewById(R.id.nirf_layout);
        nirf_layout.setOnClickListener(this);


        // The four view animations are loaded once here and reused by animateFAB on every toggle.
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab1 = (FloatingActionButton) findViewById(R.id.fab1);
        fab2 = (FloatingActionButton) findViewById(R.id.fab2);


        // All three floating buttons share this listener; onClick tells them apart by id.
        fab.setOnClickListener(this);
        fab1.setOnClickListener(this);
        fab2.setOnClickListener(this);

        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        mDrawerList = (RelativeLayout) findViewById(R.id.left_drawer);

        img_menu = (ImageView)findViewById(R.id.img_menu);
        img_menu.setOnClickListener(this);


        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Scrollable mode lets the nine tabs run past the screen width and scroll instead of being
        // squeezed into equal widths.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
    }

    /**
     * Builds the pager adapter with nine fragments; the order of the addFrag calls fixes each
     * tab's index, starting at 0 with Programs.
     */
    private void setupViewPager(ViewPager viewPager) {

        System.out.println("setupViewPager called");
        Log.i("viewpager","setupViewPager called");
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new ProgramsFragment(), "Programs");
        adapter.addFrag(new Admissions(), "Admissions");
        adapter.addFrag(new Academics(), "Academics");
        adapter.addFrag(new Gallery(), "Gallery");
        adapter.addFrag(new Faculty(), "Faculty");
        adapter.addFrag(new Placements(), "Placements");
        adapter.addFrag(new Nirf(), "Nirf");
        adapter.addFrag(new Aboutus(), "About us");
        adapter.addFrag(new Contactus(), "Contact us");


        viewPager.setAdapter(adapter);

        Log.e(TAG, "message setupViewPager" + message);

        // a pending message opens the Admissions tab
        if (message != null) {
            // Index 1 is Admissions because it is the second fragment added: Programs is 0,
            // Admissions 1, Academics 2. Reordering the addFrag calls changes which tab this
            // opens.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Replaces the default back behaviour, so Dashboard is not finished here: "yes" opens the
     * launcher, and "no" has a null listener, so it only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.alert_light_frame)
                .setTitle("Exit")
                .setMessage("Are you sure?")
                .setIcon(R.drawable.logonotext)
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_MAIN with CATEGORY_HOME opens the device home screen, leaving the
                        // app's task in the background rather than closing it;
                        // FLAG_ACTIVITY_NEW_TASK starts the launcher in its own task.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("no", null)
                .show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard1, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything; every other item falls through
            // to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Routes each registered view by its id; ids with no case are ignored. Some screens have
        // two entry points: fab2 and the notification tile both open NotificationMain, and fab1
        // and the event tile both open EventsMain.
        int id = v.getId();
        switch (id){



            case R.id.img_menu :
                if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
                    mDrawerLayout.closeDrawer(mDrawerList);
                } else {
                    mDrawerLayout.openDrawer(mDrawerList);
                }
                break;
            case R.id.fab2 :
                Intent i2 = new Intent(getApplicationContext(),NotificationMain.class);
                startActivity(i2);
                break;
            case R.id.fab1 :
                Intent i3 = new Intent(getApplicationContext(),EventsMain.class);
                startActivity(i3);
                break;
            case R.id.fab :
                // The tint is set to white before each toggle; when animateFAB closes the menu it
                // overwrites this with the accent colour. Example: closed, tap, the button turns
                // white and expands; tap again, white then accent, collapsed.
                fab.setBackgroundTintList(getResources().getColorStateList(R.color.white));
                animateFAB();

                break;
            case R.id.program_layout :
                // Each tile starts its own detail activity without finishing Dashboard.
                Intent i = new Intent(getApplicationContext(),MainPrograms.class);
                startActivity(i);
                break;
            case R.id.admission_layout :
                Intent ia = new Intent(getApplicationContext(),MainAdmissions.class);
                startActivity(ia);
                break;
            case R.id.academic_layout :
                Intent ib = new Intent(getApplicationContext(),MainAcademics.class);
                startActivity(ib);
                break;
            case R.id.notification_layout :
                Intent ic = new Intent(getApplicationContext(),NotificationMain.class);
                startActivity(ic);
                break;
            case R.id.event_layout :
                Intent ie = new Intent(getApplicationContext(),EventsMain.class);
                startActivity(ie);
                break;
            case R.id.gallery_layout :
                Intent ig = new Intent(getApplicationContext(),MainGallery.class);
                startActivity(ig);
                break;
            case R.id.faculty_layout :
                Intent ih = new Intent(getApplicationContext(),MainFaculty.class);
                startActivity(ih);
                break;
            case R.id.placement_layout :
                Intent ii = new Intent(getApplicationContext(),MainPlacements.class);
                startActivity(ii);
                break;
            case R.id.nirf_layout :
                Intent ij = new Intent(getApplicationContext(),MainNirf.class);
                startActivity(ij);
                break;

            case R.id.txt_abt :
                Intent ik = new Intent(getApplicationContext(),MainAboutus.class);
                startActivity(ik);
                break;

            case R.id.txt_share:
                // Builds a plain-text share intent and wraps it in a chooser, so the user picks
                // the receiving app each time instead of a remembered default.
                Intent i14 = new Intent(android.content.Intent.ACTION_SEND);
                i14.setType("text/plain");
                i14.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "Subject test");
                i14.putExtra(android.content.Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.example.sun&hl=en");
                startActivity(Intent.createChooser(i14, "Share via"));
                break;
            case R.id.txt_contact :
                Intent im = new Intent(getApplicationContext(),MainContactus.class);
                startActivity(im);
                break;


        }
    }

    /**
     * Shows or hides fab1 and fab2 depending on isFabOpen, then flips the flag; called from
     * onClick when the main button is tapped.
     */
    public void animateFAB() {

        if (isFabOpen) {
            // Closing resets the main button to the accent colour, undoing the white tint set in
            // onClick.
            fab.setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
            fab.startAnimation(rotate_backward);
            fab1.startAnimation(fab_close);
            fab2.startAnimation(fab_close);
            // View animations only change how the buttons are drawn, not where they receive
            // touches, so clickability is switched off separately to keep the hidden buttons from
            // firing.
            fab1.setClickable(false);
            fab2.setClickable(false);

            isFabOpen = false;

        } else {
            fab.startAnimation(rotate_forward);
            fab1.startAnimation(fab_open);
            fab2.startAnimation(fab_open);
            // Clickability is restored together with the open animation so the now visible buttons
            // can open their screens.
            fab1.setClickable(true);
            fab2.setClickable(true);

            isFabOpen = true;

        }
    }
}
