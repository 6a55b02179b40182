package com.lanrania.abhishekgoud.sun;

/**
 * The site's media page.
 */
public class WebMedia extends WebScreen {
    @Override
    String page() {
        return "media";
    }
}
