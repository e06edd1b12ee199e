/*
 * Gives typed access to the fragment_select_tag_bottom_dialog layout: a CardView root holding a
 * MaterialButton and a RecyclerView. inflate builds the tree and passes its root to bind. bind
 * finds the button, then the list, and returns a binding only when both exist. Otherwise it
 * throws, naming whichever id was missing first.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public final class FragmentSelectTagBottomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAddTag;

  @NonNull
  public final RecyclerView recChooseTag;

  private FragmentSelectTagBottomDialogBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnAddTag, @NonNull RecyclerView recChooseTag) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.recChooseTag = recChooseTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTagBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is built with no parent and left detached, ready for the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTagBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the inflated card rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_tag_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTagBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up before the list, so if both are missing the error names btn_add_tag.
      id = R.id.btn_add_tag;
      MaterialButton btnAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.rec_choose_tag;
      RecyclerView recChooseTag = ViewBindings.findChildViewById(rootView, id);
      if (recChooseTag == null) {
        break missingId;
      }

      // The root element of this layout must be a CardView for this cast to hold.
      return new FragmentSelectTagBottomDialogBinding((CardView) rootView, btnAddTag,
          recChooseTag);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
