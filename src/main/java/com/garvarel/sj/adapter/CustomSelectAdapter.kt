/*
 * Renders generic selectable chips from the adapter_custom_item layout in a QuickViewHolder. Two
 * independent lists control the look: membership in checkedItems gives an orange stroke, and
 * membership in selectedItems gives a green fill and, for picker items, white text. The adapter
 * never changes these lists itself, so callers update them and notify the adapter to redraw.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.garvarel.mylibrary.utils.dpToPx
import com.garvarel.sj.R
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

class CustomSelectAdapter<T : Any> : BaseQuickAdapter<T, QuickViewHolder>(){

    /**
     * These colour fields hold resource IDs, not colour values; they are resolved against a
     * context at bind time.
     */
    var defaultTextColor : Int = R.color.gray_FF5E5E5E
    val defaultSolidColor : Int = R.color.gray_FFF5F5F5
    val selectedStrokeColor : Int = R.color.orange_FFFF8A17
    /**
     * The size is applied in sp, so it scales with the user's font setting.
     */
    var textSize : Int = 15
    /**
     * contains relies on equals, so membership follows T's equals; an item can be in both lists at
     * once.
     */
    val checkedItems = arrayListOf<T>()
    val selectedItems = arrayListOf<T>()

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: T?) {
        // Only picker.PickerItem items get their text, colour and size set; items of other types
        // keep the layout's text and only receive the background below.
        if (item is picker.PickerItem) {
            holder.getView<BLTextView>(R.id.tv_content).text = item.pickerViewText
            val textColor = if (selectedItems.contains(item)) R.color.white_FFFFFFFF else defaultTextColor // 如果已经选中，则使用选中时文字颜色
            holder.getView<BLTextView>(R.id.tv_content).setTextColor(ContextCompat.getColor(holder.itemView.context, textColor)) // 使用找到的颜色ID设置颜色
            holder.getView<BLTextView>(R.id.tv_content).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }
        // The background is rebuilt on every bind with 4dp corners and a 1.5dp stroke. For
        // example, an item that is checked but not selected gets an orange stroke with the grey
        // fill, while one that is in neither list gets a grey stroke and grey fill.
        holder.getView<BLTextView>(R.id.tv_content).background = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(context, 4f))
            .setStrokeColor(ContextCompat.getColor(
                context,
                if (checkedItems.contains(item)) selectedStrokeColor else defaultSolidColor
            ))
            .setStrokeWidth(dpToPx(context, 1.5f))
            .setSolidColor(context.getColor(
                if (selectedItems.contains(item)) R.color.green_FF16C273 else defaultSolidColor
            ))
            .build()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_custom_item, parent, false))
    }

}
