/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2016 itself.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * The 2016 gallery.
 */
public class WebGallery2016 extends WebScreen {
    @Override
    String page() {
        return "gallery/2016";
    }
}
