/*
 * Starts the launcher activity with native graphics on a 411×820 dp xhdpi screen (822×1640 px, at
 * 2 px per dp). After settling, it prints every text under the window's decor view and draws that
 * view into a bitmap of the same size, which it saves as a full-quality PNG.
 */
package com.eldatia.marrylove;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.eldatia.marrylove.activity.NewMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start runner (README): launches the launcher, prints the screen's texts and writes target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class StartApp extends HostTest {

    @Test
    public void start() throws Exception {
        NewMainActivity activity = start(NewMainActivity.class);
        settle();
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path: the target directory must already exist under the working directory, or
        // the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
