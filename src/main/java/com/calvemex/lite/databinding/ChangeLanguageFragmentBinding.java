/*
 * Binds the language choice screen: a back image, a done button, two pairs of image views, two
 * RelativeLayout rows and a title, under a RelativeLayout root. The layout is inflated through
 * either inflate overload, and both pass the root to bind. bind resolves all nine children in a
 * fixed order. The binding is built only when every lookup succeeds; otherwise the first missing
 * id is reported in a NullPointerException. The resulting fields never change after construction.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public final class ChangeLanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivArabic;

  @NonNull
  public final ImageView ivCheckAr;

  @NonNull
  public final ImageView ivCheckEn;

  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final RelativeLayout relArabic;

  @NonNull
  public final RelativeLayout relEnglish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is already checked non-null by bind. Several share the ImageView type, so the
   * order must match the call below.
   */
  private ChangeLanguageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton btnDone, @NonNull ImageView ivArabic, @NonNull ImageView ivCheckAr,
      @NonNull ImageView ivCheckEn, @NonNull ImageView ivEnglish, @NonNull RelativeLayout relArabic,
      @NonNull RelativeLayout relEnglish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnDone = btnDone;
    this.ivArabic = ivArabic;
    this.ivCheckAr = ivCheckAr;
    this.ivCheckEn = ivCheckEn;
    this.ivEnglish = ivEnglish;
    this.relArabic = relArabic;
    this.relEnglish = relEnglish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment; the caller decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root so bind searches the right tree.
    // Attaching happens afterwards only when requested.
    View root = inflater.inflate(R.layout.change_language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup assigns id before searching, so a break always leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The four image lookups run as iv_arabic, iv_check_ar, iv_check_en, iv_english. If two are
      // missing, the earlier one in this order is the one reported.
      id = R.id.iv_arabic;
      ImageView ivArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivArabic == null) {
        break missingId;
      }

      id = R.id.iv_check_ar;
      ImageView ivCheckAr = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAr == null) {
        break missingId;
      }

      id = R.id.iv_check_en;
      ImageView ivCheckEn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckEn == null) {
        break missingId;
      }

      id = R.id.iv_english;
      ImageView ivEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglish == null) {
        break missingId;
      }

      // The row containers are themselves RelativeLayouts, found by id below the root like any
      // other child.
      id = R.id.rel_arabic;
      RelativeLayout relArabic = ViewBindings.findChildViewById(rootView, id);
      if (relArabic == null) {
        break missingId;
      }

      id = R.id.rel_english;
      RelativeLayout relEnglish = ViewBindings.findChildViewById(rootView, id);
      if (relEnglish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Four ImageView arguments sit next to each other, so a swap would compile yet link fields
      // to the wrong views. The cast requires a RelativeLayout root.
      return new ChangeLanguageFragmentBinding((RelativeLayout) rootView, back, btnDone, ivArabic,
          ivCheckAr, ivCheckEn, ivEnglish, relArabic, relEnglish, tvTitle);
    }
    // Turns the id into its full resource name so that the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
