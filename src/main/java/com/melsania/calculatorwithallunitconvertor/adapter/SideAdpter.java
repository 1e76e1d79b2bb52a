/*
 * Supplies a two-page pager: position 0 yields a simple calculator fragment and position 1 a
 * scientific one, with the page count taken from a static constant.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melsania.calculatorwithallunitconvertor.fragment.ScentificCalculatorFragmnet;
import com.melsania.calculatorwithallunitconvertor.fragment.SimpleCalculatorFragment;

public class SideAdpter extends FragmentStatePagerAdapter {
    /**
     * Page count reported by getCount; the pager asks getItem for positions 0 up to this value
     * minus one.
     */
    private static int NUM_ITEMS = 2;


    SimpleCalculatorFragment simpleFragment;
    ScentificCalculatorFragmnet scientificFragment;


    public SideAdpter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and overwrites the matching field with it.
        switch (position) {
            case 0: // simple calculator page
                simpleFragment = new SimpleCalculatorFragment();
                return simpleFragment;
            case 1: // scientific calculator page
                scientificFragment = new ScentificCalculatorFragmnet();
                return scientificFragment;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
