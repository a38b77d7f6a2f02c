package com.elmemex.mvvm.entity

/**
 * FeesData is the only nullable list, so callers must null-check it; FlowData is never null.
 */
data class ComplainDetail(
    val BigTypeName: String,
    val CommAddress: String,
    val CommName: String,
    val DealMan: String,
    val FlowData: List<ComplainFlowData>,
    val FeesData: List<ComplainFeeItemData>?,
    val IncidentContent: String,
    val IncidentImgURL: String,
    val IncidentDate: String,
    val IncidentDealStateName: String,
    val IncidentID: String,
    val IncidentMan: String,
    val IncidentNum: String,
    val Phone: String,
    val ReserveDate: String,
    val IncidentPlace: String,
    val IncidentFeesTotal: String,
    val FirstConfirm: String,
    val SecondConfirm: String
) {
    // Bean-style names for the fields above, as the complaint code uses them; they read the same
    // fields, and the JvmNames keep them apart from those fields' own accessors.
    val flowData: List<ComplainFlowData> @JvmName("flowData") get() = FlowData
    val feesData: List<ComplainFeeItemData>? @JvmName("feesData") get() = FeesData
    val incidentDealStateName: String @JvmName("incidentDealStateName") get() = IncidentDealStateName
    val incidentImgURL: String @JvmName("incidentImgURL") get() = IncidentImgURL
}
