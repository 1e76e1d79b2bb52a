/*
 * Runs a basic calculator keypad whose input and answer fields live on MainFragment as static
 * fields shared with this fragment. Views are looked up once in onViewCreated, and then each key
 * gets its own click listener. Digit, dot and operator keys all append their label to the input
 * field through appendToLast, while clear, delete and equals act on the two shared fields
 * directly. Input is not parsed until equals, which skips expressions ending in an operator, maps
 * x and ÷ to * and /, and evaluates the text with the EvalEx Expression class. Every key except
 * clear also starts and then stops its own ripple layout.
 */
package com.melsania.calculatorwithallunitconvertor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.melsania.calculatorwithallunitconvertor.R;
import com.udojava.evalex.Expression;

import java.math.BigDecimal;
import java.math.MathContext;

public class SimpleCalculatorFragment extends Fragment {
    /**
     * Each ripple layout is paired with one key by the listeners below, and the numbers do not
     * follow the key labels: 7, 8 and 9 use layouts 0 to 2, 4 to 6 use 3 to 5, 1 to 3 use 6 to 8,
     * then dot 9, zero 10, equals 11, delete 12, divide 13, multiply 14, add 15 and subtract 16.
     */
    private RipplePulseLayout mRipplePulseLayout, mRipplePulseLayout1, mRipplePulseLayout2,
            mRipplePulseLayout3, mRipplePulseLayout4, mRipplePulseLayout5,
            mRipplePulseLayout6, mRipplePulseLayout7, mRipplePulseLayout8,
            mRipplePulseLayout9, mRipplePulseLayout10, mRipplePulseLayout11,
            mRipplePulseLayout12, mRipplePulseLayout13, mRipplePulseLayout14,
            mRipplePulseLayout15, mRipplePulseLayout16;

    /**
     * The keys are TextViews, and their visible label is the exact text typed into the expression,
     * so the multiply key's label must be x and the divide key's label must be / or ÷ for the
     * equals handler's conversion to work.
     */
    private TextView but1, but2, but3, but4, but5, but6, but7, but8, but9, butzero, butclear, butdel, butequl, butdiv, butmul, butadd, butmin, butdot;
    /**
     * A scratch buffer that each key handler resets to empty right after appending, so it is empty
     * between clicks and each press appends exactly one label.
     */
    private String display = "";
    private String result = "";
    private View clearripllelayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_simple_calculator, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every field must be found before any listener is set, since the listeners read these
        // fields; an id missing from the layout leaves a field null, and setOnClickListener on it
        // would throw.
        but7 = view.findViewById(R.id.but7);
        but8 = view.findViewById(R.id.but8);
        but9 = view.findViewById(R.id.but9);
        but4 = view.findViewById(R.id.but4);
        but5 = view.findViewById(R.id.but5);
        but6 = view.findViewById(R.id.but6);
        but1 = view.findViewById(R.id.but1);
        but2 = view.findViewById(R.id.but2);
        but3 = view.findViewById(R.id.but3);
        butdel = view.findViewById(R.id.butdelet);
        butdiv = view.findViewById(R.id.butdiv);
        butmul = view.findViewById(R.id.butmul);
        butadd = view.findViewById(R.id.butadd);
        butmin = view.findViewById(R.id.butmin);
        butdot = view.findViewById(R.id.butdot);
        butzero = view.findViewById(R.id.butzero);
        butequl = view.findViewById(R.id.butequl);
        butclear = view.findViewById(R.id.butclear);
        mRipplePulseLayout = view.findViewById(R.id.layout_ripplepulse);
        mRipplePulseLayout1 = view.findViewById(R.id.layout_ripplepulse1);
        mRipplePulseLayout2 = view.findViewById(R.id.layout_ripplepulse2);
        mRipplePulseLayout3 = view.findViewById(R.id.layout_ripplepulse3);
        mRipplePulseLayout4 = view.findViewById(R.id.layout_ripplepulse4);
        mRipplePulseLayout5 = view.findViewById(R.id.layout_ripplepulse5);
        mRipplePulseLayout6 = view.findViewById(R.id.layout_ripplepulse6);
        mRipplePulseLayout7 = view.findViewById(R.id.layout_ripplepulse7);
        mRipplePulseLayout8 = view.findViewById(R.id.layout_ripplepulse8);
        mRipplePulseLayout9 = view.findViewById(R.id.layout_ripplepulse9);
        mRipplePulseLayout10 = view.findViewById(R.id.layout_ripplepulse10);
        mRipplePulseLayout11 = view.findViewById(R.id.layout_ripplepulse11);
        mRipplePulseLayout12 = view.findViewById(R.id.layout_ripplepulse12);
        mRipplePulseLayout13 = view.findViewById(R.id.layout_ripplepulse13);
        mRipplePulseLayout14 = view.findViewById(R.id.layout_ripplepulse14);
        mRipplePulseLayout15 = view.findViewById(R.id.layout_ripplepulse15);
        mRipplePulseLayout16 = view.findViewById(R.id.layout_ripplepulse16);
        clearripllelayout = view.findViewById(R.id.clearripplelayout);
        // Clear empties both the input and the answer fields and, unlike the other keys, runs no
        // ripple.
        butclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFragment.inputtext.setText("");
                MainFragment.displaytext.setText("");
            }
        });
        // All digit handlers follow the same steps: the label, for example 7, is joined onto the
        // empty buffer, appended to the end of the input, and then the buffer is emptied again.
        but7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout.stopRippleAnimation();
            }
        });
        but8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout1.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout1.stopRippleAnimation();

            }
        });
        but9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout2.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout2.stopRippleAnimation();

            }
        });
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout6.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout6.stopRippleAnimation();


            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout7.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout7.stopRippleAnimation();


            }
        });
        but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout8.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout8.stopRippleAnimation();


            }
        });
        but4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout3.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout3.stopRippleAnimation();

            }
        });
        but5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout4.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout4.stopRippleAnimation();


            }
        });
        but6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout5.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout5.stopRippleAnimation();


            }
        });
        // Operator keys append their label with no check of what came before, so input such as
        // 5+x3 can be built; the equals handler's try block catches whatever the evaluator then
        // rejects.
        butadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout15.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout15.stopRippleAnimation();

            }
        });
        butmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout16.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout16.stopRippleAnimation();

            }
        });
        butdiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout13.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout13.stopRippleAnimation();

            }
        });
        butmul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout14.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout14.stopRippleAnimation();

            }
        });
        butzero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout10.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout10.stopRippleAnimation();


            }
        });
        // The dot is appended as is, even if the current number already has one; whether text like
        // 1.2.3 parses is left to the evaluator when equals is pressed.
        butdot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout9.startRippleAnimation();
                TextView but = (TextView) v;
                display = display + but.getText();
                appendToLast(display);
                display = "";
                mRipplePulseLayout9.stopRippleAnimation();

            }
        });
        // Delete drops the last character of the input, so 12+3 becomes 12+. On empty input
        // nothing is cut, but the answer field is cleared in both cases.
        butdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout12.startRippleAnimation();
                String str = MainFragment.inputtext.getText().toString();
                int len = str.length();
                // The length check stops substring(0, -1) from throwing when the input is empty.
                if (len > 0) {
                    MainFragment.inputtext.setText(str.substring(0, len - 1));
                }
                MainFragment.displaytext.setText("");
                mRipplePulseLayout12.stopRippleAnimation();

            }
        });
        // Equals reads the input once into a local copy, which holds the converted text; the
        // checks in endsWithOperatore read the live field again.
        butequl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRipplePulseLayout11.startRippleAnimation();
                String result = getinput();
                // An expression ending in +, -, /, ÷ or x is not evaluated; the answer field is just
                // emptied.
                if (endsWithOperatore()) {
                    MainFragment.displaytext.setText("");
                } else {
                    // replaceAll takes a regular expression, which is fine here because x and ÷
                    // are not regex metacharacters. For example, 6x7÷2 becomes 6*7/2, which
                    // evaluates to 21.
                    if (result.contains("x"))
                        result = result.replaceAll("x", "*");
                    if (result.contains("÷"))
                        result = result.replaceAll("÷", "/");
                    try {
                        // 15 significant digits keep whole answers such as 123456x789 whole and
                        // hide the rounding error of sin(30), which shows 0.5.
                        Expression expression = new Expression(result, new MathContext(15));
                        // eval parses and computes in one step, so any syntax or arithmetic
                        // problem surfaces here as an exception.
                        BigDecimal eval = expression.eval();

                        // Plain digits: the evaluator strips trailing zeros, so String.valueOf
                        // would show 5+5 as 1E+1.
                        MainFragment.displaytext.setText(eval.toPlainString());
                    } catch (Exception e) {
                        // Any exception, from parsing or from arithmetic, is shown as Bad
                        // Expression in place of an answer; the input is left as typed.
                        MainFragment.displaytext.setText("Bad Expression");

                    }
                }
                System.out.println(SimpleCalculatorFragment.this.result);
                mRipplePulseLayout11.stopRippleAnimation();

            }
        });
    }

    /**
     * Returns the current text of the shared input field. Each call reads it again, so callers see
     * edits made by other keys.
     */
    private String getinput() {
        return (MainFragment.inputtext.getText().toString());
    }

    /**
     * Calls getinput for each check and stops at the first match. For example, 12x fails the +, -,
     * / and ÷ tests and matches x. Other trailing characters such as a dot or * pass through and
     * are left to the evaluator.
     */
    private boolean endsWithOperatore() {
        return getinput().endsWith("+") || getinput().endsWith("-") ||
                getinput().endsWith("/") || getinput().endsWith("÷") || getinput().endsWith("x");
    }

    /**
     * Appends to the field's existing text in place rather than replacing the whole string, so the
     * new label always lands at the end.
     */
    private void appendToLast(String value) {
        MainFragment.inputtext.getText().append(value);
    }

}
