/*
 * Binds the game_item layout, whose root is a ConstraintLayout, to one image field, one text field
 * and one LinearLayout field. inflate creates the tree and passes its root to bind, which resolves
 * each child by id in order and throws, naming the first one that is absent.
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

public final class GameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.GamesImage; the field keeps that id's capitalised spelling, as GamesName does.
   */
  @NonNull
  public final ImageView GamesImage;

  @NonNull
  public final TextView GamesName;

  @NonNull
  public final LinearLayout linearCloseEffect;

  private GameItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView GamesImage,
      @NonNull TextView GamesName, @NonNull LinearLayout linearCloseEffect) {
    this.rootView = rootView;
    this.GamesImage = GamesImage;
    this.GamesName = GamesName;
    this.linearCloseEffect = linearCloseEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView below;
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The checks run in field order, so if GamesImage is present and GamesName is absent, id holds
    // R.id.GamesName when the block is left, and the message names GamesName.
    missingId: {
      id = R.id.GamesImage;
      ImageView GamesImage = ViewBindings.findChildViewById(rootView, id);
      if (GamesImage == null) {
        break missingId;
      }

      id = R.id.GamesName;
      TextView GamesName = ViewBindings.findChildViewById(rootView, id);
      if (GamesName == null) {
        break missingId;
      }

      // The id is spelled linear_closeEffect, in mixed case, while the field is linearCloseEffect;
      // a rename in the layout has to keep this lookup in step.
      id = R.id.linear_closeEffect;
      LinearLayout linearCloseEffect = ViewBindings.findChildViewById(rootView, id);
      if (linearCloseEffect == null) {
        break missingId;
      }

      // bind must receive the layout's root itself, because it is cast to ConstraintLayout here.
      return new GameItemBinding((ConstraintLayout) rootView, GamesImage, GamesName,
          linearCloseEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
