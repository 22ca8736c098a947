/*
 * Handles two inputs for AddPlaceActivity: a label result fills the tag button and the place's
 * label fields, and time picks fill the opening and then the closing hour. The activity's mode
 * counter decides which hour a pick sets.
 */
package app.activity.callbacks

import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.sj.R
import com.garvarel.sj.bean.LabelBean
import com.garvarel.sj.ui.activity.AddPlaceActivity
import java.text.SimpleDateFormat
import picker.TimeSelectListener
import java.util.Date

class AddPlaceTimeCallback(
    val activity: AddPlaceActivity,
) : RequestCallBack<Any?>, TimeSelectListener {
    override fun onResult(data: Any?) {
        // A null or non-LabelBean result throws here.
        val labelBean = data as LabelBean
        activity.let {
            it.binding.btnTag.text = labelBean.name
            // If place is null, only the button text changes.
            it.place?.labelId = labelBean.id
            it.place?.labels = labelBean.name
        }
    }
    override fun onTimeSelected(date: Date) {
        activity.let {
            // The first pick sets the opening time and opens the picker again for the closing time
            if (it.mode == 1) {
                // HH:mm is 24-hour, so 9:05 pm becomes 21:05.
                it.place?.businessHoursStart = SimpleDateFormat("HH:mm").format(date.time)
                it.mode++
                it.showPickerDialog()
            } else {
                it.place?.businessHoursEnd = SimpleDateFormat("HH:mm").format(date.time)
            }
            // Runs after either pick; a null closing time shows as an empty string.
            it.binding.btnTime.text = it.getString(
                R.string.business_hours,
                it.place?.businessHoursStart,
                it.place?.businessHoursEnd?.ifEmpty { "" }.orEmpty()
            )
        }
    }
}
