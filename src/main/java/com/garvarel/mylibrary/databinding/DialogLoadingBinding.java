/*
 * Binds the dialog_loading layout, whose root view is itself a Lottie animation view, so the same
 * object is held both as the root and as the lottie field. Both inflate overloads inflate without
 * attaching, add the view to the parent only when asked, and then pass it to bind, which wraps it.
 */
package com.garvarel.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvarel.mylibrary.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LottieAnimationView rootView;

    @NonNull
    public final LottieAnimationView lottie;

    private DialogLoadingBinding(@NonNull LottieAnimationView rootView, @NonNull LottieAnimationView lottie) {
        this.rootView = rootView;
        this.lottie = lottie;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, while the parent still supplies layout
        // parameters; a null parent therefore requires attachToParent to be false.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the layout's root is the animation view; a root of any
        // other type fails this cast with ClassCastException.
        LottieAnimationView lottie = (LottieAnimationView) rootView;

        return new DialogLoadingBinding((LottieAnimationView) rootView, lottie);
    }

    @Override
    @NonNull
    public LottieAnimationView getRoot() {
        return rootView;
    }
}
