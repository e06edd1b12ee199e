/*
 * Exposes the eight controls of the music player dialog, six ImageViews, a volume SeekBar and the
 * track name TextView, as final fields filled in one bind pass. Both inflate overloads funnel into
 * bind, so the same lookup and failure rules apply however the tree is created. A caller gets
 * either a binding with all eight views present or an exception naming the first one missing;
 * there is no partial result.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binding for dialog_music_player: the track name, the volume bar and the player buttons.
 */
public final class DialogMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseMusic;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final ImageView ivNextMusic;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayPauseMusic;

  @NonNull
  public final ImageView ivPrevMusic;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, which is what
   * backs the NonNull marks on the fields.
   */
  private DialogMusicPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseMusic,
      @NonNull ImageView ivMinimize, @NonNull ImageView ivNextMusic, @NonNull ImageView ivPlayList,
      @NonNull ImageView ivPlayPauseMusic, @NonNull ImageView ivPrevMusic,
      @NonNull SeekBar seekbarVolume, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivCloseMusic = ivCloseMusic;
    this.ivMinimize = ivMinimize;
    this.ivNextMusic = ivNextMusic;
    this.ivPlayList = ivPlayList;
    this.ivPlayPauseMusic = ivPlayPauseMusic;
    this.ivPrevMusic = ivPrevMusic;
    this.seekbarVolume = seekbarVolume;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the real add happens below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlayerBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so when a break leaves the block it names the
    // missing view; if only seekbar_volume is absent, the six ImageViews pass and the message ends
    // with its resource name.
    int id;
    missingId: {
      id = R.id.iv_close_music;
      ImageView ivCloseMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMusic == null) {
        break missingId;
      }

      id = R.id.iv_minimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.iv_next_music;
      ImageView ivNextMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMusic == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_music;
      ImageView ivPlayPauseMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseMusic == null) {
        break missingId;
      }

      id = R.id.iv_prev_music;
      ImageView ivPrevMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevMusic == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The six ImageViews share a type, so arguments are matched to fields only by position and
      // must stay in the constructor's order.
      return new DialogMusicPlayerBinding((LinearLayout) rootView, ivCloseMusic, ivMinimize,
          ivNextMusic, ivPlayList, ivPlayPauseMusic, ivPrevMusic, seekbarVolume, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
