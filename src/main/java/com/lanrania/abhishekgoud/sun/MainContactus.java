/*
 * Contact screen where each phone text starts a direct call to a fixed number and one text opens a
 * web page in the browser. Each call handler stores its intent in the shared callIntent field,
 * then places the call only if CALL_PHONE is already granted; otherwise it asks for the permission
 * with request code REQUEST_CALL and returns. The back icon starts Dashboard.
 */
package com.lanrania.abhishekgoud.sun;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MainContactus extends Activity {
    /**
     * Request code for every permission request; all six call handlers share it, so the code alone
     * does not tell which number was tapped, though callIntent still holds the last intent built.
     */
    private static final int REQUEST_CALL = 1;
    /**
     * Overwritten by each call handler before the permission check, so it holds the intent for the
     * most recently tapped number.
     */
    Intent callIntent;
    ImageView menu_bck;
    TextView txt_phno, txt_fax, txt_mob, txt_phno1, txt_fax1, txt_mob1, txt_advit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_contactus);
        txt_phno = (TextView) findViewById(R.id.txt_phno);
        txt_phno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call at once without the dialer's confirm step, so
                // CALL_PHONE must be granted first.
                callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel: 5550100101"));
                // Without the permission, this tap only shows the permission prompt; this handler
                // starts the call only on a later tap, once the permission is held.
                if (ContextCompat.checkSelfPermission(MainContactus.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainContactus.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

                } else {
                    startActivity(callIntent);
                }
            }
        });
        txt_fax = (TextView) findViewById(R.id.txt_fax);
        txt_fax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callIntent = new Intent(Intent.ACTION_CALL);
                // Same check-then-call steps as the first handler, with its own fixed number.
                callIntent.setData(Uri.parse("tel: 5550100102"));
                if (ContextCompat.checkSelfPermission(MainContactus.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainContactus.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

                } else {
                    startActivity(callIntent);
                }
            }
        });
        txt_mob = (TextView) findViewById(R.id.txt_mob);
        txt_mob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callIntent = new Intent(Intent.ACTION_CALL);
                // Same steps again for the mobile text, with a third number.
                callIntent.setData(Uri.parse("tel: 5550100103"));
                if (ContextCompat.checkSelfPermission(MainContactus.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainContactus.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

                } else {
                    startActivity(callIntent);
                }
            }
        });
        txt_phno1 = (TextView) findViewById(R.id.txt_phno1);
        txt_phno1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callIntent = new Intent(Intent.ACTION_CALL);
                // Uses the same number as txt_phno, so both texts call the same line.
                callIntent.setData(Uri.parse("tel: 5550100101"));
                if (ContextCompat.checkSelfPermission(MainContactus.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainContactus.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

                } else {
                    startActivity(callIntent);
                }
            }
        });
        txt_fax1 = (TextView) findViewById(R.id.txt_fax1);
        txt_fax1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callIntent = new Intent(Intent.ACTION_CALL);
                // Unlike the others, this number has a leading 0, and it is dialled exactly as
                // written.
                callIntent.setData(Uri.parse("tel: 05550100104"));
                if (ContextCompat.checkSelfPermission(MainContactus.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainContactus.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

                } else {
                    startActivity(callIntent);
                }
            }
        });
        txt_mob1 = (TextView) findViewById(R.id.txt_mob1);
        txt_mob1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callIntent = new Intent(Intent.ACTION_CALL);
                // Same steps again for the second mobile text.
                callIntent.setData(Uri.parse("tel: 5550100105"));
                if (ContextCompat.checkSelfPermission(MainContactus.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainContactus.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

                } else {
                    startActivity(callIntent);
                }
            }
        });
        txt_advit = (TextView) findViewById(R.id.txt_advit);
        txt_advit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed web address with ACTION_VIEW; if no installed app can handle it,
                // startActivity throws ActivityNotFoundException.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/"));
                startActivity(browserIntent);
            }
        });
        menu_bck = (ImageView) findViewById(R.id.menu_bck);

        menu_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Dashboard like the other screens' back icons, without finishing this
                // activity.
                Intent i = new Intent(getApplication(), Dashboard.class);
                startActivity(i);
            }
        });
    }
}
