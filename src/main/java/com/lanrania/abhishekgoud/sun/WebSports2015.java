/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/sports.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Sports pictures, 2015.
 */
public class WebSports2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/sports";
    }
}
