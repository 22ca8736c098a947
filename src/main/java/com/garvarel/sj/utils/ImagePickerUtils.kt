/*
 * Opens the image picker after a permission check. checkPermissionsAndPick checks the camera
 * permission plus the media-read permission for the running API level. If any is denied, it shows
 * a CustomDialog whose click action is a BindCarClickAction built from the same arguments;
 * otherwise it calls pickImages at once. pickImages sets up the picture selector with the Coil
 * image engine, the Luban compress engine, multiple selection capped at maxSelectNum and
 * selectList as the current selection. A confirmed result goes to onCallBack.
 */
package com.garvarel.sj.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.garvarel.sj.R
import com.garvarel.sj.adapter.BindCarClickAction
import com.garvarel.sj.dialog.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.core.PopupInfo

object ImagePickerUtils {

    fun checkPermissionsAndPick(
        context: Context,
        maxSelectNum: Int,
        data: ArrayList<LocalMedia>,
        onCallBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        // From Android 13 (TIRAMISU), read access is READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // A single denied permission out of the two is enough to show the dialog instead of the
        // picker.
        val permissionNotAllowed = permissions.any {
            ContextCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_DENIED
        }

        if (permissionNotAllowed) {
            val popupInfo = PopupInfo()
            CustomDialog(
                context,
                R.string.no_permission,
                R.string.see_details,
                R.string.see_skip,
                R.string.allow,
                null,
                false,
                null,
                BindCarClickAction(context, permissions, maxSelectNum, data, onCallBack)
            ).apply {
                this.popupInfo = popupInfo
            }.show()

        } else {
            pickImages(context, maxSelectNum, data, onCallBack)
        }
    }


    fun pickImages(
        activity: Context,
        maxSelectNum: Int,
        selectList: ArrayList<LocalMedia>,
        onCallBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoilImageEngine())
            .setCompressEngine(ImageCompressEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxSelectNum)
            .setSelectedData(selectList)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only a confirmed selection reaches onCallBack. onCancel is empty, so the
                    // caller gets no callback when the user backs out.
                    onCallBack(result)
                }

                override fun onCancel() {}
            })
    }
}
