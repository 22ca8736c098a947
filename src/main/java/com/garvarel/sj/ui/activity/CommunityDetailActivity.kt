/*
 * Shows a routed detail screen. initView sets the detail title and gives two vertical lists their
 * own adapters: rcImg uses CommunityImgAdapter and rc uses CommentAdapter. initClick attaches
 * handlers to the praise row and the comment button. initData makes no request from this class.
 */
package com.garvarel.sj.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.CommentAdapter
import com.garvarel.sj.adapter.CommunityImgAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityCommunityDetailBinding
import com.garvarel.app.model.CommunityDetailViewModel
import coil.decode.TaskRunnable

@Route(path = "/app/CommunityDetailActivity")
class CommunityDetailActivity : BaseActivity<CommunityDetailViewModel, ActivityCommunityDetailBinding>() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var imgAdapter: CommunityImgAdapter
    lateinit var adapter: CommentAdapter

    override fun initView() {
        viewModel.setTitle(R.string.detail)

        // Both adapters are lateinit, so anything that reads them before initView runs throws
        // UninitializedPropertyAccessException.
        imgAdapter = CommunityImgAdapter()
        binding.rcImg.layoutManager = LinearLayoutManager(this)
        binding.rcImg.adapter = imgAdapter

        adapter = CommentAdapter()
        binding.rc.layoutManager = LinearLayoutManager(this)
        binding.rc.adapter = adapter
    }

    override fun initData() {

    }

    override fun initClick() {
        binding.llPraise.clicks {
        }
        // Each click on the comment button builds a TaskRunnable with code 20 and this activity,
        // and invokes it at once.
        binding.btnComment.clicks { TaskRunnable(20, this).invoke() }
    }
}
