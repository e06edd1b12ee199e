/*
 * Gives typed access to the views of the fragment_start_guess_sign layout: a start button, several
 * card containers with their images, four price texts, two container layouts and a prompt text.
 * Both inflate overloads inflate the layout and hand its root to bind. bind resolves all
 * twenty-four required children in a fixed order and passes them to the private constructor. If
 * any child is absent, no holder is built and an exception names the first missing id. The
 * resulting fields are final, so the holder always refers to the views from that one inflation.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

/**
 * Holds only references and does no lookups after construction, so field reads cost nothing and
 * stay valid for as long as the inflated hierarchy lives.
 */
public final class FragmentStartGuessSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartGame;

  @NonNull
  public final ConstraintLayout cardFirstPrice;

  @NonNull
  public final ConstraintLayout cardFourthPrice;

  @NonNull
  public final ConstraintLayout cardPaper;

  @NonNull
  public final ConstraintLayout cardSecPrice;

  @NonNull
  public final ConstraintLayout cardSecateurs;

  @NonNull
  public final ConstraintLayout cardStone;

  @NonNull
  public final ConstraintLayout cardThirdPrice;

  /**
   * Typed as a plain View, so the layout may use any view class under this id and the lookup still
   * succeeds.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFirstPrice;

  @NonNull
  public final ImageView ivForthPrice;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPaper;

  @NonNull
  public final ImageView ivScissors;

  @NonNull
  public final ImageView ivSecPrice;

  @NonNull
  public final ImageView ivStone;

  @NonNull
  public final ImageView ivThirdPrice;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView price4;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ConstraintLayout signContainer;

  @NonNull
  public final TextView tvSelectSign;

  private FragmentStartGuessSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartGame, @NonNull ConstraintLayout cardFirstPrice,
      @NonNull ConstraintLayout cardFourthPrice, @NonNull ConstraintLayout cardPaper,
      @NonNull ConstraintLayout cardSecPrice, @NonNull ConstraintLayout cardSecateurs,
      @NonNull ConstraintLayout cardStone, @NonNull ConstraintLayout cardThirdPrice,
      @NonNull View divider, @NonNull ImageView ivFirstPrice, @NonNull ImageView ivForthPrice,
      @NonNull ImageView ivInfo, @NonNull ImageView ivPaper, @NonNull ImageView ivScissors,
      @NonNull ImageView ivSecPrice, @NonNull ImageView ivStone, @NonNull ImageView ivThirdPrice,
      @NonNull TextView price1, @NonNull TextView price2, @NonNull TextView price3,
      @NonNull TextView price4, @NonNull ConstraintLayout priceContainer,
      @NonNull ConstraintLayout signContainer, @NonNull TextView tvSelectSign) {
    this.rootView = rootView;
    this.btnStartGame = btnStartGame;
    this.cardFirstPrice = cardFirstPrice;
    this.cardFourthPrice = cardFourthPrice;
    this.cardPaper = cardPaper;
    this.cardSecPrice = cardSecPrice;
    this.cardSecateurs = cardSecateurs;
    this.cardStone = cardStone;
    this.cardThirdPrice = cardThirdPrice;
    this.divider = divider;
    this.ivFirstPrice = ivFirstPrice;
    this.ivForthPrice = ivForthPrice;
    this.ivInfo = ivInfo;
    this.ivPaper = ivPaper;
    this.ivScissors = ivScissors;
    this.ivSecPrice = ivSecPrice;
    this.ivStone = ivStone;
    this.ivThirdPrice = ivThirdPrice;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.priceContainer = priceContainer;
    this.signContainer = signContainer;
    this.tvSelectSign = tvSelectSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartGuessSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartGuessSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent then only supplies
    // layout params, and the layout's own root is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_start_guess_sign, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartGuessSignBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block lets any failed lookup jump to the shared error path with one break. id
    // is set before each search, so after a break it still holds the id that was not found.
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first missing view ends
      // the search, so later ids are never checked in that call.
      id = R.id.btn_start_game;
      MaterialButton btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.card_first_price;
      ConstraintLayout cardFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstPrice == null) {
        break missingId;
      }

      id = R.id.card_fourth_price;
      ConstraintLayout cardFourthPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardFourthPrice == null) {
        break missingId;
      }

      id = R.id.card_paper;
      ConstraintLayout cardPaper = ViewBindings.findChildViewById(rootView, id);
      if (cardPaper == null) {
        break missingId;
      }

      id = R.id.card_sec_price;
      ConstraintLayout cardSecPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardSecPrice == null) {
        break missingId;
      }

      id = R.id.card_secateurs;
      ConstraintLayout cardSecateurs = ViewBindings.findChildViewById(rootView, id);
      if (cardSecateurs == null) {
        break missingId;
      }

      id = R.id.card_stone;
      ConstraintLayout cardStone = ViewBindings.findChildViewById(rootView, id);
      if (cardStone == null) {
        break missingId;
      }

      id = R.id.card_third_price;
      ConstraintLayout cardThirdPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardThirdPrice == null) {
        break missingId;
      }

      // Matches the plain View type of the field: findChildViewById returns whatever view carries
      // this id, with no class narrowing.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_first_price;
      ImageView ivFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPrice == null) {
        break missingId;
      }

      id = R.id.iv_forth_price;
      ImageView ivForthPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivForthPrice == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_paper;
      ImageView ivPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivPaper == null) {
        break missingId;
      }

      id = R.id.iv_scissors;
      ImageView ivScissors = ViewBindings.findChildViewById(rootView, id);
      if (ivScissors == null) {
        break missingId;
      }

      id = R.id.iv_sec_price;
      ImageView ivSecPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSecPrice == null) {
        break missingId;
      }

      id = R.id.iv_stone;
      ImageView ivStone = ViewBindings.findChildViewById(rootView, id);
      if (ivStone == null) {
        break missingId;
      }

      id = R.id.iv_third_price;
      ImageView ivThirdPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPrice == null) {
        break missingId;
      }

      // Each of the four price texts is required. A layout that drops any one of them fails here
      // rather than later, when a caller sets its text.
      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price4;
      TextView price4 = ViewBindings.findChildViewById(rootView, id);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.price_container;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.sign_container;
      ConstraintLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_sign;
      TextView tvSelectSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSign == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentStartGuessSignBinding((ConstraintLayout) rootView, btnStartGame,
          cardFirstPrice, cardFourthPrice, cardPaper, cardSecPrice, cardSecateurs, cardStone,
          cardThirdPrice, divider, ivFirstPrice, ivForthPrice, ivInfo, ivPaper, ivScissors,
          ivSecPrice, ivStone, ivThirdPrice, price1, price2, price3, price4, priceContainer,
          signContainer, tvSelectSign);
    }
    // Converts the saved id into its resource name for the message. For example, if only
    // tv_select_sign is absent, the twenty-three earlier lookups succeed, id holds
    // R.id.tv_select_sign at the break, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
