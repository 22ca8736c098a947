/*
 * Adapts several app callbacks to one function type: each instance keeps a target and an extra
 * argument, and invoke casts both according to kind before acting on the incoming value. A kind
 * paired with the wrong objects fails with ClassCastException at the first cast.
 */
package com.garvarel.mylibrary.net.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.utils.AppManager
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.adapter.PlaceCarBillingAction
import com.garvarel.sj.bean.BalanceInfoBean
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.bean.NoticeBean
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.DialogBillingSelectBinding
import com.garvarel.sj.dialog.BillingSelectDialog
import com.garvarel.sj.dialog.NoticeDialog
import com.garvarel.app.model.HomeViewModel
import com.garvarel.app.model.ProxyWithdrawalViewModel
import com.garvarel.sj.ui.activity.ProxyWithdrawalActivity
import com.garvarel.sj.ui.fragment.HomeFragment
import com.garvarel.sj.ui.fragment.HomeItemFragment
import com.lxj.xpopup.core.PopupInfo

// Callback bound to a target and a captured argument; kind selects the handled event
class BoundCallback(val target:Any?,  val arg:Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Only kind 0 passes on a callee's result; every other branch ends in Unit.
     */
    override fun invoke(p1: Any?): Any? {

        val t = target
        val extra = arg

        when (kind) {

            0 -> {
                // Routes through the same pending-flag check that SingleLiveEvent.observe uses, so
                // the observer sees the value only once per set or post.
                return SingleLiveEvent.dispatchPending(
                    t as SingleLiveEvent<Any?>,
                    extra as Observer<Any?>,
                    p1
                )
            }

            1 -> {
                val inputPwd = p1 as String
                // Only an exact match with the car's stored password runs the billing action;
                // anything else shows a toast.
                if (inputPwd == (t as CarInfoBean).password) {
                    (extra as PlaceCarBillingAction)()
                } else {
                    ToastUtil.show(R.string.password_is_incorrect)
                }
            }

            2 -> {
                val adapter = t as BillingSelectDialog
                val binding = extra as DialogBillingSelectBinding

                // Both fields are written before updateSelectionUi reads them into the binding; p1
                // must be an Int index.
                adapter.timeSelected=false
                adapter.selectedTimeIndex = p1 as Int
                adapter.updateSelectionUi(binding)
            }

            3 -> {
                // The added entry with id "-1" is inserted at position 0 before either adapter
                // sees the list, so tab i and page i stay aligned; a null list adds nothing.
                val tabList = p1 as ArrayList<TabBean>?
                tabList?.add(0, TabBean("-1", "全部"))
                val frg = t as HomeFragment
                frg.tabAdapter.submitList(tabList)

                val fragments = ArrayList<Fragment>()
                tabList?.forEach {
                    val fragment = HomeItemFragment()
                    val bundle = Bundle()
                    bundle.putString("tabId", it.itemValue)
                    fragment.arguments = bundle
                    fragments.add(fragment)
                }

                // Later the pager jumps to 0 without animation and offscreenPageLimit becomes
                // fragments.size - 1; for example, 4 server tabs plus the added one give 5 pages
                // and a limit of 4.
                frg.pagerAdapter.setItems(fragments)

                // 默认选中第一个
                frg.tabAdapter.updateSelectedIndex(0)

                (extra as HomeViewModel).binding.viewpager.setCurrentItem(0, false)
                (extra as HomeViewModel).binding.viewpager.offscreenPageLimit = fragments.size - 1

            }

            4 -> {
                val content = (p1 as NoticeBean?)?.content

                // A null bean, null content or whitespace-only content shows nothing.
                if (content == null || content.isBlank()) return Unit
                val activity = t as Activity

                // Compares simple class names, so the dialog appears when AppManager's current
                // activity has the target's class, even if it is a different instance.
                if (AppManager.appManager.currentActivity()?.javaClass?.simpleName == activity.javaClass.simpleName) {
                    val popupInfo = PopupInfo()
                    popupInfo.hostLifecycle = (extra as LifecycleOwner).lifecycle
                    val dialog = NoticeDialog(activity, content)
                    dialog.popupInfo = popupInfo
                    dialog.show()
                }

            }

            else -> {
                // A null bean produces the text "null" in both the stored amount and the label.
                val data = (p1 as BalanceInfoBean?)
                (t as ProxyWithdrawalActivity).availableAmount = data?.balance.toString()
                (extra as ProxyWithdrawalViewModel).binding.tvAvailableAmount.text = "可提现金额 ${data?.balance}"
            }
        }

        return Unit
    }
}
