/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/freshers.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Freshers day pictures, 2015.
 */
public class WebFreshers2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/freshers";
    }
}
