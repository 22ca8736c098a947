/*
 * Handles a BottomCustomDialog's buttons: action 0 dismisses it, and any other action requires at
 * least one checked item, otherwise it toasts please_select and leaves the dialog open.
 */
package com.garvarel.sj.dialog

import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R

// 回调取消或确认处理类
class DialogActionCallback(private val dialog: BottomCustomDialog<*>, private val action: Int): () -> Unit {
    companion object{
        private const val KIND_CANCEL = 0 //取消
    }
    override fun invoke() {
        when(action) {
            KIND_CANCEL -> dialog.dismiss()
            else -> {
                if (dialog.mAdapter.checkedItems.isEmpty()) {
                    ToastUtil.show(R.string.please_select)
                } else {
                    // With showLine set, listCall gets all checked items; otherwise callBack gets
                    // only the first. Either callback may be null, and the dialog still closes.
                    if (dialog.showLine) {
                        dialog.listCall?.onResultList(dialog.mAdapter.checkedItems)
                    } else {
                        dialog.callBack?.onResult(dialog.mAdapter.checkedItems[0])
                    }
                    dialog.dismiss()
                }
            }
        }
    }

}
