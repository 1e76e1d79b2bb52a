/*
 * Binds a list of GridItem categories into grid cells built by GridItemView. Each bind copies the
 * item's type name, background colour and image into the cell, and gives the cell the item and
 * activity it needs to open the converter when tapped.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.model.GridItem;

import java.util.ArrayList;

public class CalculatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<GridItem> arrayList;
    LayoutInflater inflater;
    FragmentActivity activity;

    public CalculatorAdapter(FragmentActivity activity, ArrayList<GridItem> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every holder is a GridItemView; onBindViewHolder's cast
        // depends on this.
        return GridItemView.newInstance(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_grid_item_view, parent, false));
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        GridItemView gridItemView = (GridItemView) holder;
        GridItem item = arrayList.get(position);
        gridItemView.setName(item.getData().getType1());
        gridItemView.setBackgroundColor(item.getResIdBackground());
        gridItemView.setImageResources(item.getResIdImage());
        // onClick later reads this tag as a GridItem, so it must be set on every bind.
        gridItemView.setTag(arrayList.get(position));
        // The cell starts the converter from this activity and uses it for the shared-element
        // transition.
        gridItemView.setActivity(activity);
        gridItemView.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
