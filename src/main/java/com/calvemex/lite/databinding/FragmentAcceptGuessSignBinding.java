/*
 * Binds the accept-guess-sign layout to seventeen typed child views under a ConstraintLayout root.
 * inflate creates the tree from the layout resource and passes it to bind, which looks each id up
 * in a fixed order. If every lookup succeeds, bind stores the views with the root in one object.
 * The fields are final and are set only in the private constructor, which only bind calls after
 * all checks pass, so a binding always holds a complete set of views. A missing id ends bind with
 * a NullPointerException naming that id. A view whose type does not match its field fails with a
 * ClassCastException instead.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class FragmentAcceptGuessSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton; findChildViewById is generic, so the cast to this type happens at the
   * assignment in bind.
   */
  @NonNull
  public final MaterialButton btnStartGame;

  @NonNull
  public final ConstraintLayout cardPaper;

  @NonNull
  public final ConstraintLayout cardSecateurs;

  @NonNull
  public final ConstraintLayout cardStone;

  /**
   * Declared as a plain View, so the divider id may sit on any view type without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPaper;

  @NonNull
  public final ImageView ivScissors;

  @NonNull
  public final ImageView ivStone;

  /**
   * Both user images are ShapeableImageView, so a plain ImageView under either id would fail the
   * cast in bind.
   */
  @NonNull
  public final ShapeableImageView ivUser1Img;

  @NonNull
  public final ShapeableImageView ivUser2Img;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final ConstraintLayout signContainer;

  @NonNull
  public final TextView tvGamePrice;

  @NonNull
  public final TextView tvSelectSign;

  @NonNull
  public final TextView tvUser1Name;

  @NonNull
  public final TextView tvUser2Name;

  private FragmentAcceptGuessSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartGame, @NonNull ConstraintLayout cardPaper,
      @NonNull ConstraintLayout cardSecateurs, @NonNull ConstraintLayout cardStone,
      @NonNull View divider, @NonNull ImageView ivInfo, @NonNull ImageView ivPaper,
      @NonNull ImageView ivScissors, @NonNull ImageView ivStone,
      @NonNull ShapeableImageView ivUser1Img, @NonNull ShapeableImageView ivUser2Img,
      @NonNull ImageView ivVs, @NonNull ConstraintLayout signContainer,
      @NonNull TextView tvGamePrice, @NonNull TextView tvSelectSign, @NonNull TextView tvUser1Name,
      @NonNull TextView tvUser2Name) {
    this.rootView = rootView;
    this.btnStartGame = btnStartGame;
    this.cardPaper = cardPaper;
    this.cardSecateurs = cardSecateurs;
    this.cardStone = cardStone;
    this.divider = divider;
    this.ivInfo = ivInfo;
    this.ivPaper = ivPaper;
    this.ivScissors = ivScissors;
    this.ivStone = ivStone;
    this.ivUser1Img = ivUser1Img;
    this.ivUser2Img = ivUser2Img;
    this.ivVs = ivVs;
    this.signContainer = signContainer;
    this.tvGamePrice = tvGamePrice;
    this.tvSelectSign = tvSelectSign;
    this.tvUser1Name = tvUser1Name;
    this.tvUser2Name = tvUser2Name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptGuessSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attachment is a separate
   * addView call, so attachToParent true with a null parent fails there.
   */
  @NonNull
  public static FragmentAcceptGuessSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accept_guess_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptGuessSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so only the earliest missing id is reported. If iv_vs and
    // tv_game_price are both absent, the message names iv_vs and the remaining lookups never run.
    missingId: {
      id = R.id.btn_start_game;
      MaterialButton btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.card_paper;
      ConstraintLayout cardPaper = ViewBindings.findChildViewById(rootView, id);
      if (cardPaper == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.iv_stone;
      ImageView ivStone = ViewBindings.findChildViewById(rootView, id);
      if (ivStone == null) {
        break missingId;
      }

      // The two user images are checked back to back; when only the second is missing, id holds
      // R.id.iv_user2_img at the break.
      id = R.id.iv_user1_img;
      ShapeableImageView ivUser1Img = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Img == null) {
        break missingId;
      }

      id = R.id.iv_user2_img;
      ShapeableImageView ivUser2Img = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Img == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      ImageView ivVs = ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.sign_container;
      ConstraintLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.tv_game_price;
      TextView tvGamePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePrice == null) {
        break missingId;
      }

      id = R.id.tv_select_sign;
      TextView tvSelectSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSign == null) {
        break missingId;
      }

      id = R.id.tv_user1_name;
      TextView tvUser1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1Name == null) {
        break missingId;
      }

      id = R.id.tv_user2_name;
      TextView tvUser2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2Name == null) {
        break missingId;
      }

      // Reached only with all seventeen views non-null; the root itself must be a ConstraintLayout
      // or this cast throws.
      return new FragmentAcceptGuessSignBinding((ConstraintLayout) rootView, btnStartGame, cardPaper,
          cardSecateurs, cardStone, divider, ivInfo, ivPaper, ivScissors, ivStone, ivUser1Img,
          ivUser2Img, ivVs, signContainer, tvGamePrice, tvSelectSign, tvUser1Name, tvUser2Name);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the view,
    // for example ending in ":id/card_stone" when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
