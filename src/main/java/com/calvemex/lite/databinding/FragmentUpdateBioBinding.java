/*
 * Gives typed access to the views of the fragment_update_bio layout, whose root is a ScrollView
 * holding a back image, a save button, an edit field and a title. The inflate overloads end in
 * bind, which resolves all four children by id and builds an immutable holder. If a child is
 * missing, it throws with the name of the first missing id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public final class FragmentUpdateBioBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText edtBio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private FragmentUpdateBioBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull MaterialButton btnSave, @NonNull EditText edtBio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.edtBio = edtBio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is handled below. The returned
    // binding always wraps the layout's own root, and parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_update_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break carries the missing view's id to the error
    // path. Lookups stop at the first miss.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_bio;
      EditText edtBio = ViewBindings.findChildViewById(rootView, id);
      if (edtBio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView and throws ClassCastException
      // otherwise.
      return new FragmentUpdateBioBinding((ScrollView) rootView, back, btnSave, edtBio, tvTitle);
    }
    // Converts the numeric id into its resource name. For example, a layout without edt_bio passes
    // two lookups, breaks on the third, and reports edt_bio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
