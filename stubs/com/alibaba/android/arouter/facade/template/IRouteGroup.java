// Stand-in for ARouter's arouter-api (com.alibaba.android.arouter): only the members this project calls.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/** A generated ARouter$$Group$$<group> table: path to route. */
public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
