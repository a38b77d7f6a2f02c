// Stand-in for ARouter's arouter-api (com.alibaba.android.arouter): only the members this project calls.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

/** Turns objects passed with withObject into JSON and back (used by the generated injectors). */
public interface SerializationService extends IProvider {
    <T> T json2Object(String input, Class<T> clazz);

    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
