/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/celebrities.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Celebrity visit pictures, 2015.
 */
public class WebCelebrity2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/celebrities";
    }
}
