package com.garvarel.sj.ui.driving.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.garvarel.sj.databinding.DialogOutScopeTipBinding;

/**
 * Tip dialog on DialogOutScopeTipBinding: the given title and one button that closes it. Written
 * (the first commit lacks it) so that ClickDispatcher's kind 1 has its target; nothing in the app
 * opens it.
 */
public class OutScopeDialog extends Dialog {

    public OutScopeDialog(@NonNull Context context, CharSequence title) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        DialogOutScopeTipBinding binding = DialogOutScopeTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(title);
        binding.tvCancel.setOnClickListener(new ClickDispatcher(1, this));
    }

    static void onButtonClicked(OutScopeDialog dialog, View v) {
        dialog.dismiss();
    }
}
