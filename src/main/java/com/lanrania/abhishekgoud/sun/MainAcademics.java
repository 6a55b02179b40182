/*
 * Menu screen with two rows that open the academic advisor and council screens, and a back icon
 * that leads to Dashboard. The activity is itself the click listener for both rows and chooses the
 * target by view id.
 */
package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainAcademics extends Activity implements View.OnClickListener {
    ImageView menu_bck;
    RelativeLayout reas, rea1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_academics);
        reas = (RelativeLayout) findViewById(R.id.reas);
        reas.setOnClickListener(this);
        rea1 = (RelativeLayout) findViewById(R.id.rea1);
        rea1.setOnClickListener(this);
        menu_bck = (ImageView) findViewById(R.id.menu_bck);

        menu_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same back behaviour as the other menu screens: Dashboard is started again
                // without finishing this activity.
                Intent i = new Intent(getApplication(), Dashboard.class);
                startActivity(i);
            }
        });
    }
    @Override
    public void onClick(View v) {

        // Only reas and rea1 are registered with this listener, so no other id reaches this
        // switch.
        switch (v.getId()) {
            case R.id.reas:
                Intent i = new Intent(getApplicationContext(), AcademicAdvisor.class);
                startActivity(i);
                break;
            case R.id.rea1:
                Intent i1 = new Intent(getApplicationContext(), AcademicCouncil.class);
                startActivity(i1);
                break;
        }
    }
}
