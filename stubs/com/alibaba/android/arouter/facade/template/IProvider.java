// Stand-in for ARouter's arouter-api (com.alibaba.android.arouter), whose published code finds routes by
// scanning dex files: only the members this project calls.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service found through ARouter; init runs once, when it is first asked for. */
public interface IProvider {
    void init(Context context);
}
