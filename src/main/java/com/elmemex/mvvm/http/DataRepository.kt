/*
 * Provides one shared DataRepository that satisfies HttpDataSource by forwarding every call, with
 * its arguments unchanged, to the HttpDataSource it was built with. Callers get it through
 * getInstance, which creates it once under a lock. destroyInstance clears the shared reference, so
 * the next getInstance builds a new one. Each method returns the delegate's Observable as it is,
 * so threading, errors and response parsing are all decided by the delegate.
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

import me.goldze.mvvmhabit.base.BaseModel

import okhttp3.MultipartBody

/**
 * mHttpDataSource is a public var, so assigning a new source redirects every later call made
 * through this instance; mLocalDataSource is kept alongside it.
 */
class DataRepository private constructor(
    var mHttpDataSource: HttpDataSource,
    private val mLocalDataSource: LocalDataSource
) : BaseModel(), HttpDataSource {
    companion object {
        /**
         * Volatile so that a value written inside the synchronized block is seen by the unlocked
         * first check on other threads.
         */
        @Volatile
        private var instance: DataRepository? = null

        /**
         * The arguments matter only on the call that creates the instance. Once it exists, later
         * calls return it and ignore the sources passed: a second call with a different
         * HttpDataSource still gets the first one.
         */
        fun getInstance(
            httpDataSource: HttpDataSource,
            localDataSource: LocalDataSource
        ): DataRepository? {
            // The first check skips the lock on the common path. The second check, inside the
            // lock, stops two threads that both saw null from each building an instance.
            if (instance == null) {
                synchronized(DataRepository::class.java) {
                    if (instance == null) {
                        instance = DataRepository(httpDataSource, localDataSource)
                    }
                }
            }
            return instance
        }
    }

    /**
     * Clears only the shared reference. Objects already holding this repository keep using it, and
     * the next getInstance creates a new one from whatever sources it is given.
     */
    fun destroyInstance() {
        instance = null
    }

    override fun getRooms(phone: String): Observable<GalaxyResTw<ArrayList<ComplainMainSpaceItem>>> {
        return mHttpDataSource.getRooms(phone)
    }

    override fun getCustIncidentAcceptList(
        phoneNumber: String,
        cusID: String,
        state: Int,
        keyword: String,
        pageIndex: Int
    ): Observable<GalaxyResTw<ArrayList<ComplainRecordItem>>> {
        return mHttpDataSource.getCustIncidentAcceptList(phoneNumber, cusID, state, keyword, pageIndex)
    }

    override fun getCustSearchIncidentAcceptList(
        cusID: String,
        keyword: String,
        pageIndex: Int
    ): Observable<GalaxyResTw<String>> {
        return mHttpDataSource.getCustSearchIncidentAcceptList(cusID, keyword, pageIndex)
    }

    override fun getCustIncidentAcceptDetail(
        cusID: String,
        incidentID: String
    ): Observable<GalaxyResTw<ComplainDetail>> {
        return mHttpDataSource.getCustIncidentAcceptDetail(cusID, incidentID)
    }

    /**
     * The reply is raw JSON with no response envelope around it.
     */
    override fun uploadFileWithPartMap(body: MultipartBody): Observable<JsonElement> {
        return mHttpDataSource.uploadFileWithPartMap(body)
    }

    override fun addCustIncident(entity: AddComplainForm): Observable<GalaxyResTw<ArrayList<AddComplainResponse>>> {
        return mHttpDataSource.addCustIncident(entity)
    }

    override fun addCustIncidentEvaluate(entity: ComplainEvaluateForm): Observable<GalaxyResTw<ArrayList<String>>> {
        return mHttpDataSource.addCustIncidentEvaluate(entity)
    }

    /**
     * Unlike the other calls, this one yields a GalaxyHttpRes envelope rather than GalaxyResTw,
     * matching the delegate's signature.
     */
    override fun getRoomListForIncident(orgId: String): Observable<GalaxyHttpRes<ArrayList<RoomListForWorkItemItem>>> {
        return  mHttpDataSource.getRoomListForIncident(orgId)
    }

    override fun getCustIncidentAngleMark(phoneNumber: String): Observable<GalaxyResTw<ArrayList<ComplainAngleMark>>> {
        return  mHttpDataSource.getCustIncidentAngleMark(phoneNumber)
    }

    override fun incidentFeesConfirm(
        commId: String,
        roomID: String,
        custID: String,
        IncidentID: String,
        index: Int,
        count: Int
    ): Observable<GalaxyResTw<ArrayList<AddComplainResponse>>> {
        return mHttpDataSource.incidentFeesConfirm(commId, roomID, custID, IncidentID, index, count)
    }

 }
