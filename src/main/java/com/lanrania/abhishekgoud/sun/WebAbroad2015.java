/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/abroad.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Study abroad pictures, 2015.
 */
public class WebAbroad2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/abroad";
    }
}
