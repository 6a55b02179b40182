/*
 * Displays the static about-us screen; its only behaviour is the back icon, which starts
 * Dashboard.
 */
package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class MainAboutus extends Activity {
    ImageView menu_bck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_aboutus);
        menu_bck = (ImageView) findViewById(R.id.menu_bck);

        menu_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Dashboard with a new intent and no flags set here; this activity is not
                // finished, so it stays beneath Dashboard.
                Intent i = new Intent(getApplication(), Dashboard.class);
                startActivity(i);
            }
        });
    }
}
