/*
 * Generic bottom popup that lays out list in a grid through CustomSelectAdapter and keeps the
 * user's choice in the adapter: in checkedItems when multiSelect is true, otherwise in
 * selectedItems. onCreate sets up the optional search field, the grid and the text styling,
 * submits list, applies preselected matches by pickerViewText, then installs the tap handler.
 * Cancel and confirm both go through DialogActionCallback with codes 0 and 1, and with
 * confirmOnSelect a tap also triggers code 1. The behaviour flags are fixed vals declared below
 * onCreate.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.mylibrary.net.utils.RequestListCallBack
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.adapter.CustomSelectAdapter
import com.garvarel.sj.databinding.DialogBottomCustomBinding
import com.garvarel.sj.widget.GridSpacingItemDecoration
import com.lxj.xpopup.core.BottomPopupView
import picker.PickerItem

/**
 *  描    述： 通过自定义适配器实现单选/多选逻辑
 */

@SuppressLint("ViewConstructor")
class BottomCustomDialog<T : Any>(
    context: Context,
    val title: String?,
    val list: List<T>,
    val spanCount: Int = 2,
    val maxSelection: Int? = null,
    val showDivider: Boolean = false,
    val callBack: RequestCallBack<Any?>?,
) : BottomPopupView(context) {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }


    /**
     * This is assigned in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CustomSelectAdapter<T>
    var searchEdit: AppCompatEditText? = null
    val listCall: RequestListCallBack<Any?>? = null
    override fun getImplLayoutId(): Int = com.garvarel.mylibrary.R.layout.dialog_bottom_custom

    override fun onCreate() {
        val binding = DialogBottomCustomBinding.bind(popupImplView)

        // With searchVisible declared false, both the search row and the field stay hidden, though
        // the enter-key listener is still attached.
        binding.rlSearch.isVisible = searchVisible

        searchEdit = binding.edtCarCode

        searchEdit?.isVisible = searchVisible

        // 监听回车键
        searchEdit?.setOnEditorActionListener(SearchEditorActionListener(this))

        binding.tvTitle.text = title
        // 设置适配器
        mAdapter = CustomSelectAdapter()

        // Change animations are switched off so notifyItemChanged redraws a cell without a
        // crossfade; the cast requires the RecyclerView's item animator to be a
        // SimpleItemAnimator, which the default one is.
        binding.rc.apply {
            layoutManager = GridLayoutManager(this@BottomCustomDialog.context, spanCount)
            addItemDecoration(
                GridSpacingItemDecoration(spanCount, dpToPxInt(this@BottomCustomDialog.context, 10f), true)
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = mAdapter
        }
        //设置文字颜色
        mAdapter.defaultTextColor = com.garvarel.mylibrary.R.color.color_5168DC
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        // 设置文字大小
        maxSelection?.let {
            // When maxSelection is non-null it is passed on as the adapter's textSize and the rows
            // are refreshed; null keeps the adapter's own size.
            mAdapter.textSize = it
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
        mAdapter.submitList(list)

        // Each preselected PickerItem toggles every list entry whose pickerViewText matches, so a
        // match already in the set is removed: preselected [A, A] leaves A unselected.
        // Non-PickerItem entries are ignored, and with preselected declared null the loop does not
        // run.
        preselected?.forEach { item ->
            if (item is PickerItem) {
                list.forEachIndexed { index, any ->
                    if (any is PickerItem) {
                        var data = item
                        when (multiSelect) {
                            true -> {
                                if (any.pickerViewText == data.pickerViewText) {
                                    val bean = mAdapter.getItem(index)
                                    val list = mAdapter.checkedItems
                                    if (list.contains(bean)) list.remove(bean)
                                    else bean?.let { list.add(it) }
                                    mAdapter.notifyItemChanged(index)
                                }
                            }

                            false -> {
                                if (any.pickerViewText == data.pickerViewText) {
                                    val bean = mAdapter.getItem(index)
                                    val list = mAdapter.selectedItems
                                    if (list.contains(bean)) list.remove(bean)
                                    else bean?.let { list.add(it) }
                                    mAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }

        // A tap checks the item (multi-select) or makes it the only selected one; with
        // confirmOnSelect the tap then confirms at once, as the confirm button does.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            if (multiSelect) {
                if (mAdapter.checkedItems.contains(item)) mAdapter.checkedItems.remove(item)
                else mAdapter.checkedItems.add(item)
            } else {
                mAdapter.selectedItems.clear()
                mAdapter.selectedItems.add(item)
            }
            mAdapter.notifyItemChanged(position)
            // This runs the same code-1 action as the confirm button right after the toggle, so
            // the adapter's sets already include this tap.
            if (confirmOnSelect) DialogActionCallback(this, 1)()
        }

        if (showDivider) {
            // Views are looked up by id in the popup; a missing view is skipped by the safe call
            // instead of throwing.
            findViewById<View>(R.id.v_line)?.visibility = View.VISIBLE
            findViewById<View>(com.garvarel.mylibrary.R.id.tv_name_1)?.visibility = View.VISIBLE
        }

        binding.btnCancel.clicks(DialogActionCallback(this,0))
        binding.btnConfirm.clicks(DialogActionCallback(this,1))
    }

    //是否直接选择
    val confirmOnSelect = true

    //是否显示搜索
    val searchVisible = false

    // 默认选中项
    val preselected: MutableList<T>? = null

    //是否支持多选
    val multiSelect = true

    val showLine = false


    var checkedItems: ArrayList<T>? = null
}
