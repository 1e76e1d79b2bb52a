/*
 * Holds a section header row whose only bound value is text, set through setHeader on the
 * tv_header view.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.R;

public class HeaderView extends RecyclerView.ViewHolder {
    private View rootView;
    private TextView tvHeader;
    public HeaderView(View itemView) {
        super(itemView);

        rootView = itemView;

        tvHeader = itemView.findViewById(R.id.tv_header);
    }

    public static HeaderView newInstance(View view) {
        return new HeaderView(view);
    }

    public void setHeader(String header) {
        tvHeader.setText(header);
    }
}
