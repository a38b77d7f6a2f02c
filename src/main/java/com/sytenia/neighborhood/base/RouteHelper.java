/*
 * Maps a link path such as "/goods" to the in-app screen it should open, using string query
 * parameters for ids and urls. getPath and getParams pull those two parts out of a Uri.
 * openAppPage switches on the path, reads that path's keys and starts the matching screen. Several
 * declared paths do nothing when opened, and an unknown path is ignored.
 */
package com.sytenia.neighborhood.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sytenia.neighborhood.groupon.GoodsDetailActivity;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.myservice.ServiceActivity;
import com.sytenia.neighborhood.utils.Logger;
import com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity;
import com.elmemex.mvvm.ui.community.ui.TopicListsActivity;
import com.elmemex.mvvm.ui.main.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Set;

public class RouteHelper {

    private static final String TAG = "RouteHelper";
    public static final String PAGE_PATH_MAIN = "/home";         //首页-home
    public static final String PAGE_PATH_PARKING =  "/parking";         //停车缴费
    public static final String PAGE_PATH_PROPERTYBILL = "/propertybill";     //物业缴费
    public static final String PAGE_PATH_DOOR = "/door";         //楼栋开门
    public static final String PAGE_PATH_REPAIR = "/repair";         //我要报修
    public static final String PAGE_PATH_NOTICE = "/notice";         //小区公告
    public static final String PAGE_PATH_POST = "/post";         //邻里圈帖
    public static final String PAGE_PATH_TOPIC = "/topic";        //圈子主页-id
    public static final String PAGE_PATH_TOPIC_LIST = "/topiclist";   //圈子列表
    public static final String PAGE_PATH_WEBVIEW = "/webview";       //打开链接
    public static final String PAGE_PATH_INFORMATION = "/information";     //安居资讯
    public static final String PAGE_PATH_GOODS = "/goods";   //拼团-id,gid
    public static final String PAGE_PATH_ACIVITY = "/activity"; //活动-id
    public static final String PAGE_PATH_INVESTIGATE = "/investigate"; //邻里调查

    public static String getPath(Uri uri){

        if (uri == null){
            return null;
        }

        String path = uri.getPath();
        return path;
    }

    /**
     * Returns a raw HashMap whose values are strings, with an empty string for a key that has no
     * value; a null uri gives null.
     */
    public static HashMap getParams(Uri uri){

        if (uri == null){
            return null;
        }

        Set<String> set = uri.getQueryParameterNames();
        HashMap<String,String> paramMap = new HashMap<>();
        for (String key : set) {
            paramMap.put(key, uri.getQueryParameter(key) != null ? uri.getQueryParameter(key) : "");
        }
        return  paramMap;
    }

    /**
     * path must be non-null, since a switch on a null String throws NullPointerException; each
     * value read below is cast to String, so callers must put String values in the map.
     */
    public static void openAppPage(Activity activity, String path, HashMap<String,Object> params){

        switch (path) {
            case PAGE_PATH_ACIVITY:
                Intent intent;
                // A present id, even an empty one, opens the activity detail with it as "actid";
                // with no id the service screen opens at index 1. Of the intents built here, only
                // this one gets FLAG_ACTIVITY_NEW_TASK.
                if (null != params && params.containsKey("id")) {//活动id
                    String value = (String) params.get("id");
                    intent=new Intent(activity,CommunityActivitiesInfoActivity.class);
                    intent.putExtra("actid",value);
                }else{
                    intent=new Intent(activity,ServiceActivity.class);
                    intent.putExtra("index",1);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case PAGE_PATH_MAIN:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            case PAGE_PATH_POST:
                break;
            case PAGE_PATH_TOPIC:
                if (null != params && params.containsKey("id")) {//topic id
                    String value = (String) params.get("id");
                    // An empty id does nothing; otherwise Integer.valueOf needs decimal digits,
                    // e.g. id=42 passes topicId 42.
                    if (!TextUtils.isEmpty(value)) {
                        Intent intent1 = new Intent(activity, TopicListsActivity.class);
                        intent1.putExtra("topicId", Integer.valueOf(value));
                        activity.startActivity(intent1);
                    }
                }
                break;
            case PAGE_PATH_TOPIC_LIST:
                break;
            case PAGE_PATH_REPAIR:
                break;
            case PAGE_PATH_DOOR:
                break;
            case PAGE_PATH_NOTICE:
                break;
            // Property bill and parking links only open the main screen, the same as "/home".
            case PAGE_PATH_PROPERTYBILL:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            case PAGE_PATH_PARKING:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            case PAGE_PATH_WEBVIEW:
                if (null !=  params && params.containsKey("url")){
                    String url = (String) params.get("url");
                    try {
                        // When params came from Uri.getQueryParameter, as in RouteActivity, the
                        // value is already decoded once, so this decodes it again: a remaining %3A
                        // becomes ':' and '+' becomes a space.
                        url = URLDecoder.decode(url, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        if (null != params && params.containsKey("allowShare")) {
                            String allowShare = (String) params.get("allowShare");
                            // Sharing is allowed only when allowShare is exactly "1"; a missing
                            // key or any other value passes false.
                            if (TextUtils.equals("1", allowShare)) {//允许分享
                                WebViewActivity.start(activity,url,"","0","",true);
                            }else{
                                WebViewActivity.start(activity,url,"","0","",false);
                            }
                        }else {
                            WebViewActivity.start(activity,url,"","0","",false);
                        }

                    }else{
                        Logger.e(TAG,"openAppPage url is empty~~");
                    }
                }
                break;
            case PAGE_PATH_INFORMATION:
                break;
            case PAGE_PATH_GOODS:
                // Both keys must be present. An empty value becomes 0, so id="12", gid="" opens
                // goods 12 with gid 0. A non-numeric value makes parseInt throw, which is logged
                // and the screen is not opened.
                if (null != params && params.containsKey("id") && params.containsKey("gid")) {//goods id,gid
                    try {
                        String id = (String) params.get("id");
                        String gid = (String) params.get("gid");
                        if (id == null && gid == null) {
                            return;
                        }
                        GoodsDetailActivity.start(activity,(!TextUtils.isEmpty(id) ? Integer.parseInt(id) :0), !TextUtils.isEmpty(gid)? Integer.parseInt(gid) : 0);

                    } catch (Exception e) {
                        Logger.e(TAG, e.getMessage());
                    }
                }
                break;
            case PAGE_PATH_INVESTIGATE:
                // Survey links open the service screen at index 0, while an "/activity" link
                // without an id uses index 1.
                Intent intent2=new Intent(activity,ServiceActivity.class);
                intent2.putExtra("index",0);
                activity.startActivity(intent2);
                break;
            default:
                break;
        }

    }

}
