/*
 * Holds one unit-picker row and forwards user actions to an AdapterItemListener. A tap on
 * action_view reports the view, the row's layout position and the tag. A checkbox toggle reports
 * the tag and the new checked state. The adapter sets the tag and the checkbox state on each bind.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.Interface.AdapterItemListener;
import com.melsania.calculatorwithallunitconvertor.R;

public class LinearItemHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private View action;
    private CheckBox checkBox;
    private View rootView;
    private Object tag;
    private AdapterItemListener mListener;
    private TextView tvUnitName;

    public LinearItemHolder(View itemView, AdapterItemListener listener) {
        super(itemView);

        rootView = itemView;
        tvUnitName = itemView.findViewById(R.id.tv_unit_name);
        checkBox = itemView.findViewById(R.id.m_check_box);
        action = itemView.findViewById(R.id.action_view);

        // Only action_view gets a click listener here; the checkbox listener is attached in
        // setCheckBox.
        action.setOnClickListener(this);
        mListener = listener;
    }

    public static LinearItemHolder newInstance(View view, AdapterItemListener listener) {
        return new LinearItemHolder(view, listener);
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Runs only after setCheckBox has attached this holder as the listener, so it reflects user
     * toggles only.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        System.out.println("onCheckedChanged: " + getLayoutPosition() + " isChecked: " + String.valueOf(isChecked));
        mListener.onCheckedChanged(getTag(), isChecked);

    }

    public void onClick(View v) {
       // getLayoutPosition gives the position as currently laid out, which can lag the adapter
       // during pending updates.
       mListener.onClicked(v, getLayoutPosition(), getTag());
    }

    public void setBackgroundColor(int color) {
      rootView.setBackgroundColor(color);
    }

    public void setCheckBox(boolean isChecked) {
        // detach the listener so that binding does not report a user change
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        // Reattaching after setChecked means later user toggles are reported again.
        checkBox.setOnCheckedChangeListener(this);
    }


    public void setName(String name) {
        tvUnitName.setText(name);
    }

    public void setTag(Object obj) {
        tag = obj;
    }
}
