/*
 * Wraps the dialog_imag_dialog layout, a CardView root that holds one image view, bkImage. inflate
 * creates the view unattached, adds it to the parent only when asked, and calls bind. bind finds
 * bk_image among the root's descendants and either builds the holder or throws an exception naming
 * that id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class DialogImagDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bkImage;

  private DialogImagDialogBinding(@NonNull CardView rootView, @NonNull ImageView bkImage) {
    this.rootView = rootView;
    this.bkImage = bkImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the inflated CardView rather than the parent; the parent
    // gets the view through addView below.
    View root = inflater.inflate(R.layout.dialog_imag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.bk_image;
      // Searches only below rootView, so a root that itself had the id bk_image would not count.
      ImageView bkImage = ViewBindings.findChildViewById(rootView, id);
      if (bkImage == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new DialogImagDialogBinding((CardView) rootView, bkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
