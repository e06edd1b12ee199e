/*
 * Wraps the error-message layout so callers get typed references instead of calling findViewById.
 * inflate builds the view tree and hands its root to bind. bind looks up the card and the text
 * view, and the resulting object keeps every view in final fields. The root FrameLayout appears
 * twice, as getRoot() and as frameMessage, and both are the same object.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class LayoutErrorMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final FrameLayout frameMessage;

  @NonNull
  public final TextView message;

  private LayoutErrorMessageBinding(@NonNull FrameLayout rootView, @NonNull CardView cardMessage,
      @NonNull FrameLayout frameMessage, @NonNull TextView message) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.frameMessage = frameMessage;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_message;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      // No lookup is done here, because frameMessage is the root itself; a root that is not a
      // FrameLayout fails with ClassCastException.
      FrameLayout frameMessage = (FrameLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LayoutErrorMessageBinding((FrameLayout) rootView, cardMessage, frameMessage,
          message);
    }
    // id still holds the last id tried, so if only the text view is absent the message names
    // R.id.message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
