/*
 * Shows a screen with one tappable panel that opens WebNirf and a back icon that starts Dashboard.
 * Both listeners are attached in onCreate after the layout is set, and neither one finishes this
 * activity, so it stays beneath whatever it starts.
 */
package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainNirf extends Activity{

   RelativeLayout r_nirf;

    ImageView menu_bck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_nirf);

        r_nirf = (RelativeLayout) findViewById(R.id.r_nirf);
        r_nirf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the target class is set on the intent, so no extras reach WebNirf.
                Intent i = new Intent(getApplication(), WebNirf.class);
                startActivity(i);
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
