/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/food.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Food festival pictures, 2015.
 */
public class WebFood2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/food";
    }
}
