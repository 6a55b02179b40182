package com.lanrania.abhishekgoud.sun;

/**
 * The site's admission page.
 */
public class WebAdmission extends WebScreen {
    @Override
    String page() {
        return "admissions";
    }
}
