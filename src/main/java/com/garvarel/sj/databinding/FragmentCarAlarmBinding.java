/*
 * Wraps fragment_car_alarm. inflate creates the tree, and bind finds rc_tab and then vp under the
 * root and returns a holder with both plus the root LinearLayoutCompat. Each lookup stores its id
 * first, so when bind throws, the first absent view in that fixed order is the one reported.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvarel.sj.R;

/**
 * Tab strip (rc_tab) above the pager (vp) of fragment_car_alarm.
 */
public final class FragmentCarAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final ViewPager2 vp;

  private FragmentCarAlarmBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rcTab,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.rcTab = rcTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, with parent used only
    // for layout params. The addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rc_tab;
      // Checked first, so if both views are absent the error names rc_tab and vp is never sought.
      RecyclerView rcTab = ViewBindings.findChildViewById(rootView, id);
      if (rcTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentCarAlarmBinding((LinearLayoutCompat) rootView, rcTab, vp);
    }
    // This line is reached only after a break. If rc_tab is found but vp is absent, id still holds
    // R.id.vp and the message ends in vp's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
