/*
 * Holds one push token with its push type, submission state and expiry time. Two configs are equal
 * when their token strings match and their types are the same reference. hashCode mixes the same
 * two fields, counting a null type as 0. Submission state and expiry are ignored, so a list can
 * recognise the same token whatever its progress.
 */
package com.sytenia.neighborhood.xpush.config;

import com.jalnelix.sdk.systemrom.RomFactory;

public class TokenConfig {
    private String mToken;
    private XPushType mXPushType;
    private SubmitStats mSubmitStats;
    private long mExpiredTime;

    public long getExpiredTime() {
        return mExpiredTime;
    }

    public void setExpiredTime(long time) {
        this.mExpiredTime = time;
    }

    public TokenConfig(String token,XPushType type) {
        this.mToken = token;
        this.mXPushType = type;
        // A new config starts as NONE, meaning it has not yet been submitted.
        this.mSubmitStats = SubmitStats.NONE;
    }

    public TokenConfig(String token, RomFactory type,SubmitStats stats) {
        this.mToken = token;
        this.mSubmitStats = stats;
    }

    public XPushType getXPushType() {
        return mXPushType;
    }

    public void setSubmitStats(SubmitStats stats){
        this.mSubmitStats = stats;
    }

    public SubmitStats getSubmitStats(){
        return mSubmitStats;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TokenConfig that = (TokenConfig) o;
        // mToken must be non-null, because both equals and hashCode dereference it.
        if(!this.mToken.equals(that.mToken)){
            return false;
        }

        if(this.mXPushType != that.getXPushType()){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = mToken.hashCode();
        result = 31 * result + (mXPushType != null ? mXPushType.hashCode() : 0);
        return result;
    }
}
