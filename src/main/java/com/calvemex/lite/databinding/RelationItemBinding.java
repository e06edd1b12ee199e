/*
 * Holds direct references to the three required views of the relation_item layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and delegate to bind. bind looks up
 * host_imv, relation_card and title in that order, then either builds the holder or throws naming
 * the first absent id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class RelationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView hostImv;

  @NonNull
  public final CardView relationCard;

  @NonNull
  public final TextView title;

  /**
   * Only reached from bind, after all three lookups have returned non-null views.
   */
  private RelationItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView hostImv,
      @NonNull CardView relationCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.hostImv = hostImv;
    this.relationCard = relationCard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.relation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block with id still set to the failing id. For
    // example, a missing title leaves id as R.id.title after the first two lookups succeed.
    missingId: {
      id = R.id.host_imv;
      ShapeableImageView hostImv = ViewBindings.findChildViewById(rootView, id);
      if (hostImv == null) {
        break missingId;
      }

      id = R.id.relation_card;
      CardView relationCard = ViewBindings.findChildViewById(rootView, id);
      if (relationCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new RelationItemBinding((LinearLayout) rootView, hostImv, relationCard, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
