/*
 * Binds a CardView row from item_braodcast to an image, a name text and a RelativeLayout
 * background child. Both inflate overloads build the tree and delegate to bind. bind resolves the
 * three children by ID and constructs the binding only after all are found, so every public field
 * is non-null once an instance exists.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemBraodcastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView UserImage;

  @NonNull
  public final TextView UserName;

  /**
   * Looked up under R.id.iteme_bg; the field name drops the underscore but the resource ID keeps
   * it.
   */
  @NonNull
  public final RelativeLayout itemeBg;

  private ItemBraodcastBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView UserImage, @NonNull TextView UserName,
      @NonNull RelativeLayout itemeBg) {
    this.rootView = rootView;
    this.UserImage = UserImage;
    this.UserName = UserName;
    this.itemeBg = itemeBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBraodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's own XML
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBraodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_braodcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBraodcastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.UserImage;
      // The result is cast to the declared type on assignment. A child with this ID but a
      // different view class throws ClassCastException instead of being reported as missing.
      ShapeableImageView UserImage = ViewBindings.findChildViewById(rootView, id);
      if (UserImage == null) {
        break missingId;
      }

      id = R.id.UserName;
      TextView UserName = ViewBindings.findChildViewById(rootView, id);
      if (UserName == null) {
        break missingId;
      }

      id = R.id.iteme_bg;
      RelativeLayout itemeBg = ViewBindings.findChildViewById(rootView, id);
      if (itemeBg == null) {
        break missingId;
      }

      return new ItemBraodcastBinding((CardView) rootView, UserImage, UserName, itemeBg);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // UserImage is present but UserName is absent, the message names the UserName resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
