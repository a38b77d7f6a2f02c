package com.jalnelix.sdk.contract;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.sip2.VideoSize;

/**
 * Groups the pull-style state queries and the pushed SDK events used for status reporting.
 */
public interface ReportContact {

    /**
     * Getters return current values when asked. The start-time getters pair with the costTime
     * values passed to the event listener.
     */
    public interface OnSDKStatePullRequest {

        /**
         * 获取 MQTT 当前连接状态
         * @return true 已连接，false 未连接
         */
        boolean isMqttConnect();

        /**
         * 获取 MQTT 开始连接时间
         * @return 开始连接的时间戳
         */
        long getMqttStartConnectTime();

        /**
         * 获取 SIP 的注册状态
         * @return SIP 注册状态枚举
         */
        RegisterState getSipRegister();

        /**
         * 获取 SIP 开始注册时间
         * @return 开始注册的时间戳
         */
        long getSipStartRegisterTime();

        /**
         * 获取通话开始的时间戳
         * @return 通话开始的时间戳
         */
        long getCallStartTime();

        /**
         * SIP 引擎是否已创建
         * @return true 已创建，false 未创建
         */
        boolean isSipCreate();

        /**
         * 判断当前是否有通话
         * @return true 有通话，false 无通话
         */
        boolean isCalling();

    }

    /**
     * Events for the SIP, MQTT and call lifecycles. Success and failure callbacks carry the time
     * spent, not a timestamp.
     */
    public interface OnSdkEventListener {

        /**
         * SIP 引擎即将重置的回调
         */
        void onSipRegisterClear();

        /**
         * SIP 注册开始的回调
         */
        void onSipRegisterStart();

        /**
         * SIP 注册成功的回调
         * @param costTime SIP 注册耗时
         */
        void onSipRegisterSuccess(long costTime);

        /**
         * SIP 注册失败的回调
         * @param costTime SIP 注册耗时
         */
        void onSipRegisterFailure(long costTime);

        /**
         * MQTT 开始连接
         */
        void onMqttConnectStart();

        /**
         * MQTT 连接成功
         *
         * @param costTime 连接花费时间
         */
        void onMqttConnectSuccess(long costTime);

        /**
         * MQTT 连接失败
         *
         * @param costTime 花费时间
         */
        void onMqttConnectFailed(long costTime);

        /**
         * 接收到 Mqtt 消息
         * @param topic 消息 topic
         * @param payload 消息载荷
         */
        void onMqttMessage(String topic, String payload);

        /**
         * Passes the call id together with the external live push URL for that call.
         */
        void onCallPush(String callId, String extLivePushUrl);

        // 网络状态变更

        /**
         * 网络状态变化的时候，将其传递给 SDK
         *
         * @param hasNet true 有网，false 无网
         */
        void onNetworkChange(boolean hasNet);

        // 通话相关事件

        /**
         * 发起通话的回调
         *
         * @param number 通话号码
         */
        void onCallMake(String number);

        /**
         * streamDirection is a plain int code, and both sides must agree on its values.
         */
        void onCallMediaStreamReady(int streamDirection);

        /**
         * 接听电话
         */
        void onCallAnswer();

        /**
         * 结束通话的回调
         *
         * @param costTime 花费的时间
         * @param call     结束的通话
         * @param endSuite 结束的标志
         */
        void onCallEnd(long costTime, Call call, CallState endSuite);

        /**
         * 调整当前视频通话的分辨率
         */
        void onCallRefreshVideo(VideoSize videoSize);

    }

}
