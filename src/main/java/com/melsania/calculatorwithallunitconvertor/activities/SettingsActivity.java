/*
 * Edits the stored Settings through two spinners and writes them back on save. The decimal places
 * spinner lists one entry per DecimalPlacesType in enum order, so a selected position maps back
 * through DecimalPlacesType.values(). The number format spinner lists one entry per LocaleType,
 * and its position is stored directly as the decimal format. Settings are read once in onCreate
 * and written only when the save button is pressed.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;
import com.melsania.calculatorwithallunitconvertor.helper.DecimalPlacesHelper;
import com.melsania.calculatorwithallunitconvertor.helper.LocaleType;
import com.melsania.calculatorwithallunitconvertor.helper.LocaleTypeUtil;
import com.melsania.calculatorwithallunitconvertor.model.DecimalPlacesType;
import com.melsania.calculatorwithallunitconvertor.model.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The converter's decimal places and number format. The converter reads them when it is opened.
 */
public class SettingsActivity extends Activity implements View.OnClickListener {

    private Spinner spDecimalPlaces;
    private Spinner spNumberFormat;
    private Settings settings;
    /**
     * Converts between a DecimalPlacesType, a stored number of places and a spinner index.
     */
    private DecimalPlacesHelper decimalPlacesHelper = DecimalPlacesHelper.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        settings = DbAdapter.getSingleInstance().fetchSettings();

        List<String> decimalPlaces = new ArrayList<>();
        for (DecimalPlacesType type : DecimalPlacesType.values()) {
            // AUTO shows a word instead of a number; every other type shows its number of places.
            decimalPlaces.add(type == DecimalPlacesType.AUTO ? getString(R.string.decimal_places_auto)
                    : String.valueOf(decimalPlacesHelper.toDecimalPlaces(type)));
        }
        spDecimalPlaces = (Spinner) findViewById(R.id.sp_decimal_places);
        spDecimalPlaces.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_view, decimalPlaces));
        // The stored value is turned back into an index so the spinner opens on the current
        // choice.
        spDecimalPlaces.setSelection(decimalPlacesHelper.toIndexOfDecimalPlacesType(settings.getDecimalPlaces()));

        List<String> numberFormats = new ArrayList<>();
        LocaleTypeUtil localeTypeUtil = LocaleTypeUtil.newInstance();
        for (LocaleType type : LocaleType.values()) {
            numberFormats.add(localeTypeUtil.toString(this, type));
        }
        spNumberFormat = (Spinner) findViewById(R.id.sp_number_format);
        spNumberFormat.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_view, numberFormats));
        // The stored format is an index in LocaleType order and selects directly, so reordering
        // LocaleType would change what stored values mean.
        spNumberFormat.setSelection(settings.getDecimalFormat());

        findViewById(R.id.btn_save_settings).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position indexes values() in the order the list was built, then becomes the stored
        // number of places.
        settings.setDecimalPlaces(decimalPlacesHelper.toDecimalPlaces(
                DecimalPlacesType.values()[spDecimalPlaces.getSelectedItemPosition()]));
        settings.setDecimalFormat(spNumberFormat.getSelectedItemPosition());
        // Persists both changes; nothing is written before this point.
        settings.update();
        Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_SHORT).show();
    }
}
