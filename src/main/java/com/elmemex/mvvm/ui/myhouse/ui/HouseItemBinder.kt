/*
 * Binds the three row kinds of a BRV house list: community headers (Data), rooms (RoomInfo) and
 * room members (AppCusMember). Each branch reads flags on its model, chiefly itemExpand, first and
 * last. From them it picks padding, background colour, which corners are rounded and which
 * controls show, so a header, its rooms and their members read as connected cards. Colours,
 * strings and dp sizes all come from owner.mContext. Most varied properties are set in both arms
 * of a condition, because holders are recycled and would otherwise keep an earlier row's look.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.view.SwipeMenuLayout
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean
import com.noober.background.drawable.DrawableCreator

class HouseItemBinder(private val owner: OtherHouseActivity):(BindingAdapter.BindingViewHolder) -> Unit{

    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder){

        // The view type is compared with layout resource ids, so each branch runs only for rows
        // inflated from that layout. A type matching none of them is left unbound.
        when(viewHolder.itemViewType){
            R.layout.myhouse_list_top_item -> {
                var data=viewHolder.getModel<MyHouseListBean.Data>()
                val subList = data.itemSublist
                // A null sublist counts as empty, so that header is styled as a plain white card
                // with its binding and delete actions visible.
                val hasSubList = !subList.isNullOrEmpty()
                viewHolder.findView<ConstraintLayout>(R.id.cl_top_item).apply {
                    val builder=DrawableCreator.Builder()
                    // A header with rooms gets a red gradient and 20dp vertical padding. One with
                    // none gets a white card with 10dp top and 6dp bottom padding.
                    if(hasSubList){
                        setPaddingRelative(
                            DensityUtil.dip2px(owner.mContext,15f),
                            DensityUtil.dip2px(owner.mContext,20f),
                            DensityUtil.dip2px(owner.mContext,15f),
                            DensityUtil.dip2px(owner.mContext,20f)
                        )
                        builder.setGradientColor(
                            ContextCompat.getColor(owner.mContext,R.color.color_FD6E62),
                            ContextCompat.getColor(owner.mContext,R.color.color_FF9088)
                        ).setGradientAngle(270)
                        // When expanded, only two corners are rounded with 12dp, so the header
                        // joins the rows drawn under it. When collapsed, all four are rounded.
                        if(data.itemExpand){
                            builder.setCornersRadius(0f,0f,
                                DensityUtil.dip2px(owner.mContext,12f).toFloat(),
                                DensityUtil.dip2px(owner.mContext,12f).toFloat())
                        }else{
                            builder.setCornersRadius(DensityUtil.dip2px(owner.mContext,12f).toFloat())
                        }
                        // Binding, delete and their line apply only to a community without rooms.
                        // They are hidden here and shown again in the else arm, because a recycled
                        // holder may carry either state.
                        viewHolder.findView<View>(com.xuexiang.xui.R.id.line).visibility= View.GONE
                        viewHolder.findView<View>(R.id.tv_apply_binding).visibility= View.GONE
                        viewHolder.findView<View>(R.id.tv_del).visibility= View.GONE
                    }else{
                        setPaddingRelative(
                            DensityUtil.dip2px(owner.mContext,15f),
                            DensityUtil.dip2px(owner.mContext,10f),
                            DensityUtil.dip2px(owner.mContext,15f),
                            DensityUtil.dip2px(owner.mContext,6f)
                        )
                        builder.setSolidColor(ContextCompat.getColor(owner.mContext,com.just.agentweb.R.color.white)).setCornersRadius(
                            DensityUtil.dip2px(owner.mContext,12f).toFloat()
                        )
                        viewHolder.findView<View>(com.xuexiang.xui.R.id.line).visibility= View.VISIBLE
                        viewHolder.findView<View>(R.id.tv_apply_binding).visibility= View.VISIBLE
                        viewHolder.findView<View>(R.id.tv_del).visibility= View.VISIBLE
                    }
                    // The drawable is built after every builder call, so a fresh one replaces the
                    // previous row's background.
                    background=builder.build()
                }
                viewHolder.findView<TextView>(R.id.tv_name).apply {
                    text=data.cmtyname
                    // Text is white on the gradient and dark on the white card; the change label
                    // uses an orange-red shade on the card instead.
                    setTextColor(ContextCompat.getColor(owner.mContext,if(hasSubList)com.just.agentweb.R.color.white else R.color.color_101010))
                }
                viewHolder.findView<TextView>(R.id.tv_my_house_change).apply {
                    setTextColor(ContextCompat.getColor(owner.mContext,if(hasSubList)com.just.agentweb.R.color.white else R.color.color_F56850))
                }
                // The divider is hidden while expanded, so nothing separates the header from its
                // rooms.
                viewHolder.findView<View>(R.id.view_divider).visibility =
                    if (data.itemExpand) View.GONE else View.VISIBLE
                // Only the row at model position 0 shows the top spacer, giving the list a single
                // leading gap.
                viewHolder.findView<View>(R.id.view_top).visibility =
                    if (viewHolder.modelPosition == 0) View.VISIBLE else View.GONE

            }
            R.layout.myhouse_list_parent_item -> {
                var data=viewHolder.getModel<MyHouseListBean.Data.RoomInfo>()
                // The title uses the my_house_house_name format. With a unit name present,
                // building and unit are first joined through that same format and the result fills
                // its first slot; otherwise the building name alone does. The room name fills the
                // second slot.
                viewHolder.findView<TextView>(R.id.child_item_user_name).text= owner.mContext.getString(
                    R.string.my_house_house_name,
                    if (data.unitName.isNullOrBlank()) {
                        data.buidingname
                    } else {
                        owner.mContext.getString(
                            R.string.my_house_house_name,
                            data.buidingname,
                            data.unitName
                        )
                    },
                    data.roomname
                )
                // The count falls back to 0 when appCusMember is null or empty; a room with three
                // members shows 3.
                viewHolder.findView<TextView>(R.id.child_item_user_phone).text=owner.mContext.getString(R.string.my_house_house_people_num,if (null!=data.appCusMember&&data.appCusMember.isNotEmpty()) data.appCusMember.size else 0)
                val bg = DrawableCreator.Builder().setSolidColor(
                    ContextCompat.getColor(owner.mContext, com.just.agentweb.R.color.white)
                )
                // A non-first room rounds two corners when expanded and all four when collapsed. A
                // first room rounds the other two corners when collapsed and stays square when
                // expanded.
                if (!data.first){
                    if (data.itemExpand){
                        bg.setCornersRadius(0f,0f, DensityUtil.dip2px(owner.mContext,12f).toFloat(),DensityUtil.dip2px(owner.mContext,12f).toFloat())
                    }else{
                        bg.setCornersRadius(DensityUtil.dip2px(owner.mContext,12f).toFloat())
                    }
                }else{
                    if (!data.itemExpand){
                        bg.setCornersRadius(DensityUtil.dip2px(owner.mContext,12f).toFloat(),DensityUtil.dip2px(owner.mContext,12f).toFloat(),0f,0f)
                    }
                }
                viewHolder.findView<ConstraintLayout>(R.id.item).background=bg.build()
                viewHolder.findView<TextView>(R.id.child_item_add_resident).apply {
                    // The add-resident view carries its room model in its tag and is made
                    // clickable, so a handler reading the tag gets this row's room.
                    isClickable=true
                    tag=data
                }
                // The indicator icon and the divider both follow itemExpand, so they flip together
                // when the room is toggled.
                viewHolder.findView<ImageView>(R.id.iv_indicator).setImageResource(if (data.itemExpand) R.drawable.ic_my_house_list_parent_indicator_press else R.drawable.ic_my_house_list_parent_indicator_normal)
                viewHolder.findView<View>(R.id.view_divider).visibility=if (data.itemExpand) View.GONE else View.VISIBLE
            }
            R.layout.myhouse_list_child_item -> {
                var data=viewHolder.getModel<MyHouseListBean.Data.RoomInfo.AppCusMember>()
                // A blank name is replaced by the generic resident label; customerText fills the
                // format's second slot.
                viewHolder.findView<TextView>(R.id.child_item_user_name).text=owner.mContext.getString(R.string.my_house_house_child_name,if (data.name.isNullOrBlank()) owner.mContext.getString(R.string.personal_house_resident) else data.name,data.customerText)
                viewHolder.findView<TextView>(R.id.child_item_user_phone).text=data.phone
                // Glide shows the user placeholder while loading and crops the avatar to a circle.
                Glide.with(owner.mContext)
                    .load(data.headimgurl)
                    .placeholder(R.drawable.icon_headimg_user60)
                    .circleCrop()
                    .into(viewHolder.findView<ImageView>(R.id.child_item_user_icon))
                // The member row's root must be a SwipeMenuLayout, or this cast throws. A recycled
                // row may still be swiped open, so it is given the current adapter position and
                // closed at once.
                val swipe = viewHolder.itemView as SwipeMenuLayout
                swipe.position = viewHolder.adapterPosition
                if (swipe.isExpand) {
                    swipe.quickClose(viewHolder.adapterPosition)
                }
                // Only the last member of a room gets 10dp bottom padding, leaving a gap before
                // the next room.
                swipe.setPadding(0, 0, 0, if (data.last) DensityUtil.dip2px(owner.mContext, 10F) else 0)
                // Swiping and the edit icon are enabled only when cusTypeVal is 0 and customertype
                // is not 0. A null cusTypeVal, or any other combination, disables both. For
                // example, cusTypeVal 0 with customertype 2 gives the set-renter and delete-member
                // labels and hides the pay button; customertype 1 shows it.
                if (null!=data.cusTypeVal){
                    if (data.cusTypeVal==0&&data.customertype!=0){
                        viewHolder.findView<ImageView>(R.id.child_item_edit_icon).visibility = View.VISIBLE
                        swipe.isSwipeEnable=true
                        if (data.customertype==2){
                            viewHolder.findView<Button>(R.id.btn_set_renter_pay).visibility = View.GONE
                            viewHolder.findView<Button>(R.id.btn_set_member).setText(R.string.personal_set_renter)
                            viewHolder.findView<Button>(R.id.btn_delete_member).setText(R.string.personal_del_member)
                        }else {
                            viewHolder.findView<Button>(R.id.btn_set_renter_pay).visibility = View.VISIBLE
                            // The pay button offers to close renter pay when pay is 1 and to open
                            // it for any other value.
                            viewHolder.findView<Button>(R.id.btn_set_renter_pay).setText(
                                if (data.pay == 1) R.string.personal_close_renter_pay else R.string.personal_open_renter_pay
                            )
                            viewHolder.findView<Button>(R.id.btn_set_member).setText(R.string.personal_set_member)
                            viewHolder.findView<Button>(R.id.btn_delete_member).setText(R.string.personal_del_renter)
                        }
                    }else{
                        // INVISIBLE rather than GONE keeps the icon's space, so the text does not
                        // shift between rows.
                        viewHolder.findView<ImageView>(R.id.child_item_edit_icon).visibility = View.INVISIBLE
                        swipe.isSwipeEnable=false
                    }
                }else{
                    viewHolder.findView<ImageView>(R.id.child_item_edit_icon).visibility = View.INVISIBLE
                    swipe.isSwipeEnable=false
                }
                viewHolder.findView<View>(com.xuexiang.xui.R.id.line).apply {
                    // The line's margins come from first: 15dp on each side for the first member,
                    // 30dp otherwise. layoutParams is reassigned so the change takes effect.
                    val params=layoutParams as ConstraintLayout.LayoutParams
                    if (data.first){
                        params.marginStart=DensityUtil.dip2px(owner.mContext, 15F)
                        params.marginEnd=DensityUtil.dip2px(owner.mContext, 15F)
                    }else{
                        params.marginStart=DensityUtil.dip2px(owner.mContext, 30F)
                        params.marginEnd=DensityUtil.dip2px(owner.mContext, 30F)
                    }
                    layoutParams=params
                }
                viewHolder.findView<ConstraintLayout>(R.id.ll_content).background=DrawableCreator.Builder().setSolidColor(
                    ContextCompat.getColor(owner.mContext, com.just.agentweb.R.color.white)
                ).apply {
                    // The last member rounds two corners; other members keep a square white
                    // background.
                    if (data.last){
                        setCornersRadius(DensityUtil.dip2px(owner.mContext,12f).toFloat(),DensityUtil.dip2px(owner.mContext,12f).toFloat(),0f,0f)
                    }
                }.build()
            }
        }
    }

}
