/*
 * Stores the Application in a static field and starts the utility and dialog libraries before any
 * activity runs.
 */
package com.lansadex.lib_base.app

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
        DialogX.init(this)
    }

    companion object {
        var application: Application? = null
    }
}
