/*
 * Resolves data binding requests for the app's two currency row layouts. getDataBinder first turns
 * the resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * view's tag against the expected tag string before it builds the binding. getLayoutId goes the
 * other way, from a tag to a resource id, and convertBrIdToString names a binding variable id.
 * collectDependencies hands back the base adapters mapper as this mapper's one dependency.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsania.calculatorwithallunitconvertor.databinding.RowActiveCurrencyBindingImpl;
import com.melsania.calculatorwithallunitconvertor.databinding.RowSelectableCurrencyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's binding mapper, in the form the data binding compiler generates: it maps the two
 * currency row layouts to their bindings, checking the root tag the compiled layouts carry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
     * layout this mapper does not own.
     */
    private static final int LAYOUT_ROWACTIVECURRENCY = 1;

    private static final int LAYOUT_ROWSELECTABLECURRENCY = 2;

    /**
     * Maps R.layout ids to the local constants above, sized for the two entries the static block
     * puts in.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_active_currency, LAYOUT_ROWACTIVECURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_selectable_currency, LAYOUT_ROWSELECTABLECURRENCY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id not in the table this is 0, which skips the whole block and falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A view inflated from a binding layout carries its root tag; without one nothing can
            // be matched, so this throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ROWACTIVECURRENCY: {
                    // The tag must equal the _0 string exactly; e.g. the row_active_currency
                    // layout id with the tag layout/row_selectable_currency_0 throws instead of
                    // building the wrong binding.
                    if ("layout/row_active_currency_0".equals(tag)) {
                        return new RowActiveCurrencyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_active_currency is invalid. Received: " + tag);
                }
                case LAYOUT_ROWSELECTABLECURRENCY: {
                    if ("layout/row_selectable_currency_0".equals(tag)) {
                        return new RowSelectableCurrencyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_selectable_currency is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Empty or null input returns null here, and any other input returns null below.
        if (views == null || views.length == 0) {
            return null;
        }
        // Neither layout has a merge root, so several root views never map to a binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not in the table, such as one from another module's layout, gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 and 1 give _all and currency, and any other id gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A holder class, so this table is built on first use of InnerBrLookup and not when the mapper
     * class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "currency");
        }
    }

    /**
     * Built lazily in the same way; keys are the root tags that getDataBinder checks, values the
     * layout ids.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/row_active_currency_0", R.layout.row_active_currency);
            sKeys.put("layout/row_selectable_currency_0", R.layout.row_selectable_currency);
        }
    }
}
