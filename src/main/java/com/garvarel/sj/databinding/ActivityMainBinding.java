/*
 * Binds the activity_main layout, whose LinearLayoutCompat root must contain a PageNavigationView,
 * a BLTextView and a ViewPager2. inflate creates the tree and delegates to bind, which resolves
 * the three IDs in order. If one cannot be found, bind throws a NullPointerException naming the
 * first absent ID.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLTextView;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * 程序主页
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PageNavigationView nv;

  @NonNull
  public final BLTextView tvHint;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PageNavigationView nv, @NonNull BLTextView tvHint, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.nv = nv;
    this.tvHint = tvHint;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; attaching,
    // when requested, is done by the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view; if nv is found
    // but tv_hint is not, the second step breaks and the error names tv_hint.
    missingId: {
      id = R.id.nv;
      PageNavigationView nv = ViewBindings.findChildViewById(rootView, id);
      if (nv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BLTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, nv, tvHint, vp);
    }
    // Reached only by a break; getResourceName gives the package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
