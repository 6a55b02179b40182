/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/srinivas-birthday.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Srinivas's birthday pictures, 2015.
 */
public class WebSrinivasBday extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/srinivas-birthday";
    }
}
