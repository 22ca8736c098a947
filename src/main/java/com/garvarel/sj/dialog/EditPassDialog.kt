/*
 * Shows a centered password dialog limited to 8 characters that hands the entered text to
 * passwordCallback on confirm. Cancel only closes it, and an empty field shows a toast while the
 * dialog stays up.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogEditPassBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class EditPassDialog(
    context: FragmentActivity,
    val passwordCallback: (password: String) -> Unit,
) : CenterPopupView(context) {
    private val password: String = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_edit_pass

    override fun onCreate() {
        val binding = DialogEditPassBinding.bind(popupImplView)

        //设置输入长度 8
        binding.edtPass.filters = arrayOf(InputFilter.LengthFilter(8))
        if (!password.isNullOrEmpty()) {
            binding.edtPass.setText(password)
            binding.edtPass.setSelection(binding.edtPass.text?.length ?: 0)
        }

        binding.btnCancel.clicks { dismiss() }
        binding.btnConfirm.clicks {
            val ans = binding.edtPass.text.toString()
            // Whitespace-only input has a nonzero length and is accepted.
            if (TextUtils.isEmpty(ans)) {
                Toast.makeText(context, context.getString(R.string.tips_input_pass), Toast.LENGTH_SHORT).show()
            } else {
                // The dialog closes before the callback runs, unlike the name dialog, which calls
                // its callback first.
                dismiss()
                passwordCallback.invoke(ans)
            }
        }
    }
}
