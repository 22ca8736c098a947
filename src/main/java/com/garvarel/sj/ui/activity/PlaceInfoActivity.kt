/*
 * Shows a place's detail screen: an image banner, a list bound through PlaceCarAdapter, and two
 * underlined link rows. venueType is read once, when initView builds the adapter, so it has to be
 * set by then. Every resume reloads through loadData, which picks the request by user type.
 * Pull-to-refresh reloads with showLoading false. Each errorData event calls r() on the refresh
 * view, and a msg_place_deleted message closes the screen.
 */
package com.garvarel.sj.ui.activity

import android.graphics.Paint
import android.os.Message
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.callbacks.PlaceInfoCallback
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.PlaceCarAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.databinding.ActivityPlaceInfoBinding
import com.garvarel.app.model.PlaceInfoLoadCoroutine
import com.garvarel.app.model.PlaceInfoSaveCoroutine
import com.garvarel.app.model.PlaceInfoViewModel
import com.garvarel.sj.utils.UserSession
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

@Route(path = "/app/PlaceInfoActivity")
class PlaceInfoActivity : BaseActivity<PlaceInfoViewModel, ActivityPlaceInfoBinding>() {

     /**
      * Set from the "id" extra. If it is still null, loadData sends the text "null" as venue_id.
      */
     @JvmField
     var venueId: String? = null

     /**
      * Set from the int extra "type" and defaults to 0. It is passed to PlaceCarAdapter only once,
      * in initView, so later changes do not reach the adapter.
      */
     @JvmField
     var venueType: Int = 0


     lateinit var adapter: PlaceCarAdapter
     var bannerAdapter: BannerImageAdapter<String>? = null
     var place: PlaceBean? = null

     override fun initView() {
          binding.banner.addBannerLifecycleObserver(this)
               .setIndicator(RectangleIndicator(mContext), true)
               .setIndicatorGravity(2)
          // Created with no data list. Each item is a string that Coil loads into the holder's
          // image view.
          bannerAdapter = object : BannerImageAdapter<String>(null) {
               override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
               ) {

                    holder.imageView.load(data)
               }
          }
          binding.banner.setAdapter(bannerAdapter)
          // The adapter gets venueType as it stands at this moment, along with the activity's
          // lifecycleScope.
          adapter = PlaceCarAdapter(venueType, this.lifecycleScope)
          adapter.isStateViewEnable = true
          binding.rc.setLayoutManager(
               LinearLayoutManager(
                    mContext
               )
          )
          binding.rc.setAdapter(adapter)

          //监听事件
          viewModel.errorData.observe(this) {
               // Runs for each errorData emission while this activity is at least started.
               binding.refreshView.r()
          }



          // Assigning flags replaces every existing paint flag with the underline flag, which is
          // why anti-aliasing has to be switched back on right after.
          binding.tvDyName.paint.flags = Paint.UNDERLINE_TEXT_FLAG
          binding.tvDyName.paint.isAntiAlias = true//抗锯齿

          binding.tvKsName.paint.flags = Paint.UNDERLINE_TEXT_FLAG
          binding.tvKsName.paint.isAntiAlias = true//抗锯齿

     }


     override fun initData() {

     }

     override fun initClick() {
          binding.refreshView.s()
          binding.refreshView.W = OnRefreshListener { loadData(false) }
          // Both rows share PlaceInfoCallback and are told apart only by the index 0 or 1.
          binding.llDy.clicks(PlaceInfoCallback(this, 0))

          binding.llKs.clicks(PlaceInfoCallback(this, 1))

     }

     override fun handleEvent(msg: Message) {
          super.handleEvent(msg)
          // Any other message gets only the base handling.
          if (msg.what == R.id.msg_place_deleted) {
               finish()
          }
     }

     override fun onResume() {
          super.onResume()
          // Reloading here also does the first load, since initData is empty. It refreshes the
          // data again whenever the user comes back from another screen.
          loadData(true)
     }

     fun loadData(showLoading: Boolean) {
          // Calling toString on a null id yields the text "null", not an empty string.
          val venueId = venueId.toString()
          val params = LinkedHashMap<String, Any?>()
          params["venue_id"] = venueId
          // User type "1" asks by uid through PlaceInfoLoadCoroutine. Any other type asks by
          // agent_id through PlaceInfoSaveCoroutine. Both post to dataEvent.
          if (UserSession.isSuUserType("1")) {
               params["uid"] = UserSession.uid
               viewModel.launchRequest(
                    PlaceInfoLoadCoroutine(viewModel, params, null),
                    viewModel.dataEvent,
                    showLoading
               )
          } else {
               params["agent_id"] = UserSession.uid
               viewModel.launchRequest(
                    PlaceInfoSaveCoroutine(viewModel, params, null),
                    viewModel.dataEvent,
                    showLoading
               )
          }
     }


}
