/*
 * Holds typed references to twenty views of the activity_place_info layout, under a
 * LinearLayoutCompat root. inflate inflates the layout and passes the root to bind. bind looks up
 * each required id in turn below that root, then either builds the binding from all twenty views
 * or throws, naming the first id it could not find. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns it.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityPlaceInfoBinding implements ViewBinding {
    /**
     * The layout root itself, not looked up by id; bind casts its argument to this type, so a root
     * of any other class throws ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Like every public field here this is never null, because bind throws before construction if
     * the view's id is not found.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final AppCompatImageView ivDy;

    @NonNull
    public final AppCompatImageView ivKs;

    @NonNull
    public final AppCompatImageView ivLabDy;

    @NonNull
    public final AppCompatImageView ivLabKs;

    /**
     * The three ConstraintLayout fields are containers rather than leaf views, but bind still
     * requires each to be present.
     */
    @NonNull
    public final ConstraintLayout llDy;

    @NonNull
    public final ConstraintLayout llKs;

    @NonNull
    public final ConstraintLayout llLiveStreaming;

    @NonNull
    public final RecyclerView rc;

    /**
     * Only the SmartRefreshLayout view is fetched here; no refresh behaviour is set up by the
     * binding.
     */
    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tvCountCarNumber;

    @NonNull
    public final AppCompatTextView tvDringcarNumber;

    @NonNull
    public final AppCompatTextView tvDyName;

    @NonNull
    public final AppCompatTextView tvKsName;

    @NonNull
    public final AppCompatTextView tvOnlinecarNumber;

    @NonNull
    public final AppCompatTextView tvPlaceName;

    @NonNull
    public final AppCompatTextView tvPlaceTime;

    /**
     * The generic lookup casts to the declared field type, so the layout's view with this id must
     * be a BLTextView or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BLTextView tvTips;

    @NonNull
    public final AppCompatTextView tvWatingNumber;

    /**
     * Private, so instances come only from bind after every view has been checked; the parameter
     * order must match the argument order in bind's return, and many parameters share a type, so a
     * swap there would still compile.
     */
    private ActivityPlaceInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner,
            @NonNull AppCompatImageView ivDy, @NonNull AppCompatImageView ivKs,
            @NonNull AppCompatImageView ivLabDy, @NonNull AppCompatImageView ivLabKs,
            @NonNull ConstraintLayout llDy, @NonNull ConstraintLayout llKs,
            @NonNull ConstraintLayout llLiveStreaming, @NonNull RecyclerView rc,
            @NonNull SmartRefreshLayout refreshView, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tvCountCarNumber,
            @NonNull AppCompatTextView tvDringcarNumber, @NonNull AppCompatTextView tvDyName,
            @NonNull AppCompatTextView tvKsName, @NonNull AppCompatTextView tvOnlinecarNumber,
            @NonNull AppCompatTextView tvPlaceName, @NonNull AppCompatTextView tvPlaceTime,
            @NonNull BLTextView tvTips, @NonNull AppCompatTextView tvWatingNumber) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivDy = ivDy;
        this.ivKs = ivKs;
        this.ivLabDy = ivLabDy;
        this.ivLabKs = ivLabKs;
        this.llDy = llDy;
        this.llKs = llKs;
        this.llLiveStreaming = llLiveStreaming;
        this.rc = rc;
        this.refreshView = refreshView;
        this.tv1 = tv1;
        this.tvCountCarNumber = tvCountCarNumber;
        this.tvDringcarNumber = tvDringcarNumber;
        this.tvDyName = tvDyName;
        this.tvKsName = tvKsName;
        this.tvOnlinecarNumber = tvOnlinecarNumber;
        this.tvPlaceName = tvPlaceName;
        this.tvPlaceTime = tvPlaceTime;
        this.tvTips = tvTips;
        this.tvWatingNumber = tvWatingNumber;
    }

    /**
     * Returns the root that bind received, typed as LinearLayoutCompat instead of View through a
     * covariant override.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no parent layout params until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; attaching
        // is left to the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_place_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaceInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out to the single error path after the block; when every lookup
        // succeeds, the method returns from inside the block and never reaches that path.
        missingId: {
            // Lookups run in field order, so when several ids are missing only the first is
            // reported; for example, with banner found and ivDy missing, id is R.id.ivDy at the
            // break.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ivDy;
            AppCompatImageView ivDy = ViewBindings.findChildViewById(rootView, id);
            if (ivDy == null) {
                break missingId;
            }

            id = R.id.ivKs;
            AppCompatImageView ivKs = ViewBindings.findChildViewById(rootView, id);
            if (ivKs == null) {
                break missingId;
            }

            id = R.id.ivLabDy;
            AppCompatImageView ivLabDy = ViewBindings.findChildViewById(rootView, id);
            if (ivLabDy == null) {
                break missingId;
            }

            id = R.id.ivLabKs;
            AppCompatImageView ivLabKs = ViewBindings.findChildViewById(rootView, id);
            if (ivLabKs == null) {
                break missingId;
            }

            id = R.id.llDy;
            ConstraintLayout llDy = ViewBindings.findChildViewById(rootView, id);
            if (llDy == null) {
                break missingId;
            }

            id = R.id.llKs;
            ConstraintLayout llKs = ViewBindings.findChildViewById(rootView, id);
            if (llKs == null) {
                break missingId;
            }

            id = R.id.llLiveStreaming;
            ConstraintLayout llLiveStreaming = ViewBindings.findChildViewById(rootView, id);
            if (llLiveStreaming == null) {
                break missingId;
            }

            id = R.id.rc;
            RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }

            // Views are matched by id anywhere below rootView, so this one need not be a direct
            // child of the root.
            id = R.id.refreshView;
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.tv1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvCountCarNumber;
            AppCompatTextView tvCountCarNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCountCarNumber == null) {
                break missingId;
            }

            id = R.id.tvDringcarNumber;
            AppCompatTextView tvDringcarNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDringcarNumber == null) {
                break missingId;
            }

            id = R.id.tvDyName;
            AppCompatTextView tvDyName = ViewBindings.findChildViewById(rootView, id);
            if (tvDyName == null) {
                break missingId;
            }

            id = R.id.tvKsName;
            AppCompatTextView tvKsName = ViewBindings.findChildViewById(rootView, id);
            if (tvKsName == null) {
                break missingId;
            }

            id = R.id.tvOnlinecarNumber;
            AppCompatTextView tvOnlinecarNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlinecarNumber == null) {
                break missingId;
            }

            id = R.id.tvPlaceName;
            AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceName == null) {
                break missingId;
            }

            id = R.id.tvPlaceTime;
            AppCompatTextView tvPlaceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceTime == null) {
                break missingId;
            }

            // The same cast rule as for the field applies here: a view of another class under this
            // id fails with ClassCastException, not with the missing-view message.
            id = R.id.tvTips;
            BLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvWatingNumber;
            AppCompatTextView tvWatingNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvWatingNumber == null) {
                break missingId;
            }

            // The root is cast only after all twenty lookups succeed, so a wrong root type shows
            // up as ClassCastException rather than as a missing view.
            return new ActivityPlaceInfoBinding((LinearLayoutCompat) rootView, banner, ivDy, ivKs,
                    ivLabDy, ivLabKs, llDy, llKs, llLiveStreaming, rc, refreshView, tv1,
                    tvCountCarNumber, tvDringcarNumber, tvDyName, tvKsName, tvOnlinecarNumber,
                    tvPlaceName, tvPlaceTime, tvTips, tvWatingNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives package, type and entry, so a missing tvTips yields the message
        // Missing required view with ID: com.garvarel.sj:id/tvTips.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
