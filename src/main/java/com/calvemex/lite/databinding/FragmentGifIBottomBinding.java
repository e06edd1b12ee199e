package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.calvemex.lite.R;

/**
 * Data-binding base for R.layout.fragment_gif_i_bottom. The generated subclass is produced through
 * inflateInternal or bind, never constructed directly.
 */
public abstract class FragmentGifIBottomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. recycler and tabs are stored as given
   * and stay final.
   */
  protected FragmentGifIBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tabs = tabs;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static FragmentGifIBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gif_i_bottom, parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static FragmentGifIBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentGifIBottomBinding>inflateInternal(inflater, R.layout.fragment_gif_i_bottom, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is never attached and receives no container layout
   * params.
   */
  @NonNull
  public static FragmentGifIBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gif_i_bottom, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentGifIBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGifIBottomBinding>inflateInternal(inflater, R.layout.fragment_gif_i_bottom, null, false, component);
  }

  @NonNull
  public static FragmentGifIBottomBinding bind(@NonNull View view) {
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
  public static FragmentGifIBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create. The cast fails if view was
    // inflated from a different layout.
    return (FragmentGifIBottomBinding)bind(component, view, R.layout.fragment_gif_i_bottom);
  }
}
