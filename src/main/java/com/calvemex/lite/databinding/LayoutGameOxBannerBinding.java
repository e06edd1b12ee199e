/*
 * Binds the game banner layout, whose ConstraintLayout root holds an image view, two text views, a
 * LinearLayout, a FrameLayout, a horizontal scroll view and an SVGA image view. inflate creates
 * the tree and passes its root to bind. bind searches for seven views in a fixed order and throws
 * at the first id that yields nothing, so a returned binding always has every field set. The
 * banner field and getRoot() return the same root object.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutGameOxBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.UserImage; the capitalised field name matches that id as it stands.
   */
  @NonNull
  public final ShapeableImageView UserImage;

  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final LinearLayout linearClickalble;

  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView sender;

  @NonNull
  public final SVGAImageView svgaPlayerGame;

  @NonNull
  public final TextView tweetMsg;

  private LayoutGameOxBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView UserImage, @NonNull ConstraintLayout banner,
      @NonNull LinearLayout linearClickalble, @NonNull FrameLayout linearLayout,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView sender,
      @NonNull SVGAImageView svgaPlayerGame, @NonNull TextView tweetMsg) {
    this.rootView = rootView;
    this.UserImage = UserImage;
    this.banner = banner;
    this.linearClickalble = linearClickalble;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.sender = sender;
    this.svgaPlayerGame = svgaPlayerGame;
    this.tweetMsg = tweetMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameOxBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameOxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params for that
    // parent; the manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_ox_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameOxBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind. The checks
    // run in field order, so with both sender and tweetMsg absent the error names sender, and
    // tweetMsg is never searched.
    missingId: {
      id = R.id.UserImage;
      ShapeableImageView UserImage = ViewBindings.findChildViewById(rootView, id);
      if (UserImage == null) {
        break missingId;
      }

      // banner is the root itself rather than a child; a root of another type fails here with
      // ClassCastException before any later lookup runs.
      ConstraintLayout banner = (ConstraintLayout) rootView;

      id = R.id.linear_clickalble;
      LinearLayout linearClickalble = ViewBindings.findChildViewById(rootView, id);
      if (linearClickalble == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.svgaPlayerGame;
      SVGAImageView svgaPlayerGame = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayerGame == null) {
        break missingId;
      }

      id = R.id.tweetMsg;
      TextView tweetMsg = ViewBindings.findChildViewById(rootView, id);
      if (tweetMsg == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView and once for banner, so both
      // references point at one ConstraintLayout.
      return new LayoutGameOxBannerBinding((ConstraintLayout) rootView, UserImage, banner,
          linearClickalble, linearLayout, scrollView, sender, svgaPlayerGame, tweetMsg);
    }
    // Reached only through a break, when id names a view that findChildViewById did not find below
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
