/*
 * Binds the splash layout, whose root is a RelativeLayout, to typed fields for its image views,
 * card, check box, linear layouts, text views and video view. inflate builds the tree from
 * R.layout.activity_splash and passes its root to bind. bind searches for each of nineteen ids in
 * order and constructs the binding only when all are present; otherwise it throws on the first one
 * missing. Fields are final and set once, so a binding never changes which views it points to.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout, the same type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bkImage;

  @NonNull
  public final ImageView btnLoginSnapchat;

  /**
   * One of four fields of type ShapeableImageView. These are filled by position in the
   * constructor, so their order in bind's constructor call decides which view lands in which
   * field.
   */
  @NonNull
  public final ShapeableImageView btnLoginWithFacebook;

  @NonNull
  public final ShapeableImageView btnLoginWithGoogle;

  @NonNull
  public final ShapeableImageView btnLoginWithId;

  @NonNull
  public final ShapeableImageView btnLoginWithPhone;

  @NonNull
  public final CardView cardLogo;

  /**
   * Only the reference is kept; no checked state or listener is set here.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageViewKayanK;

  @NonNull
  public final ImageView imageViewKayanSmaile;

  @NonNull
  public final LinearLayout linearConditions;

  @NonNull
  public final LinearLayout linearMoreButtons;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSlogin;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The binding only stores this reference found by bind; nothing in this class configures the
   * VideoView.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so the only way to obtain an instance is through bind, after every argument has been
   * checked for null. Arguments are stored by position, and several share a type (ImageView,
   * ShapeableImageView, LinearLayout, TextView), so a reordered call still compiles.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bkImage,
      @NonNull ImageView btnLoginSnapchat, @NonNull ShapeableImageView btnLoginWithFacebook,
      @NonNull ShapeableImageView btnLoginWithGoogle, @NonNull ShapeableImageView btnLoginWithId,
      @NonNull ShapeableImageView btnLoginWithPhone, @NonNull CardView cardLogo,
      @NonNull CheckBox checkBox, @NonNull ImageView imageViewKayanK,
      @NonNull ImageView imageViewKayanSmaile, @NonNull LinearLayout linearConditions,
      @NonNull LinearLayout linearMoreButtons, @NonNull LinearLayout linearPrivacy,
      @NonNull TextView skip, @NonNull TextView tvAppName, @NonNull TextView tvAppSlogin,
      @NonNull TextView tvConditions, @NonNull TextView tvPrivacy, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bkImage = bkImage;
    this.btnLoginSnapchat = btnLoginSnapchat;
    this.btnLoginWithFacebook = btnLoginWithFacebook;
    this.btnLoginWithGoogle = btnLoginWithGoogle;
    this.btnLoginWithId = btnLoginWithId;
    this.btnLoginWithPhone = btnLoginWithPhone;
    this.cardLogo = cardLogo;
    this.checkBox = checkBox;
    this.imageViewKayanK = imageViewKayanK;
    this.imageViewKayanSmaile = imageViewKayanSmaile;
    this.linearConditions = linearConditions;
    this.linearMoreButtons = linearMoreButtons;
    this.linearPrivacy = linearPrivacy;
    this.skip = skip;
    this.tvAppName = tvAppName;
    this.tvAppSlogin = tvAppSlogin;
    this.tvConditions = tvConditions;
    this.tvPrivacy = tvPrivacy;
    this.videoView = videoView;
  }

  /**
   * Overrides ViewBinding's View return type with RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and its XML layout params are left
    // unresolved until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. With true,
    // inflate would return the parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // Lookups run top to bottom, and the first failure decides the message. If check_box and skip
    // are both absent, the break happens with id equal to R.id.check_box, and skip is never
    // searched.
    missingId: {
      id = R.id.bkImage;
      ImageView bkImage = ViewBindings.findChildViewById(rootView, id);
      if (bkImage == null) {
        break missingId;
      }

      id = R.id.btn_login_snapchat;
      ImageView btnLoginSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSnapchat == null) {
        break missingId;
      }

      id = R.id.btn_login_with_facebook;
      // The generic result is cast to ShapeableImageView on assignment. A plain ImageView with
      // this id throws ClassCastException here rather than leaving the block through the break.
      ShapeableImageView btnLoginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login_with_google;
      ShapeableImageView btnLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login_with_id;
      ShapeableImageView btnLoginWithId = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithId == null) {
        break missingId;
      }

      id = R.id.btn_login_with_phone;
      ShapeableImageView btnLoginWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithPhone == null) {
        break missingId;
      }

      id = R.id.card_logo;
      CardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.check_box;
      // A view with this id that is not a CheckBox fails with ClassCastException on this
      // assignment, not with the missing-view message.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image_view_kayan_k;
      ImageView imageViewKayanK = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKayanK == null) {
        break missingId;
      }

      id = R.id.image_view_kayan_smaile;
      ImageView imageViewKayanSmaile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKayanSmaile == null) {
        break missingId;
      }

      id = R.id.linear_conditions;
      LinearLayout linearConditions = ViewBindings.findChildViewById(rootView, id);
      if (linearConditions == null) {
        break missingId;
      }

      id = R.id.linear_more_buttons;
      LinearLayout linearMoreButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreButtons == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_slogin;
      TextView tvAppSlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSlogin == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The last lookup. Once it succeeds, id is not read again and the block ends in the return
      // below.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, bkImage, btnLoginSnapchat,
          btnLoginWithFacebook, btnLoginWithGoogle, btnLoginWithId, btnLoginWithPhone, cardLogo,
          checkBox, imageViewKayanK, imageViewKayanSmaile, linearConditions, linearMoreButtons,
          linearPrivacy, skip, tvAppName, tvAppSlogin, tvConditions, tvPrivacy, videoView);
    }
    // The label missingId and this local missingId do not clash, since Java labels have their own
    // namespace. getResourceName gives "package:type/entry". For example, with video_view absent
    // the message ends in "com.calvemex.lite:id/video_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
