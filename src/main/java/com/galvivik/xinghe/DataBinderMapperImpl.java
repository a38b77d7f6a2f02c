/*
 * Builds the binding object for a root view inflated from one of 116 layouts, and answers the
 * matching reverse lookups. A static SparseIntArray maps each R.layout value to a dense internal
 * id from 1 to 116. getDataBinder reads that id, requires a tag on the root view, then picks one
 * of three switch helpers by (internalId - 1) / 50. The chosen helper constructs the layout's
 * BindingImpl only when the tag equals "layout/<name>_0", and throws otherwise. getLayoutId goes
 * from tag string back to R.layout value through InnerLayoutIdLookup, and convertBrIdToString
 * turns variable ids into names through InnerBrLookup.
 */
package com.galvivik.xinghe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.databinding.ActComplainDetailBindingImpl;
import com.galvivik.xinghe.databinding.ActComplainMainBindingImpl;
import com.galvivik.xinghe.databinding.ActComplainRecordBindingImpl;
import com.galvivik.xinghe.databinding.ActComplainSearchListBindingImpl;
import com.galvivik.xinghe.databinding.ActComplainSwitchRoomBindingImpl;
import com.galvivik.xinghe.databinding.ActComplainValuateBindingImpl;
import com.galvivik.xinghe.databinding.ActHousekeeperValuateBindingImpl;
import com.galvivik.xinghe.databinding.ActLiveKankanBindingImpl;
import com.galvivik.xinghe.databinding.ActServiceListBindingImpl;
import com.galvivik.xinghe.databinding.ActServiceSearchListBindingImpl;
import com.galvivik.xinghe.databinding.ActivityApplicationRecordBindingImpl;
import com.galvivik.xinghe.databinding.ActivityCarInvoiceDetailBindingImpl;
import com.galvivik.xinghe.databinding.ActivityCarInvoiceOrderBindingImpl;
import com.galvivik.xinghe.databinding.ActivityCheckoutBindingImpl;
import com.galvivik.xinghe.databinding.ActivityComplaintBindingImpl;
import com.galvivik.xinghe.databinding.ActivityComplaintDetailBindingImpl;
import com.galvivik.xinghe.databinding.ActivityComplaintListBindingImpl;
import com.galvivik.xinghe.databinding.ActivityConsolidateInvoiceBindingImpl;
import com.galvivik.xinghe.databinding.ActivityHelpFindHouseBindingImpl;
import com.galvivik.xinghe.databinding.ActivityMainAdBindingImpl;
import com.galvivik.xinghe.databinding.ActivityMortgageCalculationBindingImpl;
import com.galvivik.xinghe.databinding.ActivityMyActivityBindingImpl;
import com.galvivik.xinghe.databinding.ActivityOpenDoorBindingImpl;
import com.galvivik.xinghe.databinding.ActivityPayDetailCarBindingImpl;
import com.galvivik.xinghe.databinding.ActivityPayDetailPreBindingImpl;
import com.galvivik.xinghe.databinding.ActivityPayDetailPropertyBindingImpl;
import com.galvivik.xinghe.databinding.ActivityPayHistoryBindingImpl;
import com.galvivik.xinghe.databinding.ActivityPlayBindingImpl;
import com.galvivik.xinghe.databinding.ActivityPropertyPayRecordBindingImpl;
import com.galvivik.xinghe.databinding.ActivityRoomPayRecordBindingImpl;
import com.galvivik.xinghe.databinding.ActivitySettingPwdChangeBindingImpl;
import com.galvivik.xinghe.databinding.ActivitySettingPwdMainBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllActivityDetailWebBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllCreateActivityBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllCreateGroupBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllCreateGroupHistoryBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllCreateNewsBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllGroupChildDetailBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllGroupDetailBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllGroupMemberBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllJoinGroupBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllMainBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllNewsVideoBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllNoticeBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllNoticeDetailBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllReservePayDetailBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllSelectCommunityBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllSelectTipBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllShareSpaceBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllShareSpaceSignUpResultBindingImpl;
import com.galvivik.xinghe.databinding.ActivityXllSignUpActivityBindingImpl;
import com.galvivik.xinghe.databinding.DialogHomeCertificationBindingImpl;
import com.galvivik.xinghe.databinding.FragKankanListBindingImpl;
import com.galvivik.xinghe.databinding.FragmentGoodHouseChildBindingImpl;
import com.galvivik.xinghe.databinding.FragmentMyCollectionBindingImpl;
import com.galvivik.xinghe.databinding.FragmentOpenDoorBindingImpl;
import com.galvivik.xinghe.databinding.FragmentShowImageBindingImpl;
import com.galvivik.xinghe.databinding.FragmentUserLoginBindingImpl;
import com.galvivik.xinghe.databinding.FragmentUserNickNameBindingImpl;
import com.galvivik.xinghe.databinding.FragmentUserRegisterBindingImpl;
import com.galvivik.xinghe.databinding.FragmentUserSetPwdBindingImpl;
import com.galvivik.xinghe.databinding.FrgHomeMainBindingImpl;
import com.galvivik.xinghe.databinding.FrgXllActivityBindingImpl;
import com.galvivik.xinghe.databinding.FrgXllGroupBindingImpl;
import com.galvivik.xinghe.databinding.FrgXllNewsBindingImpl;
import com.galvivik.xinghe.databinding.FrgXllNoticeBindingImpl;
import com.galvivik.xinghe.databinding.FrgXllSharingSpaceBindingImpl;
import com.galvivik.xinghe.databinding.GoodHouseRefBindingImpl;
import com.galvivik.xinghe.databinding.HomePartLiveBindingImpl;
import com.galvivik.xinghe.databinding.HomePartNewServiceBindingImpl;
import com.galvivik.xinghe.databinding.HomePartNoticeBindingImpl;
import com.galvivik.xinghe.databinding.HomePartSurveyBindingImpl;
import com.galvivik.xinghe.databinding.HomePartYouniBindingImpl;
import com.galvivik.xinghe.databinding.HomeRoomTuijanBindingImpl;
import com.galvivik.xinghe.databinding.HomeXllBindingImpl;
import com.galvivik.xinghe.databinding.ItemAboutMeReplyBindingImpl;
import com.galvivik.xinghe.databinding.ItemCommunityForumBindingImpl;
import com.galvivik.xinghe.databinding.ItemComplainDynamicListBindingImpl;
import com.galvivik.xinghe.databinding.ItemComplainFeeListBindingImpl;
import com.galvivik.xinghe.databinding.ItemComplainGridImageBindingImpl;
import com.galvivik.xinghe.databinding.ItemComplainRecordListBindingImpl;
import com.galvivik.xinghe.databinding.ItemComplaintListBindingImpl;
import com.galvivik.xinghe.databinding.ItemGoodHouse1BindingImpl;
import com.galvivik.xinghe.databinding.ItemGoodHouse2BindingImpl;
import com.galvivik.xinghe.databinding.ItemLiveListBindingImpl;
import com.galvivik.xinghe.databinding.ItemMyselfBindingImpl;
import com.galvivik.xinghe.databinding.ItemPropertyPraiseMainGvItemBindingImpl;
import com.galvivik.xinghe.databinding.ItemRoomListBindingImpl;
import com.galvivik.xinghe.databinding.ItemServiceListBindingImpl;
import com.galvivik.xinghe.databinding.ItemValuatePraiseGroupBindingImpl;
import com.galvivik.xinghe.databinding.ItemXllHomeBindingImpl;
import com.galvivik.xinghe.databinding.ViewForRecycleBindingImpl;
import com.galvivik.xinghe.databinding.ViewHeadXllGroupMemberBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllAboutMeReplyBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllActivityBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllCreateGroupHistoryBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllGroupMemberBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllHonour4BindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllHonourBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllNewsCommentChildBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllNewsCommentParentBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllNewsTopicBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllNewsTopicForFavouriteBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllNewsVideo2BindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllNewsVideoBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllNoticeBindingImpl;
import com.galvivik.xinghe.databinding.MyhouseListChildItemBindingImpl;
import com.galvivik.xinghe.databinding.MyhouseListParentItemBindingImpl;
import com.galvivik.xinghe.databinding.MyhouseListTopItemBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllShareSpaceBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllShareSpaceChargeBindingImpl;
import com.galvivik.xinghe.databinding.ViewItemXllShareSpaceTimeBindingImpl;
import com.galvivik.xinghe.databinding.ViewPayDetailTopBindingImpl;
import com.galvivik.xinghe.databinding.ViewPayRecordPayDataBindingImpl;
import com.galvivik.xinghe.databinding.ViewPopSignUpShareSpaceBindingImpl;
import com.galvivik.xinghe.databinding.ViewPopXllShareSpaceTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is a static field or sits in a nested static holder class,
 * so every instance shares the same lookups and constructing one costs nothing beyond the object
 * itself. Of the five overridden mapper methods, only the single-view getDataBinder ever returns a
 * binding; the array overload returns null or throws, and the other three only translate ids and
 * names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1, not 0, because SparseIntArray.get answers 0 for a key
   * it never stored, and getDataBinder reads 0 as "not one of these layouts". The value, not the
   * declaration order, decides which helper handles a layout: 1–50 go to
   * internalGetViewDataBinding0, 51–100 to internalGetViewDataBinding1 and 101–116 to
   * internalGetViewDataBinding2. Renumbering a constant therefore means moving its case to the
   * helper whose range holds the new value.
   */
  private static final int LAYOUT_ACTCOMPLAINDETAIL = 1;

  private static final int LAYOUT_ACTCOMPLAINMAIN = 2;

  private static final int LAYOUT_ACTCOMPLAINRECORD = 3;

  private static final int LAYOUT_ACTCOMPLAINSEARCHLIST = 4;

  private static final int LAYOUT_ACTCOMPLAINSWITCHROOM = 5;

  private static final int LAYOUT_ACTCOMPLAINVALUATE = 6;

  private static final int LAYOUT_ACTHOUSEKEEPERVALUATE = 7;

  private static final int LAYOUT_ACTLIVEKANKAN = 8;

  private static final int LAYOUT_ACTSERVICELIST = 9;

  private static final int LAYOUT_ACTSERVICESEARCHLIST = 10;

  private static final int LAYOUT_ACTIVITYAPPLICATIONRECORD = 11;

  private static final int LAYOUT_ACTIVITYCARINVOICEDETAIL = 12;

  private static final int LAYOUT_ACTIVITYCARINVOICEORDER = 13;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 14;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 15;

  private static final int LAYOUT_ACTIVITYCOMPLAINTDETAIL = 16;

  private static final int LAYOUT_ACTIVITYCOMPLAINTLIST = 17;

  private static final int LAYOUT_ACTIVITYCONSOLIDATEINVOICE = 18;

  private static final int LAYOUT_ACTIVITYHELPFINDHOUSE = 19;

  /**
   * Value 20: (20 - 1) / 50 = 0, so activity_main_ad is bound by the first helper, like every
   * layout numbered up to 50.
   */
  private static final int LAYOUT_ACTIVITYMAINAD = 20;

  private static final int LAYOUT_ACTIVITYMORTGAGECALCULATION = 21;

  private static final int LAYOUT_ACTIVITYMYACTIVITY = 22;

  private static final int LAYOUT_ACTIVITYOPENDOOR = 23;

  private static final int LAYOUT_ACTIVITYPAYDETAILCAR = 24;

  private static final int LAYOUT_ACTIVITYPAYDETAILPRE = 25;

  private static final int LAYOUT_ACTIVITYPAYDETAILPROPERTY = 26;

  private static final int LAYOUT_ACTIVITYPAYHISTORY = 27;

  private static final int LAYOUT_ACTIVITYPLAY = 28;

  private static final int LAYOUT_ACTIVITYPROPERTYPAYRECORD = 29;

  private static final int LAYOUT_ACTIVITYROOMPAYRECORD = 30;

  private static final int LAYOUT_ACTIVITYSETTINGPWDCHANGE = 31;

  private static final int LAYOUT_ACTIVITYSETTINGPWDMAIN = 32;

  private static final int LAYOUT_ACTIVITYXLLACTIVITYDETAILWEB = 33;

  private static final int LAYOUT_ACTIVITYXLLCREATEACTIVITY = 34;

  private static final int LAYOUT_ACTIVITYXLLCREATEGROUP = 35;

  private static final int LAYOUT_ACTIVITYXLLCREATEGROUPHISTORY = 36;

  private static final int LAYOUT_ACTIVITYXLLCREATENEWS = 37;

  private static final int LAYOUT_ACTIVITYXLLGROUPCHILDDETAIL = 38;

  private static final int LAYOUT_ACTIVITYXLLGROUPDETAIL = 39;

  private static final int LAYOUT_ACTIVITYXLLGROUPMEMBER = 40;

  private static final int LAYOUT_ACTIVITYXLLJOINGROUP = 41;

  private static final int LAYOUT_ACTIVITYXLLMAIN = 42;

  private static final int LAYOUT_ACTIVITYXLLNEWSVIDEO = 43;

  private static final int LAYOUT_ACTIVITYXLLNOTICE = 44;

  private static final int LAYOUT_ACTIVITYXLLNOTICEDETAIL = 45;

  private static final int LAYOUT_ACTIVITYXLLRESERVEPAYDETAIL = 46;

  private static final int LAYOUT_ACTIVITYXLLSELECTCOMMUNITY = 47;

  private static final int LAYOUT_ACTIVITYXLLSELECTTIP = 48;

  private static final int LAYOUT_ACTIVITYXLLSHARESPACE = 49;

  /**
   * Value 50 is the last id routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0. Its
   * case is the final one in that helper's switch; giving this constant 51 would send it to the
   * second helper, where no case for it exists.
   */
  private static final int LAYOUT_ACTIVITYXLLSHARESPACESIGNUPRESULT = 50;

  /**
   * Value 51 opens the second bucket: (51 - 1) / 50 = 1. Its case is the first in
   * internalGetViewDataBinding1, even though its name continues the activity_xll_ run that fills
   * the end of the first bucket.
   */
  private static final int LAYOUT_ACTIVITYXLLSIGNUPACTIVITY = 51;

  private static final int LAYOUT_DIALOGHOMECERTIFICATION = 52;

  private static final int LAYOUT_FRAGKANKANLIST = 53;

  private static final int LAYOUT_FRAGMENTGOODHOUSECHILD = 54;

  private static final int LAYOUT_FRAGMENTMYCOLLECTION = 55;

  private static final int LAYOUT_FRAGMENTOPENDOOR = 56;

  private static final int LAYOUT_FRAGMENTSHOWIMAGE = 57;

  private static final int LAYOUT_FRAGMENTUSERLOGIN = 58;

  private static final int LAYOUT_FRAGMENTUSERNICKNAME = 59;

  private static final int LAYOUT_FRAGMENTUSERREGISTER = 60;

  private static final int LAYOUT_FRAGMENTUSERSETPWD = 61;

  private static final int LAYOUT_FRGHOMEMAIN = 62;

  private static final int LAYOUT_FRGXLLACTIVITY = 63;

  private static final int LAYOUT_FRGXLLGROUP = 64;

  private static final int LAYOUT_FRGXLLNEWS = 65;

  private static final int LAYOUT_FRGXLLNOTICE = 66;

  private static final int LAYOUT_FRGXLLSHARINGSPACE = 67;

  private static final int LAYOUT_GOODHOUSEREF = 68;

  private static final int LAYOUT_HOMEPARTLIVE = 69;

  private static final int LAYOUT_HOMEPARTNEWSERVICE = 70;

  private static final int LAYOUT_HOMEPARTNOTICE = 71;

  private static final int LAYOUT_HOMEPARTSURVEY = 72;

  private static final int LAYOUT_HOMEPARTYOUNI = 73;

  private static final int LAYOUT_HOMEROOMTUIJAN = 74;

  private static final int LAYOUT_HOMEXLL = 75;

  private static final int LAYOUT_ITEMABOUTMEREPLY = 76;

  private static final int LAYOUT_ITEMCOMMUNITYFORUM = 77;

  private static final int LAYOUT_ITEMCOMPLAINDYNAMICLIST = 78;

  private static final int LAYOUT_ITEMCOMPLAINFEELIST = 79;

  private static final int LAYOUT_ITEMCOMPLAINGRIDIMAGE = 80;

  private static final int LAYOUT_ITEMCOMPLAINRECORDLIST = 81;

  private static final int LAYOUT_ITEMCOMPLAINTLIST = 82;

  /**
   * ITEMGOODHOUSE1 is 83 and ITEMGOODHOUSE2 is 84; the digit belongs to the layout name
   * item_good_house_1 and has no relation to the id value.
   */
  private static final int LAYOUT_ITEMGOODHOUSE1 = 83;

  private static final int LAYOUT_ITEMGOODHOUSE2 = 84;

  private static final int LAYOUT_ITEMLIVELIST = 85;

  private static final int LAYOUT_ITEMMYSELF = 86;

  private static final int LAYOUT_ITEMPROPERTYPRAISEMAINGVITEM = 87;

  private static final int LAYOUT_ITEMROOMLIST = 88;

  private static final int LAYOUT_ITEMSERVICELIST = 89;

  private static final int LAYOUT_ITEMVALUATEPRAISEGROUP = 90;

  private static final int LAYOUT_ITEMXLLHOME = 91;

  private static final int LAYOUT_VIEWFORRECYCLE = 92;

  private static final int LAYOUT_VIEWHEADXLLGROUPMEMBER = 93;

  private static final int LAYOUT_VIEWITEMXLLABOUTMEREPLY = 94;

  private static final int LAYOUT_VIEWITEMXLLACTIVITY = 95;

  private static final int LAYOUT_VIEWITEMXLLCREATEGROUPHISTORY = 96;

  private static final int LAYOUT_VIEWITEMXLLGROUPMEMBER = 97;

  /**
   * VIEWITEMXLLHONOUR is 98 and VIEWITEMXLLHONOUR4 is 99; both fall in the middle bucket, since
   * (98 - 1) / 50 and (99 - 1) / 50 both give 1.
   */
  private static final int LAYOUT_VIEWITEMXLLHONOUR = 98;

  private static final int LAYOUT_VIEWITEMXLLHONOUR4 = 99;

  /**
   * 100 is the last value of the middle bucket, since (100 - 1) / 50 = 1, so its case closes
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWITEMXLLNEWSCOMMENTCHILD = 100;

  /**
   * 101 starts the third bucket, (101 - 1) / 50 = 2; its case and every later one live in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWITEMXLLNEWSCOMMENTPARENT = 101;

  private static final int LAYOUT_VIEWITEMXLLNEWSTOPIC = 102;

  private static final int LAYOUT_VIEWITEMXLLNEWSTOPICFORFAVOURITE = 103;

  private static final int LAYOUT_VIEWITEMXLLNEWSVIDEO = 104;

  private static final int LAYOUT_VIEWITEMXLLNEWSVIDEO2 = 105;

  private static final int LAYOUT_VIEWITEMXLLNOTICE = 106;

  private static final int LAYOUT_VIEWITEMXLLSHARESPACE = 107;

  private static final int LAYOUT_VIEWITEMXLLSHARESPACECHARGE = 108;

  private static final int LAYOUT_VIEWITEMXLLSHARESPACETIME = 109;

  private static final int LAYOUT_VIEWPAYDETAILTOP = 110;

  private static final int LAYOUT_VIEWPAYRECORDPAYDATA = 111;

  private static final int LAYOUT_VIEWPOPSIGNUPSHARESPACE = 112;

  private static final int LAYOUT_VIEWPOPXLLSHARESPACETIME = 113;

  /**
   * The three myhouse constants take the highest values, 114 to 116, after the view_pop entries.
   * Their place in the number sequence, not the alphabetical place of their names, is what puts
   * their cases at the end of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MYHOUSELISTCHILDITEM = 114;

  private static final int LAYOUT_MYHOUSELISTPARENTITEM = 115;

  /**
   * 116 is the largest internal id and also the count of layouts; both the SparseIntArray below
   * and the tag HashMap in InnerLayoutIdLookup are created with this number as their capacity.
   */
  private static final int LAYOUT_MYHOUSELISTTOPITEM = 116;

  /**
   * Keys are R.layout values and values are the internal ids above. SparseIntArray keeps its keys
   * sorted and finds them by binary search; its get returns 0 for any key never put, which is how
   * getDataBinder recognizes a layout id it cannot handle. The initial capacity of 116 equals the
   * number of puts in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any getDataBinder call can read it. Each put pairs one layout's R.layout value with its
    // constant. A layout left out here is never bound by this mapper, even with a constant and a
    // case, because the lookup yields 0 and getDataBinder returns null straight away.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_complain_detail, LAYOUT_ACTCOMPLAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_complain_main, LAYOUT_ACTCOMPLAINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_complain_record, LAYOUT_ACTCOMPLAINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_complain_search_list, LAYOUT_ACTCOMPLAINSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_complain_switch_room, LAYOUT_ACTCOMPLAINSWITCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_complain_valuate, LAYOUT_ACTCOMPLAINVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_housekeeper_valuate, LAYOUT_ACTHOUSEKEEPERVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_live_kankan, LAYOUT_ACTLIVEKANKAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_service_list, LAYOUT_ACTSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_service_search_list, LAYOUT_ACTSERVICESEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application_record, LAYOUT_ACTIVITYAPPLICATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_invoice_detail, LAYOUT_ACTIVITYCARINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_invoice_order, LAYOUT_ACTIVITYCARINVOICEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_detail, LAYOUT_ACTIVITYCOMPLAINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_list, LAYOUT_ACTIVITYCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consolidate_invoice, LAYOUT_ACTIVITYCONSOLIDATEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_find_house, LAYOUT_ACTIVITYHELPFINDHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ad, LAYOUT_ACTIVITYMAINAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mortgage_calculation, LAYOUT_ACTIVITYMORTGAGECALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_activity, LAYOUT_ACTIVITYMYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_door, LAYOUT_ACTIVITYOPENDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_detail_car, LAYOUT_ACTIVITYPAYDETAILCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_detail_pre, LAYOUT_ACTIVITYPAYDETAILPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_detail_property, LAYOUT_ACTIVITYPAYDETAILPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_history, LAYOUT_ACTIVITYPAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_pay_record, LAYOUT_ACTIVITYPROPERTYPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_pay_record, LAYOUT_ACTIVITYROOMPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pwd_change, LAYOUT_ACTIVITYSETTINGPWDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pwd_main, LAYOUT_ACTIVITYSETTINGPWDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_activity_detail_web, LAYOUT_ACTIVITYXLLACTIVITYDETAILWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_create_activity, LAYOUT_ACTIVITYXLLCREATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_create_group, LAYOUT_ACTIVITYXLLCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_create_group_history, LAYOUT_ACTIVITYXLLCREATEGROUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_create_news, LAYOUT_ACTIVITYXLLCREATENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_group_child_detail, LAYOUT_ACTIVITYXLLGROUPCHILDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_group_detail, LAYOUT_ACTIVITYXLLGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_group_member, LAYOUT_ACTIVITYXLLGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_join_group, LAYOUT_ACTIVITYXLLJOINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_main, LAYOUT_ACTIVITYXLLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_news_video, LAYOUT_ACTIVITYXLLNEWSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_notice, LAYOUT_ACTIVITYXLLNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_notice_detail, LAYOUT_ACTIVITYXLLNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_reserve_pay_detail, LAYOUT_ACTIVITYXLLRESERVEPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_select_community, LAYOUT_ACTIVITYXLLSELECTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_select_tip, LAYOUT_ACTIVITYXLLSELECTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_share_space, LAYOUT_ACTIVITYXLLSHARESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_share_space_sign_up_result, LAYOUT_ACTIVITYXLLSHARESPACESIGNUPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xll_sign_up_activity, LAYOUT_ACTIVITYXLLSIGNUPACTIVITY);
    // dialog_home_certification maps to 52; the table stores only the value, and the bucket it
    // implies, (52 - 1) / 50 = 1, is worked out later in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_certification, LAYOUT_DIALOGHOMECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_kankan_list, LAYOUT_FRAGKANKANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_good_house_child, LAYOUT_FRAGMENTGOODHOUSECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collection, LAYOUT_FRAGMENTMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_door, LAYOUT_FRAGMENTOPENDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_image, LAYOUT_FRAGMENTSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_login, LAYOUT_FRAGMENTUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_nick_name, LAYOUT_FRAGMENTUSERNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_register, LAYOUT_FRAGMENTUSERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_set_pwd, LAYOUT_FRAGMENTUSERSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_home_main, LAYOUT_FRGHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_xll_activity, LAYOUT_FRGXLLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_xll_group, LAYOUT_FRGXLLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_xll_news, LAYOUT_FRGXLLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_xll_notice, LAYOUT_FRGXLLNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_xll_sharing_space, LAYOUT_FRGXLLSHARINGSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_house_ref, LAYOUT_GOODHOUSEREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_part_live, LAYOUT_HOMEPARTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_part_new_service, LAYOUT_HOMEPARTNEWSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_part_notice, LAYOUT_HOMEPARTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_part_survey, LAYOUT_HOMEPARTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_part_youni, LAYOUT_HOMEPARTYOUNI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_room_tuijan, LAYOUT_HOMEROOMTUIJAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_xll, LAYOUT_HOMEXLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_me_reply, LAYOUT_ITEMABOUTMEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_forum, LAYOUT_ITEMCOMMUNITYFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complain_dynamic_list, LAYOUT_ITEMCOMPLAINDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complain_fee_list, LAYOUT_ITEMCOMPLAINFEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complain_grid_image, LAYOUT_ITEMCOMPLAINGRIDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complain_record_list, LAYOUT_ITEMCOMPLAINRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaint_list, LAYOUT_ITEMCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_house_1, LAYOUT_ITEMGOODHOUSE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_house_2, LAYOUT_ITEMGOODHOUSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_list, LAYOUT_ITEMLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myself, LAYOUT_ITEMMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_praise_main_gv_item, LAYOUT_ITEMPROPERTYPRAISEMAINGVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_list, LAYOUT_ITEMROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_list, LAYOUT_ITEMSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_valuate_praise_group, LAYOUT_ITEMVALUATEPRAISEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xll_home, LAYOUT_ITEMXLLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_for_recycle, LAYOUT_VIEWFORRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_head_xll_group_member, LAYOUT_VIEWHEADXLLGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_about_me_reply, LAYOUT_VIEWITEMXLLABOUTMEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_activity, LAYOUT_VIEWITEMXLLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_create_group_history, LAYOUT_VIEWITEMXLLCREATEGROUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_group_member, LAYOUT_VIEWITEMXLLGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_honour, LAYOUT_VIEWITEMXLLHONOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_honour_4, LAYOUT_VIEWITEMXLLHONOUR4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_news_comment_child, LAYOUT_VIEWITEMXLLNEWSCOMMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_news_comment_parent, LAYOUT_VIEWITEMXLLNEWSCOMMENTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_news_topic, LAYOUT_VIEWITEMXLLNEWSTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_news_topic_for_favourite, LAYOUT_VIEWITEMXLLNEWSTOPICFORFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_news_video, LAYOUT_VIEWITEMXLLNEWSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_news_video_2, LAYOUT_VIEWITEMXLLNEWSVIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_notice, LAYOUT_VIEWITEMXLLNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_share_space, LAYOUT_VIEWITEMXLLSHARESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_share_space_charge, LAYOUT_VIEWITEMXLLSHARESPACECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_xll_share_space_time, LAYOUT_VIEWITEMXLLSHARESPACETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_detail_top, LAYOUT_VIEWPAYDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_record_pay_data, LAYOUT_VIEWPAYRECORDPAYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pop_sign_up_share_space, LAYOUT_VIEWPOPSIGNUPSHARESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pop_xll_share_space_time, LAYOUT_VIEWPOPXLLSHARESPACETIME);
    // The order of puts has no effect on lookups, because SparseIntArray sorts entries by key;
    // only the value in each pair matters, so these last three entries could sit anywhere in the
    // block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myhouse_list_child_item, LAYOUT_MYHOUSELISTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myhouse_list_parent_item, LAYOUT_MYHOUSELISTPARENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myhouse_list_top_item, LAYOUT_MYHOUSELISTTOPITEM);
  }

  /**
   * Builds bindings for internal ids 1 to 50 and is reached only through getDataBinder, which has
   * already rejected a null tag. Each case compares the tag with that layout's expected string
   * and, on an exact match, constructs the layout's BindingImpl from the given component and root
   * view. Any other tag throws IllegalArgumentException naming the layout and echoing the tag
   * received. Every case returns or throws, so the trailing null is reached only for an id with no
   * case here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 1, the smallest internal id: (1 - 1) / 50 = 0 routes it here. The expected string is
      // the same one InnerLayoutIdLookup uses as this layout's key, so a tag that getLayoutId
      // resolves to act_complain_detail also passes this check.
      case  LAYOUT_ACTCOMPLAINDETAIL: {
        // The literal is the receiver of equals, so the check is well defined for a tag of any
        // type. A tag that is not a String, names another layout, or carries a suffix other than
        // _0 fails it.
        if ("layout/act_complain_detail_0".equals(tag)) {
          // The component is passed to the constructor as received from the caller; this mapper
          // neither checks nor replaces it.
          return new ActComplainDetailBindingImpl(component, view);
        }
        // Thrown when the root view does not carry the tag this layout id requires, for example
        // when a layoutId is paired with a view from another layout or the root's tag was replaced
        // through setTag. The message gives the layout name the id resolved to and the tag
        // actually found, so the two can be compared.
        throw new IllegalArgumentException("The tag for act_complain_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPLAINMAIN: {
        if ("layout/act_complain_main_0".equals(tag)) {
          return new ActComplainMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_complain_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPLAINRECORD: {
        if ("layout/act_complain_record_0".equals(tag)) {
          return new ActComplainRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_complain_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPLAINSEARCHLIST: {
        if ("layout/act_complain_search_list_0".equals(tag)) {
          return new ActComplainSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_complain_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPLAINSWITCHROOM: {
        if ("layout/act_complain_switch_room_0".equals(tag)) {
          return new ActComplainSwitchRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_complain_switch_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPLAINVALUATE: {
        if ("layout/act_complain_valuate_0".equals(tag)) {
          return new ActComplainValuateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_complain_valuate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHOUSEKEEPERVALUATE: {
        if ("layout/act_housekeeper_valuate_0".equals(tag)) {
          return new ActHousekeeperValuateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_housekeeper_valuate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLIVEKANKAN: {
        if ("layout/act_live_kankan_0".equals(tag)) {
          return new ActLiveKankanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_live_kankan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSERVICELIST: {
        if ("layout/act_service_list_0".equals(tag)) {
          return new ActServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_service_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSERVICESEARCHLIST: {
        if ("layout/act_service_search_list_0".equals(tag)) {
          return new ActServiceSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_service_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLICATIONRECORD: {
        if ("layout/activity_application_record_0".equals(tag)) {
          return new ActivityApplicationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_application_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINVOICEDETAIL: {
        if ("layout/activity_car_invoice_detail_0".equals(tag)) {
          return new ActivityCarInvoiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_invoice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINVOICEORDER: {
        if ("layout/activity_car_invoice_order_0".equals(tag)) {
          return new ActivityCarInvoiceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_invoice_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new ActivityCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      // activity_complaint (15) and act_complain_main (2) are different layouts with different
      // ids; their tags differ in both prefix and spelling, and only "layout/activity_complaint_0"
      // passes this case.
      case  LAYOUT_ACTIVITYCOMPLAINT: {
        if ("layout/activity_complaint_0".equals(tag)) {
          return new ActivityComplaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTDETAIL: {
        if ("layout/activity_complaint_detail_0".equals(tag)) {
          return new ActivityComplaintDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTLIST: {
        if ("layout/activity_complaint_list_0".equals(tag)) {
          return new ActivityComplaintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSOLIDATEINVOICE: {
        if ("layout/activity_consolidate_invoice_0".equals(tag)) {
          return new ActivityConsolidateInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consolidate_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFINDHOUSE: {
        if ("layout/activity_help_find_house_0".equals(tag)) {
          return new ActivityHelpFindHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_find_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINAD: {
        if ("layout/activity_main_ad_0".equals(tag)) {
          return new ActivityMainAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_ad is invalid. Received: " + tag);
      }
      // activity_mortgage_calculation is id 21; (21 - 1) / 50 = 0 is why its case lives in this
      // first helper.
      case  LAYOUT_ACTIVITYMORTGAGECALCULATION: {
        if ("layout/activity_mortgage_calculation_0".equals(tag)) {
          return new ActivityMortgageCalculationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mortgage_calculation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACTIVITY: {
        if ("layout/activity_my_activity_0".equals(tag)) {
          return new ActivityMyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENDOOR: {
        if ("layout/activity_open_door_0".equals(tag)) {
          return new ActivityOpenDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_door is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYDETAILCAR: {
        if ("layout/activity_pay_detail_car_0".equals(tag)) {
          return new ActivityPayDetailCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_detail_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYDETAILPRE: {
        if ("layout/activity_pay_detail_pre_0".equals(tag)) {
          return new ActivityPayDetailPreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_detail_pre is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYDETAILPROPERTY: {
        if ("layout/activity_pay_detail_property_0".equals(tag)) {
          return new ActivityPayDetailPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_detail_property is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYHISTORY: {
        if ("layout/activity_pay_history_0".equals(tag)) {
          return new ActivityPayHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAY: {
        if ("layout/activity_play_0".equals(tag)) {
          return new ActivityPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYPAYRECORD: {
        if ("layout/activity_property_pay_record_0".equals(tag)) {
          return new ActivityPropertyPayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_pay_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMPAYRECORD: {
        if ("layout/activity_room_pay_record_0".equals(tag)) {
          return new ActivityRoomPayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_pay_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPWDCHANGE: {
        if ("layout/activity_setting_pwd_change_0".equals(tag)) {
          return new ActivitySettingPwdChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_pwd_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPWDMAIN: {
        if ("layout/activity_setting_pwd_main_0".equals(tag)) {
          return new ActivitySettingPwdMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_pwd_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLACTIVITYDETAILWEB: {
        if ("layout/activity_xll_activity_detail_web_0".equals(tag)) {
          return new ActivityXllActivityDetailWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_activity_detail_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLCREATEACTIVITY: {
        if ("layout/activity_xll_create_activity_0".equals(tag)) {
          return new ActivityXllCreateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_create_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLCREATEGROUP: {
        if ("layout/activity_xll_create_group_0".equals(tag)) {
          return new ActivityXllCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLCREATEGROUPHISTORY: {
        if ("layout/activity_xll_create_group_history_0".equals(tag)) {
          return new ActivityXllCreateGroupHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_create_group_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLCREATENEWS: {
        if ("layout/activity_xll_create_news_0".equals(tag)) {
          return new ActivityXllCreateNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_create_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLGROUPCHILDDETAIL: {
        if ("layout/activity_xll_group_child_detail_0".equals(tag)) {
          return new ActivityXllGroupChildDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_group_child_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLGROUPDETAIL: {
        if ("layout/activity_xll_group_detail_0".equals(tag)) {
          return new ActivityXllGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLGROUPMEMBER: {
        if ("layout/activity_xll_group_member_0".equals(tag)) {
          return new ActivityXllGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLJOINGROUP: {
        if ("layout/activity_xll_join_group_0".equals(tag)) {
          return new ActivityXllJoinGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_join_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLMAIN: {
        if ("layout/activity_xll_main_0".equals(tag)) {
          return new ActivityXllMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLNEWSVIDEO: {
        if ("layout/activity_xll_news_video_0".equals(tag)) {
          return new ActivityXllNewsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_news_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLNOTICE: {
        if ("layout/activity_xll_notice_0".equals(tag)) {
          return new ActivityXllNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLNOTICEDETAIL: {
        if ("layout/activity_xll_notice_detail_0".equals(tag)) {
          return new ActivityXllNoticeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_notice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLRESERVEPAYDETAIL: {
        if ("layout/activity_xll_reserve_pay_detail_0".equals(tag)) {
          return new ActivityXllReservePayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_reserve_pay_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLSELECTCOMMUNITY: {
        if ("layout/activity_xll_select_community_0".equals(tag)) {
          return new ActivityXllSelectCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_select_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLSELECTTIP: {
        if ("layout/activity_xll_select_tip_0".equals(tag)) {
          return new ActivityXllSelectTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_select_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXLLSHARESPACE: {
        if ("layout/activity_xll_share_space_0".equals(tag)) {
          return new ActivityXllShareSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_share_space is invalid. Received: " + tag);
      }
      // Last case of this helper, id 50. It reaches this helper only because getDataBinder
      // subtracts 1 before dividing; 50 / 50 would give bucket 1, whose helper has no case for 50
      // and would return null instead of a binding.
      case  LAYOUT_ACTIVITYXLLSHARESPACESIGNUPRESULT: {
        if ("layout/activity_xll_share_space_sign_up_result_0".equals(tag)) {
          return new ActivityXllShareSpaceSignUpResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_share_space_sign_up_result is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1–50. Every id from 1 to 50 has a case above that returns or
    // throws, and getDataBinder sends only those ids here, so calls through it never end on this
    // line.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for ids 51 to 100; getDataBinder calls it when
   * (internalId - 1) / 50 equals 1. The 116 cases are split over three methods of at most 50 cases
   * each. A new case must go in the helper whose range holds its constant's value, or
   * getDataBinder routes the id to a helper that has no case for it and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the smallest value for which (internalId - 1) / 50 reaches 1, so this is the
      // first case the second bucket can hit.
      case  LAYOUT_ACTIVITYXLLSIGNUPACTIVITY: {
        if ("layout/activity_xll_sign_up_activity_0".equals(tag)) {
          return new ActivityXllSignUpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xll_sign_up_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMECERTIFICATION: {
        if ("layout/dialog_home_certification_0".equals(tag)) {
          return new DialogHomeCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGKANKANLIST: {
        if ("layout/frag_kankan_list_0".equals(tag)) {
          return new FragKankanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_kankan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODHOUSECHILD: {
        if ("layout/fragment_good_house_child_0".equals(tag)) {
          return new FragmentGoodHouseChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_good_house_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOLLECTION: {
        if ("layout/fragment_my_collection_0".equals(tag)) {
          return new FragmentMyCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENDOOR: {
        if ("layout/fragment_open_door_0".equals(tag)) {
          return new FragmentOpenDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_door is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWIMAGE: {
        if ("layout/fragment_show_image_0".equals(tag)) {
          return new FragmentShowImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLOGIN: {
        if ("layout/fragment_user_login_0".equals(tag)) {
          return new FragmentUserLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERNICKNAME: {
        if ("layout/fragment_user_nick_name_0".equals(tag)) {
          return new FragmentUserNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_nick_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERREGISTER: {
        if ("layout/fragment_user_register_0".equals(tag)) {
          return new FragmentUserRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSETPWD: {
        if ("layout/fragment_user_set_pwd_0".equals(tag)) {
          return new FragmentUserSetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_set_pwd is invalid. Received: " + tag);
      }
      // Trace for frg_home_main: its R.layout value maps to 62, getDataBinder computes (62 - 1) /
      // 50 = 1 and calls this helper, and a tag of "layout/frg_home_main_0" returns a new
      // FrgHomeMainBindingImpl while any other tag throws.
      case  LAYOUT_FRGHOMEMAIN: {
        if ("layout/frg_home_main_0".equals(tag)) {
          return new FrgHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_home_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGXLLACTIVITY: {
        if ("layout/frg_xll_activity_0".equals(tag)) {
          return new FrgXllActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_xll_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGXLLGROUP: {
        if ("layout/frg_xll_group_0".equals(tag)) {
          return new FrgXllGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_xll_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGXLLNEWS: {
        if ("layout/frg_xll_news_0".equals(tag)) {
          return new FrgXllNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_xll_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGXLLNOTICE: {
        if ("layout/frg_xll_notice_0".equals(tag)) {
          return new FrgXllNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_xll_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGXLLSHARINGSPACE: {
        if ("layout/frg_xll_sharing_space_0".equals(tag)) {
          return new FrgXllSharingSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_xll_sharing_space is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODHOUSEREF: {
        if ("layout/good_house_ref_0".equals(tag)) {
          return new GoodHouseRefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for good_house_ref is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPARTLIVE: {
        if ("layout/home_part_live_0".equals(tag)) {
          return new HomePartLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_part_live is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPARTNEWSERVICE: {
        if ("layout/home_part_new_service_0".equals(tag)) {
          return new HomePartNewServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_part_new_service is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPARTNOTICE: {
        if ("layout/home_part_notice_0".equals(tag)) {
          return new HomePartNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_part_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPARTSURVEY: {
        if ("layout/home_part_survey_0".equals(tag)) {
          return new HomePartSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_part_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPARTYOUNI: {
        if ("layout/home_part_youni_0".equals(tag)) {
          return new HomePartYouniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_part_youni is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEROOMTUIJAN: {
        if ("layout/home_room_tuijan_0".equals(tag)) {
          return new HomeRoomTuijanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_room_tuijan is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEXLL: {
        if ("layout/home_xll_0".equals(tag)) {
          return new HomeXllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_xll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTMEREPLY: {
        if ("layout/item_about_me_reply_0".equals(tag)) {
          return new ItemAboutMeReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_me_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYFORUM: {
        if ("layout/item_community_forum_0".equals(tag)) {
          return new ItemCommunityForumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_forum is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLAINDYNAMICLIST: {
        if ("layout/item_complain_dynamic_list_0".equals(tag)) {
          return new ItemComplainDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complain_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLAINFEELIST: {
        if ("layout/item_complain_fee_list_0".equals(tag)) {
          return new ItemComplainFeeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complain_fee_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLAINGRIDIMAGE: {
        if ("layout/item_complain_grid_image_0".equals(tag)) {
          return new ItemComplainGridImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complain_grid_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLAINRECORDLIST: {
        if ("layout/item_complain_record_list_0".equals(tag)) {
          return new ItemComplainRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complain_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLAINTLIST: {
        if ("layout/item_complaint_list_0".equals(tag)) {
          return new ItemComplaintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complaint_list is invalid. Received: " + tag);
      }
      // The layout name ends in its own digit, so the expected tag is
      // "layout/item_good_house_1_0": the name, then the _0 suffix. A tag of
      // "layout/item_good_house_1" without that suffix fails the equals and throws.
      case  LAYOUT_ITEMGOODHOUSE1: {
        if ("layout/item_good_house_1_0".equals(tag)) {
          return new ItemGoodHouse1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_good_house_1 is invalid. Received: " + tag);
      }
      // item_good_house_2 has its own id, 84, and its own tag string; because equals compares the
      // whole string, a view from item_good_house_1 passed with this layout id throws instead of
      // being bound as the other layout.
      case  LAYOUT_ITEMGOODHOUSE2: {
        if ("layout/item_good_house_2_0".equals(tag)) {
          return new ItemGoodHouse2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_good_house_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVELIST: {
        if ("layout/item_live_list_0".equals(tag)) {
          return new ItemLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSELF: {
        if ("layout/item_myself_0".equals(tag)) {
          return new ItemMyselfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myself is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYPRAISEMAINGVITEM: {
        if ("layout/item_property_praise_main_gv_item_0".equals(tag)) {
          return new ItemPropertyPraiseMainGvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_praise_main_gv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMLIST: {
        if ("layout/item_room_list_0".equals(tag)) {
          return new ItemRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICELIST: {
        if ("layout/item_service_list_0".equals(tag)) {
          return new ItemServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVALUATEPRAISEGROUP: {
        if ("layout/item_valuate_praise_group_0".equals(tag)) {
          return new ItemValuatePraiseGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_valuate_praise_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMXLLHOME: {
        if ("layout/item_xll_home_0".equals(tag)) {
          return new ItemXllHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xll_home is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFORRECYCLE: {
        if ("layout/view_for_recycle_0".equals(tag)) {
          return new ViewForRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_for_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEADXLLGROUPMEMBER: {
        if ("layout/view_head_xll_group_member_0".equals(tag)) {
          return new ViewHeadXllGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_head_xll_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLABOUTMEREPLY: {
        if ("layout/view_item_xll_about_me_reply_0".equals(tag)) {
          return new ViewItemXllAboutMeReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_about_me_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLACTIVITY: {
        if ("layout/view_item_xll_activity_0".equals(tag)) {
          return new ViewItemXllActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLCREATEGROUPHISTORY: {
        if ("layout/view_item_xll_create_group_history_0".equals(tag)) {
          return new ViewItemXllCreateGroupHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_create_group_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLGROUPMEMBER: {
        if ("layout/view_item_xll_group_member_0".equals(tag)) {
          return new ViewItemXllGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_group_member is invalid. Received: " + tag);
      }
      // view_item_xll_honour (98) and view_item_xll_honour_4 (99) share a prefix. Since equals
      // compares the whole tag, "layout/view_item_xll_honour_4_0" fails this check for 98 and is
      // accepted only by the case for 99.
      case  LAYOUT_VIEWITEMXLLHONOUR: {
        if ("layout/view_item_xll_honour_0".equals(tag)) {
          return new ViewItemXllHonourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_honour is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLHONOUR4: {
        if ("layout/view_item_xll_honour_4_0".equals(tag)) {
          return new ViewItemXllHonour4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_honour_4 is invalid. Received: " + tag);
      }
      // Id 100 closes this helper: (100 - 1) / 50 = 1, whereas 101 already divides to 2 and goes
      // to the third helper.
      case  LAYOUT_VIEWITEMXLLNEWSCOMMENTCHILD: {
        if ("layout/view_item_xll_news_comment_child_0".equals(tag)) {
          return new ViewItemXllNewsCommentChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_news_comment_child is invalid. Received: " + tag);
      }
    }
    // As in the first helper, only an id outside 51–100 reaches this line; getDataBinder never
    // sends one.
    return null;
  }

  /**
   * Covers ids 101 to 116, the remainder after two full buckets of 50, so its switch holds 16
   * cases. It follows the same match, construct or throw pattern as the other two helpers and
   * returns null only for an id it has no case for.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101 is the first value for which (internalId - 1) / 50 reaches 2.
      case  LAYOUT_VIEWITEMXLLNEWSCOMMENTPARENT: {
        if ("layout/view_item_xll_news_comment_parent_0".equals(tag)) {
          return new ViewItemXllNewsCommentParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_news_comment_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLNEWSTOPIC: {
        if ("layout/view_item_xll_news_topic_0".equals(tag)) {
          return new ViewItemXllNewsTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_news_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLNEWSTOPICFORFAVOURITE: {
        if ("layout/view_item_xll_news_topic_for_favourite_0".equals(tag)) {
          return new ViewItemXllNewsTopicForFavouriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_news_topic_for_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLNEWSVIDEO: {
        if ("layout/view_item_xll_news_video_0".equals(tag)) {
          return new ViewItemXllNewsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_news_video is invalid. Received: " + tag);
      }
      // Id 105; the expected tag is "layout/view_item_xll_news_video_2_0", the name's own _2
      // followed by the _0 suffix, so it never equals the tag of view_item_xll_news_video, which
      // is checked in the case above under id 104.
      case  LAYOUT_VIEWITEMXLLNEWSVIDEO2: {
        if ("layout/view_item_xll_news_video_2_0".equals(tag)) {
          return new ViewItemXllNewsVideo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_news_video_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLNOTICE: {
        if ("layout/view_item_xll_notice_0".equals(tag)) {
          return new ViewItemXllNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLSHARESPACE: {
        if ("layout/view_item_xll_share_space_0".equals(tag)) {
          return new ViewItemXllShareSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_share_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLSHARESPACECHARGE: {
        if ("layout/view_item_xll_share_space_charge_0".equals(tag)) {
          return new ViewItemXllShareSpaceChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_share_space_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMXLLSHARESPACETIME: {
        if ("layout/view_item_xll_share_space_time_0".equals(tag)) {
          return new ViewItemXllShareSpaceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_xll_share_space_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYDETAILTOP: {
        if ("layout/view_pay_detail_top_0".equals(tag)) {
          return new ViewPayDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_detail_top is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYRECORDPAYDATA: {
        if ("layout/view_pay_record_pay_data_0".equals(tag)) {
          return new ViewPayRecordPayDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_record_pay_data is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPSIGNUPSHARESPACE: {
        if ("layout/view_pop_sign_up_share_space_0".equals(tag)) {
          return new ViewPopSignUpShareSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_sign_up_share_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPXLLSHARESPACETIME: {
        if ("layout/view_pop_xll_share_space_time_0".equals(tag)) {
          return new ViewPopXllShareSpaceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_xll_share_space_time is invalid. Received: " + tag);
      }
      // The three myhouse layouts hold the top ids 114 to 116: (114 - 1) / 50 and (116 - 1) / 50
      // both give 2, so all three land in this helper.
      case  LAYOUT_MYHOUSELISTCHILDITEM: {
        if ("layout/myhouse_list_child_item_0".equals(tag)) {
          return new MyhouseListChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myhouse_list_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYHOUSELISTPARENTITEM: {
        if ("layout/myhouse_list_parent_item_0".equals(tag)) {
          return new MyhouseListParentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myhouse_list_parent_item is invalid. Received: " + tag);
      }
      // Id 116 is the highest value in use. This bucket's arithmetic covers ids up to 150; an id
      // of 151 would give (151 - 1) / 50 = 3, which getDataBinder's switch has no case for, so it
      // would return null.
      case  LAYOUT_MYHOUSELISTTOPITEM: {
        if ("layout/myhouse_list_top_item_0".equals(tag)) {
          return new MyhouseListTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myhouse_list_top_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101–116; getDataBinder's bucket arithmetic sends none here.
    return null;
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of the 116
   * layouts in the table. A known id requires a tag on the root; the helper for its bucket then
   * builds the binding or throws on a wrong tag. Trace: a view from item_myself gives internal id
   * 86, bucket (86 - 1) / 50 = 1, internalGetViewDataBinding1, where the tag
   * "layout/item_myself_0" passes and an ItemMyselfBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = 0;
    // SparseIntArray.get yields 0 for a layout id it never stored, which is why no internal id
    // uses 0; the 0 assigned on the line above is overwritten here in every call.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the root view's own tag is read; tags on child views play no part in choosing or
      // checking the binding.
      Object tag = view.getTag();
      // A missing tag is reported here, with its own message, before any helper runs. The helpers
      // therefore only ever see a non-null tag, and their IllegalArgumentException always means a
      // wrong tag rather than an absent one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 maps ids 1–50 to 0, 51–100 to 1 and 101–150 to 2. Without it, id 50 would
      // compute 50 / 50 = 1 and go to internalGetViewDataBinding1, which has no case for 50 and
      // returns null. With ids running only to 116, the three cases below cover every value the
      // lookup can return.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layout id not in the table; a bucket outside 0–2 would also fall through here,
    // but ids 1–116 never produce one.
    return null;
  }

  /**
   * Array overload of getDataBinder. It never constructs a binding: a null or empty array returns
   * null at once, and so does a layout id not in the table. For a known id it checks only
   * views[0], throwing when that view has no tag and returning null when it has one. Views after
   * index 0 are never inspected, and no tag is compared with the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs first, so the views[0] access below always has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; a positive value means the id belongs to one of
    // the 116 layouts above.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout value. The tag must equal a key exactly,
   * including the "layout/" prefix and the "_0" suffix; any other string, and null, yields 0.
   * Example: "layout/home_xll_0" returns R.layout.home_xll, while "home_xll" or "layout/home_xll"
   * returns 0. The value returned is one the SparseIntArray also holds as a key, so it can be
   * passed straight to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would already return null for a null key that was never put, so this early
    // return only makes the null case explicit and skips the hash lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers and get returns null for an absent key; the ternary checks for
    // that before unboxing, which would otherwise throw NullPointerException on any unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a Br id to its variable name through InnerBrLookup. Ids 0 to 10 are stored;
   * SparseArray.get returns null for any other id, negative ones included, and that null is
   * returned unchanged rather than replaced by a default. Example: 9 returns "viewModel", 10
   * returns "vm" and 11 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of nine mapper instances on every call; nothing is cached, so two calls
   * return distinct lists holding distinct mapper objects. Each entry is the DataBinderMapperImpl
   * of another package, the first from androidx.databinding's own baseAdapters package, and the
   * list keeps the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 equals the number of add calls that follow, so the list never grows while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.kunminx.architecture.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the Br id to name table in a nested static class, so the table is built when this class
   * is first used, which is the first convertBrIdToString call, not when the outer class loads.
   * Code that only binds views never pays for filling it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 11 matches the ids 0 to 10 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Names are in sorted order: "_all" first, since the underscore sorts before lowercase
      // letters, then adapter through vm alphabetically, with ids rising by one at each step.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "adapterGroup");
      sKeys.put(3, "adapterTags");
      sKeys.put(4, "bean");
      sKeys.put(5, "click");
      sKeys.put(6, "entity");
      sKeys.put(7, "item");
      sKeys.put(8, "url");
      // viewModel and vm are distinct names with distinct ids, 9 and 10; a lookup for one never
      // returns the other.
      sKeys.put(9, "viewModel");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Tag string to R.layout table used by getLayoutId, kept in its own nested class so it is filled
   * on the first getLayoutId call rather than when the outer class loads. Every key is exactly the
   * string a helper switch compares against for the same layout, so the two must change together:
   * a tag changed in one place but not the other would still resolve here, then fail the helper's
   * equals check and throw.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 116, the number of entries put below; keys are unique strings, so no put
     * replaces an earlier one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0", and each value is that layout's
      // R.layout value, the same value the outer SparseIntArray uses as a key.
      sKeys.put("layout/act_complain_detail_0", R.layout.act_complain_detail);
      sKeys.put("layout/act_complain_main_0", R.layout.act_complain_main);
      sKeys.put("layout/act_complain_record_0", R.layout.act_complain_record);
      sKeys.put("layout/act_complain_search_list_0", R.layout.act_complain_search_list);
      sKeys.put("layout/act_complain_switch_room_0", R.layout.act_complain_switch_room);
      sKeys.put("layout/act_complain_valuate_0", R.layout.act_complain_valuate);
      sKeys.put("layout/act_housekeeper_valuate_0", R.layout.act_housekeeper_valuate);
      sKeys.put("layout/act_live_kankan_0", R.layout.act_live_kankan);
      sKeys.put("layout/act_service_list_0", R.layout.act_service_list);
      sKeys.put("layout/act_service_search_list_0", R.layout.act_service_search_list);
      sKeys.put("layout/activity_application_record_0", R.layout.activity_application_record);
      sKeys.put("layout/activity_car_invoice_detail_0", R.layout.activity_car_invoice_detail);
      sKeys.put("layout/activity_car_invoice_order_0", R.layout.activity_car_invoice_order);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_complaint_0", R.layout.activity_complaint);
      sKeys.put("layout/activity_complaint_detail_0", R.layout.activity_complaint_detail);
      sKeys.put("layout/activity_complaint_list_0", R.layout.activity_complaint_list);
      sKeys.put("layout/activity_consolidate_invoice_0", R.layout.activity_consolidate_invoice);
      sKeys.put("layout/activity_help_find_house_0", R.layout.activity_help_find_house);
      sKeys.put("layout/activity_main_ad_0", R.layout.activity_main_ad);
      sKeys.put("layout/activity_mortgage_calculation_0", R.layout.activity_mortgage_calculation);
      sKeys.put("layout/activity_my_activity_0", R.layout.activity_my_activity);
      sKeys.put("layout/activity_open_door_0", R.layout.activity_open_door);
      sKeys.put("layout/activity_pay_detail_car_0", R.layout.activity_pay_detail_car);
      sKeys.put("layout/activity_pay_detail_pre_0", R.layout.activity_pay_detail_pre);
      sKeys.put("layout/activity_pay_detail_property_0", R.layout.activity_pay_detail_property);
      sKeys.put("layout/activity_pay_history_0", R.layout.activity_pay_history);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_property_pay_record_0", R.layout.activity_property_pay_record);
      sKeys.put("layout/activity_room_pay_record_0", R.layout.activity_room_pay_record);
      sKeys.put("layout/activity_setting_pwd_change_0", R.layout.activity_setting_pwd_change);
      sKeys.put("layout/activity_setting_pwd_main_0", R.layout.activity_setting_pwd_main);
      sKeys.put("layout/activity_xll_activity_detail_web_0", R.layout.activity_xll_activity_detail_web);
      sKeys.put("layout/activity_xll_create_activity_0", R.layout.activity_xll_create_activity);
      sKeys.put("layout/activity_xll_create_group_0", R.layout.activity_xll_create_group);
      sKeys.put("layout/activity_xll_create_group_history_0", R.layout.activity_xll_create_group_history);
      sKeys.put("layout/activity_xll_create_news_0", R.layout.activity_xll_create_news);
      sKeys.put("layout/activity_xll_group_child_detail_0", R.layout.activity_xll_group_child_detail);
      sKeys.put("layout/activity_xll_group_detail_0", R.layout.activity_xll_group_detail);
      sKeys.put("layout/activity_xll_group_member_0", R.layout.activity_xll_group_member);
      sKeys.put("layout/activity_xll_join_group_0", R.layout.activity_xll_join_group);
      sKeys.put("layout/activity_xll_main_0", R.layout.activity_xll_main);
      sKeys.put("layout/activity_xll_news_video_0", R.layout.activity_xll_news_video);
      sKeys.put("layout/activity_xll_notice_0", R.layout.activity_xll_notice);
      sKeys.put("layout/activity_xll_notice_detail_0", R.layout.activity_xll_notice_detail);
      sKeys.put("layout/activity_xll_reserve_pay_detail_0", R.layout.activity_xll_reserve_pay_detail);
      sKeys.put("layout/activity_xll_select_community_0", R.layout.activity_xll_select_community);
      sKeys.put("layout/activity_xll_select_tip_0", R.layout.activity_xll_select_tip);
      sKeys.put("layout/activity_xll_share_space_0", R.layout.activity_xll_share_space);
      sKeys.put("layout/activity_xll_share_space_sign_up_result_0", R.layout.activity_xll_share_space_sign_up_result);
      sKeys.put("layout/activity_xll_sign_up_activity_0", R.layout.activity_xll_sign_up_activity);
      sKeys.put("layout/dialog_home_certification_0", R.layout.dialog_home_certification);
      sKeys.put("layout/frag_kankan_list_0", R.layout.frag_kankan_list);
      sKeys.put("layout/fragment_good_house_child_0", R.layout.fragment_good_house_child);
      sKeys.put("layout/fragment_my_collection_0", R.layout.fragment_my_collection);
      sKeys.put("layout/fragment_open_door_0", R.layout.fragment_open_door);
      sKeys.put("layout/fragment_show_image_0", R.layout.fragment_show_image);
      sKeys.put("layout/fragment_user_login_0", R.layout.fragment_user_login);
      sKeys.put("layout/fragment_user_nick_name_0", R.layout.fragment_user_nick_name);
      sKeys.put("layout/fragment_user_register_0", R.layout.fragment_user_register);
      sKeys.put("layout/fragment_user_set_pwd_0", R.layout.fragment_user_set_pwd);
      sKeys.put("layout/frg_home_main_0", R.layout.frg_home_main);
      sKeys.put("layout/frg_xll_activity_0", R.layout.frg_xll_activity);
      sKeys.put("layout/frg_xll_group_0", R.layout.frg_xll_group);
      sKeys.put("layout/frg_xll_news_0", R.layout.frg_xll_news);
      sKeys.put("layout/frg_xll_notice_0", R.layout.frg_xll_notice);
      sKeys.put("layout/frg_xll_sharing_space_0", R.layout.frg_xll_sharing_space);
      sKeys.put("layout/good_house_ref_0", R.layout.good_house_ref);
      sKeys.put("layout/home_part_live_0", R.layout.home_part_live);
      sKeys.put("layout/home_part_new_service_0", R.layout.home_part_new_service);
      sKeys.put("layout/home_part_notice_0", R.layout.home_part_notice);
      sKeys.put("layout/home_part_survey_0", R.layout.home_part_survey);
      sKeys.put("layout/home_part_youni_0", R.layout.home_part_youni);
      sKeys.put("layout/home_room_tuijan_0", R.layout.home_room_tuijan);
      sKeys.put("layout/home_xll_0", R.layout.home_xll);
      sKeys.put("layout/item_about_me_reply_0", R.layout.item_about_me_reply);
      sKeys.put("layout/item_community_forum_0", R.layout.item_community_forum);
      sKeys.put("layout/item_complain_dynamic_list_0", R.layout.item_complain_dynamic_list);
      sKeys.put("layout/item_complain_fee_list_0", R.layout.item_complain_fee_list);
      sKeys.put("layout/item_complain_grid_image_0", R.layout.item_complain_grid_image);
      sKeys.put("layout/item_complain_record_list_0", R.layout.item_complain_record_list);
      sKeys.put("layout/item_complaint_list_0", R.layout.item_complaint_list);
      sKeys.put("layout/item_good_house_1_0", R.layout.item_good_house_1);
      sKeys.put("layout/item_good_house_2_0", R.layout.item_good_house_2);
      sKeys.put("layout/item_live_list_0", R.layout.item_live_list);
      sKeys.put("layout/item_myself_0", R.layout.item_myself);
      sKeys.put("layout/item_property_praise_main_gv_item_0", R.layout.item_property_praise_main_gv_item);
      sKeys.put("layout/item_room_list_0", R.layout.item_room_list);
      sKeys.put("layout/item_service_list_0", R.layout.item_service_list);
      sKeys.put("layout/item_valuate_praise_group_0", R.layout.item_valuate_praise_group);
      sKeys.put("layout/item_xll_home_0", R.layout.item_xll_home);
      sKeys.put("layout/view_for_recycle_0", R.layout.view_for_recycle);
      sKeys.put("layout/view_head_xll_group_member_0", R.layout.view_head_xll_group_member);
      sKeys.put("layout/view_item_xll_about_me_reply_0", R.layout.view_item_xll_about_me_reply);
      sKeys.put("layout/view_item_xll_activity_0", R.layout.view_item_xll_activity);
      sKeys.put("layout/view_item_xll_create_group_history_0", R.layout.view_item_xll_create_group_history);
      sKeys.put("layout/view_item_xll_group_member_0", R.layout.view_item_xll_group_member);
      sKeys.put("layout/view_item_xll_honour_0", R.layout.view_item_xll_honour);
      // view_item_xll_honour_4 gets the key "layout/view_item_xll_honour_4_0"; HashMap matches
      // whole keys, so it never collides with "layout/view_item_xll_honour_0" on the line above.
      sKeys.put("layout/view_item_xll_honour_4_0", R.layout.view_item_xll_honour_4);
      sKeys.put("layout/view_item_xll_news_comment_child_0", R.layout.view_item_xll_news_comment_child);
      sKeys.put("layout/view_item_xll_news_comment_parent_0", R.layout.view_item_xll_news_comment_parent);
      sKeys.put("layout/view_item_xll_news_topic_0", R.layout.view_item_xll_news_topic);
      sKeys.put("layout/view_item_xll_news_topic_for_favourite_0", R.layout.view_item_xll_news_topic_for_favourite);
      sKeys.put("layout/view_item_xll_news_video_0", R.layout.view_item_xll_news_video);
      sKeys.put("layout/view_item_xll_news_video_2_0", R.layout.view_item_xll_news_video_2);
      sKeys.put("layout/view_item_xll_notice_0", R.layout.view_item_xll_notice);
      sKeys.put("layout/view_item_xll_share_space_0", R.layout.view_item_xll_share_space);
      sKeys.put("layout/view_item_xll_share_space_charge_0", R.layout.view_item_xll_share_space_charge);
      sKeys.put("layout/view_item_xll_share_space_time_0", R.layout.view_item_xll_share_space_time);
      sKeys.put("layout/view_pay_detail_top_0", R.layout.view_pay_detail_top);
      sKeys.put("layout/view_pay_record_pay_data_0", R.layout.view_pay_record_pay_data);
      sKeys.put("layout/view_pop_sign_up_share_space_0", R.layout.view_pop_sign_up_share_space);
      sKeys.put("layout/view_pop_xll_share_space_time_0", R.layout.view_pop_xll_share_space_time);
      // The myhouse keys come last here too, but HashMap order has no effect on lookups; only each
      // key and value matter.
      sKeys.put("layout/myhouse_list_child_item_0", R.layout.myhouse_list_child_item);
      sKeys.put("layout/myhouse_list_parent_item_0", R.layout.myhouse_list_parent_item);
      sKeys.put("layout/myhouse_list_top_item_0", R.layout.myhouse_list_top_item);
    }
  }
}
