/*
 * Models one request outcome as success, server error, thrown exception or empty data. Each onX
 * handler runs only for its own case and returns the same result, so the handlers chain;
 * onComplete runs for every case.
 */
package com.lansadex.lib_net.request

/**
 * 独特的返回值构造
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val code: Int, val msg: String) : ApiResult<Nothing>()
    data class Exception(val throwable: Throwable) : ApiResult<Nothing>()
    data class Empty(val msg: String = "暂无数据") : ApiResult<Nothing>()

    /**
     * Null for every non-success case, and also for a Success whose data is itself null.
     */
    val resultOrNull: T?
        get() = (this as? Success<T>)?.data

    /**
     * Error(150, "x") throws IllegalStateException with the message "[150] x", Empty throws with
     * its msg, and Exception rethrows its own throwable.
     */
    @Throws(Throwable::class)
    fun getOrThrow(): T = when (this) {
        is Success -> data
        is Empty -> error(msg)
        is Error -> error("[$code] $msg")
        is Exception -> throw throwable
    }

    inline fun onSuccess(block: (T) -> Unit): ApiResult<T> {
        if (this is Success) {
            block(data)
        }
        return this
    }

    inline fun onEmpty(block: (String) -> Unit): ApiResult<T> {
        if (this is Empty) {
            block(msg)
        }
        return this
    }

    inline fun onError(block: (code: Int, msg: String) -> Unit): ApiResult<T> {
        if (this is Error) {
            block(code, msg)
        }
        return this
    }

    inline fun onException(block: (Throwable) -> Unit): ApiResult<T> {
        if (this is Exception) {
            block(throwable)
        }
        return this
    }

    inline fun onComplete(block: () -> Unit): ApiResult<T> {
        block()
        return this
    }
}
