/*
 * Exercises the ordinary user's pages under Robolectric: the main shell and its tabs, the home
 * lists, the place info screen, booking a car and the "my" page. The companion starts the server
 * once and seeds it as an agent would, through its HTTP API: one open place with one
 * password-locked car of type 10. It keeps venueId, carId and agentToken for the tests. Before
 * each test, logIn signs a new user up by code and saves the session, so every test starts as a
 * fresh user while the seeded place is shared. Tests build activities directly, wait on AppDriver
 * for server answers, and read results from views, dialogs, toasts and the next started intent.
 */
package com.garvarel.sj.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import coil.request.SuccessResult
import coil.result
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.mylibrary.widget.ViewClickDelay
import com.garvarel.sj.AppDriver
import com.garvarel.sj.R
import com.garvarel.sj.bean.UserBean
import com.garvarel.sj.databinding.ActivityMainBinding
import com.garvarel.sj.ui.activity.BillingConfirmActivity
import com.garvarel.sj.ui.activity.LoginActivity
import com.garvarel.sj.ui.activity.PlaceInfoActivity
import com.garvarel.sj.ui.fragment.HomeFragment
import com.garvarel.sj.ui.fragment.HomeItemFragment
import com.garvarel.sj.ui.fragment.MyFragment
import com.garvarel.sj.ui.fragment.ProxyHomeFragment
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        /**
         * Shared by all tests; the seed data made below lives on it for the whole class.
         */
        private val server = StandInServer(0)
        private lateinit var venueId: String
        private lateinit var carId: String
        private lateinit var agentToken: String
        /**
         * It lives in the companion, not on the instance, so it keeps counting across tests and
         * each logIn gets a new number.
         */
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
            agentToken = token
            // One time-billing rule (time 10, battery 8) and one per-use rule;
            // aCarsDriveGoesOnToBooking expects 10 and 8 back as booking extras.
            venueId = post("create/venue", mapOf("venue_name" to "星光场馆", "labels" to "遥控车",
                "venue_image" to listOf("http://127.0.0.1/v.png"), "start_time" to "09:00", "end_time" to "21:00",
                "time_billing" to mapOf("time" to "10", "battery" to "8"),
                "one_billing" to listOf(mapOf("time" to "1", "battery" to "5"))), token).asJsonObject["venue_id"].asString
            // is_password 1 with password 123: the car asks for this password before it can be
            // driven.
            carId = post("add/vehicle", mapOf("vehicle_name" to "小车一号", "venue_id" to venueId, "vehicle_type" to "10",
                "is_password" to 1, "password" to "123"), token).asJsonObject["id"].asString
            // type "1" opens the place for business, so it is listed for users;
            // homePullToRefreshReloadsFromTheFirstPage uses "2" to take its extra place out again.
            post("venue/business", mapOf("venue_id" to venueId, "type" to "1"), token)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()

        /** The data of a successful answer of the stand-in server (a path with a leading slash is from its root). */
        private fun post(path: String, body: Map<String, Any?>, token: String? = null): JsonElement {
            val request = Request.Builder().url(server.baseUrl().removeSuffix(if (path.startsWith("/")) "/api/" else "") + path)
                .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
                .apply { if (token != null) header("token", token) }.build()
            // A new client for each call; the body is parsed as a JSON object whatever its content
            // type.
            val answer = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
            assertEquals(answer.toString(), 200, answer["code"].asInt)
            // Only data is returned; callers pick ids such as venue_id out of it.
            return answer["data"]
        }
    }

    /**
     * The new user's session key, sent as token when a test calls the server as that user.
     */
    private lateinit var userToken: String

    @Before
    fun logIn() {
        RetrofitClient.getInstance().setRetrofit(server.baseUrl())
        // Logged in the way the login screen does it: a code from the server, then the session saved.
        val phone = "1390000%04d".format(++phones)
        post("user/get/login/code", mapOf("phone" to phone, "type" to "1"))
        val user = post("login/loginIn", mapOf("phone" to phone, "noteVerify" to server.lastCode(phone), "type" to "1"))
        // "1" is the ordinary-user type; anAgentGetsTheAgentTabs saves the same user again with
        // "2".
        UserSession.getInstance().saveUser(Gson().fromJson(user, UserBean::class.java), "1")
        userToken = user.asJsonObject["session_key"].asString
        // The back-press window is measured on uptime, which starts near zero under Robolectric.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
    }

    /**
     * setup runs the activity through create, start and resume and makes it visible, so its
     * fragments are attached when it returns.
     */
    private fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * The first fragment of the given type in the activity's support fragment manager, or null.
     */
    private fun ActivityController<out Activity>.fragment(type: Class<out Fragment>): Fragment? =
        (get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }

    /**
     * Depth-first texts of every TextView under the view; EditTexts and Buttons are TextViews too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A tap that the app's repeat-click guard lets through. */
    private fun click(view: View?) {
        ViewClickDelay.hash = 0
        // view!! fails at once when a dialog lookup found nothing.
        view!!.performClick()
        // Runs the click's posted work, such as opening a dialog, before the test reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view [id] of the dialog shown last. */
    private fun <T : View> inDialog(id: Int): T? = ShadowDialog.getLatestDialog().window!!.decorView.findViewById(id)

    /**
     * Each call builds a new instance for the seeded venue with type 0, so opening it again
     * reloads from the server.
     */
    private fun openPlace(): PlaceInfoActivity = Robolectric.buildActivity(PlaceInfoActivity::class.java,
        Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlaceInfoActivity::class.java)
            .putExtra("id", venueId).putExtra("type", 0)).setup().get()

    @Test
    fun mainShowsTheUserTabsAndTheNotice() {
        // Set before start, so the first load shows it.
        server.setNotice("今日场馆维护")
        val main = startMain()
        // The pages' loading dialogs show too: the notice is one of the shown dialogs.
        AppDriver.waitFor { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("今日场馆维护") } }
        // An ordinary user gets HomeFragment.
        assertTrue(main.fragment(HomeFragment::class.java) != null)
        // The second tab is the "my" page.
        (main.get().binding as ActivityMainBinding).nv.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The pager follows the tab to item 1.
        assertEquals(1, (main.get().binding as ActivityMainBinding).vp.currentItem)
        assertTrue(main.fragment(MyFragment::class.java) != null)
    }

    @Test
    fun anAgentGetsTheAgentTabs() {
        // The same user, saved again with type "2"; the shell then shows ProxyHomeFragment and no
        // HomeFragment.
        UserSession.getInstance().saveUser(UserSession.getInstance().getUser(), "2")
        val main = startMain()
        assertTrue(main.fragment(ProxyHomeFragment::class.java) != null)
        assertTrue(main.fragment(HomeFragment::class.java) == null)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = startMain().get()
        // The first press only shows the hint. 2.5 s later the two-second window has passed, so
        // the second press counts as a new first. 1.5 s after that is inside the window, so the
        // third press finishes.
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
        // The number is posted as it stands; the app answers with the locked toast, a logout and a
        // start of LoginActivity.
        EventUtils.postMessage(2131362745)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.locker), ShadowToast.getTextOfLatestToast())
        // An empty uid shows that the session was cleared.
        assertEquals("", UserSession.uid)
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, AppDriver.nextIntent()!!.component!!.className)
    }

    @Test
    fun homeListsEachTabsPlacesAndOpensAPlace() {
        server.addBanner("春季活动", "http://127.0.0.1/b.png", "https://act.example/spring")
        val main = startMain()
        val home = main.fragment(HomeFragment::class.java) as HomeFragment
        // The tabs arrive from the server asynchronously, hence the wait on the count.
        AppDriver.waitFor { home.tabAdapter.items.size == 4 }
        assertEquals(listOf("全部", "遥控车", "挖掘机", "装载机"), home.tabAdapter.items.map { it.itemText })
        AppDriver.waitFor { home.bannerAdapter!!.realCount > 0 }
        // realCount and getRealData read the banner adapter's own items; only the link url is
        // compared.
        assertEquals(listOf("https://act.example/spring"), (0 until home.bannerAdapter!!.realCount).map { home.bannerAdapter!!.getRealData(it).url })
        // "全部" and "遥控车" list the place; "挖掘机" has no car of its type. A page loads when first shown.
        val pages = home.pagerAdapter
        // The page for tab 0, taken from the pager adapter, holds the seeded place once its load
        // answers.
        val all = pages.createFragment(0) as HomeItemFragment
        AppDriver.waitFor { all.adapter.items.size == 1 }
        // Sets the pager item as a swipe would, lets 500 ms of animation and posted work run,
        // checks that the tab strip followed, and returns that page's fragment.
        fun tab(i: Int): HomeItemFragment {
            home.binding.viewpager.currentItem = i // a swipe
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(i, home.tabAdapter.selectedIndex)
            assertEquals(i, home.binding.viewpager.currentItem)
            return pages.createFragment(i) as HomeItemFragment
        }
        val digger = tab(2)
        // An empty answer sets the adapter's state view, which marks a finished load with no rows.
        AppDriver.waitFor { digger.adapter.stateView != null }
        assertEquals(0, digger.adapter.items.size)
        val cars = tab(1)
        AppDriver.waitFor { cars.adapter.items.size == 1 }
        // The place opens its info page.
        val row = cars.adapter.createViewHolder(cars.binding.rc, cars.adapter.getItemViewType(0))
        cars.adapter.bindViewHolder(row, 0)
        // Its one car is online and none is driven.
        (row as com.garvarel.sj.adapter.HomeItemAdapter.VH).binding.run {
            // The two labels are joined, so one assertion covers both counts.
            assertEquals("驾驶中 0 | 在线 1", tvDriving.text.toString() + tvOnline.text)
        }
        // Clicking the row starts PlaceInfoActivity with the place id as "id".
        row.itemView.performClick()
        val open = AppDriver.nextIntent()!!
        assertEquals(PlaceInfoActivity::class.java.name, open.component!!.className)
        assertEquals(venueId, open.getStringExtra("id"))
    }

    @Test
    fun placeInfoShowsThePlaceItsCarsAndLiveLinks() {
        // var, because the page is opened again after the live rooms are saved.
        var place = openPlace()
        AppDriver.waitFor { place.adapter.items.size == 1 }
        assertEquals("小车一号", place.adapter.items[0].vehicle_name)
        assertEquals("星光场馆", place.binding.tvPlaceName.text.toString())
        // A place without a live room hides the Douyin/Kuaishou links.
        assertEquals(View.GONE, place.binding.llLiveStreaming.visibility)

        // The agent's live rooms, saved as the live-room screen saves them, show both links.
        post("/mobile-server/api/v1/liveRoom/saveSiteLiveRoomInfo", mapOf("siteId" to venueId,
            "linkUrlTiktok" to "dy1", "titleTiktok" to "星光抖音", "statusTiktok" to 1,
            "linkUrlKwai" to "ks1", "titleKwai" to "星光快手", "statusKwai" to 1), agentToken)
        // Opened again because the info page reads the live rooms only when it loads.
        place = openPlace()
        AppDriver.waitFor { place.binding.tvDyName.text.toString() == "星光抖音" }
        assertEquals("星光快手", place.binding.tvKsName.text.toString())
        assertEquals(View.VISIBLE, place.binding.llLiveStreaming.visibility)

        // A tap asks first; with no app to answer the link, the user is told to install it.
        click(place.binding.llDy)
        // ?. keeps the wait going while no dialog with that content is shown yet.
        AppDriver.waitFor { inDialog<TextView>(R.id.tv_content)?.text?.contains(place.getString(R.string.string_go_live)) == true }
        click(inDialog(R.id.btn_confirm))
        // No package answers the link, so there is a toast and no activity start.
        assertEquals("请先安装此应用", ShadowToast.getTextOfLatestToast())
        assertNull(AppDriver.nextIntent())
        // With the apps there, the confirmed tap sends the app link out.
        for (app in listOf("com.ss.android.ugc.aweme", "com.smile.gifmaker"))
            // Registering these packages with the shadow package manager lets the links open.
            shadowOf(place.packageManager).installPackage(PackageInfo().apply { packageName = app })
        for ((row, link) in listOf(place.binding.llDy to "snssdk1128://user/profile/dy1", place.binding.llKs to "kwai://profile/ks1")) {
            click(row)
            click(inDialog(R.id.btn_confirm))
            val out = AppDriver.nextIntent()!!
            assertEquals(Intent.ACTION_VIEW to link, out.action to out.dataString)
        }
    }

    @Test
    fun placeInfoPullsTheServersCarsAgain() {
        val place = openPlace()
        AppDriver.waitFor { place.adapter.items.size == 1 }
        // A second car added while the page is open; only a refresh can show it.
        val added = post("add/vehicle", mapOf("vehicle_name" to "小车三号", "venue_id" to venueId, "vehicle_type" to "10"), agentToken)
            .asJsonObject["id"].asString
        try {
            val pull = place.binding.refreshView
            // A drag of 100 dp down from y = 10; at density 1 that ends at y = 110.
            val far = 10f + 100 * pull.resources.displayMetrics.density
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to far, MotionEvent.ACTION_UP to far))
                // Down, move and up at the same x, with down and event times 0, dispatched
                // straight to the refresh layout.
                pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
            AppDriver.waitFor { place.adapter.items.size == 2 }
            // The answer ends the refresh.
            AppDriver.waitFor { pull.z0 == d7.b.None }
        } finally {
            // In finally, so the car is removed even when a wait fails, and the seeded place keeps
            // the one car that other tests expect.
            post("delete/vehicle", mapOf("id" to added), agentToken)
        }
    }

    @Test
    fun aCarsDriveGoesOnToBooking() {
        val place = openPlace()
        AppDriver.waitFor { place.adapter.items.size == 1 }
        // The car row is created with view type 0 and bound by hand.
        val row = place.adapter.createViewHolder(place.binding.rc, 0) as com.garvarel.sj.adapter.PlaceCarAdapter.VH
        place.adapter.bindViewHolder(row, 0)
        // The car is locked: its password is asked first, and a wrong one is refused.
        for (password in listOf("000", "123")) {
            click(row.binding.btnCar)
            inDialog<EditText>(R.id.edtName)!!.setText(password)
            click(inDialog(R.id.btnConfirm))
            if (password == "000") assertEquals(place.getString(R.string.password_is_incorrect), ShadowToast.getTextOfLatestToast())
        }
        // Then the server's driving protocol; confirming it offers the place's billing, time billing chosen.
        AppDriver.waitFor { inDialog<TextView>(R.id.tv_title)?.text?.toString() == "远程驾驶协议" }
        click(inDialog(R.id.btn_confirm))
        // rv_once belongs to the billing dialog; its presence shows the protocol was accepted.
        AppDriver.waitFor { inDialog<View>(R.id.rv_once) != null }
        click(inDialog(R.id.btn_confirm))
        // Booking takes over on the billing confirm screen (MoneyTest).
        val booking = AppDriver.nextIntent()!!
        assertEquals(BillingConfirmActivity::class.java.name, booking.component!!.className)
        // 10 and 8 are the seeded time-billing values, followed by the seeded car and place.
        assertEquals(listOf("1", "1", "10", "8", carId, venueId, "星光场馆"),
            listOf("key_type", "key_pay_type", "key_time", "key_battery", "key_vehicle_id", "key_venue_id", "key_venue_name")
                .map { booking.extras!!.get(it).toString() })
    }

    @Test
    fun homePullToRefreshReloadsFromTheFirstPage() {
        val home = startMain().fragment(HomeFragment::class.java) as HomeFragment
        AppDriver.waitFor { home.tabAdapter.items.size == 4 }
        // A tapped tab is selected and its page shown.
        home.binding.rcTab.run { measure(0, 0); layout(0, 0, 1000, 200) }
        click(home.binding.rcTab.findViewHolderForAdapterPosition(1)!!.itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The selected tab and the pager item must both be 1.
        assertEquals(1 to 1, home.tabAdapter.selectedIndex to home.binding.viewpager.currentItem)
        val cars = home.pagerAdapter.createFragment(1) as HomeItemFragment
        AppDriver.waitFor { cars.adapter.items.size == 1 }

        // Another place opens; a pull down on the list reloads it from page 1, replacing the rows.
        val other = post("create/venue", mapOf("venue_name" to "月光场馆"), agentToken).asJsonObject["venue_id"].asString
        post("add/vehicle", mapOf("vehicle_name" to "小车二号", "venue_id" to other, "vehicle_type" to "10"), agentToken)
        post("venue/business", mapOf("venue_id" to other, "type" to "1"), agentToken)
        try {
            // Forcing page 2 shows that a pull resets paging to 1 instead of loading the next
            // page.
            cars.page = 2 // as after a later page
            val pull = cars.binding.refreshView
            val far = 10f + 100 * pull.resources.displayMetrics.density
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to far, MotionEvent.ACTION_UP to far))
                pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
            AppDriver.waitFor { cars.adapter.items.size == 2 }
            assertEquals(1, cars.page)
            // Both places must be in the list; the rows are compared as a set, so their order does
            // not matter.
            assertEquals(setOf("星光场馆", "月光场馆"), cars.adapter.items.map { it.venue_name }.toSet())
        } finally {
            // Type "2" closes the second place again, so it stays out of later tests' lists.
            post("venue/business", mapOf("venue_id" to other, "type" to "2"), agentToken)
        }
    }

    @Test
    fun myPageShowsTheProfileAndBalance() {
        // A head shot uploaded the way the app uploads pictures.
        val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=")
        val upload = Request.Builder().url(server.baseUrl() + "upload/picture").header("token", userToken).post(MultipartBody.Builder()
            .setType(MultipartBody.FORM).addFormDataPart("file", "head.png", png.toRequestBody("image/png".toMediaType())).build())
        val headShot = OkHttpClient().newCall(upload.build()).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject["data"].asJsonObject["file"].asJsonArray[0].asString
        post("user/change/head/shot", mapOf("head_shot" to headShot), userToken)
        post("user/change/name", mapOf("name" to "小明"), userToken)
        // A deposit order of 20, marked paid on the server, so the balance reads 20.
        val order = post("user/wechat/deposit", mapOf("amount" to "20"), userToken).asJsonObject["out_trade_no"].asString
        server.markPaid(order)
        val main = startMain()
        (main.get().binding as ActivityMainBinding).nv.getChildAt(1).performClick() // the "my" tab
        val my = (main.fragment(MyFragment::class.java) as MyFragment).binding
        // result is set once the image request for the avatar has ended.
        AppDriver.waitFor { my.tvName.text.toString() == "小明" && my.ivAvatar.result != null }
        assertEquals("ID：" + UserSession.uid, my.tvId.text.toString())
        assertEquals("20", my.shareBatteries.text.toString())
        val avatar = my.ivAvatar.result as SuccessResult
        // A SuccessResult shows the avatar loaded, and its request data is the uploaded address
        // itself.
        assertEquals(headShot, avatar.request.data)
    }

    @Test
    fun myPageEntriesOpenTheirScreens() {
        server.setContacts("https://kf.example/wx", "biz@example.com", "bizwx")
        val main = startMain()
        val my = (main.fragment(MyFragment::class.java) as MyFragment).binding
        val entries = listOf(my.llUserBatteries to "UserMoneyActivity", my.btnChangeArea to "SelectAreaActivity",
            my.btnMyYy to "MyAppointmentActivity", my.btnMyAppeal to "MyAppealActivity",
            my.btnDrivingRecord to "DrivingRecordActivity", my.btnSetting to "SettingActivity",
            my.btnSwitch to "PersonalActivity") // the switch button: the personal version
        for ((view, screen) in entries) {
            // Earlier starts are drained first, so the check reads only the start caused by this
            // click.
            while (AppDriver.nextIntent() != null) Unit
            view.performClick()
            assertEquals(screen, AppDriver.nextIntent()!!.component!!.className.substringAfterLast('.'))
        }
        // The online service and business entries read what the server gives (the page loads it when shown).
        (main.get().binding as ActivityMainBinding).nv.getChildAt(1).performClick()
        // Waits for the mine info that the page loads when shown; the two dialogs below read from
        // it.
        AppDriver.waitFor { (main.fragment(MyFragment::class.java) as MyFragment).viewModel.mineInfo?.business_email == "biz@example.com" }
        click(my.btnOnlineService)
        click(inDialog(R.id.btn_confirm))
        assertEquals("未安装微信或无法打开客服链接", ShadowToast.getTextOfLatestToast()) // the link was there, no app opens it here
        click(my.btnBusiness)
        // The business dialog shows both contact values the server gave.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("bizwx", "biz@example.com")))
    }
}
