/*
 * Fills in the add-car form from two kinds of results: a launched screen that returns a ScanBean,
 * and a picker that returns a TabBean. onActivityResult reads the "data" extra and writes its
 * scanned text into one of five edit fields, chosen by the scan type. onResult copies the picked
 * item into activity.carInfo and onto a button label, with kind deciding which car property is
 * set. Both paths cast activity.binding to ActivityAddCarBinding.
 */
package app.activity.callbacks

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.sj.bean.ScanBean
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.ActivityAddCarBinding
import com.garvarel.sj.ui.activity.AddCarActivity

class AddCarCallback(
    val activity: AddCarActivity, val kind: Int
) : ActivityResultCallback<ActivityResult>, RequestCallBack<Any?> {
    /**
     * Only RESULT_OK with non-null data is handled; a null bean or a type outside 0..4 leaves
     * every field untouched.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val bean = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("data", ScanBean::class.java)
                } else {
                    @Suppress("DEPRECATION") data.getParcelableExtra<ScanBean>("data")
                }
                // The scan type tells which field receives the scanned value
                when (bean?.type) {
                    0 -> (activity.binding as ActivityAddCarBinding).edtFrontCamera.setText(
                        bean?.result
                    )

                    1 -> (activity.binding as ActivityAddCarBinding).edtRearCamera.setText(
                        bean?.result
                    )

                    2 -> (activity.binding as ActivityAddCarBinding).edtSteeringWheel.setText(
                        bean?.result
                    )

                    3 -> (activity.binding as ActivityAddCarBinding).edtRemoteControl.setText(
                        bean?.result
                    )

                    4 -> (activity.binding as ActivityAddCarBinding).edtReceiver.setText(bean?.result)
                }
            }
        }
    }

    override fun onResult(obj: Any?) {
        // A null obj or a value of another type makes this cast throw before anything is written.
        obj as TabBean
        // kind 1 sets the car type, kind 2 the camera type, and any other kind sets carZFType.
        if (kind == 1) {
            (activity.binding as ActivityAddCarBinding).btnType.text = obj.itemText
            activity.carInfo?.carType = obj.itemValue
            activity.carInfo?.carTypeName = obj.itemText
        } else if (kind == 2) {
            // Only 2 is kept; anything else becomes 1, e.g. "2" -> 2, "3" -> 1, and null or "x" ->
            // 1.
            val camera_type = obj.itemValue?.toIntOrNull() ?: 1
            activity.carInfo?.camera_type = if (camera_type == 2) 2 else 1
            (activity.binding as ActivityAddCarBinding).btnCameraType.text =
                if (activity.carInfo?.camera_type == 2) {
                    "旧"
                } else {
                    "新"
                }
        } else {
            (activity.binding as ActivityAddCarBinding).btnType1.text = obj.itemText
            activity.carInfo?.carZFType = obj.itemValue
            activity.carInfo?.carZFTypeName = obj.itemText
        }
    }
}
