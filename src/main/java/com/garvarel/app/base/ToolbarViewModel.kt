/*
 * Toolbar helpers for view models whose layout holds a title, toolbar, divider, right-hand text
 * and back button, all found by id under binding.root. Every setter looks views up with
 * findViewById and !!, so each throws if its view is absent; only the back button lookup in init
 * tolerates a missing view. Titles come either from a string resource with a chosen background
 * color or from raw text with a white background. The instance overloads forward to the companion
 * functions.
 */
package com.garvarel.app.base

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.base.BaseBindingViewModel
import com.garvarel.mylibrary.widget.clicks
import com.google.android.material.appbar.MaterialToolbar

open class ToolbarViewModel<VB : ViewBinding> : BaseBindingViewModel<VB>() {
    companion object {
        @JvmStatic
        fun setTitle(viewModel: ToolbarViewModel<*>, id: Int) {
            // Resource-id titles always get a white toolbar background; setTitleAndColor takes
            // another color.
            viewModel.setTitleAndColor(id, R.color.white)
        }

        @JvmStatic
        fun setTitleText(viewModel: ToolbarViewModel<*>, title: String?) {
            // Text titles also reset the toolbar to white, overwriting any color set earlier.
            val root = viewModel.binding.root
            val tvTitle = root.findViewById<AppCompatTextView>(R.id.tv_title)!!
            tvTitle.text = title
            val toolbar = root.findViewById<MaterialToolbar>(androidx.media3.cast.R.id.toolbar)!!
            toolbar.setBackgroundColor(root.context.getColor(R.color.white))
        }
    }

    // The forms screens call: setTitle/setToolbarTitle by string id, setTitle/setTitleText by
    // text, setTitleWithColor as setTitleAndColor.
    fun setTitle(id: Int) = setTitle(this, id)

    /**
     * setTitle(String?) and setTitleText behave the same; a null title leaves the title empty.
     */
    fun setTitle(title: String?) = setTitleText(this, title)

    fun setTitleText(title: String?) = setTitleText(this, title)

    fun setToolbarTitle(id: Int) = setTitle(this, id)

    fun setTitleWithColor(id: Int, color: Int) = setTitleAndColor(id, color)

    /**
     * GONE removes the divider from layout, so it takes no space.
     */
    fun hideDivider() {
        val root = binding.root
        val divider = root.findViewById<View>(R.id.v_line)!!
        divider.visibility = View.GONE
    }

    /**
     * The click handler defaults to doing nothing, so the text shows but taps have no effect.
     */
    fun setRightText(idRes: Int, function: () -> Unit = {}) {
        val root = binding.root
        val tvRightText = root.findViewById<AppCompatTextView>(R.id.tv_right_text)!!
        tvRightText.text = root.context.getString(idRes)
        tvRightText.clicks(function)
    }

    /**
     * Both id and color are resource ids resolved through the root's context; a raw color value
     * instead of a color resource id makes getColor fail.
     */
    fun setTitleAndColor(id: Int, color: Int) {
        val root = binding.root
        val tvTitle = root.findViewById<AppCompatTextView>(R.id.tv_title)!!
        tvTitle.text = root.context.getString(id)
        val toolbar = root.findViewById<MaterialToolbar>(androidx.media3.cast.R.id.toolbar)!!
        toolbar.setBackgroundColor(root.context.getColor(color))
    }

    /**
     * Final, so every subclass keeps the back behaviour; tapping back casts the root's context to
     * Activity and finishes it, which throws if that context is not an Activity.
     */
    final override fun init() {
        super.init()
        val root = binding.root
        //返回按钮
        val back = root.findViewById<AppCompatImageView?>(R.id.iv_back)
        if (back != null) {
            back.clicks { (root.context as Activity).finish() }
        }
    }

}
