/*
 * Copies the "url" intent extra into WebViewActivity.navUrl when ARouter injects the activity,
 * keeping the field's current value when the intent has no extras or lacks that key; onCreate
 * triggers this through ARouter.inject.
 */
package com.sytenia.neighborhood.mainactivity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.navUrl = substitute.getIntent().getExtras() == null ? substitute.navUrl : substitute.getIntent().getExtras().getString("url", substitute.navUrl);
  }
}
