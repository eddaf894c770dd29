/*
 * Launches the app in Robolectric against the local server and prints what the launcher screen
 * shows. start gets the launcher activity from the package manager's launch intent and drives it
 * through setup. It then alternates real sleeps with idling the main looper, so replies handled on
 * other threads can land. Next it walks the decor views of the activity and of each still-showing
 * dialog for their texts, reports any activity the launcher started, and writes a PNG built by
 * screenshot. Every line it prints begins with "[start]".
 */
package com.belvira.nft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not a test: surefire runs it only when named, -Dtest=StartApp).
 * Starts the local server, opens the manifest's launcher activity under the manifest's
 * application class, lets the main looper run, prints the visible texts of the activity's window
 * and of its shown dialogs, and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The rule starts the local server before start runs and stops it afterwards, so the app's
     * requests reach it during the looper passes.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // this line would then throw.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] server " + local.server.getBaseUrl() + ", application " + app.getClass().getName()
                + ", launcher " + launcher.getName());
        // setup runs create, start, post-create, resume and visible, so the window has a laid-out
        // decor view before the loop.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 30 rounds of 100 ms give background requests about three seconds of real time; idle runs
        // the main-looper work that is due after each sleep.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("[start] window of " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView());
        for (Dialog dialog : shownDialogs()) {
            System.out.println("[start] dialog " + dialog.getClass().getSimpleName());
            printTexts(dialog.getWindow().getDecorView());
        }
        // peek leaves the intent queued, unlike getNextStartedActivity, which takes it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("[start] started " + next.getComponent().getClassName());
        }

        Bitmap screen = screenshot(activity);
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target", "start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + png.getAbsolutePath() + " (" + screen.getWidth() + "x" + screen.getHeight() + ")");
    }

    private static List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        // Dialogs that were shown and then dismissed are dropped by the isShowing check, leaving
        // those still on screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /**
     * The activity's window, then each shown dialog over it the way the window manager places it:
     * the dim behind, then the dialog's window at its gravity.
     */
    private static Bitmap screenshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; with the @Config qualifiers, 360x640 dp at
        // xhdpi is a 720x1280 pixel display.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);
        for (Dialog dialog : shownDialogs()) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // Example: a dimAmount of 0.6 gives alpha round(153.0) = 153, painting translucent
                // black over everything drawn so far.
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            View window = dialog.getWindow().getDecorView();
            Rect frame = new Rect();
            // Places the dialog window inside the screen rect; for CENTER gravity, a 600x400
            // window on 720x1280 lands at left 60, top 440, then shifts by params.x and params.y.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, screen.getWidth(), screen.getHeight()), params.x, params.y, frame);
            // save and restore keep one dialog's translation from adding to the next.
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        return screen;
    }

    /**
     * Depth-first walk printing each non-empty TextView's text in child order, indented four
     * spaces.
     */
    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
