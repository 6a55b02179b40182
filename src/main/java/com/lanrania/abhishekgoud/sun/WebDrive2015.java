/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/drive.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Placement drive pictures, 2015.
 */
public class WebDrive2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/drive";
    }
}
