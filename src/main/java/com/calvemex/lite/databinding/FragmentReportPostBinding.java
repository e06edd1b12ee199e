/*
 * Binds the report-post layout, a CardView root with twelve required children, to typed final
 * fields. The inflate overloads build R.layout.fragment_report_post and hand the root to bind.
 * bind looks up each child by id in field order and calls the private constructor only after all
 * of them are found. The first absent id stops the lookups and is reported through a
 * NullPointerException built from its resource name, so a binding is either complete or not
 * created at all.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class FragmentReportPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView dissmis;

  @NonNull
  public final ImageView ed;

  @NonNull
  public final ImageView ede;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView emo;

  @NonNull
  public final TextView previent;

  @NonNull
  public final TextView report;

  @NonNull
  public final ImageView siren;

  /**
   * space, space2 and space3 are bound as plain View, so any view class under those ids satisfies
   * bind.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  /**
   * Private, so only bind calls it, and only after every lookup returned non-null. Five TextView,
   * four ImageView and three View parameters sit in runs of the same type in places, so a
   * reordered argument in the call from bind would still compile; keep the call aligned with the
   * field order.
   */
  private FragmentReportPostBinding(@NonNull CardView rootView, @NonNull TextView delete,
      @NonNull TextView dissmis, @NonNull ImageView ed, @NonNull ImageView ede,
      @NonNull TextView edit, @NonNull ImageView emo, @NonNull TextView previent,
      @NonNull TextView report, @NonNull ImageView siren, @NonNull View space,
      @NonNull View space2, @NonNull View space3) {
    this.rootView = rootView;
    this.delete = delete;
    this.dissmis = dissmis;
    this.ed = ed;
    this.ede = ede;
    this.edit = edit;
    this.emo = emo;
    this.previent = previent;
    this.report = report;
    this.siren = siren;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached; the caller adds getRoot() to a tree
   * where needed.
   */
  @NonNull
  public static FragmentReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_post, parent, false);
    // addView is called on parent here, so attachToParent set to true with a null parent cannot
    // work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow field order; with delete and siren both absent, the error names delete,
      // since its check is reached first.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dissmis;
      TextView dissmis = ViewBindings.findChildViewById(rootView, id);
      if (dissmis == null) {
        break missingId;
      }

      id = R.id.ed;
      ImageView ed = ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.ede;
      ImageView ede = ViewBindings.findChildViewById(rootView, id);
      if (ede == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.emo;
      ImageView emo = ViewBindings.findChildViewById(rootView, id);
      if (emo == null) {
        break missingId;
      }

      id = R.id.previent;
      TextView previent = ViewBindings.findChildViewById(rootView, id);
      if (previent == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.siren;
      ImageView siren = ViewBindings.findChildViewById(rootView, id);
      if (siren == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      // The CardView cast comes after all twelve lookups, so a wrong root class is reported as
      // ClassCastException rather than as a missing id.
      return new FragmentReportPostBinding((CardView) rootView, delete, dissmis, ed, ede, edit, emo,
          previent, report, siren, space, space2, space3);
    }
    // id still holds the failed lookup, for example R.id.emo when emo is the first absent view,
    // and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
