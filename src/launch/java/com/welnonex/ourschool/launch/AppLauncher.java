/*
 * Opens one screen of the app in a Robolectric run and captures it. The user, screen and optional
 * start date come from system properties. It starts the school API and YouTube upload stubs,
 * stores the login and adds the device account. It then builds MainActivity, taps through to the
 * screen with open and tap, answers any account picker and picks the date. Host.settle runs
 * between steps so replies reach their callbacks. It prints the visible texts and writes
 * target/screens/<screen>-<user>.png, and stops both stubs in finally.
 */
package com.welnonex.ourschool.launch;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnonex.ourschool.MainActivity;
import com.welnonex.ourschool.R;
import com.welnonex.ourschool.stubs.PlayServicesSignIn;
import com.welnonex.ourschool.stubs.SchoolApiServer;
import com.welnonex.ourschool.stubs.YouTubeUploadServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as the host would: the stubs (school API, YouTube upload, Play services sign-in
 * with a Google account on the device), a logged-in user, MainActivity, and the screen named on
 * the command line, then prints the screen's visible texts and saves a
 * PNG of it. Not a test: run it as the README says, e.g.
 * mvn -B test -Dtest=AppLauncher -Duser=principal -Dscreen=fees -Dfrom=2026-11-01
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp",
        shadows = {PlayServicesSignIn.Availability.class, PlayServicesSignIn.AuthUtil.class})
public class AppLauncher {
    // The device account is added under this name, and the account picker is answered with the
    // same name, so the app chooses an account the device has.
    private static final String ACCOUNT = "school@ourschool.test";

    @Test
    public void launch() throws Exception {
        // The default run is a student on the leave screen. An empty "from" skips the date pick
        // below.
        String user = System.getProperty("user", "student");
        String screen = System.getProperty("screen", "leave");
        String from = System.getProperty("from", "");
        // This must run before any Host.settle, because settle reads the request count of the
        // server that startSchoolApi stores. It also serves the port the app's base_url points at.
        SchoolApiServer schoolApi = Host.startSchoolApi();
        String youtubeRootUrl = RuntimeEnvironment.getApplication().getString(R.string.youtube_root_url);
        // Only the port is taken from the resource URL. Uri.getPort gives -1 when the URL names no
        // port.
        YouTubeUploadServer youtube = YouTubeUploadServer.start(Uri.parse(youtubeRootUrl).getPort());
        try {
            // The preferences are written before MainActivity is built, so the screens find a
            // logged-in user when they first read them.
            Host.login(RuntimeEnvironment.getApplication(), user);
            PlayServicesSignIn.addAccount(RuntimeEnvironment.getApplication(), ACCOUNT);
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // open returns the activity that is shown at the end. This is a new one when a tap
            // started an activity, so every later lookup must use the returned activity, not the
            // main one.
            activity = open(activity, screen);
            Host.settle();
            // This runs after settle, so a picker that the screen starts only after a reply has
            // already been recorded.
            answerAccountPicker(activity);
            if (!from.isEmpty()) {
                // Only screens with an R.id.fromDate view take -Dfrom, and the value must be
                // yyyy-MM-dd, as Host.setDate splits it on "-".
                Host.pickDate(activity.findViewById(R.id.fromDate), from);
            }
            print(activity.getWindow().getDecorView());
            // For example, -Dscreen=fees -Duser=principal gives target/screens/fees-principal.png,
            // relative to the working directory.
            File png = new File("target/screens/" + screen + "-" + user + ".png");
            save(activity, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // Both stops are in finally so the ports are freed even when a tap, the date pick or
            // the save throws.
            schoolApi.stop();
            youtube.stop();
        }
    }

    /** Taps the entries a user would tap to reach the screen. */
    private static Activity open(Activity main, String screen) throws ClassNotFoundException {
        // Each case repeats the taps a user makes from the main entries. An unknown name throws,
        // and that exception still passes through the finally that stops the stubs.
        switch (screen) {
            case "leave":
                return tap(main, R.id.leave);
            // The first tap only swaps a fragment into MainActivity's container, so applyButton is
            // looked up in the same main activity.
            case "leave-apply":
                tap(main, R.id.leave);
                return tap(main, R.id.applyButton);
            case "staff-leave-apply":
                return tap(main, R.id.apply_leave_staff);
            case "leave-status":
                return tap(main, R.id.leave_status);
            case "fees":
                return tap(main, R.id.fees_statement);
            case "time-table":
                return tap(main, R.id.time_table);
            // As with leave-apply, the time-table tap stays in MainActivity, and the second tap
            // may start the teacher's screen.
            case "staff-time-table":
                tap(main, R.id.time_table);
                return tap(main, R.id.teacherTimeTable);
            case "upload-video":
                return tap(main, R.id.upload_video);
            default:
                throw new IllegalArgumentException("No screen " + screen + ": leave, leave-apply, staff-leave-apply,"
                        + " leave-status, fees, time-table, staff-time-table, upload-video");
        }
    }

    /** Clicks the view and, when that starts an activity, starts it as the device would. */
    private static Activity tap(Activity activity, int id) throws ClassNotFoundException {
        // The settle before the click lets replies that fill the screen arrive first. The settle
        // after it runs the fragment commit and the requests that the new content makes.
        Host.settle();
        activity.findViewById(id).performClick();
        Host.settle();
        // getNextStartedActivity removes the intent it returns, so each tap picks up only the
        // activity that its own click started. Null means the click only changed fragments.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return activity;
        }
        // The class comes from the intent's component, and the intent is passed to buildActivity
        // so its extras reach the new screen. asSubclass throws if the named class is not an
        // Activity.
        Class<? extends Activity> next = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(next, started).setup().get();
    }

    /** Answers the Google account picker, if the screen opened it, as the device's picker would. */
    private static void answerAccountPicker(Activity activity) {
        // Null means the screen started nothing for a result, and the step is skipped.
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        if (picker != null) {
            // The reply goes back with RESULT_OK and the account name under
            // AccountManager.KEY_ACCOUNT_NAME, matched to the picker's own intent. The settle
            // afterwards lets the requests made on that choice finish.
            screen.receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));
            Host.settle();
        }
    }

    // Walks the tree depth-first, parent before children. isShown is false when the view or any
    // ancestor is not visible, so a hidden subtree is skipped whole. Buttons and edit fields are
    // TextViews, so their non-empty texts print too.
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    // Draws the decor view at its laid-out size. A zero width or height makes createBitmap throw.
    // Real pixels depend on the class's NATIVE graphics mode.
    private static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/screens on the first run. The quality of 100 has no effect for
        // PNG, which is lossless.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
