/*
 * Connects the views of the lucky_game_dialog layout, among them two SVGAImageView fields and a
 * ShapeableImageView, to typed fields. The inflate overloads parse the layout and pass its root to
 * bind. bind checks nine child ids in a fixed order and builds the instance only if all nine
 * resolve. Otherwise it throws a NullPointerException naming the first id that failed.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LuckyGameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView closedImgGame;

  @NonNull
  public final SVGAImageView closedSvgaGame;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Typed only as View, so the layout may use any view class for this id, and callers must cast it
   * to reach methods of a specific class.
   */
  @NonNull
  public final View open;

  @NonNull
  public final TextView sendBag;

  @NonNull
  public final SVGAImageView svgaBk;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, after each argument has been checked, which is why every field can carry
   * NonNull.
   */
  private LuckyGameDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull ImageView closedImgGame, @NonNull SVGAImageView closedSvgaGame,
      @NonNull TextView coins, @NonNull ShapeableImageView img, @NonNull View open,
      @NonNull TextView sendBag, @NonNull SVGAImageView svgaBk, @NonNull TextView userName) {
    this.rootView = rootView;
    this.close = close;
    this.closedImgGame = closedImgGame;
    this.closedSvgaGame = closedSvgaGame;
    this.coins = coins;
    this.img = img;
    this.open = open;
    this.sendBag = sendBag;
    this.svgaBk = svgaBk;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView path is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; with true,
    // LayoutInflater would return parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.lucky_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyGameDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // Order matters only for the error message. The first id whose lookup returns null is the one
    // named: for example R.id.coins, if close, closedImgGame and closedSvgaGame were found but
    // coins was not.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closedImgGame;
      ImageView closedImgGame = ViewBindings.findChildViewById(rootView, id);
      if (closedImgGame == null) {
        break missingId;
      }

      id = R.id.closedSvgaGame;
      SVGAImageView closedSvgaGame = ViewBindings.findChildViewById(rootView, id);
      if (closedSvgaGame == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.open;
      View open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.sendBag;
      TextView sendBag = ViewBindings.findChildViewById(rootView, id);
      if (sendBag == null) {
        break missingId;
      }

      id = R.id.svgaBk;
      SVGAImageView svgaBk = ViewBindings.findChildViewById(rootView, id);
      if (svgaBk == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another class throws
      // ClassCastException even when every child is present.
      return new LuckyGameDialogBinding((ConstraintLayout) rootView, close, closedImgGame,
          closedSvgaGame, coins, img, open, sendBag, svgaBk, userName);
    }
    // id still holds the value of the failed lookup, and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
