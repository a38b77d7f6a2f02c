/*
 * Declares the SIP account registration contract: configuring the account and SIP info, driving
 * register, unregister and reconnect, exposing the engine, profile and registration state, and
 * managing the registration, retry and SIP listeners.
 */
package com.jalnelix.sdk.contract;

import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.sip2.SipAccountConfig;

public interface SipRegistrar {
    /**
     * 获取 SipProfile
     *
     * @return SipProfile
     */
    SipProfile getSipProfile();

    /**
     * 注册 SIP 事件监听器
     *
     * @param listener 事件监听器
     */
    void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener);

    void applySipInfo(LoginInfo.SipInfoData sipInfoData);

    boolean checkAccount(String account);

    SipEngine getSipEngine();

    /**
     * 获取 SIP 帐号注册状态
     *
     * @return 返回注册状态枚举
     */
    RegisterState getRegisterState();

    boolean isRegistering();

    void destroy();

    void reconnect();

    void register();

    /**
     * Counterpart of addRegistrationListener; pass the same listener instance that was added in
     * order to detach it.
     */
    void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener);

    /**
     * The account is set from the value named jalnelixSecret.
     */
    void setAccount(String jalnelixSecret);

    void setRetryListener(JalneLixPhoneContract.RetryRegistrationListener listener);

    void setSipListener(SipAccountConfig sipConfig);

    void setRegistered(boolean isRegistered);

    void setRegisterState(RegisterState registerState);

    /**
     * startTimer and stopTimer are declared as a pair; the timer they drive is left to the
     * implementation.
     */
    void startTimer();

    void stopTimer();

    void unregister();
}
