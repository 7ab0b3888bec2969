/*
 * Launches the app as a chain from one test. start builds the launch intent, builds each activity
 * through resume, waits in settle until it starts another or finishes, then takes the next started
 * intent, for at most five hops. The last activity reached is printed by printTexts and drawn,
 * with its showing dialogs, onto one bitmap saved as a PNG.
 */
package pl.draribex.foapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start, as the Android host would do it: Robolectric boots the Application that the manifest names,
 * this launches the launcher activity (with -Ddeeplink=URI as its VIEW data), follows the activities it starts,
 * runs the main looper until the screen settles, prints the texts on the screen and writes target/screen.png.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /** The backend stand-in (stubs/server), which the app reaches through -Dapi.base.url and -Dipresso.base.url. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server.Backend.startForApp();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The intent is null if the package has no launcher; the loop is then skipped and nothing
        // is printed.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String deeplink = System.getProperty("deeplink", "");
        if (!deeplink.isEmpty()) {
            // The component stays set, so the same launcher class opens with the deep link.
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deeplink));
        }
        Activity activity = null;
        // The cap of five ends a chain that keeps starting new activities.
        for (int started = 0; intent != null && started < 5; started++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                // The last activity already settled is the one shown.
                System.out.println("Not in the build yet: " + intent.getComponent().getClassName());
                break;
            }
            System.out.println("Activity: " + type.getName() + (intent.getData() != null ? " " + intent.getData() : ""));
            // The window is made visible only once the activity has settled: a splash screen that holds
            // back its first frame would otherwise keep the looper drawing.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent)
                    .create().start().postCreate(null).resume();
            activity = controller.get();
            settle(activity);
            activity = controller.get(); // a new instance where the activity recreated itself
            // Unlike the peek in settle, this takes the intent off the recorded list.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                // Made visible only when nothing else was started, then settled and checked once
                // more, as the first frame can start the next activity.
                controller.visible();
                settle(activity);
                activity = controller.get();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap rejects zero sizes, so a window never laid out still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The dialogs shown over the activity (a consent banner, say), each in its own window.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
                // Drawn onto the same canvas from its top-left corner, over the activity.
                dialog.getWindow().getDecorView().draw(canvas);
            }
        }
        // The path is relative to the working directory; a missing target directory makes the
        // stream throw FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** Runs the main looper, giving the app's background work real time, until the activity moves on or 20 s pass. */
    private static void settle(Activity activity) throws InterruptedException {
        // Each round advances the looper clock 100 ms and sleeps 50 ms of real time for background
        // threads, so 20 s allows at most 400 rounds.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end
                && shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A last half second of looper time runs what the final round posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks depth first in child order, so texts print in the hierarchy's order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
