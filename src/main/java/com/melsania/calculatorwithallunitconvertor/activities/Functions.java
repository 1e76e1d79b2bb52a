package com.melsania.calculatorwithallunitconvertor.activities;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 
 * Common functions
 * 
 */
public class Functions {

	/**
	 * Calculate VAT Returns list of three string : 0 - amount without VAT,1 -
	 * VAT amount,2 - Total amount
	 */
	public static List<String> calculateVAT(double amt, boolean amtIsMergedVAT,
			double vatPercentage) {
		// Calculate the amount
		double totalAmt = amt;
		double expensesAmt = amt;
		double vatAmt = 0.0d;

		if (amtIsMergedVAT) {
			// The amount already includes VAT. Example: 120 at 20% gives 120 / 120 * 20 = 20 VAT,
			// leaving 100.
			vatAmt = amt / (100.0d + vatPercentage) * vatPercentage;
			expensesAmt = totalAmt - vatAmt;
		} else {
			// Example: 100 at 20% gives 20 VAT and a total of 120.
			vatAmt = amt / 100.0d * vatPercentage;
			totalAmt = expensesAmt + vatAmt;
		}
		// Always formats as UK currency, whatever the device locale.
		NumberFormat formatter = NumberFormat
				.getCurrencyInstance(Locale.UK);
		List<String> values = new ArrayList<String>();
		values.add(formatter.format(expensesAmt));
		values.add(formatter.format(vatAmt));
		values.add(formatter.format(totalAmt));

		return values;
	}

}
