package com.garvarel.sj.ui.driving.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.garvarel.sj.databinding.DialogOutScopeTipBinding;

/**
 * Tip dialog on DialogOutScopeTipBinding: the given title and one button that closes it.
 */
public class OutScopeDialog extends android.app.Dialog {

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
