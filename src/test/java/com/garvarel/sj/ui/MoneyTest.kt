/*
 * Runs the app's booking, recharge and withdrawal screens under Robolectric against a local server
 * that is started once per class on a free port. Its base URL reaches the app both through a
 * system property and through RetrofitClient before each test. Each test first builds its data
 * with plain OkHttp posts (agent, venue, car, user, paid recharge). It then opens an activity,
 * clicks through its views and dialogs, and checks both the screen and the server's own answers.
 * Replies arrive on OkHttp threads, so waitFor and idle pump the main looper until the UI catches
 * up.
 */
package com.garvarel.sj.ui

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.sj.R
import com.garvarel.sj.bean.AlipayDepositBean
import com.garvarel.sj.bean.UserBean
import com.garvarel.sj.ui.activity.BillingConfirmActivity
import com.garvarel.sj.ui.activity.ProxyMoneyActivity
import com.garvarel.sj.ui.activity.ProxyWithdrawalActivity
import com.garvarel.sj.ui.activity.UserMoneyActivity
import com.garvarel.sj.ui.activity.UserRechargeActivity
import com.garvarel.sj.ui.activity.WithdrawalRecordActivity
import com.garvarel.sj.ui.driving.utils.WxPayBean
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvarel.mylibrary.widget.ViewClickDelay
import okhttp3.MediaType.Companion.toMediaType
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * Booking, billing and money against the stand-in server: the screens open with the extras their
 * routes carry, on a session saved the way the app's login saves it.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {
    companion object {
        /**
         * Port 0 lets the server pick a free port, so baseUrl() is only meaningful after start()
         * has run.
         */
        private val server = StandInServer(0)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            // Set before any test builds an activity, so app code reading this property at startup
            // already finds the server.
            System.setProperty("sj.api.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val http = OkHttpClient()
    /**
     * Added to the clock-derived number so that two phones made in quick succession within one run
     * still differ.
     */
    private var phones = 0

    @Before
    fun setUp() {
        // RetrofitClient is a singleton that outlives one test, so it is pointed at the server
        // again before each test.
        RetrofitClient.getInstance().setRetrofit(server.baseUrl())
    }

    // ---------------------------------------------------------------- jobs

    @Test
    fun bookWithEnoughBalance() {
        val car = agentWithCar()
        val user = login("1", codeFor(newPhone()))
        rechargePaid(user, "20")
        val screen = billingConfirm(car, battery = "5", payType = 1)
        // The balance loads asynchronously; paying before it reads 20 would judge the booking
        // against a stale value.
        waitFor { screen.binding.tvBalanceValue.text.toString() == "20" }

        pay(screen)
        waitFor { text(R.id.tv_success) == "已成功预约 1号车" }
        val orders = post("user/reservation/list", JsonObject(), user).getAsJsonObject("data").getAsJsonArray("content")
        assertEquals(car.vehicleId, orders[0].asJsonObject["vehicle_id"].asString)
        // Worked through: 20 recharged minus the 5 battery this booking costs leaves 15 on the
        // user's wallet.
        assertEquals("15", mine(user))

        // The dialog's confirm leaves for My appointments.
        click(R.id.btn_confirm)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun bookWithTooLittleBalanceOffersRecharge() {
        val car = agentWithCar()
        login("1", codeFor(newPhone()))
        val screen = billingConfirm(car, battery = "5", payType = 1)
        // A fresh user has never recharged, so the balance is 0 against a booking cost of 5.
        waitFor { screen.binding.tvBalanceValue.text.toString() == "0" }

        pay(screen)
        // A too-low balance opens a dialog instead of booking; its confirm sends the user to
        // recharge and closes this screen.
        assertEquals("余额不足", text(R.id.tv_title))
        click(R.id.btn_confirm)
        assertEquals(UserRechargeActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(screen.isFinishing)
    }

    /** Neither WeChat nor Alipay pays here; only the server marking the order paid raises the balance. */
    @Test
    fun rechargeStaysUnpaidUntilTheServerMarksIt() {
        val user = login("1", codeFor(newPhone()))
        val recharge = Robolectric.buildActivity(UserRechargeActivity::class.java).setup().get()
        val page = recharge.pagerAdapter.fragments[0] as com.garvarel.sj.ui.fragment.RechargeItemFragment
        // Waiting for both the four packages and the zero balance ensures both requests have
        // answered before anything is tapped.
        waitFor { page.adapter.items.size == 4 && recharge.binding.tvMoney.text.toString() == "0" }

        // A tapped package is the only one selected; WeChat pays it.
        page.binding.rc.measure(0, 0); page.binding.rc.layout(0, 0, 1000, 2000)
        page.binding.rc.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(false, true, false, false), page.adapter.items.map { it.isSelected })
        page.binding.llWechat.performClick()
        recharge.binding.btnRecharge.performClick()
        waitFor { recharge.viewModel.payEvent.value != null }
        // The WeChat order number is kept for markPaid further down; until then the server holds
        // that order unpaid.
        val wechatOrder = (recharge.viewModel.payEvent.value as WxPayBean.KeyValuesDTO).out_trade_no

        // Alipay with a typed amount: the SDK answers that the user backed out.
        page.binding.llAlipay.performClick()
        page.binding.edtCustomAmount.setText("5")
        // The same button was clicked moments ago, so a plain click would be dropped by the
        // repeat-click guard.
        clickAgain(recharge.binding.btnRecharge)
        waitFor { recharge.viewModel.resultEvent.value != null }
        // The typed amount 5 travels in the order string with two decimals, as 5.00.
        assertTrue((recharge.viewModel.resultEvent.value as AlipayDepositBean).orderStr!!.contains("total_amount=5.00"))
        // Leaves time for the Alipay outcome to reach the main looper before checking that the
        // screen stayed open.
        idle(300)

        assertFalse(recharge.isFinishing)
        // Neither payment attempt changed the balance on the server.
        assertEquals("0", mine(user))

        // WeChat's answer comes to its entry screen: a cancel only closes it, a paid one closes the recharge too.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; errStr = "用户取消" })
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)
        assertFalse(recharge.isFinishing)
        // A default PayResp carries errCode 0, the WeChat SDK's success code, so this answer
        // counts as paid and closes the recharge screen.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp())
        idle(300)
        assertTrue(recharge.isFinishing)

        // Only now is the WeChat order credited; the 30 shown next comes from that order alone,
        // since the Alipay one was never marked.
        server.markPaid(wechatOrder)
        val money = Robolectric.buildActivity(UserMoneyActivity::class.java).setup().get()
        waitFor { money.binding.tvMoney.text.toString() == "30" }
        // Takes the first attached BatteryItemFragment, whose list should hold just the one paid
        // recharge.
        val all = money.supportFragmentManager.fragments.filterIsInstance<com.garvarel.sj.ui.fragment.BatteryItemFragment>().first()
        waitFor { all.adapter.items.size == 1 }
        assertEquals("30.00", all.adapter.items[0].amount)
    }

    @Test
    fun agentWithdrawsAndSeesTheRecord() {
        val car = agentWithCar()
        val user = login("1", codeFor(newPhone()))
        rechargePaid(user, "20")
        reserve(user, car, "5")
        // Switches the saved session to the agent: type 2 with a password, where users log in with
        // type 1 and a code.
        login("2", car.agentPhone, "pw")

        val money = Robolectric.buildActivity(ProxyMoneyActivity::class.java).setup().get()
        // The agent's earnings are the 5 battery the user paid to reserve the car.
        waitFor { money.binding.tvMoney.text.toString() == "￥5.00" }
        money.binding.btnSave.performClick()
        // The withdrawal screen is built from the intent the money screen started, so it gets
        // exactly the extras that route carries.
        val withdrawal = Robolectric.buildActivity(ProxyWithdrawalActivity::class.java, nextStarted()).setup().get()
        waitFor { withdrawal.availableAmount == "5.00" }

        with(withdrawal.binding) {
            // Withdraw-all copies availableAmount into the amount field, which is why the agent's
            // balance then reads 0.00.
            tvWithdrawAll.performClick()
            edtRealName.setText("张三")
            edtBankName.setText("测试银行")
            edtBankCard.setText("6222000011112222")
            btnSave.performClick()
        }
        waitFor { withdrawal.isFinishing }
        assertEquals("0.00", post("agent/mine", JsonObject(), car.agentToken).getAsJsonObject("data")["balance"].asString)

        val record = Robolectric.buildActivity(WithdrawalRecordActivity::class.java).setup().get()
        waitFor { record.adapter.items.size == 1 }
        record.binding.rc.measure(0, 0); record.binding.rc.layout(0, 0, 1000, 2000)
        val row = record.binding.rc.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("5.00", row.findViewById<TextView>(R.id.tv_money)!!.text.toString())
        assertEquals("开户行：测试银行", row.findViewById<TextView>(R.id.tv_bank)!!.text.toString())
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun amountAndFormChecks() {
        val car = agentWithCar()
        login("1", codeFor(newPhone()))

        // Paying with energy that is too low asks for another way to pay.
        val energy = billingConfirm(car, battery = "5", payType = 2)
        waitFor { energy.binding.tvBalanceValue.text.toString() == "0" }
        pay(energy)
        assertEquals("余额不足，请更换付费方式", ShadowToast.getTextOfLatestToast())

        // Recharge: at least 3, whole numbers only.
        val recharge = Robolectric.buildActivity(UserRechargeActivity::class.java).setup().get()
        val page = recharge.pagerAdapter.fragments[0] as com.garvarel.sj.ui.fragment.RechargeItemFragment
        waitFor { page.adapter.items.size == 4 }
        // 2 fails the minimum and 3.5 fails the whole-number rule, yet both must yield the same
        // toast.
        for (amount in listOf("2", "3.5")) {
            page.binding.edtCustomAmount.setText(amount)
            clickAgain(recharge.binding.btnRecharge)
            assertEquals("最低充值3电池", ShadowToast.getTextOfLatestToast())
        }
        // Neither rejected amount reached the server, so no Alipay order result was ever set.
        assertNull(recharge.viewModel.resultEvent.value)

        // Withdrawal form: each field in turn.
        login("2", car.agentPhone, "pw")
        val form = Robolectric.buildActivity(ProxyWithdrawalActivity::class.java).setup().get()
        // Each step fills one more field before Save; the toast must name the first field still
        // wrong, so the list order matters. The value 0 fills the amount without making it valid.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "请输入提现金额",
            { form.binding.edtWithdrawAmount.setText("0") } to "请输入正确的提现金额",
            { form.binding.edtWithdrawAmount.setText("1") } to "请输入真实姓名",
            { form.binding.edtRealName.setText("张三") } to "请输入开户行",
            { form.binding.edtBankName.setText("测试银行") } to "请输入银行卡号",
        )
        for ((fill, toast) in steps) {
            fill()
            form.binding.btnSave.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
    }

    // ---------------------------------------------------------------- helpers

    private class Car(val agentPhone: String, val agentToken: String, val venueId: String, val vehicleId: String)

    /**
     * Gives 139 followed by eight digits, e.g. a clock remainder of 1234 with phones at 0 yields
     * 13900001234.
     */
    private fun newPhone() = "139%08d".format(System.nanoTime() % 100_000_000 + phones++)

    /**
     * Only makes the server issue a code; login reads it back through server.lastCode, so the
     * phone is returned for chaining.
     */
    private fun codeFor(phone: String): String {
        post("user/get/login/code", JsonObject().apply { addProperty("phone", phone) }, null)
        return phone
    }

    /** Logs in as the app's login does and saves the session the same way; answers the token. */
    private fun login(type: String, phone: String, password: String = ""): String {
        val body = JsonObject().apply {
            addProperty("phone", phone)
            addProperty("type", type)
            // With no password given, the code the server last issued for this phone is sent
            // instead.
            if (password.isEmpty()) addProperty("noteVerify", server.lastCode(phone)) else addProperty("password", password)
        }
        val user = Gson().fromJson(post("login/loginIn", body, null)["data"], UserBean::class.java)
        // Saved together with the type, so the app's screens run as a user (1) or an agent (2).
        UserSession.getInstance().saveUser(user, type)
        return user.session_key!!
    }

    /** An open venue billing 5 battery per 10 minutes, with one car, owned by a new agent. */
    private fun agentWithCar(): Car {
        val phone = newPhone()
        server.createAgent(phone, "pw", "代理")
        // This login only fetches a token for the setup calls and saves no session, so the app's
        // current session is untouched.
        val token = post("login/loginIn", JsonObject().apply {
            addProperty("phone", phone); addProperty("password", "pw"); addProperty("type", "2")
        }, null).getAsJsonObject("data")["session_key"].asString
        val venue = post("create/venue", Gson().fromJson(
            """{"venue_name":"测试场馆","time_billing":{"time":"10","battery":"5"},"one_billing":[]}""", JsonObject::class.java
        ), token).getAsJsonObject("data")["venue_id"].asString
        val vehicle = post("add/vehicle", JsonObject().apply {
            addProperty("vehicle_name", "1号车"); addProperty("venue_id", venue)
        }, token).getAsJsonObject("data")["id"].asString
        // Type 1 opens the venue, so the car can be booked.
        post("venue/business", JsonObject().apply { addProperty("venue_id", venue); addProperty("type", "1") }, token)
        return Car(phone, token, venue, vehicle)
    }

    private fun rechargePaid(token: String, amount: String) {
        // Creates a WeChat deposit order that no SDK ever pays; markPaid is what credits the
        // amount.
        val order = post("user/wechat/deposit", JsonObject().apply { addProperty("amount", amount) }, token)
        server.markPaid(order.getAsJsonObject("data")["out_trade_no"].asString)
    }

    private fun reserve(token: String, car: Car, battery: String) {
        // Books straight over the API, with payment type 1 and 10 minutes billed at the given
        // battery, bypassing the screens.
        post("user/v2/reservation", Gson().fromJson(
            """{"vehicle_id":"${car.vehicleId}","payment_type":1,"billing_method":0,"billing_rules":{"time":"10","battery":"$battery"}}""",
            JsonObject::class.java
        ), token)
    }

    private fun mine(token: String): String =
        post("user/mine", JsonObject(), token).getAsJsonObject("data").getAsJsonObject("wallet")["balance"].asString

    /** The extras BillingConfirmNavigator puts on the route. */
    private fun billingConfirm(car: Car, battery: String, payType: Int): BillingConfirmActivity {
        // Uses the same ids as the car made by agentWithCar, so the booking hits a real vehicle
        // and venue on the server.
        val intent = Intent().putExtra("key_type", 1).putExtra("key_pay_type", payType)
            .putExtra("key_time", "10").putExtra("key_battery", battery)
            .putExtra("key_vehicle_id", car.vehicleId).putExtra("key_vehicle_name", "1号车")
            .putExtra("key_app_transmitter_id", car.vehicleId)
            .putExtra("key_venue_id", car.venueId).putExtra("key_venue_name", "测试场馆")
        return Robolectric.buildActivity(BillingConfirmActivity::class.java, intent).setup().get()
    }

    /** The pay button, then "confirm pay" in the choice that follows. */
    private fun pay(screen: BillingConfirmActivity) {
        clickAgain(screen.binding.btnPay)
        // The pay button opens a choice dialog, and its confirm is looked up in the latest dialog
        // shown.
        click(R.id.btn_confirm)
        // Leaves time for the booking request to answer before the caller checks the outcome.
        idle(200)
    }

    private fun post(path: String, body: JsonObject, token: String?): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("token", token)
        // use closes the response after reading; the body is parsed as one JSON object.
        val answer = http.newCall(request.build()).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
        // The whole reply is the failure message, so a non-200 code shows what the server said.
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer
    }

    /**
     * Fails if no dialog has been shown yet, since the latest dialog is then null.
     */
    private fun latestDialogView(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView

    private fun text(id: Int): String? {
        // Runs the looper first so a dialog posted to the main thread is actually showing.
        idle(0)
        return latestDialogView().findViewById<TextView>(id)?.text?.toString()
    }

    private fun click(id: Int) {
        idle(0)
        clickAgain(latestDialogView().findViewById<View>(id)!!)
    }

    /** Clicks views gets only after the app's repeat-click guard has let go of the last one. */
    private fun clickAgain(view: View) {
        // Zeroing both fields makes the guard treat the next click as the first, whichever view
        // was clicked last.
        ViewClickDelay.lastClickTime = 0
        ViewClickDelay.hash = 0
        view.performClick()
        idle(0)
    }

    private fun nextStarted(): Intent? =
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // The do-while runs the looper at least once even for idle(0); the sleep lets OkHttp
        // threads post their results.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the main looper until done holds: answers come back on OkHttp's threads. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // A check that throws, such as on a view or value not yet there, counts as not done rather
        // than failing the test.
        val holds = { runCatching(done).getOrDefault(false) }
        while (!holds() && System.currentTimeMillis() < end) idle(0)
        // Checked once more after the loop, so a 30-second timeout fails with the message timed
        // out.
        assertTrue("timed out", holds())
    }
}
