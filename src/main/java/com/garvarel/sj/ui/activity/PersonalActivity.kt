/*
 * Shows a personal-version screen. The title is shown with the page background colour, the
 * empty-state layout is made visible once data setup runs, and the title bar gets a driving-record
 * text on its right side.
 */
package com.garvarel.sj.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityPersonalBinding
import com.garvarel.app.model.PersonalViewModel
import com.noober.background.view.BLLinearLayout

@Route(path = "/app/PersonalActivity")
class PersonalActivity : BaseActivity<PersonalViewModel, ActivityPersonalBinding>() {

    companion object {
        const val defaultCode = 0
    }

    override fun initView() {
        viewModel.setTitleWithColor(R.string.personal_version, R.color.color_page_bg)
    }

    override fun initData() {
        // The layout is looked up in viewModel.binding's root view. The !! throws
        // NullPointerException if no view with that id is in the tree.
        viewModel.binding.root.findViewById<BLLinearLayout>(R.id.layout_person_empty)!!.visibility = View.VISIBLE
    }

    override fun initClick() {
        // The right-text handler has an empty body, so a tap on it triggers no action.
        viewModel.setRightText(R.string.driving_record){
        }
        // Like the right text, the add button is wired with an empty handler. The !! fails at once
        // if that id is missing.
        viewModel.binding.root.findViewById<View>(R.id.btn_person_add)!!.clicks {
        }
    }
}
