/*
 * Implements the SDK's client API. Most public methods first call checkLogin, then build a request
 * from apiService.getApi(), compose Transformers.schedulerTransformer with a success, data or
 * page-list transformer, and subscribe an observer that forwards one result or error to the
 * caller's JalnelixAPICallBack. Observers derived from TrackedObserver record their Disposable in
 * a shared list so clearRequest can dispose them, and requests registered by tag in requestsByTag
 * cancel and replace any earlier request with the same tag. OSS token requests are coalesced:
 * fetchOssToken queues callers in ossCallbacks under ossTokenLock, and dispatchOssResult answers
 * the whole queue at once. ID card OCR results are cached in idCardInfoMap and checked against
 * what authApplyIcard later submits. userLogin wipes the session and pending requests before
 * fetching an access token, and startJalneLixEngine needs a valid token, then SDK config and SIP
 * credentials, before it starts the phone service.
 */
package com.jalnelix.sdk.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.base.crypto.totp.TotpGenerator;
import app.log.Logger2;
import app.base.oss.OssCallback;
import app.base.oss.OssManager;
import app.base.oss.OssResult;

import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.SipRuntime;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.TopicManager;
import com.jalnelix.sdk.TransportConfig;
import com.jalnelix.sdk.UserInfoStore;
import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.api.HttpManager2;
import com.jalnelix.sdk.core.api.SslSocketFactoryProvider;
import com.jalnelix.sdk.core.json.JsonRequestBody;
import com.jalnelix.sdk.core.api2.ApiServiceImpl;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.CardType;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.model.ElevatorData;
import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.sdk.model.IdCardVerifyInfo;
import com.jalnelix.sdk.model.NearestRoomList;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;
import com.jalnelix.sdk.model.OpenDoorPermissionData;
import com.jalnelix.sdk.model.OpenTypeData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.jalnelix.sdk.model.UserIdentifyInfo;
import com.jalnelix.sdk.model.smartdevice.BrandListData;
import com.jalnelix.sdk.model.smartdevice.CategoryTreeData;
import com.jalnelix.sdk.model.smartdevice.FamilyListData;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberInviteData;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberListData;
import com.jalnelix.sdk.model.smartdevice.FamilyMsgListData;
import com.jalnelix.sdk.model.smartdevice.FamilyRoomListData;
import com.jalnelix.sdk.model.smartdevice.InfraredCodeListData;
import com.jalnelix.sdk.model.smartdevice.SmartDeviceListData;
import com.jalnelix.sdk.model.smartdevice.WeatherInfoData;
import com.jalnelix.sdk.modelv2.AllDisturbData;
import com.jalnelix.sdk.modelv2.AnswerRecordInfo;
import com.jalnelix.sdk.modelv2.AuthApplyRecordInfo;
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;
import com.jalnelix.sdk.modelv2.BuildingInfo;
import com.jalnelix.sdk.modelv2.CallTransferData;
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.CityInfo;
import com.jalnelix.sdk.modelv2.DepartmentInfo;
import com.jalnelix.sdk.modelv2.DisturbData;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;
import com.jalnelix.sdk.modelv2.IDCardData;
import com.jalnelix.sdk.modelv2.KeyListInfo;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.NoticeDetailData;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.OssTokenData;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OtherAuthCountInfo;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.PasswordOpenData;
import com.jalnelix.sdk.modelv2.Room;
import com.jalnelix.sdk.modelv2.RoomDisturbData;
import com.jalnelix.sdk.modelv2.RoomInfo;
import com.jalnelix.sdk.modelv2.SearchDepartment;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;
import com.jalnelix.sdk.modelv2.SearchRoom;
import com.jalnelix.sdk.modelv2.SelfAuthInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.sdk.modelv2.TotpPin;
import com.jalnelix.sdk.modelv2.UnitInfo;
import com.jalnelix.sdk.modelv2.UserFaceInfo;
import com.jalnelix.sdk.modelv2.UserRoom;
import com.jalnelix.sdk.modelv2.VisitorsInfo;
import com.jalnelix.utils.ServiceUtils;
import com.jalnelix.utils.Transformers;
import com.jalnelix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private manager holding all per-instance request bookkeeping; apart from ossTokenLock,
 * which is static, every piece of shared state lives in the fields below.
 */
class JalnelixAPIManagerV2Impl implements IJalnelixAPIManagerV2 {
    /**
     * One lock shared by all instances and created in the static initializer. fetchOssToken holds
     * it while it decides between answering from the cached OSS token, failing or joining the
     * pending queue, and starting a new token request.
     */
    static final Object ossTokenLock;
    /**
     * OCR results keyed by "id_card_no", "name" and the front, back and group image object keys.
     * cacheIdCardResult fills it, authApplyWithIdCard reads it, and resetSession sets it to null,
     * so each new session needs fresh OCR before an ID card application.
     */
    HashMap<String, String> idCardInfoMap;
    /**
     * Disposables of subscriptions made through TrackedObserver subclasses. It is wrapped in a
     * synchronized list because observers add and remove entries while clearRequest copies and
     * disposes them.
     */
    private final List<Disposable> disposables;
    /**
     * Holds at most one pending subscriber per tag. registerRequest cancels the earlier holder of
     * a tag before storing the new one, and the observers remove their own entry when they finish.
     */
    final HashMap<String, SimpleSubscriber> requestsByTag;
    /**
     * Source of every server call through getApi(), and of the OCR endpoint used by
     * recognizeIdCardImage.
     */
    HttpManager2 apiService;
    /**
     * Callers waiting on the OSS token request now in flight. fetchOssToken replaces it with a new
     * list each time it starts a request, and dispatchOssResult empties it after notifying.
     */
    LinkedList<JalnelixAPICallBack> ossCallbacks;
    /**
     * True from the moment fetchOssToken starts a token request until clearRequest resets it. It
     * is volatile because fetchOssToken reads and writes it partly outside ossTokenLock.
     */
    volatile boolean ossRequesting;
    /**
     * Set true by userLogin and false by quit; checkLogin decides from the stored SIP credentials
     * instead of this flag.
     */
    boolean loggedIn;
    /**
     * TOTP pins indexed by their key string. createTotpPin creates the map lazily and resetSession
     * empties it.
     */
    private HashMap<String, TotpPin> totpPinMap;

    /**
     * Passes the emitted value itself to the callback. Because the callback field is set to null
     * after the first onNext or onError, a caller is notified at most once, even if the stream
     * emits again.
     */
    class CallbackObserver<T> extends TrackedObserver<T> {

        /**
         * Stays null unless its user sets it; when it is set, finishing the request also frees
         * this tag in requestsByTag.
         */
        String tagIdCardOcr;
        JalnelixAPICallBack<T> callback;

        public CallbackObserver(JalnelixAPICallBack<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(CustomerThrowable e) {
            // A null callback is allowed; the result is then dropped, but the cleanup below still
            // runs.
            if (this.callback != null) {
                this.callback.onFailure(e);
            }
            // Clearing the reference both blocks a second notification and lets the caller's
            // callback object be collected while the stream is still referenced.
            this.callback = null;
            if (this.tagIdCardOcr != null) {
                requestsByTag.remove(this.tagIdCardOcr);
            }
        }

        @Override
        public void onNext(T data) {
            // Delivers on whatever thread the composed transformers end on; subscriptions here go
            // through schedulerTransformer before reaching this observer.
            if (this.callback != null) {
                this.callback.onResponse(data);
            }
            this.callback = null;
            if (this.tagIdCardOcr != null) {
                requestsByTag.remove(this.tagIdCardOcr);
            }
        }
    }

    /**
     * For endpoints whose payload the caller does not need. Any emitted item is reported as the
     * literal "success", and errors pass through unchanged, once, after which the callback is
     * cleared.
     */
    class StringCallbackObserver<T> extends TrackedObserver<T> {

        String tagIdCardOcr;
        JalnelixAPICallBack<String> callback;

        public StringCallbackObserver(JalnelixAPICallBack<String> callback) {
            this.callback = callback;
        }

        /**
         * The two-argument form is used when the same tag is also registered in requestsByTag, so
         * finishing the request frees that slot.
         */
        public StringCallbackObserver(JalnelixAPICallBack<String> callback, String tagIdCardOcr) {
            this.callback = callback;
            this.tagIdCardOcr = tagIdCardOcr;
        }

        @Override
        public void onError(CustomerThrowable e) {
            if (this.callback != null) {
                this.callback.onFailure(e);
            }
            this.callback = null;
            if (this.tagIdCardOcr != null) {
                requestsByTag.remove(this.tagIdCardOcr);
            }
        }

        @Override
        public void onNext(T next) {
            if (this.callback != null) {
                // The payload itself is ignored; only the fact that successTransformer let an item
                // through matters.
                this.callback.onResponse("success");
            }
            this.callback = null;
            if (this.tagIdCardOcr != null) {
                requestsByTag.remove(this.tagIdCardOcr);
            }
        }
    }

    /**
     * Parameter map that skips any entry whose key is empty or null or whose value is null.
     * Optional fields left null are therefore omitted from the request rather than sent as null.
     * An empty-string value is still stored, because isEmpty is applied only to the key.
     */
    static class NonEmptyParamMap extends HashMap<String, Object> {
        NonEmptyParamMap() {
        }

        @Override
        public Object put(String key, Object value) {
            // Example: put("gender", null) returns null and leaves no "gender" entry, while
            // put("gender", "") stores the empty string.
            if (TextUtils.isEmpty(key) || value == null) {
                return null;
            }
            return super.put(key, value);
        }
    }

    /**
     * Observer used by idCardOCR. It is static and holds the manager in target so it can clear its
     * own requestsByTag entry. Its callback can be swapped to null through setCallback, which is
     * how a newer OCR request for the same card side silences an older one.
     */
    static class IdCardOcrObserver extends SimpleSubscriber<IDCardData> {
        JalnelixAPICallBack callback;
        String tag;
        JalnelixAPIManagerV2Impl target;

        public IdCardOcrObserver(JalnelixAPICallBack callback, JalnelixAPIManagerV2Impl target, String tag) {
            this.callback = callback;
            this.target = target;
            this.tag = tag;
        }

        /**
         * Called with null by idCardOCR just before the old observer is cancelled, so any result
         * it still produces goes nowhere.
         */
        public void setCallback(JalnelixAPICallBack callback) {
            Logger2.error("GateSdk", String.format("setCallBack: callBack[%s] ", new Object[]{String.valueOf(callback)}));
            this.callback = callback;
        }

        @Override
        public void onComplete() {
            // Completion always frees the tag, even after the callback was cleared.
            super.onComplete();
            removeFromRequests();
        }

        @Override
        public void onError(CustomerThrowable e) {
            // With a cleared callback the error is neither reported nor used to free the tag.
            if (this.callback != null) {
                Logger2.error("GateSdk", String.format("onError: e[%s] ", new Object[]{String.valueOf(e)}));
                this.callback.onFailure(e);
                removeFromRequests();
            }
        }

        @Override
        public void onNext(IDCardData data) {
            // Only a live callback receives the data and triggers the tag removal; a silenced
            // observer ignores its result.
            if (this.callback != null) {
                Logger2.error("GateSdk", String.format("onNext: data[%s] ", new Object[]{String.valueOf(data)}));
                this.callback.onResponse(data);
                removeFromRequests();
            }
        }

        /**
         * Removes whatever subscriber the tag maps to at this moment, then logs the removed value
         * together with the tag.
         */
        private void removeFromRequests() {
            Logger2.error("GateSdk", String.format("onComplete: ret[%s] tag[%s] ", new Object[]{String.valueOf((Object) this.target.requestsByTag.remove(this.tag)), this.tag}));
        }
    }

    /**
     * Used for requests subscribed without successTransformer. It inspects the HttpResponse
     * itself: isSuccess true gives "success", otherwise the failure carries the response's code
     * and message. As with the other callback observers, it notifies once and then clears the
     * callback.
     */
    class ResultCallbackObserver extends TrackedObserver<HttpResponse> {

        String tagIdCardOcr;
        JalnelixAPICallBack<String> callback;

        public ResultCallbackObserver(JalnelixAPICallBack<String> callback) {
            this.callback = callback;
        }

        @Override
        public void onNext(HttpResponse httpResponse) {
            if (this.callback != null) {
                // The server outcome is judged here, so a transport success with a failing body
                // still reaches the caller as onFailure.
                if (httpResponse.isSuccess()) {
                    this.callback.onResponse("success");
                } else {
                    this.callback.onFailure(new CustomerThrowable(httpResponse.getCode(), httpResponse.getMsg()));
                }
            }
            this.callback = null;
            if (this.tagIdCardOcr != null) {
                requestsByTag.remove(this.tagIdCardOcr);
            }
        }

        @Override
        public void onError(CustomerThrowable e) {
            if (this.callback != null) {
                this.callback.onFailure(e);
            }
            this.callback = null;
            if (this.tagIdCardOcr != null) {
                requestsByTag.remove(this.tagIdCardOcr);
            }
        }
    }

    /**
     * Base of the callback observers above. It keeps each subscription's Disposable both locally
     * and in the shared disposables list, which lets clearRequest cancel any request started
     * through one of these observers.
     */
    class TrackedObserver<T> extends SimpleSubscriber<T> {
        Disposable disposable;

        TrackedObserver() {
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The disposable is recorded before the superclass sees the subscription, so a
            // clearRequest issued from this point on can already cancel the request.
            this.disposable = d;
            disposables.add(d);
            super.onSubscribe(d);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // The disposable is taken out of the shared list here, on normal completion.
            disposables.remove(this.disposable);
        }
    }


    /**
     * Builds the HTTP layer from the SDK application context, so JalnelixSDKManager must already
     * hold that context when this manager is constructed.
     */
    JalnelixAPIManagerV2Impl() {
        // Initial capacity 10 for the small fixed set of tags such as "bindPush", "quit",
        // "sdkConfig", "getOssToken" and the OCR sides.
        this.requestsByTag = new HashMap<>(10);
        this.loggedIn = false;
        this.ossRequesting = false;
        this.disposables = Collections.synchronizedList(new LinkedList<Disposable>());
        this.apiService = new HttpManager2(JalnelixSDKManager.getAppContext());
    }

    /**
     * Returns true when the caller must stop because no SIP credentials are stored. The callback,
     * if one is given, is then told on the main thread through NotLoggedInRunnable, so that
     * failure always arrives asynchronously. Callers go ahead only on false; with a null callback
     * and no credentials the call simply does nothing.
     */
    private boolean checkLogin(JalnelixAPICallBack cb) {
        if (LoginInfoStore.getInstance().hasSipCredentials()) {
            return false;
        }
        if (cb != null) {
            AndroidSchedulers.mainThread().scheduleDirect(new NotLoggedInRunnable(this, cb));
        }
        return true;
    }

    /**
     * Opens a door with a key. The JSON body carries roomId, the door id taken from mac, openType,
     * doorOrderId and the caller's content object nested unchanged. The response then passes
     * through successTransformer before CallbackObserver hands it on.
     */
    @Override
    public void appOpen(String roomId, String mac, int openInterface, String orberId, JSONObject content, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("roomId", roomId);
                jsonObject.put("doorId", mac);
                jsonObject.put("openType", openInterface);
                jsonObject.put("doorOrderId", orberId);
                jsonObject.put("content", content);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            this.apiService.getApi().openDoorByKey(new JsonRequestBody(jsonObject.toString()))
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    /**
     * Same body as appOpen plus the transaction id under "tid", sent to openDoorByKeyAlt instead
     * of openDoorByKey.
     */
    @Override
    public void appOpenWithTransactionId(String roomId, String mac, int openInterface, String orberId, String transactionId, JSONObject content, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("roomId", roomId);
                jsonObject.put("doorId", mac);
                jsonObject.put("openType", openInterface);
                jsonObject.put("doorOrderId", orberId);
                jsonObject.put("tid", transactionId);
                jsonObject.put("content", content);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            this.apiService.getApi().openDoorByKeyAlt(new JsonRequestBody(jsonObject.toString()))
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void authApplyIcard(String roomId,
                               String idCardNo,
                               int idcardNationCode,
                               String idcardAddress,
                               String idcardGovernment,
                               String userName,
                               String idcardNation,
                               String idCardFront,
                               String idCardBack,
                               String idcardPhotoHand,
                               String validity,
                               String nationCode,
                               String smsCode,
                               int authSellfStatus,
                               int authNfcStatus,
                               String birthday,
                               String authStartTime,
                               String authEndTime,
                               String communityCard,
                               String gender,
                               int authType,
                               String mobile,
                               String owner,
                               String nickname,
                               JalnelixAPICallBack<String> cb) {
        // Forwards with verify false, so the submitted number, name and three image keys must
        // match the cached OCR results. The arguments are renamed on the way: userName becomes the
        // ID card name, nickname goes to estateUserName, and owner goes to userName.
        if (!checkLogin(cb)) {
            authApplyWithIdCard(roomId, idCardNo, idcardNationCode, idcardAddress, idcardGovernment, userName, idcardNation, idCardFront, idCardBack, idcardPhotoHand, validity, nationCode, smsCode, authSellfStatus, authNfcStatus, birthday, authStartTime, authEndTime, communityCard, gender, authType, mobile, nickname, owner, false, cb);
        }
    }

    /**
     * Passport variant with no OCR check. A plain HashMap is used here, so null arguments stay as
     * null entries instead of being dropped.
     */
    @Override
    public void authApplyPassport(
            int authType,
            String mobile,
            String nationCode,
            String roomId,
            String nickName,
            String authEndTime,
            String authStartTime,
            String birthday,
            String diQu,
            String englishName,
            String englishNameIs,
            String gender,
            String guoJi,
            String idCardFront,
            String idCardNo,
            int idcardNationCode,
            String idcardAddress,
            String idcardGovernment,
            String idcardNation,
            String idcardPhotoHand,
            int authNfcStatus,
            int authSellfStatus,
            String authCode,
            String diQu2,
            JalnelixAPICallBack<String> cb) {
        if (!checkLogin(cb)) {
            // Several values are sent under other names: nickName as userName, idcardNationCode as
            // idType, authSellfStatus as selfHelpStatus, authNfcStatus as isOpenCpuCard, authCode
            // as smsVcode and diQu2 as validity.
            HashMap<String, Object> params = new HashMap<>();
            params.put("authType", authType);
            params.put("mobileNo", mobile);
            params.put("nationCode", nationCode);
            params.put("roomNumberId", roomId);
            params.put("userName", nickName);
            params.put("authEndTime", authEndTime);
            params.put("authStartTime", authStartTime);
            params.put("birthday", birthday);
            params.put("diQu", diQu);
            params.put("englishName", englishName);
            params.put("englishNameIs", englishNameIs);
            params.put("gender", gender);
            params.put("guoJi", guoJi);
            params.put("idCardFront", idCardFront);
            params.put("idCardNo", idCardNo);
            params.put("idType", idcardNationCode);
            params.put("idcardAddress", idcardAddress);
            params.put("idcardGovernment", idcardGovernment);
            params.put("idcardNation", idcardNation);
            params.put("idcardPhotoHand", idcardPhotoHand);
            params.put("selfHelpStatus", authSellfStatus);
            params.put("isOpenCpuCard", authNfcStatus);
            params.put("smsVcode", authCode);
            params.put("validity", diQu2);
            // ResetCallbackObserverTwo receives the result once successTransformer lets it
            // through.
            ResetCallbackObserverTwo cb2 = new ResetCallbackObserverTwo(this, cb);
            this.apiService.getApi().addSelfAuthByPassport(params)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb2);
        }
    }

    @Override
    public void bindPush(String registrationID, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // Registered under "bindPush". A second call before the first request finishes cancels
            // that request, and only the newest callback is answered.
            StringCallbackObserver cb = new StringCallbackObserver(callback, "bindPush");
            registerRequest(cb, "bindPush");
            this.apiService.getApi().createPushId(registrationID)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void callElevator(String toPir, String floor, String roomId, final JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // No successTransformer here: ResultCallbackObserver turns a failing HttpResponse into
            // onFailure carrying the server's code and message.
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().takeElevator(roomId, floor, toPir).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void checkInfraredCode(String infraredPin, int category, String searchType, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().checkIrCode(infraredPin, category, searchType).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void checkMobileNoHasRoomAuth(String roomId, String nationCode, String phone, JalnelixAPICallBack<Boolean> callback) {
        if (!checkLogin(callback)) {
            // The raw scheduled response goes to BooleanResultSubscriber, which answers the
            // Boolean-typed callback.
            this.apiService.getApi().checkCallTransferAuthExists(roomId, nationCode, phone)
                    .compose(Transformers.schedulerTransformer()).subscribe(new BooleanResultSubscriber(this, callback));
        }
    }

    /**
     * Returns the seconds left in the pin's current time window, or 0 for an unknown key. Example:
     * an expiry of 30 and a current epoch second of 1000 give 1000 % 30 = 10 seconds elapsed, so
     * 20 is returned. The result lies in 1 to the expiry.
     */
    @Override
    public int checkTotpPin(String search) {
        if (this.totpPinMap == null || !this.totpPinMap.containsKey(search)) {
            return 0;
        }
        TotpPin totpPin = this.totpPinMap.get(search);
        // The stored expiry must be positive, because a 0 would make this modulus throw
        // ArithmeticException.
        long leftTime = (System.currentTimeMillis() / 1000) % ((long) totpPin.getExpiresTime());
        return totpPin.getExpiresTime() - ((int) leftTime);
    }

    @Override
    public void clearRequest() {
        // The copy is disposed instead of the live list, so observers removing themselves
        // concurrently do not disturb the loop.
        List<Disposable> disp = new ArrayList<>(this.disposables);
        // Tagged requests are forgotten here without cancel; only those also in the disposables
        // list are stopped below.
        this.requestsByTag.clear();
        int i = 0;
        while (i < disp.size()) {
            Disposable d = disp.get(i);
            if (d != null) {
                d.dispose();
            }
            i++;
        }
        disp.clear();
        if (this.ossCallbacks != null) {
            // Pending OSS callers fail with code 40426 and message "clearRequest";
            // dispatchOssResult also empties the queue.
            dispatchOssResult(null, new CustomerThrowable(40426, "clearRequest"), this.ossCallbacks);
        }
        this.ossRequesting = false;
        // Resetting both flags lets the next fetchOssToken or loadSdkConfig start a fresh request.
        TransportConfig.tlsEnabled = false;
    }

    /**
     * Generates a pin with TotpGenerator from the key, length and expiry and drops the first
     * character of the generator's output. It then stores or overwrites the TotpPin for that key,
     * so a later checkTotpPin on the same key uses the newest expiry.
     */
    @Override
    public String createTotpPin(String search, int lenght, int expirse) {
        if (this.totpPinMap == null) {
            this.totpPinMap = new HashMap<>(8);
        }
        String ketChart = search;
        String totpPinStr = TotpGenerator.generate(search, lenght, expirse).substring(1);
        TotpPin totpPin;
        // An existing entry is reused and updated in place, so callers holding it see the new pin.
        if (this.totpPinMap.containsKey(ketChart)) {
            totpPin = this.totpPinMap.get(ketChart);
        } else {
            totpPin = new TotpPin();
            this.totpPinMap.put(ketChart, totpPin);
        }
        totpPin.setTotpPin(totpPinStr);
        totpPin.setExpiresTime(expirse);
        totpPin.setLenght(lenght);
        totpPin.setTotopKey(ketChart);
        Logger2.debug("GateSdk", "create totp key");
        return totpPin.getTotpPin();
    }

    @Override
    public void deleteTransferNumber(String roomId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // Only null fails here, with code 1009; an empty string is still sent.
            if (roomId == null) {
                Logger2.debug("GateSdk", "setCallTransfer params is null.");
                callback.onFailure(new CustomerThrowable(1009, "roomId is Empty"));
                return;
            }
            StringCallbackObserver cb = new StringCallbackObserver(callback);
            this.apiService.getApi().clearCallTransferNumber(roomId).compose(Transformers.schedulerTransformer()).compose(Transformers.successTransformer()).subscribe(cb);
        }
    }

    @Override
    public void doorsAlias(String roomDoorId, String doorsAlias, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().setKeyPackageAlias(roomDoorId, doorsAlias).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void downloadImage(String imageUrl, JalnelixAPICallBack<Bitmap> callback) {
        // The image can only be fetched once an OSS token is available, so the work continues in
        // SignedUrlCallback when fetchOssToken answers, possibly after queueing behind a token
        // request already in flight.
        fetchOssToken(new SignedUrlCallback(this, imageUrl, callback), false);
    }

    @Override
    public void familyClose(int familyId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().closeFamily(familyId).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void familyCreate(String familyName, int familyRoomType, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().createFamily(familyName, familyRoomType).compose(Transformers.schedulerTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void familyMemberApply(int familyId, int toFamilyId, JalnelixAPICallBack<FamilyMemberInviteData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // Composed with dataTransformer, so the callback gets a FamilyMemberInviteData object
            // rather than the "success" string that the ResultCallbackObserver methods give.
            this.apiService.getApi().createFamilyMemberApplication(familyId, toFamilyId).compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void familyMemberApplyAccept(int familyId, int memberId, int pushId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().acceptFamilyMemberApplication(familyId, memberId, pushId)
                    .compose(Transformers.schedulerTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void familyMemberEdit(int id, int familyId, String userName, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().editFamilyMemberAlias(id, familyId, userName)
                    .compose(Transformers.schedulerTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void familyMemberInvite(int familyId, String nationCode, String phone, String userName, JalnelixAPICallBack<FamilyMemberInviteData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().createFamilyMemberInvitation(familyId, nationCode, phone, userName)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void familyMemberInviteAccept(int familyId, int inviteId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().acceptFamilyMemberInvitation(familyId, inviteId)
                    .compose(Transformers.schedulerTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void familyMemberInviteRrevoke(int pushId, int familyId, int userId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().revokeFamilyMemberInvitation(pushId, familyId, userId)
                    .compose(Transformers.schedulerTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void familyMemberQuit(int familyId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().quitFamily(familyId).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void familyMemberRemove(int id, int memberId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().removeFamilyMember(id, memberId).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void familyRoomCreate(int familyId, String userId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().createFamilyRoom(familyId, userId).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void familyRoomDelete(int familyRoomId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().deleteFamilyRoom(familyRoomId).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void familyRoomUpdate(int familyRoomId, String userId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().updateFamilyRoom(familyRoomId, userId).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void familyUpdate(int familyId, String familyName, int familyRoomType, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().updateFamily(familyId, familyName, familyRoomType).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void getAnswerRecordList(String roomId, String doorId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<AnswerRecordInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // pageListTransformer turns the response into the PageList<AnswerRecordInfo> the
            // callback is typed for.
            this.apiService.getApi().getAnswerRecords(roomId, doorId, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);

        }
    }

    @Override
    public void getAuthApplyRecordList(int executeType, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<AuthApplyRecordInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getSelfAuthApplications(executeType, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getBrandList(int id, JalnelixAPICallBack<BrandListData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getBrandList(id).compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getBuildingList(String roomType, int estateId, int isFilter, final JalnelixAPICallBack<PageList<BuildingInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // The first API argument is always null here; only roomType, estateId and isFilter
            // come from the caller.
            this.apiService.getApi().getBuildingList(null, roomType, estateId, isFilter)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getBuildingUnitList(String roomType, String estateId, int isFilter, int unitIndex, final JalnelixAPICallBack<PageList<BuildingInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getBuildingUnitList(roomType, estateId, isFilter, unitIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getCallNotification(JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            // Sends reportDoorCallTip; the callback receives "success" or the server's code and
            // message.
            this.apiService.getApi().reportDoorCallTip()
                    .compose(Transformers.schedulerTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getCallRecordList(int roomId, String doorId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<CallRecordInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getCallAnswerRecords(roomId, doorId, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getCallTransfer(String roomId, JalnelixAPICallBack<CallTransferData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getCallTransfer(roomId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getCardList(String role_id, String id, JalnelixAPICallBack<PageList<CardInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getSelfAuthCards(role_id, id)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getCategoryTree()
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getCityList(String provinceId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<CityInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getCityList(provinceId, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getContactNumber(JalnelixAPICallBack<List<String>> callback) {
        if (!checkLogin(callback)) {
            // TransferNumberSubscriber receives the data payload and answers the List<String>
            // callback.
            TransferNumberSubscriber cb = new TransferNumberSubscriber(this, callback);
            this.apiService.getApi().getCallTransferNumbers()
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getDepartmentListByCityId(String departmentId, String regionId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<DepartmentInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getDepartmentList(departmentId, regionId, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getDisturbList(JalnelixAPICallBack<DisturbData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getDisturbInfo()
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getElevatorList(String roomId, JalnelixAPICallBack<List<ElevatorData>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // After dataTransformer, ElevatorListMapper converts the payload into the
            // List<ElevatorData> the callback expects.
            this.apiService.getApi().getElevatorList(roomId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .map(new ElevatorListMapper(this))
                    .subscribe(cb);
        }
    }

    @Override
    public void getFacePromotion(String appId, String secretKey, String faceImageUrl, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // No success or data transformer follows the scheduling, so UserInfoObserver receives
            // the raw response.
            this.apiService.getApi().getFacePromotion(appId, secretKey, faceImageUrl)
                    .compose(Transformers.schedulerTransformer())
                    .subscribe(new UserInfoObserver(this, callback));
        }
    }

    @Override
    public void getFamilyList(JalnelixAPICallBack<FamilyListData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getFamilyList()
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getFamilyMemberList(int id, JalnelixAPICallBack<FamilyMemberListData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getFamilyMembers(id)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getFamilyMsgList(int id, int type, JalnelixAPICallBack<FamilyMsgListData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getFamilyPushMessages(id, type)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getFamilyRoomList(int id, JalnelixAPICallBack<FamilyRoomListData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getFamilyRooms(id)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getIdentifyInfoByPhone(String nationCode, String phone, JalnelixAPICallBack<UserIdentifyInfo> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getUserIdentity(nationCode, phone)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getInfraredCodeList(int top, int pageIndex, JalnelixAPICallBack<InfraredCodeListData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getIrCodeList(top, pageIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getKeyList(String userMobile, JalnelixAPICallBack<KeyListInfo> callback) {
        if (!checkLogin(callback)) {
            if (TextUtils.isEmpty(userMobile)) {
                Logger2.error("GateSdk", "");
                return;
            }
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getKeyPackageList(userMobile)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getMessageList(String roomId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<DepMessage>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getFeedbackList(roomId, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getNearestRoom(double toPir, double latitude, JalnelixAPICallBack<NearestRoomList> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getNearestRooms(toPir, latitude)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getNotReadCallRecordCount(int size, String roomType, int roomId, int type, JalnelixAPICallBack<NotReadCallRecordInfo> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getUnreadCallRecords(size, roomType, roomId, type)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getNoticeDetail(String id, JalnelixAPICallBack<NoticeDetailData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getNoticeDetail(id)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getNoticeList(String roomId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<NoticeInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getNoticeList(roomId, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // Open types come from the server dictionary under the key "appsdk_open_type".
            // OpenTypeListMapper then maps the page list to the plain List<OpenTypeData> the
            // callback takes.
            this.apiService.getApi().getDictList("appsdk_open_type")
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .map(new OpenTypeListMapper(this))
                    .subscribe(cb);
        }
    }

    @Override
    public void getOtherAuthDetailBinding(String roomId, JalnelixAPICallBack<OtherAuthBindDetail> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getOtherAuthBindDetail(roomId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getOtherAuthDetailUsa(String roomId, JalnelixAPICallBack<OtherAuthApplicationDetail> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getOtherAuthApplicationDetail(roomId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getOtherAuthList(String estateId, String isFilter, JalnelixAPICallBack<PageList<OtherAuthInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // The last two API arguments are always passed as null.
            this.apiService.getApi().getOtherAuthList(estateId, isFilter, null, null)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getOtherAuthTotal(int id, JalnelixAPICallBack<OtherAuthCountInfo> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getOtherAuthCount(id)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getOwnerPhone(String roomId, JalnelixAPICallBack<PageList<MobilePhoneInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getOwnerMobile(roomId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getPasswordOpenDetail(String roomId, String keySign, JalnelixAPICallBack<PasswordOpenDetailData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getPasswordOpenDetail(roomId, keySign)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getPasswordOpenHistory(String roomId, JalnelixAPICallBack<PageList<PasswordOpenInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getPasswordOpenList(roomId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getPermissionData(String password, JalnelixAPICallBack<OpenDoorPermissionData> callback) {
        // Sent without the checkLogin gate, so the request goes out whether or not SIP credentials
        // are stored.
        CallbackObserver cb = new CallbackObserver(callback);
        this.apiService.getApi().getOpenDoorSettings(password)
                .compose(Transformers.schedulerTransformer())
                .compose(Transformers.dataTransformer())
                .subscribe(cb);
    }

    @Override
    public void getRoomList(final JalnelixAPICallBack<List<Room>> callback) {
        if (!checkLogin(callback)) {
            Logger2.error("GateSdk", "getRoomList: ");
            // TopicListSubscriber receives the topic-and-room payload and answers the List<Room>
            // callback.
            TopicListSubscriber cb = new TopicListSubscriber(this, callback);
            this.apiService.getApi().getTopicAndRooms()
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getRoomListByUnitId(String estateId, String isManage, int buildingNo, int unitNo, JalnelixAPICallBack<PageList<RoomInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getRoomList(estateId, isManage, buildingNo, unitNo)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getRoomVisitorsInfoList(String roomId, String mobile, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<VisitorsInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getRoomInoutLogs(roomId, mobile, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getSelfauthListApplication(int page, int pageSize, JalnelixAPICallBack<PageList<SelfAuthInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getSelfAuthApplicationList(page, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getSelfauthRoomList(String isManage, String estateId, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<SelfAuthRoom>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getSelfAuthRooms(isManage, estateId, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getSmartDeviceList(int familyId, int pageIndex, JalnelixAPICallBack<SmartDeviceListData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getSmartDevices(familyId, pageIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getUnitList(String estateId, String isManage, int buildingNo, int pageIndex, JalnelixAPICallBack<PageList<UnitInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getUnitList(estateId, isManage, buildingNo, pageIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getUserAuthRoomList(int pageIndex, int pageSize, JalnelixAPICallBack<PageList<UserRoom>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getAuthRooms(pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getUserFaceInfo(JalnelixAPICallBack<UserFaceInfo> callback) {
        // Delegates with a null mobile number, so getUserFace is called with null.
        getUserFaceInfo(null, callback);
    }

    @Override
    public void getUserFaceRoomList(int pageIndex, int pageSize, JalnelixAPICallBack<PageList<FaceSupportRoomInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getFaceSupportRooms(pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getUserOwnerRoomList(int pageIndex, int pageSize, JalnelixAPICallBack<PageList<OwnerRoom>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getOwnerRooms(pageSize, pageIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getUserVisitorsInfoList(String household, String mobile, int pageIndex, int pageSize, JalnelixAPICallBack<PageList<VisitorsInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getUserInoutLogs(household, mobile, pageIndex, pageSize)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void getWeatherInfo(String orgId, String districts, String area1, String area2, JalnelixAPICallBack<WeatherInfoData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getWeatherInfo(orgId, districts, area1, area2)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    /**
     * Recognizes one side of an ID card from a local image file; tag is that file path. Requests
     * are keyed by "idCardOcr" plus the card type name, so one OCR per side stays live: two quick
     * front scans leave only the second one answering. Front and back are run through recognition
     * and then IdCardFlatMapper, while the group photo is only uploaded.
     */
    @Override
    public void idCardOCR(String tag, CardType cardType, JalnelixAPICallBack<IDCardData> callBack) {
        if (!checkLogin(callBack)) {
            // These throw NullPointerException with the given message. checkLogin has already run,
            // so with no credentials a null callback makes the method return silently before
            // reaching these checks.
            ObjectHelper.requireNonNull(cardType, "type is null");
            ObjectHelper.requireNonNull(tag, "card file path is null");
            ObjectHelper.requireNonNull(callBack, "callBack is null");
            // Example: CardType.front gives the tag "idCardOcrfront".
            String tagIdCardOcr = "idCardOcr" + cardType.name();
            Logger2.info("GateSdk", String.format("idCardOCR: tag[%s] ", new Object[]{tagIdCardOcr}));
            IdCardOcrObserver observer = new IdCardOcrObserver(callBack, this, tagIdCardOcr);
            // The group side skips recognition; the IDCardData carries only the side name into the
            // upload.
            if (cardType == CardType.group) {
                IDCardData idCardData = new IDCardData();
                idCardData.setSide(cardType.name());
                uploadIdCardFile(tag, idCardData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            } else {
                // ValueCallable runs on an io thread, recognition and IdCardFlatMapper stay on io,
                // and only the final result switches to the main thread.
                Observable.fromCallable(new ValueCallable(this, tag)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new IdCardRecognizeMapper(this, cardType)).flatMap(new IdCardFlatMapper(this, tag)).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }
            // The older observer for the same side loses its callback first and registerRequest
            // then cancels it, so a late result from it is not delivered.
            if (this.requestsByTag.containsKey(tagIdCardOcr)) {
                SimpleSubscriber old = this.requestsByTag.get(tagIdCardOcr);
                if (!(old == null || !(old instanceof IdCardOcrObserver))) {
                    ((IdCardOcrObserver) old).setCallback(null);
                }
            }
            // The new observer is subscribed before it is registered; the tag ends up pointing at
            // it.
            registerRequest(observer, tagIdCardOcr);
        }
    }

    /**
     * Recognition without upload, caching, tag registration or the login gate, so parallel calls
     * do not replace each other.
     */
    @Override
    public void idCardOCROnly(String cardNo, CardType cardType, JalnelixAPICallBack<IDCardData> callBack) {
        ObjectHelper.requireNonNull(cardType, "type is null");
        ObjectHelper.requireNonNull(cardNo, "card file path is null");
        ObjectHelper.requireNonNull(callBack, "callBack is null");
        if (cardType == CardType.group) {
            // The group photo is refused at once with code 1000, synchronously on the caller's
            // thread.
            callBack.onFailure(new CustomerThrowable(1000, "该照片无法识别"));
            return;
        }
        CallbackObserver cb = new CallbackObserver(callBack);
        // ResultCallable runs on an io thread, IdCardRecognizeFunction produces the IDCardData,
        // and CallbackObserver delivers it on the main thread.
        Observable.fromCallable(new ResultCallable(this, cardNo)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new IdCardRecognizeFunction(this, cardType)).observeOn(AndroidSchedulers.mainThread()).subscribe(cb);
    }

    @Override
    public void keySort(String roomId, String carCardNo, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().sortKeyPackages(roomId, carCardNo).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void otherAuthApprove(String roomId, int pushId, String owner, String phone, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().approveOtherAuth(roomId, pushId, owner, phone)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void otherAuthReject(String roomId, String ccNationCode, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().rejectOtherAuth(roomId, ccNationCode)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void otherAuthRemove(String roomId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().removeOtherAuthApplication(roomId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void otherAuthUpdate(String roomId, int pushId, String owner, String phone, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().updateOtherAuthApplication(roomId, pushId, owner, phone)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void passwordOpen(String roomId, JSONObject jsonObject, JalnelixAPICallBack<PasswordOpenData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // The caller's JSONObject is nested under "content" next to roomId, and
            // dataTransformer yields the PasswordOpenData for the callback.
            JSONObject json = new JSONObject();
            try {
                json.put("roomId", roomId);
                json.put("content", jsonObject);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            this.apiService.getApi().openDoorByPassword(new JsonRequestBody(json.toString()))
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void postUserFaceImageUrl(String positionCodes, String faceppDetectResult, String imageUrl, JalnelixAPICallBack<FaceUploadResult> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().addUserFace(positionCodes, faceppDetectResult, imageUrl, 1)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void publishMessage(String content, String contentImages, int role, String phone, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // The checks run in order: a null phone fails with 1009, and then content and images
            // both empty also fail with 1009.
            if (phone == null) {
                callback.onFailure(new CustomerThrowable(1009, "房间id 不能为空"));
            } else if (TextUtils.isEmpty(content) && TextUtils.isEmpty(contentImages)) {
                callback.onFailure(new CustomerThrowable(1009, "留言内容和图片不能都为空"));
            } else {
                // These two empty lists are handed to UploadTokenCallback together with the split
                // image paths.
                ArrayList<File> fileList = new ArrayList<>();
                ArrayList<String> keyList = new ArrayList<>();
                // With no images nothing needs uploading, so the message goes straight to
                // reportDoorOpenResult.
                if (TextUtils.isEmpty(contentImages)) {
                    reportDoorOpenResult(content, contentImages, role, phone, callback);
                    return;
                }
                String[] imageUrlArray = contentImages.split(",");
                // At most three comma-separated entries are accepted. Example: "a.jpg,b.jpg" goes
                // on to upload, while "a.jpg,b.jpg,c.jpg,d.jpg" fails with 1013.
                if (imageUrlArray != null && imageUrlArray.length > 3) {
                    callback.onFailure(new CustomerThrowable(1013, "最多上传3张图片"));
                } else {
                    // The upload needs an OSS token, so it continues in UploadTokenCallback once
                    // fetchOssToken answers.
                    fetchOssToken(new UploadTokenCallback(this, imageUrlArray, fileList, keyList, callback, content, role, phone), false);
                }
            }
        }
    }

    @Override
    public void quit(JalnelixAPICallBack<String> callback) {
        // Session stores are not wiped here; resetSession runs on the next userLogin.
        Logger2.debug("GateSdk", "user quit");
        this.loggedIn = false;
        // If the phone service is running, the stored SIP username is first handed to SipRuntime's
        // delegate as the caller id, and then the service is stopped.
        if (JalneLixPhoneService.isReady()) {
            Logger2.debug("GateSdk", "-----JalneLixPhoneService.stopService----");
            SipRuntime.getDelegate().setCallerId(LoginInfoStore.getInstance().getSipUsername());
            JalneLixPhoneService.stopService(JalnelixSDKManager.getAppContext());
        }
        LogoutObserver cb = new LogoutObserver(this, callback);
        // Tagged "quit", so a second quit before the first completes cancels the first logout
        // request.
        registerRequest(cb, "quit");
        this.apiService.getApi().logout().compose(Transformers.schedulerTransformer()).compose(Transformers.successTransformer()).subscribe(cb);
    }

    @Override
    public void refreshDeviceNetStatus(String deviceId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().refreshDevice(deviceId).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void reportPvData(String roomId, String houseType, String extra1, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().reportBizPv(roomId, houseType, extra1).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void saveInfraredCode(int type, int key, int password, String name, String deviceId, String smsCode, String address, String remarks, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().createIrCode(type, key, password, name, deviceId, smsCode, address, remarks).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void searchAllDepartment(String keyword, int buildingNo, int pageIndex, JalnelixAPICallBack<PageList<SearchDepartment>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().searchDepartments(keyword, buildingNo, pageIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void searchDepartmentByGPS(String latitude, String longitude, int tooRoomType, int pageIndex, JalnelixAPICallBack<PageList<SearchDepartmentNew>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().searchDepartmentsByGps(latitude, longitude, tooRoomType, pageIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void searchDepartmentWithExcluded(String keyword, String rigonId, int pageSize, int pageIndex, JalnelixAPICallBack<PageList<SearchDepartmentNew>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().searchDepartmentsByKeyword(keyword, rigonId, pageSize, pageIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void searchUserAuthorizationRoom(String ccNationCode, int idCardType, int joinKeys, JalnelixAPICallBack<PageList<SearchRoom>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().searchRooms(ccNationCode, idCardType, joinKeys)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void selfAuthCheckRoom(String roomId, JalnelixAPICallBack<AuthRoomCheckInfo> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().checkSelfAuthRoom(roomId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void sendCodeWithTransfer(String otherCertNo, String nationCodeType, String mobileNoType, String bluetoothPresSign, JalnelixAPICallBack<SmsCodeInfo> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // The raw response goes through TransferSmsCodeMapper via flatMap to produce the
            // SmsCodeInfo; no success or data transformer is applied before it.
            this.apiService.getApi().sendCallTransferSmsCode(otherCertNo, nationCodeType, mobileNoType, bluetoothPresSign)
                    .compose(Transformers.schedulerTransformer())
                    .flatMap(new TransferSmsCodeMapper(this))
                    .subscribe(cb);
        }
    }

    @Override
    public void sendSMSCode(String nationCode, String mobileNo, String selfType, JalnelixAPICallBack<SmsCodeInfo> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // Same shape as sendCodeWithTransfer: SmsCodeMapper turns the raw response into the
            // SmsCodeInfo.
            this.apiService.getApi().sendSelfAuthSmsCode(nationCode, mobileNo, selfType)
                    .compose(Transformers.schedulerTransformer())
                    .flatMap(new SmsCodeMapper(this))
                    .subscribe(cb);
        }
    }

    @Override
    public void setAllDisturb(int userMobile, int homeNumberSign, JalnelixAPICallBack<AllDisturbData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            // The third API argument is always null.
            this.apiService.getApi().setAllDisturb(userMobile, homeNumberSign, null)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void setAnswer(String contactNumber, int houseNumberId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().setCallAnswerType(contactNumber, houseNumberId)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void setCallTransfer(String dayinDeviceManager, String printPass, String printSno, boolean printCoverType, String printVcode, JalnelixAPICallBack<List<String>> callback) {
        if (!checkLogin(callback)) {
            // The first argument is required: a null value fails at once with 1009 "roomId is
            // Empty".
            if (dayinDeviceManager == null) {
                Logger2.debug("GateSdk", "setCallTransfer params is null.");
                callback.onFailure(new CustomerThrowable(1009, "roomId is Empty"));
                return;
            }
            CallbackObserver cb = new CallbackObserver(callback);
            // The boolean is sent as "1" or "0", and after dataTransformer,
            // CallTransferNumbersMapper turns the payload into the list of numbers.
            this.apiService.getApi().setCallTransferNumber(dayinDeviceManager, printPass, printSno, printCoverType ? "1" : "0", printVcode)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .map(new CallTransferNumbersMapper(this))
                    .subscribe(cb);
        }
    }

    @Override
    public void setRoomDisturb(String roomId, int isManage, int nationCodeType, JalnelixAPICallBack<RoomDisturbData> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().setRoomDisturb(roomId, isManage, nationCodeType)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void smartDeviceAdd(String roomId, String sign, String estateId, String smsCodeType, String mobileNoType, String certNo, String mobileNo, int nationCode, int type, String bluetoothCehuiSign, String bluetoothPresSign, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().addAiControlDevice(roomId, sign, estateId, smsCodeType, mobileNoType, certNo, mobileNo, nationCode, type, bluetoothCehuiSign, bluetoothPresSign)
                    .compose(Transformers.schedulerTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void smartDeviceAiotCheck(String sign, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().checkAiotDevice(sign).compose(Transformers.schedulerTransformer()).subscribe(cb);
        }
    }

    @Override
    public void smartDeviceEdit(int familyId, int idType, String nationCode, int estateId, String roomId, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            ResultCallbackObserver cb = new ResultCallbackObserver(callback);
            this.apiService.getApi().editSmartDevice(familyId, idType, nationCode, estateId, roomId)
                    .compose(Transformers.schedulerTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void smartDeviceRemove(int familyId, int deviceId, JalnelixAPICallBack<String> callback) {
    }

    @Override
    public void startJalneLixEngine() {
        // With a valid token the engine starts at once; otherwise an access token is fetched first
        // and StartEngineCallback takes over when it answers.
        if (TokenStore.getInstance().isTokenValid()) {
            startEngineWhenReady();
        } else {
            fetchAccessToken(new StartEngineCallback(this));
        }
    }

    @Override
    public void startSendBluetoothOpenDoor(String fangjianId) {
        // Same as the two-argument form with showDialog true.
        startSendBluetoothOpenDoor(fangjianId, true);
    }

    @Override
    public void stopJalneLixEngine() {
        // Only stops the phone service; login state, stores and pending requests are left as they
        // are.
        Logger2.debug("GateSdk", "-----stopJalneLixEngine-----");
        if (JalneLixPhoneService.isReady()) {
            JalneLixPhoneService.stopService(JalnelixSDKManager.getAppContext());
        }
    }

    @Override
    public void stopSendBluetoothOpenDoor() {
        // Stopping works by sending the running service an intent with action 0, and it is done
        // only when the service is running.
        if (ServiceUtils.isServiceRunning(JalnelixSDKManager.getAppContext(), OpenDoorBluetoothService.class)) {
            Intent intent = new Intent(JalnelixSDKManager.getAppContext().getApplicationContext(), OpenDoorBluetoothService.class);
            intent.putExtra("intent_key_action", 0);
            try {
                JalnelixSDKManager.getAppContext().startService(intent);
            } catch (Throwable t) {
                t.printStackTrace();
                // If startService throws, for example because newer Android versions refuse
                // background service starts, the service is stopped directly instead.
                JalnelixSDKManager.getAppContext().stopService(intent);
            }
        }
    }

    @Override
    public void submitOtherAuth(String roomNumberId, int authType, String nationCode, String mobileNo, String userName, String idCardNo, String gender, String nation, String birthday, String address, String validity, String issuedBy, int timeValid, String appBeginTime, String appEndTime, String faceImageUrl, String faceppDetectResult, int syncFace, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // NonEmptyParamMap drops null arguments. The boxed int fields are always present,
            // because boxing never yields null.
            NonEmptyParamMap parms = new NonEmptyParamMap();
            parms.put("roomNumberId", roomNumberId);
            parms.put("authType", Integer.valueOf(authType));
            parms.put("nationCode", nationCode);
            parms.put("mobileNo", mobileNo);
            parms.put("userName", userName);
            // userName is sent under both "userName" and "trueName", and the face image URL goes
            // under "faceimgUrl".
            parms.put("trueName", userName);
            parms.put("idCardNo", idCardNo);
            parms.put("gender", gender);
            parms.put("nation", nation);
            parms.put("birthday", birthday);
            parms.put("address", address);
            parms.put("validity", validity);
            parms.put("issuedBy", issuedBy);
            parms.put("appBeginTime", appBeginTime);
            parms.put("appEndTime", appEndTime);
            parms.put("timeValid", Integer.valueOf(timeValid));
            parms.put("faceimgUrl", faceImageUrl);
            parms.put("faceppDetectResult", faceppDetectResult);
            parms.put("syncFace", Integer.valueOf(syncFace));
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().addOtherAuth(parms)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void submitSelfAuthIntelligentCommunity(String roomId, String owner, String phone, String nickname, String exportRoomNo, String bluetoothPin, String idCardNo, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // Goes straight to submitIdCardApplication, so no OCR match is needed. Values land by
            // position: idType is fixed at "111", exportRoomNo fills nationCode, idCardNo fills
            // smsCode, nickname fills estateUserName, bluetoothPin fills mobileNo, owner parsed as
            // an int becomes authType, and phone becomes userName. The other fields are null and
            // dropped. A non-numeric owner throws NumberFormatException.
            submitIdCardApplication(roomId, "111", null, null, null, null, null, null, null, null, null, null, null, exportRoomNo, idCardNo, nickname, bluetoothPin, 0, 0, null, null, null, Integer.parseInt(owner), phone, callback);
        }
    }

    @Override
    public void submitSelfAuthSafeCommunity(String roomId, String owner, String phone, String nickname, String exportRoomNo, String bluetoothPin, String idCard, String idCardNo, String appEndTime, String toPir, String username, String bluetoothPresSign, String bluetoothCehuiSign, String bluetoothSign, String signBixuValue, String frontConfigVal, String frontFacepp, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // Also bypasses the OCR check. By position, bluetoothPresSign fills gender, username
            // idCardNo, signBixuValue address, frontFacepp issuedBy, toPir idCardName,
            // bluetoothCehuiSign nation, frontConfigVal validity, bluetoothSign birthday, idCard
            // idCardFront, idCardNo idCardBack, appEndTime idCardPhotoHand, nickname nationCode,
            // bluetoothPin smsCode, phone estateUserName and exportRoomNo mobileNo. owner parsed
            // as an int becomes authType, and userName stays null.
            submitIdCardApplication(roomId, "111", bluetoothPresSign, username, signBixuValue, frontFacepp, toPir, bluetoothCehuiSign, frontConfigVal, bluetoothSign, idCard, idCardNo, appEndTime, nickname, bluetoothPin, phone, exportRoomNo, 0, 0, null, null, null, Integer.parseInt(owner), null, callback);
        }
    }

    @Override
    public void uploadUserFaceImage(String path, String exportRoomNo, String bluetoothPin, String nickname, String fail, String mobile, JalnelixAPICallBack<FaceUploadResult> callback) {
        if (!checkLogin(callback)) {
            Logger2.info("GateSdk", "start upload face image " + path);
            CallbackObserver cb = new CallbackObserver(callback);
            // The path moves onto an io thread, passes through FaceDetectFunction with the room
            // and user fields, is uploaded by FaceUploadFunction and reported by FaceUploadMapper
            // with the mobile number, and the result comes back on the main thread.
            Observable.just(path).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(new FaceDetectFunction(this, path, exportRoomNo, bluetoothPin, nickname, fail)).flatMap(new FaceUploadFunction(this, path)).flatMap(new FaceUploadMapper(this, mobile)).observeOn(AndroidSchedulers.mainThread()).subscribe(cb);
        }
    }

    @Override
    public void userLogin(String nationCode, String phone, String code, JalnelixAPICallBack<String> callback) {
        // Runs without the checkLogin gate. Nation code and phone must be non-empty, but the code
        // argument is not checked here.
        if (checkNonEmptyParam(nationCode, "nation_code is Empty", callback)) {
            Logger2.debug("GateSdk", "nation_code is Empty");
        } else if (checkNonEmptyParam(phone, "mobile_no is Empty", callback)) {
            Logger2.debug("GateSdk", "mobile_no is Empty");
        } else {
            // The order matters: the old session's stores are wiped and its requests cancelled
            // before the new user is saved and the token fetch starts, so the fresh
            // "getAccessToken" registration is not itself cleared.
            this.loggedIn = true;
            resetSession();
            clearRequest();
            UserInfoStore.getInstance().saveUser(nationCode, phone, null);
            LoginResultHandler subcb = new LoginResultHandler(this, callback);
            // Once the access token arrives, LoginCallback continues the login with the nation
            // code, phone, code and the LoginResultHandler.
            fetchAccessToken(
                    new LoginCallback(this, subcb, nationCode, phone, code, callback));
        }
    }

    @Override
    public void verifyIDCardNo(String certNo, JalnelixAPICallBack<IdCardVerifyInfo> callback) {
        // Also sent without the checkLogin gate.
        CallbackObserver cb = new CallbackObserver(callback);
        this.apiService.getApi().verifyIdCard(certNo)
                .compose(Transformers.schedulerTransformer())
                .compose(Transformers.dataTransformer())
                .subscribe(cb);
    }

    @Override
    public void verifySMSCode(String nationCode, String phone, String code, JalnelixAPICallBack<String> callback) {
        if (!checkLogin(callback)) {
            // StringCallbackObserver reports "success" once successTransformer lets the response
            // through.
            StringCallbackObserver cb = new StringCallbackObserver(callback);
            this.apiService.getApi().verifySelfAuthSmsCode(nationCode, phone, code)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.successTransformer())
                    .subscribe(cb);
        }
    }

    /**
     * Wipes every per-session store: user, login and SIP info, transport config, TOTP pins, ID
     * card OCR results, the token refresh timer, the OSS token and topics. Pending requests are not
     * touched; userLogin calls clearRequest for that.
     */
    final void resetSession() {
        UserInfoStore.getInstance().clear();
        LoginInfoStore.getInstance().clearLoginInfo();
        TransportConfig.getInstance().clear2();
        clearTotpPins();
        // Dropping the cache means front, back and group OCR must all be repeated before
        // authApplyIcard can pass its check again.
        this.idCardInfoMap = null;
        // The token refresh timer stops with the session; a new token fetch is needed before
        // requests succeed again.
        TokenRefreshTimer.getInstance().stopCheck();
        OssManager.getInstance().clear();
        TopicManager.reset();
    }

    private void clearTotpPins() {
        if (this.totpPinMap != null) {
            this.totpPinMap.clear();
        }
    }

    /**
     * MONTH counts from 0, hence the +1. Month and day are zero-padded to two digits, so month
     * index 2 and day 7 give the four-digit year followed by "0307/".
     */
    private String buildDateDirectory() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthStr = month < 10 ? "0" + month : month + "";
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return calendar.get(Calendar.YEAR) + monthStr + (day < 10 ? "0" + day : day + "") + "/";
    }

    /**
     * Object key for an uploaded image: the date directory, then a random UUID with its hyphens
     * removed and the calling thread's CPU time in milliseconds appended, then ".jpg". Uniqueness
     * comes from the UUID; the time suffix only adds digits.
     */
    final String buildImageObjectKey() {
        String uuid = UUID.randomUUID().toString() + SystemClock.currentThreadTimeMillis();
        new Random(SystemClock.currentThreadTimeMillis()).nextInt(5);
        return buildDateDirectory() + uuid.replace("-", "") + ".jpg";
    }

    final void startPhoneService() {
        Logger2.debug(String.format("-----startGateSdkService---------%b ", new Object[]{Boolean.valueOf(JalneLixPhoneService.isReady())}));
        // Starts the service only when it reports not ready, so repeated calls do not start it
        // twice.
        if (!JalneLixPhoneService.isReady()) {
            JalneLixPhoneService.startService(JalnelixSDKManager.getAppContext());
        }
    }

    final void startEngineWhenReady() {
        // Config loading is started first but not awaited before the checks below.
        loadSdkConfig();
        // With SIP credentials already stored, the phone service starts at once. Otherwise the
        // user is fetched again with the stored nation code, phone and openId, and
        // ReloadUserInfoCallback continues from there.
        if (LoginInfoStore.getInstance().hasSipCredentials()) {
            startPhoneService();
        } else {
            fetchUserInfo(UserInfoStore.getInstance().getNationCode(), UserInfoStore.getInstance().getPhone(),
                    UserInfoStore.getInstance().getOpenId(), new ReloadUserInfoCallback(this));
        }
    }

    final void loadSdkConfig() {
        // TransportConfig.tlsEnabled acts as an in-flight flag here. It is set before the request,
        // so repeated calls while the config is missing send a single request, and clearRequest
        // resets it so a later call can retry.
        if (TransportConfig.getInstance().getConfig() == null && !TransportConfig.tlsEnabled) {
            TransportConfig.tlsEnabled = true;
            SdkConfigObserver cb = new SdkConfigObserver(this);
            // Registered under "sdkConfig", so clearRequest and later registrations can find and
            // replace it.
            registerRequest(cb, "sdkConfig");
            this.apiService.getApi().getDepartmentConfig()
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void downloadImage(final String objectKey, final int width, final int height, final JalnelixAPICallBack<Bitmap> callback) {
        // Like the URL variant, it waits for an OSS token and then hands the key and target size
        // to ResizedUrlCallback.
        fetchOssToken(new ResizedUrlCallback(this, objectKey, width, height, callback), false);
    }

    @Override
    public void getUserFaceInfo(String mobileNo, JalnelixAPICallBack<UserFaceInfo> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getUserFace(mobileNo)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.dataTransformer())
                    .subscribe(cb);
        }
    }

    @Override
    public void startSendBluetoothOpenDoor(String fangjianId, boolean showDialog) {
        // Each precondition failure only logs and returns: Android below 5.0, no Bluetooth
        // adapter, Bluetooth off, or no support for multiple BLE advertisements. The caller gets
        // no error.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.e("GateSdk", "~~~手机版本不支持~~~");
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Log.e("GateSdk", "~~~BluetoothAdapter 对象为空~~~");
        } else if (!adapter.isEnabled()) {
            Log.e("GateSdk", "~~~未开启蓝牙~~~");
        } else if (!adapter.isMultipleAdvertisementSupported()) {
            Log.e("GateSdk", "~~~不支持BLE~~~");
        } else {
            Intent intent = new Intent(JalnelixSDKManager.getAppContext().getApplicationContext(), OpenDoorBluetoothService.class);
            intent.putExtra("intent_key_phone", UserInfoStore.getInstance().getPhone());
            intent.putExtra("intent_key_nationcode", UserInfoStore.getInstance().getNationCode());
            // Integer.parseInt makes a non-numeric room id throw NumberFormatException before the
            // service is started.
            intent.putExtra("intent_key_depid", Integer.parseInt(fangjianId));
            // Action 1 starts advertising, the counterpart of the 0 sent by
            // stopSendBluetoothOpenDoor.
            intent.putExtra("intent_key_action", 1);
            try {
                JalnelixSDKManager.getAppContext().startService(intent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void getRoomList(String mobileNoType, String nationCodeType, int pageSize, int pageIndex, JalnelixAPICallBack<PageList<RoomInfo>> callback) {
        if (!checkLogin(callback)) {
            CallbackObserver cb = new CallbackObserver(callback);
            this.apiService.getApi().getRoomList(mobileNoType, nationCodeType, pageSize, pageIndex)
                    .compose(Transformers.schedulerTransformer())
                    .compose(Transformers.pageListTransformer())
                    .subscribe(cb);
        }
    }

    /**
     * Example: two quick bindPush calls first store subscriber A, then cancel A and store B in its
     * place, so only B's callback can fire.
     */
    private void registerRequest(SimpleSubscriber subscriber, String tag) {
        if (this.requestsByTag != null && this.requestsByTag.containsKey(tag)) {
            ((SimpleSubscriber) this.requestsByTag.get(tag)).cancel();
            this.requestsByTag.remove(tag);
        }
        this.requestsByTag.put(tag, subscriber);
    }

    /**
     * Blocking: OkHttp's execute waits on the calling thread, so this must stay off the main
     * thread; the OCR chains subscribe on Schedulers.io. It needs the SDK info from the stored
     * login and an existing regular file, and fails with 1012 otherwise.
     */
    String recognizeIdCardImage(String cardFilePath) throws Exception {
        File idCardFile = new File(cardFilePath);
        LoginInfo.SipInfoData sipInfoData = LoginInfoStore.getInstance().getLoginInfo().getSdkInfo();
        if (sipInfoData == null) {
            throw new CustomerThrowable(1012, "SDK未初始化");
        } else if (!idCardFile.exists() || idCardFile.isDirectory()) {
            throw new CustomerThrowable(1012, "图片文件未找到");
        } else {
            TokenInfoData tokenInfoData = TokenStore.getInstance().getToken();
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), idCardFile);
            // The multipart form carries the OCR API key and secret from the SDK info, legality
            // "1" and the image bytes as an octet stream.
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("api_key", sipInfoData.getIdCardApiKey()).addFormDataPart("api_secret", sipInfoData.getIdCardApiSecret()).addFormDataPart("legality", String.valueOf(1)).addFormDataPart("image_file", idCardFile.getName(), body).build();
            Request.Builder builder = new Request.Builder().url(this.apiService.getOcrUrl()).post(requestBody);
            String result = "";
            // Without a stored token, the "token" header is sent empty.
            String str = tokenInfoData == null ? "" : tokenInfoData.getToken();
            Request request = builder.addHeader("token", str).build();
            // A fresh client is built on each call, with 30-second connect, read and write
            // timeouts and the SSL socket factory from SslSocketFactoryProvider.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).sslSocketFactory(SslSocketFactoryProvider.create()).build();
            try {
                Response apacheHttpResponse = client.newCall(request).execute();
                if (apacheHttpResponse != null && apacheHttpResponse.isSuccessful()) {
                    // A successful HTTP status returns the raw JSON body for the caller to parse.
                    result = apacheHttpResponse.body().string();
                } else if (apacheHttpResponse != null) {
                    ResponseBody responseBody = apacheHttpResponse.body();
                    String errorMessage = Utils.getString(Utils.toJSON(responseBody != null ? responseBody.string() : null), "error_message");
                    Log.e("GateSdk", "handleFaceResponse error : " + errorMessage);
                    // An error_message starting with AUTHORIZATION_ERROR becomes code 1018. Any
                    // other failure uses the HTTP status as the code, with error_message as the
                    // message or, when that is empty, a fallback text that includes the status.
                    // Example: a 400 with no error_message gives code 400.
                    if (errorMessage != null && errorMessage.startsWith("AUTHORIZATION_ERROR")) {
                        throw new CustomerThrowable(1018, "证件识别失败，请联系客服");
                    }
                    throw new CustomerThrowable(apacheHttpResponse.code(), TextUtils.isEmpty(errorMessage) ? "无效的图片 " + apacheHttpResponse.code() : errorMessage);
                }
            } catch (Throwable t) {
                // Any failure, including the errors raised above, is passed on to the caller.
                throw t;
            }
            // Stays "" only when execute returned null.
            return result;
        }
    }

    /**
     * Empty nation code or phone become null before the request, and the third login argument is
     * always "". The request is tagged "loadUserInfo" and answered through OssTokenHolder.
     */
    private void fetchUserInfo(String nationCode, String phone, String smsCode, JalnelixAPICallBack<String> callback) {
        if (TextUtils.isEmpty(nationCode)) {
            nationCode = null;
        }
        if (TextUtils.isEmpty(phone)) {
            phone = null;
        }
        TextUtils.isEmpty(smsCode);
        OssTokenHolder cb = new OssTokenHolder(this, callback);
        registerRequest(cb, "loadUserInfo");
        this.apiService.getApi().login(nationCode, phone, "")
                .compose(Transformers.schedulerTransformer())
                .compose(Transformers.dataTransformer())
                .subscribe(cb);
    }

    private void saveLoginInfo(LoginInfo loginInfo) {
        LoginInfoStore.getInstance().saveLoginInfo(loginInfo);
    }

    /**
     * Returns true when the value is empty, meaning the caller must stop. The failure goes to the
     * callback as code 1009 with desc, or is thrown as a RuntimeException when there is no
     * callback.
     */
    private boolean checkNonEmptyParam(String param, String desc, JalnelixAPICallBack callback) {
        if (TextUtils.isEmpty(param)) {
            if (callback != null) {
                callback.onFailure(new CustomerThrowable(1009, desc));
            } else {
                throw new RuntimeException(desc);
            }
            return true;
        }
        return false;
    }

    /**
     * Clears ApiServiceImpl.tokenStale before requesting a new open-auth token with the SDK app
     * id, secret key and package name. The request is tagged "getAccessToken", so a second fetch
     * while one is pending cancels the first request, and AccessTokenObserver passes the outcome
     * on to subcb.
     */
    protected void fetchAccessToken(JalnelixAPICallBack<String> subcb) {
        ApiServiceImpl.tokenStale = false;
        AccessTokenObserver cb = new AccessTokenObserver(this, subcb);
        registerRequest(cb, "getAccessToken");
        this.apiService.getApi().getOpenAuthToken(JalnelixSDKManager.getAppId(), JalnelixSDKManager.getSecretKey(), Contants.getAppPackageName())
                .compose(Transformers.schedulerTransformer())
                .compose(Transformers.dataTransformer())
                .subscribe(cb);
    }

    /**
     * Callers get the token synchronously, while the lock is held, when OssManager still holds a
     * valid one, and any queued callers are flushed at the same time. Otherwise, with complete
     * set, queued callers fail with 1012 and the queue is dropped. When a request is in flight
     * with a non-empty queue, the caller joins it; failing that, a new request starts.
     */
    void fetchOssToken(JalnelixAPICallBack<OssTokenData> callback, boolean complete) {
        synchronized (ossTokenLock) {
            if (OssManager.getInstance().isTokenValid()) {
                callback.onResponse(OssManager.getInstance().getToken());
                if (!(this.ossCallbacks == null || this.ossCallbacks.isEmpty())) {
                    dispatchOssResult(OssManager.getInstance().getToken(), null, this.ossCallbacks);
                }
                return;
            }
            LinkedList<JalnelixAPICallBack> requests = this.ossCallbacks;
            if (complete) {
                dispatchOssResult(null, new CustomerThrowable(1012, "正在初始化SDK"), requests);
                this.ossCallbacks = null;
            }
            // A request is already in flight: queue behind it.
            if (requests != null && !requests.isEmpty() && this.ossRequesting) {
                // Example: if A finds no token, it starts a request with queue [A]; B arriving
                // before the answer joins to give [A, B], and one dispatchOssResult answers both.
                requests.add(callback);
                return;
            }
        }
        // This part runs outside ossTokenLock. It creates a fresh queue holding only this caller
        // and sends a token request tagged "getOssToken".
        this.ossCallbacks = new LinkedList<>();
        this.ossCallbacks.add(callback);
        this.ossRequesting = true;
        OssTokenSubscriber cb = new OssTokenSubscriber(this);
        registerRequest(cb, "getOssToken");
        this.apiService.getApi()
                .getOssToken(null)
                .compose(Transformers.schedulerTransformer())
                .compose(Transformers.dataTransformer())
                .subscribe(cb);
    }

    void cacheOssToken(OssTokenData data) {
        // The token is handed to OssTokenConsumer on the single-thread scheduler, and
        // OssTokenSingleObserver then sees the outcome on the main thread.
        Single.just(data).subscribeOn(Schedulers.single()).doOnSuccess(new OssTokenConsumer(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OssTokenSingleObserver(this));
    }

    /**
     * Synchronized on this instance, not on ossTokenLock. Data takes precedence over an error, and
     * with both null nobody is called. An exception from one callback ends the loop and is logged;
     * the finally block still clears the list, so callers after it are not notified.
     */
    synchronized void dispatchOssResult(OssTokenData data, CustomerThrowable throwable, List<JalnelixAPICallBack> callbacks) {
        if (callbacks != null) {
            try {
                if (data != null) {
                    for (JalnelixAPICallBack pending : callbacks) {
                        pending.onResponse(data);
                    }
                } else if (throwable != null) {
                    for (JalnelixAPICallBack pending : callbacks) {
                        pending.onFailure(throwable);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                callbacks.clear();
            }
        }
    }

    void reportDoorOpenResult(String content, String images, int role, String phone, JalnelixAPICallBack<String> callback) {
        // Posts the feedback content, images, role and phone; ResultCallbackObserver turns the
        // HttpResponse into "success" or a failure.
        ResultCallbackObserver cb = new ResultCallbackObserver(callback);
        this.apiService.getApi().addFeedback(content, images, role, phone).compose(Transformers.schedulerTransformer()).subscribe(cb);
    }

    /**
     * Takes the first entry of the "cards" array, maps it with Gson, and accepts it only when its
     * side matches the requested type ignoring case and the side's fields are complete; otherwise
     * it returns null. getJSONArray throws JSONException when "cards" is missing.
     */
    IDCardData parseIdCardJson(String idCardResult, CardType type) throws Exception {
        Log.d("GateSdk", "readIDCardFromJSONString: " + idCardResult);
        JSONArray cards = new JSONObject(idCardResult).getJSONArray("cards");
        if (cards != null && cards.length() > 0) {
            JSONObject cardInfo = cards.getJSONObject(0);
            IDCardData idCardData = (IDCardData) Utils.getGSON().fromJson(cardInfo.toString(), IDCardData.class);
            if (idCardData != null && !TextUtils.isEmpty(idCardData.getSide())) {
                String side = idCardData.getSide();
                // Example: a side of "Front" matches CardType.front here, while a back-side result
                // for a front request returns null.
                if (side.equalsIgnoreCase(type.name())) {
                    boolean flag;
                    // A back side needs an issuing authority and a validity date. A front needs
                    // name, number, gender, birthday, race and address, an 18-character number and
                    // a name of at least two characters, so a 17-character number makes the front
                    // result null.
                    if (type == CardType.back) {
                        if (TextUtils.isEmpty(idCardData.getIssuedBy()) || TextUtils.isEmpty(idCardData.getValidDate())) {
                            flag = false;
                        } else {
                            flag = true;
                        }
                    } else if (TextUtils.isEmpty(idCardData.getName()) || TextUtils.isEmpty(idCardData.getIdCardNumber()) || TextUtils.isEmpty(idCardData.getGender()) || TextUtils.isEmpty(idCardData.getBirthday()) || TextUtils.isEmpty(idCardData.getRace()) || TextUtils.isEmpty(idCardData.getAddress()) || idCardData.getIdCardNumber().length() != 18 || idCardData.getName().length() < 2) {
                        flag = false;
                    } else {
                        flag = true;
                    }
                    if (flag) {
                        return idCardData;
                    }
                    return null;
                }
            }
        }
        return null;
    }

    Observable<IDCardData> uploadIdCardFile(String filePath, IDCardData result) {
        Logger2.debug("GateSdk", "uploadFile: filepath = " + filePath);
        // Observable.create defers the upload until subscription; IdCardImageUploader then works
        // on filePath and the partly filled result.
        return Observable.create(new IdCardImageUploader(this, filePath, result));
    }

    /**
     * CardType.valueOf is case-sensitive, so the side string must equal the enum name exactly, and
     * any other value throws IllegalArgumentException. A front result stores number, name and
     * image key, back and group store only their keys, and a repeated side overwrites its entries.
     */
    synchronized void cacheIdCardResult(IDCardData data) {
        CardType type = CardType.valueOf(data.getSide());
        if (idCardInfoMap == null) {
            idCardInfoMap = new HashMap<>(5);
        }
        switch (type) {
            case front:
                idCardInfoMap.put("id_card_no", data.getIdCardNumber());
                idCardInfoMap.put("name", data.getName());
                idCardInfoMap.put("front_img_obj_key", data.getImageObjectKey());
                break;
            case back:
                idCardInfoMap.put("back_img_obj_key", data.getImageObjectKey());
                break;
            case group:
                idCardInfoMap.put("group_img_obj_key", data.getImageObjectKey());
                break;
            default:
                break;
        }
    }

    private void authApplyWithIdCard(String roomId,
                                     String idCardNo,
                                     int idType,
                                     String address,
                                     String issuedBy,
                                     String idCardName,
                                     String nation,
                                     String idCardFront,
                                     String idCardBack,
                                     String idCardPhotoHand,
                                     String validity,
                                     String nationCode,
                                     String smsCode,
                                     int selfHelpStatus,
                                     int isOpenCpuCard,
                                     String birthday,
                                     String authStartTime,
                                     String authEndTime,
                                     String cardIco,
                                     String gender,
                                     int authType,
                                     String mobileNo,
                                     String estateUserName,
                                     String userName,
                                     boolean verify,
                                     JalnelixAPICallBack<String> cb) {
        // Unless told otherwise, the submitted data must match the last OCR results.
        if (!verify) {
            HashMap<String, String> idCardInfo = this.idCardInfoMap;
            // The cache is null until the first OCR result of the session is stored.
            if (null == idCardInfo) {
                cb.onFailure(new CustomerThrowable(1014, "请进行身份证OCR识别"));
                return;
            }
            String cachedIdCardNo = idCardInfo.get("id_card_no");
            String cachedName = idCardInfo.get("name");
            String cachedFrontKey = idCardInfo.get("front_img_obj_key");
            String cachedBackKey = idCardInfo.get("back_img_obj_key");
            String cachedGroupKey = idCardInfo.get("group_img_obj_key");
            // All five cached values must be non-empty, which requires front, back and group OCR
            // since the last resetSession.
            if (TextUtils.isEmpty(cachedIdCardNo) || TextUtils.isEmpty(cachedName) || TextUtils.isEmpty(cachedFrontKey) || TextUtils.isEmpty(cachedBackKey) || TextUtils.isEmpty(cachedGroupKey)) {
                cb.onFailure(new CustomerThrowable(1014, "请进行身份证OCR识别"));
                return;
            }
            // Every cached value must equal the submitted one exactly. Example: if front OCR
            // cached key K but the caller sends another front key, the call fails with 1014.
            if (!(cachedIdCardNo.equals(idCardNo) && cachedName.equals(idCardName) && cachedFrontKey.equals(idCardFront) && cachedBackKey.equals(idCardBack) && cachedGroupKey.equals(idCardPhotoHand))) {
                cb.onFailure(new CustomerThrowable(1014, "身份证信息与图片不匹配"));
                return;
            }
        }
        // idType is passed on as its decimal string, so 1 becomes "1".
        submitIdCardApplication(roomId, String.valueOf(idType), gender, idCardNo, address, issuedBy, idCardName, nation, validity, birthday, idCardFront, idCardBack, idCardPhotoHand, nationCode, smsCode, estateUserName, mobileNo, selfHelpStatus, isOpenCpuCard, authStartTime, authEndTime, cardIco, authType, userName, cb);
    }

    private void submitIdCardApplication(String roomId,
                                         String idType,
                                         String gender,
                                         String idCardNo,
                                         String address,
                                         String issuedBy,
                                         String idCardName,
                                         String nation,
                                         String validity,
                                         String birthday,
                                         String idCardFront,
                                         String idCardBack,
                                         String idCardPhotoHand,
                                         String nationCode,
                                         String smsCode,
                                         String estateUserName,
                                         String mobileNo,
                                         int selfHelpStatus,
                                         int isOpenCpuCard,
                                         String authStartTime,
                                         String authEndTime,
                                         String cardIco,
                                         int authType,
                                         String userName,
                                         JalnelixAPICallBack<String> cb) {
        // Each null String argument is dropped by NonEmptyParamMap, while the three int fields are
        // always sent.
        NonEmptyParamMap params = new NonEmptyParamMap();
        params.put("roomNumberId", roomId);
        params.put("idType", idType);
        params.put("idCardNo", idCardNo);
        params.put("address", address);
        params.put("issuedBy", issuedBy);
        params.put("idCardName", idCardName);
        params.put("nation", nation);
        params.put("validity", validity);
        params.put("birthday", birthday);
        params.put("gender", gender);
        params.put("idCardFront", idCardFront);
        params.put("idCardBack", idCardBack);
        params.put("idCardPhotoHand", idCardPhotoHand);
        params.put("authStartTime", authStartTime);
        params.put("authEndTime", authEndTime);
        params.put("nationCode", nationCode);
        params.put("smsVcode", smsCode);
        params.put("mobileNo", mobileNo);
        params.put("estateUserName", estateUserName);
        params.put("selfHelpStatus", Integer.valueOf(selfHelpStatus));
        params.put("isOpenCpuCard", Integer.valueOf(isOpenCpuCard));
        params.put("cardIco", cardIco);
        params.put("authType", Integer.valueOf(authType));
        params.put("userName", userName);
        // ResetCallbackObserver receives the result after successTransformer.
        ResetCallbackObserver observer = new ResetCallbackObserver(this, cb);
        this.apiService.getApi().addSelfAuthByIdCard(params)
                .compose(Transformers.schedulerTransformer())
                .compose(Transformers.successTransformer())
                .subscribe(observer);
    }

    void uploadImageFile(String imagePath, String pathType, ObservableEmitter<String> emitter) {
        // Runs inside an Observable emitter; nothing is done once the subscriber has disposed.
        if (!emitter.isDisposed()) {
            if (TextUtils.isEmpty(pathType)) {
                emitter.onError(new CustomerThrowable(1011, "上传图片地址为空"));
                return;
            }
            File imageFile = new File(pathType);
            // pathType is the local file, which must exist, be a regular file and be non-empty;
            // otherwise the emitter fails with 1011.
            if (!imageFile.exists() || !imageFile.isFile() || imageFile.length() == 0) {
                Log.e("GateSdk", "uploadFile error " + pathType);
                emitter.onError(new CustomerThrowable(1011, "无效的图片地址"));
            } else {
                // imagePath is passed unchanged both to the upload and to IdCardUploadCallback,
                // which also receives the emitter.
                OssService.getInstance().uploadImage(imagePath, pathType, new IdCardUploadCallback(this, emitter, imagePath));
            }
        }
    }

    /**
     * Builds an HTTPS URL with OssManager's bucket name as a subdomain of its endpoint and appDir
     * as the path.
     */
    public static String buildAppUrl(String appDir) {
        return "https://" + OssManager.getInstance().getBucketName() + "." + OssManager.getInstance().getEndpoint() + "/" + appDir;
    }

    static {
        ossTokenLock = new Object();
    }

    /**
     * Adapts OSS results to a Bitmap callback and always answers on the main thread. A call
     * already on the main looper is answered directly; otherwise the answer is posted through
     * scheduleDirect.
     */
    static class BitmapCallbackAdapter implements OssCallback {
        private final JalnelixAPICallBack<Bitmap> callback;

        BitmapCallbackAdapter(JalnelixAPICallBack<Bitmap> imgCallback) {
            this.callback = imgCallback;
        }

        @Override
        public void onFailure(OssResult result) {
            JalnelixAPICallBack imgCallback = this.callback;
            if (imgCallback != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // The result code is converted by Utils.asInt with 1010 given as the default.
                    imgCallback.onFailure(new CustomerThrowable(Utils.asInt(result.getCode(), 1010), result.getMessage()));
                    return;
                }
                AndroidSchedulers.mainThread().scheduleDirect(new BitmapFailureRunnable(this, imgCallback, result));
            }
        }

        @Override
        public void onSuccess(final OssResult result) {
            JalnelixAPICallBack imgCallback = this.callback;
            if (imgCallback != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    imgCallback.onResponse(result.getBitmap());
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(new BitmapSuccessRunnable(this, imgCallback, result));
                }
            }
        }
    }
}
