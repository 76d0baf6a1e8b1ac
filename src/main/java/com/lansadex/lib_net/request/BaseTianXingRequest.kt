/*
 * Turns a raw Retrofit response into an ApiResult by parsing the body with Gson into a
 * caller-chosen wrapper type and then checking its code and result. Subclasses decide through
 * getLogData whether the raw body and errors are logged. getErrorMessage maps the service's
 * numeric codes to text for those logs.
 */
package com.lansadex.lib_net.request

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * 天行API请求的基类
 */
abstract class BaseTianXingRequest {

    companion object {
        const val TIAN_XING_KEY = "YOUR_TIANAPI_KEY"
        const val TIAN_XING_BASE_URL = "https://apis.tianapi.com/"
    }

    abstract fun getLogData(): Boolean

    /**
     * Inline and reified, so the TypeToken captures the concrete wrapper type; this also requires
     * the members it calls to be non-private. Any throw while reading or parsing becomes
     * Exception.
     */
    inline fun <reified WRAPPER : TianxingResponse<DATA>, reified DATA> handleTianXingResponse(
        response: Response<ResponseBody>
    ): ApiResult<DATA> = try {
        // Retrofit gives a null body for non-2xx statuses, which falls to the Exception branch
        // below.
        val rawJson = response.body()?.string()
        if (getLogData()) Log.d(javaClass.simpleName, "原始返回：$rawJson")

        if (rawJson != null) {
            val gson = Gson()
            val type = object : TypeToken<WRAPPER>() {}.type
            val wrapped: WRAPPER? = gson.fromJson(rawJson, type)

            wrapped?.let {
                when {
                    // The code is checked first, so a non-200 code yields Error even when a result
                    // is present. For example, code 150 gives Error(150, msg) and logs the mapped
                    // text.
                    it.code != 200 -> {
                        if (getLogData()) Log.e(javaClass.simpleName, getErrorMessage(it.code))
                        ApiResult.Error(it.code, it.msg)
                    }

                    it.result == null -> ApiResult.Empty("返回数据为空")
                    else -> ApiResult.Success(it.result!!)
                }
            } ?: ApiResult.Exception(Exception("返回体为空或解析失败"))
        } else {
            ApiResult.Exception(Exception("返回体为空或解析失败"))
        }
    } catch (e: Throwable) {
        if (getLogData()) Log.e(javaClass.simpleName, "异常：${e.message}")
        ApiResult.Exception(e)
    }

    fun getErrorMessage(code: Int): String {
        return when (code) {
            100 -> "内部服务器错误"
            110 -> "当前API已下线"
            120 -> "API暂时维护中"
            130 -> "调用频率超限"
            140 -> "没有调用权限"
            150 -> "可用次数不足"
            160 -> "未申请该API"
            170 -> "Referer请求受限"
            180 -> "IP请求受限"
            190 -> "Key不可用"
            230 -> "Key错误或为空"
            240 -> "缺少Key参数"
            250 -> "数据返回为空"
            260 -> "参数值不得为空"
            270 -> "参数不符合要求"
            280 -> "缺少必要参数"
            290 -> "超过最大输入限制"
            else -> "未知错误"
        }
    }

}
