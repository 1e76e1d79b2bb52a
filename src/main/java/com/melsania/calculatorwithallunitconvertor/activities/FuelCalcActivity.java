/*
 * Computes the fuel quantity and cost of a trip when the calculate button is pressed. onCreate
 * prefills price and mileage from the default shared preferences. onClick parses the three fields
 * and hands them to FuelCalcManager, then either shows both results or clears them and shows an
 * error toast when the result reports a data error.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.model.FuelCalcResult;
import com.melsania.calculatorwithallunitconvertor.utils.AppConstants;

/**
 * Fuel cost of a trip from its distance, the fuel price and the mileage. Price and mileage start
 * from the values of the last calculation.
 */
public class FuelCalcActivity extends Activity implements View.OnClickListener {

    private EditText etDistance;
    private EditText etFuelPrice;
    private EditText etMileage;
    private TextView tvFuelQuantity;
    private TextView tvFuelTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_calc);

        etDistance = (EditText) findViewById(R.id.et_distance);
        etFuelPrice = (EditText) findViewById(R.id.et_fuel_price);
        etMileage = (EditText) findViewById(R.id.et_mileage);
        tvFuelQuantity = (TextView) findViewById(R.id.tv_fuel_quantity);
        tvFuelTotal = (TextView) findViewById(R.id.tv_fuel_total);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An absent preference gives an empty field, not a zero.
        etFuelPrice.setText(sharedPrefs.getString(AppConstants.PREF_KEY_FUEL_PRICE, ""));
        etMileage.setText(sharedPrefs.getString(AppConstants.PREF_KEY_MILEAGE, ""));

        findViewById(R.id.btn_calculate_fuel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new FuelCalcManager is built on each press; every input goes through toFloat, so an
        // empty field arrives as 0, and whether 0 is accepted is left to the isDataError flag of
        // the result.
        FuelCalcResult result = new FuelCalcManager(this).calculateFuelAndPrice(
                toFloat(etDistance), toFloat(etFuelPrice), toFloat(etMileage));
        if (result.isDataError()) {
            // Both outputs are cleared so numbers from an earlier press are not shown next to the
            // error.
            tvFuelQuantity.setText("");
            tvFuelTotal.setText("");
            Toast.makeText(this, R.string.fuel_data_error, Toast.LENGTH_SHORT).show();
        } else {
            // Both values are printed with the shared RESULT_FORMAT pattern.
            tvFuelQuantity.setText(String.format(AppConstants.RESULT_FORMAT, result.getFuelQuantityNeeded()));
            tvFuelTotal.setText(String.format(AppConstants.RESULT_FORMAT, result.getFuelPriceTotal()));
        }
    }

    /**
     * An empty or unreadable field counts as 0.
     */
    private float toFloat(EditText field) {
        try {
            return Float.parseFloat(field.getText().toString());
        } catch (NumberFormatException e) {
            // Exponent forms still parse before this point is reached; e.g. 1e3 gives 1000.
            return 0;
        }
    }
}
