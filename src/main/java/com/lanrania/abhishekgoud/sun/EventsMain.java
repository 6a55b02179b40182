package com.lanrania.abhishekgoud.sun;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.lanrania.abhishekgoud.sun.adapters.ViewPagerAdapter;

/**
 * Events screen: one tab per branch, each fetching and listing that branch's events.
 */
public class EventsMain extends AppCompatActivity {

    ViewPager viewPager;
    ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_main);
        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new EventHyd(), "Hyderabad");
        adapter.addFrag(new EventVishakapatnam(), "Visakhapatnam");
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * The Hyderabad tab has its own back handling; the other tab leaves this screen as usual.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            ((EventHyd) adapter.getItem(0)).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
