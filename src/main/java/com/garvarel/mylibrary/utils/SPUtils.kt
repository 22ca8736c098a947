/*
 * Keeps one lazily created instance that reads and writes the private "config" SharedPreferences
 * file of BaseApplication.instance. The companion's sharedPreferences and editor are set only by
 * the init block, so every getter and setter needs getInstance() or instance to have run first,
 * and that needs the application object to exist. All writes share one editor, and each put or
 * remove calls apply() right away, so there is no batching across calls. Objects are stored as
 * Gson JSON strings and can be read back as text through getString.
 */
package com.garvarel.mylibrary.utils

import android.content.Context
import android.content.SharedPreferences
import com.garvarel.mylibrary.base.BaseApplication
import com.google.gson.Gson

class SPUtils private constructor() {
    companion object {
        @get:JvmName("instanceValue")
        val instance: SPUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SPUtils()
        }

        @JvmStatic
        fun getInstance(): SPUtils = instance

        const val SP_NAME = "config"

        private lateinit var sharedPreferences: SharedPreferences

        private lateinit var editor: SharedPreferences.Editor
    }

    init {
        sharedPreferences = BaseApplication.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    fun getString(key: String): String = getString(key, "")

    /**
     * The !! holds only while the stored value or defValue is non-null; a key with no value
     * returns defValue.
     */
    fun getString(key: String, defValue: String): String =
        sharedPreferences.getString(key, defValue)!!

    fun getBoolean(key: String, defValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long = sharedPreferences.getLong(key, defValue)

    /**
     * b must be non-null, because the !! throws NullPointerException before anything is written;
     * putLong has the same rule.
     */
    fun putBoolean(key: String, b: Boolean?) {
        editor.putBoolean(key, b!!)
        editor.apply()
    }

    fun putInt(key: String, i: Int) {
        editor.putInt(key, i)
        editor.apply()
    }

    fun putLong(key: String, l: Long?) {
        editor.putLong(key, l!!)
        editor.apply()
    }

    fun putObject(key: String, value: Any) {
        editor.putString(key, Gson().toJson(value))
        editor.apply()
    }

    fun putString(key: String, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }

    fun remove(key: String) {
        editor.remove(key)
        editor.apply()
    }
}
