/*
 * An edit text that keeps the cursor at the end of the text, so selecting or tapping mid-text
 * can't move the insertion point.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        //prevent Cursor Selection
        super.onSelectionChanged(selStart, selEnd);
        // Runs after the base handling, so any selection or tap position collapses to a caret
        // after the last character.
        setSelection(length());
    }

}
