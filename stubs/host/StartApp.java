package com.talralix.salaty_tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stand-in for the TV box that hosts the app (not a test; it asserts nothing). It starts the
 * launcher activity of the manifest, lets the app's own threads, handlers and timers run on the
 * machine's clock, follows every activity the app starts, and for each screen prints its texts and
 * saves a picture under target/screens/ (-Dstart.screens). The remote control is -Dstart.steps: a ';'-separated list
 * of "click:<view id name>", "text:<shown text>" (clicks the view showing it), "back", "wait:<s>",
 * "restart" (closes every screen and starts the launcher again; the stored files stay),
 * "type:<view id name>=<text>" (types into a field and presses its search/enter key; "type:=<text>"
 * the focused or first field), "scrolltext:<shown text>" (scrolls the lists until the text shows,
 * then clicks it), "key:<KEYCODE_ name>" (to the top window, the dialog when one shows);
 * "*N" after a click or key repeats it. -Dstart.picture answers the app's picture picker.
 * -Dstart.androidId is the box's ANDROID_ID; -Dstart.allowInstalls=true lets it install updates.
 * -Dstart.seconds sets how long the app runs after the last step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-large-land-xhdpi")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;
    private Dialog shown;

    @Test
    public void start() throws Exception {
        try {
            StandInServer.start();
        } catch (java.net.BindException e) {
            System.out.println("=== port 443 is taken: another stand-in serves the app's hosts");
        }
        Application app = RuntimeEnvironment.getApplication();
        // With no -Dstart.androidId every run reports the same id "box-1". On a device, ANDROID_ID
        // is a 64-bit number written in hex.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("start.androidId", "box-1"));
        if (Boolean.getBoolean("start.allowInstalls")) shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (step.isEmpty()) continue;
            run(2);
            System.out.println("=== step " + step);
            String[] times = step.split("\\*(?=\\d+$)"); // click:x*2, key:DPAD_LEFT*5
            step = times[0];
            int n = times.length > 1 ? Integer.parseInt(times[1]) : 1;
            if (step.equals("back")) key(KeyEvent.KEYCODE_BACK);
            else if (step.startsWith("key:")) for (int i = 0; i < n; i++) key(KeyEvent.keyCodeFromString("KEYCODE_" + step.substring(4)));
            else if (step.equals("restart")) {
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                open(launch);
            }
            else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                View f = root().findFocus();
                TextView t = (TextView) (!field[0].isEmpty() ? find(field[0], true)
                        : f instanceof EditText ? f : first(root(), v -> v instanceof EditText, false));
                if (t == null) System.out.println("    (no field for " + step + ")");
                else {
                    t.setText(field.length > 1 ? field[1] : "");
                    int action = t.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    t.onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_SEARCH);
                }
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
                else if (step.startsWith("click:")) {
                    if (v.isFocusable()) v.requestFocusFromTouch(); // as moving to it with the D-pad
                    for (int i = 0; i < n; i++) press(v); // no looper turn between: a double press
                } else press(v);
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
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.isClickable() || !(v.getParent() instanceof AdapterView)) v.performClick();
        else { // a cell of a list or grid: a tap clicks its item
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        }
    }

    private static final int[] FOCUS = {View.FOCUS_UP, View.FOCUS_DOWN, View.FOCUS_LEFT, View.FOCUS_RIGHT};

    /** The remote's key, down and up, to the top window; an arrow nothing takes moves the focus, as Android does. */
    private void key(int code) {
        Dialog d = dialog();
        long now = SystemClock.uptimeMillis();
        boolean taken = false;
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Down and up share one event time and a repeat count of 0, so no held key or long
            // press ever arises. "*N" sends N separate presses instead.
            KeyEvent e = new KeyEvent(now, now, action, code, 0);
            taken |= d != null ? d.dispatchKeyEvent(e) : top().dispatchKeyEvent(e);
        }
        if (taken || code < KeyEvent.KEYCODE_DPAD_UP || code > KeyEvent.KEYCODE_DPAD_RIGHT) return;
        int direction = FOCUS[code - KeyEvent.KEYCODE_DPAD_UP];
        View focused = root().findFocus(), next = focused == null ? null : focused.focusSearch(direction);
        if (focused == null) root().restoreDefaultFocus();
        else if (next != null) next.requestFocus(direction);
    }

    private Activity top() { return stack.peek().get(); }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // FLAG_ACTIVITY_CLEAR_TOP, as Android does it: a screen of that class already open is
        // closed, with every screen over it, and the new one takes its place
        Deque<ActivityController<? extends Activity>> cleared = new ArrayDeque<>();
        // Only FLAG_ACTIVITY_CLEAR_TOP is honoured. Other launch flags, such as
        // FLAG_ACTIVITY_CLEAR_TASK, are ignored and the screens below stay open, while Android
        // would close the whole task.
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
        Dialog d = dialog();
        if (d != shown && (shown = d) != null) show(true); // a dialog is shown as it opens
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An implicit intent not started for a result is only printed and nothing opens.
            // Android would start the app that handles it, or throw ActivityNotFoundException when
            // none does.
            ShadowActivity.IntentForResult forResult = next.getComponent() == null ? shadowOf(top()).peekNextStartedActivityForResult() : null;
            if (forResult != null && forResult.intent.filterEquals(next)) {
                // another app of the box (the picture picker) answers with the picture
                shadowOf(top()).getNextStartedActivityForResult();
                // The picker always answers RESULT_OK with this one file, whatever the intent
                // asked for and whether or not the file exists. A user on a box could also cancel.
                File picture = new File(System.getProperty("start.picture", "stubs/host/picture.png"));
                System.out.println("=== answered " + next + " with " + picture);
                shadowOf(top()).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture.getAbsoluteFile())));
            }
            else if (next.getComponent() == null) System.out.println("=== implicit intent " + next);
            // a screen asked for again before it could open (this host is slower than a box) opens once
            else if (started.isEmpty() || !started.get(started.size() - 1).getComponent().equals(next.getComponent())) started.add(next);
            else started.set(started.size() - 1, next);
        }
        if (!started.isEmpty()) show();
        for (Intent next : started) open(next);
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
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
                if (shows(list.getAdapter().getItem(i), text)) {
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

    /** The view on top that shows the text, as a tap finds it: the open drawer before the screen under it. */
    private static View findText(View root, String text) {
        return first(root, v -> v instanceof TextView && shows(((TextView) v).getText(), text), true);
    }

    /** What a view or list entry shows is the text asked for: the same, or followed by more after a space (a flag). */
    private static boolean shows(Object shown, String text) {
        return String.valueOf(shown).equals(text) || String.valueOf(shown).startsWith(text + " ");
    }

    /** The first shown view the test accepts; onTop: children drawn later (on top) first. */
    private static View first(View v, Predicate<View> test, boolean onTop) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = first(g.getChildAt(onTop ? g.getChildCount() - 1 - i : i), test, onTop);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() throws Exception { show(false); }

    /** Prints what the current screen (and a dialog over it) shows and saves a picture of it; opened: the dialog alone. */
    private void show(boolean opened) throws Exception {
        if (stack.isEmpty()) return;
        if (!opened) {
            System.out.println("--- screen " + top().getClass().getSimpleName());
            dump(top().getWindow().getDecorView(), "    ");
        }
        Dialog d = dialog();
        if (d != null) {
            System.out.println(opened ? "--- dialog opened over " + top().getClass().getSimpleName() : "--- dialog over it");
            dump(d.getWindow().getDecorView(), "    ");
        }
        Bitmap b = draw(root());
        if (b != null) {
            File f = new File(System.getProperty("start.screens", "target/screens"), (++shots) + "-" + top().getClass().getSimpleName() + (d != null ? "-dialog" : "") + ".png");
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
