/*
 * Concrete binding for the active-currency row: it finds the layout's views, keeps a bit set of
 * pending changes, and on each rebind writes the bound Currency's trimmed code into the label and
 * a flag drawable into the image. setCurrency stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 to force a full refresh. executeBindings copies the bit
 * set and resets it to zero under the object lock, then works from that copy. Changes that arrive
 * during a pass therefore mark the binding dirty again instead of being dropped.
 */
package com.melsania.calculatorwithallunitconvertor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsania.calculatorwithallunitconvertor.R;

public class RowActiveCurrencyBindingImpl extends RowActiveCurrencyBinding {

    /**
     * Slots 3 to 7 of the bindings array are located by view id. Slots 0 to 2 (the root, the flag
     * and the code label) are not listed because they carry bound expressions, and the constructor
     * clears their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_background, 3);
        sViewsWithIds.put(R.id.delete_icon_start, 4);
        sViewsWithIds.put(R.id.delete_icon_end, 5);
        sViewsWithIds.put(R.id.row_foreground, 6);
        sViewsWithIds.put(R.id.conversion_value, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RowActiveCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, which covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowActiveCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field; for example, slot 7 becomes conversionValue and slot 1
        // becomes flag. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.melsania.calculatorwithallunitconvertor.helper.CustomEditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The tags used to locate the bound views are cleared once mapping is done, and setRootTag
        // then links the root to this binding.
        this.currencyCode.setTag(null);
        this.flag.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass fills the views even before any Currency is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses assignment rather than OR, because bit 0x2 alone already matches the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the currency variable. Any other id is ignored, and false tells the
        // caller it was not handled.
        if (1 == variableId) {
            setCurrency((com.melsania.calculatorwithallunitconvertor.model.Currency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrency(@Nullable com.melsania.calculatorwithallunitconvertor.model.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // This runs under the same lock that executeBindings uses to read and reset the bits,
            // so the bit cannot be lost between those two steps.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the currency property are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCurrency is read once, so the whole pass uses one model even if setCurrency runs
        // meanwhile.
        com.melsania.calculatorwithallunitconvertor.model.Currency currency = mCurrency;
        java.lang.String currencyCurrencyCode = null;
        java.lang.String currencyTrimmedCurrencyCode = null;
        int currencyViewDrawableResByAttr = 0;

        // The 0x3 mask covers both the currency bit and the full-refresh bit, so either one
        // triggers recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // If currency is null, both strings stay null, the label is cleared, and
                // getDrawableResourceByName receives null. Otherwise the lookup name is the
                // lowercased code, so "EUR" becomes "eur".
                if (currency != null) {
                    // read currency.currencyCode
                    currencyCurrencyCode = currency.getCurrencyCode();
                    // read currency.trimmedCurrencyCode
                    currencyTrimmedCurrencyCode = currency.getTrimmedCurrencyCode();
                }


                // read Utility.getDrawableResourceByName((currency != null) ? currency.currencyCode.toLowerCase() : null, getRoot().getContext())
                currencyViewDrawableResByAttr = com.melsania.calculatorwithallunitconvertor.helper.Utility.getDrawableResourceByName((currencyCurrencyCode != null) ? currencyCurrencyCode.toLowerCase() : null, getRoot().getContext());
        }
        // Views are written only after every value is computed, and only when a relevant bit was
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyCode, currencyTrimmedCurrencyCode);
            // When no currency is bound, the drawable id passed here is whatever the lookup
            // returned for null.
            com.melsania.calculatorwithallunitconvertor.helper.Utility.setImageViewResource(this.flag, currencyViewDrawableResByAttr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): null
    flag mapping end*/
}
