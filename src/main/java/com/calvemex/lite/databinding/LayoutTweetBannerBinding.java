/*
 * Binds layout_tweet_banner, whose root is a MotionLayout holding an image view, a FrameLayout and
 * a text view. inflate creates the tree and passes its root to bind. bind resolves the three
 * children in order and stops at the first one missing. The root is exposed both through getRoot()
 * and as banner, and both are the same object.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class LayoutTweetBannerBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ShapeableImageView UserImage;

  @NonNull
  public final MotionLayout banner;

  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final TextView tweetMsg;

  private LayoutTweetBannerBinding(@NonNull MotionLayout rootView,
      @NonNull ShapeableImageView UserImage, @NonNull MotionLayout banner,
      @NonNull FrameLayout linearLayout, @NonNull TextView tweetMsg) {
    this.rootView = rootView;
    this.UserImage = UserImage;
    this.banner = banner;
    this.linearLayout = linearLayout;
    this.tweetMsg = tweetMsg;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTweetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTweetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take that parent's layout
    // params; addView attaches it only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.layout_tweet_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTweetBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order runs UserImage, then linearLayout, then tweetMsg; with linearLayout missing,
    // tweetMsg is never searched and the error names linearLayout.
    missingId: {
      id = R.id.UserImage;
      ShapeableImageView UserImage = ViewBindings.findChildViewById(rootView, id);
      if (UserImage == null) {
        break missingId;
      }

      // banner is the root itself; a root that is not a MotionLayout throws ClassCastException
      // here, after UserImage has been found.
      MotionLayout banner = (MotionLayout) rootView;

      id = R.id.linearLayout;
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tweetMsg;
      TextView tweetMsg = ViewBindings.findChildViewById(rootView, id);
      if (tweetMsg == null) {
        break missingId;
      }

      // The same MotionLayout is passed as both rootView and banner.
      return new LayoutTweetBannerBinding((MotionLayout) rootView, UserImage, banner, linearLayout,
          tweetMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
