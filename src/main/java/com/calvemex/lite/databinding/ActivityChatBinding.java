/*
 * Binds the activity_chat layout's views: the app bar, a name text and user image, and a message
 * input with emotion, send, send-image and more icons. It also covers the message list and its
 * container, an empty-state image and an included lucky-game banner. inflate builds the tree and
 * passes its root to bind, which looks each view up by id and wraps the banner in its own
 * LayoutBannerLuckyGameBinding. bind then either constructs the binding or throws with the first
 * missing id. The instance holds these references for as long as the caller keeps it.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Exposes the included banner as its nested binding rather than a bare View, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutBannerLuckyGameBinding bannerLuckyGame;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendImage;

  @NonNull
  public final LinearLayout linearMessages;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeableImageView userImg;

  /**
   * Private; bind is the only caller, after every lookup has returned a non-null view.
   */
  private ActivityChatBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final LayoutBannerLuckyGameBinding bannerLuckyGame,
      @NonNull final EditText edtMessage, @NonNull final ImageView empty,
      @NonNull final ImageView ivBack, @NonNull final ImageView ivEmotion,
      @NonNull final ImageView ivMore, @NonNull final ImageView ivSend,
      @NonNull final ImageView ivSendImage, @NonNull final LinearLayout linearMessages,
      @NonNull final RecyclerView recyclerViewMessages, @NonNull final TextView tvName,
      @NonNull final ShapeableImageView userImg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerLuckyGame = bannerLuckyGame;
    this.edtMessage = edtMessage;
    this.empty = empty;
    this.ivBack = ivBack;
    this.ivEmotion = ivEmotion;
    this.ivMore = ivMore;
    this.ivSend = ivSend;
    this.ivSendImage = ivSendImage;
    this.linearMessages = linearMessages;
    this.recyclerViewMessages = recyclerViewMessages;
    this.tvName = tvName;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects,
    // while the parent still supplies layout params.
    final View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, and the first null ends the search, so if both
   * edt_message and tv_name are absent only edt_message is reported.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull final View rootView) {
    // A missing view leaves the block with its id in "id" for the error below.
    int id;
    missingId: {
      id = R.id.app_bar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerLuckyGame;
      // Looked up as a plain View because only the binding built from it is kept, not the included
      // root itself.
      final View bannerLuckyGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerLuckyGame == null) {
        break missingId;
      }
      // The banner is bound before the remaining lookups, so any exception from
      // LayoutBannerLuckyGameBinding.bind stops this method before later ids are checked.
      final LayoutBannerLuckyGameBinding binding_bannerLuckyGame = LayoutBannerLuckyGameBinding.bind(bannerLuckyGame);

      id = R.id.edt_message;
      final EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.empty;
      final ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      final ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_more;
      final ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_send;
      final ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_send_image;
      final ImageView ivSendImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendImage == null) {
        break missingId;
      }

      id = R.id.linear_messages;
      final LinearLayout linearMessages = ViewBindings.findChildViewById(rootView, id);
      if (linearMessages == null) {
        break missingId;
      }

      id = R.id.recyclerView_messages;
      final RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      id = R.id.tv_name;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userImg;
      final ShapeableImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root passed in is not a RelativeLayout.
      return new ActivityChatBinding((RelativeLayout) rootView, appBar, binding_bannerLuckyGame,
          edtMessage, empty, ivBack, ivEmotion, ivMore, ivSend, ivSendImage, linearMessages,
          recyclerViewMessages, tvName, userImg);
    }
    // The id left by the break is turned into its full resource name, for example one ending in
    // id/recyclerView_messages when the list is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
