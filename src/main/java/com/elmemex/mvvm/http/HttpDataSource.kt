/*
 * Declares the remote operations that DataRepository forwards, each returning an RxJava Observable
 * of a typed reply. Lists and details arrive wrapped in GalaxyResTw, the incident room list in
 * GalaxyHttpRes, and upload results as raw JSON.
 */
package com.elmemex.mvvm.http

import com.elmemex.mvvm.entity.AddComplainForm
import com.elmemex.mvvm.entity.AddComplainResponse
import com.elmemex.mvvm.entity.ComplainAngleMark
import com.elmemex.mvvm.entity.ComplainDetail
import com.elmemex.mvvm.entity.ComplainEvaluateForm
import com.elmemex.mvvm.entity.ComplainMainSpaceItem
import com.elmemex.mvvm.entity.ComplainRecordItem
import com.elmemex.mvvm.entity.GalaxyHttpRes
import com.elmemex.mvvm.entity.GalaxyResTw
import com.elmemex.mvvm.entity.RoomListForWorkItemItem
import com.google.gson.JsonElement

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody

/**
 * 描述	     ：远程数据源
 */
interface HttpDataSource {

    fun getRooms(phone: String): Observable<GalaxyResTw<ArrayList<ComplainMainSpaceItem>>>

    fun getCustIncidentAcceptList(phoneNumber: String, cusID: String, state: Int, keyword: String, pageIndex: Int): Observable<GalaxyResTw<ArrayList<ComplainRecordItem>>>

    /**
     * Unlike the plain list call, the search reply is a GalaxyResTw of String, so its results are
     * not decoded into ComplainRecordItem.
     */
    fun getCustSearchIncidentAcceptList(cusID: String, keyword: String, pageIndex: Int): Observable<GalaxyResTw<String>>

    fun getCustIncidentAcceptDetail(cusID: String, incidentID: String): Observable<GalaxyResTw<ComplainDetail>>

    /**
     * This takes a fully built multipart body and returns JSON with no response envelope.
     */
    fun uploadFileWithPartMap(body: MultipartBody): Observable<JsonElement>

    /**
     * It takes a whole form object instead of separate fields; turning that object into request
     * parameters is left to the implementation.
     */
    fun addCustIncident(entity: AddComplainForm): Observable<GalaxyResTw<ArrayList<AddComplainResponse>>>

    fun addCustIncidentEvaluate(entity: ComplainEvaluateForm): Observable<GalaxyResTw<ArrayList<String>>>

    fun getRoomListForIncident(orgId: String): Observable<GalaxyHttpRes<ArrayList<RoomListForWorkItemItem>>>

    fun getCustIncidentAngleMark(phoneNumber: String): Observable<GalaxyResTw<ArrayList<ComplainAngleMark>>>

    /**
     * index and count are plain integers passed along with the identifiers. An override may rename
     * a parameter, as DataRepository does with incidentId.
     */
    fun incidentFeesConfirm(
        commId: String,
        roomID: String,
        custID: String,
        incidentId: String,
        index: Int,
        count: Int
    ): Observable<GalaxyResTw<ArrayList<AddComplainResponse>>>

}
