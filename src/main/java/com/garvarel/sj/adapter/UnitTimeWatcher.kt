/*
 * Mirrors the unit price watcher for unitTime: each finished edit stores the text in the bean.
 * Text that InputChecker rejects is cleared from both the field and the bean, with a toast.
 */
package com.garvarel.sj.adapter

import android.text.Editable
import android.text.TextWatcher
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.bean.PlayBillingBean
import util.InputChecker

class UnitTimeWatcher(val playBilling: PlayBillingBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
        Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
        Unit

    override fun afterTextChanged(s: Editable) {
        val value = s.toString()
        //输入不合法时清空并提示
        if (InputChecker.isInvalid(value)) {
            // Clearing here retriggers afterTextChanged with empty text, so InputChecker decides
            // whether an empty field is accepted.
            s.replace(0, s.length, "")
            playBilling.unitTime = ""
            ToastUtil.show(R.string.cannot_input_zero)
        } else {
            playBilling.unitTime = value
        }
    }
}
