/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/international-tour.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * International tour pictures, 2015.
 */
public class WebTour2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/international-tour";
    }
}
