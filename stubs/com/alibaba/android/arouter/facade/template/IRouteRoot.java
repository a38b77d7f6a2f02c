// Stand-in for ARouter's arouter-api (com.alibaba.android.arouter): only the members this project calls.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

/** The generated ARouter$$Root$$<module> table: group name to its group table class. */
public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
