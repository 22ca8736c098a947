/*
 * Shows a centered dialog with a name field, prefilled from the given name, that passes the
 * entered text to nameCallback on confirm. Cancel only closes it, and confirming with an empty
 * field shows a toast and keeps the dialog open.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.widget.Toast
import app.activity.callbacks.AvatarPickCallback
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogEditNameBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class EditNameDialog(
    context: Context,
    private val name: String?,
    val nameCallback: AvatarPickCallback,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_edit_name

    override fun onCreate() {
        val binding = DialogEditNameBinding.bind(popupImplView)

        //设置输入长度 8
        binding.edtName.filters = arrayOf(InputFilter.LengthFilter(8))
        if (!name.isNullOrEmpty()) {
            binding.edtName.setText(name)
            // Places the cursor after the prefilled text so typing appends to it.
            binding.edtName.setSelection(binding.edtName.text?.length ?: 0)
        }

        binding.btnCancel.clicks { dismiss() }
        binding.btnConfirm.clicks {
            val ans = binding.edtName.text.toString()
            // Only a zero-length field is rejected, so spaces count as input and are passed on.
            if (TextUtils.isEmpty(ans)) {
                Toast.makeText(context, context.getString(R.string.please_enter_your_name), Toast.LENGTH_SHORT).show()
            } else {
                nameCallback.invoke(ans)
                dismiss()
            }
        }
    }
}
