// Stand-in for ARouter's arouter-api (com.alibaba.android.arouter): only the members this project calls.
package com.alibaba.android.arouter.facade.template;

/** The generated X$$ARouter$$Autowired injector that fills X's @Autowired fields. */
public interface ISyringe {
    void inject(Object target);
}
