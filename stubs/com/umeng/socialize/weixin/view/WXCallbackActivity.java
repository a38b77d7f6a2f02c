// Stand-in for Umeng share (com.umeng.socialize.weixin.view): only the members this project calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** Base of the app's WeChat entry screen (wxapi.WXEntryActivity), which handles WeChat's answers itself. */
public class WXCallbackActivity extends Activity {
}
