/*
 * Keeps the signed-in account's state in two stores. The token, Uid and userType strings go in
 * SPUtils, and the whole UserBean goes in KVDBHelper as JSON under "LAST_USER". saveUser writes
 * both stores, and logout clears both and then routes to the login page. The companion getters
 * read SPUtils on every call, so they reflect the latest save or logout. A single instance is
 * created lazily under a lock and is returned by instance, getInstance and getSession.
 */
package com.garvarel.sj.utils

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Context
import com.garvarel.mylibrary.db.KVDBHelper
import com.garvarel.mylibrary.utils.AppManager
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.mylibrary.utils.SPUtils
import com.garvarel.sj.R
import com.garvarel.sj.bean.UserBean
import com.google.gson.Gson

class UserSession {
    companion object {
        // 多线程安全的单例
        @get:JvmName("instanceValue")
        val instance: UserSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserSession() }

        /**
         * This is an empty string when no session has been saved. getUid, getUserId and getAgentId
         * all return this same value.
         */
        @get:JvmName("uidValue")
        val uid: String
            get() = SPUtils.getInstance().getString("Uid", "")

        @get:JvmName("userTypeValue")
        val userType: String
            get() = SPUtils.getInstance().getString("userType", "")

        @JvmStatic
        fun getInstance(): UserSession = instance

        @JvmStatic
        fun getSession(): UserSession = instance

        /** The signed-in account's id: a user's uid or an agent's agent_id. */
        @JvmStatic
        fun getUid(): String = uid

        @JvmStatic
        fun getUserId(): String = uid

        @JvmStatic
        fun getAgentId(): String = uid

        @JvmStatic
        @JvmOverloads
        fun getUserType(context: Context? = null): String = userType

        /** "1" is a user, "2" an agent. */
        @JvmStatic
        fun isSuUserType(type: String): Boolean = userType == type
    }

    @get:JvmName("currentUid")
    val uid: String get() = Companion.uid

    @get:JvmName("currentUserType")
    val userType: String get() = Companion.userType

    /**
     * getUser, getCurrentUser and getUserBean all rebuild the user from LAST_USER on each call. No
     * parsed object is kept.
     */
    fun getUser(): UserBean = lastUser

    fun getCurrentUser(): UserBean = lastUser

    fun getUserBean(): UserBean = lastUser

    private val gson = Gson()
    private val kvDbHelper = KVDBHelper()

    /**
     * 退出登录
     */
    fun logout() {
        SPUtils.getInstance().remove("token")
        SPUtils.getInstance().remove("Uid")
        SPUtils.getInstance().remove("userType")

        // 清除保存的用户信息
        kvDbHelper.putString("LAST_USER", null)

        // All activities are finished first, and then the login route is opened through ARouter.
        AppManager.Companion.getAppManager().finishAllActivity()

        // 跳转到登录页面
        ARouter.getInstance().build("/app/LoginActivity").navigation()
    }

    /**
     * 获取上一次登录的用户
     * @return UserBean
     */
    val lastUser: UserBean
        get() {
            // A null parse result posts msg_login_refresh. A parsed user whose id is an empty
            // string also posts it, while a null id does not.
            val lastUserJson: String? = kvDbHelper.getString("LAST_USER", "{}")
            var user: UserBean? = gson.fromJson<UserBean>(lastUserJson, UserBean::class.java)

            if (user == null) { // 避免发生空指针错位 get jsonString is null, 注意判空处理
                EventUtils.postMessage(R.id.msg_login_refresh)
            } else {
                if (user.id?.isEmpty() == true) {
                    EventUtils.postMessage(R.id.msg_login_refresh)
                }
            }
            return user!!
        }

    /**
     * 保存user
     * @param userInfo UserInfo
     */
    fun saveUser(userInfo: UserBean, userType: String) {
        val sessionKey = userInfo.session_key
        // The SPUtils keys are written only when session_key and id are both non-null. The JSON
        // snapshot is stored in every case, so lastUser can change while token and Uid keep older
        // values.
        if (sessionKey != null) {
            val id = userInfo.id
            if (id != null) {
                SPUtils.getInstance().putString("token", sessionKey)
                SPUtils.getInstance().putString("Uid", id)
                SPUtils.getInstance().putString("userType", userType)
            }
        }

        val userInfoJson: String = gson.toJson(userInfo)
        kvDbHelper.putString("LAST_USER", userInfoJson)
    }
}
