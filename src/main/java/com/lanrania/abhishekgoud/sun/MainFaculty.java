/*
 * Faculty menu screen: one row opens WebFaculty and the back icon starts Dashboard, each through
 * its own anonymous listener.
 */
package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainFaculty extends Activity {
    ImageView menu_bck;
    RelativeLayout reasf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_faculty);
        reasf = (RelativeLayout) findViewById(R.id.reasf);
        reasf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is enough to build this explicit intent, and
                // startActivity is still called on the activity, so no new-task flag is needed.
                Intent i1 = new Intent(getApplication(), WebFaculty.class);
                startActivity(i1);
            }
        });
        menu_bck = (ImageView) findViewById(R.id.menu_bck);

        menu_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplication(), Dashboard.class);
                startActivity(i);
            }
        });
    }
}
