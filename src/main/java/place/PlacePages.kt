package place

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.ui.fragment.MyPlaceItemFragment
import com.google.gson.Gson

/**
 * Builds one page of the venue tabs: the adapter mode (1 open, 0 not open) under "type" and the
 * venues as JSON under "data", as MyPlaceItemFragment reads them.
 */
object PlacePages {
    fun newPage(type: Int, list: List<PlaceBean>): Fragment =
        MyPlaceItemFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("data", Gson().toJson(list))
            }
        }
}
