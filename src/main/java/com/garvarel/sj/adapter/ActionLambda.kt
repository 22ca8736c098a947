/*
 * Runs one of several no-argument actions, picked by kind, on two untyped values whose types
 * depend on that kind. The actions start image picking, remove a price row, put a player into
 * fullscreen, or check dialog input before handing it to the dialog's callback. Others query an
 * order or submit a payment, request permissions, or mark a complaint reason as selected. Every
 * branch casts target and extra without checking, so the constructing code must pair each kind
 * with the matching objects or the invoke throws.
 */
package com.garvarel.sj.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.bean.ReservationBean
import com.garvarel.sj.bean.UnusualReservationBean
import com.garvarel.sj.databinding.AdapterClassroomBinding
import com.garvarel.sj.databinding.DialogCommentBinding
import com.garvarel.sj.databinding.DialogEditNameBinding
import com.garvarel.sj.databinding.DialogEditPassBinding
import com.garvarel.sj.dialog.CommentDialog
import com.garvarel.sj.dialog.EditNameDialog
import com.garvarel.sj.dialog.EditPassDialog
import com.garvarel.sj.dialog.InputPasswordDialog
import com.garvarel.app.model.BillingConfirmViewModel
import com.garvarel.sj.ui.activity.AppointmentComplainActivity
import com.garvarel.sj.utils.ImagePickerUtils
import com.noober.background.view.BLTextView

/** Shared no-argument callback; [kind] selects the action run on [target] and [extra]. */
class ActionLambda(
    val target: Any?,
    val extra: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val context = (target as QuickViewHolder).itemView.context
                val adapter = extra as AddPictureAdapter
                // The picker receives the adapter's max count and current items, and its result is
                // passed on to the function returned by coil.disk.b(1, adapter).
                ImagePickerUtils.checkPermissionsAndPick(context, adapter.maxCount, adapter.items) { coil.disk.b(1, adapter).invoke(it) }
            }
            1 -> {
                val adapter = target as CarPriceAdapter
                // With a single row nothing is removed, so the list never drops below one row.
                if (adapter.itemCount > 1) {
                    val holder = extra as CarPriceAdapter.VH
                    // The first row can never be removed
                    if (holder.layoutPosition > 0) {
                        adapter.removeAt(holder.layoutPosition)
                        // The whole range is rebound so that the rows after the removed one
                        // refresh their position-based state; for example, removing row 2 of 3
                        // rebinds rows 0 and 1.
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    }
                }
            }
            2 -> {
                (target as AdapterClassroomBinding).detailPlayer
                    .startWindowFullscreen((extra as ClassroomAdapter).context, false, true)
            }
            3 -> {
                val content = (target as DialogCommentBinding).dialogEdt.text.toString()
                // The text is not trimmed here, unlike the name and password branches, so
                // whitespace-only input passes this check.
                if (content.isEmpty()) {
                    ToastUtil.show(R.string.input_empty)
                } else {
                    val dialog = extra as CommentDialog
                    // The callback runs before dismiss, so it still sees the dialog open.
                    dialog.callback.invoke(content)
                    dialog.dismiss()
                }
            }
            4 -> {
                val name = (target as DialogEditNameBinding).edtName.text.toString().trim()
                if (name.isEmpty()) {
                    ToastUtil.show(R.string.input_car_name)
                } else {
                    val dialog = extra as EditNameDialog
                    dialog.nameCallback.invoke(name)
                    dialog.dismiss()
                }
            }
            5 -> {
                val password = (target as DialogEditPassBinding).edtPass.text.toString().trim()
                if (password.isEmpty()) {
                    ToastUtil.show(R.string.input_car_pass)
                } else {
                    val dialog = extra as EditPassDialog
                    dialog.passwordCallback.invoke(password)
                    dialog.dismiss()
                }
            }
            6 -> {
                // The text is read null-safely from the name field of the binding passed in, and a
                // null text counts as empty.
                val password = (target as DialogEditNameBinding).edtName.text?.toString()?.trim() ?: ""
                if (password.isEmpty()) {
                    ToastUtil.show(R.string.input_pwd)
                } else {
                    val dialog = extra as InputPasswordDialog
                    dialog.confirmCallback.invoke(password)
                    dialog.dismiss()
                }
            }
            7 -> {
                // A null order number is passed on as an empty string rather than skipping the
                // query.
                val orderNo = (extra as ReservationBean).order_no ?: ""
                (target as BillingConfirmViewModel).queryOrder(orderNo)
            }
            8 -> {
                // Target may be null here, and a null bean is handled the same as a blank order
                // number.
                val bean = target as UnusualReservationBean?
                val orderNo = bean?.order_no ?: ""
                val viewModel = extra as BillingConfirmViewModel
                // With no order number, a payment is submitted. Otherwise agreed is set before
                // the existing order is queried.
                if (orderNo.isBlank()) {
                    // Blank includes whitespace-only, so an order number of " " also submits a new
                    // payment.
                    viewModel.submitPayment()
                } else {
                    viewModel.agreed = true
                    viewModel.queryOrder(orderNo)
                }
            }
            9 -> {
                // Request code 1000 is what the activity's permission-result callback receives to
                // recognize this request.
                ActivityCompat.requestPermissions(target as AppCompatActivity, extra as Array<String>, 1000)
            }
            else -> {
                val activity = target as AppointmentComplainActivity
                val reasonViews = activity.reasonViews
                val selectedView = extra as BLTextView
                // Only the tapped reason stays selected
                for (reasonView in reasonViews) {
                    // Any reason view other than the tapped one is deselected, which makes the
                    // group act as single-choice.
                    reasonView.isSelected = reasonView == selectedView
                }
                // The reason is looked up by view id, so a view missing from reasonMap leaves
                // selectedReason null.
                activity.selectedReason = activity.reasonMap[selectedView.id]
                val edtContent = activity.binding.edtContent
                // The free-text box is shown only when the chosen reason equals the other_content
                // string resource, and it is hidden for any other reason, including null.
                edtContent.isVisible = activity.selectedReason == activity.getString(R.string.other_content)
            }
        }
    }
}
