/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/seminar.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Seminar pictures, 2015.
 */
public class WebSeminar2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/seminar";
    }
}
