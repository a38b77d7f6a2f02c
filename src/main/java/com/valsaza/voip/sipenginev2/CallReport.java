package com.valsaza.voip.sipenginev2;

/**
 * Summary of a finished call.
 */
public interface CallReport {
    /**
     * Call length in seconds.
     */
    int GetDuration();
}
