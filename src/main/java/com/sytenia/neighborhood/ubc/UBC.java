/*
 * Sends analytics events to Umeng's MobclickAgent with a map of string properties. Both
 * trackUserEvent overloads first put an "account" entry holding the current user's username, or
 * "unknown" when there is no user, and one also copies key-value pairs from its varargs.
 * trackRegisterStatus sends the fixed register event with its type and result instead.
 */
package com.sytenia.neighborhood.ubc;

import android.content.Context;

import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.model.user.User;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存用户在某一场景下发生的事件的信息。
 */
public class UBC {

    /**记录app用户(在app里面登陆公寓组成的用户)的行为
     *
     * @param context
     * @param resName  业务指标
     *                 必填
     * @param kvStrs
     *            property参数(要以奇数位为key，偶数位为value)
     */
    public static void trackUserEvent(Context context, String resName, String... kvStrs){
        Map<String, Object> args = new HashMap<String, Object>();
        User user = NeighborApplication.getInstance().getUser_2();
        if(user != null){
            args.put("account", user.getUsername());
        }else{
            args.put("account", "unknown");//防止有多余的事件没有账号信息的问题
        }
        int length = kvStrs.length;
        // An odd number of varargs drops the whole event, not just the last key: ("a", "1", "b")
        // sends nothing.
        if (length%2 != 0) return;
        for(int index = 0;index<length;index+=2){
            // A null value is sent as an empty string rather than leaving the key out.
            if(kvStrs[index+1]==null){
                args.put(kvStrs[index], "");
            }else{
                args.put(kvStrs[index], kvStrs[index+1]);
            }
        }
        MobclickAgent.onEventObject(context, resName, args);
    }

    /**记录app用户(在app里面登陆公寓组成的用户)的行为
     *
     * @param context
     * @param resName  业务指标
     *                 必填
     */
    public static void trackUserEvent(Context context,String resName){
        Map<String, Object> args = new HashMap<String, Object>();
        User user = NeighborApplication.getInstance().getUser_2();
        if(user != null){
            args.put("account", user.getUsername());
        }else{
            args.put("account", "unknown");//防止有多余的事件没有账号信息的问题
        }
        MobclickAgent.onEventObject(context, resName, args);
    }

    /**统计公寓组成注册过程中注册结果的状态
     * @param type 注册账号
     * 必填
     * @param result 注册成功或失败的结果
     */
    public static void trackRegisterStatus(Context context,String type,String result){
        Map<String, Object> args = new HashMap<String, Object>();
        // Here "account" holds the type argument, not a username.
        args.put("account", type);
        args.put("result",result);
        MobclickAgent.onEventObject(context, UbcConstants.EVENT_USER_REGISTER,args);
    }



}
