package com.garvarel.app.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Message
import androidx.viewbinding.ViewBinding
import com.garvarel.mylibrary.base.BaseBindingActivity
import com.garvarel.mylibrary.utils.AppManager
import com.garvarel.mylibrary.R
import com.garvarel.sj.dialog.MessageDialog
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.h_2
import com.lxj.xpopup.core.j_2

abstract class BaseActivity<VM : BaseViewModel<VB>, VB : ViewBinding> :
    BaseBindingActivity<VM, VB>() {

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)

        if (msg.what == R.id.msgWhatLoadPlaces) {
            viewModel.loadPlaces()
        }

        if (msg.what == R.id.msgWhatReLogin) {
            if (AppManager.appManager.currentActivity()?.javaClass?.simpleName == this.javaClass.simpleName) {
                val popupInfo = j_2()
                val dialog = MessageDialog(mContext, msg.obj as String)
                dialog.popupInfo = popupInfo
                dialog.show()
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = h_2.j(this)
        immersionBar.k.g = false
        immersionBar.k.b = true
        if (!OSUtils.isMIUI6Later()) {
            OSUtils.isFlymeOS4Later()
        }
        val activityName = this.javaClass.simpleName
        if (activityName.equals("LoginActivity") || activityName.equals("RegisterActivity")) {
            immersionBar.d()
        } else {
            val userBar = h_2.j(this)
            userBar.k.e = true
            userBar.k.f = 32
            userBar.q = true
            userBar.d()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }
}
