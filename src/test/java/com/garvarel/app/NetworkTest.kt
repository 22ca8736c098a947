/*
 * Robolectric runs each test on NetworkTestApp, and one server, started once per class, answers
 * every test. Each test builds a SplashViewModel bound to an inflated splash layout and starts a
 * request through loadPlaces or launchRequest. waitFor then idles the main looper until the event
 * or errorData LiveData holds a value. An EventBus subscriber collects the what of every posted
 * Message for the re-login check.
 */
package com.garvarel.app

import android.app.Activity
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import com.garvarel.app.model.EVENT_STATE
import com.garvarel.app.model.SplashViewModel
import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.mylibrary.net.error.ErrorResult
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.utils.SPUtils
import com.garvarel.sj.bean.VersionBean
import com.garvarel.sj.databinding.ActivitySplashBinding
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The manifest's App is not in the build yet, nor are ARouter's route tables that
 * BaseApplication.onCreate loads, so the tests run on a BaseApplication that only sets instance.
 */
class NetworkTestApp : BaseApplication() {
    override fun onCreate() {
        instance = this
    }
}

/**
 * The network layer against the stand-in server: view models launch requests through
 * BaseViewModel.launchRequest, Retrofit, the interceptors and the error mapping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetworkTestApp::class)
class NetworkTest {
    companion object {
        private val server = StandInServer(0)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            // Published once, before any test builds a view model.
            System.setProperty("sj.api.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val messages = CopyOnWriteArrayList<Int>()

    @Subscribe
    fun onMessage(msg: Message) {
        messages.add(msg.what)
    }

    @Before
    fun setUp() {
        // The Retrofit client is one per process; point it at this server whichever test made it.
        RetrofitClient.getInstance().setRetrofit(server.baseUrl())
        // Each test starts with no token unless it stores one, as the expired-token test does.
        SPUtils.instance.remove("token")
        // Registered per test and unregistered in tearDown, so each test object collects only
        // messages posted during its own test.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    private fun viewModel(): SplashViewModel {
        // A set-up activity supplies the context for inflating the binding.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return SplashViewModel().apply { binding(ActivitySplashBinding.inflate(LayoutInflater.from(activity))) }
    }

    /** Runs the main looper until [done] holds: responses come back on OkHttp's threads. */
    private fun waitFor(done: () -> Boolean) {
        // A 30 s deadline polled every 10 ms; the final assert turns a timeout into a clear
        // failure instead of a null dereference later.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun answerLandsInTheLiveData() {
        // The server's app version answers loadPlaces, so the event holds a VersionBean.
        server.setAppVersion("9.9.9", false, "新功能")
        val vm = viewModel()
        vm.loadPlaces()
        waitFor { vm.event.value != null }
        assertEquals("9.9.9", (vm.event.value as VersionBean).versionMark)
    }

    @Test
    fun serverErrorCodeIsToasted() {
        val vm = viewModel()
        // A login the server refuses with code 404; the code reaches errorData and the server's
        // message is toasted.
        val params = mapOf("phone" to "13900000001", "password" to "secret", "type" to "1")
        vm.launchRequest({ EVENT_STATE.loginByPhone(params) }, vm.event)
        waitFor { vm.errorData.value != null }
        assertEquals(404, vm.errorData.value!!.code)
        assertEquals("账号不存在，请先注册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun expiredTokenPostsReLogin() {
        // A token the server rejects leads to the msg_login_refresh message on EventBus.
        SPUtils.instance.putString("token", "expired")
        val vm = viewModel()
        vm.launchRequest({ EVENT_STATE.onMineInfo(linkedMapOf()) }, vm.event)
        waitFor { vm.errorData.value != null }
        assertTrue(messages.contains(R.id.msg_login_refresh))
    }

    @Test
    fun unreachableServerBecomesNetworkError() {
        // Binds a free port and closes it at once, so connecting there is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The next setUp points the client back at the server.
        RetrofitClient.getInstance().setRetrofit("http://127.0.0.1:$closedPort/api/")
        val vm = viewModel()
        vm.loadPlaces()
        waitFor { vm.errorData.value != null }
        val error: ErrorResult = vm.errorData.value!!
        // 997 is the code the error mapping gives a failed connection.
        assertEquals(997, error.code)
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
    }
}
