/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/emerge.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Emerge 2015 pictures.
 */
public class WebEmerge2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/emerge";
    }
}
