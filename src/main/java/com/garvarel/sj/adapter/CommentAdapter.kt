/*
 * Inflates a fixed comment row layout for every item. The bind step is empty, so the item string
 * is ignored and rows show only what the layout itself contains. VH wraps the inflated root view
 * and does not keep the binding.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.sj.databinding.AdapterCommentBinding

class CommentAdapter : BaseQuickAdapter<String, CommentAdapter.VH>(){

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // Inflation passes false for attaching, since RecyclerView adds item views to the parent
        // itself.
        return VH(AdapterCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view)

}
