/*
 * Binds R.layout.item_text_selection, whose LinearLayout root wraps one required TextView,
 * selection. Every instance comes from bind, reached directly or through inflate, and bind throws
 * when that view is absent.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.item_text_selection.
 */
public final class ItemTextSelectionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selection;

  private ItemTextSelectionBinding(@NonNull final LinearLayout rootView, @NonNull final TextView selection) {
    this.rootView = rootView;
    this.selection = selection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSelectionBinding inflate(@NonNull final LayoutInflater inflater) {
    // Detached, parentless inflation; layout params on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false, so the returned view is the layout root rather than the parent.
    final View root = inflater.inflate(R.layout.item_text_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSelectionBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.selection;
      final TextView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      return new ItemTextSelectionBinding((LinearLayout) rootView, selection);
    }
    // Reached only when selection was not found; getResourceName turns its int id into the full
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
