/*
 * Displays the programs layout, and its only behaviour is the back icon, which starts Dashboard
 * through an explicit intent while leaving this activity on the back stack.
 */
package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class MainPrograms extends Activity{

    ImageView menu_bck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_programs);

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
