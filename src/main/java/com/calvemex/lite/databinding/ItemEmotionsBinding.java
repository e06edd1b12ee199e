/*
 * Wraps the item_emotions layout, whose root is itself an ImageView. Both fields refer to that one
 * view, so bind makes no child lookups and only checks for null and casts.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvemex.lite.R;

public final class ItemEmotionsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivEmotion;

  private ItemEmotionsBinding(@NonNull ImageView rootView, @NonNull ImageView ivEmotion) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionsBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only null guard, giving the message
    // "rootView" rather than a failure inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the emotion image, so ivEmotion and the root field end up as the same reference;
    // the cast throws ClassCastException if rootView is not an ImageView.
    ImageView ivEmotion = (ImageView) rootView;

    return new ItemEmotionsBinding((ImageView) rootView, ivEmotion);
  }
}
