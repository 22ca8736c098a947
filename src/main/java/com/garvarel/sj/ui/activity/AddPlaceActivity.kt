/*
 * Screen for creating or editing a place. A PlaceBean arrives as JSON in data and is parsed into
 * place, and its fields fill the name box, the time and tag buttons, a picture grid and two
 * billing lists. initView builds the adapters, the title, the button states and the fixed labels.
 * It must run before initData, which reads those lateinit adapters and the labels. With no place,
 * initData starts an empty PlaceBean with one blank row in each billing list. Clicks go to
 * AddPlaceCallback objects, and showPickerDialog opens a time wheel that reports to
 * AddPlaceTimeCallback.
 */
package com.garvarel.sj.ui.activity

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.AddPictureAdapter
import com.garvarel.sj.adapter.CarPriceAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.LabelBean
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.bean.PlayBillingBean
import com.garvarel.sj.databinding.ActivityAddPlaceBinding
import com.garvarel.app.model.AddPlaceViewModel
import com.garvarel.sj.widget.GridSpacingItemDecoration
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import app.activity.callbacks.AddPlaceCallback
import app.activity.callbacks.AddPlaceTimeCallback
import picker.TimePickerConfig
import picker.WheelTimePicker
import util.AppSession
import wheel.DividerStyle

@Route(path = "/app/AddPlaceActivity")
class AddPlaceActivity : BaseActivity<AddPlaceViewModel, ActivityAddPlaceBinding>() {
    companion object {
        /**
         * Keeps only the time-of-day part of a string: everything up to and including the first
         * space is dropped, then at most five characters are kept. For example, "day 09:30:00"
         * gives "09:30", while "9:5" stays "9:5". Null or empty input returns null.
         */
        @JvmStatic
        fun formatTime(str: String?): String? {
            if (str.isNullOrEmpty()) return null
            var target: String = str
            if (target.contains(" ")) {
                val index = target.indexOf(" ")
                if (index != -1) {
                    target = target.substring(index + 1, target.length)
                }
            }
            return if (target.length >= 5) target.take(5) else target
        }

        /**
         * True only for text that, once trimmed, parses as a number above zero. Null, blank text
         * and text ending in a dot such as "3." give false. Unparseable text falls back to -1.0
         * and so is false, "0" is false and " 2.5 " is true. The returns inside the inline let
         * leave the whole function.
         */
        @JvmStatic
        fun isPositiveNumber(value: String?): Boolean = value?.trim()?.let {
            if (it.isEmpty()) return false
            if (it.endsWith('.')) return false
            val number = it.toDoubleOrNull() ?: -1.0
            number > 0
        } ?: false
    }

    /**
     * Route extra holding the place as JSON, written by the ARouter injector and turned into place
     * by parsePlaceData.
     */
    @JvmField
    var data: String? = null

    /**
     * Null means a new place until initData swaps in an empty PlaceBean; a non-empty id switches
     * the screen to edit mode.
     */
    @JvmField
    var place: PlaceBean? = null
    /**
     * Chooses the picker title in showPickerDialog: 1 gives the start-time title, and any other
     * value gives the end-time title.
     */
    var mode: Int = 1

    lateinit var pictureAdapter: AddPictureAdapter

    /**
     * The 101 adapter holds per-count prices and the 201 adapter holds timed prices; initData
     * routes each PlayBillingBean by its chargeMode.
     */
    lateinit var priceNumAdapter: CarPriceAdapter
    lateinit var priceTimeAdapter: CarPriceAdapter

    /**
     * Parses only while place is still null and data is not blank, so the second call from
     * initData does nothing once initView has parsed it. Malformed JSON is caught and leaves place
     * null, so the screen falls back to adding a new place.
     */
    fun parsePlaceData() {
        if (place == null && data.isNullOrBlank().not()) {
            runCatching {
                Gson().fromJson<PlaceBean>(data, PlaceBean::class.java)
            }.onSuccess {
                place = it
            }.onFailure {
                place = null
            }
        }
    }

    override fun initView() {
        parsePlaceData()
        // The title depends on whether parsing produced a place, before initData can replace a
        // null place with an empty one.
        viewModel.setTitle(if (null == place) R.string.add_add_place else R.string.edit_add_place)
        //选项图片
        pictureAdapter = AddPictureAdapter(3)
        binding.rcPic.layoutManager = GridLayoutManager(mContext, 3)
        binding.rcPic.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                dpToPxInt(mContext, 3F), false
            )
        )
        binding.rcPic.adapter = pictureAdapter
        //计次收费
        priceNumAdapter = CarPriceAdapter(101)
        binding.rcPriceNum.layoutManager = LinearLayoutManager(mContext)
        binding.rcPriceNum.adapter = priceNumAdapter
        //计时收费
        priceTimeAdapter = CarPriceAdapter(201)
        binding.rcPriceTime.layoutManager = LinearLayoutManager(mContext)
        binding.rcPriceTime.adapter = priceTimeAdapter

        // Delete and the edit-style save text need a non-empty id; a new place, or a parsed place
        // with an empty id, shows add mode.
        val hasId = place?.id.isNullOrEmpty().not()
        binding.btnDelete.visibility = if (hasId) View.VISIBLE else View.GONE
        binding.btnSave.setText(if (hasId) R.string.editor_save else R.string.add_save)
        // The fixed labels the tag picker offers.
        labels.add(LabelBean(id = "1", name = "遥控车"))
        labels.add(LabelBean(id = "2", name = "越野车"))
        labels.add(LabelBean(id = "3", name = "工程车"))

    }

    override fun initData() {
        parsePlaceData()
        if (place != null) {
            place?.apply st@{
                // Missing business hours are taken from start_time and end_time, cut by formatTime
                // to at most five characters after the first space.
                if (businessHoursStart.isNullOrEmpty()) {
                    businessHoursStart = formatTime(start_time)
                }
                if (businessHoursEnd.isNullOrEmpty()) {
                    businessHoursEnd = formatTime(end_time)
                }

                // labelId is overwritten only when AppSession.getLabelIds returns non-null for the
                // fixed labels; otherwise the place keeps its own labelId.
                val labelName = AppSession.getLabelIds(labels)
                if (null != labelName) {
                    labelId = labelName
                }
                // With no billing list on the place, one is rebuilt from the raw fields: each
                // one_billing entry becomes a 101 row and time_billing becomes a single 201 row.
                // Every rebuilt row has status 1, with battery copied into unitPrice and time into
                // unitTime. With neither field set, the list stays empty but not null.
                if (this@st.playBillingList.isNullOrEmpty()) {
                    playBillingList = mutableListOf()
                    one_billing?.let { playBilling ->
                        playBilling.forEach st1@{ billing ->
                            playBillingList?.add(
                                PlayBillingBean(
                                    101,
                                    status = 1,
                                    unitPrice = billing.battery, unitTime = billing.time
                                )
                            )
                        }
                    }
                    time_billing?.let { billing ->
                        playBillingList?.add(
                            PlayBillingBean(
                                201,
                                status = 1,
                                unitPrice = billing.battery, unitTime = billing.time
                            )
                        )
                    }
                }

                if (playBillingList == null) {
                    playBillingList = ArrayList()
                }

                // Each image path becomes a LocalMedia whose compressPath holds it; these are
                // appended after the adapter's current items, and then the full range is redrawn.
                val imgList = mutableListOf<LocalMedia>()
                venue_image?.forEach {
                    imgList.add(LocalMedia().apply {
                        compressPath = it
                    })
                }

                pictureAdapter.items.addAll(imgList)
                pictureAdapter.notifyItemRangeChanged(0, pictureAdapter.itemCount)
                binding.edtName.setText(venue_name)
                binding.btnTime.text =
                    getString(R.string.add_time, businessHoursStart, businessHoursEnd)
                binding.btnTag.text = labels
                // Only 101 rows go to the per-count list; with none, one blank 101 row is added,
                // so the list always starts with at least one row.
                val data = playBillingList?.filter { it.chargeMode == 101 } ?: emptyList()
                if (data.isNullOrEmpty()) {
                    priceNumAdapter.add(PlayBillingBean(101))
                } else {
                    // apply changes and returns the same beans, so the default status of 1 is also
                    // written into playBillingList. The checkbox is ticked when any row has status
                    // 1; for example, statuses [0, null] become [0, 1] and tick it.
                    val temp = data.map { it.apply { if (it.status == null) it.status = 1 } } //未设置状态时默认为1
                    priceNumAdapter.submitList(temp)
                    binding.cbBillingNum.let { it.isChecked = temp.any { it.status == 1 } }
                }

                val priceTimeList =
                    playBillingList?.filter { it.chargeMode == 201 } ?: emptyList()
                // Same handling for the 201 timed rows and cbBillingTime.
                if (priceTimeList.isNullOrEmpty()) {
                    priceTimeAdapter.add(PlayBillingBean(201))
                } else {
                    val temp =
                        priceTimeList.map { it.apply { if (it.status == null) it.status = 1 } } //未设置状态时默认为1
                    priceTimeAdapter.submitList(temp)
                    binding.cbBillingTime.let { it.isChecked = temp.any { it.status == 1 } }
                }
            }

        } else {
            // A new place starts with an empty id and labelId, plus one blank row in each billing
            // list.
            place = PlaceBean(id = "", labelId = "")
            priceNumAdapter.add(PlayBillingBean(101))
            priceTimeAdapter.add(PlayBillingBean(201))
        }

    }

    /**
     * All four buttons use AddPlaceCallback, told apart only by the integer passed with this
     * activity.
     */
    override fun initClick() {
        binding.btnTime.clicks(AddPlaceCallback(this@AddPlaceActivity, 0))
        binding.btnTag.clicks(AddPlaceCallback(this@AddPlaceActivity, 1))
        binding.btnDelete.clicks(AddPlaceCallback(this@AddPlaceActivity, 2))
        binding.btnSave.clicks(AddPlaceCallback(this@AddPlaceActivity, 3))
    }

    /**
     * Created with the activity, so it already exists when initView adds the three fixed labels;
     * initData then passes it to AppSession.getLabelIds.
     */
    val labels = arrayListOf<LabelBean>()
    /**
     * Builds a new picker on each call; the chosen time goes to AddPlaceTimeCallback.
     */
    fun showPickerDialog() {
        val context = mContext
        val listener = AddPlaceTimeCallback(this@AddPlaceActivity)
        val options = TimePickerConfig()
        options.type = booleanArrayOf(true, true, true, false, false, false)
        options.confirmColor = -16417281
        options.cancelColor = -16417281
        options.titleColor = -16777216
        options.backgroundColor = -1
        options.submitIcon = null
        options.textSize = 18
        options.dividerColor = -2763307
        options.centerLabel = true
        val typeface = Typeface.MONOSPACE
        options.dividerStyle = DividerStyle.FILL
        options.itemsVisibleCount = 9
        options.context = context
        options.timeSelectListener = listener
        options.titleText = getString(if (mode == 1) R.string.add_start_time else R.string.add_end_time)
        // The settings from here on replace the earlier type, centerLabel, submitIcon and colours.
        // As a result, only the fourth and fifth wheel columns are enabled, the label is not
        // centred, and the colours come from app resources.
        options.type = booleanArrayOf(false, false, false, true, true, false)
        options.centerLabel = false
        options.submitIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_date_complete)
        options.backgroundColor = -1
        options.cancelColor = ContextCompat.getColor(mContext, R.color.color_text_cancel)
        options.confirmColor = ContextCompat.getColor(mContext, R.color.mine_orange)
        options.titleColor = ContextCompat.getColor(mContext, R.color.color_text_title)
        options.dividerColor = ContextCompat.getColor(mContext, R.color.tc12)
        options.textSize = 18
        val pickerView = WheelTimePicker(options)
        val rootView = pickerView.rootView
        // 尚未显示时加入根布局并播放进入动画
        if (rootView.parent == null && !pickerView.showing) {
            pickerView.showing = true
            options.decorView.addView(rootView)
            pickerView.contentContainer.startAnimation(pickerView.inAnimation)
            rootView.requestFocus()
        }
    }


}
