/*
 * Checks how handleTianXingResponse turns a retrofit response into an ApiResult: a 200 with a
 * result gives Success, another code gives Error with that code and msg, a 200 with a null result
 * gives Empty, and broken JSON or a failed HTTP response gives Exception.
 */
package com.lansadex.lib_net

import com.lansadex.lib_net.request.ApiResult
import com.lansadex.lib_net.request.BaseTianXingRequest
import com.lansadex.lib_net.request.TianxingResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class BaseTianXingRequestTest {
    data class Joke(val content: String)
    data class JokeResponse(override val code: Int, override val msg: String, override val result: Joke?) : TianxingResponse<Joke>
    object JokeRequest : BaseTianXingRequest() {
        override fun getLogData() = false
    }

    /**
     * A null json stands for a failed HTTP 500 response with an empty body.
     */
    private fun handle(json: String?) = JokeRequest.handleTianXingResponse<JokeResponse, Joke>(
        if (json == null) Response.error(500, "".toResponseBody()) else Response.success(json.toResponseBody())
    )

    @Test
    fun mapsCodeResultAndBadJson() {
        assertEquals(ApiResult.Success(Joke("哈")), handle("""{"code":200,"msg":"success","result":{"content":"哈"}}"""))
        assertEquals(ApiResult.Error(250, "数据返回为空"), handle("""{"code":250,"msg":"数据返回为空","result":{"content":"哈"}}"""))
        assertEquals(ApiResult.Empty("返回数据为空"), handle("""{"code":200,"msg":"success","result":null}"""))
        // The JSON here is cut off, so parsing it fails.
        assertTrue(handle("""{"code":200,"result":""") is ApiResult.Exception)
        assertTrue(handle(null) is ApiResult.Exception)
    }
}
