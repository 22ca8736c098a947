/*
 * Main screen that shows two bottom tabs over a ViewPager2. The fragments and tab icons depend on
 * whether UserSession reports user type "1". A tab selection drives the pager, and swiping is
 * turned off. A back press shows a hint, and a second press within 2000 ms exits the app. A
 * msg_login_refresh event shows a toast and logs the user out. On start the view model loads
 * places and may request a notice.
 */
package com.garvarel.sj.ui

import android.os.Message
import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.utils.AppManager
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityMainBinding
import com.garvarel.app.model.MainViewModel
import com.garvarel.sj.ui.fragment.HomeFragment
import com.garvarel.sj.ui.fragment.MyFragment
import com.garvarel.sj.ui.fragment.ProxyHomeFragment
import com.garvarel.sj.ui.fragment.ProxyMyFragment
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.utils.ViewPagerUtils
import me.majiajie.pagerbottomtabstrip.item.NormalItemView


@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    //点击两次退出,2000毫秒之内
    private val exitIntervalMs = 2000L
    /**
     * Holds the uptime of the last two back presses, oldest first. It starts as zeros, so the
     * first press is measured against 0, that is, against time since boot.
     */
    private val backPressTimes = LongArray(2)

    private val fragments = ArrayList<Fragment>()

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.what) {
            // The toast is shown before logout, so the message still appears while the session is
            // cleared.
            R.id.msg_login_refresh -> {
                ToastUtil.show(R.string.locker)
                UserSession.getInstance().logout()
            }

            else -> {}
        }
    }

    override fun initClick() {
        onBackPressedDispatcher.addCallback(mContext, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Shifts the older timestamp left, then stores the newest at the end. Presses at
                // 10000 and 11500 ms give a gap of 1500, which is within 2000, so the app exits.
                // Presses at 10000 and 12500 give 2500, so the hint shows instead.
                System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.size - 1)
                backPressTimes[backPressTimes.size - 1] = SystemClock.uptimeMillis()
                if (backPressTimes[backPressTimes.size - 1] - backPressTimes[0] <= exitIntervalMs) {
                    AppManager.getAppManager().AppExit()
                } else {
                    ToastUtil.show(getString(R.string.back_hint))
                }
            }

        })
    }

    override fun initData() {
        viewModel.loadPlaces()
        // The notice is requested only when both user-type checks pass. The result goes into
        // dataEvent, which shows it.
        if (UserSession.isSuUserType("1")) {
            val model = viewModel
            if (UserSession.getInstance().userType == "1") {
                val map = LinkedHashMap<String, Any>()
                map["uid"] = UserSession.getInstance().uid
                model.request({ model.api.getNotice(map) }, model.dataEvent, false, null)
            }
        }
    }

    override fun initView() {
        val navigation = binding.nv
        val customBuilder = navigation.custom()
        // Fragments and nav items are added in the same order. The tab index passed to the
        // listener must line up with the pager page index.
        val isStudent = UserSession.isSuUserType("1")

        if (isStudent) {
            fragments.add(HomeFragment())
            customBuilder.addItem(
                createNavItem(
                    R.drawable.bottom_home_selected, R.drawable.bottom_home_normal, getString(R.string.home_page)
                )
            )
            fragments.add(MyFragment())
            customBuilder.addItem(
                createNavItem(
                    R.drawable.bottom_mine_selected, R.drawable.bottom_mine_normal, getString(R.string.me)
                )
            )
        } else {
            fragments.add(ProxyHomeFragment())
            customBuilder.addItem(
                createNavItem(
                    R.drawable.bottom_home_selected, R.drawable.bottom_home_normal1, getString(R.string.home_page)
                )
            )
            fragments.add(ProxyMyFragment())
            customBuilder.addItem(
                createNavItem(
                    R.drawable.bottom_mine_selected, R.drawable.bottom_mine_normal1, getString(R.string.me)
                )
            )
        }

        binding.vp.adapter = ViewPagerUtils.VpAdapter(supportFragmentManager, lifecycle, fragments)
        // With two fragments the limit is 2, so both pages stay created and keep their state when
        // tabs switch.
        binding.vp.offscreenPageLimit = fragments.size
        // Swiping is disabled, so pages change only through the bottom navigation listener.
        binding.vp.isUserInputEnabled = false
        val pageNavigationController = customBuilder.build()

        pageNavigationController.addSimpleTabItemSelectedListener { index, _ ->
            binding.vp.currentItem = index
        }
    }

    private fun createNavItem(selectedRes: Int, normalRes: Int, title: String): NormalItemView {
        val normalItemView = NormalItemView(this@MainActivity)
        normalItemView.initialize(selectedRes, normalRes, title)
        normalItemView.setTextDefaultColor(getColor(R.color.black_text_gray))
        // The checked text color repeats the user-type check for each item, so both tabs share one
        // accent color.
        val color = if (UserSession.isSuUserType("1")) R.color.app else R.color.mine_orange
        normalItemView.setTextCheckedColor(getColor(color))
        return normalItemView
    }

    companion object{
        const val INITIAL_TAB = 0
    }

}
