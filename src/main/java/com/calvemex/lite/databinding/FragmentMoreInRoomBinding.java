/*
 * Collects six TextViews from a LinearLayout-rooted layout into one object, so callers can reach
 * them without findViewById. inflate builds the views and hands the root to bind. bind looks up
 * each TextView in turn and stops at the first id it cannot find, throwing an exception that names
 * it. When all six are found, it wraps the root and the six views.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binding for fragment_more_in_room: the items of the room's "more" sheet.
 */
public final class FragmentMoreInRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCloseMics;

  @NonNull
  public final TextView tvDiscoMode;

  @NonNull
  public final TextView tvKarizma;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvPk;

  private FragmentMoreInRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCloseMics,
      @NonNull TextView tvDiscoMode, @NonNull TextView tvKarizma, @NonNull TextView tvMessages,
      @NonNull TextView tvMusic, @NonNull TextView tvPk) {
    this.rootView = rootView;
    this.tvCloseMics = tvCloseMics;
    this.tvDiscoMode = tvDiscoMode;
    this.tvKarizma = tvKarizma;
    this.tvMessages = tvMessages;
    this.tvMusic = tvMusic;
    this.tvPk = tvPk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the inflater returns the
    // inflated root rather than parent, which bind needs. The addView below does the attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from tv_close_mics to tv_pk. A missing tv_karizma, for example,
    // is reported even if later views are also absent, because the search stops at the first miss.
    missingId: {
      id = R.id.tv_close_mics;
      TextView tvCloseMics = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMics == null) {
        break missingId;
      }

      id = R.id.tv_disco_mode;
      TextView tvDiscoMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoMode == null) {
        break missingId;
      }

      id = R.id.tv_karizma;
      TextView tvKarizma = ViewBindings.findChildViewById(rootView, id);
      if (tvKarizma == null) {
        break missingId;
      }

      id = R.id.tv_messages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_pk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      return new FragmentMoreInRoomBinding((LinearLayout) rootView, tvCloseMics, tvDiscoMode,
          tvKarizma, tvMessages, tvMusic, tvPk);
    }
    // Reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
