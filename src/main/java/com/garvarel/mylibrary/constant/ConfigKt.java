/*
 * Holds fixed string constants, such as token, Uid and versionCode, for other code to refer to by
 * name; the class has no methods and no state beyond these values.
 */
package com.garvarel.mylibrary.constant;

public final class ConfigKt {
    public static final String APPVERSION = "appVersion";
    public static final String CACHE_DISK_DIR = "cache";
    public static final String CACHE_SP_NAME = "config";
    public static final String OSVERSION = "osVersion";
    public static final String PLATFROM = "platform";
    public static final String TERMINAL = "terminal";
    public static final String TOKEN = "token";
    public static final String UID = "Uid";
    public static final String USERTYPE = "userType";
    public static final String VERSIONCODE = "versionCode";
}
