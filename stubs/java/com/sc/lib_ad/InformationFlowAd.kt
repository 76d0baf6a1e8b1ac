// Plain stand-in (not rebuilt) for the ad service's information-flow ads (com.sc.lib_ad): no ad
// network is called, so the ad container is left empty and hidden, and destroying has nothing to free.
@file:JvmName("InformationFlowAd")

package com.sc.lib_ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

fun Activity.loadInformationFlowAd(container: ViewGroup) {
    container.visibility = View.GONE
}

fun Fragment.loadInformationFlowAd(container: ViewGroup) {
    container.visibility = View.GONE
}

@JvmName("loadInformationFlowAdFor")
fun loadInformationFlowAd(activity: Activity, container: ViewGroup) {
    container.visibility = View.GONE
}

fun Activity.destroyInformationFlowAd() {
}

fun Fragment.destroyInformationFlowAd() {
}

@JvmName("destroyInformationFlowAdFor")
fun destroyInformationFlowAd(activity: Activity) {
}
