/*
 * Holds media defaults as constants: the SIP engine log level and a video resolution.
 */
package com.jalnelix.config;

import com.valsaza.voip.sipenginev2.LogLevel;
import com.jalnelix.utils.Resolution;

public class MediaDefaults {

    public static final LogLevel defaultLogLevel=LogLevel.Stack;

    public static final Resolution defaultResolution=Resolution.QVGA;
}
