/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/inhouse.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * In-house event pictures, 2015.
 */
public class WebInhouse2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/inhouse";
    }
}
