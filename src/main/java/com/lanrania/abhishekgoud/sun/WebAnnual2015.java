/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/annual-day.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Annual day pictures, 2015.
 */
public class WebAnnual2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/annual-day";
    }
}
