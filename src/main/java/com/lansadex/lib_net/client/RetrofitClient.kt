package com.lansadex.lib_net.client

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each build() call returns a new builder; nothing is shared between base URLs.
 */
object RetrofitClient {

    /**
     * A builder for baseUrl with the Gson converter added; callers finish it with build().
     */
    fun build(baseUrl: String): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
}
