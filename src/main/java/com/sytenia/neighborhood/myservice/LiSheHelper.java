package com.sytenia.neighborhood.myservice;

import android.app.Activity;

import com.sytenia.neighborhood.common.StaticMethod;

/**
 * 礼舍：the welfare shop, a WeChat mini program (StaticMethod.toMiniProgram names its parameters
 * welfareShoplId and welfareShopPath).
 */
public class LiSheHelper {
    /** 礼舍小程序原始id */
    private static final String WELFARE_SHOP_ID = "YOUR_WELFARE_MINI_PROGRAM_ID";

    /** Opens the welfare shop's home page (an empty path opens the mini program's home) in the release version. */
    public static void startWelfare(Activity activity) {
        StaticMethod.toMiniProgram(activity, WELFARE_SHOP_ID, "", 0);
    }
}
