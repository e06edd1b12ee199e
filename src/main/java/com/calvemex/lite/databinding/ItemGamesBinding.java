/*
 * Gives typed access to the image view and title text of the item_games layout through the data
 * binding library. Each inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.item_games. The bind overloads wrap an already inflated view. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.calvemex.lite.R;

/**
 * Abstract, so instances come only from the static inflate or bind methods, never from a direct
 * constructor call.
 */
public abstract class ItemGamesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView title;

  /**
   * Both views are handed in already resolved, and _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.title = title;
  }

  @NonNull
  public static ItemGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still provides layout params but the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemGamesBinding>inflateInternal(inflater, R.layout.item_games, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false: the returned root has no parent, and the caller must add it.
    return ViewDataBinding.<ItemGamesBinding>inflateInternal(inflater, R.layout.item_games, null, false, component);
  }

  public static ItemGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_games, since that layout ID is what bind
    // receives.
    return (ItemGamesBinding)bind(component, view, R.layout.item_games);
  }
}
