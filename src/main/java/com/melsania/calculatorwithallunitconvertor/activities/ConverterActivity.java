package com.melsania.calculatorwithallunitconvertor.activities;

import androidx.fragment.app.Fragment;

import com.melsania.calculatorwithallunitconvertor.fragment.ConverterFragment;

/**
 * Converts within one category; the intent's extras (key_unit_type, key_category_color and
 * key_target_unit_uid) become the fragment's arguments.
 */
public class ConverterActivity extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        ConverterFragment fragment = new ConverterFragment();
        // All extras pass on unchanged. A launch without extras gives the fragment null arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
