/*
 * Base screen that sets up the system bars when it is created and reacts to two broadcast message
 * ids. An update message asks the view model to fetch the app version, and a re-login message
 * shows a dialog. onCreate is final, so subclasses cannot replace the bar setup, and handleEvent
 * calls the parent before its own checks. On destroy it asks for sensor portrait orientation.
 */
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
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.j_2

abstract class BaseActivity<VM : BaseViewModel<VB>, VB : ViewBinding> :
    BaseBindingActivity<VM, VB>() {

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)

        // An update message starts loadPlaces, whose result goes to the view model's event, where
        // VersionChecker reads it as a version.
        if (msg.what == R.id.app_update) {
            viewModel.loadPlaces()
        }

        if (msg.what == R.id.msgWhatReLogin) {
            // Only the activity on top shows the dialog, so one re-login message does not stack a
            // dialog for every open screen; msg.obj must be a String or the cast throws.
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
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fullScreen(false)
        immersionBar.statusBarDarkFont(true)
        if (!OSUtils.isMIUI6Later()) {
            OSUtils.isFlymeOS4Later()
        }
        val activityName = this.javaClass.simpleName
        // Screens are matched by simple class name; login and register use the first bar as is,
        // and every other screen builds a second bar with keyboard handling and fitsSystemWindows.
        if (activityName.equals("LoginActivity") || activityName.equals("RegisterActivity")) {
            immersionBar.init()
        } else {
            val userBar = ImmersionBar.with(this)
            userBar.keyboardEnable(true)
            userBar.keyboardMode(32)
            userBar.fitsSystemWindows(true)
            userBar.init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }
}
