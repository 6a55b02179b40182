/*
 * Hosts a single NotificationHyd in the container view and hands every back press to it, so the
 * fragment alone decides what back does on this screen.
 */
package com.lanrania.abhishekgoud.sun;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Notifications screen: hosts NotificationHyd, which fetches and lists the notifications.
 */
public class NotificationMain extends AppCompatActivity {

    /**
     * Kept so that onBackPressed reaches the same instance that onCreate added.
     */
    NotificationHyd notificationHyd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_main);
        notificationHyd = new NotificationHyd();
        getSupportFragmentManager().beginTransaction().add(R.id.container, notificationHyd).commit();
    }

    @Override
    public void onBackPressed() {
        // Super is never called here, so leaving this screen depends on what NotificationHyd does.
        notificationHyd.onBackPressed();
    }
}
