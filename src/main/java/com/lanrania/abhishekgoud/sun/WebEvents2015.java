/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/events.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Event pictures, 2015.
 */
public class WebEvents2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/events";
    }
}
