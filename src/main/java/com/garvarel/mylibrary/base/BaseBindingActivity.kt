/*
 * Abstract activity base that builds its ViewModel and ViewBinding from the subclass's generic
 * type arguments and runs a fixed start-up order. onCreate installs the swipe-back wrapper before
 * super.onCreate, then creates the ViewModel, inflates the binding, hands it to the ViewModel,
 * sets the content view, fills ARouter fields and adds a back callback. It then calls init,
 * initView, initClick and initData in that order. Swipe-back and the back button both finish
 * through the same helper, and differ only in their transition animations.
 */
package com.garvarel.mylibrary.base

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import ca.k_2
import org.greenrobot.eventbus.Subscribe
import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout
import cn.bingoogolapple.swipebacklayout.R
import cn.bingoogolapple.swipebacklayout.a_2
import cn.bingoogolapple.swipebacklayout.b
import cn.bingoogolapple.swipebacklayout.j_2
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.mylibrary.net.utils.GenericParadigmUtil
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.mylibrary.utils.LoadingUtils
import v9.l_2
import org.greenrobot.eventbus.ThreadMode

abstract class BaseBindingActivity<VM : BaseBindingViewModel<VB>, VB : ViewBinding> : AppCompatActivity(), a_2 {
    /**
     * Assigned in initSwipeBackFinish, which runs first in onCreate, so the back callback and
     * onSwipeBackLayoutExecuted can read it.
     */
    private lateinit var mSwipeBackHelper: b

    //ViewModel
    lateinit var viewModel: VM

    //ViewBinding
    lateinit var binding: VB

    // Context
    lateinit var mContext: AppCompatActivity

    abstract fun initView()
    abstract fun initData()
    abstract fun initClick()
    open fun handleEvent(msg: Message) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        initSwipeBackFinish()
        super.onCreate(savedInstanceState)
        // 使用反射获取VM类
        val type = GenericParadigmUtil.parseGenericParadigm(this::class.java, arrayListOf(GenericParadigmUtil.Pathfinder(0, 0)))
        // ViewModelProvider(this) keeps one instance per activity across configuration changes; if
        // the type cannot be resolved, the null cast throws.
        viewModel = ViewModelProvider(this)[type as Class<VM>]
        // 使用反射实例化VB
        val viewType = GenericParadigmUtil.parseGenericParadigm(this::class.java, arrayListOf(GenericParadigmUtil.Pathfinder(0, 1)))
        val method = viewType?.getMethod("inflate", LayoutInflater::class.java)
        // inflate(LayoutInflater) is the static factory of generated binding classes, so the
        // receiver is null; a missing class or method leaves null, and the cast to VB throws.
        binding = method?.invoke(null, layoutInflater) as VB
        //binding 注册观察者
        viewModel.binding(binding)
        // 注册观察者
        viewModel.observe(this, this)
        //判断页面是否是SplashActivity
        val splashScreen: SplashScreen? = when (this::class.java.simpleName) {
            "SplashActivity" -> {
                installSplashScreen()
            }
            else -> {
                null
            }
        }
        setContentView(binding.root)
        //恢复启动背景
        splashScreen?.setKeepOnScreenCondition { true }
        // 注入ARouter参数
        ARouter.getInstance()
        // Looks up ARouter's autowired service by path and, when it is found, fills this
        // activity's @Autowired fields.
        val autoService = ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        autoService?.autowire(this)
        mContext = this
        onBackPressedDispatcher.addCallback(mContext, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the swipe layout's A flag is set, the press is ignored. With no layout
                // (swipe-back unsupported), c is null and the activity finishes with the backward
                // animations.
                if (mSwipeBackHelper.c?.A == true) {
                    return
                }
                val activity = mSwipeBackHelper.a
                l_2.a(activity)
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.bga_sbl_activity_backward_enter,
                    R.anim.bga_sbl_activity_backward_exit
                )
            }
        })
        // Events are registered before the hooks, and initData runs last so views and click
        // handlers exist when data arrives.
        init()
        initView()
        initClick()
        initData()
    }

    private fun init() {
        EventUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.instance.dismissDialog()
        EventUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Message) {
        if (!(isFinishing || isDestroyed)) {
            handleEvent(msg)
        }
    }

    /**
     * 是否支持滑动返回。这里在父类中默认返回 true 来支持滑动返回，如果某个界面不想支持滑动返回则重写该方法返回 false 即可
     */
    override fun isSupportSwipeBack(): Boolean {
        // Returning false skips building the swipe layout, so helper.c is not assigned here and
        // the c?. calls below do nothing.
        return true
    }

    /**
     * 初始化滑动返回
     */
    private fun initSwipeBackFinish() {
        val helper = b()
        helper.a = this
        helper.b = this
        if (isSupportSwipeBack()) {
            val layout = BGASwipeBackLayout(this)
            helper.c = layout
            layout.x = this
            layout.setSliderFadeColor(0)
            val shadowView = j_2(this)
            shadowView.g = true
            shadowView.h = R.drawable.bga_sbl_shadow
            shadowView.i = true
            shadowView.j = true
            shadowView.a = this
            // Reads windowIsTranslucent from the theme (false if absent) for the shadow view; the
            // TypedArray is recycled right after.
            val array = theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
            shadowView.k = array.getBoolean(0, false)
            array.recycle()
            layout.v = shadowView
            layout.addView(shadowView, 0, BGASwipeBackLayout.a_2(0))
            val decorView = window.decorView as ViewGroup
            // The decor view's first child is moved into the swipe layout at index 1, above the
            // shadow view at index 0, and the layout takes its place in the decor view.
            layout.w = decorView.getChildAt(0)
            decorView.removeView(layout.w)
            decorView.addView(layout)
            layout.addView(layout.w, 1, BGASwipeBackLayout.a_2(0))
            helper.c.setPanelSlideListener(k_2(5, helper))
        }
        mSwipeBackHelper = helper
        // These settings apply only when the layout exists; 0.3f is the swipe threshold handed to
        // the layout.
        helper.c?.setSwipeBackEnable(true)
        mSwipeBackHelper.c?.setIsOnlyTrackingLeftEdge(true)
        mSwipeBackHelper.c?.setIsWeChatStyle(true)
        mSwipeBackHelper.c?.setIsNeedShowShadow(true)
        mSwipeBackHelper.c?.setIsShadowAlphaGradient(true)
        mSwipeBackHelper.c?.setSwipeBackThreshold(0.3f)
        mSwipeBackHelper.c?.setIsNavigationBarOverlap(false)
    }

    /**
     * 正在滑动返回
     *
     * @param slideOffset 从 0 到 1
     */
    override fun onSwipeBackLayoutSlide(slideOffset: Float) {}

    /**
     * 没达到滑动返回的阈值，取消回退动作
     */
    override fun onSwipeBackLayoutCancel() {}

    /**
     * 滑动返回执行完毕，销毁当前 Activity
     */
    override fun onSwipeBackLayoutExecuted() {
        val activity = mSwipeBackHelper.a
        l_2.a(activity)
        activity.finish()
        activity.overridePendingTransition(
            R.anim.bga_sbl_activity_swipeback_enter,
            R.anim.bga_sbl_activity_swipeback_exit
        )
    }
}
