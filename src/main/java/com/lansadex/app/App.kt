/*
 * Declares the app's Application class; it inherits all of its start-up work from BaseApplication.
 */
package com.lansadex.app

import com.lansadex.lib_base.app.BaseApplication

class App : BaseApplication()
