/*
 * A click action with no arguments that runs one of two flows, chosen by which constructor built
 * it. The first constructor stores an adapter, an item binding and two car beans; on invoke it
 * shows a confirmation dialog whose confirm action is a CarAllocatedSwapAction. The second stores
 * a context, a permission list, an int, a media list and a picker callback; on invoke it requests
 * those permissions and opens the image picker only when all are granted. The untyped fields are
 * shared by both flows and cast back on invoke, so each cast holds only for the constructor that
 * set mode.
 */
package com.garvarel.sj.adapter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garvarel.sj.R
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.databinding.AdapterCarManageUnassignedBinding
import com.garvarel.sj.dialog.CustomDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.garvarel.sj.utils.ImagePickerUtils
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionMediator

class BindCarClickAction: () -> Unit {
    // 0：确认对话框，1：权限请求
    private val mode: Int
    /**
     * Holds the adapter in mode 0 and the Context in mode 1, while source holds the binding or the
     * permission list.
     */
    private val owner: Any
    private val source: Any
    /**
     * In mode 0 carInfo and callback hold the two car beans; in mode 1 they hold the media list
     * and the picker callback.
     */
    private val carInfo: Any?
    private val callback: Any?
    private val position: Int

    constructor(adapter: CarManageAllocatedAdapter, binding: AdapterCarManageUnassignedBinding, carInfo: CarInfoBean?, bean: CarInfoBean?, position: Int) {
        this.mode = 0
        this.owner = adapter
        this.source = binding
        this.carInfo = carInfo
        this.callback = bean
        this.position = position
    }

    constructor(
        owner: Context,
        source: List<String>,
        receiver: Int,
        executor: ArrayList<*>,
        invoker: (ArrayList<LocalMedia>) -> Unit,
    ) {
        this.mode = 1
        this.owner = owner
        this.source = source
        this.position = receiver
        this.carInfo = executor
        this.callback = invoker
    }

    override fun invoke() {
        // Any mode other than 0 takes the permission path.
        if (this.mode != 0) {
            val context = owner as Context
            // The Context given to the second constructor must be a FragmentActivity, otherwise
            // this cast throws when the action runs.
            val activity = context as FragmentActivity
            val requestOrNull = PermissionMediator(activity).permissions(
                source as List<String>
            )
            // Once every permission is granted the gallery opens with the same arguments.
            requestOrNull.request { allGranted, _, _ ->
                if (allGranted) {
                    ImagePickerUtils.pickImages(
                        context,
                        position,
                        carInfo as ArrayList<LocalMedia>,
                        callback as (ArrayList<LocalMedia>) -> Unit
                    )
                }
            }
        } else {
            val carManageAllocatedAdapter: CarManageAllocatedAdapter = this.owner as CarManageAllocatedAdapter
            carManageAllocatedAdapter.context
            val xPopupUtils = PopupInfo()
            // The prompt inserts the row's current btnBind text into R.string.is_sure, so it
            // repeats whatever label onBind last set.
            val customDialog: BasePopupView = CustomDialog(
                carManageAllocatedAdapter.context,
                R.string.prompt,
                carManageAllocatedAdapter.context.getString(
                    R.string.is_sure,
                    (this.source as AdapterCarManageUnassignedBinding).btnBind.text
                ),
                send = CarAllocatedSwapAction(
                    this.position,
                    carManageAllocatedAdapter,
                    this.carInfo as CarInfoBean?,
                    this.callback as CarInfoBean?
                )
            )
            customDialog.popupInfo = xPopupUtils
            customDialog.show()
        }
    }
}
