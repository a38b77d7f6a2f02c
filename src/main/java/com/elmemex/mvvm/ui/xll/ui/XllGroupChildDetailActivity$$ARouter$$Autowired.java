package com.elmemex.mvvm.ui.xll.ui;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills content from the "content" Parcelable extra (the club row the group detail passes).
 */
public class XllGroupChildDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    XllGroupChildDetailActivity substitute = (XllGroupChildDetailActivity)target;
    substitute.content = substitute.getIntent().getParcelableExtra("content");
  }
}
