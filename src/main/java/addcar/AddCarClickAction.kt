/*
 * Handles the taps on the add-car screen: each instance carries a kind number, and invoke() runs
 * that kind's action. Kinds 0 and 5 open a bottom picker of fixed choices whose pick goes to an
 * AddCarCallback. The scan kinds pass an index to the activity's launchScan. The type and subtype
 * kinds fetch their lists through the view model and open a picker from the result. Save checks
 * the form, writes it into the activity's carInfo and sends it.
 */
package addcar

import app.activity.callbacks.AddCarCallback
import com.garvarel.app.model.AddCarOptionsHandler
import com.garvarel.app.model.AddCarRequest
import com.garvarel.app.model.UploadCarImagesContinuation
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.dialog.BottomCustomDialog
import com.garvarel.sj.ui.activity.AddCarActivity
import com.lxj.xpopup.core.PopupInfo

/**
 * The clicks of the add-car screen, by kind: 0 the forward type, 1 the subtype, 2 save, 3 4 6 7 8
 * scan the front camera, rear camera, steering wheel, remote control and receiver codes, 5 the
 * camera type, 9 the car type.
 */
class AddCarClickAction(val activity: AddCarActivity, val kind: Int) : () -> Unit {

    /**
     * Kind 0 feeds AddCarCallback 0 and kind 5 feeds AddCarCallback 2. Scan kinds 3, 4, 6, 7 and 8
     * map to launchScan 0 to 4 in that order. Every kind not listed, 9 included, loads the car
     * types.
     */
    override fun invoke() {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> pick(listOf(TabBean("1", "转发1"), TabBean("2", "转发2")), AddCarCallback(activity, 0))
            1 -> {
                val carType = activity.carInfo?.carType
                // This also covers a missing carInfo, because carInfo?.carType is then null, so
                // the subtype list is requested only once a type is set.
                if (carType.isNullOrEmpty()) {
                    ToastUtil.show(R.string.please_select_a_type)
                    return
                }
                // The subtypes of the chosen type; the list opens a picker (AddCarOptionsHandler 1).
                viewModel.launchRequest(
                    AddCarRequest(viewModel, mapOf("type" to carType)), viewModel.fetchEvent, true,
                    AddCarOptionsHandler(1, activity, viewModel)
                )
            }
            2 -> save()
            3 -> activity.launchScan(0)
            4 -> activity.launchScan(1)
            5 -> pick(listOf(TabBean("1", "新"), TabBean("2", "旧")), AddCarCallback(activity, 2))
            6 -> activity.launchScan(2)
            7 -> activity.launchScan(3)
            8 -> activity.launchScan(4)
            // The car types; the list opens a picker (AddCarOptionsHandler 0).
            else -> viewModel.launchRequest(
                AddCarRequest(viewModel, emptyMap()), viewModel.fetchEvent, true,
                AddCarOptionsHandler(0, activity, viewModel)
            )
        }
    }

    /**
     * Shows a bottom dialog titled with the please_choose string that lists the given tabs; the
     * chosen tab goes to callBack.
     */
    private fun pick(list: List<TabBean>, callBack: AddCarCallback) {
        val popupInfo = PopupInfo()
        popupInfo.e = false
        popupInfo.c = false
        val dialog = BottomCustomDialog(activity, activity.getString(R.string.please_choose), list, callBack = callBack)
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    /**
     * Checks the form, copies it into carInfo and saves: a picked (local) picture is uploaded first
     * and its url saved with the car (ResultHandler 0); an already uploaded one is saved as it is.
     */
    private fun save() {
        val binding = activity.binding
        // Without carInfo the tap does nothing and shows no message.
        val car = activity.carInfo ?: return
        val name = binding.edtName.text?.toString()?.trim().orEmpty()
        val characteristic = binding.edtName1.text?.toString()?.trim().orEmpty()
        val frontCamera = binding.edtFrontCamera.text?.toString()?.trim().orEmpty()
        val receiver = binding.edtRemoteControl.text?.toString()?.trim().orEmpty()
        val sort = binding.edtSort.text?.toString()?.trim().orEmpty()
        // Only the first failing check is shown, in this order: with both name and sort empty,
        // only the name message appears. A subtype is demanded just for types 301 and 401, so type
        // 201 passes without one.
        val message = when {
            activity.adapter.items.isEmpty() -> R.string.please_select_a_picture
            name.isEmpty() -> R.string.please_enter_the_name_of_the_vehicle
            characteristic.isEmpty() -> R.string.please_enter_vehicle_characteristic
            car.carType.isNullOrEmpty() -> R.string.please_select_a_type
            (car.carType == "301" || car.carType == "401") && car.carSubType.isNullOrEmpty() -> R.string.please_select_a_subtype
            frontCamera.isEmpty() -> R.string.please_enter_the_front_camera_number
            receiver.isEmpty() -> R.string.please_enter_the_receiver_number
            sort.isEmpty() -> R.string.please_enter_the_sort
            else -> null
        }
        if (message != null) {
            ToastUtil.show(message)
            return
        }
        // Each form value is written into two fields of the car that are kept equal, e.g. the name
        // into both vehicle_name and carName.
        car.vehicle_name = name
        car.carName = name
        car.vehicle_introduction = characteristic
        car.characteristic = characteristic
        // Top speed, rear camera and steering wheel are optional and not checked; a null text
        // leaves the field null.
        car.top_speed = binding.edtName2.text?.toString()?.trim()
        car.front_camera = frontCamera
        car.frontCameraCode = frontCamera
        car.rear_camera = binding.edtRearCamera.text?.toString()?.trim()
        car.rearCameraCode = car.rear_camera
        car.transmitter_id = binding.edtSteeringWheel.text?.toString()?.trim()
        car.steeringTransmitterCode = car.transmitter_id
        car.receiver_id = receiver
        car.receiverCode = receiver
        car.vehicle_type = car.carType
        car.vehicle_sorting = sort
        car.sortNoSub = sort

        val viewModel = activity.viewModel
        // Only the first picture is used; the empty check above guarantees there is one.
        val picture = activity.adapter.items.first()
        // A null compressPath becomes empty and so takes the upload branch below.
        val path = picture.compressPath.orEmpty()
        // An http or https path counts as already uploaded, so it is saved as the image string at
        // once, through editCar in edit mode and addCar otherwise.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            car.imgStr = path
            val params = activity.buildParams(path)
            if (activity.editMode) viewModel.editCar(params) else viewModel.addCar(params)
        } else {
            viewModel.launchRequest(UploadCarImagesContinuation(listOf(picture), viewModel), viewModel.addEvent)
        }
    }
}
