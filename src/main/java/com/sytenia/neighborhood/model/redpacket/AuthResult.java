/*
 * Parses the key/value map returned by an Alipay auth call into typed fields. The constructor
 * copies resultStatus, result and memo from the map. It then splits result on '&' and pulls
 * alipay_open_id, user_id, auth_code and result_code from the pieces, optionally stripping one
 * pair of surrounding double quotes. Getters expose the parsed values, and only aliUserId also has
 * a setter.
 */
package com.sytenia.neighborhood.model.redpacket;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝的
 * 
 */
public class AuthResult
{

	/**
	 * 回调原始值
	 */
	private String result;
	
	/**
	 * 状态码
	 */
	private String resultStatus;
	
	/** 状态码说明 */
	private String memo;

	/**
	 * 授权码
	 */
	private String authCode;
	/**
	 * 授权码说明
	 */
	private String resultCode;

	/**
	 * 支付宝的open id
	 */
	private String alipayOpenId;
	
	private String aliUserId;

	public AuthResult(Map<String, String> rawResult, boolean removeBrackets)
	{
		// A null map leaves every field null.
		if (rawResult == null)
		{
			return;
		}

		for (String key : rawResult.keySet())
		{
			if (TextUtils.equals(key, "resultStatus"))
			{
				resultStatus = rawResult.get(key);
			} else if (TextUtils.equals(key, "result"))
			{
				result = rawResult.get(key);
			} else if (TextUtils.equals(key, "memo"))
			{
				memo = rawResult.get(key);
			}
		}

		// Without a result string none of the four parsed fields is set.
		if (result == null)
		{
			return;
		}
		// For example, result auth_code="A1"&result_code="200" yields the two pieces
		// auth_code="A1" and result_code="200", and with removeBrackets true authCode becomes A1.
		String[] resultValue = result.split("&");
		for (String value : resultValue)
		{
			// Matching uses startsWith, so any piece whose key merely begins with one of these
			// names also matches.
			if (value.startsWith("alipay_open_id"))
			{
				alipayOpenId = removeBrackets(getValue("alipay_open_id=", value), removeBrackets);

				continue;
			} else if (value.startsWith("user_id")) {
				aliUserId = removeBrackets(getValue("user_id=", value), removeBrackets);
			}
			
			if (value.startsWith("auth_code"))
			{
				authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);

				continue;
			} 
			
			if (value.startsWith("result_code"))
			{
				resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);

				continue;
			}
		}
	}

	private String removeBrackets(String string, boolean removeBrackets)
	{

		// Removes at most one leading and one trailing quote; with the flag false, or with a null
		// or empty string, the input is returned unchanged.
		if (removeBrackets && !TextUtils.isEmpty(string))
		{
			if (string.startsWith("\""))
			{
				string = string.replaceFirst("\"", "");
			}

			if (string.endsWith("\""))
			{
				string = string.substring(0, string.length() - 1);
			}
		}
		return string;
	}

	@Override
	public String toString()
	{
		// Only the three raw map values appear; the parsed fields are left out.
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}

	private String getValue(String split, String value)
	{
		// Drops the first split.length() characters, so auth_code=X gives X; value must be at
		// least as long as split, or substring throws.
		return value.substring(split.length(), value.length());
	}

	public String getResultStatus()
	{
		return resultStatus;
	}

	public String getMemo()
	{
		return memo;
	}

	public String getResult()
	{
		return result;
	}
	
	public String getResultCode()
	{
		return resultCode;
	}

	public String getAuthCode()
	{
		return authCode;
	}

	public String getAlipayOpenId()
	{
		return alipayOpenId;
	}

	public String getAliUserId() {
		return aliUserId;
	}

	public void setAliUserId(String aliUserId) {
		this.aliUserId = aliUserId;
	}
}
