/*
 * Runs the QR scanner view and returns the first non-empty result to the caller with RESULT_OK, as
 * a ScanBean under the "data" extra. Camera permission is checked on every onStart. If granted,
 * startScanning runs. If not, a dialog appears whose confirm either requests the permission or,
 * after a denial, opens this app's system settings page. The scanner view reports each result
 * through k. isHandlingScanResult stops a second result from being handled while one is in
 * progress. The scanner's h() is called in both onStop and onDestroy.
 */
package com.garvarel.sj.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.ScanBean
import com.garvarel.sj.databinding.ActivityCaptureBinding
import com.garvarel.sj.dialog.CustomDialog
import com.garvarel.app.model.CaptureViewModel
import com.google.gson.JsonSyntaxException
import com.lxj.xpopup.core.PopupInfo
import qrscan.i_2
import app.activity.callbacks.CaptureDismissListener

/**
 * 二维码扫描界面
 */
@Route(path = "/app/CaptureActivity")
class CaptureActivity : BaseActivity<CaptureViewModel, ActivityCaptureBinding>(),
    i_2 {
    /**
     * 扫码类型，随扫码结果一并返回
     */
    @Autowired(name = "type")
    @JvmField
    var scanType: Int? = null
    private var isScanning = false
    private var isHandlingScanResult = false
    /**
     * Tracked only here and flipped only by the button, so it starts false each time the activity
     * is created.
     */
    var isTorchOn: Boolean = false
    override fun initView() {
        viewModel.setTitle(R.string.capture)
        binding.zXing.j = 4
        binding.zXing.e()
        binding.zXing.setDelegate(this)
    }

    override fun initData() {
    }

    override fun initClick() {
        binding.ivFlashLight.clicks {
            if (isTorchOn) {
                binding.zXing.closeFlashlight()
                isTorchOn = false
            } else {
                binding.zXing.openFlashlight()
                isTorchOn = true
            }
            binding.ivFlashLight.setSelected(isTorchOn)
        }
    }

    /**
     * Declared as a field initializer so that registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. A grant starts scanning; a denial reopens
     * the dialog in settings mode.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // 权限已授予
                startScanning()
            } else {
                // 权限被拒绝
                showPermissionDialog(true)
            }
        }

    /**
     * showSetting picks both the text and the confirm action. true, used after a denial, opens
     * this app's details screen in system Settings. false requests CAMERA again through
     * permissionLauncher.
     */
    private fun showPermissionDialog(showSetting: Boolean) {
        val desc =
            if (showSetting) R.string.camera_permission_denied else R.string.reminder_open_permission_desc

        val dialog = CustomDialog(
            this,
            R.string.reminder_open_permission_title,
            desc,
            R.string.dialog_confirm_open,
            R.string.home_alarm_ignore,
            null,
            false,
            CaptureDismissListener(this),
            {
                if (showSetting) {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                    )
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        )
        dialog.popupInfo = PopupInfo()
        dialog.show()
    }

    /**
     * Calls f(), sets e_4, calls f() again, and then registers zXing as a one-shot preview
     * callback only when e_4 and b.c() both hold. Any exception from that registration is only
     * printed. k repeats the same sequence whenever it waits for another result.
     */
    private fun startScanning() {
        binding.zXing.f()
        val zXing = binding.zXing
        zXing.e_4 = true
        zXing.f()
        if (zXing.e_4 && zXing.b.c()) {
            try {
                zXing.a.setOneShotPreviewCallback(zXing)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // c can be null, in which case the visibility change is skipped.
        zXing.c?.visibility = View.VISIBLE
    }

    /**
     * Because the check runs in onStart, coming back from the Settings screen checks again and
     * starts scanning if the permission was granted there.
     */
    override fun onStart() {
        super.onStart()
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (hasCameraPermission) {
            // 已有权限，开始扫码
            startScanning()
        } else {
            // 未授权，弹窗提示开启权限
            showPermissionDialog(false)
        }
    }

    /**
     * Results that arrive while isHandlingScanResult is true are dropped. A non-empty result is
     * wrapped with the current scanType, which is null without a "type" extra, and returned. The
     * flag stays true because the activity finishes. An empty or null result leaves the flag unset
     * and only repeats the startScanning sequence to wait for the next result.
     */
    override fun k(result: String?) {
        if (isHandlingScanResult) {
            return
        }
        if (!TextUtils.isEmpty(result)) {
            isHandlingScanResult = true
            try {
                val bio = ScanBean(scanType, result!!)

                val intent = Intent().apply {
                    putExtra("data", bio)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            } catch (e: JsonSyntaxException) {
                isHandlingScanResult = false
                e.printStackTrace()
                ToastUtil.show(getString(R.string.scan_invalid))
                val zXing = binding.zXing
                zXing.e_4 = true
                zXing.f()
                if (zXing.e_4 && zXing.b.c()) {
                    try {
                        zXing.a.setOneShotPreviewCallback(zXing)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            }
        } else {
            val zXing = binding.zXing
            zXing.e_4 = true
            zXing.f()
            if (zXing.e_4 && zXing.b.c()) {
                try {
                    zXing.a.setOneShotPreviewCallback(zXing)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * h() is also called in onStop, so on a normal teardown it runs twice.
     */
    override fun onDestroy() {
        val zXing = binding.zXing
        zXing.h()
        zXing.d_3 = null
        super.onDestroy()
    }

    override fun onStop() {
        binding.zXing.h()
        super.onStop()
    }
}
