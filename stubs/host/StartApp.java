package com.talralix.salaty_tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stand-in for the TV box that hosts the app (not a test; it asserts nothing). It starts the
 * launcher activity of the manifest, lets the app's own threads, handlers and timers run on the
 * machine's clock, follows every activity the app starts, and for each screen prints its texts and
 * saves a picture under target/screens/ (-Dstart.screens). The remote control is -Dstart.steps: a ';'-separated list
 * of "click:<view id name>", "text:<shown text>" (clicks the view showing it), "back", "wait:<s>",
 * "restart" (closes every screen and starts the launcher again; the stored files stay),
 * "type:<view id name>=<text>" (types into a field and presses its search/enter key),
 * "scrolltext:<shown text>" (scrolls the lists until the text shows, then clicks it).
 * -Dstart.androidId is the box's ANDROID_ID; -Dstart.allowInstalls=true lets it install updates.
 * -Dstart.seconds sets how long the app runs after the last step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-large-land-xhdpi")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;

    @Test
    public void start() throws Exception {
        try {
            StandInServer.start();
        } catch (java.net.BindException e) {
            System.out.println("=== port 443 is taken: another stand-in serves the app's hosts");
        }
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("start.androidId", "box-1"));
        if (Boolean.getBoolean("start.allowInstalls")) shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (step.isEmpty()) continue;
            run(2);
            System.out.println("=== step " + step);
            if (step.equals("back")) top().onBackPressed();
            else if (step.equals("restart")) {
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                open(launch);
            }
            else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                TextView t = (TextView) find(field[0], true);
                t.setText(field.length > 1 ? field[1] : "");
                t.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            } else if (step.startsWith("scrolltext:")) {
                View v = null;
                for (int i = 0; i < 40 && (v = findText(root(), step.substring(11))) == null; i++) {
                    scrollLists(root());
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                if (v != null) press(v);
            }
            else if (step.startsWith("wait:")) run(Integer.parseInt(step.substring(5)));
            else if (step.startsWith("text:") && pick(root(), step.substring(5))) continue;
            else {
                View v = find(step.substring(step.indexOf(':') + 1), step.startsWith("click:"));
                if (v == null) System.out.println("    (nothing to press for " + step + ")");
                else press(v);
            }
            // a key press starts animations (the drawer slides): frames follow it, as on a screen
            for (int f = 0; f < 10; f++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                openStarted();
                draw(root());
            }
        }
        run(Integer.parseInt(System.getProperty("start.seconds", "4")));
        show();
    }

    private static void press(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private Activity top() { return stack.peek().get(); }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // FLAG_ACTIVITY_CLEAR_TOP, as Android does it: a screen of that class already open is
        // closed, with every screen over it, and the new one takes its place
        Deque<ActivityController<? extends Activity>> cleared = new ArrayDeque<>();
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (clearTop && stack.stream().anyMatch(c -> c.get().getClass() == cls)) {
            do cleared.add(stack.pop()); while (cleared.getLast().get().getClass() != cls);
        }
        ActivityController<? extends Activity> below = stack.peek();
        System.out.println("=== start " + cls.getSimpleName());
        // the new screen comes up before the old ones stop, as on Android, so no timer tick runs in between
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(cls, intent).setup();
        for (ActivityController<? extends Activity> c : cleared) c.pause().stop().destroy();
        if (below != null && cleared.isEmpty()) below.pause().stop();
        stack.push(opened);
    }

    /** Lets the app run for the given seconds of real time, the main looper's clock following. */
    private void run(int seconds) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long start = System.nanoTime(), last = start;
        for (int i = 0; System.nanoTime() - start < seconds * 1_000_000_000L; i++) {
            Thread.sleep(100);
            long now = System.nanoTime();
            // the looper's clock keeps up with real time, however slow the host; its tasks run one
            // by one and a screen one starts opens before the next runs, as a device is quick enough to
            long due = SystemClock.uptimeMillis() + (now - last) / 1_000_000;
            last = now;
            while (!main.isIdle()) { // a task is due now
                main.runOneTask();
                openStarted();
            }
            main.idleFor(Duration.ofMillis(Math.max(0, due - SystemClock.uptimeMillis())));
            openStarted();
            if (i % 10 == 9) draw(root()); // a frame a second, as a screen draws them: the drawer settles and closes
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (!c.get().isFinishing()) continue;
                System.out.println("=== closed " + c.get().getClass().getSimpleName());
                boolean wasTop = c == stack.peek();
                if (wasTop) show();
                stack.remove(c);
                (wasTop ? c.pause().stop() : c).destroy();
                if (wasTop && !stack.isEmpty()) stack.peek().restart().resume();
            }
            if (stack.isEmpty()) {
                System.out.println("=== the app closed");
                return;
            }
        }
    }

    private void openStarted() throws Exception {
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) System.out.println("=== implicit intent " + next);
            // a screen asked for again before it could open (this host is slower than a box) opens once
            else if (started.isEmpty() || !started.get(started.size() - 1).getComponent().equals(next.getComponent())) started.add(next);
            else started.set(started.size() - 1, next);
        }
        if (!started.isEmpty()) show();
        for (Intent next : started) open(next);
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private View find(String key, boolean byId) {
        View root = root();
        if (byId) {
            int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
            return v != null ? v : id == 0 ? null : top().findViewById(id);
        }
        return findText(root, key);
    }

    /** Picks the list entry that shows the text, scrolled into view or not. */
    private static boolean pick(View v, String text) {
        if (v instanceof AbsListView && ((AbsListView) v).getAdapter() != null) {
            AbsListView list = (AbsListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                String shown = String.valueOf(list.getAdapter().getItem(i));
                if (shown.equals(text) || shown.startsWith(text + " ")) {
                    return list.performItemClick(null, i, list.getItemIdAtPosition(i)) || true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (pick(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void scrollLists(View v) {
        if (v instanceof RecyclerView) v.scrollBy(0, Math.max(100, v.getHeight() / 2));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i));
        }
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() == View.GONE) return null; // a drawer that is opening is still INVISIBLE
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (shown.equals(text) || shown.startsWith(text + " ")) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints what the current screen (and a dialog over it) shows and saves a picture of it. */
    private void show() throws Exception {
        if (stack.isEmpty()) return;
        System.out.println("--- screen " + top().getClass().getSimpleName());
        dump(top().getWindow().getDecorView(), "    ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("--- dialog over it");
            dump(d.getWindow().getDecorView(), "    ");
        }
        Bitmap b = draw(root());
        if (b != null) {
            File f = new File(System.getProperty("start.screens", "target/screens"), (++shots) + "-" + top().getClass().getSimpleName() + ".png");
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    picture: " + f);
        }
    }

    private static Bitmap draw(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return null;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            } catch (RuntimeException e) { /* an id made at run time has no name */ }
            System.out.println(indent + id + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
