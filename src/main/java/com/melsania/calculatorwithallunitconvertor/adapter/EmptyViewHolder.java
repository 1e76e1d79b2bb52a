/*
 * Wraps a plain view as a RecyclerView holder with no bound data; LinearItemAdapter uses it for
 * its empty view type.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    public static EmptyViewHolder newInstance(View view) {
        return new EmptyViewHolder(view);
    }
}
