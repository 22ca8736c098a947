/*
 * Drives the settings screen end to end under Robolectric against an in-process StandInServer.
 * Each test logs a fresh user in over plain OkHttp, opens SettingActivity through its ARouter
 * route and clicks through it with clickAgain. It then checks views, dialogs, toasts, started
 * intents and stored preferences. The companion starts the server once for the class and publishes
 * its base URL; setUp points RetrofitClient at it, clears the stored NO_MORE_REMINDERS version and
 * sets the server's version back to 1.0.0, so each test starts with no update pending. The server
 * is also asked directly, through code and loginBody, whether sessions and accounts really changed
 * on its side.
 */
package com.garvarel.sj.ui

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.app.base.VersionChecker
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.utils.SPUtils
import com.garvarel.mylibrary.widget.ViewClickDelay
import com.garvarel.sj.AppDriver
import com.garvarel.sj.R
import com.garvarel.sj.bean.UserBean
import com.garvarel.sj.bean.VersionBean
import com.garvarel.sj.dialog.UpdateDialog
import com.garvarel.sj.ui.activity.ChangePhoneActivity
import com.garvarel.sj.ui.activity.IssueActivity
import com.garvarel.sj.ui.activity.SettingActivity
import com.luck.picture.lib.entity.LocalMedia
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File

/** The settings screen, opened by its route for a user logged in against the stand-in server (app version 1.0.0). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        /**
         * Shared by every test in the class; it is started before the first test and stopped after
         * the last.
         */
        private val server = StandInServer(0)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            // The same URL is also handed to RetrofitClient before each test in setUp.
            System.setProperty("sj.api.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Used only by the helpers that call the server directly, outside the app's Retrofit client.
     */
    private val http = OkHttpClient()
    /**
     * Added to the nanoTime part in newPhone, so two numbers made in the same test still differ.
     */
    private var phones = 0

    @Before
    fun setUp() {
        // RetrofitClient is a process-wide singleton, so it is pointed at this class's server
        // again before each test.
        RetrofitClient.getInstance().setRetrofit(server.baseUrl())
        // A version stored by an earlier test's "don't remind me" click would otherwise hide the
        // update dialog.
        SPUtils.getInstance().remove("NO_MORE_REMINDERS")
        // The baseline equals the app's own 1.0.0, so by default nothing is newer; tests that want
        // an update raise the version after login.
        server.setAppVersion("1.0.0", false, "初始版本")
    }

    // ---------------------------------------------------------------- jobs

    @Test
    fun newerVersionShowsTheUpdateDialog() {
        login()
        // One patch level above 1.0.0 and not forced, so the dialog offers the optional-update
        // controls.
        server.setAppVersion("1.0.1", false, "修复问题")
        val screen = openSettings()
        // The market intent the store link is expected to fire; the resolve info registered below
        // makes the package manager report an app that answers it.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.packageName))
        shadowOf(screen.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        clickAgain(screen.binding.btnVersion)
        AppDriver.waitFor { updateDialog() != null }
        // vUpdate is the marker on the version entry; it is shown whenever a newer version exists.
        assertEquals(View.VISIBLE, screen.binding.vUpdate.visibility)
        assertEquals("1.0.1", text(R.id.tv_version))
        assertEquals("修复问题", text(R.id.tv_content))

        // The store link leaves for the market page and closes an optional update.
        clickAgain(dialogView(R.id.tv_update))
        // nextIntent hands back the next activity start that AppDriver recorded; its data must be
        // the market URI built above.
        val started = AppDriver.nextIntent()
        assertEquals(store.data, started.data)
        // For an optional update, the latest dialog is no longer showing once the store has been
        // launched.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // "Don't remind me" stores the version; that version then shows no dialog, only the marker.
        clickAgain(screen.binding.btnVersion)
        AppDriver.waitFor { updateDialog() != null }
        // The button is hidden for an optional update too (UpdateDialog.onCreate); its listener still stores.
        clickAgain(dialogView(R.id.tv_remind))
        // What is stored is the server's version mark itself, not a flag.
        assertEquals("1.0.1", SPUtils.getInstance().getString("NO_MORE_REMINDERS"))
        // The marker is reset by hand, so the wait below can only pass once the next check has run
        // and set it again.
        screen.binding.vUpdate.visibility = View.GONE
        clickAgain(screen.binding.btnVersion)
        AppDriver.waitFor { screen.binding.vUpdate.visibility == View.VISIBLE }
        // Gives a late dialog time to appear before asserting that none did.
        AppDriver.idle(500)
        assertEquals(null, updateDialog())
    }

    @Test
    fun forcedUpdateCannotBeClosed() {
        login()
        // forced is true: the dialog must hide its close and remind controls and show the hint
        // instead.
        server.setAppVersion("2.0", true, "必须更新")
        // The same version is stored as "don't remind", to show that a forced update ignores that
        // setting.
        SPUtils.getInstance().putString("NO_MORE_REMINDERS", "2.0")
        // There is no click on the version entry: opening the screen alone runs the check.
        openSettings()
        AppDriver.waitFor { updateDialog() != null }
        assertEquals(View.GONE, dialogView(R.id.iv_close).visibility)
        assertEquals(View.GONE, dialogView(R.id.tv_remind).visibility)
        assertEquals(View.VISIBLE, dialogView(R.id.tv_hint).visibility)
        clickAgain(dialogView(R.id.tv_update))
        // After both a direct dismiss and a back press, the latest dialog must be showing once the
        // looper has run, so a forced update keeps a dialog on screen.
        updateDialog()!!.dismiss()
        ShadowDialog.getLatestDialog().onBackPressed()
        AppDriver.idle(500)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun logOutClearsTheSessionAndOpensLogin() {
        // The token is kept so the server can be asked later whether it still accepts it.
        val token = login()
        val screen = openSettings()
        clickAgain(screen.binding.btnExit)
        // btn_confirm belongs to the confirmation dialog that the exit button opens.
        clickAgain(dialogView(R.id.btn_confirm))
        val next = waitForStart()
        assertEquals("com.garvarel.sj.ui.activity.LoginActivity", next.component!!.className)
        // The default "" makes an absent key and an empty token compare the same.
        assertEquals("", SPUtils.getInstance().getString("token", ""))
        assertEquals("", UserSession.getUid())
        // Any code other than 200 from user/mine shows the server dropped the session, not only
        // the app.
        assertNotEquals(200, code("user/mine", token))
    }

    @Test
    fun cancelAccountRemovesItAndOpensLogin() {
        val token = login()
        // Read before the account is cancelled, because cancelling clears the session.
        val phone = UserSession.getInstance().getUser().phone!!
        val screen = openSettings()
        clickAgain(screen.binding.btnLogOutOfAccount)
        clickAgain(dialogView(R.id.btn_confirm))
        val next = waitForStart()
        assertEquals("com.garvarel.sj.ui.activity.LoginActivity", next.component!!.className)
        assertEquals("", SPUtils.getInstance().getString("token", ""))
        assertNotEquals(200, code("user/mine", token))
        // The number signs up afresh.
        assertEquals(1, loginBody(phone)["new_user"].asInt)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndShowsWhatIsLeft() {
        login()
        val app = RuntimeEnvironment.getApplication()
        // 4096 bytes in a subfolder of the cache dir, so the size label must count nested files.
        File(app.cacheDir, "img").apply { mkdirs(); File(this, "a.bin").writeBytes(ByteArray(4096)) }
        val screen = openSettings()
        // 4096 / 1024 = 4, shown with two decimals and a K.
        assertEquals("4.00K", screen.binding.tvCache.text.toString())
        clickAgain(screen.binding.btnClearCache)
        clickAgain(dialogView(R.id.btn_confirm))
        // After clearing, the label reads 0K with no decimals.
        assertEquals("0K", screen.binding.tvCache.text.toString())
        // The cache dir itself remains but holds no entries, the img folder included.
        assertEquals(0, app.cacheDir.listFiles()!!.size)
    }

    @Test
    fun feedbackWithTextAndPictureIsSent() {
        login()
        clickAgain(openSettings().binding.btnFeedback)
        val issue = AppDriver.next() as IssueActivity
        // The settings entry opens IssueActivity with from set to 1.
        assertEquals(1, issue.from)
        // visibleTexts gathers the texts on screen; the title and the submit label must both be
        // among them.
        assertTrue(AppDriver.visibleTexts(issue).containsAll(listOf(issue.getString(R.string.feedback), issue.getString(R.string.submit))))

        // Content first, then a picture.
        clickAgain(issue.binding.btnSubmit)
        // An empty text field is refused first, with a toast.
        assertEquals(issue.getString(R.string.please_enter_content), ShadowToast.getTextOfLatestToast())
        issue.binding.edt.setText("刹车有点慢")
        clickAgain(issue.binding.btnSubmit)
        assertEquals(issue.getString(R.string.please_upload_image), ShadowToast.getTextOfLatestToast())

        // What the picture picker hands back: a local file, uploaded before the feedback goes out.
        val picture = File(issue.cacheDir, "shot.jpg").apply { writeBytes(ByteArray(64)) }
        // Added straight to the adapter in place of the picker's result, with only compressPath
        // set.
        issue.adapter.items.add(LocalMedia().apply { compressPath = picture.path })
        clickAgain(issue.binding.btnSubmit)
        // Finishing marks a completed submission; the success toast checked next comes with it.
        AppDriver.waitFor { issue.isFinishing }
        assertEquals(issue.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changePhoneSendsTheCodeToTheNewNumberAndBindsIt() {
        val token = login()
        val old = UserSession.getInstance().getUser().phone
        clickAgain(openSettings().binding.btnPhone)
        val screen = AppDriver.next() as ChangePhoneActivity
        // The current number is loaded from the server, so the test polls until it matches the
        // saved user's phone.
        AppDriver.waitFor { screen.binding.tvCurrentPhoneDisplay.text.toString() == old }

        // Phone, then code, are asked for in turn.
        clickAgain(screen.binding.btnBind)
        assertEquals(screen.getString(R.string.sj_login_toast_input_phone), ShadowToast.getTextOfLatestToast())
        // A number no other account holds, so binding it cannot clash.
        val phone = newPhone()
        screen.binding.edtPhone.setText(phone)
        clickAgain(screen.binding.btnBind)
        assertEquals(screen.getString(R.string.sj_login_toast_input_verify), ShadowToast.getTextOfLatestToast())

        clickAgain(screen.binding.btnVerification)
        // The server records the code it sends; the test reads it back from there.
        AppDriver.waitFor { server.lastCode(phone) != null }
        screen.binding.edtVerifyCode.setText(server.lastCode(phone))
        clickAgain(screen.binding.btnBind)
        // Binding a new number ends the session and returns to LoginActivity, and the old token is
        // then refused.
        assertEquals("com.garvarel.sj.ui.activity.LoginActivity", waitForStart().component!!.className)
        assertNotEquals(200, code("user/mine", token))
        val again = loginBody(phone)
        // new_user 0 shows the new number now belongs to an existing account rather than signing
        // up afresh.
        assertEquals(0, again["new_user"].asInt)
    }

    // ---------------------------------------------------------------- rules

    /** Segments compare as numbers from the left; missing or non-numeric ones count as 0; a blank mark is no update. */
    @Test
    fun versionComparisonRules() {
        login()
        val screen = openSettings()
        // Built by hand with the screen in each role, so version beans can be fed to it without a
        // request.
        val checker = VersionChecker(screen.viewModel, screen, screen)
        val cases = listOf(
            "1.0.1" to true, "1.0.0.1" to true, "2" to true, "1.10.0" to true, "1.x.1" to true,
            "1.0.0" to false, "1.0" to false, "0.9.9" to false, "1.0.0.0" to false, " " to false,
        )
        for ((mark, newer) in cases) {
            // The marker starts opposite to the expected result, so each case must change it and a
            // stale value cannot pass.
            screen.binding.vUpdate.visibility = if (newer) View.GONE else View.VISIBLE
            // forced_updating 0 keeps every case on the optional path.
            checker(Gson().fromJson("""{"version_mark":"$mark","forced_updating":0}""", VersionBean::class.java))
            AppDriver.idle(0)
            // The mark is the assertion message, so a failure names its case.
            assertEquals(mark, if (newer) View.VISIBLE else View.GONE, screen.binding.vUpdate.visibility)
        }
        // A user-started check with nothing newer says so.
        clickAgain(screen.binding.btnVersion)
        // The test waits because this check asks the server, whose version is still the 1.0.0 from
        // setUp.
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.check_version_hint) }
    }

    // ---------------------------------------------------------------- helpers

    private fun openSettings(): SettingActivity {
        // ARouter resolves the route; AppDriver.next returns the activity that this started.
        ARouter.getInstance().build("/app/SettingActivity").navigation()
        val screen = AppDriver.next() as SettingActivity
        // Idling runs the work the screen queued on start, such as the first version check.
        AppDriver.idle(0)
        return screen
    }

    /** A new user logged in by code, saved as the app's login saves it; answers the token. */
    private fun login(): String {
        // loginBody gives the data object of the login answer, which Gson maps onto UserBean.
        val user = Gson().fromJson(loginBody(newPhone()), UserBean::class.java)
        // "1" matches the type the login request sent; UserPagesTest saves "2" for an agent.
        UserSession.getInstance().saveUser(user, "1")
        // session_key is the value the server takes in the token header.
        return user.session_key!!
    }

    /**
     * 139 followed by eight digits: nanoTime mod 100000000 plus the counter, e.g. a remainder of
     * 23456789 with counter 0 gives 13923456789.
     */
    private fun newPhone() = "139%08d".format(System.nanoTime() % 100_000_000 + phones++)

    private fun loginBody(phone: String): JsonObject {
        // Step one asks for a code; step two logs in with the code the server recorded, using type
        // "1".
        post("user/get/login/code", JsonObject().apply { addProperty("phone", phone) }, null)
        val body = JsonObject().apply {
            addProperty("phone", phone); addProperty("type", "1"); addProperty("noteVerify", server.lastCode(phone))
        }
        return post("login/loginIn", body, null).getAsJsonObject("data")
    }

    private fun post(path: String, body: JsonObject, token: String?): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        // Added only when a token is given; every call in this class passes null.
        if (token != null) request.header("token", token)
        val answer = http.newCall(request.build()).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
        // Any answer whose code is not 200 fails the test, with the whole answer as the message.
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer
    }

    /**
     * Unlike post, returns the code without asserting it, so tests can expect a refusal.
     */
    private fun code(path: String, token: String): Int {
        val request = Request.Builder().url(server.baseUrl() + path).header("token", token)
            .post("{}".toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java)["code"].asInt }
    }

    private fun waitForStart(): Intent {
        var found: Intent? = null
        // Polls nextIntent until it is not null; also keeps the intent that ended the wait.
        AppDriver.waitFor { AppDriver.nextIntent().also { found = it } != null }
        return found!!
    }

    /**
     * getLatestDialog keeps the last dialog even after it is dismissed, so only a showing one is
     * returned.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun updateDialog(): UpdateDialog? = latestDialog()?.let { find(it.window!!.decorView) }

    /**
     * Depth-first search of the dialog's views for an UpdateDialog view; null when the showing
     * dialog is some other kind.
     */
    private fun find(view: View): UpdateDialog? = when (view) {
        is UpdateDialog -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun dialogView(id: Int): View {
        // Idles first so a dialog opened by the last click is in place; fails on a null if no
        // dialog is showing or it lacks the id.
        AppDriver.idle(0)
        return latestDialog()!!.window!!.decorView.findViewById(id)!!
    }

    private fun text(id: Int) = (dialogView(id) as android.widget.TextView).text.toString()

    /** Clicks after the app's repeat-click guard has let go of the last one. */
    private fun clickAgain(view: View) {
        // Zeroing both the time and the hash of the last click lets ViewClickDelay treat the next
        // click as a first one.
        ViewClickDelay.lastClickTime = 0
        ViewClickDelay.hash = 0
        view.performClick()
        AppDriver.idle(0)
    }
}
