/*
 * Applies a picked TabBean to the add-car form: type 0 sets the main car type and resets the
 * sub-type, while any other type sets only the sub-type. Each path updates the binding's button
 * text and the activity's carInfo together.
 */
package com.garvarel.app.model

import android.app.Activity
import android.view.View
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.ActivityAddCarBinding
import com.garvarel.sj.ui.activity.AddCarActivity

class AddCarTypeSelectCallBack(
    val type: Int,
    val activity: Activity,
    val viewModel: AddCarViewModel
) : RequestCallBack<Any?> {
    override fun onResult(o: Any?) {
        // A result that is not a TabBean throws ClassCastException here, before any field changes.
        val bean = o as TabBean
        when (type) {
            0 -> {
                val binding = viewModel.binding as ActivityAddCarBinding
                binding.btnType.setText(bean.itemText)
                // Clearing the sub-type text and fields keeps an old sub-type from staying under a
                // newly picked main type.
                binding.btnSubtype.setText("")
                val addCarActivity = activity as AddCarActivity
                addCarActivity.carInfo?.carSubType = ""
                addCarActivity.carInfo?.carSubTypeName = ""
                addCarActivity.carInfo?.carType = bean.itemValue
                addCarActivity.carInfo?.carTypeName = bean.itemText
                // Only item values 301 and 401 show the star, title9 and sub-type button; any
                // other value hides all three.
                binding.tvStar1.visibility =
                    if (bean.itemValue == "301" || bean.itemValue == "401")
                        View.VISIBLE else View.GONE
                binding.tvTitle9.visibility =
                    if (bean.itemValue == "301" || bean.itemValue == "401")
                        View.VISIBLE else View.GONE
                binding.btnSubtype.visibility =
                    if (bean.itemValue == "301" || bean.itemValue == "401")
                        View.VISIBLE else View.GONE
            }
            else -> {
                (viewModel.binding as ActivityAddCarBinding).btnSubtype.setText(bean.itemText)
                val addCarActivity = activity as AddCarActivity
                // When carInfo is null, these writes are skipped but the button text still
                // changes.
                addCarActivity.carInfo?.carSubType = bean.itemValue
                addCarActivity.carInfo?.carSubTypeName = bean.itemText
            }
        }
    }
}
