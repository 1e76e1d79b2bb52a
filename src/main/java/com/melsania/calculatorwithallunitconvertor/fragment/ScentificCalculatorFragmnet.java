/*
 * Scientific keypad page: each function button adds its own label text to the end of the shared
 * input box that MainFragment exposes through a static field. onViewCreated binds ten button views
 * and nine ripple layouts by id and gives each button a listener. Each listener starts a ripple,
 * copies the tapped view's text into display, hands it to appendToLast, clears display and stops
 * the ripple. The page depends on MainFragment's view existing, since that field is null once
 * MainFragment's view is destroyed.
 */
package com.melsania.calculatorwithallunitconvertor.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.melsania.calculatorwithallunitconvertor.R;

public class ScentificCalculatorFragmnet extends Fragment {

    /**
     * Plain TextViews act as keys; whatever text each one shows is exactly what gets inserted.
     */
    TextView sin, cos, tan, ln, log, exp, pow, open, close, mod;
    private EditText inputtext;
    private Object value;
    /**
     * Scratch buffer that holds at most one label during a click and is empty between clicks.
     */
    private String display = "";
    /**
     * Ripple layouts that the click listeners animate around their keys.
     */
    private RipplePulseLayout sinripple,
            cosripple,
            tanripple,
            logripple,
            eripple,
            modripple,
            openripple,
            closeripple,
            log10ripple;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scientific, container, false);
    }

    @Override
    public void onViewCreated( @NonNull  View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Some fields are bound to ids with other names, e.g. ln to R.id.log, log to R.id.log10,
        // exp to R.id.e and pow to R.id.exp.
        sin = view.findViewById(R.id.sin);
        cos = view.findViewById(R.id.cos);
        tan = view.findViewById(R.id.tan);
        ln = view.findViewById(R.id.log);
        log = view.findViewById(R.id.log10);
        exp = view.findViewById(R.id.e);
        pow = view.findViewById(R.id.exp);
        open = view.findViewById(R.id.openbrc);
        close = view.findViewById(R.id.closebrc);
        mod = view.findViewById(R.id.mod);

        sinripple = view.findViewById(R.id.sinripple);
        cosripple = view.findViewById(R.id.cosripple);
        tanripple = view.findViewById(R.id.tanripple);
        modripple = view.findViewById(R.id.modripple);
        logripple = view.findViewById(R.id.logripple);
        log10ripple = view.findViewById(R.id.log10ripple);
        eripple = view.findViewById(R.id.eripple);
        openripple = view.findViewById(R.id.openripple);
        closeripple = view.findViewById(R.id.closeripple);


        // The label is added after whatever is already typed, so with 2+ in the box the result is
        // 2+ followed by this key's text.
        sin.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sinripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                // Clearing here keeps the next click from inserting this label a second time.
                display = "";

                sinripple.stopRippleAnimation();
            }
        });

        // Same sequence as sin; only the ripple layout differs.
        cos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cosripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                cosripple.stopRippleAnimation();
            }
        });
        tan.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tanripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                tanripple.stopRippleAnimation();
            }
        });

        // The key bound to R.id.log animates logripple.
        ln.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                logripple.stopRippleAnimation();
            }
        });

        // The key bound to R.id.log10 animates log10ripple.
        log.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                log10ripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                log10ripple.stopRippleAnimation();
            }
        });

        exp.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                eripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                eripple.stopRippleAnimation();
            }
        });

        // Appends the mod key's label with the same start, append, clear and stop steps.
        mod.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                modripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                modripple.stopRippleAnimation();
            }
        });
        pow.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                eripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                eripple.stopRippleAnimation();
            }
        });
        // Brackets are inserted as plain text; nothing here checks that they balance.
        open.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                openripple.stopRippleAnimation();
            }
        });
        close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeripple.startRippleAnimation();
                TextView b = (TextView) v;
                display += b.getText();
                appendToLast(display);
                display = "";

                closeripple.stopRippleAnimation();
            }
        });





    }
    /**
     * Appends to the end of the shared box's Editable, whatever the cursor position, and the view
     * shows the change at once. MainFragment.inputtext must be set, which holds only while
     * MainFragment's view exists.
     */
    private void appendToLast (String text) {
        Editable insert = MainFragment.inputtext.getText();
        insert.append(text);

    }


}
