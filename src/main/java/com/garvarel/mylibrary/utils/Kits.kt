/*
 * Groups small helpers into nested objects. Package reads the device model, the OS release and
 * this app's package info, NetWork asks the ConnectivityManager for an active connection, and Date
 * formats epoch milliseconds.
 */
package com.garvarel.mylibrary.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale

/** Small helpers: the app's package and version, the device, the network, dates. */
object Kits {
    object Package {
        val systemModel: String get() = Build.MODEL ?: ""
        val systemVersion: String get() = Build.VERSION.RELEASE ?: ""

        fun getPackageInfo(context: Context): PackageInfo =
            context.packageManager.getPackageInfo(context.packageName, 0)

        /**
         * The version code as text, so 42 becomes "42"; getAppVersionName gives the readable name,
         * or empty when unset.
         */
        fun getAppVersion(context: Context): String = getPackageInfo(context).versionCode.toString()

        fun getAppVersionName(context: Context): String = getPackageInfo(context).versionName ?: ""
    }

    object NetWork {
        fun isNetworkAvailable(context: Context): Boolean {
            // False when the service is missing or no network is active.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }
    }

    object Date {
        /**
         * Makes a new formatter on each call, in the device's default locale and time zone.
         */
        fun getYmdhms(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(java.util.Date(millis))
    }
}
