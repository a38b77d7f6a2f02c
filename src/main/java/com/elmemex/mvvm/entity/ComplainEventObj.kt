/*
 * Each of the two subclasses passes its own fixed spaceName string to the sealed base.
 */
package com.elmemex.mvvm.entity

sealed class ComplainEventObj (val spaceName:String){ //事件模型 将不同的代码事件放到一个类里面
    class ComplainEventEvaluate : ComplainEventObj("complain_evaluate")
    class ComplainEventPrice : ComplainEventObj("complain_price")
}
