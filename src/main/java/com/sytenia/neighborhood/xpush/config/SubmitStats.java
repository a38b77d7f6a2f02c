/*
 * Models a push token's submission state as five fixed instances compared by an int value rather
 * than by identity. A copy rebuilt from a Parcel therefore still equals its constant.
 * writeToParcel stores only that int and CREATOR rebuilds an object from it. equals and hashCode
 * rest on the same int, so instances work as map keys.
 */
package com.sytenia.neighborhood.xpush.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送token的提交状态
 */
public class SubmitStats implements Parcelable {
    public static final SubmitStats NONE = new SubmitStats(1);
    public static final SubmitStats ERROR = new SubmitStats(2);
    public static final SubmitStats SUBMITING = new SubmitStats(3);
    public static final SubmitStats SUBMITFINISH = new SubmitStats(4);
    public static final SubmitStats SUCCESS = new SubmitStats(5);

    /**
     * Ranges from 1 to 5 for the constants. Compare with equals, not ==, because unparcelled
     * copies are new objects.
     */
    private int val;
    private SubmitStats(int v){
        val = v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubmitStats that = (SubmitStats) o;
        return val == that.val;
    }

    @Override
    public int hashCode() {
        return val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.val);
    }

    protected SubmitStats(Parcel in) {
        this.val = in.readInt();
    }

    public static final Creator<SubmitStats> CREATOR = new Creator<SubmitStats>() {
        @Override
        public SubmitStats createFromParcel(Parcel source) {
            return new SubmitStats(source);
        }

        @Override
        public SubmitStats[] newArray(int size) {
            return new SubmitStats[size];
        }
    };

}
