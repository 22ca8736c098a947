/*
 * Bottom popup for typing a comment: the keyboard action goes to CommentEditorActionListener and
 * the send button to ActionLambda with code 3, both given the binding and this dialog, and the
 * ResultDispatcher is exposed as a function through callBack.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.ActionLambda
import com.garvarel.sj.databinding.DialogCommentBinding
import com.garvarel.sj.ui.driving.ResultDispatcher
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class CommentDialog(
    context: Context,
    @JvmField val callback: ResultDispatcher
) : BottomPopupView(context) {


    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }


    // 是否回复某人
    private val replyTo: String? = null


    override fun getImplLayoutId(): Int = R.layout.dialog_comment

    override fun onCreate() {
        val binding = DialogCommentBinding.bind(popupImplView)



        // replyTo is declared null, so the default hint stays; a non-empty value would set the
        // hint to 回复@ followed by that value.
        replyTo?.takeUnless { it.isEmpty() }?.let {
            binding.dialogEdt.hint = "回复@${it}"
        }

        binding.dialogEdt.setOnEditorActionListener(
            CommentEditorActionListener(
                binding,
                this
            )
        )

        //发送评论
        binding.dialogSend.clicks(ActionLambda(binding,this,3))
    }

    /**
     * The getter returns the constructor's callback on each read; the assignment compiles only
     * because ResultDispatcher is a subtype of ((Any?) -> Any?).
     */
    val callBack: ((Any?) -> Any?)?
        get() = callback


}
