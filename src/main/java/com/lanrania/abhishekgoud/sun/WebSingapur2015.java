/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2015/singapore.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * Singapore tour pictures, 2015.
 */
public class WebSingapur2015 extends WebScreen {
    @Override
    String page() {
        return "gallery/2015/singapore";
    }
}
