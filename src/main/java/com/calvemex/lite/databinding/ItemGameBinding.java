/*
 * Gives typed access to three named child views of the item_game layout (a MaterialCardView, an
 * ImageView and a TextView) through the data binding library, so callers never look these views up
 * by ID themselves. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_game. The bind overloads hand the view to the library and cast the result.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.card.MaterialCardView;
import com.calvemex.lite.R;

/**
 * Abstract, so callers get a concrete subclass only through the static inflate or bind methods;
 * the fields are final and set once in the constructor.
 */
public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView backGame;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameName;

  /**
   * The views arrive already looked up, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView backGame, ImageView gameImage, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGame = backGame;
    this.gameImage = gameImage;
    this.gameName = gameName;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_game, because that layout ID is what bind
    // is given.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
