/*
 * Gallery screen: WebScreen loads Utility.server followed by gallery/2016/director-birthday, a
 * 2016 entry.
 */
package com.lanrania.abhishekgoud.sun;

/**
 * The director's birthday pictures, 2016.
 */
public class WebDirectorBirthday extends WebScreen {
    @Override
    String page() {
        return "gallery/2016/director-birthday";
    }
}
