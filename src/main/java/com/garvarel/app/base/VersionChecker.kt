/*
 * Decides whether a fetched VersionBean is newer than the installed app and may then show an
 * update dialog. BaseViewModel.observe registers it on the view model's event, so it runs once for
 * each posted version result. It posts msgWhatVersionChecked with true when a newer version exists
 * and false otherwise, including when no version arrives. The dialog shows only on the top
 * activity, and not when the update is optional and the user silenced that exact version.
 */
package com.garvarel.app.base

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.mylibrary.utils.AppManager
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.mylibrary.utils.Kits
import com.garvarel.mylibrary.utils.SPUtils
import com.garvarel.mylibrary.R
import com.garvarel.sj.bean.VersionBean
import com.garvarel.sj.dialog.UpdateDialog
import com.lxj.xpopup.core.j_2

class VersionChecker(
    val viewModel: BaseViewModel<*>,
    val activity: Activity,
    val owner: LifecycleOwner
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        // A value that is not a VersionBean makes the cast throw; null counts as no update.
        val version = args as VersionBean?
        val lifecycle: Lifecycle = owner.lifecycle
        val versionName: String? =
            Kits.Package.getPackageInfo(BaseApplication.instance).versionName
        val currentVerId = versionName
        val newVerId: String? = version?.versionMark
        // A missing or blank version mark counts as no update.
        if (version == null || newVerId == null || newVerId.isBlank()) {
            EventUtils.post(R.id.msgWhatVersionChecked, false)
            return
        }
        // If the installed versionName is null, the new version is taken as newer without
        // comparing.
        var hasFound: Boolean = true
        if (currentVerId != null) {
            val oldVerIds: List<String> = currentVerId.split(".")
            val newAppVerIds: List<String> = newVerId.split(".")
            // The loop runs to the longer list: installed 1.2 against new 1.2.1 compares 1=1, 2=2,
            // then 0<1, so it is newer; 1.10 against 1.9 stops at 9<10, so it is not; equal
            // versions leave hasFound false.
            val num: Int = Math.max(oldVerIds.size, newAppVerIds.size)
            hasFound = false
            var i: Int = 0
            //逐段比较版本号，缺失或非数字的段按0处理
            while (i < num) {
                val oldV: Int? =
                    oldVerIds.getOrNull(i)?.let {
                        it.toIntOrNull()
                    }
                val newV: Int? =
                    newAppVerIds.getOrNull(i)?.let {
                        it.toIntOrNull()
                    }
                val _oldV: Int = oldV ?: 0
                val _newV: Int = newV ?: 0
                if (_newV > _oldV) {
                    hasFound = true
                    break
                }
                if (_newV < _oldV) {
                    hasFound = false
                    break
                }
                i++
            }
        }
        if (hasFound) {
            EventUtils.post(R.id.msgWhatVersionChecked, true)
            // The silenced version mark is compared with newVerId as exact strings, so 1.2 and
            // 1.2.0 count as different.
            val lastNewVer: String? =
                SPUtils.instance.getString("NO_MORE_REMINDERS")
            //判断是否为强制更新
            val flag: Boolean = version.isForcedUpdate
            //非强制更新且该版本已选择不再提醒时不弹窗
            if (!flag && newVerId.equals(lastNewVer)) {
                return
            }
            val topActivity: Activity? = AppManager.appManager.currentActivity()
            val topActClsName: String? = topActivity?.javaClass?.simpleName
            // Matches the re-login check in BaseActivity: only the activity on top shows the
            // dialog, and dialogEnabled is a val fixed at true.
            if (topActClsName == activity.javaClass.simpleName && viewModel.dialogEnabled) {
                val xPopup: j_2 = j_2()
                xPopup.g = lifecycle
                xPopup.a = false
                xPopup.b = false
                val dialog: UpdateDialog = UpdateDialog(activity)
                // The dialog is given the whole version bean to display.
                dialog.version = version
                dialog.popupInfo = xPopup
                dialog.show()
            }
        } else {
            EventUtils.post(R.id.msgWhatVersionChecked, false)
        }
    }
}
