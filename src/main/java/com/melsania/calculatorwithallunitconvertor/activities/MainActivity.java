/*
 * Routes each home screen button to the activity for its tool: onCreate makes this activity the
 * click listener of every id in ENTRIES, and onClick starts the matching activity with an explicit
 * intent.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melsania.calculatorwithallunitconvertor.R;

/**
 * The home screen: one entry per tool.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Each id here gets a click listener; an id added here also needs a case in onClick, or its
     * taps do nothing.
     */
    private static final int[] ENTRIES = {R.id.btn_calculator, R.id.btn_converter, R.id.btn_loan,
            R.id.btn_unit_price, R.id.btn_fuel, R.id.btn_vat, R.id.btn_settings, R.id.btn_more_apps};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int entry : ENTRIES) {
            findViewById(entry).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; an id with no case is ignored.
        switch (v.getId()) {
            case R.id.btn_calculator:
                startActivity(new Intent(this, CalculatorActivity.class));
                break;
            case R.id.btn_converter:
                startActivity(new Intent(this, CategoryActivity.class));
                break;
            case R.id.btn_loan:
                startActivity(new Intent(this, LoanActivtiy.class));
                break;
            case R.id.btn_unit_price:
                startActivity(new Intent(this, UnitPriceActivity.class));
                break;
            case R.id.btn_fuel:
                startActivity(new Intent(this, FuelCalcActivity.class));
                break;
            case R.id.btn_vat:
                startActivity(new Intent(this, VatActivity.class));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.btn_more_apps:
                startActivity(new Intent(this, MoreAppsActivity.class));
                break;
        }
    }
}
