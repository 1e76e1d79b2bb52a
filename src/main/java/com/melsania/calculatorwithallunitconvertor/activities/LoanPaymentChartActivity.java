/*
 * Shows the loan payment chart by supplying a new chart fragment to the single-fragment host.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import androidx.fragment.app.Fragment;

import com.melsania.calculatorwithallunitconvertor.fragment.LoanPaymentChartFragment;

public class LoanPaymentChartActivity extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        return new LoanPaymentChartFragment();
    }

}
