/*
 * Wraps a native SIP engine. It builds and configures the engine from SIP info, registers a SIP
 * profile, and relays the engine's registration callbacks to an optional retry listener and to a
 * list of registration listeners while tracking a RegisterState. applySipInfo must run first; most
 * other methods do nothing or return false while sipEngine is null. With auto run-loop on and the
 * app in the foreground (or foreground state unknown), a single-thread scheduler runs a
 * HeartbeatRunnable every 100 ms. Network reachability reaches the engine through setRegistered,
 * and after destroy the scheduler is gone, so startTimer no longer schedules anything.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.valsaza.voip.mediaengine.RTCVoiceEngine;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.Config;
import com.valsaza.voip.sipenginev2.RegistrationEventListener;
import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipEngineFactory;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.valsaza.voip.sipenginev2.SipProfileManager;
import app.log.Logger2;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.contract.SipRegistrar;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.sip.SipRegisterListener;
import com.jalnelix.sdk.sip.SipRegisterReceiver;
import com.jalnelix.sdk.sip2.SipAccountConfig;
import com.jalnelix.sdk.sip2.SipEngineConfig;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class SipManager implements SipRegistrar, RegistrationEventListener {

    private static final String TAG = "Jalnelix.SipManager";

    private Context context;
    private SipEngine sipEngine;
    private SipProfile sipProfile;
    /**
     * Created lazily by addRegistrationListener as a CopyOnWriteArrayList, so it stays null until
     * the first listener is added. The callbacks check for null, and iteration tolerates listeners
     * being removed meanwhile.
     */
    private List<JalneLixPhoneContract.RegistrationListener> registrationListeners;

    /**
     * Replaced by a new MessageHandler on the main looper each time applySipInfo loads an engine;
     * destroy clears its pending what-0 messages.
     */
    Handler handler;

    /**
     * Last reachability value given to setRegistered while auto run-loop is off; only a value that
     * differs from it is acted on.
     */
    private boolean networkEnabled;

    /**
     * Single-threaded, so heartbeat runs never overlap. destroy sets it to null and nothing
     * recreates it.
     */
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /**
     * Non-null exactly while a heartbeat is scheduled; isTimerScheduled and the double-start guard
     * in startTimer rely on that.
     */
    private ScheduledFuture timerFuture;

    private JalneLixPhoneContract.RetryRegistrationListener retryListener = null;

    // 注册状态
    private RegisterState registerState = RegisterState.none;

    SipManager(Context context) {
        this.context = context;
    }

    /**
     * Detaches both observers and terminates the engine, then drops engine and profile and resets
     * the shared retry count, so the next applySipInfo starts from zero retries.
     */
    private void releaseEngine() {
        if (sipEngine != null) {
            sipEngine.GetCallManager().DeRegisterCallStateObserver();
            sipEngine.GetRegistrationManager().DeRegisterRegistrationObserver();
            sipEngine.Terminate();
        }
        sipEngine = null;
        sipProfile = null;

        SipRegisterListener.INSTANCE.resetRetryCount();
    }

    /**
     * sip注册清除的回调
     */
    @Override
    public void OnRegistrationCleared(SipProfile sipProfile) {
        Logger2.debug(TAG, "OnRegistrationCleared: ");
        Logger2.info(TAG, "OnRegistrationProgress sip_no = " + sipProfile.username);

        // Each registration callback updates registerState first, then the retry listener, then
        // every registration listener, so a listener reading getRegisterState already sees the new
        // state.
        registerState = RegisterState.none;
        if (retryListener != null) {
            retryListener.OnRegistrationCleared(context, sipProfile);
        }

        if (registrationListeners != null) {
            for (JalneLixPhoneContract.RegistrationListener l : registrationListeners) {
                l.OnRegistrationCleared(sipProfile);
            }
        }
    }

    /**
     * sip注册失败的回调
     */
    @Override
    public void OnRegistrationFailed(SipProfile sipProfile, int i, String s) {
        Logger2.debug(TAG, "OnRegistrationFailed: ");
        Logger2.info(TAG, "注册失败：OnRegistrationProgress sip_no = " + sipProfile.username);

        registerState = RegisterState.failer;
        if (retryListener != null) {
            retryListener.OnRegistrationFailed(context, sipProfile, i, s);
        }
        if (registrationListeners != null) {
            for (JalneLixPhoneContract.RegistrationListener l : registrationListeners) {
                l.OnRegistrationFailed(sipProfile, i, s);
            }
        }
    }

    /**
     * sip注册进行中的回调
     */
    @Override
    public void OnRegistrationProgress(SipProfile sipProfile) {
        Logger2.debug(TAG, "OnRegistrationProgress: ");
        Logger2.error(TAG, "OnRegistrationProgress sip_no = " + sipProfile.username);
        registerState = RegisterState.registering;
        if (retryListener != null) {
            retryListener.OnRegistrationProgress(context, sipProfile);
        }
        if (registrationListeners != null) {
            for (JalneLixPhoneContract.RegistrationListener l : registrationListeners) {
                l.OnRegistrationProgress(sipProfile);
            }
        }
    }

    /**
     * sip注册成功的回调
     */
    @Override
    public void OnRegistrationSuccess(SipProfile sipProfile) {
        Logger2.debug(TAG, "OnRegistrationSuccess: ");
        Logger2.info(TAG, "注册成功：OnRegistrationSuccess sip_no = " + sipProfile.username);
        registerState = RegisterState.success;
        if (retryListener != null) {
            retryListener.OnRegistrationSuccess(context, sipProfile);
        }
        if (registrationListeners != null) {
            for (JalneLixPhoneContract.RegistrationListener l : registrationListeners) {
                l.OnRegistrationSuccess(sipProfile);
            }
        }

        // Only success resets the retry count; failures keep adding to it until a success or an
        // engine release.
        SipRegisterListener.INSTANCE.resetRetryCount();
    }

    /**
     * 重置sip传输连接
     */
    @Override
    public void register() {
        if (sipEngine != null) {
            // Resets only the transport of the existing engine; the profile is not rebuilt, and
            // nothing happens without an engine.
            sipEngine.ResetTransport();
        }
    }

    /**
     * 强制重新连接sip服务器
     */
    @Override
    public void reconnect() {
        // 重新连接需要重新创建sip引擎
        releaseEngine();
        //重新获取sip信息
        final LoginInfo.SipInfoData sipInfo = LoginInfoStore.getInstance().getLoginInfo().getSdkInfo();
        // Rebuilds the engine from the SIP info held by LoginInfoStore. releaseEngine has already
        // cleared sipProfile, so the next setSipListener selects or creates a profile on the new
        // engine.
        applySipInfo(sipInfo);
    }

    /**
     * 终止并释放引擎对象
     */
    @Override
    public void destroy() {
        Log.d(TAG, "destroy");
        long startTime = System.currentTimeMillis();
        if (handler != null)
            handler.removeMessages(0);
        registerState = RegisterState.none;
        // Must precede the executor shutdown, because stopTimer does nothing once the executor is
        // shut down or null and timerFuture would stay set.
        stopTimer();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        releaseEngine();
        sipProfile = null;

        Log.i(TAG, "destroy: " + (System.currentTimeMillis() - startTime));
    }

    /**
     * sip账户是否注册成功
     */
    @Override
    public boolean isRegistering() {
        if (sipProfile != null && sipEngine != null) {
            // Reports the engine's own registered flag for the current profile, not registerState;
            // false when either profile or engine is missing.
            return sipEngine.GetRegistrationManager().ProfileIsRegistered(sipProfile);
        }
        return false;
    }

    @Override
    public SipProfile getSipProfile() {
        return sipProfile;
    }

    /**
     * Decremented once per pumpEvents call, even when no engine exists.
     */
    final AtomicInteger pendingCount = new AtomicInteger();

    void pumpEvents() {
        pendingCount.decrementAndGet();
        if (sipEngine != null) {
            // Runs the engine's event loop on the calling thread.
            sipEngine.RunEventLoop();
        }
    }

    /**
     * 获取注册状态
     */
    @Override
    public RegisterState getRegisterState() {
        return registerState;
    }

    boolean isExecutorShutdown() {
        // False after destroy, because the executor is then null rather than shut down.
        return executor != null && executor.isShutdown();
    }

    boolean isTimerScheduled() {
        // Checks timerFuture only for null, not whether the future was cancelled or finished.
        return executor != null && timerFuture != null;
    }

    /**
     * 开启线程
     */
    @Override
    public void startTimer() {
        if (sipEngine == null)
            return;

        // Prevents a second schedule and any use of a shut-down or destroyed executor.
        if (timerFuture == null && !(executor == null || executor.isShutdown())) {
            Runnable progress = new HeartbeatRunnable(this);
            // With auto run-loop off and no timer yet scheduled, reporting reachable here only
            // resets registerState to none (see setRegistered).
            setRegistered(NetWorkUtils.isNetWorkEnable(context));
            Logger2.debug(TAG, "Start CoreEventProgress timer");
            // Starts at once, then every 100 ms; if one run throws, the executor suppresses all
            // later runs.
            timerFuture = executor.scheduleAtFixedRate(progress, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void stopTimer() {
        if (timerFuture != null && !(executor == null || executor.isShutdown())) {
            Logger2.debug(TAG, "Stop CoreEventProgress timer");
            // cancel(false) lets a run already in progress finish.
            timerFuture.cancel(false);
            timerFuture = null;
        }
    }

    // 通话状态监听
    private CallStateEventListener callStateListener;

    /**
     * Must be set before applySipInfo, which hands it to the engine's call manager; a later call
     * does not reach an engine that already exists.
     */
    void setCallStateListener(CallStateEventListener callStateListener) {
        this.callStateListener = callStateListener;
    }

    /**
     * 注销并删除指定的sip账号
     */
    @Override
    public void setAccount(String account) {
        if (sipEngine == null)
            return;

        if (account == null || "".equals(account))
            return;

        // Deregisters and deletes stored profiles for the account, selecting again after each
        // delete. The count guard stops after six passes (count 0 through 5), so one call removes
        // at most six profiles.
        SipProfile tmpProfile = sipEngine.GetSipProfileManager().selectSipProfile(account);
        int count = 0;
        while (tmpProfile != null) {
            if (count > 5) {
                break;
            }
            registerState = RegisterState.none;
            sipEngine.GetRegistrationManager().MakeDeRegister(tmpProfile);
            sipEngine.GetSipProfileManager().deleteSipProfile(tmpProfile);
            // Drops the current profile reference whenever a profile is deleted, whether or not it
            // was the current one.
            sipProfile = null;
            tmpProfile = sipEngine.GetSipProfileManager().selectSipProfile(account);

            count++;
        }
    }

    /**
     * 应用Sip信息，连接sip服务
     */
    @Override
    public void applySipInfo(LoginInfo.SipInfoData sipInfo) {
        // 配置引擎
        SipEngineConfig engineConfig = new SipEngineConfig.Builder().build();
        Logger2.debug(TAG, "start create sip engine");
        registerState = RegisterState.none;
        // Tears down any previous engine directly; unlike releaseEngine, this keeps sipProfile and
        // the retry count.
        if(sipEngine!=null) {
            sipEngine.GetCallManager().DeRegisterCallStateObserver();
            sipEngine.GetRegistrationManager().DeRegisterRegistrationObserver();
            sipEngine.Terminate();
            sipEngine = null;
        }

        // A null result means the engine's native library failed to load; the method then returns
        // with no engine and the handler unchanged.
        sipEngine = SipEngineFactory.instance().CreateSipEngine(context);

        if (sipEngine == null) {
            Log.e(TAG, "加载Sip引擎动态库失败");
            Logger2.error(TAG, "加载Sip引擎动态库失败");
            return;
        } else {
            handler = new MessageHandler(this, Looper.getMainLooper());
        }

        // 引擎默认配置
        Config cfg = sipEngine.GetDefaultConfig();

        try {
            cfg.tcp_port = 0;
            cfg.tls_port = 0;
            cfg.udp_port = 0;
        } catch (NumberFormatException ex) {
        }

        // Logging here needs both the engine config flag and Logger2's debug switch; applyConfig
        // later overwrites log_on with the config flag alone.
        cfg.log_on = engineConfig.logOn && Logger2.debugEnabled;
        // 被叫方使用turn
        cfg.use_turn_for_callee = true;
        cfg.rtp_packet_timeout_ms = engineConfig.rtpPacketTimeoutMs;
        cfg.log_level = engineConfig.logLevel;

        // Saved before Initialize so these values are in place when the engine starts; applyConfig
        // rewrites the config afterwards.
        cfg.Save();

        // 初始化引擎
        sipEngine.Initialize();

        Logger2.debug("*SipEngine*", "Start CoreEventProgress timer");
        // With auto run-loop on, this sets engine reachability directly; otherwise it only records
        // a changed value in networkEnabled.
        setRegistered(NetWorkUtils.isNetWorkEnable(context));

        // 设置最大并发通话数
        sipEngine.GetCallManager().SetMaxConcurrentCall(1);
        // 注册通话状态监听
        sipEngine.GetCallManager().RegisterCallStateObserver(callStateListener);
        // 注册sip账号注册状态监听
        sipEngine.GetRegistrationManager().RegisterRegistrationObserver(this);
        // Without auto run-loop, the heartbeat is not started here and startTimer must be called
        // separately.
        if (JalnelixSDKManager.isAutoRunLoop()) {
            // 在前台（或无法判断）时启动事件循环定时器
            ActivityLifecycleMonitor instance = JalnelixSDKManager.getActivityCallbacks();
            boolean boo = instance == null || instance.isForeground();
            if (boo) {
                startTimer();
            }
        }
        Logger2.debug(TAG, "cfg=" + cfg.toString());
        // sipInfo is read only here, for logging; the account itself is registered through
        // setSipListener.
        Logger2.info(TAG, "sipInfo=" + sipInfo.toString());
        // 应用引擎配置
        applyConfig(sipEngine, engineConfig);
        // 发送sip注册广播
        Intent intent = new Intent();
        // The intent is addressed explicitly to SipRegisterReceiver by class.
        intent.setClass(context.getApplicationContext(), SipRegisterReceiver.class);
        Utils.sendBroadcast(this.context.getApplicationContext(), intent);
    }


    /**
     * 设置sip网络状态
     *
     * @param reachable 是否可连接
     */
    private void setNetworkReachable(boolean reachable) {
        if (sipEngine != null) {
            sipEngine.GetRegistrationManager().SetNetworkReachable(reachable);
        }
    }

    @Override
    public void unregister() {
        // Refreshes the registration of the current profile; it has no effect without both a
        // profile and an engine.
        if (sipProfile != null && sipEngine != null) {
            Logger2.debug(TAG, "刷新注册");
            sipEngine.GetRegistrationManager().RefreshRegistration(sipProfile);
        }
    }


    /**
     * 移除sip监听
     *
     * @param registrationListener 注册监听
     */
    @Override
    public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener registrationListener) {
        if (registrationListeners != null) {
            registrationListeners.remove(registrationListener);
        }
    }

    /**
     * 将引擎配置写入sip引擎，并设置音频处理模式
     */
    void applyConfig(SipEngine engine, SipEngineConfig config) {
        if (engine == null)
            return;
        // Copies every engine setting from the config onto the engine's default config, replacing
        // the values applySipInfo saved.
        com.valsaza.voip.sipenginev2.Config cfg = engine.GetDefaultConfig();
        cfg.user_agent = config.userAgent;
        cfg.log_on = config.logOn;
        cfg.log_level = config.logLevel;
        cfg.stun_server = config.stunServer;
        cfg.stun_server_port = config.stunServerPort;
        cfg.turn_server = config.turnServer;
        cfg.turn_server_port = config.turnServerPort;
        cfg.turn_username = config.turnUsername;
        cfg.turn_password = config.turnPassword;
        cfg.rtp_port_start = config.rtpPortStart;
        cfg.rtp_port_end = config.rtpPortEnd;
        cfg.audio_codecs = config.audioCodecs;
        cfg.video_codecs = config.videoCodecs;
        cfg.rtp_packet_timeout_ms = config.rtpPacketTimeoutMs;

        cfg.Save();

        RTCVoiceEngine rtcVoice = engine.GetMediaEngine().GetVoiceEngine();
        // Echo cancellation is on when either flag is set. The second argument depends only on
        // audioAec: audioAecm true with audioAec false gives SetAECMode(1, 4), and audioAec true
        // gives SetAECMode(1, 3).
        rtcVoice.SetAECMode(config.audioAecm || config.audioAec ? 1 : 0, config.audioAec ? 3 : 4);
        // Gain control and noise suppression each take an on/off flag with a fixed second
        // argument, 3 and 5.
        rtcVoice.SetAGCMode(config.audioAgc ? 1 : 0, 3);
        rtcVoice.SetNSMode(config.audioNs ? 1 : 0, 5);

        Logger2.error(TAG, cfg.toString());
    }

    /**
     * 获取sip引擎对象
     */
    @Override
    public SipEngine getSipEngine() {
        return sipEngine;
    }

    /**
     * 注册sip账号
     */
    @Override
    public void setSipListener(SipAccountConfig config) {
        if (sipEngine == null)
            return;
        Logger2.debug(TAG, "registerSipAccount()" + config.transportType.toString());
        // Set before validation, so an empty username, password or server address returns with the
        // state left at registering and no engine call made.
        registerState = RegisterState.registering;
        SipProfile profile = this.sipProfile;

        if (TextUtils.isEmpty(config.username)
                || TextUtils.isEmpty(config.password)
                || TextUtils.isEmpty(config.serverAddress)) {
            return;
        }

        if (profile != null) {
            // Any difference in these fields, such as a new password, deregisters the old profile
            // if it is registered. The profile is then selected again by the new username and
            // overwritten.
            if (!profile.username.equals(config.username) ||
                    !profile.password.equals(config.password) ||
                    !profile.proxy.equals(config.localAddress) ||
                    !profile.domain.equals(config.serverAddress) ||
                    !TextUtils.equals(profile.displayname, config.authUser) ||
                    profile.trans_type != config.transportType ||
                    profile.register_expire != config.expires ||
                    profile.webrtc_mode != config.secure
            ) {
                if (sipEngine.GetRegistrationManager().ProfileIsRegistered(profile)) {
                    sipEngine.GetRegistrationManager().MakeDeRegister(sipProfile);
                    sipProfile = null;
                }
            }
        }

        // Reuses the engine's stored profile for this username or creates one, so calling again
        // with the same user updates that profile in place.
        sipProfile = sipEngine.GetSipProfileManager().selectSipProfile(config.username);
        if (sipProfile == null) {
            sipProfile = sipEngine.GetSipProfileManager().createSipProfile(config.username);
        }

        SipProfile target = sipProfile;

        // The auth name and the username both take config.username.
        target.auth_name = target.username = config.username;// sip账号
        target.displayname = config.authUser;// 显示名称
        target.password = config.password;// sip密码
        target.domain = config.serverAddress;// 远端域名
        target.proxy = config.localAddress;// 代理地址
        target.send_register = config.keepAlive;// 是否发送注册
        target.webrtc_mode = config.secure;// webrtc模式
        target.rtcp_fb = config.enableSrtp;// rtcp反馈
        target.register_expire = config.expires;// 注册过期时间
        target.trans_type = config.transportType;// sip传输协议

        target.Save();
        // Registration is asynchronous; the outcome arrives through the OnRegistration callbacks
        // above.
        sipEngine.GetRegistrationManager().MakeRegister(sipProfile);

        Logger2.info(TAG, "成功=" + sipProfile.toString());
    }

    @Override
    public void setRegistered(boolean registered) {
        if (sipEngine != null) {
            if(JalnelixSDKManager.isAutoRunLoop()){
                // With auto run-loop on, every call goes straight to the engine and networkEnabled
                // is left untouched.
                setNetworkReachable(registered);
                return;
            }

            // Example with auto run-loop off and networkEnabled false. Passing true with no timer
            // scheduled stores true and resets state to none without telling the engine. Passing
            // true again does nothing. Passing false stores false and marks the engine
            // unreachable.
            if (registered != networkEnabled) {
                networkEnabled = registered;
                if (registered && !isTimerScheduled()) {
                    setRegisterState(RegisterState.none);
                    Logger2.debug(TAG, "save NetworkEnable: true");
                } else {
                    setNetworkReachable(registered);
                }
            }
        } else {
            // Without an engine, the value is only remembered for later comparison.
            networkEnabled = registered;
        }
    }


    @Override
    public void setRegisterState(RegisterState registerState) {
        this.registerState = registerState;
    }

    /**
     * 查询sip账号
     *
     * @param username 用户名
     */
    @Override
    public boolean checkAccount(String username) {
        // Reads the field once so both checks and the lookup use the same engine.
        SipEngine sipEngine = this.sipEngine;
        if (sipEngine == null)
            return false;

        SipProfileManager sipProfileManager = sipEngine.GetSipProfileManager();
        if (sipProfileManager == null)
            return false;

        return sipProfileManager.selectSipProfile(username) != null;
    }


    /**
     * 监听sip注册结果
     */
    @Override
    public void setRetryListener(JalneLixPhoneContract.RetryRegistrationListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * 添加sip监听
     *
     * @param registrationListener 注册监听
     */
    @Override
    public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener registrationListener) {
        if (registrationListeners == null) {
            registrationListeners = new CopyOnWriteArrayList<>();
        }
        // Uses equals to skip duplicates, so a listener added twice is notified once.
        if (!registrationListeners.contains(registrationListener)) {
            registrationListeners.add(registrationListener);
        }
    }

}
