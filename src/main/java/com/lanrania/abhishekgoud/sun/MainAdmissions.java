/*
 * Admissions menu with a single row that opens WebAdmission and a back icon that starts Dashboard.
 */
package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainAdmissions extends Activity implements View.OnClickListener {

    ImageView menu_bck;
    RelativeLayout rea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_admissions);
        // The row must exist in activity_main_admissions, or setOnClickListener below throws a
        // NullPointerException.
        rea = (RelativeLayout) findViewById(R.id.rea);
        rea.setOnClickListener(this);
        menu_bck = (ImageView) findViewById(R.id.menu_bck);

        menu_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Dashboard without finishing this screen, so Back from Dashboard returns
                // here.
                Intent i = new Intent(getApplication(), Dashboard.class);
                startActivity(i);
            }
        });
    }
    @Override
    public void onClick(View v) {

        // The switch has one case because rea is the only view given this listener; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.rea:
                Intent i = new Intent(getApplicationContext(), WebAdmission.class);
                startActivity(i);
                break;
        }
    }
}
