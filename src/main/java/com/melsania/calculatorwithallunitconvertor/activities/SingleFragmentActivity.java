package com.melsania.calculatorwithallunitconvertor.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsania.calculatorwithallunitconvertor.R;

/**
 * Shows the one fragment that createFragment returns; after a restart the fragment manager brings
 * back the one already there.
 */
public abstract class SingleFragmentActivity extends FragmentActivity {

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        FragmentManager fm = getSupportFragmentManager();
        // After a restart the fragment manager has already restored the fragment, and adding
        // another would stack a second copy.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            fm.beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }
}
