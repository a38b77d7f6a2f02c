/*
 * Holds the activity detail payload that Gson fills by matching each field to the JSON key in its
 * SerializedName annotation, with the sign-up rule, charge settings and department list nested as
 * their own types. The class only carries data and has no logic or call order. Because Gson builds
 * these classes without calling their constructors, a key missing from the JSON leaves a non-null
 * Int such as chargeType or signUpTotal at 0 rather than failing, while the nullable fields simply
 * stay null.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * @desc   : 活动详情
 */
data class XllActivityDetailBean(
    /**
     * 活动地址（详细地点）
     */
    @SerializedName("activityAddress")
    val activityAddress: String?,
    /**
     * 活动结束时间
     */
    @SerializedName("activityEndTime")
    val activityEndTime: String?,
    /**
     * 活动报名规则
     */
    @SerializedName("activitySignRule")
    val activitySignRule: ActivitySignRule?,
    /**
     * 活动收费配置
     */
    @SerializedName("activityCharge")
    val activityCharge: ActivityCharge?,
    /**
     * 活动开始时间
     */
    @SerializedName("activityStartTime")
    val activityStartTime: String?,
    /**
     * 活动状态
     */
    @SerializedName("activityStatus")
    val activityStatus: Int?,
    /**
     * 收费方式
     */
    @SerializedName("chargeType")
    val chargeType: Int,
    /**
     * 俱乐部
     */
    @SerializedName("clubId")
    val clubId: Int?,
    @SerializedName("clubName")
    val clubName: String?,
    @SerializedName("createBy")
    val createBy: String?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("deptList")
    val deptList: List<Dept>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    /**
     * 组织者
     */
    @SerializedName("organizer")
    val organizer: Int?,
    @SerializedName("photoId")
    val photoId: String?,
    /**
     * 图片
     */
    @SerializedName("photoPath")
    val photoPath: String?,
    /**
     * 活动说明/备注
     */
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("signUpTotal")
    val signUpTotal: Int,
    @SerializedName("totalMoney")
    val totalMoney: String?,
    /**
     * 视频
     */
    @SerializedName("videoPath")
    val videoPath: String?
) {

    /**
     * Sign-up rules for the activity, where each Int flag sits beside the limit it governs:
     * totalLimitFlag goes with totalLimit and acctSignLimitFlag with acctSignLimit. The adult and
     * child limits are separate fields, and nothing here ties them to the total limit. This class
     * does not decide which flag values switch a limit on.
     */
    data class ActivitySignRule(
        @SerializedName("signDeadline")
        val signDeadline: String?,
        /**
         * 是否需要填写电话号码
         */
        @SerializedName("needPhone")
        val needPhone: Int,
        /**
         * 总限额是否限制
         */
        @SerializedName("totalLimitFlag")
        val totalLimitFlag: Int,
        @SerializedName("totalLimit")
        val totalLimit: Int?,
        @SerializedName("adultLimit")
        val adultLimit: Int?,
        @SerializedName("childLimit")
        val childLimit: Int?,
        /**
         * 个人限额是否限制
         */
        @SerializedName("acctSignLimitFlag")
        val acctSignLimitFlag: Int?,
        /**
         * 个人限报名数
         */
        @SerializedName("acctSignLimit")
        val acctSignLimit: Int?
    )

    /**
     * Pricing for the activity, with each price kept as the JSON text. Any arithmetic or
     * formatting is left to the caller, which must parse the values first.
     */
    data class ActivityCharge(
        /**
         * 平均价格
         */
        @SerializedName("avgPrice")
        val avgPrice: String,
        /**
         * 大人价格
         */
        @SerializedName("adultPrice")
        val adultPrice: String,
        /**
         * 儿童价格
         */
        @SerializedName("childPrice")
        val childPrice: String
    )

    /**
     * A single department entry in deptList, with both its id and name nullable.
     */
    data class Dept(
        @SerializedName("deptId")
        val deptId: Int?,
        @SerializedName("deptName")
        val deptName: String?
    )
}
