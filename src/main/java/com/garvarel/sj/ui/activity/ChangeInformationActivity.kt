/*
 * Shows the user's nickname, ID and avatar for editing, and routes the two buttons to
 * ChangeInformationAction with codes 0 for the avatar and 1 for the name. userInfo, filled from
 * the "data" extra, takes priority. The nickname and avatar fall back to the cached user from
 * UserSession, while the ID has no fallback and may stay empty.
 */
package com.garvarel.sj.ui.activity

import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.MineInfoBean
import com.garvarel.sj.databinding.ActivityChangeInformationBinding
import com.garvarel.app.model.ChangeInformationViewModel
import com.garvarel.sj.utils.UserSession
import com.luck.picture.lib.entity.LocalMedia
import app.activity.callbacks.ChangeInformationAction

@Route(path = "/app/ChangeInformationActivity")
class ChangeInformationActivity :
    BaseActivity<ChangeInformationViewModel, ActivityChangeInformationBinding>() {
    @Autowired(name = "data")
    @JvmField
    var userInfo: MineInfoBean? = null
    @JvmField
    val items = ArrayList<LocalMedia>()
    var avatarUrl: String? = null
    override fun initView() {
        viewModel.setTitleAndColor(R.string.change_information, R.color.c_F7F8FC)

        val cachedUser = UserSession.getInstance().getUserBean()
        val displayName = userInfo?.username ?: cachedUser.username
        // Starts as the extra's head_shot or the cached avatar; it is a public var, so other code
        // can replace it later.
        avatarUrl = userInfo?.head_shot ?: cachedUser.avatar

        binding.tvNicknameValue.text = displayName
        binding.tvIdValue.text = userInfo?.show_id
        // Loading is skipped when both sources give null. When a load fails, the placeholder
        // head-shot drawable is shown.
        avatarUrl?.let { url ->
            val headIv = binding.ivAvatar
            headIv.load(url) { error(R.drawable.ic_holder_head_shot) }
        }
    }

    override fun initData() {
    }

    override fun initClick() {
        binding.btnAvatar.clicks(ChangeInformationAction(this, 0))
        binding.btnName.clicks(ChangeInformationAction(this, 1))
    }
}
