/*
 * Binds the views of the activity_add_car layout to typed fields, so callers can reach each widget
 * without doing their own lookups. A caller gets an instance in one of two ways. An inflate
 * overload builds the view tree from that layout and then hands it to bind. Or the caller calls
 * bind directly on an existing tree. bind looks up each required id in a fixed order and
 * constructs the object only after every lookup has succeeded; the first missing id ends the
 * attempt with an exception naming that id. Once built, the fields are final and point into the
 * same tree that getRoot returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding, whose only required method is getRoot; every other field here is
 * specific to this one layout.
 */
public final class ActivityAddCarBinding implements ViewBinding {
    @NonNull
    public final BLTextView btnCameraType;
    @NonNull
    public final BLTextView btnSave;
    @NonNull
    public final BLTextView btnSubtype;
    @NonNull
    public final BLTextView btnType;
    @NonNull
    public final BLTextView btnType1;
    /**
     * The nine BLEditText fields are the layout's text inputs. This class only stores references
     * and never reads or validates their text, so empty or malformed input must be handled by
     * whatever code reads them.
     */
    @NonNull
    public final BLEditText edtFrontCamera;
    @NonNull
    public final BLEditText edtName;
    @NonNull
    public final BLEditText edtName1;
    @NonNull
    public final BLEditText edtName2;
    @NonNull
    public final BLEditText edtRearCamera;
    @NonNull
    public final BLEditText edtReceiver;
    @NonNull
    public final BLEditText edtRemoteControl;
    @NonNull
    public final BLEditText edtSort;
    @NonNull
    public final BLEditText edtSteeringWheel;
    /**
     * Seven image views. No click handling is attached here, so any listener must be set by the
     * code holding this binding.
     */
    @NonNull
    public final AppCompatImageView ivCameraType;
    @NonNull
    public final AppCompatImageView ivFrontCameraScan;
    @NonNull
    public final AppCompatImageView ivRearCameraScan;
    @NonNull
    public final AppCompatImageView ivReceiverScan;
    @NonNull
    public final AppCompatImageView ivRemoteControlScan;
    @NonNull
    public final AppCompatImageView ivSteeringWheelScan;
    @NonNull
    public final AppCompatImageView ivSubtype;
    /**
     * The three radio buttons are held as separate fields alongside the group rg. bind does not
     * check that they are children of rg, only that each id exists somewhere under the root.
     */
    @NonNull
    public final BLRadioButton rb2;
    @NonNull
    public final BLRadioButton rb3;
    @NonNull
    public final BLRadioButton rb4;
    /**
     * Only the RecyclerView reference is stored; no adapter or layout manager is set here, so it
     * shows nothing until a caller supplies them.
     */
    @NonNull
    public final RecyclerView rcPic;
    @NonNull
    public final BLRadioGroup rg;
    /**
     * Private and exposed only through getRoot. bind casts the view it receives to
     * LinearLayoutCompat, so the layout's top-level element must be that class or a subclass of
     * it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * tvStar, tvStar1 and the tvTitle series are stored only as references; their text comes from
     * the layout XML or from callers, never from this class.
     */
    @NonNull
    public final AppCompatTextView tvStar;
    @NonNull
    public final AppCompatTextView tvStar1;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTitle1;
    @NonNull
    public final AppCompatTextView tvTitle10;
    @NonNull
    public final AppCompatTextView tvTitle11;
    @NonNull
    public final AppCompatTextView tvTitle12;
    @NonNull
    public final AppCompatTextView tvTitle2;
    @NonNull
    public final AppCompatTextView tvTitle3;
    @NonNull
    public final AppCompatTextView tvTitle4;
    @NonNull
    public final AppCompatTextView tvTitle5;
    @NonNull
    public final AppCompatTextView tvTitle6;
    @NonNull
    public final AppCompatTextView tvTitle7;
    @NonNull
    public final AppCompatTextView tvTitle8;
    @NonNull
    public final AppCompatTextView tvTitle81;
    @NonNull
    public final AppCompatTextView tvTitle9;
    @NonNull
    public final AppCompatTextView tvTitleCameraType;

    /**
     * Private so that instances come only from bind, which guarantees each argument was found. The
     * body just copies arguments into fields. bind must pass them in exactly this parameter order,
     * because many neighbouring parameters share a type and a swapped pair would still compile
     * while wiring the wrong view to a field.
     */
    private ActivityAddCarBinding(@NonNull LinearLayoutCompat rootView, @NonNull BLTextView btnCameraType, @NonNull BLTextView btnSave, @NonNull BLTextView btnSubtype, @NonNull BLTextView btnType, @NonNull BLTextView btnType1, @NonNull BLEditText edtFrontCamera, @NonNull BLEditText edtName, @NonNull BLEditText edtName1, @NonNull BLEditText edtName2, @NonNull BLEditText edtRearCamera, @NonNull BLEditText edtReceiver, @NonNull BLEditText edtRemoteControl, @NonNull BLEditText edtSort, @NonNull BLEditText edtSteeringWheel, @NonNull AppCompatImageView ivCameraType, @NonNull AppCompatImageView ivFrontCameraScan, @NonNull AppCompatImageView ivRearCameraScan, @NonNull AppCompatImageView ivReceiverScan, @NonNull AppCompatImageView ivRemoteControlScan, @NonNull AppCompatImageView ivSteeringWheelScan, @NonNull AppCompatImageView ivSubtype, @NonNull BLRadioButton rb2, @NonNull BLRadioButton rb3, @NonNull BLRadioButton rb4, @NonNull RecyclerView rcPic, @NonNull BLRadioGroup rg, @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvStar, @NonNull AppCompatTextView tvStar1, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle10, @NonNull AppCompatTextView tvTitle11, @NonNull AppCompatTextView tvTitle12, @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitle3, @NonNull AppCompatTextView tvTitle4, @NonNull AppCompatTextView tvTitle5, @NonNull AppCompatTextView tvTitle6, @NonNull AppCompatTextView tvTitle7, @NonNull AppCompatTextView tvTitle8, @NonNull AppCompatTextView tvTitle81, @NonNull AppCompatTextView tvTitle9, @NonNull AppCompatTextView tvTitleCameraType) {
        this.rootView = rootView;
        this.btnCameraType = btnCameraType;
        this.btnSave = btnSave;
        this.btnSubtype = btnSubtype;
        this.btnType = btnType;
        this.btnType1 = btnType1;
        this.edtFrontCamera = edtFrontCamera;
        this.edtName = edtName;
        this.edtName1 = edtName1;
        this.edtName2 = edtName2;
        this.edtRearCamera = edtRearCamera;
        this.edtReceiver = edtReceiver;
        this.edtRemoteControl = edtRemoteControl;
        this.edtSort = edtSort;
        this.edtSteeringWheel = edtSteeringWheel;
        this.ivCameraType = ivCameraType;
        this.ivFrontCameraScan = ivFrontCameraScan;
        this.ivRearCameraScan = ivRearCameraScan;
        this.ivReceiverScan = ivReceiverScan;
        this.ivRemoteControlScan = ivRemoteControlScan;
        this.ivSteeringWheelScan = ivSteeringWheelScan;
        this.ivSubtype = ivSubtype;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rcPic = rcPic;
        this.rg = rg;
        this.scrollView = scrollView;
        this.tvStar = tvStar;
        this.tvStar1 = tvStar1;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle10 = tvTitle10;
        this.tvTitle11 = tvTitle11;
        this.tvTitle12 = tvTitle12;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitle5 = tvTitle5;
        this.tvTitle6 = tvTitle6;
        this.tvTitle7 = tvTitle7;
        this.tvTitle8 = tvTitle8;
        this.tvTitle81 = tvTitle81;
        this.tvTitle9 = tvTitle9;
        this.tvTitleCameraType = tvTitleCameraType;
    }

    @NonNull
    public static ActivityAddCarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with parent null and attachToParent false, so that
        // method never dereferences the null parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false; a
     * non-null parent with attachToParent false still lends its layout parameters to the inflated
     * root without adding it.
     */
    @NonNull
    public static ActivityAddCarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, so inflate returns the layout's own root rather
        // than parent, which is the view bind needs. Passing true here would hand bind the parent,
        // and the cast and lookups would be made against the wrong view.
        View view = layoutInflater.inflate(R.layout.activity_add_car, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true and a null parent,
        // this line throws NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so if a lookup then fails, the inflated view has already
        // been added to parent when the exception propagates.
        return bind(view);
    }

    /**
     * Builds a binding over an already inflated tree. Each id is searched under rootView with
     * ViewBindings.findChildViewById, which returns null when no matching view is found. The
     * nested ifs stop at the first null and fall through to the throw at the end; otherwise the
     * innermost branch constructs the object.
     */
    @NonNull
    public static ActivityAddCarBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so at the throw it still holds the id of the
        // lookup that failed. For instance, if btn_camera_type is missing, no later id is ever
        // assigned and the message names btn_camera_type.
        int id = R.id.btn_camera_type;
        // findChildViewById is generic, so the cast to BLTextView is implicit at this assignment.
        // If the layout declares this id on an incompatible view class, a ClassCastException is
        // thrown here rather than the NullPointerException at the end. The same applies to every
        // typed lookup below.
        BLTextView btnCameraType = ViewBindings.findChildViewById(rootView, id);
        if (btnCameraType != null) {
            id = R.id.btn_save;
            BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.btn_subtype;
                BLTextView btnSubtype = ViewBindings.findChildViewById(rootView, id);
                if (btnSubtype != null) {
                    id = R.id.btn_type;
                    BLTextView btnType = ViewBindings.findChildViewById(rootView, id);
                    if (btnType != null) {
                        id = R.id.btn_type1;
                        BLTextView btnType1 = ViewBindings.findChildViewById(rootView, id);
                        if (btnType1 != null) {
                            // The lookup order only decides which id is reported when several are
                            // missing: the first missing one in this chain wins, and the later
                            // ones are never tried.
                            id = R.id.edt_front_camera;
                            BLEditText edtFrontCamera = ViewBindings.findChildViewById(rootView, id);
                            if (edtFrontCamera != null) {
                                id = R.id.edt_name;
                                BLEditText edtName = ViewBindings.findChildViewById(rootView, id);
                                if (edtName != null) {
                                    id = R.id.edt_name1;
                                    BLEditText edtName1 = ViewBindings.findChildViewById(rootView, id);
                                    if (edtName1 != null) {
                                        id = R.id.edt_name2;
                                        BLEditText edtName2 = ViewBindings.findChildViewById(rootView, id);
                                        if (edtName2 != null) {
                                            id = R.id.edt_rear_camera;
                                            BLEditText edtRearCamera = ViewBindings.findChildViewById(rootView, id);
                                            if (edtRearCamera != null) {
                                                // Each lookup repeats the same three steps: set id,
                                                // search, test for null. Adding a view means adding
                                                // one such step inside the innermost branch, plus a
                                                // field, a constructor parameter, an assignment and
                                                // an argument in the final call, all in matching
                                                // positions.
                                                id = R.id.edt_receiver;
                                                BLEditText edtReceiver = ViewBindings.findChildViewById(rootView, id);
                                                if (edtReceiver != null) {
                                                    id = R.id.edt_remote_control;
                                                    BLEditText edtRemoteControl = ViewBindings.findChildViewById(rootView, id);
                                                    if (edtRemoteControl != null) {
                                                        id = R.id.edt_sort;
                                                        BLEditText edtSort = ViewBindings.findChildViewById(rootView, id);
                                                        if (edtSort != null) {
                                                            id = R.id.edt_steering_wheel;
                                                            BLEditText edtSteeringWheel = ViewBindings.findChildViewById(rootView, id);
                                                            if (edtSteeringWheel != null) {
                                                                // The seven image-view lookups start here. If one of
                                                                // them fails, say iv_subtype, every view already
                                                                // found is discarded, since nothing is stored until
                                                                // the constructor runs.
                                                                id = R.id.iv_camera_type;
                                                                AppCompatImageView ivCameraType = ViewBindings.findChildViewById(rootView, id);
                                                                if (ivCameraType != null) {
                                                                    id = R.id.iv_front_camera_scan;
                                                                    AppCompatImageView ivFrontCameraScan = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivFrontCameraScan != null) {
                                                                        id = R.id.iv_rear_camera_scan;
                                                                        AppCompatImageView ivRearCameraScan = ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivRearCameraScan != null) {
                                                                            id = R.id.iv_receiver_scan;
                                                                            AppCompatImageView ivReceiverScan = ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivReceiverScan != null) {
                                                                                id = R.id.iv_remote_control_scan;
                                                                                AppCompatImageView ivRemoteControlScan = ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivRemoteControlScan != null) {
                                                                                    id = R.id.iv_steering_wheel_scan;
                                                                                    AppCompatImageView ivSteeringWheelScan = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ivSteeringWheelScan != null) {
                                                                                        id = R.id.iv_subtype;
                                                                                        AppCompatImageView ivSubtype = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ivSubtype != null) {
                                                                                            // rb_2, rb_3 and rb_4 map to the fields rb2, rb3 and
                                                                                            // rb4: underscores are dropped and the following
                                                                                            // character is capitalised. Every id in this class
                                                                                            // becomes its field name this way; for example,
                                                                                            // edt_front_camera becomes edtFrontCamera.
                                                                                            id = R.id.rb_2;
                                                                                            BLRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rb2 != null) {
                                                                                                id = R.id.rb_3;
                                                                                                BLRadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rb3 != null) {
                                                                                                    id = R.id.rb_4;
                                                                                                    BLRadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rb4 != null) {
                                                                                                        // Finding rcPic confirms only that a RecyclerView
                                                                                                        // exists under the root; its adapter and contents
                                                                                                        // are left to the caller.
                                                                                                        id = R.id.rc_pic;
                                                                                                        RecyclerView rcPic = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rcPic != null) {
                                                                                                            id = R.id.rg;
                                                                                                            BLRadioGroup rg = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rg != null) {
                                                                                                                // The id constant is R.id.scrollView because the
                                                                                                                // layout id itself is camelCase, so the field name
                                                                                                                // matches it unchanged instead of going through the
                                                                                                                // underscore conversion.
                                                                                                                id = R.id.scrollView;
                                                                                                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (scrollView != null) {
                                                                                                                    id = R.id.tv_star;
                                                                                                                    AppCompatTextView tvStar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvStar != null) {
                                                                                                                        id = R.id.tv_star1;
                                                                                                                        AppCompatTextView tvStar1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvStar1 != null) {
                                                                                                                            // This id constant comes from the library module's R
                                                                                                                            // class, the only one here not taken from this app's
                                                                                                                            // R. The layout must still contain a view with that
                                                                                                                            // id under rootView, and changing the id in the
                                                                                                                            // library module changes this lookup.
                                                                                                                            id = com.garvarel.mylibrary.R.id.tv_title;
                                                                                                                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvTitle != null) {
                                                                                                                                id = R.id.tv_title1;
                                                                                                                                AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvTitle1 != null) {
                                                                                                                                    // Ids are checked in string order, so tv_title10,
                                                                                                                                    // tv_title11 and tv_title12 come before tv_title2.
                                                                                                                                    // If both tv_title2 and tv_title10 are missing, the
                                                                                                                                    // message names tv_title10.
                                                                                                                                    id = R.id.tv_title10;
                                                                                                                                    AppCompatTextView tvTitle10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvTitle10 != null) {
                                                                                                                                        id = R.id.tv_title11;
                                                                                                                                        AppCompatTextView tvTitle11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvTitle11 != null) {
                                                                                                                                            id = R.id.tv_title12;
                                                                                                                                            AppCompatTextView tvTitle12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvTitle12 != null) {
                                                                                                                                                id = R.id.tv_title2;
                                                                                                                                                AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvTitle2 != null) {
                                                                                                                                                    id = R.id.tv_title3;
                                                                                                                                                    AppCompatTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvTitle3 != null) {
                                                                                                                                                        id = R.id.tv_title4;
                                                                                                                                                        AppCompatTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvTitle4 != null) {
                                                                                                                                                            id = R.id.tv_title5;
                                                                                                                                                            AppCompatTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvTitle5 != null) {
                                                                                                                                                                id = R.id.tv_title6;
                                                                                                                                                                AppCompatTextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvTitle6 != null) {
                                                                                                                                                                    id = R.id.tv_title7;
                                                                                                                                                                    AppCompatTextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvTitle7 != null) {
                                                                                                                                                                        id = R.id.tv_title8;
                                                                                                                                                                        AppCompatTextView tvTitle8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (tvTitle8 != null) {
                                                                                                                                                                            id = R.id.tv_title81;
                                                                                                                                                                            AppCompatTextView tvTitle81 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (tvTitle81 != null) {
                                                                                                                                                                                id = R.id.tv_title9;
                                                                                                                                                                                AppCompatTextView tvTitle9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (tvTitle9 != null) {
                                                                                                                                                                                    // This is the last of the 44 lookups; only when it
                                                                                                                                                                                    // also succeeds does control reach the constructor.
                                                                                                                                                                                    id = R.id.tv_title_camera_type;
                                                                                                                                                                                    AppCompatTextView tvTitleCameraType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tvTitleCameraType != null) {
                                                                                                                                                                                        // The cast to LinearLayoutCompat is the only check
                                                                                                                                                                                        // on rootView's own type. A tree whose top view is
                                                                                                                                                                                        // another class throws ClassCastException here, and
                                                                                                                                                                                        // only after all 44 lookups have succeeded. The
                                                                                                                                                                                        // arguments follow the constructor's parameter order
                                                                                                                                                                                        // exactly.
                                                                                                                                                                                        return new ActivityAddCarBinding((LinearLayoutCompat) rootView, btnCameraType, btnSave, btnSubtype, btnType, btnType1, edtFrontCamera, edtName, edtName1, edtName2, edtRearCamera, edtReceiver, edtRemoteControl, edtSort, edtSteeringWheel, ivCameraType, ivFrontCameraScan, ivRearCameraScan, ivReceiverScan, ivRemoteControlScan, ivSteeringWheelScan, ivSubtype, rb2, rb3, rb4, rcPic, rg, scrollView, tvStar, tvStar1, tvTitle, tvTitle1, tvTitle10, tvTitle11, tvTitle12, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6, tvTitle7, tvTitle8, tvTitle81, tvTitle9, tvTitleCameraType);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName returns the full
        // package:type/entry form, so a missing edt_sort gives a message ending in :id/edt_sort.
        // The exception is unchecked, so the inflate overloads pass it straight up to their
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the same view that bind received, typed as LinearLayoutCompat. After an inflate
     * call, this is the newly inflated layout root, and it has already been added to parent only
     * if attachToParent was true.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
