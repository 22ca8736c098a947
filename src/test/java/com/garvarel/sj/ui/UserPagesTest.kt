package com.garvarel.sj.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.sj.R
import com.garvarel.sj.bean.UserBean
import com.garvarel.sj.databinding.ActivityMainBinding
import com.garvarel.sj.ui.activity.LoginActivity
import com.garvarel.sj.ui.activity.PlaceInfoActivity
import com.garvarel.sj.ui.fragment.HomeFragment
import com.garvarel.sj.ui.fragment.HomeItemFragment
import com.garvarel.sj.ui.fragment.MyFragment
import com.garvarel.sj.ui.fragment.ProxyHomeFragment
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The user's pages from the app's start, logged in as a user ("1") against the stand-in server:
 * the main shell, home with its tabs and places, place info and the "my" page.
 */
@RunWith(RobolectricTestRunner::class)
class UserPagesTest {
    companion object {
        private val server = StandInServer(0)
        private lateinit var venueId: String
        private var phones = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty("sj.api.baseUrl", server.baseUrl())
            // An agent's open place with one locked remote-control car (vehicle type "10").
            server.createAgent("13700000001", "secret1", "场主")
            val token = post("login/loginIn", mapOf("phone" to "13700000001", "password" to "secret1", "type" to "2"))
                .asJsonObject["session_key"].asString
            venueId = post("create/venue", mapOf("venue_name" to "星光场馆", "labels" to "遥控车",
                "venue_image" to listOf("http://127.0.0.1/v.png"), "start_time" to "09:00", "end_time" to "21:00",
                "time_billing" to mapOf("time" to "10", "battery" to "8"),
                "one_billing" to listOf(mapOf("time" to "1", "battery" to "5"))), token).asJsonObject["venue_id"].asString
            post("add/vehicle", mapOf("vehicle_name" to "小车一号", "venue_id" to venueId, "vehicle_type" to "10",
                "is_password" to 1, "password" to "123"), token)
            post("venue/business", mapOf("venue_id" to venueId, "type" to "1"), token)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()

        /** The data of a successful answer of the stand-in server. */
        private fun post(path: String, body: Map<String, Any?>, token: String? = null): JsonElement {
            val request = Request.Builder().url(server.baseUrl() + path)
                .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
                .apply { if (token != null) header("token", token) }.build()
            val answer = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
            assertEquals(answer.toString(), 200, answer["code"].asInt)
            return answer["data"]
        }
    }

    @Before
    fun logIn() {
        RetrofitClient.getInstance().setRetrofit(server.baseUrl())
        // Logged in the way the login screen does it: a code from the server, then the session saved.
        val phone = "1390000%04d".format(++phones)
        post("user/get/login/code", mapOf("phone" to phone, "type" to "1"))
        val user = post("login/loginIn", mapOf("phone" to phone, "noteVerify" to server.lastCode(phone), "type" to "1"))
        UserSession.getInstance().saveUser(Gson().fromJson(user, UserBean::class.java), "1")
        // The back-press window is measured on uptime, which starts near zero under Robolectric.
        SystemClock.setCurrentTimeMillis(SystemClock.currentThreadTimeMillis())
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** Runs the main looper (and its clock, for layout passes) until [done] holds: answers come back on OkHttp's threads. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun ActivityController<out Activity>.fragment(type: Class<out Fragment>): Fragment? =
        (get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nextStarted(): Intent? = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun mainShowsTheUserTabsAndTheNotice() {
        server.setNotice("今日场馆维护")
        val main = startMain()
        // The pages' loading dialogs show too: the notice is one of the shown dialogs.
        waitFor { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("今日场馆维护") } }
        assertTrue(main.fragment(HomeFragment::class.java) != null)
        // The second tab is the "my" page.
        (main.get().binding as ActivityMainBinding).nv.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, (main.get().binding as ActivityMainBinding).vp.currentItem)
        assertTrue(main.fragment(MyFragment::class.java) != null)
    }

    @Test
    fun anAgentGetsTheAgentTabs() {
        UserSession.getInstance().saveUser(UserSession.getInstance().getUser(), "2")
        val main = startMain()
        assertTrue(main.fragment(ProxyHomeFragment::class.java) != null)
        assertTrue(main.fragment(HomeFragment::class.java) == null)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = startMain().get()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.back_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theReLoginMessageLogsOut() {
        val main = startMain().get()
        EventUtils.postMessage(2131362745)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.locker), ShadowToast.getTextOfLatestToast())
        assertEquals("", UserSession.uid)
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun homeListsEachTabsPlacesAndOpensAPlace() {
        val main = startMain()
        val home = main.fragment(HomeFragment::class.java) as HomeFragment
        waitFor { home.tabAdapter.items.size == 4 }
        assertEquals(listOf("全部", "遥控车", "挖掘机", "装载机"), home.tabAdapter.items.map { it.itemText })
        waitFor { home.bannerAdapter!!.realCount > 0 }
        // "全部" and "遥控车" list the place; "挖掘机" has no car of its type. A page loads when first shown.
        val pages = home.pagerAdapter
        val all = pages.createFragment(0) as HomeItemFragment
        waitFor { all.adapter.items.size == 1 }
        fun tab(i: Int): HomeItemFragment {
            home.binding.viewpager.currentItem = i // a swipe
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(i, home.tabAdapter.selectedIndex)
            assertEquals(i, home.binding.viewpager.currentItem)
            return pages.createFragment(i) as HomeItemFragment
        }
        val digger = tab(2)
        waitFor { digger.adapter.stateView != null }
        assertEquals(0, digger.adapter.items.size)
        val cars = tab(1)
        waitFor { cars.adapter.items.size == 1 }
        // The place opens its info page.
        val row = cars.adapter.createViewHolder(cars.binding.rc, cars.adapter.getItemViewType(0))
        cars.adapter.bindViewHolder(row, 0)
        row.itemView.performClick()
        val open = nextStarted()!!
        assertEquals(PlaceInfoActivity::class.java.name, open.component!!.className)
        assertEquals(venueId, open.getStringExtra("id"))
    }

    @Test
    fun placeInfoShowsThePlaceAndItsCars() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlaceInfoActivity::class.java)
            .putExtra("id", venueId).putExtra("type", 0)
        val place = Robolectric.buildActivity(PlaceInfoActivity::class.java, intent).setup().get()
        waitFor { place.adapter.items.size == 1 }
        assertEquals("小车一号", place.adapter.items[0].vehicle_name)
        assertEquals("星光场馆", place.binding.tvPlaceName.text.toString())
        // A place without a live room hides the Douyin/Kuaishou links.
        assertEquals(View.GONE, place.binding.llLiveStreaming.visibility)
    }

    @Test
    fun myPageEntriesOpenTheirScreens() {
        val main = startMain()
        val my = (main.fragment(MyFragment::class.java) as MyFragment).binding
        val entries = listOf(my.llUserBatteries to "UserMoneyActivity", my.btnChangeArea to "SelectAreaActivity",
            my.btnMyYy to "MyAppointmentActivity", my.btnMyAppeal to "MyAppealActivity",
            my.btnDrivingRecord to "DrivingRecordActivity", my.btnSetting to "SettingActivity")
        for ((view, screen) in entries) {
            while (nextStarted() != null) Unit
            view.performClick()
            assertEquals(screen, nextStarted()!!.component!!.className.substringAfterLast('.'))
        }
    }
}
