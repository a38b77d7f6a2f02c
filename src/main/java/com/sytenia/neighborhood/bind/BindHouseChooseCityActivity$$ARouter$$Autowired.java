/*
 * Fills BindHouseChooseCityActivity's "citys" field from its launching intent. It looks up
 * ARouter's SerializationService and parses the "citys" string extra as a List<CityInfo>, using
 * TypeWrapper to keep the generic type.
 */
package com.sytenia.neighborhood.bind;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytenia.neighborhood.model.user.CityInfo;

import java.util.List;

public class BindHouseChooseCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindHouseChooseCityActivity substitute = (BindHouseChooseCityActivity)target;
    // Without the service, the field is only logged about and left as it was, so the activity
    // falls back to reading a parcelable extra.
    if (null != serializationService) {
      substitute.citys = serializationService.parseObject(substitute.getIntent().getStringExtra("citys"), new TypeWrapper<List<CityInfo>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'citys' in class 'BindHouseChooseCityActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
