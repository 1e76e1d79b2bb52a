/*
 * Reads an amount, a rate and whether the amount already includes VAT, then shows the three
 * figures that Functions.calculateVAT returns. The figures are recomputed only when the calculate
 * button is pressed, not as the fields change.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melsania.calculatorwithallunitconvertor.R;

import java.util.List;

/**
 * VAT of an amount at a rate, the amount given with or without VAT.
 */
public class VatActivity extends Activity implements View.OnClickListener {

    private EditText etAmount;
    private EditText etVatRate;
    private CheckBox cbIncludesVat;
    private TextView tvAmountWithoutVat;
    private TextView tvVatAmount;
    private TextView tvTotalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vat);

        etAmount = (EditText) findViewById(R.id.et_amount);
        etVatRate = (EditText) findViewById(R.id.et_vat_rate);
        cbIncludesVat = (CheckBox) findViewById(R.id.cb_includes_vat);
        tvAmountWithoutVat = (TextView) findViewById(R.id.tv_amount_without_vat);
        tvVatAmount = (TextView) findViewById(R.id.tv_vat_amount);
        tvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);

        findViewById(R.id.btn_calculate_vat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The returned list is read by position: 0 is the amount without VAT, 1 the VAT and 2 the
        // total.
        List<String> values = Functions.calculateVAT(toDouble(etAmount), cbIncludesVat.isChecked(),
                toDouble(etVatRate));
        tvAmountWithoutVat.setText(values.get(0));
        tvVatAmount.setText(values.get(1));
        tvTotalAmount.setText(values.get(2));
    }

    /**
     * An empty or unreadable field counts as 0.
     */
    private double toDouble(EditText field) {
        try {
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            // A blank rate or amount reaches calculateVAT as 0, while an exponent form still
            // parses, e.g. 7.5e1 gives 75.
            return 0;
        }
    }
}
