/*
 * Abstract application base that does app-wide setup for every subclass. Construction runs the
 * init block, which installs the default SmartRefreshLayout header, footer and initializer.
 * onCreate then publishes the singleton, initializes ARouter and adds a Logger adapter. It also
 * registers the i_2.c lifecycle callbacks, enlarges the CursorWindow limit by reflection, and
 * registers a callback that keeps AppManager's activity list in step with activities as they are
 * created and destroyed. Subclasses must call super.onCreate for any of this to happen.
 */
package com.garvarel.mylibrary.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.database.CursorWindow
import android.os.Bundle
import android.view.SurfaceView
import android.webkit.WebView
import cn.bingoogolapple.swipebacklayout.i_2
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.mylibrary.utils.AppManager
import com.garvarel.mylibrary.widget.MyFooterView
import com.garvarel.mylibrary.widget.MyHeaderView
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseApplication : Application() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: BaseApplication
    }

    /**
     * 初始化ARouter
     */
    private fun initARouter() {
        ARouter.init(this)
        registerActivityLifecycleCallbacks(h2.a_2())
    }
    //设置下拉刷新和上啦加载的控件
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MyHeaderView(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> MyFooterView(context) }
        // Called for each new SmartRefreshLayout, and sets its R_2, S and J flags to true.
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            val refreshLayout = layout as SmartRefreshLayout
            refreshLayout.R_2 = true
            refreshLayout.S = true
            refreshLayout.J = true
        }
    }
    /**
     * 回收使用过的Activity
     */
    private fun setApplication(application: Application) {
        // Each activity is added to AppManager when it is created and removed when it is
        // destroyed, so the list holds only activities between those two events; the other
        // callbacks do nothing.
        application.registerActivityLifecycleCallbacks(object :     //回收使用过的Activity
            ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.getAppManager().addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                AppManager.getAppManager().removeActivity(activity)
            }
        })
    }

    /**
     * 修改CursorWindow的最大值
     */
    private fun setCursor() {
        try {
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            // Passing null sets the static field; 200 * 1024 * 1024 is 209,715,200 bytes. Any
            // exception, such as a missing field, is caught and leaves the size unchanged.
            field[null] = 200 * 1024 * 1024
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        initARouter()

        val config = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .tag("MyLog")
            .build()
        //添加MyLog
        val myLog = object : AndroidLogAdapter(config) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        }
        Logger.addLogAdapter(myLog)

        // The object in i_2.c is registered for lifecycle callbacks, and its collection b receives
        // the WebView and SurfaceView classes.
        val swipeBackManager = i_2.c
        registerActivityLifecycleCallbacks(swipeBackManager)
        val cursor = swipeBackManager.b
        cursor.add(WebView::class.java)
        cursor.add(SurfaceView::class.java)
        //修改cursor的最大值
        setCursor()
        //回收Activity
        setApplication(this)


    }
}
