/*
 * Declares the data binding type for the game_item_gamefragment layout, with a card, an image and
 * a text as final fields. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. The forms without a component argument pass
 * DataBindingUtil's default component instead. The concrete binding is built on that path and is
 * returned cast to this abstract type.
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

public abstract class GameItemGamefragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView backGame;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameName;

  /**
   * Hands the binding component, the root and the number of observed local fields to
   * ViewDataBinding, then keeps the three views; the subclass passes them in after it has found
   * them.
   */
  protected GameItemGamefragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView backGame, ImageView gameImage, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGame = backGame;
    this.gameImage = gameImage;
    this.gameName = gameName;
  }

  @NonNull
  public static GameItemGamefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which is null unless one was
    // set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GameItemGamefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to build; root
    // and attachToRoot are passed through unchanged.
    return ViewDataBinding.<GameItemGamefragmentBinding>inflateInternal(inflater, R.layout.game_item_gamefragment, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemGamefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GameItemGamefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return ViewDataBinding.<GameItemGamefragmentBinding>inflateInternal(inflater, R.layout.game_item_gamefragment, null, false, component);
  }

  @NonNull
  public static GameItemGamefragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GameItemGamefragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that is built; the result is cast to this type, so the
    // view should be the root of game_item_gamefragment.
    return (GameItemGamefragmentBinding)bind(component, view, R.layout.game_item_gamefragment);
  }
}
