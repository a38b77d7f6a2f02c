/*
 * Builds XML "Attribute" request strings from caller values, signs each with a day-dependent MD5
 * MAC, and hands both to GalaxyApiService, returning its RxJava Observable as is. Most request
 * methods follow one path: escape text values with xmlText, place them into a fixed element order,
 * compute calcMac over that exact string, then call the matching service method. The string that
 * is signed is the same string that is sent. Callers reach the class only through the companion's
 * getInstance, which lazily creates one shared instance.
 */
package com.elmemex.mvvm.http

import com.sytenia.neighborhood.utils.MD5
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
import com.elmemex.mvvm.ext.toFormatStr
import com.google.gson.JsonElement
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.JvmStatic
import okhttp3.MultipartBody

/**
 * 远程数据仓库
 */
class HttpDataSourceImpl private constructor(private val apiService: GalaxyApiService) :
    HttpDataSource {
    /**
     * The digest input is attr, then the current day as an eight-digit yyyyMMdd string, then the
     * token. So the same attr gives a different MAC on a different calendar day, and a request
     * built just before midnight is signed with that day's string.
     */
    private fun calcMac(attr: String, token: String = "YOUR_INCIDENT_MAC_TOKEN"): String {
        val timeStr = Date().toFormatStr("yyyyMMdd")
        return MD5.Md5(attr + timeStr + token)
    }

    /**
     * Escapes the five XML special characters so caller text cannot open or close elements inside
     * the Attribute XML, e.g. "a<b" becomes "a&lt;b". A null value is written as the text "null".
     */
    private fun xmlText(value: Any?): String {
        val text = value.toString()
        // The capacity is only a starting size. Each escaped character adds several characters, so
        // the builder grows past it when needed.
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&apos;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }


    override fun getRooms(phone: String): Observable<GalaxyResTw<ArrayList<ComplainMainSpaceItem>>> {
        // Unlike the record list, this request fixes PageSize at 20.
        val att =
            "<Attribute><MobilePhone>${xmlText(phone)}</MobilePhone><PageSize>20</PageSize></Attribute>"
        return apiService.getComplainRooms(att,calcMac(att))
    }

    override fun getCustIncidentAcceptList(
        phoneNumber: String,
        cusID: String,
        state: Int,
        keyword: String,
        pageIndex: Int
    ): Observable<GalaxyResTw<ArrayList<ComplainRecordItem>>> {
        // pageIndex and state are Ints, so they are interpolated without xmlText. Their text holds
        // only digits and a minus sign. PageSize is fixed at 10.
        val att = "<Attribute><CustID>${xmlText(cusID)}</CustID><MobilePhone>${xmlText(phoneNumber)}</MobilePhone><SearchContent>${xmlText(keyword)}</SearchContent><PageIndex>${pageIndex}</PageIndex><State>${state}</State><PageSize>10</PageSize></Attribute>"
        return apiService.getCustIncidentAcceptList(att,calcMac(att))
    }

    override fun getCustSearchIncidentAcceptList(
        cusID: String,
        keyword: String,
        pageIndex: Int
    ): Observable<GalaxyResTw<String>> {
        val att = "<Attribute><CustID>${xmlText(cusID)}</CustID><MobilePhone>${xmlText(cusID)}</MobilePhone><SearchContent>${xmlText(keyword)}</SearchContent><PageIndex>${pageIndex}</PageIndex><PageSize>20</PageSize></Attribute>"
        // Goes through the generic getTwApi call with the command name passed as a string. The
        // result is therefore an untyped String payload, not a parsed record list.
        return apiService.getTwApi("getCustIncidentAcceptList", att, calcMac(att))
    }

    override fun getCustIncidentAcceptDetail(
        cusID: String,
        incidentID: String
    ): Observable<GalaxyResTw<ComplainDetail>> {
        val att =
            "<Attribute><CustID>${xmlText(cusID)}</CustID><IncidentID>${xmlText(incidentID)}</IncidentID></Attribute>"
        return apiService.getCustIncidentAcceptDetail(att, calcMac(att))
    }

    override fun uploadFileWithPartMap(body: MultipartBody): Observable<JsonElement> {
        // This request uses a lowercase "attributes" root and is signed with a separate files
        // token. The attribute and MAC travel in the relative URL's query string, while the files
        // go in the multipart body.
        val att = "<attributes><DicName>IncidentAccept</DicName></attributes>"
        val urlParams =
            "Files.ashx?Command=Bl_SaveFiles&Attribute=${att}&Class=Files&Mac=${calcMac(
                att,
                "YOUR_FILES_MAC_TOKEN"
            )}"
        return apiService.uploadFileWithPartMap(urlParams, body)
    }

    override fun addCustIncident(entity: AddComplainForm): Observable<GalaxyResTw<ArrayList<AddComplainResponse>>> {
        // The form supplies incidentPlaceFinal and reserveDateForm as the place and date values.
        // IncidentImgs is interpolated directly, without xmlText.
        val att =
            "<Attribute><CommID>${xmlText(entity.commID)}</CommID><RoomID>${xmlText(entity.roomID)}</RoomID><CustID>${xmlText(entity.custID)}</CustID><CorpTypeID>${xmlText(entity.corpTypeID)}</CorpTypeID><IncidentPlace>${xmlText(entity.incidentPlaceFinal)}</IncidentPlace><IncidentContent>${xmlText(entity.incidentContent)}</IncidentContent><ReserveDate>${xmlText(entity.reserveDateForm)}</ReserveDate><IncidentImgs>${entity.incidentImgs}</IncidentImgs></Attribute>"
        return apiService.addCustIncident(att, calcMac(att))
    }

    override fun addCustIncidentEvaluate(entity: ComplainEvaluateForm): Observable<GalaxyResTw<ArrayList<String>>> {
        val att =
            "<Attribute><CommID>${xmlText(entity.commID)}</CommID><IncidentID>${xmlText(entity.incidentID)}</IncidentID><CommentContent>${xmlText(entity.commentContent)}</CommentContent><ServiceQuality>${xmlText(entity.serviceQuality)}</ServiceQuality><IsHandle>${xmlText(entity.isHandle)}</IsHandle></Attribute>"
        return apiService.getCustIncidentEvaluate(att, calcMac(att))
    }

    override fun getCustIncidentAngleMark(phoneNumber: String): Observable<GalaxyResTw<ArrayList<ComplainAngleMark>>> {
        val att = "<Attribute><MobilePhone>${xmlText(phoneNumber)}</MobilePhone></Attribute>"
        return apiService.getCustIncidentAngleMark(att, calcMac(att))
    }

    override fun getRoomListForIncident(orgId:String): Observable<GalaxyHttpRes<ArrayList<RoomListForWorkItemItem>>> {
        // Skips the XML and MAC scheme entirely. It builds an absolute URL from HttpConstants'
        // base URL, sends orgId, and gets a GalaxyHttpRes wrapper instead of GalaxyResTw.
        return apiService.getRoomListForIncident(com.sytenia.neighborhood.jsonthread.HttpConstants.getBaseUrl() + "appusercmty/myRoomListForWorkOrder",orgId)
    }

    override fun incidentFeesConfirm(commId:String,roomID:String,custID:String,IncidentID:String,operationType:Int,
                                     state:Int): Observable<GalaxyResTw<ArrayList<AddComplainResponse>>> {
        // The XML carries IncidentID, OperationType and State, in that order.
        val att = "<Attribute><IncidentID>${xmlText(IncidentID)}</IncidentID><OperationType>${operationType}</OperationType><State>${state}</State></Attribute>"
        return apiService.incidentFeesConfirm(att, calcMac(att))
    }

    companion object {
        @Volatile
        private var instance: HttpDataSourceImpl? = null

        @JvmStatic
        fun getInstance(apiService: GalaxyApiService): HttpDataSourceImpl? {
            // Double-checked locking. The outer check skips the lock once an instance exists. The
            // inner check stops two threads that both passed the outer check from each building an
            // instance. Once an instance exists, the apiService argument of later calls is
            // ignored.
            if (instance == null) {
                synchronized(HttpDataSourceImpl::class.java) {
                    if (instance == null) {
                        instance = HttpDataSourceImpl(apiService)
                    }
                }
            }
            return instance
        }

        //销毁单例
        fun destroyInstance() {
            // After this, the next getInstance call builds a fresh instance around whatever
            // service it is given.
            instance = null
        }
    }
}
