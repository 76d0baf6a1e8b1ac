package com.lansadex.lib_base.constants

import com.blankj.utilcode.util.AppUtils

/**
 * APP_NAME is read once, on first use, and kept for the life of the process.
 */
object AppConfigInfo {
    /**
     * The app's label: the folder name under Documents that the dialogs name to the user.
     */
    val APP_NAME: String by lazy { AppUtils.getAppName() }
}
