/*
 * Gives typed access to the fragment_sos_player layout under a FrameLayout root. The views are a
 * result container, a card, an SVGAImageView, and matching image, sign and name views for two
 * users plus a winner image. inflate creates the tree and hands its root to bind. bind looks up
 * all ten views in field order and returns a binding only when each is found. The fields and
 * getRoot share one view tree, and the binding holds nothing else.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentSosPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared and looked up as a FrameLayout. The layout must give constraintLayoutResult that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout constraintLayoutResult;

  /**
   * The user1 and user2 fields come in matching triples: image, sign and name. Code that fills one
   * side usually needs the same three fields on the other side.
   */
  @NonNull
  public final ShapeableImageView ivUser1Img;

  @NonNull
  public final ImageView ivUser1Sign;

  @NonNull
  public final ShapeableImageView ivUser2Img;

  @NonNull
  public final ImageView ivUser2Sign;

  @NonNull
  public final ConstraintLayout mainCard;

  @NonNull
  public final SVGAImageView svgaPlayer;

  @NonNull
  public final TextView tvUser1Name;

  @NonNull
  public final TextView tvUser2Name;

  @NonNull
  public final ShapeableImageView winnerImage;

  private FragmentSosPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout constraintLayoutResult, @NonNull ShapeableImageView ivUser1Img,
      @NonNull ImageView ivUser1Sign, @NonNull ShapeableImageView ivUser2Img,
      @NonNull ImageView ivUser2Sign, @NonNull ConstraintLayout mainCard,
      @NonNull SVGAImageView svgaPlayer, @NonNull TextView tvUser1Name,
      @NonNull TextView tvUser2Name, @NonNull ShapeableImageView winnerImage) {
    this.rootView = rootView;
    this.constraintLayoutResult = constraintLayoutResult;
    this.ivUser1Img = ivUser1Img;
    this.ivUser1Sign = ivUser1Sign;
    this.ivUser2Img = ivUser2Img;
    this.ivUser2Sign = ivUser2Sign;
    this.mainCard = mainCard;
    this.svgaPlayer = svgaPlayer;
    this.tvUser1Name = tvUser1Name;
    this.tvUser2Name = tvUser2Name;
    this.winnerImage = winnerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated FrameLayout; addView then
    // attaches it when asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sos_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so constraintLayoutResult is checked first, and a layout
      // missing it and winnerImage reports only constraintLayoutResult.
      id = R.id.constraintLayoutResult;
      FrameLayout constraintLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutResult == null) {
        break missingId;
      }

      // ShapeableImageView is assigned straight from the lookup. A plain ImageView with this id
      // would fail the implicit cast rather than break out.
      id = R.id.iv_user1_img;
      ShapeableImageView ivUser1Img = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Img == null) {
        break missingId;
      }

      id = R.id.iv_user1_sign;
      ImageView ivUser1Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Sign == null) {
        break missingId;
      }

      id = R.id.iv_user2_img;
      ShapeableImageView ivUser2Img = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Img == null) {
        break missingId;
      }

      id = R.id.iv_user2_sign;
      ImageView ivUser2Sign = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Sign == null) {
        break missingId;
      }

      id = R.id.mainCard;
      ConstraintLayout mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      // The view under svgaPlayer must be an SVGAImageView for the assignment to succeed.
      id = R.id.svgaPlayer;
      SVGAImageView svgaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayer == null) {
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

      id = R.id.winnerImage;
      ShapeableImageView winnerImage = ViewBindings.findChildViewById(rootView, id);
      if (winnerImage == null) {
        break missingId;
      }

      // All ten views exist at this point. The root must be a FrameLayout for this cast.
      return new FragmentSosPlayerBinding((FrameLayout) rootView, constraintLayoutResult,
          ivUser1Img, ivUser1Sign, ivUser2Img, ivUser2Sign, mainCard, svgaPlayer, tvUser1Name,
          tvUser2Name, winnerImage);
    }
    // Only a break reaches here, so id is the first one in lookup order without a view, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
