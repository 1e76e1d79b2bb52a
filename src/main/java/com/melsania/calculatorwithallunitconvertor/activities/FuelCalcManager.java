/*
 * Computes fuel needed and its total cost from distance, price and mileage, and when mileage is
 * positive saves the price and mileage inputs as strings in the default shared preferences.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melsania.calculatorwithallunitconvertor.model.FuelCalcResult;

/**
 * Fuel Price and Fuel Quantity calculations and saves the status in preferences
 * 
 */
public class FuelCalcManager {

	private Context mContext;
	public FuelCalcManager(Context context) {
		mContext = context;
	}

	public FuelCalcResult calculateFuelAndPrice(float distance, float fuelPrice,
			float mileage) {
		FuelCalcResult result = new FuelCalcResult();
		// Zero or negative mileage is flagged as a data error and nothing is saved; for example,
		// distance 300, mileage 15 and price 2 give 20 fuel costing 40.
		if (mileage > 0) {
			float fuelQuantity = (distance / mileage);
			float totFuelPrice = fuelQuantity * fuelPrice;
			result.setFuelPriceTotal(totFuelPrice);
			result.setFuelQuantityNeeded(fuelQuantity);

			SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(mContext);
			sharedPrefs.edit()
					.putString("pref_key_fuel_price",
							String.valueOf(fuelPrice)).commit();
			sharedPrefs.edit()
					.putString("pref_key_mileage", String.valueOf(mileage))
					.commit();
		} else {
			result.setDataError(true);
		}
		return result;
	}
}
