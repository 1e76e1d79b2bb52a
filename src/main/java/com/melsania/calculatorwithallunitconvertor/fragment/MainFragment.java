package com.melsania.calculatorwithallunitconvertor.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.adapter.SideAdpter;

/**
 * Hosts the shared calculator input and result views and the paging keypad fragments.
 */
public class MainFragment extends Fragment{


    /**
     * Static so the keypad fragments in the pager can reach them; they hold views from the last
     * created instance until that view is destroyed.
     */
    public static EditText inputtext;
    public static TextView displaytext;


    private ViewPager viewpager;
    private SideAdpter addview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewCreated( @NonNull  View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        inputtext = (EditText) view.findViewById(R.id.input_box);
        // Hides the soft keyboard on focus while keeping the field focusable and scrollable, so
        // input only comes from the on-screen keys.
        inputtext.setShowSoftInputOnFocus(false);
        inputtext.setFocusable(true);
        inputtext.setMovementMethod(new ScrollingMovementMethod());

        displaytext = (TextView) view.findViewById(R.id.result_box);

        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        // The pages are nested in this fragment, so its child fragment manager keeps them.
        addview = new SideAdpter(getChildFragmentManager());
        viewpager.setAdapter(addview);


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {}

            public void onPageScrollStateChanged(int state) {}

            public void onPageSelected(int position) {}
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Let go of the destroyed views, and so of their activity.
        inputtext = null;
        displaytext = null;
    }

}
