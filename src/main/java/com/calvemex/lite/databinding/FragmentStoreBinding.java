/*
 * Declares the typed fields of a data-binding layout for the store screen: two RecyclerViews, two
 * MaterialButtons, several text views, images, a plain View and a CardView. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.fragment_store. bind reaches
 * ViewDataBinding's static bind with the same layout id. Both paths use DataBindingUtil's default
 * component when none is given.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

/**
 * Abstract holder for the twelve views of fragment_store. Instances come from ViewDataBinding's
 * inflateInternal or bind, which pick FragmentStoreBindingImpl by layout id.
 */
public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final MaterialButton buyBtnTo;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final RecyclerView recyclerMine;

  @NonNull
  public final RecyclerView recyclerStore;

  @NonNull
  public final MaterialButton switchStore;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textdiamond;

  @NonNull
  public final TextView textmass;

  @NonNull
  public final View view1;

  @NonNull
  public final CardView view2;

  /**
   * Subclasses pass the binding component, root view and local field count through to
   * ViewDataBinding, then the twelve views are stored.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView buyBtn, MaterialButton buyBtnTo, ImageView empty,
      RecyclerView recyclerMine, RecyclerView recyclerStore, MaterialButton switchStore,
      TextView textView6, TextView textdiamond, TextView textmass, View view1, CardView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buyBtn = buyBtn;
    this.buyBtnTo = buyBtnTo;
    this.empty = empty;
    this.recyclerMine = recyclerMine;
    this.recyclerStore = recyclerStore;
    this.switchStore = switchStore;
    this.textView6 = textView6;
    this.textdiamond = textdiamond;
    this.textmass = textmass;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is forwarded unchanged, and data binding
    // handles the attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component taken from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is created detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the store layout id and casts the result. The view
    // must come from R.layout.fragment_store for the matching binding to be picked.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
