/*
 * Robolectric tests of the agent's home tabs, the place and car forms, the car detail, the scanner
 * and the live-driving list, run against one StandInServer for the class. Before each test a fresh
 * agent is created and logged in over java.net.http. Its token signs the later helper requests
 * and, through UserSession, becomes the app's session. Fragments are hosted in a bare
 * AppCompatActivity. pagesOf and shown dig the RecyclerView pages out of their ViewPager2, and row
 * forces a layout so a row's views exist. Server state is polled with waitFor, which advances the
 * main looper while real time passes for network replies.
 */
package com.garvarel.sj.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.widget.ViewClickDelay
import com.garvarel.sj.R
import com.garvarel.sj.bean.ScanBean
import com.garvarel.sj.bean.UserBean
import com.garvarel.sj.databinding.AdapterCarAlarmItemBinding
import com.garvarel.sj.databinding.AdapterCarManageUnassignedBinding
import com.garvarel.sj.databinding.AdapterCarPriceBinding
import com.garvarel.sj.databinding.AdapterMyPlaceItemBinding
import com.garvarel.sj.ui.activity.AddCarActivity
import com.garvarel.sj.ui.activity.AddPlaceActivity
import com.garvarel.sj.ui.activity.CaptureActivity
import com.garvarel.sj.ui.activity.CarDetailActivity
import com.garvarel.sj.ui.activity.DrivingOnlineActivity
import com.garvarel.sj.ui.fragment.CarAlarmFragment
import com.garvarel.sj.ui.fragment.CarManageFragment
import com.garvarel.sj.ui.fragment.MyPlaceFragment
import com.garvarel.sj.ui.fragment.ProxyHomeFragment
import com.garvarel.sj.ui.fragment.ProxyMyFragment
import com.garvarel.sj.utils.UserSession
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.garvarel.sj.ui.activity.ProxyMoneyActivity
import com.garvarel.sj.ui.activity.DrivingRecordActivity
import com.garvarel.sj.ui.activity.LiveStreamingActivity
import com.garvarel.sj.ui.activity.SettingActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The agent's pages against the stand-in server, logged in as an agent ("2") the way the login
 * saves the session. The screens are started directly with the extras their routes carry, and the home pages are hosted in a plain activity.
 */
@RunWith(RobolectricTestRunner::class)
class AgentPagesTest {
    companion object {
        /**
         * One server holds every agent made by this class's tests.
         */
        private val server = StandInServer(0)
        /**
         * A static counter, so each test's agent gets a new phone number and name: the third
         * test's agent is 13900000003, named 代理3.
         */
        private var agents = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty("sj.api.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var token: String

    @Before
    fun logIn() {
        // The app's Retrofit client is pointed at the server again for each test.
        RetrofitClient.getInstance().setRetrofit(server.baseUrl())
        // The ++ comes first, so the first agent is number 1.
        val phone = "1390000%04d".format(++agents)
        server.createAgent(phone, "secret", "代理$agents")
        // token is not yet initialized at this point, so this login request goes out without a
        // token header.
        val user = post("login/loginIn", """{"phone":"$phone","password":"secret","type":"2"}""") as JsonObject
        token = user["session_key"].asString
        // The same JSON is stored as the app's session with type "2", just as the agent's own
        // login would store it.
        UserSession.getInstance().saveUser(Gson().fromJson(user, UserBean::class.java), "2")
    }

    // ------------------------------------------------------------------ helpers

    private fun post(path: String, json: String = "{}"): Any? {
        val request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
            .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json))
        // The header is added only once a token exists, that is, after the login in logIn.
        if (::token.isInitialized) request.header("token", token)
        val body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body()
        val data = JsonParser.parseString(body).asJsonObject["data"]
        // data comes back as a JsonObject when it is an object, as the raw element when it is an
        // array or primitive, and as null when missing or JSON null. Callers cast it to what they
        // expect.
        return if (data == null || data.isJsonNull) null else if (data.isJsonObject) data.asJsonObject else data
    }

    private fun venue(name: String, open: Boolean): String {
        // The venue is created with a label, and opened for business only when open is true;
        // otherwise it stays in the closed list.
        val id = (post("create/venue", """{"venue_name":"$name","labels":"遥控车","labels_id":"1"}""") as JsonObject)["venue_id"].asString
        if (open) post("venue/business", """{"venue_id":"$id","type":"1"}""")
        return id
    }

    private fun car(name: String, venueId: String? = null): String {
        // Without venueId the car is created unassigned. With an id, the extra "venue_id" field is
        // spliced into the JSON after vehicle_type.
        val venue = if (venueId == null) "" else ""","venue_id":"$venueId""""
        return (post("add/vehicle", """{"vehicle_name":"$name","vehicle_type":"10"$venue}""") as JsonObject)["id"].asString
    }

    private fun cars(): JsonObject = post("vehicle/list") as JsonObject
    private fun places(): JsonObject = post("venue/list") as JsonObject
    private fun alarms(): JsonObject = post("processing/alarm/list") as JsonObject

    /**
     * Advances the main looper clock by ms, so delayed posts and timers due within that window
     * run.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls for up to 30 seconds of real time. Each round idles the looper for 50 ms and then
     * sleeps 20 ms, so server replies on other threads can arrive. The final assert names what
     * never happened.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    private fun host(fragment: Fragment): AppCompatActivity {
        // A plain AppCompatActivity, so the fragment runs without its real parent screen.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment and creates its view before host() returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    /** A click as the user makes it: the tap debounce of clicks() does not hold it back. */
    private fun click(view: View) {
        // Only the hash is reset here, unlike lastClickTime, which is left as it is.
        ViewClickDelay.hash = 0
        // The assert fails for a view that performClick reports as having no click listener.
        assertTrue("not clickable: $view", view.performClick())
        idle()
    }

    /**
     * The latest dialog is returned even if it is no longer showing; the idle lets its content
     * settle first.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { idle() }

    private fun confirmDialog() = click(dialog().findViewById<View>(R.id.btn_confirm)!!)

    /** The row at position of the list, laid out first so its views exist. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The holder is null when the row is not laid out, for example while the adapter is still
        // empty.
        val holder = list.findViewHolderForAdapterPosition(position)
        assertTrue("no row $position of ${list.adapter?.itemCount} (${list.childCount} laid out, ${list.layoutManager})", holder != null)
        return holder!!.itemView
    }

    /** Taps the item at position of the latest bottom picker (it confirms on a tap). */
    private fun pick(position: Int) = click(row(dialog().findViewById<RecyclerView>(R.id.rc)!!, position))

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The list pages of the pagers under root; both pages are kept built (a pager holds only the shown one). */
    private fun pagesOf(root: View): List<RecyclerView> {
        val out = mutableListOf<RecyclerView>()
        fun walk(v: View) {
            // A limit of 1 keeps the neighbouring page built as well, so both pages' lists can be
            // found even when only one is shown.
            if (v is androidx.viewpager2.widget.ViewPager2 && v.offscreenPageLimit != 1) { v.offscreenPageLimit = 1; idle() }
            if (v is RecyclerView && v.id == R.id.rc) out.add(v)
            // A pager's pages are its list's children, in no set order: take them by position.
            val kids = if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList()
            (if (v is RecyclerView && v.parent is androidx.viewpager2.widget.ViewPager2) kids.sortedBy { v.getChildAdapterPosition(it) } else kids).forEach(::walk)
        }
        // A depth-first walk, so out follows the order of the tree, with each pager's pages taken
        // in position order.
        walk(root)
        return out
    }

    /** Page i of the pager under root, shown first: a page loads its list on its first resume. */
    private fun shown(root: View, i: Int): RecyclerView {
        fun pager(v: View): androidx.viewpager2.widget.ViewPager2? = v as? androidx.viewpager2.widget.ViewPager2
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }
        // Selecting the page resumes it, and its first resume starts its list load. The returned
        // list is then taken from pagesOf at the same index.
        pager(root)!!.currentItem = i
        idle()
        return pagesOf(root)[i]
    }

    private fun jpeg(): String = File.createTempFile("pic", ".jpg").apply {
        // A short byte array written to a temp file with a .jpg suffix, used as a ready picture so
        // the picker is skipped.
        writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 0, 16))
    }.absolutePath

    // ------------------------------------------------------------------ agent home

    @Test
    fun homeShowsUnprocessedAlarmCountAndRefreshesItEvery15Seconds() {
        val carId = car("小车", venue("场地", true))
        // One unprocessed alarm exists before the home fragment starts, so its first load shows a
        // badge of 1.
        post("user/processing/alarm/create", """{"vehicle_id":"$carId","text":"电量低"}""")
        val fragment = ProxyHomeFragment()
        val activity = host(fragment)
        val badge = activity.findViewById<TextView>(R.id.tab_car_alarm_badge)!!
        waitFor("the badge") { badge.visibility == View.VISIBLE && badge.text == "1" }

        click(activity.findViewById<View>(R.id.tab_alarm_container)!!)
        // The alarm tab container moves the pager to page 2.
        assertEquals(2, fragment.binding.viewpager.currentItem)

        // A second alarm is added after the first load, so the badge can only show 2 after a
        // refresh.
        post("user/processing/alarm/create", """{"vehicle_id":"$carId","text":"断线"}""")
        // Fifteen seconds of looper time let the periodic refresh fire once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        waitFor("the refreshed badge") { badge.text == "2" }
    }

    @Test
    fun placeIsOpenedAndClosedForBusiness() {
        // The venue is created closed, so it first appears on the closed page at index 1.
        val id = venue("河边场地", false)
        val activity = host(MyPlaceFragment())
        waitFor("the two place pages") { pagesOf(activity.window.decorView).size == 2 }
        // Pages: open places (1), then closed ones (0).
        val closed = shown(activity.window.decorView, 1)
        waitFor("the closed place") { closed.adapter?.itemCount == 1 }
        click(AdapterMyPlaceItemBinding.bind(row(closed, 0)).btnChange)
        confirmDialog()
        // After the confirm, the server lists the place under on_business.
        waitFor("the place open") { places()["on_business"].asJsonArray.size() == 1 }

        // Page 0 is shown again, so its list reloads with the newly opened place.
        waitFor("the open place listed") { shown(activity.window.decorView, 0).adapter?.itemCount == 1 }
        val open = pagesOf(activity.window.decorView)[0]
        // The list may still show its empty view for a moment after the count changes.
        waitFor("the open place's row") { runCatching { row(open, 0).findViewById<View>(R.id.btn_change) != null }.getOrDefault(false) }
        click(AdapterMyPlaceItemBinding.bind(row(open, 0)).btnChange)
        confirmDialog()
        // Closing it again puts this id back under off_business.
        waitFor("the place closed") { places()["off_business"].asJsonArray.any { it.asJsonObject["id"].asString == id } }
    }

    @Test
    fun unassignedCarIsBoundToAPlaceAndDeleted() {
        val placeId = venue("仓库", true)
        // Two cars with no venue, so both start on the unassigned page.
        car("甲车")
        car("乙车")
        val activity = host(CarManageFragment())
        waitFor("the two car pages") { pagesOf(activity.window.decorView).size == 2 }
        // Pages: allocated cars, then unassigned ones.
        val unassigned = { shown(activity.window.decorView, 1) }
        waitFor("the unassigned cars") { unassigned().adapter?.itemCount == 2 }

        click(AdapterCarManageUnassignedBinding.bind(row(unassigned(), 0)).btnBind)
        waitFor("the place picker") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rc) != null }
        // The picker lists this agent's places; position 0 is the only one, 仓库.
        pick(0)
        waitFor("the car bound") { cars()["on_allocate"].asJsonArray.size() == 1 }
        // The bound car carries the id of the place that was picked.
        assertEquals(placeId, cars()["on_allocate"].asJsonArray[0].asJsonObject["venue_id"].asString)

        waitFor("one unassigned car left") { unassigned().adapter?.itemCount == 1 }
        click(AdapterCarManageUnassignedBinding.bind(row(unassigned(), 0)).btnDelete)
        confirmDialog()
        // One car remains in records after the second one is deleted.
        waitFor("the car deleted") { cars()["records"].asJsonArray.size() == 1 }
    }

    @Test
    fun allocatedCarGoesOffAndOnTheListFoldsAndIsUnbound() {
        val carId = car("丙车", venue("广场", true))
        val activity = host(CarManageFragment())
        // A lambda again, so each read takes the page as it is now.
        val allocated = { pagesOf(activity.window.decorView)[0] }
        // Two rows: the place's header and its one car.
        waitFor("the allocated cars") { pagesOf(activity.window.decorView).firstOrNull()?.adapter?.itemCount == 2 }
        // Row 0 is the place's header, row 1 its car; a changed row is bound again in a new view.
        val carRow = { AdapterCarManageUnassignedBinding.bind(row(allocated(), 1)) }
        // Each call checks the button's current label, taps it and confirms, waits for the other
        // label, then reads the car's down flag from the server: 1 after the first toggle, 0 after
        // the second.
        fun toggle(shown: String, then: String, down: Int) {
            assertEquals(shown, carRow().btnBind.text.toString())
            click(carRow().btnBind)
            confirmDialog()
            waitFor("the button $then") { carRow().btnBind.text.toString() == then }
            assertEquals(down, (post("vehicle/detail", """{"id":"$carId"}""") as JsonObject)["down"].asInt)
        }
        toggle("下架车辆", "上架车辆", 1)
        toggle("上架车辆", "下架车辆", 0)
        // Tapping the place's header folds its cars away, and a second tap shows them again.
        click(row(allocated(), 0))
        assertEquals(1, allocated().adapter!!.itemCount)
        click(row(allocated(), 0))
        assertEquals(2, allocated().adapter!!.itemCount)

        click(carRow().btnDelete)
        confirmDialog()
        // Unbinding moves the car to the off_allocate list.
        waitFor("the car unbound") { cars()["off_allocate"].asJsonArray.size() == 1 }
    }

    @Test
    fun pullingATabsListDownShowsItAgain() {
        car("己车", venue("湖边", true))
        val cars = host(CarManageFragment())
        waitFor("the allocated cars") { pagesOf(cars.window.decorView).firstOrNull()?.adapter?.itemCount == 2 }
        val allocated = pagesOf(cars.window.decorView)[0]
        // The place is folded first, so that the pull can be shown to rebuild it unfolded.
        click(row(allocated, 0))
        assertEquals(1, allocated.adapter!!.itemCount)
        // The allocated page rebuilds its places unfolded and ends the refresh.
        val layout = pull(allocated)
        assertEquals(2, allocated.adapter!!.itemCount)
        assertEquals(d7.b.None, layout.z0)

        // A second host activity for the place tabs; the page at index 0 is the open-places list.
        val places = host(MyPlaceFragment())
        waitFor("the open place") { pagesOf(places.window.decorView).firstOrNull()?.adapter?.itemCount == 1 }
        // The place page shows its list again and ends the refresh too.
        assertEquals(d7.b.None, pull(pagesOf(places.window.decorView)[0]).z0)
        assertEquals(1, pagesOf(places.window.decorView)[0].adapter!!.itemCount)
    }

    /** A screen whose view is taken down and made again (detach, back stack) gets a new view. */
    @Test
    fun aTabScreenDetachedAndAttachedAgainGetsANewView() {
        val placeTabs = MyPlaceFragment()
        val places = host(placeTabs)
        // Detach and then attach destroy the fragment's view and make a new one.
        places.supportFragmentManager.beginTransaction().detach(placeTabs).commitNow()
        places.supportFragmentManager.beginTransaction().attach(placeTabs).commitNow()
        // Identity with the new view shows that binding was rebuilt in the new view, not left
        // pointing at the old one.
        assertTrue(placeTabs.view === placeTabs.binding.root)
    }

    /** A finger dragged down over list, from its top: the refresh layout around it takes the gesture. */
    private fun pull(list: View): SmartRefreshLayout {
        // The list's direct parent must be the SmartRefreshLayout, or the cast fails.
        val layout = list.parent as SmartRefreshLayout
        // A downward drag from y 10 to y 400 at x 50, sent through the layout so that it can
        // intercept the gesture.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0))
        }
        idle()
        return layout
    }

    @Test
    fun meAndAddButtonsOpenTheirScreens() {
        val me = host(ProxyMyFragment())
        // The profile load has filled the name, so the screen's data is in place before any tap.
        waitFor("the profile") { me.findViewById<TextView>(R.id.tvName)!!.text.isNotEmpty() }
        fun opens(root: Activity, id: Int, screen: Class<*>) {
            click(root.findViewById(id)!!)
            // The started activity is read from AppDriver.nextIntent() and matched by class name.
            assertEquals(screen.name, com.garvarel.sj.AppDriver.nextIntent()?.component?.className)
        }
        opens(me, R.id.ctl_money, ProxyMoneyActivity::class.java)
        opens(me, R.id.btnDriving, DrivingOnlineActivity::class.java)
        opens(me, R.id.btnDrivingRecord, DrivingRecordActivity::class.java)
        opens(me, R.id.btnSetting, SettingActivity::class.java)
        opens(me, R.id.btnLive, LiveStreamingActivity::class.java)
        // The add buttons live on the place and car tab fragments, each in its own host activity.
        opens(host(MyPlaceFragment()), R.id.btnAdd, AddPlaceActivity::class.java)
        opens(host(CarManageFragment()), R.id.btn_add, AddCarActivity::class.java)
    }

    @Test
    fun lockedWalletOpensOnceItsPasswordIsChecked() {
        // The password is set on the server before the fragment loads, so the wallet first shows
        // as masked.
        post("set/agent/wallet/password", """{"password":"123456","type":"1"}""")
        val me = host(ProxyMyFragment())
        waitFor("the locked wallet") { me.findViewById<TextView>(R.id.tv_money)!!.text.toString() == "￥******" }
        click(me.findViewById(R.id.ctl_money)!!)
        // Tapping the masked wallet asks for the password in a dialog instead of opening the
        // wallet.
        val ask = dialog()
        ask.findViewById<TextView>(R.id.edtPass)!!.text = "123456"
        click(ask.findViewById(R.id.btnConfirm)!!)
        var opened: Intent? = null
        // opened keeps the first intent found, so later polls do not call nextIntent() again.
        waitFor("the wallet") { (opened ?: com.garvarel.sj.AppDriver.nextIntent().also { opened = it }) != null }
        assertEquals(ProxyMoneyActivity::class.java.name, opened!!.component!!.className)
    }

    @Test
    fun unprocessedAlarmIsProcessedThenDeleted() {
        val carId = car("丁车", venue("山地", true))
        post("user/processing/alarm/create", """{"vehicle_id":"$carId","text":"碰撞"}""")
        val activity = host(CarAlarmFragment())
        waitFor("the alarm pages") { pagesOf(activity.window.decorView).size == 2 }
        val unprocessed = pagesOf(activity.window.decorView)[0]
        waitFor("the alarm") { unprocessed.adapter?.itemCount == 1 }
        val button = AdapterCarAlarmItemBinding.bind(row(unprocessed, 0)).btnBind
        // On the unprocessed page the row's button is the "done" action.
        assertEquals("处理完成", button.text.toString())
        click(button)
        // Processing moves the alarm to on_dispose on the server.
        waitFor("the alarm processed") { alarms()["on_dispose"].asJsonArray.size() == 1 }

        // An empty list counts one item too (its empty view): wait for the alarm's own row.
        waitFor("the processed page") { row(shown(activity.window.decorView, 1), 0).findViewById<View>(R.id.btn_bind) != null }
        val processed = AdapterCarAlarmItemBinding.bind(row(pagesOf(activity.window.decorView)[1], 0)).btnBind
        assertEquals("删除记录", processed.text.toString())
        // On the processed page the same button deletes the record.
        click(processed)
        waitFor("the alarm deleted") { alarms()["on_dispose"].asJsonArray.size() == 0 }
    }

    @Test
    fun meShowsTheAgentsProfileAndWallet() {
        val activity = host(ProxyMyFragment())
        val name = activity.findViewById<TextView>(R.id.tvName)!!
        waitFor("the profile") { name.text.toString().startsWith("代理") }
        // The prefixes are checked rather than whole values, since the id and the balance depend
        // on the new agent.
        assertTrue(activity.findViewById<TextView>(R.id.tvId)!!.text.startsWith("ID："))
        assertTrue(activity.findViewById<TextView>(R.id.tv_money)!!.text.startsWith("￥"))
    }

    // ------------------------------------------------------------------ places

    @Test
    fun placeIsCreatedThenEditedThenDeleted() {
        // With no data set, the activity opens as a new place.
        val controller = Robolectric.buildActivity(AddPlaceActivity::class.java).setup()
        val activity = controller.get()
        // The poster is added straight into the picture adapter, skipping the picker.
        activity.pictureAdapter.items.add(LocalMedia().apply { compressPath = jpeg() })
        activity.binding.edtName.setText("新场地")
        activity.binding.edtIntroduction.setText("室内赛道")
        click(activity.binding.btnTime)
        repeat(2) {
            // The wheel picker's confirm: opening time, then closing time.
            val picker = activity.findViewById<ViewGroup>(android.R.id.content)!!.let { it.getChildAt(it.childCount - 1) as ViewGroup }
            click(((picker.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2))
        }
        click(activity.binding.btnTag)
        // Tag position 1 is 越野车, as the assertion below confirms.
        pick(1)
        assertEquals("越野车", activity.binding.btnTag.text.toString())
        // Billing by number is turned on, and its first price row takes 10 minutes at a price of
        // 20.
        activity.binding.cbBillingNum.isChecked = true
        AdapterCarPriceBinding.bind(row(activity.binding.rcPriceNum, 0)).run {
            edtMinute.setText("10")
            edtPrice.setText("20")
        }
        click(activity.binding.btnSave)
        // A created place starts closed, so it is read back from off_business.
        waitFor("the place created") { activity.isFinishing }
        val created = places()["off_business"].asJsonArray[0].asJsonObject
        assertEquals("新场地", created["venue_name"].asString)
        assertEquals("越野车", created["labels"].asString)
        assertEquals("室内赛道", created["venue_introduction"].asString)

        val edit = Robolectric.buildActivity(AddPlaceActivity::class.java)
        // data is set before setup, that is, before onCreate reads it, so the screen opens in edit
        // mode for the created place.
        edit.get().data = created.toString()
        val editor = edit.setup().get()
        editor.binding.edtName.setText("改名场地")
        click(editor.binding.btnSave)
        waitFor("the place updated") { editor.isFinishing }
        val places = places()["off_business"].asJsonArray
        // Still one place, so the save edited the existing place rather than adding a second one.
        assertEquals(1, places.size())
        assertEquals("改名场地", places[0].asJsonObject["venue_name"].asString)

        val delete = Robolectric.buildActivity(AddPlaceActivity::class.java)
        // The same route with the edited place's JSON; here btnDelete is the action under test.
        delete.get().data = places[0].toString()
        val deleter = delete.setup().get()
        click(deleter.binding.btnDelete)
        confirmDialog()
        waitFor("the place deleted") { deleter.isFinishing && places()["off_business"].asJsonArray.size() == 0 }
    }

    @Test
    fun addPlaceFormChecksEachField() {
        val activity = Robolectric.buildActivity(AddPlaceActivity::class.java).setup().get()
        val b = activity.binding
        // Each save returns the latest toast, so each assertion checks the next missing field in
        // the form's own order.
        fun save(): String? { click(b.btnSave); return toast() }
        assertEquals("请上传场地海报", save())
        activity.pictureAdapter.items.add(LocalMedia().apply { compressPath = jpeg() })
        assertEquals(activity.getString(R.string.string_prompt_music_place_name), save())
        b.edtName.setText("场地")
        assertEquals(activity.getString(R.string.string_prompt_select_hours_opening), save())
        // The opening hours are set on the form's place object directly, in place of the wheel
        // picker.
        activity.place?.businessHoursStart = "09:00"
        activity.place?.businessHoursEnd = "18:00"
        assertEquals(activity.getString(R.string.string_prompt_music_place_lab), save())
        // The label check reads the button's text, so setting the text is enough.
        b.btnTag.text = "遥控车"
        assertEquals(activity.getString(R.string.string_prompt_billing), save())
        // Billing by time is chosen, which brings up its price rows; an empty price then gives the
        // next prompt.
        b.cbBillingTime.isChecked = true
        assertEquals(activity.getString(R.string.string_prompt_price_2), save())
        AdapterCarPriceBinding.bind(row(b.rcPriceTime, 0)).run {
            edtMinute.setText("30")
            // A value starting with 0 is cleared as it is typed.
            edtPrice.setText("05")
            assertEquals("不能输入0", toast())
            assertEquals("", edtPrice.text.toString())
        }
    }

    // ------------------------------------------------------------------ cars

    @Test
    fun carIsAddedWithPickedTypesAndCodes() {
        val activity = Robolectric.buildActivity(AddCarActivity::class.java).setup().get()
        val b = activity.binding
        // One picture is placed in the adapter ahead of the form checks.
        activity.adapter.items.add(LocalMedia().apply { compressPath = jpeg() })
        b.edtName.setText("新车")
        b.edtName1.setText("跑得快")
        b.edtName2.setText("20")
        click(b.btnType)
        waitFor("the car types") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rc) != null }
        // Type position 0 is saved as vehicle_type "10".
        pick(0)
        click(b.btnCameraType)
        // Camera-type position 1 is shown as 旧 and is saved as camera_type 2.
        pick(1)
        assertEquals("旧", b.btnCameraType.text.toString())
        // rb4 is saved as battery 3; performClick is used because a radio button may report no
        // click listener.
        b.rb4.performClick()
        b.edtFrontCamera.setText("F-100")
        b.edtRemoteControl.setText("R-200")
        b.edtSort.setText("1")
        click(b.btnSave)
        waitFor("the car saved") { activity.isFinishing }
        // A car with no venue is listed under off_allocate.
        val saved = cars()["off_allocate"].asJsonArray[0].asJsonObject
        assertEquals("新车", saved["vehicle_name"].asString)
        assertEquals("10", saved["vehicle_type"].asString)
        assertEquals("F-100", saved["front_camera"].asString)
        assertEquals(2, saved["camera_type"].asInt)
        assertEquals(3, saved["battery"].asInt)
    }

    @Test
    fun scannerReturnsTheCodeWithItsType() {
        val controller = Robolectric.buildActivity(CaptureActivity::class.java)
        // scanType is set before setup, so the activity already has it when it is created.
        controller.get().scanType = 2
        // Camera permission is granted before setup, so opening the scanner meets no prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = controller.setup().get()
        // A decoded text is delivered as though the scanner view had read it.
        activity.binding.zXing.deliverResult("WHEEL-9")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries a ScanBean holding both the requested type and the scanned text.
        val scan = shadowOf(activity).resultIntent.getParcelableExtra<ScanBean>("data")!!
        assertEquals(2, scan.type)
        assertEquals("WHEEL-9", scan.result)
    }

    @Test
    fun addCarFormChecksEachField() {
        val activity = Robolectric.buildActivity(AddCarActivity::class.java).setup().get()
        val b = activity.binding
        fun save(): String? { click(b.btnSave); return toast() }
        // The same pattern as the place form: each save reports the first field still missing, in
        // this order.
        assertEquals("请选择图片", save())
        activity.adapter.items.add(LocalMedia().apply { compressPath = jpeg() })
        assertEquals("请输入车辆名称", save())
        b.edtName.setText("车")
        assertEquals("请输入车辆特点", save())
        b.edtName1.setText("稳")
        assertEquals("请选择类型", save())
        // The type is set on carInfo directly, skipping the type picker.
        activity.carInfo?.carType = "10"
        assertEquals("请输入前置摄像头编号", save())
        b.edtFrontCamera.setText("F")
        assertEquals("请输入接收机编号", save())
        b.edtRemoteControl.setText("R")
        assertEquals("请输入排序", save())
    }

    @Test
    fun carDetailLoadsAndSavesATunedRange() {
        val carId = car("调校车", venue("赛道", true))
        val controller = Robolectric.buildActivity(CarDetailActivity::class.java)
        // carId is set before setup, so the screen loads that car.
        controller.get().carId = carId
        val activity = controller.setup().get()
        val settings = activity.binding.llCarSettings
        waitFor("the car's detail") { activity.binding.tvCarName.text.toString() == "调校车" }
        // One step up on the first range; the number shown after it is what the save should store.
        click(settings.ivSeekAdd1)
        val shown = settings.tvSeekMiddle1.text.toString().toInt()
        click(settings.tvZwwtSave1)
        waitFor("the saved range") {
            val detail = post("vehicle/detail", """{"id":"$carId"}""") as JsonObject
            // The saved current_value must equal the number that was on screen, whichever step
            // size the screen uses.
            detail["direction_center"]?.asJsonObject?.get("current_value")?.asInt == shown
        }
        waitFor("the save toast") { toast() == "保存成功！" }
    }

    @Test
    fun carDetailSavesChannelVideoCameraAndPassword() {
        val carId = car("通道车", venue("工地", true))
        val controller = Robolectric.buildActivity(CarDetailActivity::class.java)
        controller.get().carId = carId
        val b = controller.setup().get().binding
        fun detail() = post("vehicle/detail", """{"id":"$carId"}""") as JsonObject
        fun ch4(value: String) = detail()["vehicle_config_detail"].asJsonObject["ch4"].asJsonObject[value].asJsonObject["current_value"].asInt
        // A car of type 10 tunes ch3..ch8: the second tab is ch4, whose open value goes one down,
        // then trades places with its close value (100), and is saved.
        waitFor("the channel tabs") { b.llCarChannel.llTabContainer.childCount == 6 }
        click(b.llCarChannel.llTabContainer.getChildAt(1))
        click(b.llCarChannel.ivSeekMinus1)
        // 999 is one below the default open value of 1000, which btn1 restores further down.
        assertEquals("999", b.llCarChannel.tvSeekMiddle1.text.toString())
        click(b.llCarChannel.btnSwitchOpenClose)
        assertEquals("100", b.llCarChannel.tvSeekMiddle1.text.toString())
        // btn2 saves the swapped pair: open 100, close 999.
        click(b.llCarChannel.btn2)
        waitFor("the saved channel") { ch4("open_value") == 100 && ch4("close_value") == 999 }
        // The channel's defaults come back, and the reloaded screen selects the first tab again.
        click(b.llCarChannel.btn1)
        waitFor("ch4's defaults") { ch4("open_value") == 1000 && controller.get().selectedChannelKey == "ch3" }
        click(b.llCarSettings.btnVideoHd)
        // HD video is stored on the server as the definitions "2,3".
        waitFor("the video definitions") { detail()["video_definition"].asString == "2,3" }
        click(b.llCarSettings.btnCameraTopLeft)
        waitFor("the rear camera") { detail()["rear_camera_type"]?.asInt == 1 }
        // The padded input is saved trimmed, as "8888".
        b.edtPassword.setText(" 8888 ")
        click(b.btnSavePassword)
        waitFor("the password") { detail()["password"].asString == "8888" }
        assertEquals(1, detail()["is_password"].asInt) // a user booking the car is asked for it
        b.switchMixedControl.performClick() // a switch has no click listener, so performClick answers false
        waitFor("mixed control") { detail()["mixed_control"]?.asInt == 1 }
    }

    @Test
    fun drivingOnlineListsTheCarsBeingDriven() {
        val carId = car("在驾车", venue("驾驶场", true))
        // A drive is started (type "1") and never ended, so the car counts as being driven.
        post("v2/start/driving", """{"vehicle_id":"$carId","type":"1"}""")
        val activity = Robolectric.buildActivity(DrivingOnlineActivity::class.java).setup().get()
        waitFor("the driven car") { activity.adapter.itemCount == 1 }
        // The row is the car that was just started.
        assertEquals("在驾车", activity.adapter.items[0].vehicle_name)
    }
}
