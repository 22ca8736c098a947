package app.activity.callbacks

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.garvarel.sj.R
import com.garvarel.sj.dialog.CustomDialog
import com.garvarel.sj.ui.activity.PlaceInfoActivity
import com.lxj.xpopup.core.PopupInfo

class PlaceInfoCallback(
    val activity: PlaceInfoActivity,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        // Action 0 chains to action 3, which is handled by the final else branch.
        if (action == 0) {
            val xPopupInfo = PopupInfo()
            activity.run {
                val customDialog = CustomDialog(
                    mContext,
                    R.string.string_prompts,
                    R.string.string_go_live,
                    send = PlaceInfoCallback(activity, 3)
                )
                customDialog.popupInfo = xPopupInfo
                customDialog.show()
            }
        } else if (action == 1) {
            val xPopupInfo = PopupInfo()
            activity.run {
                val customDialog = CustomDialog(
                    mContext,
                    R.string.string_prompts,
                    R.string.string_open_the_lift,
                    send = PlaceInfoCallback(activity, 2)
                )
                customDialog.popupInfo = xPopupInfo
                customDialog.show()
            }
        } else if (action == 2) {
            // 跳转快手
            val uri = "kwai://profile/${activity.place?.liveRoomInfoVO?.linkUrlKwai}";
            try {
                // Used only as an install check; when the package is absent this throws, so the
                // intent below is never started.
                activity.packageManager.getPackageInfo("com.smile.gifmaker", 1)
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(uri))
                // The intent is started with FLAG_ACTIVITY_NEW_TASK, so the profile opens in a new
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (unused: PackageManager.NameNotFoundException) {
                Toast.makeText(activity, "请先安装此应用", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Reached by action 3 and by any other value outside 0..2.
            val uri = "snssdk1128://user/profile/${activity.place?.liveRoomInfoVO?.linkUrlTiktok}";
            try {
                activity.packageManager.getPackageInfo("com.ss.android.ugc.aweme", 1)
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(uri))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (unused: PackageManager.NameNotFoundException) {
                Toast.makeText(activity, "请先安装此应用", Toast.LENGTH_SHORT).show()
            }

        }
    }
}
