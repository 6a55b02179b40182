/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/talent.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Talent show pictures, 2015.
 */
public class WebTalent2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/talent";
    }
}
