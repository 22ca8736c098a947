/*
 * Runs one of twenty-four numbered actions chosen by taskId, casting the untyped target to the
 * type that action expects, so a mismatched id and target fails with ClassCastException. Task 0
 * decodes an image in stages on one buffered stream: a bounds-only pass through peek(), an
 * optional EXIF read, then a choice of config, sample size and density scaling, one full decode,
 * and an optional flip and rotation into a new bitmap wrapped in a DecodeResult. The other tasks
 * drive screens and dialogs: they dismiss dialogs, finish activities, route with ARouter, toggle
 * the scanner torch, and check form input before launching view model requests. Task 0 returns a
 * DecodeResult, task 22 a view model, unknown ids the target itself and the rest Unit, and nothing
 * is kept between calls.
 */
package coil.decode

import com.alibaba.android.arouter.launcher.ARouter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.qrcode.core.CameraPreview
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.alibaba.android.arouter.facade.Postcard
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.adapter.CarPriceAdapter
import com.garvarel.sj.adapter.PlaceNavigator
import com.garvarel.sj.bean.PlayBillingBean
import com.garvarel.sj.dialog.CommentDialog
import com.garvarel.sj.dialog.EditNameDialog
import com.garvarel.sj.dialog.EditPassDialog
import com.garvarel.sj.dialog.InputPasswordDialog
import com.garvarel.sj.dialog.MessageDialog
import com.garvarel.sj.dialog.NoticeDialog
import com.garvarel.sj.dialog.UserDrivingProtocolDialog
import com.garvarel.app.model.AppointmentComplainUploadImagesContinuation
import com.garvarel.app.model.UploadIssueImagesCoroutine
import com.garvarel.app.model.UserRechargeLinkedParamsCoroutine
import com.garvarel.app.model.UserRechargeRequestCoroutine
import com.garvarel.sj.ui.activity.AppointmentComplainActivity
import com.garvarel.sj.ui.activity.AuthProtocolBridgeActivity
import com.garvarel.sj.ui.activity.BillingConfirmActivity
import com.garvarel.sj.ui.activity.CaptureActivity
import com.garvarel.sj.ui.activity.CarDetailActivity
import com.garvarel.sj.ui.activity.CommunityDetailActivity
import com.garvarel.sj.ui.activity.IssueActivity
import com.garvarel.sj.ui.activity.MyAppointmentActivity
import com.garvarel.sj.ui.activity.UserRechargeActivity
import com.garvarel.sj.ui.driving.DrivingPageViewModel
import com.garvarel.sj.ui.driving.ResultDispatcher
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.fragment.RechargeItemFragment
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import kotlin.math.roundToInt
import okio.buffer

/**
 * Runs one of several small tasks, selected by [taskId], on [target].
 */
public class TaskRunnable(
    val taskId: Int,
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (taskId) {
            0 -> {
                val options = BitmapFactory.Options()
                val decoder = target as f_2
                val source = decoder.a
                val rawSource = source.source()
                // The source is wrapped in c before buffering, and after each decode pass the code
                // rethrows safeSource.c whenever it holds an exception, so a failure recorded
                // there surfaces instead of a partial or null result.
                val safeSource = c(rawSource)
                val bufferedSource = safeSource.buffer()

                // Read only the image bounds first.
                options.inJustDecodeBounds = true
                // peek() reads through a view that does not consume the buffer, so the bytes stay
                // in place for the full decode at the end. With inJustDecodeBounds set, only the
                // out fields such as outWidth, outHeight, outMimeType and outConfig are filled,
                // and no pixels are allocated.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                (safeSource.c as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // The ordinal of decoder.d decides whether EXIF is read: 0 never, 2 always, and 1
                // only when the bounds pass found a MIME type contained in m_2.a. A null MIME type
                // counts as no.
                val readExif = when (decoder.d.ordinal) {
                    0 -> false
                    1 -> mimeType != null && m_2.a.contains(mimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifData = if (readExif) {
                    // The EXIF read also goes through peek(), so it does not advance the stream
                    // either. Only the flip flag and the rotation in degrees are kept.
                    val exif = ExifInterface(j_2(bufferedSource.peek().inputStream()))
                    i_2(exif.isFlipped, exif.rotationDegrees)
                } else {
                    i_2.c
                }
                (safeSource.c as Exception?)?.let { throw it }

                // The decoded bitmap is requested immutable. The flip and rotation step below
                // copies pixels into a new bitmap and does not edit the decoded one.
                options.inMutable = false

                val requestOptions = decoder.b
                val colorSpace: ColorSpace? = requestOptions.colorSpace
                // When no color space is requested, BitmapFactory's own choice is left in place.
                if (colorSpace != null) options.inPreferredColorSpace = colorSpace
                options.inPremultiplied = requestOptions.premultipliedAlpha

                val rotation = exifData.b
                val isFlipped = exifData.a

                var config = requestOptions.config
                // A flip or rotation is drawn onto a software Canvas, which cannot draw hardware
                // bitmaps. So a null or HARDWARE config becomes ARGB_8888 whenever EXIF asks for a
                // transform, and any other requested config is kept.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so the switch from ARGB_8888 is limited to JPEG
                // sources, which carry none. It halves the bytes per pixel.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose bounds pass reported RGBA_F16 keeps that wide format unless
                // HARDWARE was requested, so high-bit-depth images are not narrowed to the
                // requested config.
                options.inPreferredConfig = if (
                    options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                // Calculate the image's density scale multiplier and target size.
                val metadata = source.metadata
                val context = requestOptions.context
                val targetSize = requestOptions.size

                // When the metadata carries a density and the size is Size.ORIGINAL, the image is scaled
                // by density rather than sampled to a target size.
                if (metadata is ResourceMetadata && targetSize == coil.size.Size.ORIGINAL) {
                    // Sampling is off here, and BitmapFactory scales by inTargetDensity over
                    // inDensity. For example, a resource marked 160 dpi on a 480 dpi screen is
                    // decoded three times larger in each dimension.
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val srcWidth = options.outWidth
                    val srcHeight = options.outHeight
                    // If the bounds pass could not read the size, outWidth or outHeight is zero or
                    // below. That case goes to the else branch and decodes unsampled and unscaled.
                    if (srcWidth > 0 && srcHeight > 0) {
                        // Width and height are swapped for 90 and 270 degrees because the bitmap
                        // is rotated after decoding. The target must be matched against the
                        // dimensions the image will finally have.
                        val imageWidth = if (rotation == 90 || rotation == 270) srcHeight else srcWidth
                        val imageHeight = if (rotation == 90 || rotation == 270) srcWidth else srcHeight
                        val scaleMode = requestOptions.scale
                        // An ORIGINAL size makes the target equal to the image, so both the sample
                        // size and the scale come out at exactly 1.
                        val targetWidth =
                            if (targetSize == coil.size.Size.ORIGINAL) imageWidth else coil.util.e_2.e(targetSize.width, scaleMode)
                        val targetHeight =
                            if (targetSize == coil.size.Size.ORIGINAL) imageHeight else coil.util.e_2.e(targetSize.height, scaleMode)

                        // Integer division followed by highestOneBit rounds each ratio down to a
                        // power of two, the steps sampling works in. A ratio below 1 gives 0,
                        // which the clamp below raises to 1.
                        val widthPercent = Integer.highestOneBit(imageWidth / targetWidth)
                        val heightPercent = Integer.highestOneBit(imageHeight / targetHeight)
                        // Calculate the sample size.
                        var sampleSize: Int = when (scaleMode.ordinal) {
                            0 -> Math.min(widthPercent, heightPercent)
                            1 -> Math.max(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) sampleSize = 1
                        options.inSampleSize = sampleSize

                        // Calculate the scale.
                        val widthScale = targetWidth / (imageWidth / sampleSize.toDouble())
                        val heightScale = targetHeight / (imageHeight / sampleSize.toDouble())
                        var scale = when (scaleMode.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When requestOptions.allowInexactSize is set, the image is never scaled above its
                        // sampled size.
                        if (requestOptions.allowInexactSize && scale > 1.0) scale = 1.0
                        // BitmapFactory scales by inTargetDensity divided by inDensity. Pinning
                        // one side at Int.MAX_VALUE and deriving the other keeps the ratio as
                        // precise as an Int allows. For a scale of 0.667, inTargetDensity becomes
                        // about two thirds of Int.MAX_VALUE. For 2.0, inDensity becomes about half
                        // of it.
                        options.inScaled = scale != 1.0
                        if (options.inScaled) {
                            if (scale > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // This pass reads from the start of the stream, because every earlier read only
                // went through peek(). use closes the source once decoding returns or throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                (safeSource.c as Exception?)?.let { throw it }

                var bitmap: Bitmap = decoded ?: throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. " +
                            "Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) " +
                            "as it's not encoded as a valid image format."
                )
                // The bitmap is stamped with the screen density even when a resource density drove
                // the scaling, so the BitmapDrawable below does not rescale it again when drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Both transforms turn around the bitmap's centre, with the flip applied before
                // the rotation.
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val x = bitmap.width / 2f
                    val y = bitmap.height / 2f
                    if (isFlipped) matrix.postScale(-1f, 1f, x, y)
                    if (rotation > 0) matrix.postRotate(rotation.toFloat(), x, y)
                    // Translate the bitmap back to the top left corner.
                    val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Turning around the centre can move the picture off the origin. A 400x200
                    // bitmap rotated 90 degrees around (200, 100) maps to left 100, top -100,
                    // right 300, bottom 300, so it is shifted by (-100, 100) to fill the 200x400
                    // bitmap created next.
                    matrix.mapRect(rect)
                    if (rect.left != 0f || rect.top != 0f) matrix.postTranslate(-rect.left, -rect.top)
                    // Quarter turns swap the output's width and height, while 180 degrees or a
                    // plain flip keep them. A null config falls back to ARGB_8888.
                    val rotatedBitmap = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, l_2.a)
                    // Once its pixels are drawn into the new bitmap, the decoded one is recycled,
                    // so only the transformed copy is kept.
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }

                val resource = BitmapDrawable(context.resources, bitmap)
                // The flag passed with the drawable is true whenever the decode sampled or
                // density-scaled, which the resource-density branch always does. It is false only
                // for a plain decode at source size.
                return DecodeResult(
                    resource,
                    options.inSampleSize > 1 || options.inScaled,
                )
            }

            1 -> {
                // Each call adds one PlayBillingBean of the adapter's type while fewer than six
                // items exist, so repeated calls stop at six. Every row is then reported as
                // changed.
                val adapter = target as CarPriceAdapter
                if (adapter.itemCount < 6) {
                    adapter.add(PlayBillingBean(adapter.type))
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }

            2 -> {
                // The cast requires the view's context to be the Activity itself. A wrapped
                // context fails with ClassCastException.
                val context = (target as View).context
                (context as Activity).finish()
            }

            // Tasks 3 to 6 each run target as a no-argument function and discard its result.
            3 -> (target as Function0<*>).invoke()

            4 -> (target as Function0<*>).invoke()

            5 -> (target as Function0<*>).invoke()

            6 -> (target as Function0<*>).invoke()

            7 -> (target as PlaceNavigator).invoke()

            // Tasks 8 to 12 each close one dialog type and do nothing else.
            8 -> (target as EditNameDialog).dismiss()

            9 -> (target as EditPassDialog).dismiss()

            10 -> (target as InputPasswordDialog).dismiss()

            11 -> (target as MessageDialog).dismiss()

            12 -> (target as NoticeDialog).dismiss()

            13 -> {
                val dialog = target as UserDrivingProtocolDialog
                // If onConfirm is null, the dialog just closes. When it is set, it runs before
                // dismiss, while the dialog is still showing.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }

            14 -> {
                (target as Activity).finish()
                // finish does not close the activity at once, so this navigation still starts from
                // it. The route string must match a destination registered with ARouter.
                ARouter.getInstance().build("/app/MyAppointmentActivity").navigation()
            }

            15 -> {
                // The checks run in a fixed order, and each failure shows a toast and stops: first
                // a missing appointment id, then no selected reason, then the other reason with no
                // typed text.
                val activity = target as AppointmentComplainActivity
                val appointmentId = activity.id
                if (!appointmentId.isNullOrEmpty()) {
                    var reason = activity.selectedReason
                    if (!reason.isNullOrEmpty()) {
                        val content = activity.binding.edtContent.text.toString().trim()
                        // The "other" reason requires a typed description, which then replaces the reason.
                        val isOther = reason == activity.getString(R.string.reason_other)
                        // For example, choosing the other reason and typing nothing shows the
                        // toast. Typing text sends that text as the reason in place of the label.
                        if (isOther && content.isEmpty()) {
                            ToastUtil.show(R.string.please_enter_complain_content)
                        } else {
                            if (isOther) reason = content
                            // Only the first picture in the adapter is used. With no picture, the
                            // complaint is sent with a null image.
                            val media = activity.pictureAdapter.items.firstOrNull()
                            if (media == null) {
                                activity.viewModel.submitComplain(appointmentId, null, reason)
                            } else {
                                val compressPath = media.compressPath!!
                                if (!compressPath.startsWith("http://") && !compressPath.startsWith("https://")) {
                                    // Local picture: upload it first.
                                    val viewModel = activity.viewModel
                                    val list = listOf(media)
                                    // The upload continuation is handed only the list and the view
                                    // model. So the appointment id and reason are stored on the
                                    // view model's orderNumber and imageUrl fields before
                                    // launchRequest starts the upload.
                                    viewModel.orderNumber = appointmentId
                                    viewModel.imageUrl = reason
                                    viewModel.launchRequest(
                                        AppointmentComplainUploadImagesContinuation(list, viewModel, null),
                                        viewModel.uploadEvent,
                                    )
                                } else {
                                    activity.viewModel.submitComplain(appointmentId, compressPath, reason)
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(R.string.please_select_reason)
                    }
                } else {
                    ToastUtil.show(R.string.order_no_empty)
                }
            }

            16 -> (target as AuthProtocolBridgeActivity).finish()

            17 -> {
                // Here navigation starts before finish, the reverse of the order in task 14.
                ARouter.getInstance().build("/app/UserRechargeActivity").navigation()
                (target as BillingConfirmActivity).finish()
            }

            18 -> {
                val activity = target as CaptureActivity
                // The scanner view switches the torch off when it is on, else on.
                if (activity.isTorchOn) {
                    activity.binding.zXing.closeFlashlight()
                } else {
                    activity.binding.zXing.openFlashlight()
                }
                // The flag and icon flip whether or not the device has a torch.
                activity.isTorchOn = !activity.isTorchOn
                activity.binding.ivFlashLight.isSelected = activity.isTorchOn
            }

            19 -> {
                // A null carInfo, such as before the details have loaded, makes this task do
                // nothing.
                val carInfo: CarInfoBean.InfoDTO? = (target as CarDetailActivity).carInfo
                if (carInfo != null) {
                    // The detail screen's InfoDTO is copied into the bean class from
                    // com.garvarel.sj.bean. Several values are written under two field names each,
                    // such as carName and vehicle_name, and both copies get the same value.
                    val bean = com.garvarel.sj.bean.CarInfoBean(carInfo.id)
                    bean.carName = carInfo.carName
                    bean.vehicle_name = carInfo.carName
                    bean.characteristic = carInfo.characteristic
                    bean.vehicle_introduction = carInfo.characteristic
                    bean.top_speed = carInfo.topSpeed
                    bean.vehicle_battery = carInfo.vehicleBattery
                    bean.battery = carInfo.batteryType
                    bean.frontCameraCode = carInfo.frontCamera
                    bean.front_camera = carInfo.frontCamera
                    bean.rearCameraCode = carInfo.rearCamera
                    bean.rear_camera = carInfo.rearCamera
                    // Only a cameraType of 2 is kept as 2. Any other value, null included, becomes
                    // 1.
                    bean.camera_type = if (carInfo.cameraType == 2) 2 else 1
                    bean.steeringTransmitterCode = carInfo.steeringTransmitter
                    bean.handleTransmitterCode = carInfo.handleTransmitter
                    bean.transmitter_id = carInfo.transmitterId
                    bean.receiverCode = carInfo.receiverId
                    bean.receiver_id = carInfo.receiverId
                    bean.type = carInfo.operationSelection
                    // forwardType becomes a string and stays null when absent. The name below uses
                    // the first label only for 1 and the second for anything else, null included.
                    bean.carZFType = carInfo.forwardType?.toString()
                    bean.carZFTypeName = if (bean.carZFType == "1") "\u8f6c\u53d11" else "\u8f6c\u53d12"
                    bean.carType = carInfo.carType
                    // Codes 10, 20, 22 and 23 each get their own label. Any other carType, null
                    // included, falls to the last one.
                    bean.carTypeName = when (bean.carType) {
                        "10" -> "\u9065\u63a7\u8f66-\u666e\u901a\u8f66\u8f86"
                        "20" -> "\u6316\u673a-\u666e\u901a\u6316\u673a"
                        "22" -> "\u6316\u673a-\u7834\u788e\u9524"
                        "23" -> "\u6316\u673a-\u673a\u68b0\u722a"
                        else -> "\u6316\u673a-\u6db2\u538b\u6316\u673a"
                    }
                    bean.carSubType = carInfo.carSubType
                    bean.carSubTypeName = carInfo.carSubTypeName
                    bean.vehicle_type = carInfo.carType
                    bean.vehicle_sorting = carInfo.vehicleSorting?.toString()
                    bean.sortNoSub = carInfo.vehicleSorting?.toString()
                    bean.imgStr = carInfo.mainImg
                    bean.vehicle_image = carInfo.mainImg
                    ARouter.getInstance()
                    // The bean travels to /app/AddCarActivity as a Gson JSON string under the key
                    // data, with the int extra type set to 301.
                    val postcard: Postcard = ARouter.getInstance().build("/app/AddCarActivity")
                    postcard.withString("data", Gson().toJson(bean))
                    postcard.withInt("type", 301).navigation()
                }
            }

            20 -> {
                val popupInfo = com.lxj.xpopup.core.j_2()
                val callback = ResultDispatcher(1)
                val activity = target as CommunityDetailActivity
                val popupView: BasePopupView = CommentDialog(activity, callback)
                // The dialog is built on the CommunityDetailActivity with a ResultDispatcher
                // created with 1. Its popupInfo is replaced before show() is called.
                popupView.popupInfo = popupInfo
                popupView.show()
            }

            21 -> {
                val activity = target as IssueActivity
                val content = activity.binding.edt.text.toString().trim()
                // Empty trimmed text is rejected first. After that, only a from value of 1 leads
                // to any action, so other values skip both the picture check and any request.
                if (content.isEmpty()) {
                    ToastUtil.show(R.string.please_enter_content)
                } else if (activity.from == 1) {
                    val pictures = activity.adapter.items
                    if (pictures.isEmpty()) {
                        ToastUtil.show(R.string.please_upload_image)
                    } else {
                        val media = pictures.first()
                        // A picture with no compressPath becomes an empty string. That fails both
                        // URL checks, so it goes down the upload path.
                        val compressPath = media.compressPath ?: ""
                        if (!compressPath.startsWith("http://") && !compressPath.startsWith("https://")) {
                            // Local picture: upload it first.
                            val viewModel = activity.viewModel
                            val list = listOf(media)
                            // UploadIssueImagesCoroutine receives only the picture list and the
                            // view model, so the trimmed text is placed in the view model's
                            // imagePath field before the upload is launched.
                            viewModel.imagePath = content
                            viewModel.launchRequest(UploadIssueImagesCoroutine(list, viewModel, null), viewModel.imageEvent)
                        } else {
                            activity.viewModel.submitIssue(content, compressPath)
                        }
                    }
                }
            }

            22 -> {
                val activity = target as MyAppointmentActivity
                // ViewModelProvider keeps view models in the activity's store, so repeated calls
                // on the same activity return the same DrivingPageViewModel, which is this task's
                // result.
                return ViewModelProvider(activity).get(DrivingPageViewModel::class.java)
            }

            23 -> {
                val activity = target as UserRechargeActivity
                val fragment = activity.pagerAdapter.fragments
                    .getOrNull(activity.binding.viewpager.currentItem) as? RechargeItemFragment
                // Because of getOrNull and the safe cast, a page index past the fragment list and
                // a page that is not a RechargeItemFragment both end in the no-data toast.
                if (fragment == null) {
                    ToastUtil.show(R.string.no_data)
                } else {
                    // A typed custom amount wins over the selected package.
                    var amount = fragment.binding.edtCustomAmount.text?.toString()?.trim()
                    // When the field is empty after trimming, the amount falls back to that of the
                    // first selected package. With no selection it stays null, and the later check
                    // shows the prompt.
                    if (amount.isNullOrEmpty()) {
                        amount = fragment.adapter.items.firstOrNull { it.isSelected }?.amount
                    }
                    if (amount != null && !amount.isBlank()) {
                        // The amount must parse as an Int of at least 3. For example, 2, abc and
                        // 3.5 all show the minimum-amount toast, while 10 goes ahead.
                        val value = amount.toIntOrNull()
                        if (value != null && value >= 3) {
                            // An activity id is attached only for tabs other than "0", taken from
                            // the first selected package. It is left out of the params when null
                            // or blank.
                            val activityId = if (fragment.tabId != "0" && fragment.tabId != "0") {
                                fragment.adapter.items.firstOrNull { it.isSelected }?.activityId
                            } else {
                                null
                            }
                            val viewModel = activity.viewModel
                            val isPackageMode = fragment.wechatSelected
                            // LinkedHashMap keeps the keys in the order uid, amount, activity_id.
                            // The amount is sent as the string, not the parsed Int.
                            val params = LinkedHashMap<String, Any?>()
                            params["uid"] = UserSession.getUid()
                            params["amount"] = amount
                            if (activityId != null && !activityId.isBlank()) {
                                params["activity_id"] = activityId
                            }
                            // WeChat and Alipay post the same params to different requests and
                            // result holders.
                            if (isPackageMode) {
                                viewModel.launchRequest(
                                    UserRechargeRequestCoroutine(viewModel, params, null),
                                    viewModel.payEvent,
                                )
                            } else {
                                viewModel.launchRequest(
                                    UserRechargeLinkedParamsCoroutine(viewModel, params, null),
                                    viewModel.resultEvent,
                                )
                            }
                        } else {
                            ToastUtil.show("\u6700\u4f4e\u5145\u503c3\u7535\u6c60")
                        }
                    } else {
                        ToastUtil.show("\u8bf7\u9009\u62e9\u5145\u503c\u91d1\u989d")
                    }
                }
            }

            else -> return target
        }
        // Tasks that act without producing a value end here with Unit. Ids outside 0 to 23,
        // negative ones included, return target unchanged instead.
        return Unit
    }
}
