package com.lanrania.abhishekgoud.sun;

/**
 * The site's faculty page.
 */
public class WebFaculty extends WebScreen {
    @Override
    String page() {
        return "faculty";
    }
}
