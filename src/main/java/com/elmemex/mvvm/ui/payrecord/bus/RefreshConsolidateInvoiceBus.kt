package com.elmemex.mvvm.ui.payrecord.bus

/**
 * @Description:集中开票刷新列表
 */
class RefreshConsolidateInvoiceBus
