/*
 * GetDuration asks native code for the duration on each call, using the pointer fixed at
 * construction; nothing is cached in Java.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.CallReport;

/**
 * Java wrapper for a native call report.
 */
public class CallReportImpl implements CallReport {

    protected final long nativePtr;

    public CallReportImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public int GetDuration() {
        return GetDuration(nativePtr);
    }

    private native int GetDuration(long p);
}
