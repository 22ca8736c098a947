/*
 * Builds a form screen with two modes, chosen by the from extra. A value of 0 shows the issue
 * title, the issue button label, and the item and type controls. Any other value, null included,
 * shows the feedback title and a submit label, and hides those controls.
 * UserSession.isSuUserType("1") picks the submit button's background and text colours, and on
 * Android 10 and later the text cursor drawable. A three-column grid backed by AddPictureAdapter
 * holds the picture list.
 */
package com.garvarel.sj.ui.activity

import android.os.Build
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.AddPictureAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityIssueBinding
import com.garvarel.app.model.IssueViewModel
import com.garvarel.sj.utils.DrawableUtils
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.GridSpacingItemDecoration
import coil.decode.TaskRunnable

@Route(path = "/app/IssueActivity")
class IssueActivity : BaseActivity<IssueViewModel, ActivityIssueBinding>() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Filled by IssueActivity$$ARouter$$Autowired from the route extra. It is null when no "from"
     * extra was passed.
     */
    @JvmField
    var from: Int? = null
    lateinit var adapter: AddPictureAdapter

    override fun initView() {
        viewModel.setTitle(when (from) {
            0 -> R.string.issue
            else -> R.string.feedback
        })
        binding.btnSubmit.text = when (from) {
            0 -> getString(R.string.issue)
            else -> getString(R.string.submit)
        }
        binding.tvItem.visibility = if (from == 0) View.VISIBLE else View.GONE
        binding.btnType.visibility = if (from == 0) View.VISIBLE else View.GONE

        // Touch the session holder before the role is checked
        UserSession.instance
        val w = UserSession.isSuUserType("1")
        val bgRes = if (w) R.color.color_app_light else R.color.mine_orange

        binding.btnSubmit.background = DrawableUtils.createBackground(this, bgRes, 8.0f)
        binding.btnSubmit.setTextColor(getColor(if (w) R.color.app else R.color.white))
        // textCursorDrawable only exists from API 29 (Q), so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val drawable = AppCompatResources.getDrawable(
                this,
                if (w) R.drawable.bg_cursor_user else R.drawable.bg_cursor_agent
            )
            // A null drawable leaves the current cursor as it is instead of assigning null.
            if (drawable != null) {
                binding.edt.textCursorDrawable = drawable
            }
        }

        adapter = AddPictureAdapter(1)
        // Three columns, matching the span count passed to GridSpacingItemDecoration. The spacing
        // of 3 dp is converted to pixels first.
        binding.rc.layoutManager = GridLayoutManager(mContext, 3)
        binding.rc.addItemDecoration(GridSpacingItemDecoration(3, mContext.dpToPxInt(3.0f), false))
        binding.rc.adapter = adapter
    }

    override fun initData() {

    }

    override fun initClick() {
        // Each click on submit builds a TaskRunnable with code 21 and this activity, and invokes
        // it.
        binding.btnSubmit.clicks { TaskRunnable(21, this).invoke() }
    }
}
