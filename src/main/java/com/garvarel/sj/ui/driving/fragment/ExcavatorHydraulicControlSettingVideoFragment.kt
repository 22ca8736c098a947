/*
 * Builds a video settings panel from the values stored in CarLinearConstant and reports the user's
 * choices as EventBus events. The panel fills in the camera labels, shows the rear-camera sections
 * and the definition options only where the stored settings allow them, and highlights the stored
 * choice. The rear-position buttons and the definition buttons share one lastOpenTime timestamp,
 * so a successful click on any of them blocks all of them for 3000 ms through openTooFrequency.
 * Visibility is set before each margin pass runs, because those passes read visibility to decide
 * which items get a leading gap. The two Wi-Fi forms require a non-blank name and password and
 * post a ChangeCameraWifiEvent tagged 0 or 1; they are not throttled.
 */
package com.garvarel.sj.ui.driving.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.FragmentExcavatorControlSettingVideoBinding
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent
import com.garvarel.sj.ui.driving.event.ChangeCameraWifiEvent
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.luck.picture.lib.utils.ToastUtils
import kotlin.math.roundToInt

class ExcavatorHydraulicControlSettingVideoFragment : BaseFragment() {
    /**
     * Time in milliseconds of the last accepted position or definition click. It starts at 0, so
     * the first click always passes the 3000 ms check, because the current time minus 0 is far
     * larger.
     */
    private var lastOpenTime: Long = 0

    /**
     * Assigned in onCreateView, so reading it earlier throws an uninitialized-property error.
     */
    lateinit var binding: FragmentExcavatorControlSettingVideoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExcavatorControlSettingVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The front label is rewritten only when a value is stored; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(CarLinearConstant.frontCameraRaw)){
            binding.tvFrontCameraVal.text = "前置摄像头 ${CarLinearConstant.frontCameraRaw}"
        }
        // One check drives both rear sections, so the rear position buttons and the rear Wi-Fi
        // form appear or hide together.
        val hasRearCam = !TextUtils.isEmpty(CarLinearConstant.rearCameraRaw)
        binding.llRearCameraSection.visibility =
            if (hasRearCam) View.VISIBLE else View.GONE
        binding.llRearWifiSection.visibility =
            if (hasRearCam) View.VISIBLE else View.GONE
        if (hasRearCam) {
            binding.tvBackCameraPosition.text =
                "后置摄像头 ${CarLinearConstant.rearCameraRaw}"
            // Runs before the highlight and click wiring; it depends only on the buttons'
            // visibility from the layout, which this fragment never changes.
            applyRearCameraButtonMargins()
            // A stored value of 2 highlights right-top and 3 highlights close; any other value,
            // including 1 and unexpected numbers, falls back to highlighting left-top.
            when (CarLinearConstant.selectRearCamera) {
                2 -> {
                    activeRearCameraButton(
                        binding.btnRearPositionRightTop,
                        binding.btnRearPositionLeftTop,
                        binding.btnRearPositionClose
                    )
                }

                3 -> {
                    activeRearCameraButton(
                        binding.btnRearPositionClose,
                        binding.btnRearPositionLeftTop,
                        binding.btnRearPositionRightTop
                    )
                }

                else -> {
                    activeRearCameraButton(
                        binding.btnRearPositionLeftTop,
                        binding.btnRearPositionRightTop,
                        binding.btnRearPositionClose
                    )
                }
            }
            // Click listeners are attached only when a rear camera exists, so the hidden rear
            // buttons never receive handlers.
            binding.btnRearPositionLeftTop.clicks(::rearCameraLeftTopAction)
            binding.btnRearPositionRightTop.clicks(::rearCameraRightTopAction)
            binding.btnRearPositionClose.clicks(::rearCameraCloseAction)
        }
        // Each definition option is shown only if VideoDefinitionHelper accepts its number
        // (outdoor 1, super 2, high 3, normal 4) for the stored videoSelection.
        binding.rdOutdoorDefinition.visibility =
            if (VideoDefinitionHelper.selectionAllowsOption(CarLinearConstant.videoSelection, 1)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.rdSuperDefinition.visibility =
            if (VideoDefinitionHelper.selectionAllowsOption(CarLinearConstant.videoSelection, 2)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.rdHighDefinition.visibility =
            if (VideoDefinitionHelper.selectionAllowsOption(CarLinearConstant.videoSelection, 3)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.rdNormalDefinition.visibility =
            if (VideoDefinitionHelper.selectionAllowsOption(CarLinearConstant.videoSelection, 4)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // This must follow the four visibility assignments above, since the margin pass skips the
        // gap for options that were just hidden.
        applyVideoResolutionItemMargins()
        when (CarLinearConstant.videoDefinition) {
            1 -> {
                activeButton(
                    binding.rdOutdoorDefinition,
                    binding.rdSuperDefinition,
                    binding.rdHighDefinition,
                    binding.rdNormalDefinition
                )
            }

            2 -> {
                activeButton(
                    binding.rdSuperDefinition,
                    binding.rdOutdoorDefinition,
                    binding.rdHighDefinition,
                    binding.rdNormalDefinition
                )
            }

            3 -> {
                activeButton(
                    binding.rdHighDefinition,
                    binding.rdOutdoorDefinition,
                    binding.rdSuperDefinition,
                    binding.rdNormalDefinition
                )
            }

            4 -> {
                activeButton(
                    binding.rdNormalDefinition,
                    binding.rdOutdoorDefinition,
                    binding.rdSuperDefinition,
                    binding.rdHighDefinition
                )
            }

            else -> {
                // Any stored definition other than 1 to 4 highlights the super option, the same as
                // value 2, even if that option was hidden above.
                activeButton(
                    binding.rdSuperDefinition,
                    binding.rdOutdoorDefinition,
                    binding.rdHighDefinition,
                    binding.rdNormalDefinition
                )
            }
        }
        // Each definition button posts the same number that selects it in the when block above.
        binding.rdOutdoorDefinition.clicks(::outdoorDefinitionAction)
        binding.rdSuperDefinition.clicks(::superDefinitionAction)
        binding.rdHighDefinition.clicks(::highDefinitionAction)
        binding.rdNormalDefinition.clicks(::normalDefinitionAction)
        // The save buttons bypass the shared throttle, so repeated taps post repeated Wi-Fi
        // events.
        binding.tvWifiSave.clicks(::wifiSaveAction)
        binding.tvRearWifiSave.clicks(::rearWifiSaveAction)
    }

    /**
     * Gives the first button the blue background with white text and resets the other three to the
     * white background with gray text. Callers pass all four definition buttons, so exactly one of
     * them ends up highlighted.
     */
    private fun activeButton(
        activeButton: AppCompatButton,
        unActiveButton1: AppCompatButton,
        unActiveButton2: AppCompatButton,
        unActiveButton3: AppCompatButton
    ) {
        activeButton.background = AppCompatResources.getDrawable(
            requireContext(),
            com.garvarel.sj.R.drawable.shape_tv_button_blue
        )
        activeButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        unActiveButton1.background = AppCompatResources.getDrawable(
            requireContext(),
            com.garvarel.sj.R.drawable.shape_tv_button_white
        )
        unActiveButton1.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_high_gray))
        unActiveButton2.background = AppCompatResources.getDrawable(
            requireContext(),
            com.garvarel.sj.R.drawable.shape_tv_button_white
        )
        unActiveButton2.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_high_gray))
        unActiveButton3.background = AppCompatResources.getDrawable(
            requireContext(),
            com.garvarel.sj.R.drawable.shape_tv_button_white
        )
        unActiveButton3.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_high_gray))
    }

    private fun applyRearCameraButtonMargins() {
        // Converts 12 dp to pixels using the screen density; for example, a density of 2.75 gives
        // 33 pixels after rounding.
        val sp12 = (12f * resources.displayMetrics.density).roundToInt()
        val rear = arrayOf(
            binding.btnRearPositionLeftTop,
            binding.btnRearPositionRightTop,
            binding.btnRearPositionClose,
        )
        // Tracks whether a visible button has already been placed, so only the first visible
        // button has no start margin. Example: with left-top hidden and the other two visible, the
        // margins come out as 0, 0 and 12 dp.
        var hasPreviousVisible = false
        // A view whose params are not LinearLayoutCompat.LayoutParams is skipped entirely and does
        // not count as visible for the buttons after it.
        rear.forEach { v ->
            val lp = v.layoutParams as? LinearLayoutCompat.LayoutParams ?: return@forEach
            if (v.visibility != View.VISIBLE) {
                lp.setMarginStart(0)
            } else {
                lp.setMarginStart(if (hasPreviousVisible) sp12 else 0)
                hasPreviousVisible = true
            }
            v.layoutParams = lp
        }
    }

    /**
     * This is the three-button form of activeButton, used for the rear position row.
     */
    private fun activeRearCameraButton(
        activeButton: AppCompatButton,
        unActiveButton1: AppCompatButton,
        unActiveButton2: AppCompatButton
    ) {
        activeButton.background = AppCompatResources.getDrawable(
            requireContext(),
            com.garvarel.sj.R.drawable.shape_tv_button_blue
        )
        activeButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        unActiveButton1.background = AppCompatResources.getDrawable(
            requireContext(),
            com.garvarel.sj.R.drawable.shape_tv_button_white
        )
        unActiveButton1.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_high_gray))
        unActiveButton2.background = AppCompatResources.getDrawable(
            requireContext(),
            com.garvarel.sj.R.drawable.shape_tv_button_white
        )
        unActiveButton2.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_high_gray))
    }

    /**
     * Each rear handler follows the same order: check the throttle, record the time, restyle the
     * buttons, post the event, then show a toast. A throttled click returns silently, with no
     * feedback.
     */
    private fun rearCameraLeftTopAction() {
        if (openTooFrequency()) {
            return
        }
        // The time is stamped before the event is posted, so the 3000 ms window starts even if a
        // subscriber fails.
        lastOpenTime = System.currentTimeMillis()
        activeRearCameraButton(
            binding.btnRearPositionLeftTop,
            binding.btnRearPositionRightTop,
            binding.btnRearPositionClose
        )
        // Posts position 1, which matches the stored value that highlights left-top.
        EventBus.getDefault().post(ChangeBackCreamLocationEvent(1))
        toastRearCameraSwitch(1)
    }

    private fun rearCameraRightTopAction() {
        if (openTooFrequency()) {
            return
        }
        lastOpenTime = System.currentTimeMillis()
        activeRearCameraButton(
            binding.btnRearPositionRightTop,
            binding.btnRearPositionLeftTop,
            binding.btnRearPositionClose
        )
        EventBus.getDefault().post(ChangeBackCreamLocationEvent(2))
        toastRearCameraSwitch(2)
    }

    private fun rearCameraCloseAction() {
        if (openTooFrequency()) {
            return
        }
        lastOpenTime = System.currentTimeMillis()
        activeRearCameraButton(
            binding.btnRearPositionClose,
            binding.btnRearPositionLeftTop,
            binding.btnRearPositionRightTop
        )
        EventBus.getDefault().post(ChangeBackCreamLocationEvent(3))
        toastRearCameraSwitch(3)
    }

    /**
     * Shows a toast naming the chosen position for 1, 2 or 3. Any other value returns without
     * showing anything.
     */
    private fun toastRearCameraSwitch(position: Int) {
        val positionText = when (position) {
            1 -> "左上角"
            2 -> "右上角"
            3 -> "关闭"
            else -> return
        }
        ToastUtils.showToast(requireContext(), "后置摄像头：$positionText")
    }

    /**
     * The same leading-gap pass as applyRearCameraButtonMargins, applied to the four definition
     * options in their on-screen order.
     */
    private fun applyVideoResolutionItemMargins() {
        val sp12 = (12f * resources.displayMetrics.density).roundToInt()
        val items = arrayOf(
            binding.rdOutdoorDefinition,
            binding.rdSuperDefinition,
            binding.rdHighDefinition,
            binding.rdNormalDefinition,
        )
        var hasPreviousVisible = false
        items.forEach { v ->
            val lp = v.layoutParams as? LinearLayoutCompat.LayoutParams ?: return@forEach
            if (v.visibility != View.VISIBLE) {
                lp.setMarginStart(0)
            } else {
                lp.setMarginStart(if (hasPreviousVisible) sp12 else 0)
                hasPreviousVisible = true
            }
            v.layoutParams = lp
        }
    }

    /**
     * The method only reads the shared timestamp and never updates it, so each caller must store
     * the current time itself after a passing check.
     */
    @Synchronized
    fun openTooFrequency(): Boolean {
        // The window is strictly under 3000 ms: a click exactly 3000 ms after the last accepted
        // one is allowed.
        if (System.currentTimeMillis() - lastOpenTime < 3000) {
            return true
        }
        return false
    }

    /**
     * Each definition handler restyles the buttons locally before posting; nothing here reverts
     * the highlight if a subscriber rejects the change.
     */
    private fun outdoorDefinitionAction() {
        if (openTooFrequency()) {
            return
        }
        lastOpenTime = System.currentTimeMillis()
        // Argument order matters, because the first button passed is the one turned blue.
        activeButton(binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdHighDefinition, binding.rdNormalDefinition)
        EventBus.getDefault().post(ChangeVideoDefinitionEvent(1))
    }
    private fun superDefinitionAction() {
        if (openTooFrequency()) {
            return
        }
        lastOpenTime = System.currentTimeMillis()
        activeButton(binding.rdSuperDefinition, binding.rdOutdoorDefinition, binding.rdHighDefinition, binding.rdNormalDefinition)
        EventBus.getDefault().post(ChangeVideoDefinitionEvent(2))
    }
    private fun highDefinitionAction() {
        if (openTooFrequency()) {
            return
        }
        lastOpenTime = System.currentTimeMillis()
        activeButton(binding.rdHighDefinition, binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdNormalDefinition)
        EventBus.getDefault().post(ChangeVideoDefinitionEvent(3))
    }
    private fun normalDefinitionAction() {
        if (openTooFrequency()) {
            return
        }
        lastOpenTime = System.currentTimeMillis()
        activeButton(binding.rdNormalDefinition, binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdHighDefinition)
        EventBus.getDefault().post(ChangeVideoDefinitionEvent(4))
    }

    /**
     * Reads the first Wi-Fi form and posts its values only after both fields pass the blank check.
     */
    private fun wifiSaveAction() {
        val wifiName = binding.etWifiName.text.toString()
        val wifiPwd = binding.etWifiPwd.text.toString()
        // The trim drops every character at or below the space character, so a name made only of
        // spaces or control characters is rejected. The stored values are the untrimmed originals.
        if (TextUtils.isEmpty(wifiName.trim { it <= ' ' })) {
            ToastUtils.showToast(requireContext(), "请输入wifi名称")
            return
        }
        if (TextUtils.isEmpty(wifiPwd.trim { it <= ' ' })) {
            ToastUtils.showToast(requireContext(), "请输入wifi密码")
            return
        }
        // The untrimmed name and password are posted with tag 0; rearWifiSaveAction sends tag 1,
        // which lets subscribers tell the two forms apart.
        EventBus.getDefault().post(ChangeCameraWifiEvent(wifiName, wifiPwd, 0))
    }

    /**
     * Repeats wifiSaveAction for the rear Wi-Fi fields, which are shown only when a rear camera
     * exists.
     */
    private fun rearWifiSaveAction() {
        val wifiName = binding.etRearWifiName.text.toString()
        val wifiPwd = binding.etRearWifiPwd.text.toString()
        if (TextUtils.isEmpty(wifiName.trim { it <= ' ' })) {
            ToastUtils.showToast(requireContext(), "请输入wifi名称")
            return
        }
        if (TextUtils.isEmpty(wifiPwd.trim { it <= ' ' })) {
            ToastUtils.showToast(requireContext(), "请输入wifi密码")
            return
        }
        // Tag 1 marks these values as coming from the rear form.
        EventBus.getDefault().post(ChangeCameraWifiEvent(wifiName, wifiPwd, 1))
    }
}
