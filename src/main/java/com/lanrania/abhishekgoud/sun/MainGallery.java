/*
 * Shows a gallery menu screen whose three tappable panels and a back icon send the user to other
 * activities. onCreate registers this activity as the click listener for the panels, and onClick
 * tells them apart by view id. The two year panels each open a popup menu anchored to the tapped
 * panel, and the third panel starts WebMedia directly. Each popup's item listener maps the chosen
 * item id to one activity, starts it, and reports the click as handled only when the id matched a
 * case. The back icon starts Dashboard as a new activity and does not finish this one.
 */
package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

/**
 * Acts as the shared click listener for the three panels, so onClick must list every panel id that
 * onCreate registers.
 */
public class MainGallery extends Activity implements View.OnClickListener {

    /**
     * Tappable panels; each one uses this activity as its listener and is recognised in onClick
     * only by its view id.
     */
    RelativeLayout g_2016, g_2015,r_media;

    /**
     * Back icon; it has its own anonymous listener, so onClick never receives its id.
     */
    ImageView menu_bck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call; otherwise the lookups return null
        // and the setOnClickListener calls below throw.
        setContentView(R.layout.activity_main_gallery);
        g_2016 = (RelativeLayout) findViewById(R.id.g_2016);
        g_2016.setOnClickListener(this);
        g_2015 = (RelativeLayout) findViewById(R.id.g_2015);
        g_2015.setOnClickListener(this);
        r_media = (RelativeLayout) findViewById(R.id.r_media);
        r_media.setOnClickListener(this);
        menu_bck = (ImageView) findViewById(R.id.menu_bck);
        // Starts Dashboard through an intent on the application context; finish is never called,
        // so this activity stays on the back stack beneath it.
        menu_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplication(), Dashboard.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any id not listed here falls through the switch and nothing happens.
        switch (v.getId()){
            case R.id.g_2016:
                // The tapped view is passed on so the popup anchors under the panel that was
                // touched.
                onShowPopupMenu2016(v);
                break;
            case R.id.g_2015:
                onShowPopupMenu2015(v);
                break;
            case R.id.r_media:
                // Unlike the year panels, this panel shows no menu and opens WebMedia straight
                // away.
                Intent i = new Intent(getApplicationContext(),WebMedia.class);
                startActivity(i);
                break;
        }
    }
    /**
     * Builds a new PopupMenu on every tap, fills it from the popup_2016 menu resource, attaches
     * the item listener and shows it; no menu is kept between taps.
     */
    public void onShowPopupMenu2016(View v) {


        PopupMenu popup = new PopupMenu(getApplicationContext(), v);

        // Inflating into popup.getMenu() adds the resource's items to this popup's own menu; the
        // ids checked in the listener must match that resource.
        popup.getMenuInflater().inflate(
                R.menu.popup_2016, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Starts false, so an item id with no case returns false and the click is left
                // unconsumed.
                boolean handled =false;
                switch (item.getItemId()){
                    case R.id.menu_2016:
                        Intent i1 = new Intent(getApplicationContext(),WebGallery2016.class);
                        startActivity(i1);
                        handled = true;
                        break;

                    case R.id.menu_bday:
                        Intent i2 = new Intent(getApplicationContext(),WebDirectorBirthday.class);
                        startActivity(i2);
                        handled = true;
                        break;
                }
                return handled;
            }
        });

        // Nothing appears on screen until show is called.
        popup.show();
    }

    /**
     * Follows the same pattern as the 2016 menu but uses the popup_2015 resource, and each of its
     * eighteen item ids maps to one activity.
     */
    public void onShowPopupMenu2015(View v) {

        PopupMenu popup = new PopupMenu(getApplicationContext(), v);

        popup.getMenuInflater().inflate(
                R.menu.popup_2015, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled =false;
                // Adding an item to popup_2015 needs a matching case here; without one, tapping
                // the item returns false and opens nothing.
                switch (item.getItemId()){
                    case R.id.menu_bdays:
                        Intent i1 = new Intent(getApplicationContext(),WebSrinivasBday.class);
                        startActivity(i1);
                        handled = true;
                        break;

                    case R.id.menu_emerge:
                        Intent i2 = new Intent(getApplicationContext(),WebEmerge2015.class);
                        startActivity(i2);
                        handled = true;
                        break;

                    case R.id.menu_singapore:
                        Intent i3 = new Intent(getApplicationContext(),WebSingapur2015.class);
                        startActivity(i3);
                        handled = true;
                        break;

                    case R.id.menu_international:
                        Intent i4 = new Intent(getApplicationContext(),WebTour2015.class);
                        startActivity(i4);
                        handled = true;
                        break;

                    case R.id.menu_abroad:
                        Intent i5 = new Intent(getApplicationContext(),WebAbroad2015.class);
                        startActivity(i5);
                        handled = true;
                        break;

                    case R.id.menu_celebreties:
                        Intent i6 = new Intent(getApplicationContext(),WebCelebrity2015.class);
                        startActivity(i6);
                        handled = true;
                        break;

                    case R.id.menu_talent:
                        Intent i7 = new Intent(getApplicationContext(),WebTalent2015.class);
                        startActivity(i7);
                        handled = true;
                        break;

                    case R.id.menu_inhouse:
                        Intent i8 = new Intent(getApplicationContext(),WebInhouse2015.class);
                        startActivity(i8);
                        handled = true;
                        break;

                    case R.id.menu_drive:
                        Intent i9 = new Intent(getApplicationContext(),WebDrive2015.class);
                        startActivity(i9);
                        handled = true;
                        break;

                    case R.id.menu_cmd:
                        Intent i10 = new Intent(getApplicationContext(),Webcmd2015.class);
                        startActivity(i10);
                        handled = true;
                        break;

                    case R.id.menu_bhm:
                        Intent i11 = new Intent(getApplicationContext(),WebBhm2015.class);
                        startActivity(i11);
                        handled = true;
                        break;

                    case R.id.menu_seminar:
                        Intent i12 = new Intent(getApplicationContext(),WebSeminar2015.class);
                        startActivity(i12);
                        handled = true;
                        break;

                    case R.id.menu_kitchen:
                        Intent i13 = new Intent(getApplicationContext(),WebKitchen2015.class);
                        startActivity(i13);
                        handled = true;
                        break;

                    case R.id.menu_events:
                        Intent i14 = new Intent(getApplicationContext(),WebEvents2015.class);
                        startActivity(i14);
                        handled = true;
                        break;

                    case R.id.menu_annual:
                        Intent i15 = new Intent(getApplicationContext(),WebAnnual2015.class);
                        startActivity(i15);
                        handled = true;
                        break;

                    case R.id.menu_freshers:
                        Intent i16 = new Intent(getApplicationContext(),WebFreshers2015.class);
                        startActivity(i16);
                        handled = true;
                        break;

                    case R.id.menu_food:
                        Intent i17 = new Intent(getApplicationContext(),WebFood2015.class);
                        startActivity(i17);
                        handled = true;
                        break;

                    case R.id.menu_sports:
                        Intent i18 = new Intent(getApplicationContext(),WebSports2015.class);
                        startActivity(i18);
                        handled = true;
                        break;

                }
                // For example, picking menu_food starts WebFood2015 and returns true, while an id
                // with no case returns false.
                return handled;
            }
        });

        popup.show();
    }
}
