/*
 * Gives the setting_fragment layout typed access to its back image, its title and nine TextView
 * rows. Both inflate overloads create the view tree and pass it to bind. bind resolves the eleven
 * ids one after another and constructs the holder only when all of them exist. The first missing
 * id is turned into its resource name and thrown in a NullPointerException; the root must be a
 * RelativeLayout, and getRoot returns it unchanged.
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

import com.calvemex.lite.R;

public final class SettingFragmentBinding implements ViewBinding {
  /**
   * The inflated root, hidden behind getRoot; the child fields below all refer to views inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAboutApp;

  @NonNull
  public final TextView txtAccountLink;

  @NonNull
  public final TextView txtBlackList;

  @NonNull
  public final TextView txtChangeLanguage;

  @NonNull
  public final TextView txtClearCache;

  @NonNull
  public final TextView txtLogtout;

  @NonNull
  public final TextView txtPrivacyAgreement;

  @NonNull
  public final TextView txtVersionUpdate;

  @NonNull
  public final TextView txtVersionUpdateLast;

  /**
   * Private so that instances come only from bind, which guarantees each argument is non-null.
   */
  private SettingFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView tvTitle, @NonNull TextView txtAboutApp, @NonNull TextView txtAccountLink,
      @NonNull TextView txtBlackList, @NonNull TextView txtChangeLanguage,
      @NonNull TextView txtClearCache, @NonNull TextView txtLogtout,
      @NonNull TextView txtPrivacyAgreement, @NonNull TextView txtVersionUpdate,
      @NonNull TextView txtVersionUpdateLast) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.txtAboutApp = txtAboutApp;
    this.txtAccountLink = txtAccountLink;
    this.txtBlackList = txtBlackList;
    this.txtChangeLanguage = txtChangeLanguage;
    this.txtClearCache = txtClearCache;
    this.txtLogtout = txtLogtout;
    this.txtPrivacyAgreement = txtPrivacyAgreement;
    this.txtVersionUpdate = txtVersionUpdate;
    this.txtVersionUpdateLast = txtVersionUpdateLast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root's layout params are
    // left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, since attachToRoot is false. The explicit addView below
    // attaches when asked to, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can report which view was absent.
    int id;
    // The lookups run in field order and stop at the first null. For example, if txt_clear_cache
    // is missing, the first six succeed, id is left as R.id.txt_clear_cache, and that name appears
    // in the message.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants, never the root view itself.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_about_App;
      TextView txtAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutApp == null) {
        break missingId;
      }

      id = R.id.txt_account_link;
      TextView txtAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountLink == null) {
        break missingId;
      }

      id = R.id.txt_black_list;
      TextView txtBlackList = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackList == null) {
        break missingId;
      }

      id = R.id.txt_change_language;
      TextView txtChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLanguage == null) {
        break missingId;
      }

      id = R.id.txt_clear_cache;
      TextView txtClearCache = ViewBindings.findChildViewById(rootView, id);
      if (txtClearCache == null) {
        break missingId;
      }

      id = R.id.txt_logtout;
      TextView txtLogtout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogtout == null) {
        break missingId;
      }

      id = R.id.txt_privacy_agreement;
      TextView txtPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.txt_version_update;
      TextView txtVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdate == null) {
        break missingId;
      }

      id = R.id.txt_version_update_last;
      TextView txtVersionUpdateLast = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateLast == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root other than a RelativeLayout.
      return new SettingFragmentBinding((RelativeLayout) rootView, back, tvTitle, txtAboutApp,
          txtAccountLink, txtBlackList, txtChangeLanguage, txtClearCache, txtLogtout,
          txtPrivacyAgreement, txtVersionUpdate, txtVersionUpdateLast);
    }
    // Converts the numeric id to its full resource name so the message reads as a layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
