/*
 * A RecyclerView that toggles a separate "empty" view as its adapter's item count changes. One
 * observer is registered on each adapter passed to setAdapter, and every change callback rechecks
 * the count. showIfEmpty must be called before setAdapter, because setAdapter checks the count at
 * once and uses the empty view.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    /**
     * The view set by showIfEmpty; it is shown at zero items and set to GONE otherwise.
     */
    private View mEmptyListView;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // The adapter must not be null, since the observer is registered on it directly.
        adapter.registerAdapterDataObserver(mAdapterDataObserver);
        mAdapterDataObserver.onChanged();  // to cover the case of an initially empty list
    }

    /**
     * This method should be set as emptyView.
     *
     * @param EmptyListView View to show it when list is empty
     */
    public void showIfEmpty(View EmptyListView) {
        mEmptyListView = EmptyListView;
    }

    private void showEmptyListView() {
        // Uses the current adapter's count, so it reflects the state after each change is applied.
        if (getAdapter().getItemCount() == 0) {
            mEmptyListView.setVisibility(View.VISIBLE);
        } else {
            mEmptyListView.setVisibility(View.GONE);
        }
    }

    /**
     * One observer instance; each callback calls the base method and then rechecks emptiness.
     */
    private AdapterDataObserver mAdapterDataObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            showEmptyListView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            showEmptyListView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            showEmptyListView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            showEmptyListView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            showEmptyListView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            showEmptyListView();
        }
    };

}
