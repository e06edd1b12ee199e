/*
 * Connects the views of the lucky_game_bottom_sheet_new layout to typed fields, so callers need no
 * repeated id lookups. Both inflate overloads parse the layout and hand its root to bind. bind
 * looks up eighteen child views by id and only then calls the private constructor, so an instance
 * exists only when every view was found. A missing view stops the lookups at that point and raises
 * a NullPointerException naming its id. The fields are final and set once, so one instance always
 * refers to one inflated view tree.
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

/**
 * Holds the root and references to its child views, and nothing else; it sets no listeners or
 * text, so callers work through the public fields.
 */
public final class LuckyGameBottomSheetNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root is another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Six;

  @NonNull
  public final TextView Teen;

  @NonNull
  public final TextView Three;

  @NonNull
  public final TextView ThreeThousand;

  @NonNull
  public final TextView Tweenty;

  @NonNull
  public final TextView TwoThousand;

  @NonNull
  public final LinearLayout bugNumber;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView infoBag;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final TextView luckyForRooms;

  @NonNull
  public final TextView luckyMyRoom;

  @NonNull
  public final TextView numOfBags;

  @NonNull
  public final TextView numOfCoins;

  @NonNull
  public final TextView oneHundred;

  @NonNull
  public final TextView oneThousand;

  @NonNull
  public final TextView startGame;

  @NonNull
  public final LinearLayout typesOfGame;

  /**
   * Private so that instances come only from bind, after every view has been checked for null; it
   * only stores the arguments.
   */
  private LuckyGameBottomSheetNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Six,
      @NonNull TextView Teen, @NonNull TextView Three, @NonNull TextView ThreeThousand,
      @NonNull TextView Tweenty, @NonNull TextView TwoThousand, @NonNull LinearLayout bugNumber,
      @NonNull TextView coins, @NonNull ImageView infoBag, @NonNull LinearLayout layoutCoins,
      @NonNull TextView luckyForRooms, @NonNull TextView luckyMyRoom, @NonNull TextView numOfBags,
      @NonNull TextView numOfCoins, @NonNull TextView oneHundred, @NonNull TextView oneThousand,
      @NonNull TextView startGame, @NonNull LinearLayout typesOfGame) {
    this.rootView = rootView;
    this.Six = Six;
    this.Teen = Teen;
    this.Three = Three;
    this.ThreeThousand = ThreeThousand;
    this.Tweenty = Tweenty;
    this.TwoThousand = TwoThousand;
    this.bugNumber = bugNumber;
    this.coins = coins;
    this.infoBag = infoBag;
    this.layoutCoins = layoutCoins;
    this.luckyForRooms = luckyForRooms;
    this.luckyMyRoom = luckyMyRoom;
    this.numOfBags = numOfBags;
    this.numOfCoins = numOfCoins;
    this.oneHundred = oneHundred;
    this.oneThousand = oneThousand;
    this.startGame = startGame;
    this.typesOfGame = typesOfGame;
  }

  /**
   * Returns the view that must be shown for any of the child fields to appear, for example as a
   * sheet's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller places it.
   */
  @NonNull
  public static LuckyGameBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it with
   * addView; a parent given with attachToParent false still shapes the root's layout params during
   * inflation.
   */
  @NonNull
  public static LuckyGameBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than parent,
    // which is what bind and its ConstraintLayout cast need; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.lucky_game_bottom_sheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up one after another in a fixed order and stops at the first id that yields null,
   * so only that one id is reported even when several are missing. Example: if Six and Teen are
   * found but Three is not, id holds R.id.Three when the block is left and the message names that
   * resource.
   */
  @NonNull
  public static LuckyGameBottomSheetNewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump with break to one shared error path below
    // it.
    missingId: {
      id = R.id.Six;
      TextView Six = ViewBindings.findChildViewById(rootView, id);
      if (Six == null) {
        break missingId;
      }

      id = R.id.Teen;
      TextView Teen = ViewBindings.findChildViewById(rootView, id);
      if (Teen == null) {
        break missingId;
      }

      id = R.id.Three;
      TextView Three = ViewBindings.findChildViewById(rootView, id);
      if (Three == null) {
        break missingId;
      }

      id = R.id.ThreeThousand;
      TextView ThreeThousand = ViewBindings.findChildViewById(rootView, id);
      if (ThreeThousand == null) {
        break missingId;
      }

      id = R.id.Tweenty;
      TextView Tweenty = ViewBindings.findChildViewById(rootView, id);
      if (Tweenty == null) {
        break missingId;
      }

      id = R.id.TwoThousand;
      TextView TwoThousand = ViewBindings.findChildViewById(rootView, id);
      if (TwoThousand == null) {
        break missingId;
      }

      id = R.id.bugNumber;
      LinearLayout bugNumber = ViewBindings.findChildViewById(rootView, id);
      if (bugNumber == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.infoBag;
      ImageView infoBag = ViewBindings.findChildViewById(rootView, id);
      if (infoBag == null) {
        break missingId;
      }

      id = R.id.layout_coins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.lucky_for_rooms;
      TextView luckyForRooms = ViewBindings.findChildViewById(rootView, id);
      if (luckyForRooms == null) {
        break missingId;
      }

      id = R.id.lucky_my_room;
      TextView luckyMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (luckyMyRoom == null) {
        break missingId;
      }

      id = R.id.numOfBags;
      TextView numOfBags = ViewBindings.findChildViewById(rootView, id);
      if (numOfBags == null) {
        break missingId;
      }

      id = R.id.numOfCoins;
      TextView numOfCoins = ViewBindings.findChildViewById(rootView, id);
      if (numOfCoins == null) {
        break missingId;
      }

      id = R.id.oneHundred;
      TextView oneHundred = ViewBindings.findChildViewById(rootView, id);
      if (oneHundred == null) {
        break missingId;
      }

      id = R.id.oneThousand;
      TextView oneThousand = ViewBindings.findChildViewById(rootView, id);
      if (oneThousand == null) {
        break missingId;
      }

      id = R.id.startGame;
      TextView startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      id = R.id.typesOfGame;
      LinearLayout typesOfGame = ViewBindings.findChildViewById(rootView, id);
      if (typesOfGame == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new LuckyGameBottomSheetNewBinding((ConstraintLayout) rootView, Six, Teen, Three,
          ThreeThousand, Tweenty, TwoThousand, bugNumber, coins, infoBag, layoutCoins,
          luckyForRooms, luckyMyRoom, numOfBags, numOfCoins, oneHundred, oneThousand, startGame,
          typesOfGame);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
