/*
 * Describes one outgoing call: the number, the device type, the data, audio and video flags, and
 * maps of SIP headers and parameters. The Builder fixes these at construction and build passes
 * them to the private constructor. Later routing fields such as action, display name, room, door,
 * device types and mqttCall are set through setters on the built object. toString prints every
 * field for logging.
 */
package com.jalnelix.sdk.sip2;

import com.valsaza.voip.sipenginev2.Direction;

import java.util.HashMap;

/**
 * 对一次呼叫接口的封装
 */
public class CallParam {

    /**
     * Only the number and headers can be set here; the device type, flags and parameter map keep
     * their defaults.
     */
    public static class Builder {
        private String number;
        private DeviceType deviceType = DeviceType.ANDROID_TERMINAL;
        private boolean dataEnabled = false;
        // 标识是否允许语音呼叫
        private boolean audioEnabled = true;
        // 标识是否允许视频呼叫
        private boolean videoEnabled = true;
        /**
         * The same map instance is handed to each built CallParam, so addHeader after build also
         * changes the headers of those objects.
         */
        private HashMap<String, String> headerMap = new HashMap<>();
        private HashMap<String, Object> paramMap = new HashMap<>();

        public Builder(String number) {
            this.number = number;
        }

        public Builder addHeader(String key, String value) {
            headerMap.put(key, value);
            return this;
        }

        public CallParam build() {
            return new CallParam(this);
        }
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isDataEnabled() {
        return dataEnabled;
    }

    /**
     * Returns the live map, so changes made by the caller show up in this object.
     */
    public HashMap<String, String> getHeaderMap() {
        return headerMap;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Reads videoEnabled, which only the Builder sets; setVideo changes the separate video field
     * and leaves this flag unaffected.
     */
    public boolean isVideoEnabled() {
        return videoEnabled;
    }


    @Override
    public String toString() {
        // Labels such as mAction or isVideo are only text; they print the action and video fields.
        return "CallParam{" +
                "number='" + number + '\'' +
                ", deviceType=" + deviceType +
                ", dataEnabled=" + dataEnabled +
                ", audioEnabled=" + audioEnabled +
                ", videoEnabled=" + videoEnabled +
                ", headerMap=" + headerMap +
                ", paramMap=" + paramMap +
                ", mAction='" + action + '\'' +
                ", mCallDisplayName='" + callDisplayName + '\'' +
                ", mDirection=" + direction +
                ", isVideo=" + video +
                ", mTopicRoomID='" + topicRoomId + '\'' +
                ", isMqttCall=" + mqttCall +
                ", mSelfDeviceType=" + selfDeviceType +
                ", mOtherDeviceType=" + otherDeviceType +
                ", incomingType=" + incomingType +
                ", sipNum='" + sipNum + '\'' +
                ", roomId='" + roomId + '\'' +
                ", doorGuid='" + doorGuid + '\'' +
                ", doorId='" + doorId + '\'' +
                ", strDirection='" + strDirection + '\'' +
                '}';
    }

    private String number;
    private DeviceType deviceType;
    private boolean dataEnabled;
    private boolean audioEnabled;
    private boolean videoEnabled;

    private CallParam(Builder builder) {
        this.number = builder.number;
        this.deviceType = builder.deviceType;
        this.dataEnabled = builder.dataEnabled;
        this.audioEnabled = builder.audioEnabled;
        this.videoEnabled = builder.videoEnabled;
        this.headerMap = builder.headerMap;
        this.paramMap = builder.paramMap;
    }

    // ---------------------config-------------------------
    // 以下的参数都不是必要的, 有默认值

    private HashMap<String, String> headerMap = null;
    /**
     * Field initializers run before the constructor body, so these nulls are always replaced by
     * the builder's maps.
     */
    private HashMap<String, Object> paramMap = null;

    private String action;
    private String callDisplayName;
    private Direction direction;

    private boolean video = true;
    private String topicRoomId;

    private boolean mqttCall = true;
    // 呼叫通过主叫设备类型参数
    private DeviceType selfDeviceType = DeviceType.UNKNOWN;
    // 呼叫通过被叫设备类型参数
    private DeviceType otherDeviceType = DeviceType.UNKNOWN;


    public CallParam setMqttCall(boolean mqttCall) {
        this.mqttCall = mqttCall;
        return this;
    }

    private int incomingType;

    private String sipNum;
    private String roomId;
    private String doorGuid;
    private String doorId;
    private String strDirection;

    /**
     * These four setters return void, unlike the chainable setters below, so they cannot be used
     * in a call chain.
     */
    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStrDirection(String strDirection) {
        this.strDirection = strDirection;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public CallParam setOtherDeviceType(DeviceType otherDeviceType) {
        this.otherDeviceType = otherDeviceType;
        return this;
    }

    public CallParam setSelfDeviceType(DeviceType selfDeviceType) {
        this.selfDeviceType = selfDeviceType;
        return this;
    }

    public CallParam setCallDisplayName(String callDisplayName) {
        this.callDisplayName = callDisplayName;
        return this;
    }

    public CallParam setVideo(boolean video) {
        this.video = video;
        return this;
    }
}
