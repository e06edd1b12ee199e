/*
 * Binds the challenge screen's layout to eleven typed children under a ConstraintLayout root. Two
 * of the children are included sub-layouts. bind finds their root views by id and passes each to
 * its own binding class's bind, so callers reach those views through nested bindings rather than
 * raw views. The other children are checked for presence in a fixed order, and the first absent id
 * ends bind with a NullPointerException naming it. inflate creates the tree from the layout
 * resource and forwards it to bind.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class FragmentBaseChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view; its own view references come from LayoutChairBinding.bind applied
   * to the included root.
   */
  @NonNull
  public final LayoutChairBinding chairRule;

  @NonNull
  public final FrameLayout frameTeamBlue;

  @NonNull
  public final FrameLayout frameTeamRed;

  @NonNull
  public final ShapeableImageView imageProfile;

  /**
   * Nested binding for the progress sub-layout, built the same way as chairRule.
   */
  @NonNull
  public final LayoutChallengeProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView recyclerViewBlueFan;

  @NonNull
  public final RecyclerView recyclerViewRedFan;

  /**
   * Typed as ImageView, so any ImageView subclass under svga_user_frame passes the cast in bind.
   */
  @NonNull
  public final ImageView svgaUserFrame;

  @NonNull
  public final TextView tvScoreBlue;

  @NonNull
  public final TextView tvScoreRed;

  @NonNull
  public final TextView tvTimer;

  private FragmentBaseChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChairBinding chairRule, @NonNull FrameLayout frameTeamBlue,
      @NonNull FrameLayout frameTeamRed, @NonNull ShapeableImageView imageProfile,
      @NonNull LayoutChallengeProgressBinding layoutProgress,
      @NonNull RecyclerView recyclerViewBlueFan, @NonNull RecyclerView recyclerViewRedFan,
      @NonNull ImageView svgaUserFrame, @NonNull TextView tvScoreBlue,
      @NonNull TextView tvScoreRed, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.chairRule = chairRule;
    this.frameTeamBlue = frameTeamBlue;
    this.frameTeamRed = frameTeamRed;
    this.imageProfile = imageProfile;
    this.layoutProgress = layoutProgress;
    this.recyclerViewBlueFan = recyclerViewBlueFan;
    this.recyclerViewRedFan = recyclerViewRedFan;
    this.svgaUserFrame = svgaUserFrame;
    this.tvScoreBlue = tvScoreBlue;
    this.tvScoreRed = tvScoreRed;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attachToParent true relies on a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_base_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chair_rule;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View chairRule = ViewBindings.findChildViewById(rootView, id);
      if (chairRule == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever this call throws propagates before later
      // ids such as frame_team_blue are checked.
      LayoutChairBinding binding_chairRule = LayoutChairBinding.bind(chairRule);

      id = R.id.frame_team_blue;
      FrameLayout frameTeamBlue = ViewBindings.findChildViewById(rootView, id);
      if (frameTeamBlue == null) {
        break missingId;
      }

      id = R.id.frame_team_red;
      FrameLayout frameTeamRed = ViewBindings.findChildViewById(rootView, id);
      if (frameTeamRed == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Follows the same pattern as the chair include: the included root is wrapped before the fan
      // lists are looked up.
      LayoutChallengeProgressBinding binding_layoutProgress = LayoutChallengeProgressBinding.bind(layoutProgress);

      id = R.id.recyclerView_blue_fan;
      RecyclerView recyclerViewBlueFan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlueFan == null) {
        break missingId;
      }

      id = R.id.recyclerView_red_fan;
      RecyclerView recyclerViewRedFan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRedFan == null) {
        break missingId;
      }

      id = R.id.svga_user_frame;
      ImageView svgaUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaUserFrame == null) {
        break missingId;
      }

      id = R.id.tv_score_blue;
      TextView tvScoreBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBlue == null) {
        break missingId;
      }

      id = R.id.tv_score_red;
      TextView tvScoreRed = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRed == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, so the fields expose typed
      // sub-views; the root cast requires a ConstraintLayout.
      return new FragmentBaseChallengeBinding((ConstraintLayout) rootView, binding_chairRule,
          frameTeamBlue, frameTeamRed, imageProfile, binding_layoutProgress, recyclerViewBlueFan,
          recyclerViewRedFan, svgaUserFrame, tvScoreBlue, tvScoreRed, tvTimer);
    }
    // If every view through imageProfile is found but layout_progress is absent, id still holds
    // R.id.layout_progress and the message ends with ":id/layout_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
