/*
 * Settings screen whose rows open other screens or agreement dialogs, or pass numbered codes to
 * SettingAction. Which rows show, and which request runs on every onResume, depend on whether
 * UserSession.userType is "1". Toggling the wallet-password switch opens EditPassDialog, while
 * updateWalletSwitch sets the switch from server data with suppressSwitchListener raised, so no
 * dialog opens. handleEvent handles the version-check result and uses checkingUpdate to decide
 * whether to show a toast.
 */
package com.garvarel.sj.ui.activity

import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.utils.CleanCacheUtil
import com.garvarel.mylibrary.utils.Kits
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.mylibrary.R
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivitySettingBinding
import com.garvarel.sj.dialog.AgreementDialog
import com.garvarel.app.model.SettingSubmitCoroutine
import com.garvarel.app.model.SettingUpdateCoroutine
import com.garvarel.app.model.SettingViewModel
import com.garvarel.sj.dialog.EditPassDialog
import app.activity.callbacks.PasswordCallback
import app.activity.callbacks.SettingAction
import com.garvarel.sj.utils.UserSession
import com.lxj.xpopup.XPopup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 设置页面
 *
 */
@Route(path = "/app/SettingActivity")
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    companion object {
        const val defaultValue = 0
    }

    //检查更新的点击标志
    @JvmField
    var checkingUpdate = false
    // 程序主动更新开关时的防抖标志，防止触发开关回调导致循环调用
    private var suppressSwitchListener = false

    override fun initClick() = with(binding) {
        //修改密码
        btnChangePassword.clicks {
            // Reuses RegisterActivity, with data set to 2.
            ARouter.getInstance().build("/app/RegisterActivity").withInt("data", 2).navigation()
        }
        //修改手机号
        btnPhone.clicks {
            ARouter.getInstance().build("/app/ChangePhoneActivity").navigation()
        }
        //版本更新
        btnVersion.clicks {
            // SettingAction receives a numeric code: 4 here, and 8, 9 and 0 on the rows below.
            SettingAction(4, this@SettingActivity).invoke()
        }
        //隐私政策
        btnPrivacyPolicy.clicks {
            showAgreementDialog(1)
        }
        //用户协议
        btnPrivacyPolicy2.clicks {
            showAgreementDialog(2)
        }
        //业务协议
        btnPrivacyPolicy3.clicks {
            showAgreementDialog(3)
        }
        //意见反馈
        btnFeedback.clicks {
            // The "from" extra is put as the Int 1.
            ARouter.getInstance().build("/app/IssueActivity").withInt("from", 1).navigation()
        }
        //注销账号
        btnLogOutOfAccount.clicks {
            SettingAction(8, this@SettingActivity).invoke()
        }
        //清除缓存
        btnClearCache.clicks {
            SettingAction(9, this@SettingActivity).invoke()
        }
        //退出登录
        btnExit.clicks {
            SettingAction(0, this@SettingActivity).invoke()
        }

        // 监听钱包密码开关变化
        switchWalletPassword.setOnCheckedChangeListener { _, isChecked ->
            if (suppressSwitchListener) return@setOnCheckedChangeListener
            // 1 开，2 关
            val checkType = if (isChecked) 1 else 2
            // Switching on passes checkType 1 to PasswordCallback through the dialog, and
            // switching off passes 2.
            XPopup.Builder(mContext)
                .asCustom(EditPassDialog(this@SettingActivity, PasswordCallback(checkType, this@SettingActivity)))
                .show()
        }
    }

    override fun initData() {
        viewModel.loadPlaces()
    }

    override fun initView() {
        viewModel.setTitle(R.string.setting)
        // The version row shows the string resource followed directly by the installed
        // versionName.
        binding.tvVersion.text =
            getString(R.string.novel_version) + Kits.Package.getPackageInfo(mContext).versionName
        binding.tvCache.text =
            CleanCacheUtil.getTotalCacheSize(mContext)
        //非业务员
        if (UserSession.userType != "1") {
            // Any userType other than "1" hides the phone and account-cancel rows and shows the
            // wallet-password row; the company-introduction row is hidden for every user.
            binding.btnPhone.visibility = View.GONE
            binding.btnLogOutOfAccount.visibility = View.GONE
            //钱包密码修改可见
            binding.rowWalletPassword.visibility = View.VISIBLE
        }
        binding.btnCompanyIntroduction.visibility = View.GONE

    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.what) {
            R.id.msgWhatVersionChecked -> {
                // msg.obj must be a Boolean; any other value, including null, throws here.
                val showUpdate = msg.obj as Boolean
                binding.vUpdate.visibility = if (showUpdate) View.VISIBLE else View.GONE
                // 若用户刚点击检查更新且没有新版本，给出文案提示
                if (!showUpdate && checkingUpdate) {
                    // Only a result that arrives while checkingUpdate is set and reports no update
                    // shows a toast; the flag is then cleared, so later results stay silent until
                    // it is set again.
                    ToastUtil.show(getString(R.string.check_version_hint))
                    checkingUpdate = false
                }
            }
        }
    }

    /**
     * 根据服务端返回的状态同步开关UI（不触发监听回调）
     */
    fun updateWalletSwitch(lock: Int?) {
        // With the flag raised, the listener returns early while isChecked changes, so syncing
        // from the server does not open EditPassDialog. A lock of 1 turns the switch on; anything
        // else, null included, turns it off.
        suppressSwitchListener = true
        binding.switchWalletPassword.isChecked = lock == 1
        suppressSwitchListener = false
    }

    /**
     * 协议弹窗
     */
    fun showAgreementDialog(itemValue: Int) {
        //使用XPopup显示对话框
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .asCustom(
                AgreementDialog(
                    mContext, lifecycleScope,
                    itemValue
                ) { }
            )
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data reloads when returning from other screens. Type "1"
        // queries by uid into infoEvent, and other types send uid as agent_id into updateEvent,
        // both without a loading indicator.
        if (UserSession.userType=="1") {
            val params = mutableMapOf<String, Any>()
            params["uid"] = UserSession.uid
            viewModel.launchRequest(SettingSubmitCoroutine(viewModel, params, null), viewModel.infoEvent, false)
        } else {
            /**
             * 商户详情
             */
            val params3 = mutableMapOf<String, Any>()
            params3["agent_id"] = UserSession.uid
            viewModel.launchRequest(SettingUpdateCoroutine(viewModel, params3, null), viewModel.updateEvent, false)
        }
    }
}
