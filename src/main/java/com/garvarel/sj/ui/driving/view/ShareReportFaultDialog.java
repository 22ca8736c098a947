/*
 * Shows a full-screen dialog where the user picks or types a fault reason, then posts that reason
 * as a ShareReportCarFaultEvent. onViewCreated reads the mode from the arguments. In tag mode it
 * wires seven reason buttons and fills the first six from the "data" list, and in text mode it
 * hides the tags and reads the edit box instead. submit checks the input for the current mode,
 * clears shouldResumeCountDown, dismisses and then posts the event. onDismiss passes that flag to
 * the listener, so a cancel reports true and a successful submit reports false.
 */
package com.garvarel.sj.ui.driving.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.BarUtils;
import com.garvarel.sj.databinding.DialogShareReportFaultBinding;
import com.garvarel.sj.ui.driving.event.ShareReportCarFaultEvent;
import com.luck.picture.lib.utils.ToastUtils;
import com.noober.background.view.BLTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交故障原因弹窗。
 *
 * 弹窗有两种输入模式：
 * 1. 标签模式：使用参数 "data" 传入的原因列表作为故障原因标签。
 * 2. 文本模式：手动输入故障原因。
 */
public class ShareReportFaultDialog extends DialogFragment {
    /**
     * Boolean argument key, and when it is absent or false the dialog runs in tag mode.
     */
    public static final String ARG_INPUT_ONLY = "inputOnly";

    /** 故障原因标签按钮，最后一个为固定的“其它”标签。 */
    private final List<BLTextView> reasonViews = new ArrayList<>();
    /** 弹窗关闭时是否需要恢复倒计时。 */
    private boolean shouldResumeCountDown = true;
    /** 当前选中的故障原因标签文案。 */
    private String selectedReason;
    private DialogShareReportFaultBinding binding;
    private OnDismissActionListener onDismissActionListener;

    /**
     * 将参数 "data" 中的原因文案绑定到标签按钮。
     *
     * 保留最后一个按钮作为“其它”固定标签，未用到的其余按钮隐藏。
     */
    private void bindReasonTexts() {
        ArrayList<String> remarkList = null;
        if (getArguments() != null) {
            remarkList = getArguments().getStringArrayList("data");
        }
        if (remarkList == null || remarkList.isEmpty()) {
            return;
        }
        // One slot is held back for the fixed "other" button at the end of the list.
        int availableTitleCount = reasonViews.size() - 1;
        // With 4 reasons bindSize is 4, so buttons 0 to 3 get text and buttons 4 and 5 are hidden.
        // With 9 reasons bindSize is 6, and the last three reasons are dropped.
        int bindSize = Math.min(remarkList.size(), availableTitleCount);
        for (int i = 0; i < bindSize; i++) {
            reasonViews.get(i).setText(remarkList.get(i));
        }
        // The loop stops before the last index, so the "other" button is never hidden here.
        for (int i = bindSize; i < reasonViews.size() - 1; i++) {
            reasonViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * 选中标签和取消选中其它标签，同时记录选中的故障原因文案。
     *
     * @param sender 被点击的故障原因标签。
     */
    public void handleReasonSelected(BLTextView sender) {
        // Only one button is selected at a time: the sender, matched by reference.
        for (BLTextView reasonView : reasonViews) {
            reasonView.setSelected(reasonView == sender);
        }
        // The text the button currently shows is what gets submitted, whether it came from "data"
        // or is the button's own text.
        selectedReason = sender.getText().toString();
    }

    /**
     * 为标签按钮绑定点击交互。
     */
    private void initReasonViews() {
        // Clearing first keeps the list at exactly seven entries if the view is created again. The
        // order matters because bindReasonTexts fills buttons by index and treats the last entry
        // as "other".
        reasonViews.clear();
        reasonViews.add(binding.reasonRoll);
        reasonViews.add(binding.reasonStuck);
        reasonViews.add(binding.reasonBlack);
        reasonViews.add(binding.reasonNoSignal);
        reasonViews.add(binding.reasonNoControl);
        reasonViews.add(binding.reasonLowPower);
        reasonViews.add(binding.reasonOther);
        for (BLTextView reasonView : reasonViews) {
            reasonView.setOnClickListener(v -> handleReasonSelected(reasonView));
        }
    }

    /**
     * 判断当前弹窗是否处于纯文本输入模式。
     */
    private boolean isInputOnlyMode() {
        return getArguments() != null && getArguments().getBoolean(ARG_INPUT_ONLY, false);
    }

    /**
     * 校验并提交当前输入模式下用户选择或填写的故障原因。
     */
    void submit() {
        if (isInputOnlyMode()) {
            // 文本模式以输入内容作为故障原因。
            String inputReason = binding.etContent.getText() != null
                    ? binding.etContent.getText().toString().trim()
                    : "";
            if (TextUtils.isEmpty(inputReason)) {
                ToastUtils.showToast(requireContext(), "请输入故障原因");
                return;
            }
            // Cleared before dismiss, so the dismiss callback tells the listener not to resume the
            // countdown.
            shouldResumeCountDown = false;
            dismiss();
            // The event carries the trimmed text with an empty second value.
            EventBus.getDefault().post(new ShareReportCarFaultEvent(inputReason, ""));
            return;
        }

        // 标签模式必须先选中一个故障原因。
        if (TextUtils.isEmpty(selectedReason)) {
            ToastUtils.showToast(requireContext(), "请选择故障原因");
            return;
        }

        // Same order as text mode: clear the flag, dismiss, then post the selected tag text.
        shouldResumeCountDown = false;
        dismiss();
        //发送事件
        EventBus.getDefault().post(new ShareReportCarFaultEvent(selectedReason, ""));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a translucent, title-less, full-screen theme, set in onCreate so it is in place
        // when the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Removes the decor padding and stretches the window to fill the screen. It also keeps the
        // screen on while the dialog shows, and hides both system bars and makes them transparent.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            BarUtils.setStatusBarVisibility(window, false);
            BarUtils.transparentStatusBar(window);
            BarUtils.setNavBarVisibility(window, false);
            BarUtils.transparentNavBar(window);
        }
        // attachToParent is false because the fragment attaches the returned root itself. binding
        // is used again later by onViewCreated and submit.
        binding = DialogShareReportFaultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from cancel or submit. The flag is true unless submit
        // cleared it.
        if (onDismissActionListener != null) {
            onDismissActionListener.onDismiss(shouldResumeCountDown);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is nothing to adjust when the fragment has no dialog window.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        // A transparent decor with a full-size, centred layout is applied again each time the
        // fragment starts.
        decorView.setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Text mode never fills reasonViews, so selectedReason stays null there and only the edit
        // box is read.
        if (isInputOnlyMode()) {
            binding.layoutReasonTabs.setVisibility(View.GONE);
            binding.etContent.setHint("请输入故障原因，最多20字");
        } else {
            initReasonViews();
            bindReasonTexts();
        }

        // 内容区域消费点击事件，不做处理
        binding.layoutContent.setOnClickListener(ShareReportFaultDialog::ignoreClick);
        // Cancel dismisses with shouldResumeCountDown still true, so the listener is told to
        // resume.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Does nothing. Setting it as a click listener makes layoutContent clickable, so that view
     * takes the tap.
     */
    public static void ignoreClick(View v) {
    }

    /**
     * 设置弹窗关闭后通知调用方是否恢复倒计时的回调。
     *
     * @param onDismissActionListener 弹窗关闭回调，提交后关闭时通知不恢复倒计时。
     */
    public void setOnDismissActionListener(OnDismissActionListener onDismissActionListener) {
        this.onDismissActionListener = onDismissActionListener;
    }

    /**
     * 故障弹窗关闭动作回调。
     */
    public interface OnDismissActionListener {
        /**
         * 弹窗被关闭时回调。
         *
         * @param shouldResumeCountDown 是否需要恢复倒计时，
         *                             未提交而关闭时为 true，
         *                             提交后关闭时为 false
         */
        void onDismiss(boolean shouldResumeCountDown);
    }
}
