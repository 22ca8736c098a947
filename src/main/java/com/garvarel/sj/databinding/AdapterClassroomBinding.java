/*
 * Collects the views of a classroom row, a MaterialCardView, a MyGSYVideoPlayer and two text
 * views, under a BLConstraintLayout root. Callers inflate through either inflate overload or pass
 * an existing root to bind. bind looks up the four views in order and throws with the name of the
 * first id it cannot find; otherwise it returns a holder whose fields never change.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.garvarel.sj.widget.MyGSYVideoPlayer;
import com.google.android.material.card.MaterialCardView;
import com.noober.background.view.BLConstraintLayout;

public final class AdapterClassroomBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * bind only finds this player by id; nothing here configures it, so any setup is left to the
   * code using the binding.
   */
  @NonNull
  public final MyGSYVideoPlayer detailPlayer;

  @NonNull
  public final AppCompatTextView tvClassification;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterClassroomBinding(@NonNull BLConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull MyGSYVideoPlayer detailPlayer,
      @NonNull AppCompatTextView tvClassification, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.detailPlayer = detailPlayer;
    this.tvClassification = tvClassification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_classroom, parent, false);
    // Adding to parent requires that parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassroomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.detail_player;
      MyGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.tv_classification;
      AppCompatTextView tvClassification = ViewBindings.findChildViewById(rootView, id);
      if (tvClassification == null) {
        break missingId;
      }

      // tv_title is written with the fully qualified library R, which is the same class as the
      // imported R, so it comes from the same resource table as the other ids.
      id = com.garvarel.mylibrary.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children were found.
      return new AdapterClassroomBinding((BLConstraintLayout) rootView, card, detailPlayer,
          tvClassification, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
