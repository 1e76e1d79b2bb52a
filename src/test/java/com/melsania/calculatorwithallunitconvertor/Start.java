package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsania.calculatorwithallunitconvertor.activities.MainActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: launches the home screen and prints what it shows. Run it
 * with mvn -q test -Dtest=Start (the name keeps it out of the plain test run). -Dtaps="A,B" then
 * taps the views showing the texts A and B in turn, printing each screen they lead to.
 */
public class Start extends AppTest {

    @Test
    public void launch() throws InterruptedException {
        Activity activity = start(MainActivity.class);
        System.out.println(screen(activity));
        // With no taps property the single empty label is skipped.
        for (String label : System.getProperty("taps", "").split(",")) {
            if (label.trim().isEmpty()) {
                continue;
            }
            // Matches the whole text exactly; the first match in depth-first order wins.
            View view = find(root(activity), label.trim());
            if (view == null) {
                throw new AssertionError("Nothing on the screen shows \"" + label.trim() + "\"");
            }
            view.performClick();
            idle();
            // Follows the screen the tap started, if any; otherwise the same screen is printed
            // again.
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                activity = startNext(activity);
            }
            // Lets work that the screen started on other threads hand its result back.
            for (int i = 0; i < 30; i++) {
                // 30 rounds of 100 ms give such work about 3 s.
                Thread.sleep(100);
                idle();
            }
            System.out.println("> " + label.trim() + "\n" + screen(activity));
        }
    }

    private static View find(View view, String label) {
        // A view that is invisible or gone is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters, so styled text still matches.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
