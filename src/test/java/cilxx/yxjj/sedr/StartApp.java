/*
 * Runs a smoke start rather than an assertion test. The content server is started and its address
 * is published as a system property before the activity is created. The main looper is then pumped
 * for about three seconds of real time so asynchronous loading can finish. After that, the visible
 * texts are dumped recursively and the decor view is rendered into a PNG. The server is stopped
 * only if every step before it succeeds.
 */
package cilxx.yxjj.sedr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stark.common.server.ContentServer;

/**
 * The app's start under Robolectric, its host: runs the content server stand-in, launches
 * HomeActivity (or the activity that -Dstart.activity names), prints the texts on its screen and
 * writes the screen to target/start.png. The README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Set before the activity is built, so anything that reads stk.res.host during setup sees
        // the running server; the value ContentServer.start(0) returns is used as the port.
        System.setProperty("stk.res.host", "http://localhost:" + ContentServer.start(0));
        String name = System.getProperty("start.activity", "flc.ast.activity.HomeActivity");
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Thirty rounds of a 100 ms real sleep plus idling the main looper give background work
        // about three seconds to post its results before the screen is read.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + name + ". Texts on its screen:");
        print(root);
        // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp-xhdpi qualifier
        // sets (xhdpi is 2x, so about 720 by 1280 px); a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
        ContentServer.stop();
    }

    /**
     * Walks the view tree depth first and skips any subtree that is not shown, since isShown also
     * checks ancestors; it prints every non-empty TextView, including subclasses such as buttons
     * and edit fields.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
