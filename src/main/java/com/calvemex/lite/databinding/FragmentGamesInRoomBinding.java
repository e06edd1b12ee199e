/*
 * Holds typed references to the thirteen child views of the fragment_games_in_room layout and to
 * its ConstraintLayout root, so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind. bind looks up every view by id beneath the root. It then either builds an
 * instance holding all of them or throws naming the first absent id. The private constructor is
 * called only from bind, so every instance has all its final view fields set to non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class FragmentGamesInRoomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type is fixed by the cast in bind, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the leading capital of its XML id SoundControl, while ids such as
   * close_chair become camel case like closeChair.
   */
  @NonNull
  public final ImageView SoundControl;

  @NonNull
  public final TextView closeChair;

  @NonNull
  public final ImageView diceGame;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout linearCloseEffect;

  @NonNull
  public final LinearLayout linearDice;

  @NonNull
  public final LinearLayout linearGuess;

  @NonNull
  public final LinearLayout linearLucky;

  @NonNull
  public final LinearLayout linearLuckyBag;

  @NonNull
  public final LinearLayout linearSound;

  @NonNull
  public final LinearLayout linearTweet;

  @NonNull
  public final TextView tools;

  @NonNull
  public final TextView tools2;

  private FragmentGamesInRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView SoundControl, @NonNull TextView closeChair, @NonNull ImageView diceGame,
      @NonNull LinearLayout layout, @NonNull LinearLayout linearCloseEffect,
      @NonNull LinearLayout linearDice, @NonNull LinearLayout linearGuess,
      @NonNull LinearLayout linearLucky, @NonNull LinearLayout linearLuckyBag,
      @NonNull LinearLayout linearSound, @NonNull LinearLayout linearTweet,
      @NonNull TextView tools, @NonNull TextView tools2) {
    this.rootView = rootView;
    this.SoundControl = SoundControl;
    this.closeChair = closeChair;
    this.diceGame = diceGame;
    this.layout = layout;
    this.linearCloseEffect = linearCloseEffect;
    this.linearDice = linearDice;
    this.linearGuess = linearGuess;
    this.linearLucky = linearLucky;
    this.linearLuckyBag = linearLuckyBag;
    this.linearSound = linearSound;
    this.linearTweet = linearTweet;
    this.tools = tools;
    this.tools2 = tools2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; with inflate this is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static FragmentGamesInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root rather than the parent;
    // attaching is done by hand next. The parent is still passed so the root's layout params are
    // generated for it.
    View root = inflater.inflate(R.layout.fragment_games_in_room, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so the lookups see the same tree whether or not the root was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGamesInRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in this fixed order and the first absent one ends the search. For
      // example, if close_chair is missing, SoundControl has been found, diceGame and the rest are
      // never looked up, and id still holds R.id.close_chair when the block is left.
      id = R.id.SoundControl;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id.
      ImageView SoundControl = ViewBindings.findChildViewById(rootView, id);
      if (SoundControl == null) {
        break missingId;
      }

      id = R.id.close_chair;
      TextView closeChair = ViewBindings.findChildViewById(rootView, id);
      if (closeChair == null) {
        break missingId;
      }

      id = R.id.diceGame;
      ImageView diceGame = ViewBindings.findChildViewById(rootView, id);
      if (diceGame == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linear_CloseEffect;
      LinearLayout linearCloseEffect = ViewBindings.findChildViewById(rootView, id);
      if (linearCloseEffect == null) {
        break missingId;
      }

      id = R.id.linear_dice;
      LinearLayout linearDice = ViewBindings.findChildViewById(rootView, id);
      if (linearDice == null) {
        break missingId;
      }

      id = R.id.linear_guess;
      LinearLayout linearGuess = ViewBindings.findChildViewById(rootView, id);
      if (linearGuess == null) {
        break missingId;
      }

      id = R.id.linear_lucky;
      LinearLayout linearLucky = ViewBindings.findChildViewById(rootView, id);
      if (linearLucky == null) {
        break missingId;
      }

      id = R.id.linear_lucky_bag;
      LinearLayout linearLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (linearLuckyBag == null) {
        break missingId;
      }

      id = R.id.linear_Sound;
      LinearLayout linearSound = ViewBindings.findChildViewById(rootView, id);
      if (linearSound == null) {
        break missingId;
      }

      id = R.id.linear_tweet;
      LinearLayout linearTweet = ViewBindings.findChildViewById(rootView, id);
      if (linearTweet == null) {
        break missingId;
      }

      id = R.id.tools;
      TextView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.tools2;
      TextView tools2 = ViewBindings.findChildViewById(rootView, id);
      if (tools2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentGamesInRoomBinding((ConstraintLayout) rootView, SoundControl, closeChair,
          diceGame, layout, linearCloseEffect, linearDice, linearGuess, linearLucky,
          linearLuckyBag, linearSound, linearTweet, tools, tools2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/close_chair, so the message names the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
