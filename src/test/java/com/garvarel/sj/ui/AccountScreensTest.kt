/*
 * Robolectric tests that drive the account screens against a StandInServer started once for the
 * whole class. Each test first builds its server-side state through plain OkHttp calls: a login or
 * new agent, then a venue with a car, a reservation or drives. It then opens the screen by its
 * ARouter path, acts on it through view bindings, and checks both what the screen shows and what
 * the server now holds. The helpers share two pieces of state: the session saved in UserSession,
 * which decides who the app acts as, and the phones counter, which keeps phone numbers and
 * picked-file names distinct.
 */
package com.garvarel.sj.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.widget.ViewClickDelay
import com.garvarel.sj.AppDriver
import com.garvarel.sj.R
import com.garvarel.sj.bean.MineInfoBean
import com.garvarel.sj.bean.UserBean
import com.garvarel.sj.databinding.AdapterDrivingRecordBinding
import com.garvarel.sj.databinding.AdapterMyAppealBinding
import com.garvarel.sj.databinding.AdapterMyAppointmentBinding
import com.garvarel.sj.ui.activity.AppointmentComplainActivity
import com.garvarel.sj.ui.activity.AuthProtocolBridgeActivity
import com.garvarel.sj.ui.activity.ChangeInformationActivity
import com.garvarel.sj.ui.activity.CommunityDetailActivity
import com.garvarel.sj.ui.activity.DrivingRecordActivity
import com.garvarel.sj.ui.activity.IssueActivity
import com.garvarel.sj.ui.activity.LiveStreamingActivity
import com.garvarel.sj.ui.activity.MyAppealActivity
import com.garvarel.sj.ui.activity.MyAppointmentActivity
import com.garvarel.sj.ui.activity.PersonalActivity
import com.garvarel.sj.ui.activity.SettingActivity
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File

/** Account screens, opened by their routes for a session saved against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * One server serves every test of the class. Each test creates its own new user or agent on
     * it, so records left over from earlier tests belong to other accounts.
     */
    companion object {
        private val server = StandInServer(0)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server is started before its base URL is read, and that URL is then published as
            // the system property sj.api.baseUrl.
            server.start()
            System.setProperty("sj.api.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * A separate OkHttp client, so the test can prepare and check server state without going
     * through the app's own Retrofit stack.
     */
    private val http = OkHttpClient()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Increments on every newPhone and pickPicture call, so two numbers or two picked files made
     * in the same test never collide.
     */
    private var phones = 0

    @Before
    fun setUp() {
        // Points the app's Retrofit client at the server again before every test.
        RetrofitClient.getInstance().setRetrofit(server.baseUrl())
        // Camera and image-reading permissions are granted up front on the shadow application, so
        // the picture picker can be started without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    }

    // ---------------------------------------------------------------- my appointments, complaints

    @Test
    fun myAppointmentsListsTheOrdersAndCancelsOne() {
        // A new user with one reservation on a fresh car, so the appointment list is expected to
        // hold exactly that order.
        val user = login()
        val order = reserve(user, car(agent()))
        val screen = open("/app/MyAppointmentActivity") as MyAppointmentActivity
        AppDriver.waitFor { screen.adapter.items.size == 1 }
        var row = AdapterMyAppointmentBinding.bind(row(screen.binding.rc, 0))
        assertEquals(order, row.tvReservationNumber.text.toString())
        assertEquals("开始驾驶", row.btnStatus.text.toString())

        // Cancelling updates the row in place. The wait is on its reservation_status becoming "5",
        // and the server list is checked for the same value further down.
        clickAgain(row.btnCancelReservation)
        AppDriver.waitFor { screen.adapter.items[0].reservation_status == "5" }
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast())
        // The row is bound again because the adapter may have redrawn it after the status change.
        row = AdapterMyAppointmentBinding.bind(row(screen.binding.rc, 0))
        assertEquals(View.GONE, row.btnCancelReservation.visibility)
        assertEquals(View.GONE, row.btnStatus.visibility)
        assertEquals("5", list("user/reservation/list", user)[0].asJsonObject["reservation_status"].asString)
    }

    @Test
    fun complainAboutAnEndedAppointmentWithItsChecksThenMyAppealsListsIt() {
        val user = login()
        val order = reserve(user, car(agent()))
        // Two driving calls on the same order, type "1" and then type "3", give the test an ended
        // appointment before the appeal button is tapped.
        post("user/v2/start/driving", json("order_no" to order, "type" to "1"), user)
        post("user/v2/start/driving", json("order_no" to order, "type" to "3"), user)
        val appointments = open("/app/MyAppointmentActivity") as MyAppointmentActivity
        AppDriver.waitFor { appointments.adapter.items.size == 1 }
        clickAgain(AdapterMyAppointmentBinding.bind(row(appointments.binding.rc, 0)).btnAppeal)
        val screen = AppDriver.next() as AppointmentComplainActivity
        assertEquals(order, screen.id)

        // A reason first; "other" opens the text box and needs its text.
        clickAgain(screen.binding.btnSubmit)
        assertEquals(screen.getString(R.string.please_select_reason), ShadowToast.getTextOfLatestToast())
        clickAgain(screen.binding.reasonOther)
        assertEquals(View.VISIBLE, screen.binding.edtContent.visibility)
        clickAgain(screen.binding.btnSubmit)
        assertEquals(screen.getString(R.string.please_enter_complain_content), ShadowToast.getTextOfLatestToast())
        clickAgain(screen.binding.reasonBlack)
        assertTrue(screen.binding.reasonBlack.isSelected && !screen.binding.reasonOther.isSelected)
        assertEquals(View.GONE, screen.binding.edtContent.visibility)
        clickAgain(screen.binding.reasonOther)
        screen.binding.edtContent.setText("画面卡住")

        // The add tile opens the picker; the picked picture is uploaded before the complaint goes out.
        pickPicture(row(screen.binding.rcPic, 0))
        assertEquals(1, screen.pictureAdapter.items.size)
        clickAgain(screen.binding.btnSubmit)
        AppDriver.waitFor { screen.isFinishing }
        val appeal = list("user/complain/list", user)[0].asJsonObject
        assertEquals("画面卡住", appeal["content"].asString)
        // The stored image is a URL rather than the local path, which shows the picked file was
        // uploaded before the complaint was sent.
        assertTrue(appeal["image"].asString.startsWith("http://"))

        // A reply set on the server is what should make the appeal list show the order as handled
        // together with the reply text.
        server.replyComplaint(order, "已退款")
        val appeals = open("/app/MyAppealActivity") as MyAppealActivity
        AppDriver.waitFor { appeals.adapter.items.size == 1 }
        val shown = AdapterMyAppealBinding.bind(row(appeals.binding.rc, 0))
        assertEquals(listOf(order, "已处理", "已退款"), listOf(shown.tvReservationNumber, shown.tvReservationState, shown.tvHandleResult).map { it.text.toString() })

        // Without an order number nothing else is checked.
        val bare = Robolectric.buildActivity(AppointmentComplainActivity::class.java).setup().get()
        // The activity is built with no extras at all, so only the missing order number is
        // reported; the reason and text checks are not reached.
        clickAgain(bare.binding.btnSubmit)
        assertEquals(bare.getString(R.string.order_no_empty), ShadowToast.getTextOfLatestToast())
    }

    // ---------------------------------------------------------------- posts and community

    /** Publishing (from=0) checks the content, then sends nothing: the app has no endpoint for posts. */
    @Test
    fun publishPostChecksItsContent() {
        login()
        ARouter.getInstance().build("/app/IssueActivity").withInt("from", 0).navigation()
        val screen = AppDriver.next() as IssueActivity
        assertTrue(AppDriver.visibleTexts(screen).contains(screen.getString(R.string.issue)))
        assertEquals(View.VISIBLE, screen.binding.btnType.visibility)
        clickAgain(screen.binding.btnSubmit)
        assertEquals(screen.getString(R.string.please_enter_content), ShadowToast.getTextOfLatestToast())
        // The toast is cleared so that the null assertion below proves a valid submit shows no
        // toast at all.
        ShadowToast.reset()
        screen.binding.edt.setText("今天挖得很开心")
        clickAgain(screen.binding.btnSubmit)
        // Half a second of looper time passes, enough for any queued network reply to have
        // arrived, before the test checks that nothing happened.
        AppDriver.idle(500)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    /** The detail loads nothing and a sent comment only closes the dialog: the API has no community endpoints. */
    @Test
    fun communityDetailOpensTheCommentDialog() {
        login()
        ARouter.getInstance().build("/app/CommunityDetailActivity").withString("id", "7").navigation()
        val screen = AppDriver.next() as CommunityDetailActivity
        assertTrue(AppDriver.visibleTexts(screen).contains(screen.getString(R.string.detail)))
        assertEquals(0, screen.adapter.itemCount)
        clickAgain(screen.binding.btnComment)
        val send = dialogView(R.id.dialog_send)
        clickAgain(send)
        assertEquals(screen.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast())
        // The dialog stays open after an empty send.
        assertTrue(latestDialog()!!.isShowing)
        (dialogView(R.id.dialog_edt) as EditText).setText("好车")
        clickAgain(send)
        // ShadowDialog is read directly here because latestDialog() returns null once the dialog
        // is hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // ---------------------------------------------------------------- change information

    @Test
    fun nicknameAndAvatarReachTheServer() {
        val user = login()
        // The profile comes from user/mine, is decoded into MineInfoBean and is passed on as the
        // parcelable "data" extra that the route carries.
        val mine = Gson().fromJson(post("user/mine", JsonObject(), user)["data"], MineInfoBean::class.java)
        ARouter.getInstance().build("/app/ChangeInformationActivity").withParcelable("data", mine).navigation()
        val screen = AppDriver.next() as ChangeInformationActivity
        assertEquals(mine.show_id, screen.binding.tvIdValue.text.toString())

        clickAgain(screen.binding.btnName)
        // The name dialog opens already filled with the current username.
        assertEquals(mine.username, (dialogView(R.id.edtName) as EditText).text.toString())
        (dialogView(R.id.edtName) as EditText).setText("挖机王")
        clickAgain(dialogView(R.id.btnConfirm))
        AppDriver.waitFor { screen.binding.tvNicknameValue.text.toString() == "挖机王" }
        // A saved nickname also updates the user held in UserSession, not only the server.
        assertEquals("挖机王", UserSession.getInstance().lastUser.username)

        // Picking an avatar uploads it and then finishes the screen, which is why the test waits
        // on isFinishing.
        pickPicture(screen.binding.btnAvatar)
        AppDriver.waitFor { screen.isFinishing }
        val shot = post("user/mine", JsonObject(), user).getAsJsonObject("data")
        assertEquals("挖机王", shot["username"].asString)
        assertTrue(shot["head_shot"].asString.startsWith("http://"))
        assertEquals(shot["head_shot"].asString, UserSession.getInstance().lastUser.avatar)
    }

    // ---------------------------------------------------------------- agent pages, settings, bridge

    @Test
    fun liveBroadcastSavesTheChosenSitesRoom() {
        // The agent is saved as the session, because the live-streaming screen acts for the
        // logged-in agent.
        val agent = agent(save = true)
        car(agent)
        val screen = open("/app/LiveStreamingActivity") as LiveStreamingActivity
        // The sites load on opening, and again from the site button.
        AppDriver.waitFor { latestDialog() is AlertDialog }
        latestDialog()!!.dismiss()
        clickAgain(screen.binding.btnSite)
        AppDriver.waitFor { latestDialog() is AlertDialog }
        (latestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        AppDriver.idle(0)
        assertEquals("测试场馆", screen.binding.btnSite.text.toString())

        // A link needs its title.
        screen.binding.edtDyId.setText("https://live.example/dy")
        clickAgain(screen.binding.btnSave)
        assertEquals(screen.getString(R.string.title_input_null), ShadowToast.getTextOfLatestToast())
        screen.binding.edtDyName.setText("抖音直播")
        screen.binding.cbDyEnable.isChecked = true
        clickAgain(screen.binding.btnSave)
        AppDriver.waitFor { screen.isFinishing }
        // After a save, streamUrl holds the chosen site's id, and that id is used in the room
        // lookup below.
        val site = screen.streamUrl!!
        // This is the one absolute path; get() strips the "/api/" suffix from the base URL before
        // adding it.
        val room = get("/mobile-server/api/v1/liveRoom/getLiveRoomInfoBySiteId/$site", agent)
        assertEquals(listOf("抖音直播", "https://live.example/dy", "1"),
            listOf("titleTiktok", "linkUrlTiktok", "statusTiktok").map { room[it].asString })
    }

    @Test
    fun walletPasswordSwitchSetsAndClearsIt() {
        val agent = agent(save = true)
        val screen = open("/app/SettingActivity") as SettingActivity
        assertEquals(View.VISIBLE, screen.binding.rowWalletPassword.visibility)
        // The same switch is flipped twice with the same password: the first pass sets the wallet
        // password, the second clears it, and is_password is expected to follow as 1 and then 0.
        for (on in listOf(true, false)) {
            clickAgain(screen.binding.switchWalletPassword)
            (dialogView(R.id.edtPass) as EditText).setText("123456")
            clickAgain(dialogView(R.id.btnConfirm))
            AppDriver.waitFor { post("agent/mine", JsonObject(), agent).getAsJsonObject("data")["is_password"].asInt == (if (on) 1 else 0) }
            AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.hint_operation_success) }
            assertEquals(on, screen.binding.switchWalletPassword.isChecked)
            // The toast is reset so that the next pass waits for a fresh success toast instead of
            // matching this one.
            ShadowToast.reset()
        }
    }

    @Test
    fun theThreeAgreementsOpenTheirPages() {
        login()
        val screen = open("/app/SettingActivity") as SettingActivity
        val buttons = listOf(screen.binding.btnPrivacyPolicy, screen.binding.btnPrivacyPolicy2, screen.binding.btnPrivacyPolicy3)
        // Each of the three buttons opens a web dialog for its own page under the same admin base
        // URL. tapOutside closes that dialog before the next button is tried.
        for ((button, page) in buttons.zip(listOf("privacy_policy.html", "user_info_collect.html", "sdk_policy.html"))) {
            clickAgain(button)
            assertEquals("https://admin.service.example/$page", shadowOf(dialogView(R.id.web_view) as WebView).lastLoadedUrl)
            tapOutside()
        }
    }

    @Test
    fun authProtocolBridgeShowsTheIntentsAgreementUrl() {
        val url = "https://auth.example/agreement.html"
        // The link is padded with spaces, and the loaded URL is expected to be the trimmed form.
        val intent = Intent(app, AuthProtocolBridgeActivity::class.java).putExtra("link_url", " $url ")
        val screen = Robolectric.buildActivity(AuthProtocolBridgeActivity::class.java, intent).setup().get()
        AppDriver.idle(0)
        assertEquals(url, shadowOf(dialogView(R.id.web_view) as WebView).lastLoadedUrl)
        tapOutside()
        assertTrue(screen.isFinishing)

        // No URL: a toast, and the page closes.
        val none = Robolectric.buildActivity(AuthProtocolBridgeActivity::class.java, Intent().putExtra("url", "ftp://x")).setup().get()
        assertEquals(none.getString(R.string.toast_protocol_url_parse_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(none.isFinishing)
    }

    @Test
    fun personalPageShowsItsEmptyState() {
        login()
        val screen = open("/app/PersonalActivity") as PersonalActivity
        assertTrue(AppDriver.visibleTexts(screen).containsAll(listOf(screen.getString(R.string.personal_version), screen.getString(R.string.driving_record))))
        // The empty layout's id belongs to the library's R class, not the app's.
        assertEquals(View.VISIBLE, screen.findViewById<View>(com.garvarel.mylibrary.R.id.layout_person_empty)!!.visibility)
    }

    // ---------------------------------------------------------------- driving record

    @Test
    fun userDrivingRecordListsTheUsersDrives() {
        val user = login()
        val order = reserve(user, car(agent()))
        post("user/v2/start/driving", json("order_no" to order, "type" to "1"), user)
        post("user/v2/start/driving", json("order_no" to order, "type" to "3"), user)
        val screen = open("/app/DrivingRecordActivity") as DrivingRecordActivity
        AppDriver.waitFor { screen.adapter.items.size == 1 }
        val row = AdapterDrivingRecordBinding.bind(row(screen.binding.rc, 0))
        // The row shows the order number, then the venue and car names that car() created.
        assertEquals(listOf(order, "测试场馆", "1号车"), listOf(row.tvReservationNumber, row.tvDrivingPlace, row.tvDrivingCar).map { it.text.toString() })
    }

    /** The agent's record pages by ten: each pull at the bottom, once the page before has come, appends the next page. */
    @Test
    fun agentDrivingRecordPagesByTen() {
        // The agent must be the saved session, because the record screen lists that agent's
        // drives.
        val agent = agent(save = true)
        val car = car(agent)
        // Twenty-three drives, each started with type "1" and ended with type "3", fill three
        // pages of ten: 10, then 20, then 23 rows.
        repeat(23) { for (type in listOf("1", "3")) post("v2/start/driving", json("vehicle_id" to car, "type" to type), agent) }
        val screen = open("/app/DrivingRecordActivity") as DrivingRecordActivity
        AppDriver.waitFor { screen.adapter.items.size == 10 }
        val refresh = screen.binding.refresh
        for (size in listOf(20, 23)) {
            // The pull counts at the bottom of the list: scrolled there first, as a user would.
            screen.binding.rc.scrollToPosition(screen.adapter.items.size - 1)
            AppDriver.idle(100)
            // An upward swipe, from y 900 down to y 100, made on the refresh layout while the list
            // is scrolled to its end.
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
            }
            AppDriver.waitFor { screen.adapter.items.size == size }
        }
        // Three pages have been loaded by the end, matching 23 rows at ten rows per page.
        assertEquals(3, screen.page)
    }

    // ---------------------------------------------------------------- helpers

    private fun open(path: String): Activity {
        // The screen is started through its ARouter path. open() then takes the activity that
        // AppDriver.next() answers and idles the looper once, so the first work queued in onCreate
        // runs.
        ARouter.getInstance().build(path).navigation()
        return AppDriver.next()!!.also { AppDriver.idle(0) }
    }

    /** Taps button, which starts the picture picker; hands it a picked file the way the library answers. */
    private fun pickPicture(button: View) {
        // The picker ignores a start within 600 ms of its last one (its double-tap guard; the clock restarts each test).
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        AppDriver.idle(700)
        clickAgain(button)
        // Checks that the tap started the picker's activity. The result is then fed straight into
        // the picker's callback below.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, AppDriver.nextIntent()!!.component!!.className)
        val file = File(app.cacheDir, "pick${phones++}.jpg").apply { writeBytes(ByteArray(64)) }
        val media = LocalMedia().apply { path = file.path; realPath = file.path }
        // The picker's stored result listener is called directly with one LocalMedia, in place of
        // a pick made through the picker's own UI.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        AppDriver.idle(0)
    }

    /** A new user logged in by code, saved as the app's login saves it; answers the token. */
    private fun login(): String {
        val phone = newPhone()
        // The code is requested first; server.lastCode reads back the code that the server issued
        // for this phone, and that code is then used for the type "1" login.
        post("user/get/login/code", json("phone" to phone), null)
        val data = post("login/loginIn", json("phone" to phone, "type" to "1", "noteVerify" to server.lastCode(phone)), null)["data"]
        return save(data, "1")
    }

    /** A new agent's token; saved as the session when asked. */
    private fun agent(save: Boolean = false): String {
        val phone = newPhone()
        server.createAgent(phone, "pw", "代理")
        val data = post("login/loginIn", json("phone" to phone, "password" to "pw", "type" to "2"), null)["data"]
        // Without save, the agent's token is returned and the session keeps whoever was saved
        // before.
        return if (save) save(data, "2") else data.asJsonObject["session_key"].asString
    }

    private fun save(data: com.google.gson.JsonElement, type: String): String {
        // The login data is decoded into UserBean and stored with its login type ("1" for a user,
        // "2" for an agent); save() answers its session_key.
        val user = Gson().fromJson(data, UserBean::class.java)
        UserSession.getInstance().saveUser(user, type)
        return user.session_key!!
    }

    /** An open venue without billing, holding one car, of the agent; answers the car's id. */
    private fun car(agent: String): String {
        val venue = post("create/venue", json("venue_name" to "测试场馆"), agent).getAsJsonObject("data")["venue_id"].asString
        // type "1" opens the venue for business before the car is added to it.
        post("venue/business", json("venue_id" to venue, "type" to "1"), agent)
        return post("add/vehicle", json("vehicle_name" to "1号车", "venue_id" to venue), agent).getAsJsonObject("data")["id"].asString
    }

    /** Books the car for the user; answers the order number. */
    private fun reserve(user: String, car: String): String {
        post("user/v2/reservation", json("vehicle_id" to car, "payment_type" to "1", "billing_method" to "1"), user)
        // Index 0 is safe to take because the user was just created and has only this one
        // reservation.
        return list("user/reservation/list", user)[0].asJsonObject["order_no"].asString
    }

    /**
     * List endpoints wrap their rows in data.content.
     */
    private fun list(path: String, token: String) = post(path, JsonObject(), token).getAsJsonObject("data").getAsJsonArray("content")

    /**
     * Example: with nanoTime % 100000000 equal to 12345678 and phones equal to 3, the number is
     * "13812345681". The counter keeps two calls made within the same nanosecond apart.
     */
    private fun newPhone() = "138%08d".format(System.nanoTime() % 100_000_000 + phones++)

    /**
     * Gson's addProperty stores a null value as JSON null.
     */
    private fun json(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    private fun post(path: String, body: JsonObject, token: String?): JsonObject =
        call(Request.Builder().url(server.baseUrl() + path).post(body.toString().toRequestBody("application/json".toMediaType())), token)

    /**
     * GET paths are absolute, such as "/mobile-server/...", so the "/api/" suffix of the base URL
     * is removed first.
     */
    private fun get(path: String, token: String): JsonObject =
        call(Request.Builder().url(server.baseUrl().removeSuffix("/api/") + path), token).getAsJsonObject("data")

    private fun call(request: Request.Builder, token: String?): JsonObject {
        // A null token sends the request without the header, as the login calls do.
        if (token != null) request.header("token", token)
        val answer = http.newCall(request.build()).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
        // Every call must answer code 200. The whole answer is the failure message, so a rejected
        // setup call shows the server's reply.
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer
    }

    /** The row at position of the list, laid out first so its views exist. */
    private fun row(list: RecyclerView, position: Int): View {
        // An exact 1080 by 1920 measure and layout make the RecyclerView bind its visible rows
        // without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Only a dialog that is still showing counts; a dismissed one gives null.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun dialogView(id: Int): View {
        // The looper is idled first, so a dialog that was just requested is on screen before the
        // view is looked up.
        AppDriver.idle(0)
        return latestDialog()!!.window!!.decorView.findViewById(id)!!
    }

    /** A tap on the popup's layer around its content. */
    private fun tapOutside() = clickAgain(dialogView(android.R.id.content).let { it as ViewGroup }.getChildAt(0))

    /** Clicks after the app's repeat-click guard has let go of the last one. */
    private fun clickAgain(view: View) {
        // Both the time and the hash of the last click are reset, so that a repeated tap on the
        // same view is not swallowed by ViewClickDelay.
        ViewClickDelay.lastClickTime = 0
        ViewClickDelay.hash = 0
        view.performClick()
        AppDriver.idle(0)
    }
}
