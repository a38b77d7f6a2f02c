package com.sytenia.neighborhood.jsonthread;

/**网络请求返回的回调*/
public interface ICallBack<T> {

	/**成功后返回对象*/
	void onSuccess(T object);
	
	/**失败后回调*/
	void onFail();
}
