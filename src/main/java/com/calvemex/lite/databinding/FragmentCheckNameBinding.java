/*
 * Binds the fragment_check_name layout by inflating it and gathering nine views into final fields:
 * a search EditText, a join MaterialButton, a MaterialCardView, a ShapeableImageView, four
 * TextViews and a back ImageView. Both inflate overloads end in bind. bind looks up the nine views
 * in a fixed order and builds the object only when all are present. A missing view makes it throw
 * a NullPointerException carrying that view's resource name.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class FragmentCheckNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnJoin;

  /**
   * bind only checks that cardResult exists, not whether it is visible, so the layout must contain
   * it even if it starts hidden.
   */
  @NonNull
  public final MaterialCardView cardResult;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ShapeableImageView ivAgncyImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAgncyId;

  @NonNull
  public final TextView tvAgncyName;

  private FragmentCheckNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnJoin, @NonNull MaterialCardView cardResult,
      @NonNull EditText edtSearch, @NonNull ShapeableImageView ivAgncyImage,
      @NonNull ImageView ivBack, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvAgncyId, @NonNull TextView tvAgncyName) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.cardResult = cardResult;
    this.edtSearch = edtSearch;
    this.ivAgncyImage = ivAgncyImage;
    this.ivBack = ivBack;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvAgncyId = tvAgncyId;
    this.tvAgncyName = tvAgncyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the attach step below is controlled solely by attachToParent.
    View root = inflater.inflate(R.layout.fragment_check_name, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Returning from inside the block skips the throw; leaving it through a break means id holds
    // the view that was not found.
    missingId: {
      // Lookups run in name order, so with both card_result and tv_agncy_name missing, the error
      // names card_result.
      id = R.id.btn_join;
      MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.card_result;
      MaterialCardView cardResult = ViewBindings.findChildViewById(rootView, id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_agncy_image;
      // The generic lookup result is cast to the declared type, so a view with this id that is not
      // a ShapeableImageView fails with ClassCastException rather than the missing-view error.
      ShapeableImageView ivAgncyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAgncyImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_agncy_id;
      TextView tvAgncyId = ViewBindings.findChildViewById(rootView, id);
      if (tvAgncyId == null) {
        break missingId;
      }

      id = R.id.tv_agncy_name;
      TextView tvAgncyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgncyName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast assumes a ConstraintLayout
      // root.
      return new FragmentCheckNameBinding((ConstraintLayout) rootView, btnJoin, cardResult,
          edtSearch, ivAgncyImage, ivBack, textView2, textView3, tvAgncyId, tvAgncyName);
    }
    // The numeric id becomes a name such as package:id/tv_agncy_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
