/*
 * Shape every Tianxing wrapper exposes: status code, message, nullable payload.
 */
package com.lansadex.lib_net.request

interface TianxingResponse<DATA> {
    val code: Int
    val msg: String
    val result: DATA?
}
