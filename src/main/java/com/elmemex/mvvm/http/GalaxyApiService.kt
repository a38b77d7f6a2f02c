/*
 * Declares the Retrofit endpoints for the incident and room services; each returns an RxJava
 * Observable that emits the decoded reply. Most GET calls go to Service.ashx with Class and
 * Command fixed in the path, and they pass their request data as Attribute and Mac query
 * parameters. File upload goes to Files.ashx as multipart. Two methods take their whole address
 * from @Url instead of a path relative to the base URL.
 */
package com.elmemex.mvvm.http

import com.elmemex.mvvm.entity.AddComplainResponse
import com.elmemex.mvvm.entity.ComplainAngleMark
import com.elmemex.mvvm.entity.ComplainDetail
import com.elmemex.mvvm.entity.ComplainMainSpaceItem
import com.elmemex.mvvm.entity.ComplainRecordItem
import com.elmemex.mvvm.entity.GalaxyHttpRes
import com.elmemex.mvvm.entity.GalaxyResTw
import com.elmemex.mvvm.entity.RoomListForWorkItemItem
import com.google.gson.JsonElement

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface GalaxyApiService {

    /**
     * This is a generic entry where the caller supplies Command. With encoded = true, Retrofit
     * sends the three values without percent-encoding them, so the caller must pass them already
     * URL-safe.
     */
    @GET("Service.ashx?Class=XH_IncidentAccept")
    @Headers("Accept: application/json")
    fun getTwApi(
        @Query(encoded = true, value = "Command")command: String,
        @Query(encoded = true, value = "Attribute")alt: String,
        @Query(encoded = true, value = "Mac")mac: String
    ): Observable<GalaxyResTw<String>>

    /**
     * This multipart POST has its command fixed in the path, and only the single file part goes in
     * the body. Attribute and Mac are ordinary query values that Retrofit encodes.
     */
    @Multipart
    @POST("Files.ashx?Class=Files&Command=Bl_SaveFiles")
    fun getTwOssApi(
        @Query("Attribute")alt: String,
        @Query("Mac")mac: String,
        @Part file: MultipartBody.Part?
    ): Observable<GalaxyResTw<String>>

    @POST
        fun uploadFileWithPartMap(@Url url: String?, @Body body: MultipartBody?): Observable<JsonElement>

    /**
     * The final URL carries four query parameters: Attribute, Class, Command and Mac. Sorted by
     * name they keep that order, and GalaxySignInterceptor hashes them in that order if it handles
     * the request.
     */
    @GET("Service.ashx?Command=getRooms&Class=XH_IncidentAccept")
    fun getComplainRooms(
        @Query(encoded = true, value = "Attribute")alt: String,
        @Query(encoded = true, value = "Mac")mac: String
    ): Observable<GalaxyResTw<ArrayList<ComplainMainSpaceItem>>>

    @GET("Service.ashx?Command=getCustIncidentAcceptList&Class=XH_IncidentAccept")
    fun getCustIncidentAcceptList(
        @Query(encoded = true, value = "Attribute")alt: String,
        @Query(encoded = true, value = "Mac")mac: String
    ): Observable<GalaxyResTw<ArrayList<ComplainRecordItem>>>

    @GET("Service.ashx?Command=getCustIncidentAcceptDetail&Class=XH_IncidentAccept")
    fun getCustIncidentAcceptDetail(
        @Query(encoded = true, value = "Attribute")alt: String,
        @Query(encoded = true, value = "Mac")mac: String
    ): Observable<GalaxyResTw<ComplainDetail>>

    /**
     * Unlike the three read calls above, Attribute and Mac are not marked encoded here, so
     * Retrofit percent-encodes them; the same holds for the calls below.
     */
    @GET("Service.ashx?Command=incidentAccept_XH&Class=XH_IncidentAccept")
    fun addCustIncident(
        @Query("Attribute")alt: String,
        @Query("Mac")mac: String
    )
            : Observable<GalaxyResTw<ArrayList<AddComplainResponse>>>

    @GET("Service.ashx?Command=incidentEvaluate&Class=XH_IncidentAccept")
    fun getCustIncidentEvaluate(
        @Query("Attribute")alt: String,
        @Query("Mac")mac: String
    ): Observable<GalaxyResTw<ArrayList<String>>>

    @GET
    fun getRoomListForIncident(
        @Url url: String,
        @Query("orgId")alt: String,
    ): Observable<GalaxyHttpRes<ArrayList<RoomListForWorkItemItem>>>

    @GET("Service.ashx?Command=angleMark&Class=XH_IncidentAccept")
    fun getCustIncidentAngleMark(
        @Query("Attribute")alt: String,
        @Query("Mac")mac: String
    ): Observable<GalaxyResTw<ArrayList<ComplainAngleMark>>>

    /**
     * Fee confirmation shares its reply type with addCustIncident: a list of AddComplainResponse
     * inside GalaxyResTw.
     */
    @GET("Service.ashx?Command=incidentFeesConfirm&Class=XH_IncidentAccept")
    fun incidentFeesConfirm(
        @Query("Attribute")alt: String,
        @Query("Mac")mac: String
    ): Observable<GalaxyResTw<ArrayList<AddComplainResponse>>>

}
