/*
 * Binds R.layout.item_tag, a LinearLayout holding a single required TextView, btn_tag_name.
 * inflate inflates the layout and calls bind, which either wraps both views or throws naming the
 * missing id.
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
 * Holds typed references to the views of R.layout.item_tag.
 */
public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTagName;

  /**
   * Private; bind calls it once btn_tag_name is found.
   */
  private ItemTagBinding(@NonNull final LinearLayout rootView, @NonNull final TextView btnTagName) {
    this.rootView = rootView;
    this.btnTagName = btnTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the layout root as the return value for bind; attaching, when asked, is done by
    // hand next and needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull final View rootView) {
    int id;
    // With only one lookup, the block exits early only when btn_tag_name is absent, and the error
    // below then names that id.
    missingId: {
      id = R.id.btn_tag_name;
      final TextView btnTagName = ViewBindings.findChildViewById(rootView, id);
      if (btnTagName == null) {
        break missingId;
      }

      return new ItemTagBinding((LinearLayout) rootView, btnTagName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
