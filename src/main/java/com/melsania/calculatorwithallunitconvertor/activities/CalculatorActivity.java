package com.melsania.calculatorwithallunitconvertor.activities;

import androidx.fragment.app.Fragment;

import com.melsania.calculatorwithallunitconvertor.fragment.MainFragment;

/**
 * The calculator: input and result above a pager of the simple and the scientific keypad.
 */
public class CalculatorActivity extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        // Called only while the container is empty, so a restart keeps the existing fragment.
        return new MainFragment();
    }
}
