/*
 * Holds typed, non-null references to the key child views of the create-room layout, whose root is
 * a MotionLayout. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated view to bind; both paths end in bind. bind looks up every required child,
 * wraps the two included layouts in their own binding classes, and stops with the resource name of
 * the first missing view. Once built, an instance never changes.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class ActivityCreateRoomBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Binding for an included layout, built by calling that layout's own bind on the included root
   * view, so the included children are reached through this object rather than looked up here.
   */
  @NonNull
  public final LayoutBannerLuckyGameBinding bannerLuckyGame;

  @NonNull
  public final EditText edtRoomName;

  @NonNull
  public final LayoutErrorMessageBinding include3;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivRoomTypeConversation;

  @NonNull
  public final ImageView ivRoomTypeParty;

  /**
   * This is the same object as the root view, because bind casts the root rather than searching
   * for it, so this field and getRoot return one MotionLayout.
   */
  @NonNull
  public final MotionLayout motionContainer;

  @NonNull
  public final RelativeLayout relTopics;

  @NonNull
  public final TextView tvGo;

  private ActivityCreateRoomBinding(@NonNull MotionLayout rootView,
      @NonNull LayoutBannerLuckyGameBinding bannerLuckyGame, @NonNull EditText edtRoomName,
      @NonNull LayoutErrorMessageBinding include3, @NonNull ImageView ivGo,
      @NonNull ImageView ivRoomTypeConversation, @NonNull ImageView ivRoomTypeParty,
      @NonNull MotionLayout motionContainer, @NonNull RelativeLayout relTopics,
      @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.bannerLuckyGame = bannerLuckyGame;
    this.edtRoomName = edtRoomName;
    this.include3 = include3;
    this.ivGo = ivGo;
    this.ivRoomTypeConversation = ivRoomTypeConversation;
    this.ivRoomTypeParty = ivRoomTypeParty;
    this.motionContainer = motionContainer;
    this.relTopics = relTopics;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done separately below, which means the returned root is
    // always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails. The one-argument
    // inflate passes false, so there the parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerLuckyGame;
      View bannerLuckyGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerLuckyGame == null) {
        break missingId;
      }
      // The included layout's bind runs its own lookups and can throw for a view missing inside
      // the include, before the remaining lookups here run.
      LayoutBannerLuckyGameBinding binding_bannerLuckyGame = LayoutBannerLuckyGameBinding.bind(bannerLuckyGame);

      id = R.id.edt_room_name;
      EditText edtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomName == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      LayoutErrorMessageBinding binding_include3 = LayoutErrorMessageBinding.bind(include3);

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_room_type_conversation;
      ImageView ivRoomTypeConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeConversation == null) {
        break missingId;
      }

      id = R.id.iv_room_type_party;
      ImageView ivRoomTypeParty = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeParty == null) {
        break missingId;
      }

      // The lookup helper searches only the root's descendants, so the container that is the root
      // itself is taken by casting. A root that is not a MotionLayout throws ClassCastException
      // here.
      MotionLayout motionContainer = (MotionLayout) rootView;

      id = R.id.rel_topics;
      RelativeLayout relTopics = ViewBindings.findChildViewById(rootView, id);
      if (relTopics == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      return new ActivityCreateRoomBinding((MotionLayout) rootView, binding_bannerLuckyGame,
          edtRoomName, binding_include3, ivGo, ivRoomTypeConversation, ivRoomTypeParty,
          motionContainer, relTopics, tvGo);
    }
    // Reached only through a break, so id still holds the id whose lookup just failed.
    // getResourceName turns it into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
