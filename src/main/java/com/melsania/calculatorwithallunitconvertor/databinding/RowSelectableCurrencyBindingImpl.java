/*
 * Concrete binding for the selectable-currency row. On each rebind it shows the trimmed code,
 * looks up the name string and flag drawable by the currency code, and shows the check mark and
 * makes the row non-clickable when the currency is selected. setCurrency stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a full refresh.
 * executeBindings takes and clears the bit set under the object lock, computes every value from
 * one read of mCurrency, and then writes all five views together.
 */
package com.melsania.calculatorwithallunitconvertor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowSelectableCurrencyBindingImpl extends RowSelectableCurrencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because every view in this layout carries a bound expression and is
        // found by tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowSelectableCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root, 1 the flag, 2 the code, 3 the name and 4 the check
        // mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowSelectableCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Location tags are cleared on all five views once they are mapped, and setRootTag then
        // links the root to this binding.
        this.checkMark.setTag(null);
        this.currencyCode.setTag(null);
        this.currencyName.setTag(null);
        this.flag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass. With no Currency set, that pass hides the check mark, clears both
        // labels and leaves the row clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask in executeBindings, so assignment is enough
                // to force every view to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so this returns true before the first pass even without
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is currency. Other ids return false to report that they were not handled.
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
            // This shares the lock with the read-and-reset in executeBindings, so a bit set here
            // is never cleared unseen.
            mDirtyFlags |= 0x1L;
        }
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
        // A single read ensures that all values in the pass come from one model, even if
        // setCurrency runs during the pass.
        com.melsania.calculatorwithallunitconvertor.model.Currency currency = mCurrency;
        java.lang.String currencyCurrencyCode = null;
        boolean currencyIsSelected = false;
        java.lang.String currencyTrimmedCurrencyCode = null;
        int checkMarkVANDROIDVISIBILITYVISIBLEVANDROIDVISIBILITYINVISIBLE = 0;
        java.lang.String currencyCurrencyCodeLowerCase = null;
        java.lang.String currencyCurrencyNameViewStringResByAttr = null;
        int currencyViewDrawableResByAttr = 0;
        boolean androidClickableTrue = false;

        // Either the currency bit or the full-refresh bit triggers recomputation of all values.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null currency, the strings stay null and isSelected stays false, so the
                // labels clear, the check mark hides and the row stays clickable.
                if (currency != null) {
                    // read currency.currencyCode
                    currencyCurrencyCode = currency.getCurrencyCode();
                    // read currency.isSelected()
                    currencyIsSelected = currency.isSelected();
                    // read currency.trimmedCurrencyCode
                    currencyTrimmedCurrencyCode = currency.getTrimmedCurrencyCode();
                }
            // Bits 0x4 and 0x8 record which branch of the selection test applies. They live only
            // in the local copy, and the visibility below is chosen from currencyIsSelected
            // directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(currencyIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read currency.currencyCode.toLowerCase()
                currencyCurrencyCodeLowerCase = ((currencyCurrencyCode) != null) ? (currencyCurrencyCode).toLowerCase() : null;
                // read Utility.getStringResourceByName((currency != null) ? currency.currencyCode : null, getRoot().getContext())
                currencyCurrencyNameViewStringResByAttr = com.melsania.calculatorwithallunitconvertor.helper.Utility.getStringResourceByName(currencyCurrencyCode, getRoot().getContext());
                // read !currency.isSelected()
                androidClickableTrue = !currencyIsSelected;
                // read Utility.getDrawableResourceByName((currency != null) ? currency.currencyCode.toLowerCase() : null, getRoot().getContext())
                currencyViewDrawableResByAttr = com.melsania.calculatorwithallunitconvertor.helper.Utility.getDrawableResourceByName(currencyCurrencyCodeLowerCase, getRoot().getContext());
            // Selected gives VISIBLE and unselected gives INVISIBLE, which keeps the check mark's
            // space so the row layout does not shift.
            if((dirtyFlags & 0x3L) != 0) {
                if(currencyIsSelected) {
                        checkMarkVANDROIDVISIBILITYVISIBLEVANDROIDVISIBILITYINVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        checkMarkVANDROIDVISIBILITYVISIBLEVANDROIDVISIBILITYINVISIBLE = android.view.View.INVISIBLE;
                }
            }
        }
        // All views are written in one block once the values are ready. Example: a selected "EUR"
        // gives a visible check mark, a name looked up by "EUR", a flag looked up by "eur" and a
        // non-clickable row.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkMark.setVisibility(checkMarkVANDROIDVISIBILITYVISIBLEVANDROIDVISIBILITYINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyCode, currencyTrimmedCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyName, currencyCurrencyNameViewStringResByAttr);
            com.melsania.calculatorwithallunitconvertor.helper.Utility.setImageViewResource(this.flag, currencyViewDrawableResByAttr);
            // A selected row is set non-clickable, and an unselected one is set clickable.
            this.mboundView0.setClickable(androidClickableTrue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): null
    flag mapping end*/
}
