/*
 * Runs the "help me find a house" form: the user picks a city, one or more house types and areas,
 * a range on a seek bar, and contact details, then submits. initViewObserver injects route
 * arguments and builds the seek bar and both tag layouts. Click is put into the bindings so the
 * layout can open the city chooser or submit. The chooser's result returns through
 * onActivityResult, updates cityId and reposts the city name. doSubmit reads the selected tag
 * indices, the view model's contact fields and cityId, and sends them through vm.addHouseFindRoom.
 */
package com.elmemex.mvvm.ui.goodhouse.ui

import android.content.Intent
import android.util.SparseArray
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.logDebug
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.model.user.CityInfo
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.goodhouse.adapter.FindHouseAreaAdapter
import com.elmemex.mvvm.ui.goodhouse.adapter.FindHouseTypeAdapter
import com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import dagger.hilt.android.AndroidEntryPoint

/***
//帮我找房  选择城市，户型  面积  联系方式
 */
@AndroidEntryPoint
class HelpFindHouseActivity : Hilt_HelpFindHouseActivity(
    R.layout.activity_help_find_house
) {
    companion object {
        /**
         * Pairs the choose-city navigation with the check in onActivityResult.
         */
        const val REQUEST_CODE = 0x42
    }

    override val vm: HelpFindHouseViewModel by viewModels()

    /**
     * Filled from the intent by the inject call in initViewObserver; the blank default means no
     * city is shown yet.
     */
    @Autowired
    @JvmField
    var cityId: String? = ""

    @Autowired
    @JvmField
    var cityList: ArrayList<CityInfo>? = null

    private lateinit var mySeekBar: RangeSeekBar

    /**
     * Both range ends are stored by the listener in initSeekBar.
     */
    private var mLeftValue = 0f

    private var mRightValue = 0f

    private lateinit var myFtLayoutHouseType: FlowTagLayout
    private lateinit var myFtLayoutHouseArea: FlowTagLayout

    /**
     * Built once on first use; element order fixes which index each selected tag maps to.
     */
    private var houseTypeArray: Array<String>? = null
    private var houseAreaArray: Array<String>? = null


    override fun initViewObserver() {
        super.initViewObserver()

        ARouter.getInstance().inject(this)

        initSeekBar()
        initHouseType()
        initHouseArea()
    }

    override fun initData() {
        super.initData()

        // The name is posted only when an id is present and there is a non-empty list to look it
        // up in.
        if (!cityId.isNullOrBlank()){
            cityList?.let {
                if (it.isNotEmpty()){
                    refreshCityTv()
                }
            }
        }
    }

    inner class Click(
        var context: HelpFindHouseActivity
    ) {
        fun goChooseCity(){
            ARouter.getInstance()
                    .build("/bindhouse/choosecity")
                    .withParcelableArrayList("citys", cityList)
                    .navigation(context, REQUEST_CODE)
        }

        fun goSubmit(){
            doSubmit()
        }
    }

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // super.binding runs first, then Click is added under key 5 alongside whatever the base
        // class put.
        bindings.put(5, Click(this))
    }

    private fun refreshCityTv(){
        cityList?.forEach {
            // cityId must be non-null here; the return leaves refreshCityTv itself, so only the
            // first matching city's name is posted.
            if (cityId!! == it.cityid){
                vm.cityData.postValue(it.cityname)
                return
            }
        }
    }

    private fun initHouseType(){
        val adapter = FindHouseTypeAdapter(this)
        myFtLayoutHouseType = binding.root.findViewById(R.id.ft_house_type)
        myFtLayoutHouseType.setAdapter(adapter)
        myFtLayoutHouseType.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI)

        // "unlimited" (index 0) excludes every other type
        myFtLayoutHouseType.setOnTagSelectListener { parent, position, selectedList ->
            if (selectedList.contains(0)){
                // Tapping "unlimited" clears everything else; e.g. with {1,3} selected, tapping 0
                // leaves only {0}.
                if (position == 0){
                    myFtLayoutHouseType.setSelectedPositions(position)
                } else {
                    // Tapping another type while "unlimited" is on drops it; e.g. {0} plus a tap
                    // on 2 becomes {2}.
                    selectedList.remove(0)
                    myFtLayoutHouseType.setSelectedPositions(selectedList)
                }
            }
        }
        // The selection starts as "unlimited" alone.
        myFtLayoutHouseType.setSelectedPositions(0)

        adapter.addTags(getHouseType())
    }

    private fun getHouseType(): Array<String>{
        if (houseTypeArray == null){
            houseTypeArray = arrayOf(
                mContext.getString(R.string.good_house_house_type_unlimited)
                ,mContext.getString(R.string.good_house_house_type_1)
                ,mContext.getString(R.string.good_house_house_type_2)
                ,mContext.getString(R.string.good_house_house_type_3)
                ,mContext.getString(R.string.good_house_house_type_4)
                ,mContext.getString(R.string.good_house_house_type_5)
            )
        }

        return houseTypeArray!!
    }

    private fun initHouseArea(){
        val adapter = FindHouseAreaAdapter(this)
        myFtLayoutHouseArea = binding.root.findViewById(R.id.ft_house_area)
        myFtLayoutHouseArea.setAdapter(adapter)
        myFtLayoutHouseArea.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI)

        // The area tags start with the first two entries selected.
        myFtLayoutHouseArea.setSelectedPositions(0, 1)

        adapter.addTags(getHouseArea())
    }

    private fun getHouseArea(): Array<String>{
        if (houseAreaArray == null){
            houseAreaArray = arrayOf(
                    mContext.getString(R.string.good_house_area_1)
                    ,mContext.getString(R.string.good_house_area_2)
                    ,mContext.getString(R.string.good_house_area_3)
                    ,mContext.getString(R.string.good_house_area_4)
                    ,mContext.getString(R.string.good_house_area_5)
                    ,mContext.getString(R.string.good_house_area_6)
                    ,mContext.getString(R.string.good_house_area_7)
                    ,mContext.getString(R.string.good_house_area_8)
            )
        }

        return houseAreaArray!!
    }

    private fun initSeekBar(){
        mySeekBar = binding.root.findViewById(R.id.rs_find_house)

        mySeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Values are stored and the text is posted only for changes not made by the user.
                if (!isFromUser) {
                    logDebug(
                        "onRangeChanged leftValue: " + leftValue +
                                " rightValue: " + rightValue +
                                " isFromUser: " + isFromUser
                    )
                    mLeftValue = leftValue
                    mRightValue = rightValue
                    // 750 is the top of the range and uses the open-ended text
                    val tvRang =
                        mContext.getString(
                            if (mRightValue.toInt() == 750) R.string.good_house_tv_rang_ else R.string.good_house_tv_rang,
                            mLeftValue.toInt(),
                            mRightValue.toInt()
                        )
                    vm.rangData.postValue(tvRang)
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })

        // Sets the selection to span the seek bar's whole range, from minProgress to maxProgress.
        mySeekBar.setProgress(mySeekBar.minProgress, mySeekBar.maxProgress)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code is handled as long as data is present.
        if (REQUEST_CODE == requestCode && data != null){
            val city = data.getParcelableExtra<CityInfo>("city")
            // A missing "city" extra leaves cityId and the shown name unchanged.
            city?.run {
                cityId = this.cityid
                refreshCityTv()
            }
        }
    }

    private fun doSubmit(){
        val typeIndexs = myFtLayoutHouseType.selectedIndexs
        val areaIndexs = myFtLayoutHouseArea.selectedIndexs
        // Each check shows its own toast and stops before anything is sent.
        if (typeIndexs.isNullOrEmpty()){
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.good_house_please_input_house_type))
            return
        }

        if (areaIndexs.isNullOrEmpty()){
            ToastUtil.showShortToast(mContext,mContext.getString(R.string.good_house_please_input_house_area))
            return
        }

        // Contact name and phone come from the view model's live data and must both be non-blank.
        val contact = vm.contactData.value
        val contactTele = vm.contactTeleData.value

        if (contact.isNullOrBlank() || contactTele.isNullOrBlank()){
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.good_house_please_input_contact_info))
            return
        }

        val typeBuffer = StringBuffer()
        // Labels are joined in array order, not tap order; e.g. indices {3,1} give "label1,label3"
        // after the trailing comma is cut.
        getHouseType().forEachIndexed { index, s ->
            if (typeIndexs.contains(index)){
                typeBuffer.append(s).append(",")
            }
        }

        // The check only keeps deleteCharAt off an empty buffer; otherwise it removes the final
        // comma.
        if (!typeBuffer.isBlank()){
            typeBuffer.deleteCharAt(typeBuffer.length-1)
        }

        val houseType = typeBuffer.toString()

        val areaBuffer = StringBuffer()
        getHouseArea().forEachIndexed { index, s ->
            if (areaIndexs.contains(index)){
                areaBuffer.append(s).append(",")
            }
        }

        if (!areaBuffer.isBlank()){
            areaBuffer.deleteCharAt(areaBuffer.length-1)
        }

        val houseArea = areaBuffer.toString()

        // An empty-data reply counts as success just like onSuccess; onFailed shows the server
        // message, onError a generic failure text.
        vm.addHouseFindRoom(cityId,houseType,houseArea){
            onDataEmpty = {
                doSubmitSuccess()
            }
            onSuccess = {
                doSubmitSuccess()
            }
            onFailed = { code, msg ->
                ToastUtil.showShortToast(mContext, msg)
            }
            onError = {
                ToastUtil.showShortToast(mContext,mContext.getString(R.string.advice_repair_fail))
            }
        }
    }

    fun doSubmitSuccess(){
        ToastUtil.showShortToast(mContext,mContext.getString(R.string.advice_repair_success))
        // After the success toast the screen is left through onBackPressed.
        onBackPressed()
    }


}
