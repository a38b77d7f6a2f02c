/*
 * Builds one Volley HTTP request from a list of key/value beans, sends it, and turns the response
 * into a HttpReturnData that goes to an ICallBack and/or a Handler. A constructor stores the
 * queue, the parameter list, an optional header list and the receiver. start() then dispatches on
 * the interface type's method code to a GET, a POST, a multipart image upload, or a signed
 * GET/POST. The signed variants first sort mList, drop empty values and put an MD5 "sign" bean at
 * its front. The success and error listeners both feed dealJsonData, which uses the flag to choose
 * how to clean and parse the text. mList is the caller's own list when one is passed, so signing
 * changes that list.
 */
package com.sytenia.neighborhood.jsonthread;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.internal.http.multipart.FilePart;
import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.sytenia.neighborhood.base.MyActivityManage;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.bill.XHFeeListInfos;
import com.sytenia.neighborhood.model.property.bill.XHOwnerVerifyInfos;
import com.sytenia.neighborhood.utils.LogUtil;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.MD5;
import com.sytenia.neighborhood.utils.PhotoUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.hjq.gson.factory.GsonFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonThread {
	private final static String TAG = "JsonThread";//log tag
	/**
	 * Timeout in seconds; each retry policy multiplies it by 1000 to get the 15000 ms Volley
	 * expects.
	 */
	private final static int TIMEOUT = 15;//默认相应时间
	
	/**
	 * Request parameters: the query string for GET, the form body for POST and the string parts
	 * for an upload; property_sign sorts it and adds to it in place.
	 */
	private List<Bean> mList;
	/**
	 * Stays null when built by the constructors without a header list; every getHeaders checks for
	 * null before reading it.
	 */
	private List<Bean> mHeaderList;
	private Handler mHandler;
	private RequestQueue mQueue;
	private HttpConstants.HttpInterfaceType mInterfaceType;
	/**
	 * Cleared by cancleReturnData; returnData delivers nothing while it is false.
	 */
	private boolean isReturnData = true;
	/**
	 * The request most recently enqueued, kept so cancleReturnData can cancel it.
	 */
	private Request request;
	/**
	 * Copied from the interface type; it selects the parsing branch in dealJsonData and becomes
	 * Message.what for the Handler.
	 */
	private int mFlag;
	private ICallBack mICallBack;
	private String image_key; //上传图片时的key
    private String image_path; //上传图片时的本地路径
	
	/**
	 * A null list is replaced with an empty one so the loops that build the request never hit
	 * null.
	 */
	public JsonThread(RequestQueue queue, List<Bean> list, Handler handler, HttpConstants.HttpInterfaceType interfaceType) {
		mQueue = queue;
		mInterfaceType = interfaceType;
		mFlag = mInterfaceType.getFlag();
		if(list==null) {
			mList = new ArrayList<Bean>();
		}else {
			mList = list;
		}
		mHandler = handler;
	}

	public JsonThread(RequestQueue queue, List<Bean> list, ICallBack callback, HttpConstants.HttpInterfaceType interfaceType) {
		mQueue = queue;
		mInterfaceType = interfaceType;
		mFlag = mInterfaceType.getFlag();
		if(list==null) {
			mList = new ArrayList<Bean>();
		}else {
			mList = list;
		}
		mICallBack = callback;
	}
	
	/**
	 * A null header list becomes an empty list; a non-null one is sent only when the interface
	 * type asks for headers.
	 */
	public JsonThread(RequestQueue queue, List<Bean> list, List<Bean> headerList,
                      Handler handler, HttpConstants.HttpInterfaceType interfaceType) {
		mQueue = queue;
		mInterfaceType = interfaceType;
		mFlag = mInterfaceType.getFlag();
		if(list==null) {
			mList = new ArrayList<Bean>();
		}else {
			mList = list;
		}
		if(headerList==null) {
			mHeaderList = new ArrayList<Bean>();
		}else {
			mHeaderList = headerList;
		}
		mHandler = handler;
	}
	
	public JsonThread(RequestQueue queue, List<Bean> list, List<Bean> headerList,
                      ICallBack callback, HttpConstants.HttpInterfaceType interfaceType) {
		mQueue = queue;
		mInterfaceType = interfaceType;
		mFlag = mInterfaceType.getFlag();
		if(list==null) {
			mList = new ArrayList<Bean>();
		}else {
			mList = list;
		}
		if(headerList==null) {
			mHeaderList = new ArrayList<Bean>();
		}else {
			mHeaderList = headerList;
		}
		mICallBack = callback;
	}

    /**
     * image_key names the multipart file part and image_path is the local file to send; only
     * method code 6 reads them.
     */
    public JsonThread(RequestQueue queue, List<Bean> list, List<Bean> headerList,
                      ICallBack callback,HttpConstants.HttpInterfaceType interfaceType, String image_key, String image_path) {
        mQueue = queue;
        mInterfaceType = interfaceType;
        mFlag = mInterfaceType.getFlag();
        if(list==null) {
            mList = new ArrayList<Bean>();
        }else {
            mList = list;
        }
        if(headerList==null) {
            mHeaderList = new ArrayList<Bean>();
        }else {
            mHeaderList = headerList;
        }
        mICallBack = callback;
        this.image_key=image_key;
        this.image_path=image_path;
    }
	
	/**启动访问接口*/
	public void start(){
		startRequstHttpAPI();
	}
	
	/**
	 * Codes 1 and 2 are plain GET and POST, 4 and 5 are the signed GET and POST, and 6 is the
	 * image upload; for any other code nothing is sent and no receiver is ever called.
	 */
	private void startRequstHttpAPI() {
		switch (mInterfaceType.getHttpMethod()) {
		case 1:// GET
			requestHttpPamars_get(mFlag, mInterfaceType.getUrl(), mInterfaceType.isHaveHeadParmars());
			break;
		case 2:// POST
			requestHttpPamars_post(mFlag, mInterfaceType.getUrl(), mInterfaceType.isHaveHeadParmars());
			break;
		case 6:// 上传图片
			requestHttpPamars_upLoadingImage(mFlag, mInterfaceType.getUrl(), mInterfaceType.isHaveHeadParmars());
			break;
		case 5:// 物业POST（带签名）
			property_RequestHttpPamars_post(mFlag, mInterfaceType.getUrl(), mInterfaceType.isHaveHeadParmars());
			break;
		case 4:// 物业GET（带签名）
			property_RequestHttpPamars_get(mFlag, mInterfaceType.getUrl(), mInterfaceType.isHaveHeadParmars());
			break;
		}
	}

    /**
     * 数据初加工成HttpReturnData
     *
     * @param result 接口返回的json数据
     */
    public void dealJsonData(String result) {
        // A Volley error with no message arrives as null; turning it into "" keeps the string
        // operations below from throwing.
        if (result == null)
            result = "";
        LogUtil.d("Volley", "request data: " + result);

        HttpReturnData rds;
        try {

            switch (mFlag) {
                // break only leaves the switch, so this flag still goes through the URL decoding
                // and parsing below, now on the lowercased, tag-free text.
                case 1000010:// 转小写并去除标签
                    result = result.toLowerCase();
                    result = result.replaceAll("<[^<>]*>", "");
                    break;
                // With a callback, a non-null error field means onFail. With only a Handler, the
                // same error still goes out as a successful result. A null parse result throws
                // here and becomes a failure in the catch.
                case 1000011: // 验证信息
                    XHOwnerVerifyInfos infos = JSON.parseObject(result.replaceAll("<[^<>]*>", ""), XHOwnerVerifyInfos.class);
                    if (infos.getError() == null) {
                        rds = new HttpReturnData(true, infos);
                        returnData(rds);
                    } else {
                        if (mICallBack != null) {
                            mICallBack.onFail();
                        } else {
                            rds = new HttpReturnData(true, infos);
                            returnData(rds);
                        }
                    }
                    return;
                // The result counts as successful whenever fastjson produced an object, whatever
                // the object holds.
                case 1000012: {
                    // 费用列表
                    XHFeeListInfos lis = JSON.parseObject(result.replaceAll("<[^<>]*>", ""), XHFeeListInfos.class);
                    rds = new HttpReturnData(lis != null, lis);
                    returnData(rds);
                    return;
                }
            }
            // The flags listed here receive the body exactly as sent; every other flag is
            // URL-decoded before parsing.
            if (mInterfaceType.getFlag() != 10004102
                    && mInterfaceType.getFlag() != 1020011
                    && mInterfaceType.getFlag() != 1020100
                    && mInterfaceType.getFlag() != 1020002
                    && mInterfaceType.getFlag() != 1007015
                    && mInterfaceType.getFlag() != 1060007
                    && mInterfaceType.getFlag() != 1060008
                    && mInterfaceType.getFlag() != 1020012
                    && mInterfaceType.getFlag() != 10003010
                    && mInterfaceType.getFlag() != 1020003
                    && mInterfaceType.getFlag() != 1020000
                    && mInterfaceType.getFlag() != 1080100) {
                // URLDecoder throws on a "%" not followed by two hex digits. Turning such a sign
                // into "%25" makes it decode back to a literal "%", so "50%off" becomes "50%25off"
                // and then "50%off" again. A "+" in the body still decodes to a space.
                result = result.replaceAll("%(?![0-9a-fA-F]{2})", "%25");//转义不合法的%
                result = URLDecoder.decode(result, "utf-8");
            }
            Object obj;

            // These three flags parse with the shared Gson instance; all others use fastjson, and
            // both produce the class the interface type names.
            if (mInterfaceType.getFlag() == 10060020
                    || mInterfaceType.getFlag() == 100110
                    || mInterfaceType.getFlag() == 1008103)
                obj = GsonFactory.getSingletonGson().fromJson(result, mInterfaceType.getCz());
            else
                obj = JSON.parseObject(result, mInterfaceType.getCz());

            // An error code of 3000 triggers the token-invalid handling and returns at once, so
            // neither the callback nor the Handler hears about this request.
            if (obj instanceof PropertyBaseBean) {
                if (((PropertyBaseBean) obj).getErrorcode() == 3000) {
                    MyActivityManage.tokenInvalid(false);
                    return;
                }
            }

            if (obj == null) {
                rds = new HttpReturnData(false, obj);
            } else {
                rds = new HttpReturnData(true, obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rds = new HttpReturnData(false, null);
        }

        returnData(rds);
    }
	
	/**返回解析成功的数据*/
	private void returnData(HttpReturnData rds) {
		if(rds!=null&&isReturnData) {
			if(mICallBack!=null) {
				if(rds.isSuccess()) {
					mICallBack.onSuccess(rds.getObg());
				}else {
					mICallBack.onFail();
				}
			}
			if(mHandler!=null) {
				Message msg = mHandler.obtainMessage(mFlag, rds);
				mHandler.sendMessage(msg);
			}
		}
	}

	/**取消回调指针*/
	public void cancleReturnData(){
		if(request!=null)
			request.cancel();
		isReturnData = false;
	}
	
	@SuppressWarnings("unchecked")
	private void property_RequestHttpPamars_get(final int flag, String url_str, final boolean isAddHeader) {
		property_sign();

		requestHttpPamars_get(flag, url_str, isAddHeader);
	}

	@SuppressWarnings("unchecked")
	private void requestHttpPamars_get(final int flag, String url_str, final boolean isAddHeader) {
		// The "?" is always added, so an empty list gives "url?". Keys go in as they are while
		// values are UTF-8 URL-encoded, so name="a b" becomes "name=a+b".
		String url = url_str + "?";
		for (int i = 0; i < mList.size(); i++) {
			Bean bean = mList.get(i);
			if (i != 0) {
				url += "&";
			}
			try {
				url += bean.getKey() + "=" + URLEncoder.encode(bean.getValue(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		request = new StringRequest(Request.Method.GET, url,
				new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						dealJsonData(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// The error message stands in for the body; dealJsonData turns a null
						// message into "", and parsing then decides the result.
						dealJsonData(arg0.getMessage());
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> mheaders = new HashMap<String, String>();
				if (isAddHeader && mHeaderList != null) {
					for (int i = 0; i < mHeaderList.size(); i++) {
						Bean bean = mHeaderList.get(i);
						mheaders.put(bean.getKey(), bean.getValue());
					}
				}
				return mheaders;
			}
		};
		request.setShouldCache(false);// 不放入缓存

		// 15000 ms per attempt, with Volley's default retry count and backoff.
		request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT * 1000,// 超时时间
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,// 默认最大尝试次数
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));// 默认重试等待指数
		mQueue.add(request);
	}
	
	/**
	 * Each parameter becomes a text part, and the image goes last as a file part named image_key.
	 */
	private void requestHttpPamars_upLoadingImage(final int flag, final String url_str, final boolean isAddHeader) {
	    final String path;
    	List<Part>  partList=new ArrayList<Part>();
	    for (Bean bean : mList) {
            partList.add(new StringPart(bean.getKey(), bean.getValue()));
        }

	    // If compression yields a path, that compressed copy is sent and deleted once a response
	    // or error arrives. If it yields an empty path, the original file is sent and left in
	    // place.
	    path=PhotoUtil.compress(image_path);// 压缩图片

	    if (!TextUtils.isEmpty(path)) {
            image_path=path;
        }

        // A missing file is only logged, and the request is then sent without any file part.
        try {
            partList.add(new FilePart(image_key, new File(image_path), "image/png", "UTF-8"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        Part[] partArray=partList.toArray(new Part[partList.size()]);
        // The multipart body is built from partArray, with headers added the same way as for GET
        // and POST.
        request=new MultipartRequest(url_str,
                partArray,
        		new Response.Listener<String>() {
        			@Override
        			public void onResponse(String response) {
                        if (!TextUtils.isEmpty(path)){
                            new File(path).delete();
                        }
        				dealJsonData(response);
        			}
        		}, new Response.ErrorListener() {
	            @Override
	            public void onErrorResponse(VolleyError arg0) {
	            	Logger.e("JsonThread", arg0.getMessage(), arg0);
                    if (!TextUtils.isEmpty(path)){
                        new File(path).delete();
                    }
                    dealJsonData(arg0.getMessage());
	            }
	        }) {
	    	@Override
	    	public Map<String, String> getHeaders() throws AuthFailureError {
	    		Map<String, String> mheaders = new HashMap<String, String>();
	    		if (isAddHeader&&mHeaderList!=null) {
	    			for (int i = 0; i < mHeaderList.size(); i++) {
	    				Bean bean = mHeaderList.get(i);
	    				mheaders.put(bean.getKey(), bean.getValue());
	    			}
	    		}
	    		return mheaders;
	    	}
	    };
	    request.setShouldCache(false);//不放入缓存
	    request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT*1000,//超时时间
	            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,//默认最大尝试次数
	            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));//默认重试等待指数
	    mQueue.add(request);
	}
	
	private void property_RequestHttpPamars_post(int flag, String url_str, final boolean isAddHeader) {
		// As with GET, signing first changes mList, so getParams later sends the sorted list with
		// the sign bean included.
		property_sign();
		requestHttpPamars_post(flag, url_str, isAddHeader);
	}

	/**
	 * Sorts mList, then joins key plus trimmed value for every non-empty entry in key order, after
	 * a fixed leading string, and takes the MD5 of the result. For b="2", a=" 1 ", c="" the digest
	 * covers the leading string + "a1b2", c is removed, and the sign bean goes first. If any key
	 * is already "sign", it returns at once and changes nothing further.
	 */
	private void property_sign() {
		order();
		List<Bean> emptyList = new ArrayList<Bean>();// 为空的字段
		String md5Str = "SIGN_SALT_PLACEHOLDER";//md5加密字符串
		if (mFlag == 10002010
				|| mFlag == 2000005
				|| mFlag == 10002018
				|| mFlag == 10002004) {// 表情需要替换去除
			for (int i = 0; i < mList.size(); i++) {
				Bean bean = mList.get(i);
				if (bean.getKey().equals("sign")) {
					return;
				} else {
					String value = bean.getValue();
                    if (TextUtils.isEmpty(value)) {
						emptyList.add(bean);
					} else {
						// The signature takes the value as the body sends it (in this branch with
						// emoji removed, as getParams does), trimmed; mList keeps the original value.
						String value_new = StringUtil.replaceEmoji(bean.getValue()).trim();
						md5Str += bean.getKey() + value_new;
					}
				}
			}
		}else {
			for (int i = 0; i < mList.size(); i++) {
				Bean bean = mList.get(i);
				if (bean.getKey().equals("sign")) {
					return;
				} else {
					String value = bean.getValue();
                    if (TextUtils.isEmpty(value)) {
						emptyList.add(bean);
					} else {
						md5Str += bean.getKey() + bean.getValue().trim();
					}
				}
			}
		}
		
		// Empty entries are removed only after the loop, because removing them during the index
		// loop would skip the next element.
		for (Bean bean : emptyList) {
			mList.remove(bean);
		}
		md5Str = MD5.md5sumString(md5Str);
		// Index 0 puts the sign before the sorted keys; for POST this order is lost anyway once
		// getParams copies the list into a HashMap.
		mList.add(0, new Bean("sign", md5Str));

	}

	/**按key升序排列参数*/
	private void order() {
		List<Bean> list = new ArrayList<Bean>();
		list.addAll(mList);

		mList.clear();
		while (!list.isEmpty()) {
			Bean min = list.get(0);
			for (int i = 0; i < list.size(); i++) {
				Bean bean = list.get(i);
				if (min.getKey().compareTo(bean.getKey()) < 0)
					continue;
				min = bean;
			}
			mList.add(min);
			list.remove(min);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void requestHttpPamars_post(final int flag, String url_str, final boolean isAddHeader) {
		request = new StringRequest(Request.Method.POST, url_str,
				new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						dealJsonData(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						dealJsonData(arg0.getMessage());
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> mparams = new HashMap<String, String>();
				if (flag == 10002010
						|| flag == 2000005
						|| flag == 10002018
						|| flag == 10002004) {// 表情需要替换去除
					for (int i = 0; i < mList.size(); i++) {
						Bean bean = mList.get(i);
						String value = StringUtil.replaceEmoji(bean.getValue());
						mparams.put(bean.getKey(), value);
					}
				} else {
					for (int i = 0; i < mList.size(); i++) {
						Bean bean = mList.get(i);
						mparams.put(bean.getKey(), bean.getValue());
					}
				}

				return mparams;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> mheaders = new HashMap<String, String>();
				if (isAddHeader && mHeaderList != null) {
					for (int i = 0; i < mHeaderList.size(); i++) {
						Bean bean = mHeaderList.get(i);
						mheaders.put(bean.getKey(), bean.getValue());
					}
				}
				return mheaders;
			}

			@Override
			public String getBodyContentType() {
				// These two flags send the bare form content type without the charset suffix that
				// Volley's default adds.
				if(flag == 21000012
                        ||flag == 21000013){

					return "application/x-www-form-urlencoded";
				}
				return super.getBodyContentType();
			}
		};
		request.setShouldCache(false);// 不放入缓存

		// With zero retries, a timed-out POST goes straight to the error listener instead of
		// sending the same body again.
		request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT * 1000,// 超时时间
				0,// 不重试
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));// 默认重试等待指数

		mQueue.add(request);
	}
}
