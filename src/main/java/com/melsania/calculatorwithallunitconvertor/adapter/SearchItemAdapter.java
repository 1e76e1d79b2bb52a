/*
 * Shows unit search results in a RecyclerView, inflating search_item_view rows and filling each
 * SearchItemHolder from a LinearSearchItem. setItems replaces the list as a whole and refreshes
 * every row.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.model.AdapterItem;
import com.melsania.calculatorwithallunitconvertor.model.LinearSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Unit search results; each row opens the converter on its unit.
 */
public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemHolder> {

    private Activity activity;
    /**
     * Starts empty, so getItemCount is 0 before the first search.
     */
    private List<AdapterItem> items = new ArrayList<>();

    public SearchItemAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SearchItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SearchItemHolder.newInstance(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemHolder holder, int position) {
        // Items must be LinearSearchItem instances; the cast fails on any other AdapterItem.
        LinearSearchItem item = (LinearSearchItem) items.get(position);
        // Tag and activity are set on every bind because holders are reused for other positions.
        holder.setTag(item);
        holder.setActivity(activity);
        holder.setName(item.getName());
        holder.setCategory(item.getCategory());
        holder.setImage(item.getResIdImage());
        holder.setBackgroundColor(item.getResIdBackground());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<AdapterItem> items) {
        // The given list is kept by reference and every row is redrawn.
        this.items = items;
        notifyDataSetChanged();
    }
}
