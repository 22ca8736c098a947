package com.garvarel.sj.dialog

import logging.AppLogger

/** Logs a failure the user does not see. */
object AppLog {
    fun logCrash(tag: String, message: String?, throwable: Throwable?) {
        AppLogger.log(6, throwable, "$tag: $message")
    }
}
