/*
 * Declares the data-binding form of the fragment_games layout: thirteen public view fields plus
 * static factories that delegate creation to the data binding library. The abstract class only
 * holds the views. A concrete subclass supplies the lookup and dirty-flag logic, and the library
 * resolves it from the layout id. Each inflate or bind overload without a component argument
 * forwards the default component from DataBindingUtil, so the deprecated overloads are the single
 * path that does the work.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.lite.R;

public abstract class FragmentGamesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bakAll;

  @NonNull
  public final ConstraintLayout constraintGames;

  @NonNull
  public final TextView excelGame;

  @NonNull
  public final ImageView fishGame;

  @NonNull
  public final TextView gameCenter;

  @NonNull
  public final ImageView gameStare;

  @NonNull
  public final ImageView monkeyGame;

  @NonNull
  public final RecyclerView recyclergame;

  @NonNull
  public final ImageView shootGame;

  @NonNull
  public final ImageView tigerGame;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ImageView wheelGame;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed
   * unchanged to ViewDataBinding.
   */
  protected FragmentGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView bakAll, ConstraintLayout constraintGames, TextView excelGame,
      ImageView fishGame, TextView gameCenter, ImageView gameStare, ImageView monkeyGame,
      RecyclerView recyclergame, ImageView shootGame, ImageView tigerGame, LinearLayout top,
      ImageView wheelGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bakAll = bakAll;
    this.constraintGames = constraintGames;
    this.excelGame = excelGame;
    this.fishGame = fishGame;
    this.gameCenter = gameCenter;
    this.gameStare = gameStare;
    this.monkeyGame = monkeyGame;
    this.recyclergame = recyclergame;
    this.shootGame = shootGame;
    this.tigerGame = tigerGame;
    this.top = top;
    this.wheelGame = wheelGame;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally through DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_games and returns the binding for its root; the
    // type argument must match the class the library creates for this layout.
    return ViewDataBinding.<FragmentGamesBinding>inflateInternal(inflater, R.layout.fragment_games, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attach, so the root's layout
    // attributes have no container to resolve against.
    return ViewDataBinding.<FragmentGamesBinding>inflateInternal(inflater, R.layout.fragment_games, null, false, component);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the matching binding class for an already
    // inflated view; the cast relies on that lookup.
    return (FragmentGamesBinding)bind(component, view, R.layout.fragment_games);
  }
}
