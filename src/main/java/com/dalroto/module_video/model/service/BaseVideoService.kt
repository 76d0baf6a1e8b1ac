/*
 * Declares the Retrofit suspend calls for the video API: a paged list fetch, a lookup by vid, and
 * a fetch from a caller-supplied URL.
 */
package com.dalroto.module_video.model.service

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface BaseVideoService {
    /**
     * The path argument fills {path} and is URL-encoded, so a slash in it is sent as %2F.
     */
    @GET("{path}")
    suspend fun getVideoList(
        @Path("path")
        path: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("pid") pid: String,
        @Query("sort") sort: Int = 1
    ): VideoListResponseData

    /**
     * 获取视频后缀地址
     */
    @GET(VID_URL)
    suspend fun getVideoUrl(
        @Query("vid") vid: String
    ): VideoUrlData

    /**
     * 获取视频实际url
     */
    @GET
    suspend fun getVideoData(
        @Url url: String,
        @Query("vid") vid: String
    ): VideoDataResponse

    companion object {
        const val VIDEO_BASE_URL = "http://video.api.example/api/v1/"
        const val VID_URL = "getVideoUrl"
    }
}
