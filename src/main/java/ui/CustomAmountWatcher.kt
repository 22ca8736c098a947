package ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.garvarel.sj.ui.fragment.RechargeItemFragment

/**
 * Watches the custom recharge amount. A typed amount is the one paid, so once the field holds text
 * no package stays selected.
 */
class CustomAmountWatcher(private val fragment: RechargeItemFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) return
        val packages = fragment.adapter.items
        if (packages.any { it.isSelected }) {
            packages.forEach { it.isSelected = false }
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
