/*
 * Runs one of many unrelated actions, picked by the integer kind, on the object stored in target,
 * so a single Runnable type can be posted to handlers, executors or threads for any of them. The
 * constructors fix kind and target, and run casts target to the type its branch needs, so a kind
 * paired with the wrong target fails with ClassCastException. The extra public methods act on
 * target when it holds an h_2 from the ImmersionBar package, and destroy clears target afterwards.
 * Several branches loop or reschedule this same instance, so one runner can stay alive across many
 * executions.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import apiclient.ChannelResetDetailObserver
import apiclient.ClientSession
import app.dispatch.ActionDispatcher
import cache.ResourceReference
import camera.FlashSettings
import castsupport.RequestTracker
import castui.ControllerUpdate
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.core.Warehouse
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.bumptech.glide.m_2
import com.contrarywind.view.WheelView
import com.garvarel.sj.ui.fragment.ProxyHomeFragment
import com.google.android.gms.cast.CastRemoteDisplayLocalService
import com.google.android.gms.cast.framework.media.widget.CastSeekBar
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.cast.c2_2
import com.google.android.gms.internal.cast.f5_2
import com.google.android.gms.internal.cast.j2_2
import com.google.android.gms.internal.cast.m0_2
import com.google.android.gms.internal.cast.s1_2
import com.google.android.gms.internal.cast.s7_2
import com.google.android.gms.internal.cast.u1
import com.google.android.gms.internal.cast.y1_2
import com.google.android.gms.internal.cast.zzy
import com.google.android.material.transition.MaterialFade
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.h_2
import com.gyf.immersionbar.i_2
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.g_2
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView
import glrender.GLViewRenderer
import glview.GLSetupListener
import idle.IdleCallback
import logging.RouterLog
import overlay.FloatingWindow
import popup.SeekEdge
import refs.ReferenceCleaner
import routing.RouteInitException
import scheduling.TaskScheduler
import state.StateToggle
import tasklog.TaskLogging
import transfer.TransferTask
import java.lang.ref.ReferenceQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runnable whose action is selected by [kind] and applied to [target].
 */
class TaskRunner(
    val kind: Int,
    var target: Any?
) : Runnable {

    /**
     * owner is ignored, and the parameters come in a different order from the primary constructor:
     * target before kind.
     */
    constructor(owner: Any?, target: Any?, kind: Int) : this(kind, target)

    /**
     * Fixes kind 6. target is always null here because null went to the primary constructor, so an
     * h_2 is built whenever activity is non-null.
     */
    constructor(activity: Activity?) : this(6, null) {
        if (activity != null && target == null) {
            target = h_2(activity)
        }
    }

    /**
     * name and flags are ignored; the renderer becomes target and run takes the kind 15 branch.
     */
    constructor(renderer: GLViewRenderer, name: String?, flags: Int) : this(15, renderer)

    /**
     * Used by kind 25. The requestId test and finish(15) both run under the shared
     * RequestTracker.lock, so no other code holding that lock can change requestId between them;
     * finish runs only when requestId differs from -1L.
     */
    private fun releaseIfRunning() {
        val tracker = target as RequestTracker
        synchronized(RequestTracker.lock) {
            if (tracker.requestId != -1L) {
                tracker.finish(15)
            }
        }
    }

    fun verifyBarParams() {
        val bar = target as h_2?
        if (bar != null && bar.p) {
            bar.k.javaClass
        }
    }

    /**
     * Always calls i first, then exactly one of c or d. Outside EMUI 3.x it is always c. On EMUI
     * 3.x it is d only when p is true, h is false and k.h is true: p=true, h=false, k.h=false
     * gives c.
     */
    fun refreshBar() {
        val bar = target as h_2?
        if (bar != null) {
            bar.i()
            if (!OSUtils.isEMUI3_x()) {
                bar.c()
            } else if (bar.p && !bar.h && bar.k.h) {
                bar.d()
            } else {
                bar.c()
            }
            verifyBarParams()
        }
    }

    /**
     * Does nothing when target is null. Because p is reset and target cleared at the end, a second
     * call is a no-op.
     */
    fun destroy() {
        val bar = target as h_2?
        if (bar != null) {
            if (bar.a != null) {
                val keyboard = bar.o
                if (keyboard != null) {
                    // The layout listener is removed only when k says it was added, and k is reset
                    // so a later pass does not remove it twice.
                    if (keyboard.k) {
                        keyboard.c.viewTreeObserver.removeOnGlobalLayoutListener(keyboard)
                        keyboard.k = false
                    }
                    bar.o = null
                }
                // Drops this bar from the static collection held at d_2.a.a when that collection
                // exists.
                val bars = com.gyf.immersionbar.d_2.a.a
                if (bars != null) {
                    bars.remove(bar)
                }
                val navigation = i_2.a
                bar.k.javaClass
                navigation.removeOnNavigationBarListener(null)
            }
            // When j is set, copies q of the parent g into its k.e field.
            if (bar.j) {
                val parent = bar.g
                if (parent != null) {
                    parent.k.e = parent.q
                }
            }
            bar.p = false
            target = null
        }
    }

    /**
     * Calls i, then d only when h is false, p is true, k is non-null, the device is EMUI 3.x and
     * k.i is true; otherwise nothing more happens.
     */
    fun resumeBar() {
        val bar = target as h_2?
        if (bar != null) {
            bar.i()
            if (!bar.h && bar.p && bar.k != null) {
                if (OSUtils.isEMUI3_x() && bar.k.i) {
                    bar.d()
                }
            }
        }
    }

    /**
     * Every branch returns, throws or loops forever, and none falls through to the next kind.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Creates each class in Warehouse.interceptorsIndex through its no-argument
                // constructor, runs init with target as the Context, and appends it to
                // Warehouse.interceptors. For a null or empty index nothing is created, the flag
                // is not set and no waiters are woken.
                val interceptorClasses = Warehouse.interceptorsIndex
                if (!(interceptorClasses == null || interceptorClasses.isEmpty())) {
                    for (entry in interceptorClasses.entries) {
                        val value = entry.value as Class<*>
                        try {
                            val provider = value.getConstructor().newInstance() as IInterceptor
                            provider.init(target as Context)
                            Warehouse.interceptors.add(provider)
                        } catch (e3: Exception) {
                            // The first failure in construction, cast or init stops the loop with
                            // the class name and reason. Interceptors added before it stay in the
                            // list.
                            throw RouteInitException(
                                "ARouter::ARouter init interceptor error! name = [" + value.name +
                                    "], reason = [" + e3.message + "]"
                            )
                        }
                    }
                    // The flag is set before notifyAll on lock b, so it is already true when any
                    // thread waiting on b wakes.
                    InterceptorServiceImpl.a = true
                    RouterLog.logger.info("ARouter::", "ARouter interceptors init over.")
                    val lock = InterceptorServiceImpl.b
                    synchronized(lock) {
                        (lock as java.lang.Object).notifyAll()
                    }
                }
                return
            }
            1 -> {
                // Registers the m_2 as a listener on its own c.
                val manager = target as m_2
                manager.c.addListener(manager)
                return
            }
            2 -> {
                val events = (target as m0_2).e
                if (events != null) {
                    events.isEmpty()
                }
                throw NullPointerException()
            }
            3 -> {
                // Only when g is non-null is a j2_2 built from it through b_3 and passed to a.a
                // with code 223; e() runs in both cases.
                val s = target as s1_2
                val pending = s.g
                if (pending != null) {
                    val message = s.b_3.b(pending).b() as j2_2
                    s.a.a(message, 223)
                }
                s.e()
                return
            }
            4 -> {
                val usage = target as f5_2
                // No report when f is empty.
                if (!usage.f.isEmpty()) {
                    val reported = usage.g
                    val detected = usage.f
                    // report daily while the feature set changes, else every two days
                    val interval = if (reported != detected) 86400000L else 172800000L
                    val currentTimeMillis = System.currentTimeMillis()
                    val lastReport = usage.h
                    // A last report time of 0 counts as never reported, so the report goes out at
                    // once. Example: with the last report 30 hours ago, equal sets give a 48-hour
                    // interval and no report, while differing sets give 24 hours and a report.
                    if (lastReport == 0L || currentTimeMillis - lastReport >= interval) {
                        f5_2.i.b("Upload the feature usage report.")
                        // Each builder calls d() before every setter; the client record carries
                        // the name j and usage.c and is nested in the usage report, which is
                        // nested in the event.
                        val clientBuilder = c2_2.o()
                        val clientName = f5_2.j
                        clientBuilder.d()
                        c2_2.q(clientBuilder.b as c2_2, clientName)
                        clientBuilder.d()
                        c2_2.p(clientBuilder.b as c2_2, usage.c)
                        val clientInfo = clientBuilder.b() as c2_2
                        // A fresh list copy of the detected set goes into the report.
                        val list = ArrayList<Any?>()
                        list.addAll(detected)
                        val usageBuilder = y1_2.o()
                        usageBuilder.d()
                        y1_2.q(usageBuilder.b as y1_2, list)
                        usageBuilder.d()
                        y1_2.p(usageBuilder.b as y1_2, clientInfo)
                        val usageReport = usageBuilder.b() as y1_2
                        val eventBuilder = j2_2.p()
                        eventBuilder.d()
                        j2_2.u(eventBuilder.b as j2_2, usageReport)
                        val event = eventBuilder.b() as j2_2
                        usage.a.a(event, 243)
                        val prefs = usage.b
                        val editor = prefs.edit()
                        // The != here compares the sets with equals, so a report with unchanged
                        // contents skips the key migration.
                        if (reported != detected) {
                            reported.clear()
                            reported.addAll(detected)
                            for (feature in reported as HashSet<u1>) {
                                val s = Integer.toString(feature.a())
                                var source = "feature_usage_timestamp_reported_feature_" + s
                                // Per feature: if the reported key exists, source equals
                                // destination and nothing is written. Otherwise the detected
                                // timestamp moves to the reported key and the detected key is
                                // removed. Example: detected_feature_7=1000 becomes
                                // reported_feature_7=1000; a stored 0 only removes the key.
                                if (!prefs.contains(source)) {
                                    source = "feature_usage_timestamp_detected_feature_" + s
                                }
                                val destination = "feature_usage_timestamp_reported_feature_" + s
                                if (!TextUtils.equals(source, destination)) {
                                    val timestamp = prefs.getLong(source, 0L)
                                    editor.remove(source)
                                    if (timestamp != 0L) {
                                        editor.putLong(destination, timestamp)
                                    }
                                }
                            }
                        }
                        // The in-memory time and the stored time are updated together, and apply
                        // writes the migrated keys in the same asynchronous commit.
                        usage.h = currentTimeMillis
                        editor.putLong("feature_usage_last_report_time", currentTimeMillis).apply()
                    }
                }
                return
            }
            5 -> {
                val s = target as zzy
                // Calls e(2) on the zzy.
                s.e(2)
                for (listener in s.b_3 as CopyOnWriteArrayList<s7_2>) {
                }
                return
            }
            6 -> {
                val bar = target as h_2?
                if (bar != null) {
                    val activity = bar.a
                    if (activity != null) {
                        com.gyf.immersionbar.a_2(activity)
                        throw NullPointerException()
                    }
                }
                return
            }
            7 -> {
                (target as AttachPopupView).a()
                return
            }
            8 -> {
                // Animates the content view back to translationY 0 over 100 ms at linear speed.
                // Position, attach and bubble-attach popups are left alone, and a
                // FullScreenPopupView is animated only when its content view has no transient
                // state.
                val popup = (target as SeekEdge).popupView as BasePopupView
                if (popup !is PositionPopupView && popup !is AttachPopupView &&
                    popup !is BubbleAttachPopupView &&
                    (popup !is FullScreenPopupView || !popup.popupContentView.hasTransientState())
                ) {
                    popup.popupContentView.animate()
                        .translationY(0.0f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(100L)
                        .start()
                }
                return
            }
            9 -> {
                (target as BubbleAttachPopupView).a()
                return
            }
            10 -> throw NullPointerException()
            11 -> {
                val preview = (target as QRCodeView).b
                // The flash is turned on only when c() returns true and the device reports the
                // android.hardware.camera.flash feature.
                if (preview.c() && preview.context.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                    val settings = preview.f
                    val camera = preview.a
                    settings.javaClass
                    FlashSettings.setFlash(true, camera)
                }
                return
            }
            12 -> {
                val wheel = target as WheelView
                // Passes the wheel's current item to a on its e.
                wheel.e.a(wheel.currentItem)
                return
            }
            13 -> {
                val task = target as TransferTask
                // Resumes a partial copy: written starts at the sink's length and the source seeks
                // there. Example: sink 4096 bytes and source 10000 bytes means the remaining 5904
                // bytes are read in chunks of at most 8192.
                var written = 0L
                // total stays -1 if the source length was never read, and finally then reports
                // written with -1.
                var total = -1L
                try {
                    written = task.sink.length()
                    task.source.seek(written)
                    total = task.source.length()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val count = task.source.read(buffer)
                        if (count != -1) {
                            // nothing more is written once the task is interrupted or cancelled
                            val stopped = synchronized(task.lock) {
                                val stop = Thread.currentThread().isInterrupted || task.cancelled
                                if (!stop) {
                                    task.sink.write(count, buffer)
                                }
                                stop
                            }
                            if (stopped) {
                                break
                            }
                            written += count.toLong()
                            task.notifyProgress(written, total)
                            continue
                        }
                        // At end of stream the sink is completed only when no stop was requested
                        // and both lengths match, but progress is set to 100 and published either
                        // way.
                        synchronized(task.lock) {
                            if (!(Thread.currentThread().isInterrupted || task.cancelled) &&
                                task.sink.length() == task.source.length()
                            ) {
                                task.sink.complete()
                            }
                        }
                        task.progress = 100
                        task.publishProgress(task.progress)
                        break
                    }
                } catch (e: Throwable) {
                    task.errorCount.incrementAndGet()
                    TransferTask.handleError(e)
                } finally {
                    // Runs after normal end, a stop or an error, so the last written and total
                    // pair is always reported once more after close.
                    task.close()
                    task.notifyProgress(written, total)
                }
                return
            }
            14 -> {
                val cleaner = target as ReferenceCleaner
                // Interruption ends this loop. The interrupt flag is set again and the worker
                // returns.
                while (true) {
                    try {
                        while (true) {
                            // remove blocks until a reference is enqueued; an exception from
                            // cleanup other than InterruptedException leaves run and ends the
                            // worker.
                            cleaner.cleanup((cleaner.queue as ReferenceQueue<*>).remove() as ResourceReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            15 -> {
                val renderer = target as GLViewRenderer
                val listener = renderer.listener
                if (listener != null) {
                    val pending = renderer.pendingUpdate
                    val setup = listener as GLSetupListener
                    // GSYVideoGLView.e runs only when a listener exists and an update is pending,
                    // using the listener's fields with the renderer's current effect and
                    // transform.
                    if (pending) {
                        val effect = renderer.currentEffect()
                        val transform = renderer.transform
                        GSYVideoGLView.e(
                            setup.context, setup.parent, setup.rotation, setup.surfaceView,
                            setup.measureView, effect, transform, renderer, setup.renderMode
                        )
                    }
                }
                // Cleared even when there is no listener, so a pending update without a listener
                // is dropped, not retried.
                renderer.pendingUpdate = false
                return
            }
            16 -> {
                val service = target as CastRemoteDisplayLocalService
                // Logs the started flag a; when it is false the error is logged with this instance
                // and the service stops itself.
                service.a("onCreate after delay. The local service been started: " + service.a)
                if (!service.a) {
                    val args = arrayOf<Any?>(service, "The local service has not been been started, stopping it")
                    val logger = CastRemoteDisplayLocalService.d
                    Log.e(logger.tag, logger.format("[Instance: %s] %s", *args))
                    service.stopSelf()
                }
                return
            }
            17 -> {
                val loading = target as LoadingPopupView
                // The fade and bounds transition runs over animationDuration unless e is set.
                // g_2.k gets false for b, then false for c and true for d when a is 1, or the
                // reverse otherwise.
                if (!loading.e) {
                    val set = TransitionSet().setDuration(loading.animationDuration.toLong())
                        .addTransition(MaterialFade()).addTransition(ChangeBounds())
                    TransitionManager.beginDelayedTransition(LoadingPopupView.a(loading), set)
                }
                g_2.k(loading.b, false)
                if (loading.a == 1) {
                    g_2.k(loading.c, false)
                    g_2.k(loading.d, true)
                } else {
                    g_2.k(loading.c, true)
                    g_2.k(loading.d, false)
                }
                return
            }
            18 -> while (true) {
                val scheduler = target as TaskScheduler
                // Each pass takes the next task under the scheduler's own monitor; a null task
                // ends the worker.
                val task = synchronized(scheduler) {
                    scheduler.nextTask()
                } ?: return
                val queue = task.queue!!
                // Sampled once per task so the start and end messages match; startNanos is read
                // only when logging is on.
                val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
                val startNanos: Long
                if (loggable) {
                    queue.scheduler.backend
                    startNanos = System.nanoTime()
                    TaskLogging.log(task, queue, "starting")
                } else {
                    startNanos = -1L
                }
                try {
                    TaskScheduler.runTask(scheduler, task)
                } catch (e: Throwable) {
                    try {
                        // keep the worker going on another thread before rethrowing
                        (scheduler.backend.target as ThreadPoolExecutor).execute(this)
                        throw e
                    } finally {
                        if (loggable) {
                            queue.scheduler.backend
                            TaskLogging.log(
                                task, queue,
                                "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos)
                            )
                        }
                    }
                }
                if (loggable) {
                    queue.scheduler.backend
                    TaskLogging.log(
                        task, queue,
                        "finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos)
                    )
                }
            }
            19 -> {
                target as IdleCallback
                return
            }
            20 -> {
                val fragment = target as ProxyHomeFragment
                fragment.viewModel.fetchHomeData()
                // Each run posts the next one 15000 ms later, so data keeps being fetched every 15
                // seconds as long as the handler keeps running it.
                fragment.handler.postDelayed(this, 15000L)
                return
            }
            21 -> {
                (target as StateToggle).setActive(false)
                return
            }
            22 -> {
                val floating = target as FloatingWindow
                // Removes the floating view from its owner's container and clears both showing and
                // attached, so the object reads as neither shown nor attached.
                floating.owner.container.removeView(floating.view)
                floating.showing = false
                floating.attached = false
                return
            }
            23 -> {
                (target as CastSeekBar).sendAccessibilityEvent(4)
                return
            }
            24 -> {
                val update = target as ControllerUpdate
                val activity = update.activity
                // Passes the update's state to l on its activity.
                activity.l(update.state)
                return
            }
            25 -> {
                // Both the kind check and the release go through releaseIfRunning.
                releaseIfRunning()
                return
            }
            26 -> {
                (target as ClientSession).start()
                return
            }
            27 -> {
                // Gets to the client through the dispatcher's own target and passes it a sign-out
                // message that starts with the client's class name.
                val client = ((target as ActionDispatcher).target as ClientSession).client
                client.c(client.javaClass.name + " disconnecting because it was signed out.")
                return
            }
            28 -> {
                (target as ChannelResetDetailObserver).callback.onConnectionResult(ConnectionResult(4))
                return
            }
            else -> throw NullPointerException()
        }
    }
}
