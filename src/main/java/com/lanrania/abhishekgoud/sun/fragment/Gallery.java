/*
 * Shows a gallery screen with three tappable panels: two open popup menus whose handled entries
 * each launch their own activity, and the third starts an activity directly. onCreateView inflates
 * the layout, then onViewCreated looks up the panels and registers the fragment itself as their
 * click listener, so a single onClick routes every tap by view id. Each popup method builds a new
 * menu anchored to the tapped panel, fills it from a menu resource and maps item ids to activity
 * classes. The only state is the three panel references set in onViewCreated.
 */
package com.lanrania.abhishekgoud.sun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.lanrania.abhishekgoud.sun.R;
import com.lanrania.abhishekgoud.sun.WebAbroad2015;
import com.lanrania.abhishekgoud.sun.WebAnnual2015;
import com.lanrania.abhishekgoud.sun.WebBhm2015;
import com.lanrania.abhishekgoud.sun.WebCelebrity2015;
import com.lanrania.abhishekgoud.sun.WebDirectorBirthday;
import com.lanrania.abhishekgoud.sun.WebDrive2015;
import com.lanrania.abhishekgoud.sun.WebEmerge2015;
import com.lanrania.abhishekgoud.sun.WebEvents2015;
import com.lanrania.abhishekgoud.sun.WebFood2015;
import com.lanrania.abhishekgoud.sun.WebFreshers2015;
import com.lanrania.abhishekgoud.sun.WebGallery2016;
import com.lanrania.abhishekgoud.sun.WebInhouse2015;
import com.lanrania.abhishekgoud.sun.WebKitchen2015;
import com.lanrania.abhishekgoud.sun.WebMedia;
import com.lanrania.abhishekgoud.sun.WebSeminar2015;
import com.lanrania.abhishekgoud.sun.WebSingapur2015;
import com.lanrania.abhishekgoud.sun.WebSports2015;
import com.lanrania.abhishekgoud.sun.WebSrinivasBday;
import com.lanrania.abhishekgoud.sun.WebTalent2015;
import com.lanrania.abhishekgoud.sun.WebTour2015;
import com.lanrania.abhishekgoud.sun.Webcmd2015;

public class Gallery extends Fragment implements View.OnClickListener {
    /**
     * Null until onViewCreated assigns them, so nothing should use them before the view exists.
     */
    RelativeLayout r_media,g_2016,g_2015;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view two parents.
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment_gallery layout must contain all three ids, since a missing one makes
        // findViewById return null and the following setOnClickListener call throw.
        g_2016 = (RelativeLayout) view.findViewById(R.id.g_2016);
        g_2016.setOnClickListener(this);
        g_2015 = (RelativeLayout) view.findViewById(R.id.g_2015);
        g_2015.setOnClickListener(this);
        r_media = (RelativeLayout) view.findViewById(R.id.r_media);
        r_media.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The panels share this listener, so the clicked view's id decides the action; an id other
        // than the three does nothing.
        switch (v.getId()){
            case R.id.g_2016:
                onShowPopupMenu2016(v);
                break;
            case R.id.g_2015:
                onShowPopupMenu2015(v);
                break;
            case R.id.r_media:
                // Uses the hosting activity as the Intent's context, which requires the fragment
                // to still be attached when the tap arrives.
                startActivity(new Intent(getActivity(), WebMedia.class));
        }
    }

    public void onShowPopupMenu2016(View v) {
        // A new popup is created on every tap and anchored to the tapped panel, so it appears next
        // to that panel.
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.popup_2016,popup.getMenu());
        // Returning true marks the item as handled; returning false leaves it to the menu's
        // default handling.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Picking the item with id menu_2016 matches this case, starts WebGallery2016
                    // and returns true.
                    case R.id.menu_2016:
                        startActivity(new Intent(getActivity(), WebGallery2016.class));
                        return true;
                    case R.id.menu_bday:
                        startActivity(new Intent(getActivity(), WebDirectorBirthday.class));
                        return true;
                    default:
                        return false;
                }
            }
        });
        // show is called last so the menu already holds its items and its listener when it
        // appears.
        popup.show();
    }

    public void onShowPopupMenu2015(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.popup_2015,popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each case maps one menu_* id from popup_2015 to one activity, e.g.
                // menu_singapore starts WebSingapur2015 and returns true.
                switch (item.getItemId()) {
                    case R.id.menu_bdays:
                        startActivity(new Intent(getActivity(), WebSrinivasBday.class));
                        return true;
                    case R.id.menu_emerge:
                        startActivity(new Intent(getActivity(), WebEmerge2015.class));
                        return true;
                    case R.id.menu_singapore:
                        startActivity(new Intent(getActivity(), WebSingapur2015.class));
                        return true;
                    case R.id.menu_international:
                        startActivity(new Intent(getActivity(), WebTour2015.class));
                        return true;
                    case R.id.menu_abroad:
                        startActivity(new Intent(getActivity(), WebAbroad2015.class));
                        return true;
                    case R.id.menu_celebreties:
                        startActivity(new Intent(getActivity(), WebCelebrity2015.class));
                        return true;
                    case R.id.menu_talent:
                        startActivity(new Intent(getActivity(), WebTalent2015.class));
                        return true;
                    case R.id.menu_inhouse:
                        startActivity(new Intent(getActivity(), WebInhouse2015.class));
                        return true;
                    case R.id.menu_drive:
                        startActivity(new Intent(getActivity(), WebDrive2015.class));
                        return true;
                    case R.id.menu_cmd:
                        startActivity(new Intent(getActivity(), Webcmd2015.class));
                        return true;
                    case R.id.menu_bhm:
                        startActivity(new Intent(getActivity(), WebBhm2015.class));
                        return true;
                    case R.id.menu_seminar:
                        startActivity(new Intent(getActivity(), WebSeminar2015.class));
                        return true;
                    case R.id.menu_kitchen:
                        startActivity(new Intent(getActivity(), WebKitchen2015.class));
                        return true;
                    case R.id.menu_events:
                        startActivity(new Intent(getActivity(), WebEvents2015.class));
                        return true;
                    case R.id.menu_annual:
                        startActivity(new Intent(getActivity(), WebAnnual2015.class));
                        return true;
                    case R.id.menu_freshers:
                        startActivity(new Intent(getActivity(), WebFreshers2015.class));
                        return true;
                    case R.id.menu_food:
                        startActivity(new Intent(getActivity(), WebFood2015.class));
                        return true;
                    case R.id.menu_sports:
                        startActivity(new Intent(getActivity(), WebSports2015.class));
                        return true;
                    // Items in popup_2015 without a case here launch nothing and report false.
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }
}
