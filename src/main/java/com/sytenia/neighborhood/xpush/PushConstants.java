/*
 * Static strings handed to the push SDKs at start-up. APP_KEY, CHANNEL and MESSAGE_SECRET go to
 * UMConfigure in UmengHelper. The MI and OPPO pairs go to the vendor registrations in UmengHelper
 * and XPush.
 */
package com.sytenia.neighborhood.xpush;

public class PushConstants  {

    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String APP_MASTER_SECRET = "YOUR_UMENG_APP_MASTER_SECRET";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    /**
     * Passed to UMConfigure.init; preInit passes its own literal "Umeng" instead.
     */
    public static final String CHANNEL = "Umeng";


    public static final String HW_ID = "YOUR_HW_APP_ID";
    public static final String HW_SECRET = "YOUR_HW_APP_SECRET";

    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

}
