/*
 * Gets the front activity from AppHost, then draws its decor view onto a canvas backed by an
 * ARGB_8888 bitmap and compresses that bitmap to a file. Native graphics mode is what makes the
 * drawing produce real pixels instead of a blank bitmap.
 */
package com.qualetra.hangman.lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): Robolectric as the host starts the app from its manifest's launcher,
 * then each activity the app asks for, prints the screen in front and saves a screenshot of it
 * as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity front = new AppHost().launch();
        System.out.println("Screen in front: " + front.getClass().getSimpleName());

        View screen = front.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws on a width or
        // height of zero, so the window must already be laid out by the time launch returns.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws FileNotFoundException.
        File file = new File("target/screenshot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
