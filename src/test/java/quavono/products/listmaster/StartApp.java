/*
 * Starts the app the way a launcher would and reports what appears. The launcher activity is
 * resolved from this package's MAIN/LAUNCHER entry, then built through its lifecycle with setup().
 * The main looper is drained so that work posted during start-up has run. printTexts walks the
 * window's view tree and prints the visible, non-empty texts. The decor view is then drawn into a
 * bitmap and written as a PNG, with NATIVE graphics mode letting the Canvas draw real pixels.
 */
package quavono.products.listmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command in its host (README): Robolectric builds the Application and the
 * launcher activity from the manifest, runs the main looper, prints the texts on screen and
 * writes a drawing of the window to target/start.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first matching activity is taken; get(0) throws if the package declares no launcher
        // activity.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // The class is loaded by name and checked to be an Activity before it is built.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        System.out.println("Started " + context.getClass().getName() + " / " + type.getName());
        printTexts(window, "");
        // The bitmap takes the window's laid-out size; createBitmap throws if either size is 0.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window drawn to " + png.getAbsolutePath());
    }

    private static void printTexts(View view, String indent) {
        // Stops at a hidden or gone view and skips its whole subtree, so texts inside a closed
        // panel are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, such as a Button or an EditText, counts; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so the printout shows the nesting.
                printTexts(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
