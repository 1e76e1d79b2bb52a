/*
 * Builds a pop-up calculator dialog whose buttons drive a read-only display and a small state: the
 * text typed since the last operator, the pending operator, and the running result as both text
 * and a double. Operator buttons either take the display as the left operand or, when an operator
 * and a new operand are already waiting, resolve them first through handleEqual and calculate, so
 * expressions run left to right without precedence. calculate formats each result through the
 * listener, and Done hands the running double and the caller's flag back to it. The listener must
 * be set before any operation resolves or Done is pressed, since both call it directly.
 */
package com.melsania.calculatorwithallunitconvertor.custom_ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.helper.NumberFormatHelper;

public class DialogCalculator {

    public EditText mCalcDisplay;
    public Dialog dialog;
    private Context context;
    private String strAmount;
    private boolean flag;

    /**
     * Memory register as text; M+ overwrites it with the display and MR recalls it as the current
     * input.
     */
    public String mMemory;
    /**
     * Digits typed since the last operator or equals, with the chosen separator; empty means no
     * new operand, and "0" after clear-all means the next digit replaces it.
     */
    public String mLastInput;
    /**
     * Pending operator "+", "-", "x" or "/", or empty when none is waiting.
     */
    public String mLastOp;
    /**
     * Running result as text, taken from the display when an operator is pressed or from
     * formatResult after a calculation.
     */
    public String mTempResult;
    /**
     * Running result as a number: the left operand while an operator is pending, and the typed
     * value itself while none is.
     */
    public double dTempResult;
    private TextView btnDot;

    //choose if minus can be primary input
    public boolean canInputMinus = true;
    private int decimalPlaces = 2;
    // if we clean all input
    public boolean isCleanAll = false;
    public boolean isComaAsDecimalSeparator = false;
    public CalculatorListener calculatorListener;
    private NumberFormatHelper mNumberFormat;

    /**
     * The dialog and its views are built here, so btnDot exists before setComaAsDecimalSeparator
     * is called.
     */
    public DialogCalculator(final Context context, final String strAmount, int decimal) {
        this.context = context;
        this.strAmount = strAmount;
        dTempResult = 0;
        decimalPlaces = decimal;

        this.dialog = onCreateDialog(context, strAmount);

        isCleanAll = false;
        canInputMinus = true;
    }

    /**
     * formatResult turns each computed double into display text, and result receives the final
     * value together with the flag set through setFlag.
     */
    public interface CalculatorListener {
        void result(double money, boolean flag);

        String formatResult(double result);
    }

    /**
     * Swaps commas for dots and parses, so "1,5" gives 1.5; any failure, such as "", a lone "-" or
     * a null argument, yields 0.
     */
    public double convertTempResult(String tempString) {
        //convert tempResult for calculation
        double d = 0;
        String temp = tempString;
        try {
            if (temp.contains(",")) {
                temp = temp.replace(",", ".");
            }
            d = (Double.valueOf(temp));
        } catch (Exception e) {
            d = 0;
        }
        return d;
    }


    private String formatDisplayText(String displayText) {
        String ret = displayText;
        boolean isCommaLast = false;

        int length = displayText.length();
        char lastChar = displayText.charAt(length - 1);
        if (lastChar == (char) 46 || lastChar == (char) 44) {
            isCommaLast = true;
            ret = displayText.substring(0, ret.length() - 2);
        }

        // Convert DOT to COMA is requested
        if (isComaAsDecimalSeparator) {
            if (ret.contains(".")) {
                ret = mNumberFormat.format(Double.valueOf(ret.replace(".", "").replace(" ", "")));
                if (isCommaLast) {
                    ret = ret + lastChar;
                }
            }
        }

        return ret;
    }

    /**
     * Applies lastOp with dTempResult on the left and the parsed lastInput on the right, stores
     * the outcome back in dTempResult and returns the listener's text for it. Empty or unparsable
     * input counts as 0, and an empty or unknown operator leaves the running value as it is.
     * Example: running 8, op "-", input "3" gives 5; running 200, op "%", input "15" gives 200 ×
     * 0.15 = 30.
     */
    public String calculate(String lastOp, String lastInput, String result) {
        double tempResult = dTempResult;
        double returnResult = dTempResult;
        double tempInput = 0;
        double tempValue = dTempResult;

        String input = lastInput;
        if (!input.equals("")) {
            if (input.contains(",")) {
                input = input.replace(",", ".");
            }
        }

        try {
            //get field value from device's enter, including dot
            tempInput = (Double.valueOf(input));
        } catch (Exception e) {
            tempInput = 0;
        }
        if (lastOp.equals("+")) {
            returnResult = tempInput + tempResult;
        } else if (lastOp.equals("-")) {
            returnResult = tempResult - tempInput;
        }
        if (lastOp.equals("x")) {
            returnResult = tempResult * tempInput;
        } else if (lastOp.equals("/")) {
            returnResult = tempResult / tempInput;
        }
        if (lastOp.equals("%")) {
            returnResult = tempResult * (tempInput * 0.01);
        } else if (lastOp.equals("")) {
            returnResult = tempValue;
        }
        dTempResult = returnResult;


        return calculatorListener.formatResult(returnResult);
    }

    public boolean getComaAsDecimalSeparator() {
        return isComaAsDecimalSeparator;
    }

    public boolean getFlag() {
        return flag;
    }

    /**
     * Clears operator and input after resolving, so the next digit starts a new number that, with
     * no operator pending, replaces the running value.
     */
    public void handleEqual() {
        mTempResult = calculate(mLastOp, mLastInput, mTempResult);
        mLastOp = "";
        mLastInput = "";
        mCalcDisplay.setText(mTempResult);
    }

    public void handleNumber(String txt) {
        // After clear-all the input is "0", so the digit replaces it rather than giving "05".
        if (mLastInput.equals("0")) {
            mLastInput = txt;
        } else {
            // add minus
            if (canInputMinus && mLastOp.equals("-") && dTempResult == 0) {
                // A decimal point typed after the minus is kept, so "-", ".", "5" gives -0.5.
                mLastInput = "-" + mLastInput + txt;
                // set tempResult value
                try {
                    // Making the signed number the running value and dropping the operator turns
                    // the minus into a sign: "-" then "7" gives input "-7" and running value -7;
                    // if parsing fails the minus stays pending and the value stays 0.
                    dTempResult = (Double.valueOf(mLastInput));
                    mLastOp = "";

                } catch (Exception e) {
                    dTempResult = 0;
                }
            } else {
                mLastInput += txt;
            }
        }

        mCalcDisplay.setText(mLastInput);
        // With no pending operator the typed number is the running value, e.g. typing "2" after
        // "-7" moves it to -72; with one pending, dTempResult stays the left operand.
        if (mLastOp.equals("")) {
            dTempResult = convertTempResult(mLastInput);
        }

        // to set the cursor forward..
        mCalcDisplay.setSelection(mCalcDisplay.getText().length());
    }

    /**
     * Takes a percentage of the running value, replacing any pending operator: "200 + 15 %" shows
     * 30, not 230, and an empty input gives 0.
     */
    public void handlePercent() {
        mTempResult = calculate("%", mLastInput, mTempResult);
        mLastOp = "";
        mLastInput = "";
        mCalcDisplay.setText(mTempResult);
    }

    /**
     * Inflates the layout, seeds the text state from displayText and wires every button;
     * dTempResult is not set here, so the caller provides the numeric start value.
     */
    public Dialog onCreateDialog(Context context, String displayText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.calculator, null);
        mCalcDisplay = view.findViewById(R.id.et_cal_display);
        // Not focusable, so it takes no keyboard input and only the buttons set its text.
        mCalcDisplay.setFocusable(false);

        mCalcDisplay.setText(displayText);
        builder.setView(view);
        mTempResult = mCalcDisplay.getText().toString();
        mLastInput = "";
        mLastOp = "";
        mMemory = "0";

        view.findViewById(R.id.btn_mr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLastInput = mMemory;
                mCalcDisplay.setText(mMemory);
                // As for a typed number, with no pending operator the recalled one becomes the
                // running value.
                if (mLastOp.equals("")) dTempResult = convertTempResult(mLastInput);
            }
        });

        view.findViewById(R.id.btn_mplus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the memory with the displayed text rather than adding to it.
                mMemory = mCalcDisplay.getText().toString().trim();
            }
        });

//OPERATOR BUTTONS
        view.findViewById(R.id.btn_equal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Equals does nothing without a pending operator.
                if (!mLastOp.equals("")) {
                    // With no second operand the shown result is reused, so "5 + =" computes 5 + 5
                    // = 10.
                    if (mLastInput.equals("")) {
                        mLastInput = mTempResult;
                    }
                    // With the result text at "0" and a pending minus, the operand is kept as a
                    // signed value and shown as it is instead of being subtracted from zero.
                    if (canInputMinus && mTempResult.equals("0")) {
                        if (mLastOp == "-") {
                            try {
                                dTempResult = (Double.valueOf(mLastInput));
                            } catch (Exception e) {
                                dTempResult = 0;
                            }
                            mTempResult = "" + mLastInput;
                            mCalcDisplay.setText(mTempResult);
                        } else {
                            handleEqual();
                        }
                    } else {
                        handleEqual();
                    }

                }

            }
        });

        view.findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no new operand or no pending operator the display becomes the left operand;
                // otherwise the pending operation is resolved first, so 2 + 3 x 4 = yields 5 and
                // then 20.
                if (mLastInput.equals("") || mLastOp.equals("")) {
                    mTempResult = mCalcDisplay.getText().toString().trim();
                    mLastInput = "";
                    // Only a zero running value is taken from the display, so a carried result
                    // keeps its full double rather than the formatted text.
                    if (dTempResult == 0) dTempResult = convertTempResult(mTempResult);
                } else {
                    handleEqual();
                }
                mLastOp = "+";
            }
        });


        view.findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLastInput.equals("") || mLastOp.equals("")) {
                    mTempResult = mCalcDisplay.getText().toString().trim();
                    mLastInput = "";
                    // A zero running value lets this minus start a negative number: the display
                    // shows "-" and handleNumber then attaches the sign to the digits.
                    if (canInputMinus && dTempResult == 0) {
                        dTempResult = convertTempResult(mTempResult);
                        mCalcDisplay.setText("-");
                    }
                } else {
                    handleEqual();
                }
                mLastOp = "-";
            }
        });

        view.findViewById(R.id.btn_multiply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLastInput.equals("") || mLastOp.equals("")) {
                    mTempResult = mCalcDisplay.getText().toString().trim();
                    mLastInput = "";
                    if (dTempResult == 0) dTempResult = convertTempResult(mTempResult);
                } else {
                    handleEqual();
                }
                mLastOp = "x";
            }
        });

        view.findViewById(R.id.btn_divide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLastInput.equals("") || mLastOp.equals("")) {
                    mTempResult = mCalcDisplay.getText().toString().trim();
                    mLastInput = "";
                    if (dTempResult == 0) dTempResult = convertTempResult(mTempResult);
                } else {
                    handleEqual();
                }
                mLastOp = "/";
            }
        });

        // Kept in a field so setComaAsDecimalSeparator can relabel the button later.
        btnDot = view.findViewById(R.id.btn_dot);
        btnDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //don't allow >1 dot
                if (mLastInput.contains(",") || mLastInput.contains(".")) {

                } else {
                    if (!isComaAsDecimalSeparator) {
                        mLastInput += ".";
                    } else {
                        mLastInput += ",";
                    }
                    mCalcDisplay.setText(mLastInput);
                }
            }
        });

// NUMBER BUTTONS
        view.findViewById(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("1");
            }
        });

        view.findViewById(R.id.btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("2");
            }
        });

        view.findViewById(R.id.btn_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("3");
            }
        });

        view.findViewById(R.id.btn_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("4");
            }
        });

        view.findViewById(R.id.btn_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("5");
            }
        });

        view.findViewById(R.id.btn_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("6");
            }
        });

        view.findViewById(R.id.btn_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("7");
            }
        });


        view.findViewById(R.id.btn_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("8");
            }
        });

        view.findViewById(R.id.btn_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("9");
            }
        });

        view.findViewById(R.id.btn_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNumber("0");
            }
        });

        // CLEAR BUTTONS
        view.findViewById(R.id.btn_percent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handlePercent();
            }
        });

        view.findViewById(R.id.btn_clearall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An input of "0" makes the next digit replace the zero, and a zero running value
                // lets minus start a negative number again.
                mLastInput = "0";
                mTempResult = "0";
                dTempResult = 0;
                mLastOp = "";
                isCleanAll = true; // reset
                mCalcDisplay.setText(mLastInput);
            }
        });

        // TRIGGER BUTTONS
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the listener.
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the numeric running value, not the display: after "5 + 3" with no equals
                // it reports 5, because the pending operand was never applied.
                calculatorListener.result(dTempResult, getFlag());
                dialog.dismiss();
            }
        });

        // This returned dialog is the one the constructor and show store in the field that Cancel
        // and Done dismiss.
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });


        return dialog;
    }

    public void setCanInputMinus(boolean canInputMinus) {
        this.canInputMinus = canInputMinus;
    }

    /**
     * Sets which separator the dot button inserts from now on; text already on the display keeps
     * its character.
     */
    public void setComaAsDecimalSeparator(boolean isComaAsDecimalSeparator) {
        this.isComaAsDecimalSeparator = isComaAsDecimalSeparator;
        if (this.isComaAsDecimalSeparator) {
            btnDot.setText(",");
        } else {
            btnDot.setText(".");
        }
    }

    /**
     * Stored unchanged and passed back to the listener when Done is pressed.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setListener(CalculatorListener listener) {
        this.calculatorListener = listener;
    }

    /**
     * Clears operator, input and memory and makes d the running value, so Done without typing
     * returns d, while the display shows input.
     */
    public void show(double d, String input) {
        strAmount = String.valueOf(d);
        dTempResult = d;
        mLastInput = "";
        mLastOp = "";
        mMemory = "0";
        isCleanAll = false;
        // A null dialog is rebuilt, which rewires every button before showing.
        if (dialog == null) {
            this.dialog = onCreateDialog(context, input);
            dialog.show();
        } else {
            this.mCalcDisplay.setText(input);
            dialog.show();
        }
    }
}
