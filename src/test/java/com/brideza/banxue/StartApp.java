package com.brideza.banxue;

import android.app.Activity;
import android.view.View;

import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): boots the app as a phone would, with the
 * backend replacement running, prints the texts of the screen in front and saves a PNG of it
 * (target/start.png). -Dbanxue.onekey.phone=... names the phone the one-key sign-in stand-in hands over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            Phone phone = new Phone();
            phone.launch();
            Activity front = phone.front();
            View screen = phone.screen();
            System.out.println("== screen in front: " + front.getClass().getName());
            for (String t : Phone.texts(screen)) {
                System.out.println("  " + t);
            }
            File png = new File("target/start.png");
            Phone.screenshot(screen, png);
            System.out.println("== picture: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
