/*
 * Supplies WhatsnewFragment as the one fragment that SingleFragmentActivity puts in its container.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import androidx.fragment.app.Fragment;

import com.melsania.calculatorwithallunitconvertor.fragment.WhatsnewFragment;

/**
 * Other apps from the app catalog.
 */
public class MoreAppsActivity extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        return new WhatsnewFragment();
    }
}
