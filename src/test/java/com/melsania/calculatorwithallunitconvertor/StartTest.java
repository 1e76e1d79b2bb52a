/*
 * Opens the home screen, checks the texts it shows from top to bottom, then taps each tool button
 * on that same home screen and checks which activity it starts. The entries table pairs each
 * button id with the activity class it must open. A new tool therefore needs one more row there
 * and one more line in the expected text.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;

import com.melsania.calculatorwithallunitconvertor.activities.CalculatorActivity;
import com.melsania.calculatorwithallunitconvertor.activities.CategoryActivity;
import com.melsania.calculatorwithallunitconvertor.activities.FuelCalcActivity;
import com.melsania.calculatorwithallunitconvertor.activities.LoanActivtiy;
import com.melsania.calculatorwithallunitconvertor.activities.MainActivity;
import com.melsania.calculatorwithallunitconvertor.activities.MoreAppsActivity;
import com.melsania.calculatorwithallunitconvertor.activities.SettingsActivity;
import com.melsania.calculatorwithallunitconvertor.activities.UnitPriceActivity;
import com.melsania.calculatorwithallunitconvertor.activities.VatActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void homeOpensEveryTool() {
        Activity home = start(MainActivity.class);
        // The expected text gives each shown text in order, one per line, starting with the app
        // title.
        assertEquals("Calculator With All Unit Convertor\nCalculator\nUnit converter\nLoan calculator\n"
                + "Unit price\nFuel cost\nVAT\nSettings\nMore apps\n", screen(home));

        // Ids are boxed as Integer in this Object table and cast back before the view lookup.
        Object[][] entries = {
                {R.id.btn_calculator, CalculatorActivity.class},
                {R.id.btn_converter, CategoryActivity.class},
                {R.id.btn_loan, LoanActivtiy.class},
                {R.id.btn_unit_price, UnitPriceActivity.class},
                {R.id.btn_fuel, FuelCalcActivity.class},
                {R.id.btn_vat, VatActivity.class},
                {R.id.btn_settings, SettingsActivity.class},
                {R.id.btn_more_apps, MoreAppsActivity.class}};
        for (Object[] entry : entries) {
            Activity opened = tapToOpen(home, home.findViewById((Integer) entry[0]));
            assertEquals(entry[1], opened.getClass());
        }
    }
}
