/*
 * Binds the views of the framment_otp layout to typed final fields, so callers can reach the two
 * buttons, the OtpTextView, the images, the texts and the layouts without looking them up. The
 * inflate overloads build the tree and pass its root to bind. bind finds each child by id in a
 * fixed order. It either builds the instance with every field set, or throws with the resource
 * name of the first id it could not find. The fields are final, so one binding stays tied to the
 * one view tree it was built from.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Instances come only from bind, since the constructor is private; both inflate forms end in bind.
 */
public final class FrammentOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCounter;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final OtpTextView edtOtp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearConditions;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final LinearLayout tvInstructions;

  @NonNull
  public final TextView tvPrivacy;

  private FrammentOtpBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCounter,
      @NonNull MaterialButton btnNext, @NonNull OtpTextView edtOtp, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull LinearLayout linearConditions, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvConditions, @NonNull LinearLayout tvInstructions,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnCounter = btnCounter;
    this.btnNext = btnNext;
    this.edtOtp = edtOtp;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.linearConditions = linearConditions;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvConditions = tvConditions;
    this.tvInstructions = tvInstructions;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrammentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout params here and attaching is done by addView below; with attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.framment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent;
    // for example, if btn_counter exists but btn_next does not, the block exits at the second
    // check with id equal to R.id.btn_next.
    missingId: {
      id = R.id.btn_counter;
      MaterialButton btnCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnCounter == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      OtpTextView edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linear_conditions;
      LinearLayout linearConditions = ViewBindings.findChildViewById(rootView, id);
      if (linearConditions == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      // tv_instructions is read into a LinearLayout, so the layout must declare that id on a
      // LinearLayout or a subclass; any other view type fails the cast on this assignment.
      LinearLayout tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given the layout's root view and not
      // one of its children; any other type throws ClassCastException.
      return new FrammentOtpBinding((RelativeLayout) rootView, btnCounter, btnNext, edtOtp, ivBack,
          ivLogo, linearConditions, tv1, tv2, tvConditions, tvInstructions, tvPrivacy);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
