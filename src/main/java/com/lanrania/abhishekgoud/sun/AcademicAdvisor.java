package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Academic advisor page; like AcademicCouncil, its only wired control is the back image, which
 * opens a fresh Dashboard.
 */
public class AcademicAdvisor extends Activity {
    ImageView menu_bck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_advisor);
        menu_bck = (ImageView)findViewById(R.id.menu_bck);

        menu_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(i);
            }
        });
    }
}
