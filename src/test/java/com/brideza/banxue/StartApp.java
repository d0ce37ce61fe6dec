/*
 * Boots the app on a fixed phone-sized screen with native graphics, so that the final screen can
 * be drawn to a real PNG. A Backend is started first, and Phone drives every step. show prints the
 * class of the activity in front and all of its texts after each step. The Backend is stopped in
 * finally, so a failed step leaves no server running.
 */
package com.brideza.banxue;

import android.view.View;

import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): boots a fresh install as a phone would, with the
 * backend replacement running, and walks the first run as a user does: splash with the privacy dialog, agree,
 * the guide, the login screen; with -Dbanxue.start.phone=... it signs that account in with the SMS code the
 * backend texts and ends on the main screen. Each screen's texts are printed; the last one is saved as a
 * PNG (target/start.png).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private Phone phone;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            phone = new Phone();
            // When the property is not set, the walk goes through consent and the guide by hand.
            // When it is set, signIn performs the whole start and login for that account.
            String account = System.getProperty("banxue.start.phone", "");
            if (account.isEmpty()) {
                phone.launch();
                show();
                phone.click("同意");
                show();
                phone.finishGuide();
            } else {
                phone.signIn(backend, account);
            }
            show();
            // The relative path resolves against the working directory of the test run.
            File png = new File("target/start.png");
            Phone.screenshot(phone.screen(), png);
            System.out.println("== picture: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /**
     * Reads the screen once and prints each text on its own indented line under the activity's
     * class name, so the output of successive steps can be compared.
     */
    private void show() {
        View screen = phone.screen();
        System.out.println("== screen in front: " + phone.front().getClass().getName());
        for (String t : Phone.texts(screen)) {
            System.out.println("  " + t);
        }
    }
}
