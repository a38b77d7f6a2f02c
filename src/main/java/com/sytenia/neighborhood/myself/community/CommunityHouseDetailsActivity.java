/*
 * Shows the details of one resident's room and its family members, and lets a primary resident add
 * or remove members. onCreate reads the room passed by start, wires the views and calls
 * getCustomerInfo. That request's reply reaches mHandler, which stores customerInfo and runs
 * initData to fill the text fields and the member grid. Deleting a member goes through
 * delCustomer. Results from the add-member and edit-name screens come back through
 * onActivityResult. The memberInfos list is handed to GridAdapter, and every change made to it
 * here is followed by notifyDataSetChanged.
 */
package com.sytenia.neighborhood.myself.community;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserBaseInfo;
import com.sytenia.neighborhood.model.usercommunity.MemberInfo;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo;
import com.sytenia.neighborhood.model.usercommunity.PropertyCustomerInfos;
import com.sytenia.neighborhood.myself.adapter.GridAdapter;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主房间详情
 *
 */
public class CommunityHouseDetailsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes handed to the screens this activity starts and matched again in
	 * onActivityResult.
	 */
	private static int ADD_MEMBER = 1;// 添加成员
	private static int MODFIY_PHONE = 2;// 修改手机号
	private static int MODFIY_NAME = 3;// 修称呼
	private TextView mTv_location;// 位置 地址
	private TextView mTv_identity;// 身份
	private TextView mTv_usrname;// 当前用户名
	private TextView mTv_number;// 当前手机号码
	private TextView mBut_extend;//拓展家庭账号
	private GridView mGridView;
	private ImageView mBut_addmember;//添加家庭成员
	private View mHeadBack;//返回
	private GridAdapter adapter;
	private TextView mHeadTitle;
	private LinearLayout ml_usrname;

	/**
	 * Given to GridAdapter in initView; initData refills it and delCustomer removes from it, each
	 * time followed by notifyDataSetChanged.
	 */
	private List<MemberInfo> memberInfos = new ArrayList<MemberInfo>();
	/**
	 * Stays null until a successful customer-info reply arrives; initData does nothing while it is
	 * null.
	 */
	private PropertyCustomerInfos.PropertyCustomerInfo customerInfo;
	private LoadingView loading;
	private MyCommunityInfo.MyCommunityRoomInfo propertyRoomInfo;

	public static void start(Activity activity, MyCommunityInfo.MyCommunityRoomInfo info) {
		Intent intent = new Intent(activity, CommunityHouseDetailsActivity.class);
		intent.putExtra("PropertyRoomInfo", info);
		StaticMethod.startActivity(activity, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity_community_details);
		initView();
		// Read after initView but before getCustomerInfo, which returns early when this is null.
		propertyRoomInfo = (MyCommunityInfo.MyCommunityRoomInfo) getIntent().getSerializableExtra("PropertyRoomInfo");
		initHeadView();
		setListener();
		// customerInfo is still null here, so this call changes nothing; the views are filled when
		// mHandler calls initData again.
		initData();
		getCustomerInfo();
	}

	private void initView() {
		mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
		mHeadBack = findViewById(R.id.iv_all_action_bar_back);
		mTv_location = (TextView) findViewById(R.id.details_tv_location);
		mTv_identity = (TextView) findViewById(R.id.details_tv_identity);
		mTv_usrname = (TextView) findViewById(R.id.details_tv_usrname);
		ml_usrname = (LinearLayout) findViewById(R.id.ll_line_three);
		mTv_number = (TextView) findViewById(R.id.details_tv_number);
		mBut_extend = (TextView) findViewById(R.id.details_but_extend);
		mBut_addmember = (ImageView) findViewById(R.id.details_but_addmember);
		mGridView = (GridView) findViewById(R.id.GridView1);
		loading = (LoadingView) findViewById(R.id.loading);

		adapter = new GridAdapter(this, memberInfos);
		mGridView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// 添加成员
			if (requestCode == ADD_MEMBER) {
				// The added user comes back under the "User" extra and is ignored if absent.
				UserBaseInfo userBaseInfo = (UserBaseInfo) data.getSerializableExtra("User");
				if (userBaseInfo != null) {
					adapter.add(userBaseInfo);
				}
			}
			// 修改手机号
			else if (requestCode == MODFIY_PHONE) {
				mTv_number.setText(data.getStringExtra("Phone"));
				if (customerInfo != null) {
					customerInfo.setPhone(data.getStringExtra("Phone"));
				}
			}
			// 修改称呼
			else if (requestCode == MODFIY_NAME) {
				setName(data.getStringExtra("name"));
			}
		}

	}

	/**
	 * 初始化头部控件
	 */
	private void initHeadView() {
		mHeadTitle.setText(R.string.personal_info);
		mHeadBack.setVisibility(View.VISIBLE);
		mHeadBack.setOnClickListener(this);
	}

	/**
	 * 设置点击监听
	 */
	private void setListener() {
		ml_usrname.setOnClickListener(this);
		// The listener is attached but the row starts disabled; setName enables it only when no
		// name is set.
		ml_usrname.setClickable(false);
		mBut_extend.setOnClickListener(this);
		mBut_addmember.setOnClickListener(this);
		loading.setOnLoadingListener(new LoadingView.OnLoadingListener() {

			@Override
			public void onLoading() {
				// Retrying from the loading view sends the whole customer-info request again.
				getCustomerInfo();
			}
		});
	}

	/**
	 * 业主房间信息
	 */
	private void initData() {
		if (customerInfo != null) {
			// Reports a successful load; both failure paths in mHandler pass false instead.
			loading.complete(true);

			// A null or empty unit name becomes "" so the word "null" never appears, e.g. org "A",
			// building "3栋", no unit, room "101" gives "A 3栋101房".
			String unitName = TextUtils.isEmpty(customerInfo.getUnitname()) ? "" : customerInfo.getUnitname();
			mTv_location.setText(customerInfo.getOrgname() + " " + customerInfo.getBuildingname() + unitName
					+ customerInfo.getRoomno() + "房");

			mTv_number.setText(customerInfo.getPhone());
			mTv_usrname.setText(customerInfo.getName());
			// 称呼控制
			setName(customerInfo.getName());

			if (customerInfo.getCustomertype() != null) {
				mTv_identity.setText(customerInfo.getCustomertype().getText());

				// 主用户的时候 允许加人
				if ("0".equals(customerInfo.getCustomertype().getVal())
						|| "1".equals(customerInfo.getCustomertype().getVal())) {
					// Other customer types leave the add button as the layout sets it and get no
					// grid click listener, so they cannot delete members.
					mBut_addmember.setVisibility(View.VISIBLE);

					mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
							// Only members whose own type is neither "0" nor "1" can be removed;
							// tapping a primary member does nothing.
							if (!"0".equals(adapter.getCustomertypeVal(position))
									&& !"1".equals(adapter.getCustomertypeVal(position))) {
								new CustomDialog.Builder(CommunityHouseDetailsActivity.this)
										.setTitle(R.string.personal_tip).setMessage(R.string.personal_tip_delete_member)
										.setNegativeButton(R.string.personal_cancel, null)
										.setPositionButton(R.string.personal_sure, new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												// The tapped position is used both to read the
												// member's ids for the request and later as the
												// index to remove.
												delCustomer(position, adapter.getItem(position).getUserid(), adapter
														.getItem(position).getMemberid(), adapter.getItem(position)
														.getPhone());
											}
										}).show();
							}
						}
					});
				}
			}

			List<MemberInfo> memberlist = customerInfo.getMemberlist();
			// A null or empty member list leaves whatever the grid already shows.
			if (memberlist != null && memberlist.size() > 0) {
				memberInfos.clear();
				memberInfos.addAll(memberlist);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 称呼的初始化状态
	 * 
	 * @param strName
	 */
	private void setName(String strName) {
		// With no name, the row becomes clickable and shows an arrow that leads to the edit-name
		// screen; the text is left unchanged in that case.
		if (TextUtils.isEmpty(strName)) {
			ml_usrname.setClickable(true);
			mTv_usrname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right, 0);
		} else {
			ml_usrname.setClickable(false);
			mTv_usrname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			// Once a name is set, the arrow is removed and the row can no longer be tapped.
			mTv_usrname.setText(strName);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 头部左侧返回按钮
		case R.id.iv_all_action_bar_back:
			finish();
			break;
		case R.id.head_right_one:
			Toast.makeText(this, R.string.personal_delete, Toast.LENGTH_SHORT).show();
			break;
		// 添加家庭成员
		case R.id.details_but_addmember:
			CommunityAddMemberActivity.start(this, customerInfo, ADD_MEMBER);
			break;
		// 编辑称呼
		case R.id.ll_line_three:
			CommunityEditNameActivity.start(this, customerInfo, MODFIY_NAME);
			break;
		default:
			break;
		}

	}

	JsonThread mDelCustomerThread;

	/**
	 * 删除关联用户
	 * 
	 * @param userId
	 */
	private void delCustomer(final int position, String userId, String memberId, String phone) {
		// Any earlier delete request is passed to stopHttpThread before the field is replaced, so
		// only the newest one is tracked.
		stopHttpThread(mDelCustomerThread);

		List<Bean> beans = new ArrayList<Bean>();
		beans.add(new Bean("orgid", propertyRoomInfo.getOrgid()));
		beans.add(new Bean("roomid", propertyRoomInfo.getRoomid()));
		beans.add(PropertyParams.getTimetstampBean());
		beans.add(new Bean("phone", phone));
		beans.add(new Bean("userid", userId));
		beans.add(new Bean("memberid", memberId));
		mDelCustomerThread = new JsonThread(getRequestQueue(), beans, PropertyParams.getPropertyHeaderParamsList(),
				new Handler() {
					@Override
					public void handleMessage(final Message msg) {
						super.handleMessage(msg);
						HttpReturnData ret = (HttpReturnData) msg.obj;
						// Only replies tagged 1000103 are handled; any other message is ignored.
						if (msg.what == 1000103) {
							if (ret.isSuccess()) {
								PropertyBaseBean result = (PropertyBaseBean) ret.getObg();
								if (result.isResult()) {
									// Removes by the position captured when the member was tapped,
									// then redraws the grid.
									memberInfos.remove(position);
									adapter.notifyDataSetChanged();
								} else {
									ToastUtil.showShortToast(CommunityHouseDetailsActivity.this, result.getMessage());
								}
							} else {
								// A failed transport shows a fixed failure text, while a server
								// refusal shows the server's own message.
								ToastUtil.showShortToast(CommunityHouseDetailsActivity.this, R.string.personal_fail_delete);
							}
						}
					}
				}, HttpConstants.HttpInterfaceType.FLAG_DELETEMEMBER);
		startHttpThread(mDelCustomerThread);
	}

	JsonThread mCustomerThread;

	/**
	 * 获取用户房间信息
	 */
	private void getCustomerInfo() {
		// Without room info no request can be built, so nothing is sent and the loading view is
		// left as it is.
		if (propertyRoomInfo == null) {
			return;
		}
		stopHttpThread(mCustomerThread);

		// A null custype sends an empty customer type; otherwise its value is turned into a String
		// by concatenation.
		String usertype = propertyRoomInfo.getCustype() != null ? propertyRoomInfo.getCustype().getVal() + "" : "";

		List<Bean> beans = new ArrayList<Bean>();
		beans.add(new Bean("customertype", usertype));// 客户类型
		beans.add(new Bean("orgid", propertyRoomInfo.getOrgid()));// 小区编号
		beans.add(new Bean("roomid", propertyRoomInfo.getRoomid()));// 用户绑定的房间编号
		// The logged-in user's username is sent as the phone number.
		beans.add(new Bean("phone", NeighborApplication.getInstance().getUser_2().getUsername()));
		mCustomerThread = new JsonThread(getRequestQueue(), beans, PropertyParams.getPropertyHeaderParamsList(),
				mHandler, HttpConstants.HttpInterfaceType.FLAG_GETCUSTOMERINFO);
		startHttpThread(mCustomerThread);

	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			HttpReturnData ret = (HttpReturnData) msg.obj;
			// 通过主成员手机号, 获取该手机号用户的家庭信息
			if (msg.what == 1000104) {
				// A failed transport and a false result both end with complete(false), which
				// leaves the retry path through onLoading available.
				if (ret.isSuccess()) {
					PropertyCustomerInfos result = (PropertyCustomerInfos) ret.getObg();
					if (result.isResult()) {
						// The new info replaces the old and initData runs again, refilling the
						// fields and reinstalling the grid listener for primary users.
						customerInfo = result.getData();
						initData();
					} else {
						loading.complete(false);
					}
				} else {
					loading.complete(false);
				}
			}
		}
	};
}
