package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does: screens are started from the taps that start them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Each test has a new application and database; the adapter singleton would keep the last
     * test's database open.
     */
    @Before
    public void forgetDatabase() throws Exception {
        // No test reaches the real app catalog: unless a run points catalog.url at the stand-in,
        // it points at a closed port here.
        if (System.getProperty("catalog.url") == null) {
            // The property is set only when absent, so a -Dcatalog.url given to the run wins. Port
            // 1 on loopback refuses connections, so calls end in onFailure(-1).
            System.setProperty("catalog.url", "http://127.0.0.1:1/");
        }
        // getDeclaredField goes by name, so renaming dbAdapter in DbAdapter makes every test fail
        // here with NoSuchFieldException.
        Field dbAdapter = DbAdapter.class.getDeclaredField("dbAdapter");
        dbAdapter.setAccessible(true);
        // The null target works because the field is static.
        dbAdapter.set(null, null);
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /**
     * Taps the view and starts the activity that the tap asked for.
     */
    protected static Activity tapToOpen(Activity from, View view) {
        view.performClick();
        // Idling first lets the click's posted work run before the started intent is read.
        idle();
        return startNext(from);
    }

    protected static Activity startNext(Activity from) {
        // This takes the intent off Robolectric's queue. It is null if nothing was started, and
        // the next line then throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed along so the new activity sees its extras.
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        // This runs only tasks already due. Delayed ones wait until the clock is advanced, as
        // ConverterTest.settle does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * No idle here, so work that a text watcher posts needs idle() afterwards.
     */
    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The texts the screen shows, one visible text view a line, in layout order.
     */
    protected static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectTexts(root(activity), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, even visible children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field shows its hint in brackets: hint Search gives "[Search]". An empty
            // field with no hint adds nothing.
            if (textView.getText().length() > 0) {
                out.append(textView.getText()).append('\n');
            } else if (textView.getHint() != null) {
                out.append('[').append(textView.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
