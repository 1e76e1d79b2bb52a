/*
 * Holds typed references to the views of the row_selectable_currency layout (a check mark, code
 * and name labels, and a flag) and the Currency bound to the row. The inflate overloads create
 * that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing
 * view. The forms without a component delegate with DataBindingUtil.getDefaultComponent(). A
 * subclass supplies setCurrency, which updates mCurrency and the views.
 */
package com.melsania.calculatorwithallunitconvertor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.model.Currency;

/**
 * The view fields are final and set only by the constructor, so they always point at the views
 * found when the binding was created.
 */
public abstract class RowSelectableCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView currencyCode;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final ImageView flag;

  /**
   * The subclass changes this field only through setCurrency, which also schedules the view
   * update.
   */
  @Bindable
  protected Currency mCurrency;

  protected RowSelectableCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkMark, TextView currencyCode, TextView currencyName,
      ImageView flag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMark = checkMark;
    this.currencyCode = currencyCode;
    this.currencyName = currencyName;
    this.flag = flag;
  }

  public abstract void setCurrency(@Nullable Currency currency);

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static RowSelectableCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout params without adding the row to it, as list rows
    // need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSelectableCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectableCurrencyBinding>inflateInternal(inflater, R.layout.row_selectable_currency, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectableCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSelectableCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so no container provides layout params for the root view.
    return ViewDataBinding.<RowSelectableCurrencyBinding>inflateInternal(inflater, R.layout.row_selectable_currency, null, false, component);
  }

  public static RowSelectableCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectableCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a row_selectable_currency layout.
    return (RowSelectableCurrencyBinding)bind(component, view, R.layout.row_selectable_currency);
  }
}
