/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/kitchen.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Kitchen pictures, 2015.
 */
public class WebKitchen2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/kitchen";
    }
}
