/*
 * Acts as a one-argument function whose behaviour is fixed by mode at construction, so one class
 * serves two unrelated result handlers, and the argument is cast to a different type in each
 * branch. Mode 0 only shows UI, while the other branch rebuilds the host activity's place image
 * list and hands the place to viewModel.submitPlace.
 */
package com.garvarel.app.model

import android.app.Activity
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.bean.UploadImgBean
import com.garvarel.sj.dialog.BottomCustomDialog
import com.garvarel.sj.ui.activity.AddPlaceActivity
import com.lxj.xpopup.core.BasePopupView

// Mode 0 offers the room list in a bottom dialog; other modes collect the image URLs and submit the place.
class AddPlaceCallback(
    val activity: Activity,
    val viewModel: AddPlaceViewModel,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val roomList = param as List<String>?
                if (roomList.isNullOrEmpty()) {
                    // A null list and an empty list are treated alike: only a toast is shown and
                    // no dialog opens.
                    ToastUtil.show(R.string.error_main_004)
                } else {
                    val popupInfo = com.lxj.xpopup.core.j_2()
                    popupInfo.e = false
                    popupInfo.c = false
                    val popupView: BasePopupView = BottomCustomDialog(
                        activity, activity.getString(R.string.promoter_room),
                        roomList, 2, null, false,
                        // The callback this picker was built with is not in the tree, so a pick
                        // only closes the picker.
                        null
                    )
                    popupView.popupInfo = popupInfo
                    popupView.show()
                }
            }
            else -> {
                val uploadImgBean = param as UploadImgBean?
                val imageList = arrayListOf<String>()
                // The cast requires activity to be an AddPlaceActivity; any other activity throws
                // ClassCastException here.
                val hostActivity = activity as AddPlaceActivity
                hostActivity.pictureAdapter.items.forEach {
                    val path = it.compressPath
                    // Only items whose compressPath is already a remote http or https URL are
                    // kept, and local paths are dropped because newly uploaded files arrive in
                    // uploadImgBean instead. For example, two existing URLs plus one upload give
                    // three entries, with the existing ones first.
                    if (path != null && (path.startsWith("http://") || path.startsWith("https://")))
                        imageList.add(path)
                }
                uploadImgBean?.file?.forEach {
                    imageList.add(it)
                }
                hostActivity.place?.venue_image = imageList
                hostActivity.place?.let {
                    // A null or empty id selects mode 1 and any other id selects 2. If place is
                    // null, nothing is submitted.
                    viewModel.submitPlace(it, if (it.id.isNullOrEmpty()) 1 else 2)
                }
            }
        }
    }
}
