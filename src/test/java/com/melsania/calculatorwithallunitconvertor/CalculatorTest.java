/*
 * Drives the calculator screen through its keys. Each test starts a fresh CalculatorActivity,
 * presses keys in order, and reads the expression box and the result box as text, checking
 * operator precedence, number formatting, degree-based trigonometry, errors, and the delete and
 * clear keys.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;

import com.melsania.calculatorwithallunitconvertor.activities.CalculatorActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CalculatorTest extends AppTest {

    private Activity calculator;

    @Before
    public void openCalculator() {
        calculator = start(CalculatorActivity.class);
    }

    /**
     * Taps each key in turn. tap idles the main looper after every press, so each key's update
     * lands before the next one.
     */
    private void press(int... keys) {
        for (int key : keys) {
            tap(calculator, key);
        }
    }

    @Test
    public void keysBuildTheExpressionAndEqualsEvaluatesIt() {
        press(R.id.but1, R.id.but2, R.id.butadd, R.id.but3, R.id.butmul, R.id.but2);
        // The multiply key shows as "x" in the expression.
        assertEquals("12+3x2", text(root(calculator), R.id.input_box));
        press(R.id.butequl);
        // Multiplication binds first: 12 + 3×2 = 12 + 6 = 18.
        assertEquals("18", text(root(calculator), R.id.result_box));
    }

    @Test
    public void wholeAnswersShowInPlainDigits() {
        press(R.id.but5, R.id.butadd, R.id.but5, R.id.butequl);
        assertEquals("10", text(root(calculator), R.id.result_box));
        press(R.id.butclear, R.id.but1, R.id.but2, R.id.but3, R.id.but4, R.id.but5, R.id.but6, R.id.butmul,
                R.id.but7, R.id.but8, R.id.but9, R.id.butequl);
        // 123456 × 789 = 97406784, shown with no decimal point and no exponent.
        assertEquals("97406784", text(root(calculator), R.id.result_box));
    }

    @Test
    public void trigonometricAnswersShowNoRoundingError() {
        // The sin key opens its own bracket, and angles are in degrees: sin 30° gives exactly 0.5,
        // and tan 45° gives exactly 1.
        press(R.id.sin, R.id.but3, R.id.butzero, R.id.closebrc, R.id.butequl);
        assertEquals("0.5", text(root(calculator), R.id.result_box));
        press(R.id.butclear, R.id.tan, R.id.but4, R.id.but5, R.id.closebrc, R.id.butequl);
        assertEquals("1", text(root(calculator), R.id.result_box));
    }

    @Test
    public void divisionByZeroIsABadExpression() {
        press(R.id.but5, R.id.butdiv, R.id.butzero, R.id.butequl);
        assertEquals("Bad Expression", text(root(calculator), R.id.result_box));
    }

    @Test
    public void anExpressionEndingInAnOperatorIsNotEvaluated() {
        press(R.id.but5, R.id.butequl, R.id.butadd, R.id.butequl);
        // The last = on "5+" leaves the result box empty, so the earlier "5" is cleared.
        assertEquals("", text(root(calculator), R.id.result_box));
    }

    @Test
    public void deleteTrimsOneCharacterAndClearEmptiesBoth() {
        press(R.id.but7, R.id.but8, R.id.butdelet);
        assertEquals("7", text(root(calculator), R.id.input_box));
        // Clear also empties a result that = has just filled.
        press(R.id.butequl, R.id.butclear);
        assertEquals("", text(root(calculator), R.id.input_box));
        assertEquals("", text(root(calculator), R.id.result_box));
    }

    @Test
    public void scientificKeysAppendTokensThatEvaluate() {
        press(R.id.but2, R.id.exp, R.id.but3, R.id.butmin, R.id.log10, R.id.but1, R.id.butzero,
                R.id.butzero, R.id.closebrc, R.id.butadd, R.id.openbrc, R.id.but7, R.id.mod, R.id.but3,
                R.id.closebrc, R.id.butadd, R.id.sin, R.id.butzero, R.id.closebrc);
        // The exp key shows as "^" and mod as "%". log10 opens a bracket, as sin does.
        assertEquals("2^3-log10(100)+(7%3)+sin(0)", text(root(calculator), R.id.input_box));
        press(R.id.butequl);
        // 2^3 - log10(100) + 7%3 + sin(0) = 8 - 2 + 1 + 0 = 7. The result is compared as a number,
        // so any text form of 7 passes.
        assertEquals(7.0, Double.parseDouble(text(root(calculator), R.id.result_box)), 1e-9);
    }
}
