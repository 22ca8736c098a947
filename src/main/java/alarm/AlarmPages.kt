package alarm

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garvarel.sj.bean.CarAlarmRecord
import com.garvarel.sj.ui.fragment.CarAlarmItemFragment
import com.google.gson.Gson

/**
 * Builds one page of the alarm tabs: the records as JSON under "data" and whether the page lists
 * unprocessed alarms under "isUnprocessed", as CarAlarmItemFragment reads them.
 */
object AlarmPages {
    fun newPage(list: List<CarAlarmRecord>, isUnprocessed: Boolean): Fragment =
        CarAlarmItemFragment().apply {
            arguments = Bundle().apply {
                putString("data", Gson().toJson(list))
                putBoolean("isUnprocessed", isUnprocessed)
            }
        }
}
