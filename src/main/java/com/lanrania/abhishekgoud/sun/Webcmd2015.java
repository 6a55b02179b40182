/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/cmd.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * CMD visit pictures, 2015.
 */
public class Webcmd2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/cmd";
    }
}
