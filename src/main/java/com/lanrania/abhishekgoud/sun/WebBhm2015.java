/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/bhm.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * BHM pictures, 2015.
 */
public class WebBhm2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/bhm";
    }
}
