/*
 * Performs one step of the add-place screen each time it is invoked as a no-argument function,
 * chosen by action and working directly on the activity's binding, adapters, view model and its
 * mutable place. The submit path checks posters, name, opening hours, label and billing rows in
 * that order, stopping with a toast at the first failure. Only after every check passes does it
 * copy the form into place and either start uploading local pictures or submit. The confirm dialog
 * wraps a second AddPlaceCallback, so two instances are chained for one user action.
 */
package app.activity.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.bean.BillingItem
import com.garvarel.sj.dialog.BottomCustomDialog
import com.garvarel.sj.dialog.CustomDialog
import com.garvarel.sj.ui.activity.AddPlaceActivity
import com.garvarel.sj.utils.UserSession
import androidx.lifecycle.viewModelScope
import com.garvarel.app.model.AddPlaceParamsContinuation
import com.garvarel.app.model.uploadVenueImages
import kotlinx.coroutines.launch
import util.AppSession
import com.lxj.xpopup.core.PopupInfo


/**
 * action 0 opens the time picker, 1 the label picker, 2 asks to confirm and then runs 4, and 3
 * validates and submits. Any other value deletes the place.
 */
class AddPlaceCallback(
    val activity: AddPlaceActivity,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        if (action == 0) {
            // Hides the soft keyboard, using the root view's window token when no view has focus.
            val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (systemService is InputMethodManager) {
                val currentFocus: View = activity.currentFocus ?: activity.binding.root
                systemService.hideSoftInputFromWindow(currentFocus.windowToken, 0);
            }
            // mode is set before showPickerDialog runs, so the picker opens with mode 1.
            activity.mode = 1
            activity.showPickerDialog();
        } else if (action == 1) {
            val xPopupInfo = PopupInfo()
            xPopupInfo.e = false;
            xPopupInfo.c = false;
            // The picked label reaches AddPlaceTimeCallback.onResult, which shows it and keeps
            // its name and id on the place.
            val customDialog = BottomCustomDialog(
                activity, activity.getString(R.string.promoter_room), activity.labels,
                callBack = AddPlaceTimeCallback(activity)
            )
            customDialog.popupInfo = xPopupInfo;
            customDialog.show()
        } else if (action == 2) {
            val xPopupInfo = PopupInfo();
            val customDialog = CustomDialog(
                activity, R.string.string_prompts, R.string.string_add_cancel, R.string.alert_cancel, R.string.alert_confirm, null, false, null,
                AddPlaceCallback(activity, 4)
            )
            customDialog.popupInfo = xPopupInfo;
            customDialog.show()
        } else if (action == 3) {
            // Poster pictures are checked first, so an empty list is reported before any other
            // missing field.
            if (activity.pictureAdapter.items.isEmpty()) {
                ToastUtil.show(R.string.string_prompt_upload_poster)
                return
            }
            val nameText = activity.binding.edtName.text
            if (nameText == null || nameText.length == 0) {
                ToastUtil.show(R.string.string_prompt_music_place_name)
                return
            } else if (activity.place?.businessHoursStart.isNullOrEmpty()) {
                ToastUtil.show(R.string.string_prompt_select_hours_opening)
                return
            } else if (activity.place?.businessHoursEnd.isNullOrEmpty()) {
                ToastUtil.show(R.string.string_prompt_select_hours_opening)
                return
            } else {
                val place = activity.place;
                // The label is read from the button text, trimmed; blank text fails the check
                // below.
                place?.labels = activity.binding.btnTag.text?.toString()?.trim()
                if (place?.labels.isNullOrEmpty()) {
                    ToastUtil.show(R.string.string_prompt_music_place_lab)
                    return
                }
                // A null lookup keeps whatever labelId the place already had, so a label picked
                // earlier can still pass the next check.
                val idByLabel: String? = AppSession.getLabelIds(place?.labels)
                idByLabel?.let {
                    place?.labelId = it
                }
                if (place?.labelId.isNullOrEmpty()) {
                    ToastUtil.show(R.string.string_prompt_music_place_lab)
                    return
                }
                // At least one billing mode must be checked.
                if (!(activity.binding.cbBillingNum.isChecked || activity.binding.cbBillingTime.isChecked)) {
                    ToastUtil.show(R.string.string_prompt_billing)
                    return
                }
                if (activity.binding.cbBillingNum.isChecked) {
                    // Each count row is marked active while checked; a blank field only clears
                    // isValid and continues, but a non-positive value returns at once. For rows
                    // [blank, "0"], the price message shows, not the blank one.
                    var isValid = true
                    activity.priceNumAdapter.items.forEach {
                        it.status = 1
                        if (it.unitTime.isNullOrBlank() || it.unitPrice.isNullOrBlank()) {
                            isValid = false
                        } else if (!AddPlaceActivity.isPositiveNumber(it.unitTime) || !AddPlaceActivity.isPositiveNumber(
                                it.unitPrice
                            )
                        ) {
                            ToastUtil.show(R.string.string_prompt_price)
                            return
                        }
                    }
                    if (!isValid) {
                        ToastUtil.show(R.string.string_prompt_price_2)
                        return
                    }
                } else {
                    // Rows of an unchecked mode get status 0, so they are left out of one_billing
                    // but stay in playBillingList.
                    activity.priceNumAdapter.items.forEach {
                        it.status = 0
                    }
                }
                if (activity.binding.cbBillingTime.isChecked) {
                    var isValid = true
                    // Same checks as the count rows, applied to the time rows.
                    activity.priceTimeAdapter.items.forEach {
                        it.status = 1
                        if (it.unitTime.isNullOrBlank() || it.unitPrice.isNullOrBlank()) {
                            isValid = false
                        } else if (!AddPlaceActivity.isPositiveNumber(it.unitTime) || !AddPlaceActivity.isPositiveNumber(
                                it.unitPrice
                            )
                        ) {
                            ToastUtil.show(R.string.string_prompt_price)
                            return
                        }
                    }
                    if (!isValid) {
                        ToastUtil.show(R.string.string_prompt_price_2)
                        return
                    }
                } else {
                    // Unchecked time rows get status 0, which keeps them out of time_billing.
                    activity.priceTimeAdapter.items.forEach {
                        it.status = 0
                    }
                }
                place?.venue_name = activity.binding.edtName.text.toString()
                place?.venue_introduction = activity.binding.edtIntroduction.text.toString()
                place?.start_time = place?.businessHoursStart
                place?.end_time = place?.businessHoursEnd
                if (place?.playBillingList == null) {
                    place?.playBillingList = mutableListOf()
                }
                // Cleared and refilled from both adapters, so the list holds every row of both
                // modes, with status telling which are active.
                place?.playBillingList?.clear()
                place?.playBillingList?.addAll(activity.priceNumAdapter.items)
                place?.playBillingList?.addAll(activity.priceTimeAdapter.items)
                // one_billing takes every active count row; time_billing only the first active
                // time row, or null if there is none.
                place?.one_billing =
                    activity.priceNumAdapter.items.filter { it.status == 1 }
                        .map { BillingItem(it.unitTime, it.unitPrice) }
                place?.time_billing =
                    activity.priceTimeAdapter.items.firstOrNull { it.status == 1 }
                        ?.let {
                            BillingItem(it.unitTime, it.unitPrice)
                        }

                // Only pictures that are not already remote URLs need uploading
                val filePictureList =
                    activity.pictureAdapter.items.filter { !it.compressPath.startsWith("http://") && !it.compressPath.startsWith("https://") }
                // When any local file is present, the upload is started instead of submitting from
                // here.
                if (filePictureList.isNotEmpty()) {
                    activity.viewModel.run { viewModelScope.launch { uploadVenueImages(filePictureList) } }
                } else {
                    // Every picture is already remote, so their paths become venue_image directly.
                    val imageList =
                        activity.pictureAdapter.items.map { it.compressPath }
                    place?.venue_image = imageList
                    // A new place (no id) is created, an existing one updated.
                    place?.let { activity.viewModel.submitPlace(it, if (it.id.isNullOrEmpty()) 1 else 2) }
                }
            }
        } else {
            // Sends the place id and the session user id as the request, with the result delivered
            // to venueSaveEvent.
            activity.viewModel.launchRequest(AddPlaceParamsContinuation(activity.viewModel, mapOf<String, Any?>("venue_id" to activity.place?.id,
                "agent_id" to UserSession.uid)), activity.viewModel.venueSaveEvent)
        }
    }
}
