package com.melsania.calculatorwithallunitconvertor.Interface;

import android.view.View;

/**
 * Reports a row's check box change and a tap on a row, each with the item bound to that row.
 */
public interface AdapterItemListener {

    /**
     * item is the object bound to the row; isChecked is the check box's new state.
     */
    void onCheckedChanged(Object item, boolean isChecked);

    void onClicked(View view, int position, Object item);
}
