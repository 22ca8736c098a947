/*
 * Reacts to one LiveData value with a follow-up chosen by type: 0 for billing confirmation, 1 for
 * the avatar refresh, 2 for the withdrawal submission, and anything else for the wallet switch in
 * settings. The constructor taking an Activity and a SettingViewModel sets type to 3, so that
 * observer always takes the else branch. mBase is the host, either an Activity or a
 * ProxyMyFragment, and each branch casts it and baseViewModel to its own types, so the type given
 * must match both.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.Observer
import com.garvarel.sj.R
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.ui.activity.SettingActivity
import com.garvarel.sj.ui.fragment.ProxyMyFragment
import coil.Coil
import coil.request.ImageRequest
import com.garvarel.sj.utils.UserSession

class ViewModelObserver : Observer<Any?> {
    val type: Int
    val baseViewModel: BaseViewModel<*>
    val mBase: Any?

    constructor(mBase: Activity, settingViewModel: SettingViewModel) {
        this.type = 3
        this.mBase = mBase
        this.baseViewModel = settingViewModel
    }

    constructor(baseViewModel: BaseViewModel<*>, mBase: Any?, type: Int) {
        this.type = type
        this.baseViewModel = baseViewModel
        this.mBase = mBase
    }

    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val billingConfirmViewModel = baseViewModel as BillingConfirmViewModel?
                if(billingConfirmViewModel!!.agreed == true){
                    billingConfirmViewModel!!.agreed = false
                    billingConfirmViewModel.submitPayment()
                }else{
                    val activity = mBase as Activity
                    activity.finish()
                }
            }

            1 -> {
                // Only a non-empty headShot updates the cached balance info, the avatar view and
                // the saved session user, then posts the user-info refresh message.
                val userHeadShot =  (baseViewModel as ProxyMyViewModel).headShot
                if (!userHeadShot.isNullOrEmpty()) {
                    val fragment = mBase as ProxyMyFragment
                    if (fragment.viewModel!!.balanceInfo != null) fragment.viewModel!!.balanceInfo!!.head_shot = userHeadShot
                    val balanceInfo = fragment.binding!!.ivAvatar
                    val imageLoader = Coil.imageLoader(balanceInfo!!.context)
                    val request = ImageRequest.Builder(balanceInfo.context)
                        .data(userHeadShot)
                        .target(balanceInfo)
                        .placeholder(R.drawable.ic_head_default)
                        .build()
                    imageLoader.enqueue(request)
                    val user = UserSession.getSession().lastUser
                    user.avatar=userHeadShot
                    UserSession.getSession().saveUser(user,UserSession.getSession().userType)
                    EventUtils.postMessage(R.id.msg_user_info_refresh)
                    ToastUtil.show(R.string.hint_operation_success)
                }

            }
            2 -> {
                // Only a value equal to true acts here; false, null or any other value leaves the
                // screen open.
                if(data == true)
                {
                    (baseViewModel as ProxyWithdrawalViewModel).loadWithdrawalInfo()

                    val activity = (mBase as Activity)
                    ToastUtil.show(activity.getString(R.string.submit_application_success))
                    activity.finish()
                }
            }
            else -> {
                // A SettingViewModel type of 1 is passed on as 1, and every other value becomes 0.
                val walletSwitch = (baseViewModel as SettingViewModel).type
               (mBase as SettingActivity).updateWalletSwitch(if(walletSwitch==1) 1 else 0)
                ToastUtil.show(R.string.hint_operation_success)
                EventUtils.postMessage(R.id.msg_user_info_refresh)
            }
        }
    }


}
