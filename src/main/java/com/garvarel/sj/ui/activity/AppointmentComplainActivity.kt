/*
 * Complaint screen for an appointment, showing a three-column picture grid and seven reason
 * buttons. Taps on the reason buttons go to ActionLambda handlers, and the submit button runs a
 * TaskRunnable. initView must run before initClick, which iterates the lateinit reasonViews built
 * there. id comes from the route extras, and initData is empty.
 */
package com.garvarel.sj.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.ActionLambda
import com.garvarel.sj.adapter.AddPictureAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityAppointmentComplainBinding
import com.garvarel.app.model.AppointmentComplainViewModel
import com.garvarel.sj.widget.GridSpacingItemDecoration
import com.noober.background.view.BLTextView
import coil.decode.TaskRunnable

@Route(path = "/app/AppointmentComplainActivity")
class AppointmentComplainActivity : BaseActivity<AppointmentComplainViewModel, ActivityAppointmentComplainBinding>() {

    @JvmField
    var id: String? = null

    lateinit var pictureAdapter: AddPictureAdapter

    /**
     * The seven reason buttons, listed in the same order as the entries of reasonMap.
     */
    lateinit var reasonViews: List<BLTextView>

    lateinit var reasonMap: Map<Int, String>
    var selectedReason: String? = null

    override fun initView() {
        viewModel.setTitleText(getString(R.string.apply_for_complaint))
        //选项图片
        pictureAdapter = AddPictureAdapter(1,R.color.tc12)
        binding.rcPic.layoutManager = GridLayoutManager(mContext, 3)
        binding.rcPic.addItemDecoration(GridSpacingItemDecoration(3, dpToPxInt(mContext, 3F), false))

        binding.rcPic.adapter = pictureAdapter
        //理由按钮
        reasonViews = arrayOf(
            binding.reasonNoSignal, binding.reasonNoControl, binding.reasonCarFault,
            binding.reasonBlack, binding.reasonCrash, binding.reasonRoll, binding.reasonOther
        ).asList()

        // Keyed by each button's view id, so the id of a tapped reason view is enough to look up
        // its reason text.
        reasonMap = mapOf(
            binding.reasonNoSignal.id to getString(R.string.reason_no_signal),
            binding.reasonNoControl.id to getString(R.string.reason_no_cotrol),
            binding.reasonCarFault.id to getString(R.string.reason_car_fault),
            binding.reasonBlack.id to getString(R.string.reason_blacklist),
            binding.reasonCrash.id to getString(R.string.reason_car_crash),
            binding.reasonRoll.id to getString(R.string.reason_car_roll),
            binding.reasonOther.id to getString(R.string.reason_other),
        )
    }

    override fun initClick() {
        reasonViews.forEach {
            // Each reason view gets its own ActionLambda carrying this activity, the view itself
            // and the code 10.
            it.clicks(ActionLambda(this, it, 10))
        }

        binding.btnSubmit.clicks { TaskRunnable(15, this).invoke() }
    }

    override fun initData() {

    }


}
