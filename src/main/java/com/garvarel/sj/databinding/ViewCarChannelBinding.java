/*
 * Gives typed access to the views of the view_car_channel layout. The inflate overloads load that
 * layout, attach it to a parent if asked, and pass its root to bind. bind looks up each required
 * child by ID and returns a binding only when every lookup succeeds; otherwise it throws instead
 * of returning a partly filled object. The root must be a BLLinearLayout and is stored both as
 * rootView and as llCarSettings. All fields are final and set once in the private constructor, so
 * an instance comes only from inflate or bind.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Most fields come in sets numbered 1 to 3. Each set is a seek bar, its add and minus icons, its
 * min, max and middle labels, and its row container. A change to one set in the layout usually
 * means the matching lookups in bind must change too, or bind will throw for the missing ID.
 */
public final class ViewCarChannelBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It holds the same object as llCarSettings, because
   * bind passes the cast root view for both parameters.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btn1;

  @NonNull
  public final BLTextView btn2;

  @NonNull
  public final BLTextView btnSwitchOpenClose;

  @NonNull
  public final ConstraintLayout clDirectionMiddle1;

  @NonNull
  public final ConstraintLayout clDirectionMiddle2;

  @NonNull
  public final ConstraintLayout clDirectionMiddle3;

  @NonNull
  public final BLImageView ivSeekAdd1;

  @NonNull
  public final BLImageView ivSeekAdd2;

  @NonNull
  public final BLImageView ivSeekAdd3;

  @NonNull
  public final BLImageView ivSeekMinus1;

  @NonNull
  public final BLImageView ivSeekMinus2;

  @NonNull
  public final BLImageView ivSeekMinus3;

  /**
   * Not looked up by ID. bind casts the root view to fill it, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final BLLinearLayout llCarSettings;

  @NonNull
  public final LinearLayoutCompat llChannelDescription;

  @NonNull
  public final LinearLayoutCompat llChannelDescriptionContent;

  @NonNull
  public final LinearLayoutCompat llRearCameraButtons;

  @NonNull
  public final BLLinearLayout llSeek1;

  @NonNull
  public final BLLinearLayout llSeek2;

  @NonNull
  public final BLLinearLayout llSeek3;

  @NonNull
  public final LinearLayoutCompat llTabContainer;

  @NonNull
  public final SeekBar seekbar1;

  @NonNull
  public final SeekBar seekbar2;

  @NonNull
  public final SeekBar seekbar3;

  @NonNull
  public final AppCompatTextView tvSeekMiddle1;

  @NonNull
  public final AppCompatTextView tvSeekMiddle2;

  @NonNull
  public final AppCompatTextView tvSeekMiddle3;

  @NonNull
  public final AppCompatTextView tvSeekbarMaxValue1;

  @NonNull
  public final AppCompatTextView tvSeekbarMaxValue2;

  @NonNull
  public final AppCompatTextView tvSeekbarMaxValue3;

  @NonNull
  public final AppCompatTextView tvSeekbarMinValue1;

  @NonNull
  public final AppCompatTextView tvSeekbarMinValue2;

  @NonNull
  public final AppCompatTextView tvSeekbarMinValue3;

  /**
   * Only assigns fields and checks nothing. The non-null guarantee comes from bind, which calls
   * this only after every lookup has returned a view.
   */
  private ViewCarChannelBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView btn1,
      @NonNull BLTextView btn2, @NonNull BLTextView btnSwitchOpenClose,
      @NonNull ConstraintLayout clDirectionMiddle1, @NonNull ConstraintLayout clDirectionMiddle2,
      @NonNull ConstraintLayout clDirectionMiddle3, @NonNull BLImageView ivSeekAdd1,
      @NonNull BLImageView ivSeekAdd2, @NonNull BLImageView ivSeekAdd3,
      @NonNull BLImageView ivSeekMinus1, @NonNull BLImageView ivSeekMinus2,
      @NonNull BLImageView ivSeekMinus3, @NonNull BLLinearLayout llCarSettings,
      @NonNull LinearLayoutCompat llChannelDescription,
      @NonNull LinearLayoutCompat llChannelDescriptionContent,
      @NonNull LinearLayoutCompat llRearCameraButtons, @NonNull BLLinearLayout llSeek1,
      @NonNull BLLinearLayout llSeek2, @NonNull BLLinearLayout llSeek3,
      @NonNull LinearLayoutCompat llTabContainer, @NonNull SeekBar seekbar1,
      @NonNull SeekBar seekbar2, @NonNull SeekBar seekbar3,
      @NonNull AppCompatTextView tvSeekMiddle1, @NonNull AppCompatTextView tvSeekMiddle2,
      @NonNull AppCompatTextView tvSeekMiddle3, @NonNull AppCompatTextView tvSeekbarMaxValue1,
      @NonNull AppCompatTextView tvSeekbarMaxValue2, @NonNull AppCompatTextView tvSeekbarMaxValue3,
      @NonNull AppCompatTextView tvSeekbarMinValue1, @NonNull AppCompatTextView tvSeekbarMinValue2,
      @NonNull AppCompatTextView tvSeekbarMinValue3) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnSwitchOpenClose = btnSwitchOpenClose;
    this.clDirectionMiddle1 = clDirectionMiddle1;
    this.clDirectionMiddle2 = clDirectionMiddle2;
    this.clDirectionMiddle3 = clDirectionMiddle3;
    this.ivSeekAdd1 = ivSeekAdd1;
    this.ivSeekAdd2 = ivSeekAdd2;
    this.ivSeekAdd3 = ivSeekAdd3;
    this.ivSeekMinus1 = ivSeekMinus1;
    this.ivSeekMinus2 = ivSeekMinus2;
    this.ivSeekMinus3 = ivSeekMinus3;
    this.llCarSettings = llCarSettings;
    this.llChannelDescription = llChannelDescription;
    this.llChannelDescriptionContent = llChannelDescriptionContent;
    this.llRearCameraButtons = llRearCameraButtons;
    this.llSeek1 = llSeek1;
    this.llSeek2 = llSeek2;
    this.llSeek3 = llSeek3;
    this.llTabContainer = llTabContainer;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.tvSeekMiddle1 = tvSeekMiddle1;
    this.tvSeekMiddle2 = tvSeekMiddle2;
    this.tvSeekMiddle3 = tvSeekMiddle3;
    this.tvSeekbarMaxValue1 = tvSeekbarMaxValue1;
    this.tvSeekbarMaxValue2 = tvSeekbarMaxValue2;
    this.tvSeekbarMaxValue3 = tvSeekbarMaxValue3;
    this.tvSeekbarMinValue1 = tvSeekbarMinValue1;
    this.tvSeekbarMinValue2 = tvSeekbarMinValue2;
    this.tvSeekbarMinValue3 = tvSeekbarMinValue3;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without a parent's layout params.
    // The caller then owns placing it in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. LayoutInflater returns the parent, not the new
    // root, when it attaches, and bind needs the layout root. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.view_car_channel, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. Otherwise addView fails
    // with a NullPointerException before bind runs.
    if (attachToParent) {
      // Adds the root as the last child of parent. The layout params come from the inflate call
      // above, since a non-null parent was passed there.
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so an inflated layout missing a view fails here
    // with the named-ID exception.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example a list item or an included
   * view. It does not inflate anything itself.
   */
  @NonNull
  public static ViewCarChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return and falls through to the throw below. For
    // example, if btn1 is found but btn2 and seekbar1 are both absent, the break happens right
    // after id is set to R.id.btn2. seekbar1 is never tried, so the message reports btn2 only.
    missingId: {
      id = R.id.btn1;
      // The generic return type is inferred from the variable, so a view with this ID but another
      // class fails with a ClassCastException at this assignment, not with the missing-view
      // exception.
      BLTextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      BLTextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_switch_open_close;
      BLTextView btnSwitchOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchOpenClose == null) {
        break missingId;
      }

      id = R.id.cl_direction_middle1;
      ConstraintLayout clDirectionMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (clDirectionMiddle1 == null) {
        break missingId;
      }

      id = R.id.cl_direction_middle2;
      ConstraintLayout clDirectionMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (clDirectionMiddle2 == null) {
        break missingId;
      }

      id = R.id.cl_direction_middle3;
      ConstraintLayout clDirectionMiddle3 = ViewBindings.findChildViewById(rootView, id);
      if (clDirectionMiddle3 == null) {
        break missingId;
      }

      id = R.id.iv_seek_add1;
      BLImageView ivSeekAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_seek_add2;
      BLImageView ivSeekAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_seek_add3;
      BLImageView ivSeekAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd3 == null) {
        break missingId;
      }

      id = R.id.iv_seek_minus1;
      BLImageView ivSeekMinus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekMinus1 == null) {
        break missingId;
      }

      id = R.id.iv_seek_minus2;
      BLImageView ivSeekMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekMinus2 == null) {
        break missingId;
      }

      id = R.id.iv_seek_minus3;
      BLImageView ivSeekMinus3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekMinus3 == null) {
        break missingId;
      }

      // A cast instead of a lookup, because the layout root is this view itself. If the root is
      // not a BLLinearLayout, this throws ClassCastException. Because it comes after the icon
      // lookups, a missing icon is still reported first.
      BLLinearLayout llCarSettings = (BLLinearLayout) rootView;

      id = R.id.ll_channel_description;
      // Looked up as LinearLayoutCompat. The layout entry for this ID must be that class or a
      // subclass for the assignment to succeed.
      LinearLayoutCompat llChannelDescription = ViewBindings.findChildViewById(rootView, id);
      if (llChannelDescription == null) {
        break missingId;
      }

      id = R.id.ll_channel_description_content;
      LinearLayoutCompat llChannelDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (llChannelDescriptionContent == null) {
        break missingId;
      }

      id = R.id.ll_rear_camera_buttons;
      LinearLayoutCompat llRearCameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (llRearCameraButtons == null) {
        break missingId;
      }

      id = R.id.ll_seek1;
      // The row containers are BLLinearLayout, unlike the LinearLayoutCompat containers above. The
      // declared field types must match the layout's classes.
      BLLinearLayout llSeek1 = ViewBindings.findChildViewById(rootView, id);
      if (llSeek1 == null) {
        break missingId;
      }

      id = R.id.ll_seek2;
      BLLinearLayout llSeek2 = ViewBindings.findChildViewById(rootView, id);
      if (llSeek2 == null) {
        break missingId;
      }

      id = R.id.ll_seek3;
      BLLinearLayout llSeek3 = ViewBindings.findChildViewById(rootView, id);
      if (llSeek3 == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayoutCompat llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      // A plain framework SeekBar, so range and progress come from the layout or the caller.
      // Nothing in this class sets them.
      SeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      SeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      SeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.tv_seek_middle1;
      AppCompatTextView tvSeekMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekMiddle1 == null) {
        break missingId;
      }

      id = R.id.tv_seek_middle2;
      AppCompatTextView tvSeekMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekMiddle2 == null) {
        break missingId;
      }

      id = R.id.tv_seek_middle3;
      AppCompatTextView tvSeekMiddle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekMiddle3 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_max_value1;
      AppCompatTextView tvSeekbarMaxValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMaxValue1 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_max_value2;
      AppCompatTextView tvSeekbarMaxValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMaxValue2 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_max_value3;
      AppCompatTextView tvSeekbarMaxValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMaxValue3 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_min_value1;
      AppCompatTextView tvSeekbarMinValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMinValue1 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_min_value2;
      AppCompatTextView tvSeekbarMinValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMinValue2 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_min_value3;
      // Last lookup: reaching past this check means all 32 looked-up views are non-null, which is
      // what the constructor relies on.
      AppCompatTextView tvSeekbarMinValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMinValue3 == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter. The cast cannot fail here because the
      // same cast already passed above.
      return new ViewCarChannelBinding((BLLinearLayout) rootView, btn1, btn2, btnSwitchOpenClose,
          clDirectionMiddle1, clDirectionMiddle2, clDirectionMiddle3, ivSeekAdd1, ivSeekAdd2,
          ivSeekAdd3, ivSeekMinus1, ivSeekMinus2, ivSeekMinus3, llCarSettings,
          llChannelDescription, llChannelDescriptionContent, llRearCameraButtons, llSeek1, llSeek2,
          llSeek3, llTabContainer, seekbar1, seekbar2, seekbar3, tvSeekMiddle1, tvSeekMiddle2,
          tvSeekMiddle3, tvSeekbarMaxValue1, tvSeekbarMaxValue2, tvSeekbarMaxValue3,
          tvSeekbarMinValue1, tvSeekbarMinValue2, tvSeekbarMinValue3);
    }
    // This takes the ID from the last assignment before the break, so it names the first view that
    // was missing. The name comes back in package:type/entry form, for example
    // "com.garvarel.sj:id/btn2".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a break left the labeled block, since a successful path returns from inside
    // it. A NullPointerException is used even though no null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
