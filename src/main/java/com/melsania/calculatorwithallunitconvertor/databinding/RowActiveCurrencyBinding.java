/*
 * Holds typed references to the views of the row_active_currency layout (an editable conversion
 * value, a code label, a flag image, two delete icons, and a foreground and a background layer),
 * plus the Currency bound to the row. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The forms without a component pass DataBindingUtil.getDefaultComponent() on to the forms that
 * take one. A subclass implements setCurrency, which stores mCurrency and drives the view updates.
 */
package com.melsania.calculatorwithallunitconvertor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.helper.CustomEditText;
import com.melsania.calculatorwithallunitconvertor.model.Currency;

/**
 * The class is abstract so that setCurrency and the binding logic live in a subclass. The view
 * fields are final and set once by the constructor.
 */
public abstract class RowActiveCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText conversionValue;

  @NonNull
  public final TextView currencyCode;

  @NonNull
  public final ImageView deleteIconEnd;

  @NonNull
  public final ImageView deleteIconStart;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout rowBackground;

  @NonNull
  public final LinearLayout rowForeground;

  /**
   * getCurrency reads this field. The subclass writes it only in setCurrency, which also schedules
   * a rebind, so assigning the field directly would leave the views stale.
   */
  @Bindable
  protected Currency mCurrency;

  /**
   * Receives each view already located by the subclass. _localFieldCount is the number of
   * observable fields the superclass tracks, which is zero in the subclass shown.
   */
  protected RowActiveCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText conversionValue, TextView currencyCode, ImageView deleteIconEnd,
      ImageView deleteIconStart, ImageView flag, RelativeLayout rowBackground,
      LinearLayout rowForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversionValue = conversionValue;
    this.currencyCode = currencyCode;
    this.deleteIconEnd = deleteIconEnd;
    this.deleteIconStart = deleteIconStart;
    this.flag = flag;
    this.rowBackground = rowBackground;
    this.rowForeground = rowForeground;
  }

  public abstract void setCurrency(@Nullable Currency currency);

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static RowActiveCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root supplies layout params but the row is not
    // added to it, which is the usual choice for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowActiveCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowActiveCurrencyBinding>inflateInternal(inflater, R.layout.row_active_currency, root, attachToRoot, component);
  }

  @NonNull
  public static RowActiveCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowActiveCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root view gets no layout params from a container.
    return ViewDataBinding.<RowActiveCurrencyBinding>inflateInternal(inflater, R.layout.row_active_currency, null, false, component);
  }

  public static RowActiveCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowActiveCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a row_active_currency layout.
    return (RowActiveCurrencyBinding)bind(component, view, R.layout.row_active_currency);
  }
}
