/*
 * Binds each service entrust item to its list row. The row's data binding shows the entity, a
 * nine-grid shows its theme files and opens a full-screen preview when tapped, and the star button
 * asks the view model to toggle praise.
 */
package com.elmemex.mvvm.ui.service.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ItemServiceListBinding
import com.elmemex.mvvm.entity.ServiceEntrustItem
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo

class ServiceSearchListAdapter(val vm: ServiceSearchListViewModel) :
	BaseQuickAdapter<ServiceEntrustItem, BaseDataBindingHolder<ItemServiceListBinding>>(R.layout.item_service_list), LoadMoreModule {

	override fun convert(holder: BaseDataBindingHolder<ItemServiceListBinding>, item: ServiceEntrustItem) {
		
		// A row without a generated binding is left unbound.
		val dataBinding = holder.dataBinding ?: return

		dataBinding.entity = item

		// Flushes the binding now, so the row shows this item immediately instead of on the next
		// frame.
		dataBinding.executePendingBindings()

		dataBinding.vGrid.adapter = ServiceNineGridImageViewAdapter()
		dataBinding.vGrid.setImagesData(item.themeFile)
		// Before starting the preview at the tapped index, writes each cell's on-screen bounds
		// onto item.themeFile. The tapped view's context is cast to Activity.
		dataBinding.vGrid.setItemImageClickListener { view, i, list ->
			computeBoundsBackward(
					dataBinding.vGrid,
					item.themeFile
			)
			val activity = view.context as Activity
			PreviewBuilder.from(activity)
					.setImgs(list as List<IPreviewInfo>)
					.setCurrentIndex(i)
					.setType(PreviewBuilder.IndicatorType.Dot)
					.start()
		}

		dataBinding.tvStar.setOnClickListener {
			// The count and flag change locally only after the request succeeds, starting from the
			// state before the tap. For example, ispraise true with praisecount 5 becomes false
			// with 4.
			vm.onServiceItemPraise(item) { result ->
				if (item.ispraise) {
					item.praisecount -= 1
				} else {
					item.praisecount += 1
				}
				item.ispraise = !item.ispraise
				dataBinding.entity = item
				dataBinding.executePendingBindings()
			}
		}
	}


}
