/*
 * Binds the activity_create_family layout's views: a back icon, a title text and a shapeable group
 * image. It also covers three text inputs (edtGroupName, edtGroupSymbole, edtGroupAdvertisement),
 * a create button and two included banners. inflate builds the view tree, and bind looks each
 * child up by id, wrapping the gift and lucky-game banners in their own binding classes before
 * passing everything to the private constructor. A missing view stops bind with a
 * NullPointerException naming the first absent id.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ActivityCreateFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Both banner fields hold nested bindings, built in bind from the included layouts' root views.
   */
  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final LayoutBannerLuckyGameBinding bannerLuckyGame;

  @NonNull
  public final MaterialButton btnCreateGroup;

  @NonNull
  public final EditText edtGroupAdvertisement;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final EditText edtGroupSymbole;

  @NonNull
  public final ShapeableImageView groupImageview;

  @NonNull
  public final TextView textView;

  /**
   * Private; the argument order matches the call at the end of bind, which passes the nested
   * bindings rather than the raw banner views.
   */
  private ActivityCreateFamilyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView back, @NonNull final LayoutBannerGiftBinding bannerGift,
      @NonNull final LayoutBannerLuckyGameBinding bannerLuckyGame,
      @NonNull final MaterialButton btnCreateGroup,
      @NonNull final EditText edtGroupAdvertisement, @NonNull final EditText edtGroupName,
      @NonNull final EditText edtGroupSymbole, @NonNull final ShapeableImageView groupImageview,
      @NonNull final TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.bannerGift = bannerGift;
    this.bannerLuckyGame = bannerLuckyGame;
    this.btnCreateGroup = btnCreateGroup;
    this.edtGroupAdvertisement = edtGroupAdvertisement;
    this.edtGroupName = edtGroupName;
    this.edtGroupSymbole = edtGroupSymbole;
    this.groupImageview = groupImageview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root, which bind casts to
    // ConstraintLayout; attaching is done by addView below.
    final View root = inflater.inflate(R.layout.activity_create_family, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFamilyBinding bind(@NonNull final View rootView) {
    // A missing view leaves the block with its id in "id" for the error below.
    int id;
    // Wrapping the lookups in a labelled block lets every failed check share one error path after
    // it instead of throwing at each site.
    missingId: {
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_gift;
      final View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // The gift banner is bound as soon as it is found, before bannerLuckyGame and the other
      // views are looked up.
      final LayoutBannerGiftBinding binding_bannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.bannerLuckyGame;
      final View bannerLuckyGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerLuckyGame == null) {
        break missingId;
      }
      final LayoutBannerLuckyGameBinding binding_bannerLuckyGame = LayoutBannerLuckyGameBinding.bind(bannerLuckyGame);

      id = R.id.btn_create_group;
      final MaterialButton btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.edt_group_advertisement;
      final EditText edtGroupAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupAdvertisement == null) {
        break missingId;
      }

      id = R.id.edt_group_name;
      final EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.edt_group_symbole;
      final EditText edtGroupSymbole = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupSymbole == null) {
        break missingId;
      }

      id = R.id.group_imageview;
      final ShapeableImageView groupImageview = ViewBindings.findChildViewById(rootView, id);
      if (groupImageview == null) {
        break missingId;
      }

      id = R.id.textView;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityCreateFamilyBinding((ConstraintLayout) rootView, back, binding_bannerGift,
          binding_bannerLuckyGame, btnCreateGroup, edtGroupAdvertisement, edtGroupName,
          edtGroupSymbole, groupImageview, textView);
    }
    // Reports only the first missing id; for example, with no btn_create_group the message ends in
    // id/btn_create_group even if later views are also absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
