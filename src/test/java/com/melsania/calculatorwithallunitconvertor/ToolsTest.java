/*
 * Checks the fuel cost calculator, the VAT calculator, and how saved settings change the unit
 * converter's output. The fuel test opens its screen a second time to see which inputs are kept.
 * The settings test converts 1 kg to pounds before and after saving new decimal-place and
 * number-format choices.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;
import android.widget.Spinner;

import com.melsania.calculatorwithallunitconvertor.activities.CategoryActivity;
import com.melsania.calculatorwithallunitconvertor.activities.FuelCalcActivity;
import com.melsania.calculatorwithallunitconvertor.activities.SettingsActivity;
import com.melsania.calculatorwithallunitconvertor.activities.VatActivity;
import com.melsania.calculatorwithallunitconvertor.helper.LocaleType;
import com.melsania.calculatorwithallunitconvertor.model.DecimalPlacesType;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ToolsTest extends AppTest {

    @Test
    public void fuelCostIsWorkedOutAndPriceAndMileageAreKept() {
        Activity fuel = start(FuelCalcActivity.class);
        type(root(fuel), R.id.et_distance, "300");
        type(root(fuel), R.id.et_fuel_price, "2");
        type(root(fuel), R.id.et_mileage, "15");
        tap(fuel, R.id.btn_calculate_fuel);
        // Fuel needed is distance over mileage, 300 / 15 = 20, and the cost is that times the
        // price, 20 × 2 = 40.
        assertEquals("20.00", text(root(fuel), R.id.tv_fuel_quantity));
        assertEquals("40.00", text(root(fuel), R.id.tv_fuel_total));

        fuel = start(FuelCalcActivity.class);
        // The reopened screen brings back price and mileage, shown as decimals; the distance is
        // typed again below.
        assertEquals("2.0", text(root(fuel), R.id.et_fuel_price));
        assertEquals("15.0", text(root(fuel), R.id.et_mileage));
        type(root(fuel), R.id.et_distance, "300");
        type(root(fuel), R.id.et_mileage, "0");
        tap(fuel, R.id.btn_calculate_fuel);
        // A zero mileage is refused with a toast, and no total is shown.
        assertEquals(fuel.getString(R.string.fuel_data_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(root(fuel), R.id.tv_fuel_total));
    }

    @Test
    public void vatIsAddedToOrTakenOutOfTheAmount() {
        Activity vat = start(VatActivity.class);
        type(root(vat), R.id.et_amount, "100");
        type(root(vat), R.id.et_vat_rate, "20");
        tap(vat, R.id.btn_calculate_vat);
        String added = text(root(vat), R.id.tv_amount_without_vat) + " " + text(root(vat), R.id.tv_vat_amount)
                + " " + text(root(vat), R.id.tv_total_amount);
        // Adding 20% to 100 gives 20 of VAT and 120 in total.
        assertEquals("£100.00 £20.00 £120.00", added);

        type(root(vat), R.id.et_amount, "120");
        // With the amount marked as including VAT, 120 / 1.2 = 100 before VAT and 20 of VAT. These
        // are the same three figures as before.
        tap(vat, R.id.cb_includes_vat);
        tap(vat, R.id.btn_calculate_vat);
        String takenOut = text(root(vat), R.id.tv_amount_without_vat) + " " + text(root(vat), R.id.tv_vat_amount)
                + " " + text(root(vat), R.id.tv_total_amount);
        assertEquals(added, takenOut);
    }

    /**
     * Opens the converter from the category at adapter position 2 and reads its conversion of 1
     * kg. The kg and lb labels assume that this category converts kilograms to pounds.
     */
    private String massConversion() {
        Activity categories = start(CategoryActivity.class);
        RecyclerView grid = categories.findViewById(R.id.rv_categories);
        Activity converter = tapToOpen(categories,
                grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.click_view));
        return text(root(converter), R.id.tv_amount_F) + " kg = " + text(root(converter), R.id.tv_amount_T) + " lb";
    }

    @Test
    public void savedSettingsChangeHowTheConverterShowsAmounts() {
        assertEquals("1 kg = 2.2046 lb", massConversion());

        Activity settings = start(SettingsActivity.class);
        Spinner decimalPlaces = settings.findViewById(R.id.sp_decimal_places);
        Spinner numberFormat = settings.findViewById(R.id.sp_number_format);
        // Four decimal places is the choice before saving, matching the first conversion. Position
        // 0 of that list is Automatic.
        assertEquals("4", decimalPlaces.getSelectedItem());
        assertEquals("Automatic", decimalPlaces.getItemAtPosition(0));
        assertEquals("e.g. 1 234 567,89", numberFormat.getItemAtPosition(LocaleType.FR_FR.ordinal()));
        // Spinner positions follow the enum ordinals, which is why the ordinals can select the
        // entries here.
        decimalPlaces.setSelection(DecimalPlacesType.DP_2.ordinal());
        numberFormat.setSelection(LocaleType.FR_FR.ordinal());
        tap(settings, R.id.btn_save_settings);
        assertEquals(settings.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast());

        // Two places round 2.2046 to 2.20, which is shown with a comma and without the trailing
        // zero. The reopened settings keep the choice.
        assertEquals("1 kg = 2,2 lb", massConversion());
        settings = start(SettingsActivity.class);
        assertEquals("2", ((Spinner) settings.findViewById(R.id.sp_decimal_places)).getSelectedItem());
    }
}
