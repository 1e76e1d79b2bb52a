/*
 * Hosts the loan calculator fragment and pushes loan values sent back by a started activity into
 * that fragment.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melsania.calculatorwithallunitconvertor.fragment.LoanCalculatorFragment;

import java.util.Calendar;
import java.util.Date;

public class LoanActivtiy extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        // Kept in a field so onActivityResult can reach the same fragment instance this method
        // created.
        loanCalculatorFragment = new LoanCalculatorFragment();
        return loanCalculatorFragment;
    }

    private LoanCalculatorFragment loanCalculatorFragment;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with non-null data refreshes the fragment. Missing extras fall back
        // to 100000, 30, 5 and the current time.
        if (resultCode == 1) {
            if (data != null) {
                loanCalculatorFragment.resetData(data.getDoubleExtra("LoanAmount", 100000),
                        data.getDoubleExtra("LoanLength", 30),
                        data.getDoubleExtra("Interest", 5)  ,
                        new Date(data.getLongExtra("StartDate", Calendar.getInstance().getTime().getTime())));
            }
        }
    }
}
