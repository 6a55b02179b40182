package com.lanrania.abhishekgoud.sun;

/**
 * The site's NIRF page.
 */
public class WebNirf extends WebScreen {
    @Override
    String page() {
        return "nirf";
    }
}
