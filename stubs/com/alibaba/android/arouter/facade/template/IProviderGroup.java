// Stand-in for ARouter's arouter-api (com.alibaba.android.arouter): only the members this project calls.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/** The generated ARouter$$Providers$$<module> table: provider interface name to its route. */
public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
