/*
 * Test support that works the app like a user on a phone. Every activity built through open or
 * found by settle joins one stack of controllers. front and screen read that stack, and dialogs,
 * to find what is showing. click, type and the guide and login helpers act on that view and then
 * call settle, which advances the main looper and follows newly started activities. findFile,
 * first and screenshot are static helpers for inspecting files and views.
 */
package com.brideza.banxue.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a phone would: starts the launcher, lets work settle, follows started activities. */
public final class Phone {

    /**
     * Controllers in start order, newest last; entries are never removed, so finished activities
     * stay and front skips them.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launcher);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible before it is
            // pushed.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            settle();
            return front();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper as time passes (200 ms a round), giving background work real time too, and follows
     * any activity started meanwhile; returns after 3 s (virtual) with nothing left to run and no new screen.
     */
    public void settle() {
        // quiet counts consecutive rounds that ended idle: 15 quiet rounds of 200 ms give the 3 s,
        // and round caps the loop at 150 rounds (30 s virtual) even if work never stops.
        for (int quiet = 0, round = 0; quiet < 15 && round < 150; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = nextStarted();
            // A started activity resets quiet and skips the sleep, so the new screen gets its own
            // full quiet period.
            if (next != null && next.getComponent() != null) {
                quiet = 0;
                stack.add(Robolectric.buildActivity(classOf(next), next).setup());
                continue;
            }
            try {
                // The real 100 ms sleep lets background threads, such as network calls, finish and
                // post results before the looper is idled again.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Intent nextStarted() {
        // Starts made through the application context are checked first, then each activity's own
        // starts, newest first; one intent is taken per call.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int k = stack.size() - 1; i == null && k >= 0; k--) {
            i = shadowOf(stack.get(k).get()).getNextStartedActivity();
        }
        return i;
    }

    /** Turns the phone: the front screen is made anew from its saved state. */
    public Activity turn() {
        // Recreates the newest controller, which may be a finishing activity rather than the one
        // front returns.
        stack.get(stack.size() - 1).recreate();
        settle();
        return front();
    }

    /** The activity in front: the newest one not finishing. */
    public Activity front() {
        for (int k = stack.size() - 1; k >= 0; k--) {
            Activity a = stack.get(k).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        // When every activity is finishing or destroyed, the newest is returned anyway; null only
        // on an empty stack.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The root view in front: the latest showing dialog (unless an activity opened over its own), else the front activity's window. */
    public View screen() {
        Dialog d = ShadowDialog.getLatestDialog();
        Activity owner = activityOf(d == null ? null : d.getContext());
        // A dialog owned by an activity other than the front one is ignored, so a screen opened
        // over a dialog's activity wins; a dialog with no activity context always counts while
        // showing.
        if (d != null && d.isShowing() && (owner == null || owner == front())) {
            return d.getWindow().getDecorView();
        }
        return front().getWindow().getDecorView();
    }

    private static Activity activityOf(Context c) {
        // Context wrappers are unwrapped until an Activity or a non-wrapper is reached.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The texts of the visible TextViews (buttons included) under a view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree, even children marked visible.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Finds the first visible view under the screen whose text is the given one. */
    public View byText(String text) {
        return find(screen(), text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the exact whole text, so partial or styled differences do not match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public void click(String text) {
        View v = byText(text);
        if (v == null) {
            // The failure lists the texts on screen to show what was there instead.
            throw new AssertionError("no view with text '" + text + "' on " + texts(screen()));
        }
        v.performClick();
        settle();
    }

    /** Types into the EditText with this id on the front activity. */
    public void type(int id, String text) {
        ((android.widget.EditText) front().findViewById(id)).setText(text);
    }

    public void click(int id) {
        // Looks up only the front activity's views, not a dialog's, and throws
        // NullPointerException if the id is absent.
        front().findViewById(id).performClick();
        settle();
    }

    /** A fresh install's first run: agree to the privacy terms, then tap the guide's last page (it opens the login screen). */
    public Activity passGuide() {
        launch();
        click("同意");
        return finishGuide();
    }

    /** Taps the last page of the first-run guide in front. */
    public Activity finishGuide() {
        // Uses the first ViewPager found under the front window and jumps to its last page without
        // smooth scrolling.
        androidx.viewpager.widget.ViewPager pager = first(front().getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle();
        // Every pager child with a click listener is clicked, so neighbouring pages kept as
        // children are clicked too if they have one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        settle();
        return front();
    }

    /** Signs in from a fresh install as a user does: guide, phone, the SMS code texted to it, login. Returns the home screen. */
    public Activity signIn(Backend backend, String phone) throws Exception {
        passGuide();
        return logIn(backend, phone);
    }

    /** On the login screen in front: phone, the SMS code texted to it, login. Returns the home screen. */
    public Activity logIn(Backend backend, String phone) throws Exception {
        type(com.allalix.user.R.id.et_companion_phone, phone);
        click(com.allalix.user.R.id.tv_companion_get_code);
        String code = backend.sms(phone);
        // Retries up to 20 settles; if no code ever arrives, null is typed.
        for (int i = 0; i < 20 && code == null; i++) {   // a loaded machine answers late
            settle();
            code = backend.sms(phone);
        }
        type(com.allalix.user.R.id.et_companion_code, code);
        Activity login = front();
        click(com.allalix.user.R.id.btn_companion_login);
        // Waits up to 20 more settles for a new front activity after login.
        for (int i = 0; i < 20 && front() == login; i++) {
            settle();
        }
        return front();
    }

    /** The first file of a name under a folder, depth first; null when there is none. */
    public static File findFile(File dir, String name) {
        // A null folder or one that cannot be listed is treated as empty.
        File[] files = dir == null ? null : dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            // Folders are searched before later siblings, so the first match in depth-first order
            // wins.
            File found = f.isDirectory() ? findFile(f, name) : name.equals(f.getName()) ? f : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of a type under a view, depth first. */
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Draws a root view into a PNG file. */
    public static void screenshot(View root, File file) throws Exception {
        // A view not yet laid out has size 0, so a 1080×1920 bitmap is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
