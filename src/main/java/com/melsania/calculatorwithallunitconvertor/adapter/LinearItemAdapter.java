/*
 * Shows a filterable list of UnitPickerItem rows, each with a translated unit name, its symbol and
 * a default-state checkbox. mData is the list on screen, and mDataOriginal is a snapshot taken in
 * the constructor or in setData. search rebuilds mData from that snapshot with only the matching
 * units, and reset restores the full snapshot. Row taps and checkbox changes go from each
 * LinearItemHolder to the AdapterItemListener given here.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.Interface.AdapterItemListener;
import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.helper.ResourcesUtils;
import com.melsania.calculatorwithallunitconvertor.model.Unit;
import com.melsania.calculatorwithallunitconvertor.model.UnitPickerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LinearItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_VIEW_TYPE_EMPTY = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    private List<UnitPickerItem> mData;
    private List<UnitPickerItem> mDataOriginal;
    private AdapterItemListener mListener;
    private Context mContext;

    public LinearItemAdapter(Context context, List<UnitPickerItem> data
            , AdapterItemListener listener) {

        mContext = context;
        mListener = listener;

        mData = data;
        // search and reset assign new lists to mData instead of editing it, so the caller's list
        // is never changed by the adapter.
        mDataOriginal = new ArrayList(data);
    }

    public int getItemCount() {
        return mData.size();
    }

    public int getItemViewType(int position) {
        // The type depends only on whether the whole list is empty, not on the position asked for.
        return mData.size() == 0 ? ITEM_VIEW_TYPE_EMPTY
                : ITEM_VIEW_TYPE_ITEM;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE_ITEM) {
            LinearItemHolder linearItemHolder = (LinearItemHolder) holder;
            UnitPickerItem item = mData.get(position);


            Unit unit = item.getUnit();
            // The display name is looked up from the unit's uid rather than taken from the model
            // directly.
            String namee = ResourcesUtils.translate(mContext, unit.getUid());

            // For example, a translated name "Meter" and unit "m" give "Meter (m)".
            String nameUnit = namee + " (" + unit.getUnit() + ")";

            linearItemHolder.setTag(item);
            linearItemHolder.setName(nameUnit);

            // setCheckBox detaches the listener while setting the state, so binding never reports
            // a toggle.
            linearItemHolder.setCheckBox(mData.get(position).isDefault());

            // Both branches apply the same colour, so every row gets the same background.
            if (position % 2 == 0) {
                linearItemHolder.setBackgroundColor(ContextCompat.getColor(mContext, R.color.coloreselect));
            } else {
                linearItemHolder.setBackgroundColor(ContextCompat.getColor(mContext, R.color.coloreselect));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any view type other than the two constants leaves holder null.
        switch (viewType) {
            case ITEM_VIEW_TYPE_EMPTY:
                holder = EmptyViewHolder.newInstance(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_view, parent, false));
                break;

            case ITEM_VIEW_TYPE_ITEM:
                holder = LinearItemHolder.newInstance(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.linear_item_view, parent, false), mListener);
                break;
        }

        return holder;
    }

    public void reset() {

        // Copies the snapshot so that later searches never alter it.
        mData = new ArrayList(mDataOriginal);

        notifyDataSetChanged();
    }

    public void search(String term) {

        // Always filters from the full snapshot, so searching "me" and then "m" gives every unit
        // matching "m", not a subset of the first results.
        List<UnitPickerItem> data = new ArrayList(mDataOriginal);
        List<UnitPickerItem> newData = new ArrayList();
        // The term is lower-cased here; how a unit matches is decided by Unit.isFound.
        String searchTerm = term.toLowerCase();
        Iterator iterator = data.iterator();

        while (iterator.hasNext()) {
            UnitPickerItem item = (UnitPickerItem) iterator.next();
            Unit unit = item.getUnit();
            if (unit.isFound(searchTerm)) {
                newData.add(item);
            }
        }
        mData = newData;
        notifyDataSetChanged();
    }

    /**
     * Replaces both the visible list and the snapshot, which drops any filter that was active.
     */
    public void setData(List<UnitPickerItem> data) {
        mData = data;
        mDataOriginal = new ArrayList(data);
        notifyDataSetChanged();
    }

}
