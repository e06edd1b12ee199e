/*
 * Exposes the back ImageView, the friendRv RecyclerView and textView6 of the
 * fragment_gift_to_frind layout as data-binding fields. The class is abstract, so instances come
 * from a subclass that passes the views to the protected constructor. Every static overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and a
 * binding component. Overloads without a component use DataBindingUtil's default component.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.lite.R;

public abstract class FragmentGiftToFrindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView friendRv;

  @NonNull
  public final TextView textView6;

  protected FragmentGiftToFrindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView friendRv, TextView textView6) {
    // The binding component, root and local field count go to ViewDataBinding before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.friendRv = friendRv;
    this.textView6 = textView6;
  }

  @NonNull
  public static FragmentGiftToFrindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so the result matches calling the component overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gift_to_frind, parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static FragmentGiftToFrindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftToFrindBinding>inflateInternal(inflater, R.layout.fragment_gift_to_frind, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentGiftToFrindBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gift_to_frind, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentGiftToFrindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is inflated standalone and never added to a parent.
    return ViewDataBinding.<FragmentGiftToFrindBinding>inflateInternal(inflater, R.layout.fragment_gift_to_frind, null, false, component);
  }

  @NonNull
  public static FragmentGiftToFrindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static FragmentGiftToFrindBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is keyed by the fragment_gift_to_frind layout id, so view should be the root of that
    // layout for the cast to this type to hold.
    return (FragmentGiftToFrindBinding)bind(component, view, R.layout.fragment_gift_to_frind);
  }
}
