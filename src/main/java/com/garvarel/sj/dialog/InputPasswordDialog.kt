/*
 * Reuses the edit-name layout as a password prompt by relabeling the title and hint and masking
 * the field. On confirm it closes itself and passes the trimmed text to confirmCallback, while
 * cancel only closes it.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import com.garvarel.mylibrary.net.utils.BoundCallback
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogEditNameBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 输入密码对话框
 */
@SuppressLint("ViewConstructor")
class InputPasswordDialog(
    context: Context,
    val confirmCallback: BoundCallback,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_edit_name

    override fun getMaxWidth(): Int = getWindowWidth(context) * 3 / 4

    override fun onCreate() {
        val binding = DialogEditNameBinding.bind(popupImplView)
        binding.tvTitle.text = context.getString(R.string.input_password)
        binding.edtName.hint = context.getString(R.string.log_in_to_driving_huo_password)
        // The text class combined with the password variation makes the field show masked
        // characters.
        binding.edtName.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The field starts empty each time the view is built.
        binding.edtName.setText("")

        binding.btnCancel.clicks { dismiss() }
        binding.btnConfirm.clicks {
            // Dismissing first still lets the code below read the text, because binding keeps its
            // reference to the field.
            dismiss()

            // The text is trimmed and has no emptiness check, so blank input reaches the callback as
            // "".
            val password = binding.edtName.text.toString().trim()
            confirmCallback(password)
        }
    }
}
