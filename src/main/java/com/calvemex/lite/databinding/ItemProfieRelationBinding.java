/*
 * Binds the item_profie_relation layout, whose LinearLayout root is exposed both by getRoot and as
 * parentBk, together with the userName text view and the userProfileRelation image. inflate builds
 * the tree and passes it to bind, which needs only two ID lookups.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemProfieRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView rather than to a separate child.
   */
  @NonNull
  public final LinearLayout parentBk;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeableImageView userProfileRelation;

  private ItemProfieRelationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentBk, @NonNull TextView userName,
      @NonNull ShapeableImageView userProfileRelation) {
    this.rootView = rootView;
    this.parentBk = parentBk;
    this.userName = userName;
    this.userProfileRelation = userProfileRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfieRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfieRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item root; attaching for a true attachToParent
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profie_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfieRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as parentBk.
      LinearLayout parentBk = (LinearLayout) rootView;

      // Lookups start only after the root cast succeeds; a root that is not a LinearLayout throws
      // ClassCastException before any missing ID is checked.
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfileRelation;
      ShapeableImageView userProfileRelation = ViewBindings.findChildViewById(rootView, id);
      if (userProfileRelation == null) {
        break missingId;
      }

      return new ItemProfieRelationBinding((LinearLayout) rootView, parentBk, userName,
          userProfileRelation);
    }
    // id holds either R.id.userName or R.id.userProfileRelation here, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
