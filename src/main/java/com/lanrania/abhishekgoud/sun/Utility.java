package com.lanrania.abhishekgoud.sun;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Shared helpers: the server's addresses, the connection check and a toast for messages.
 */
public class Utility {

    /**
     * Address of the college's server, which holds both its web site and its API. It points at
     * this machine, where the API replacement in stubs/ listens.
     */
    public static String server = "http://localhost:8080/";

    public static final String str_internet = "No internet connection. Please check your network.";

    /**
     * The context that checkInternetConnection was last given; ShowMessage shows its toast there.
     */
    private static Context context;

    public static String api_event() {
        return server + "api/event";
    }

    public static String api_notification() {
        return server + "api/notification";
    }

    public static boolean checkInternetConnection(Context c) {
        context = c.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void ShowMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
