/*
 * Filters a BottomCustomDialog's list when the keyboard search action fires, using the dialog's
 * checkedItems as the result buffer and submitting it to the adapter. Empty text restores the full
 * list, and other editor actions return false so default handling continues.
 */
package com.garvarel.sj.dialog

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.garvarel.sj.R
import picker.PickerItem

/**
 * 搜索框监听
 */
class SearchEditorActionListener<T : Any>(private val dialog: BottomCustomDialog<T>) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 按下了搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 执行搜索操作
            if (dialog.checkedItems==null) {
                dialog.checkedItems = ArrayList()
            }
            dialog.checkedItems?.clear()
            val name: String = dialog.searchEdit?.text.toString()
            if (!TextUtils.isEmpty(name)) {
                dialog.list.forEach {
                    // Only PickerItem entries can match, by a case-insensitive substring test: for
                    // example, "ab" matches "Cab".
                    if (it is PickerItem) {
                        // The !! throws NullPointerException if a PickerItem has a null
                        // pickerViewText.
                        if (it.pickerViewText!!.lowercase().contains(name.lowercase(), false)) {
                            dialog.checkedItems?.add(it)
                        }
                    }
                }
            } else {
                dialog.checkedItems?.addAll(dialog.list)
            }
            dialog.mAdapter.submitList(dialog.checkedItems)
            // This runs only when nothing matched; it then applies the
            // no_data layout.
            if (dialog.checkedItems!!.isEmpty()) {
                dialog.mAdapter.isStateViewEnable = true
                dialog.mAdapter.setStateViewLayout(dialog.context, R.layout.no_data)
            }
            return true
        }
        return false
    }
}
