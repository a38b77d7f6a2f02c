// Stand-in for BRV (com.drake.brv), which no registry serves: only the members this project calls.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemExpand
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.BRV
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A RecyclerView adapter over headers + models + footers. Each model class is mapped to a layout with addType;
 * data-binding layouts get the model set as variable BRV.modelId, then onBind runs.
 * Expanded ItemExpand models are followed by their sublist rows.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model type -> its layout; interfacePool holds the interface types, matched by isInstance. */
    val typePool = LinkedHashMap<KType, Any.(Int) -> Int>()
    val interfacePool = LinkedHashMap<KType, Any.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val headers = ArrayList<Any?>()
    private val footers = ArrayList<Any?>()
    private var _data: MutableList<Any?>? = null
    private val checkedPosition = ArrayList<Int>()
    private var clickThrottle = 0L
    private var lastClick = -1L

    /** Set through setOnHoverAttachListener; rows are not pinned by this stand-in, so it is never called. */
    private var onHoverAttachListener: OnHoverAttachListener? = null

    // region types and callbacks
    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[typeOf<M>()] = { layout }
    }

    /** block: the model's layout for its position. */
    inline fun <reified M : Any> addType(noinline block: Any.(position: Int) -> Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[typeOf<M>()] = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to false
    }

    /** Taps on any row within this many milliseconds of the last handled one are ignored (onClick and onFastClick). */
    fun setClickThrottle(duration: Long) {
        clickThrottle = duration
    }

    /** Like onClick, but taps within 500 ms (or the click throttle) of the last handled one are ignored. */
    fun onFastClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to true
    }

    fun onLongClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        longClickListeners[id] = block
    }

    /** Same as onClick(this, block). */
    @JvmName("onClickOfId")
    infix fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block)

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun setOnHoverAttachListener(listener: OnHoverAttachListener) {
        onHoverAttachListener = listener
    }
    // endregion

    // region data
    var models: List<Any?>?
        get() = _data
        @JvmName("assignModels")
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList -> flatten(value)
                else -> flatten(value.toMutableList())
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The models as a mutable list (the same list the adapter shows). */
    val mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    val modelCount: Int get() = _data?.size ?: 0
    val headerCount: Int get() = headers.size
    private val footerCount: Int get() = footers.size

    @JvmOverloads
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val added = flatten(models.toMutableList())
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, added)
        if (animation) notifyItemRangeInserted(headerCount + at, added.size) else notifyDataSetChanged()
    }

    @JvmOverloads
    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > headers.size) headers.size else index
        headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    @JvmOverloads
    fun clearHeader(animation: Boolean = false) {
        if (headers.isEmpty()) return
        val count = headers.size
        headers.clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }

    @JvmOverloads
    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footers.size) footers.size else index
        footers.add(at, model)
        val position = headerCount + modelCount + at
        if (animation) notifyItemInserted(position) else notifyDataSetChanged()
    }

    /** The header, model or footer at this adapter position. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        position < headerCount -> headers[position]
        position < headerCount + modelCount -> _data!![position - headerCount]
        else -> footers[position - headerCount - modelCount]
    } as M

    /** Expanded groups are followed by their sublists (recursively); each group gets its sibling index. */
    private fun flatten(list: MutableList<Any?>): MutableList<Any?> {
        var i = 0
        var groupIndex = 0
        while (i < list.size) {
            val item = list[i]
            if (item is ItemExpand) {
                item.itemGroupPosition = groupIndex++
                val sub = item.itemSublist
                if (item.itemExpand && !sub.isNullOrEmpty()) {
                    val children = flatten(ArrayList<Any?>(sub))
                    list.addAll(i + 1, children)
                    i += children.size
                }
            }
            i++
        }
        return list
    }

    /** Number of rows currently shown under the expanded group at this model index. */
    private fun shownChildren(item: ItemExpand): Int {
        if (!item.itemExpand) return 0
        return item.itemSublist?.sumOf { 1 + ((it as? ItemExpand)?.let(::shownChildren) ?: 0) } ?: 0
    }
    // endregion

    // region expand
    /** Shows the sublist of the group at this adapter position. */
    fun expand(position: Int) {
        val item = getModel<Any?>(position) as? ItemExpand ?: return
        if (item.itemExpand) return
        item.itemExpand = true
        val sub = item.itemSublist
        if (sub.isNullOrEmpty()) {
            notifyItemChanged(position)
            return
        }
        val children = flatten(ArrayList<Any?>(sub))
        mutable.addAll(position - headerCount + 1, children)
        notifyItemChanged(position)
        notifyItemRangeInserted(position + 1, children.size)
    }

    /** Hides the rows shown under the group at this adapter position. */
    fun collapse(position: Int) {
        val item = getModel<Any?>(position) as? ItemExpand ?: return
        if (!item.itemExpand) return
        val count = shownChildren(item)
        item.itemExpand = false
        val start = position - headerCount + 1
        repeat(count) { mutable.removeAt(start) }
        notifyItemChanged(position)
        if (count > 0) notifyItemRangeRemoved(position + 1, count)
    }

    fun expandOrCollapse(position: Int) {
        val item = getModel<Any?>(position) as? ItemExpand ?: return
        if (item.itemExpand) collapse(position) else expand(position)
    }
    // endregion

    // region checked
    /** Checks or unchecks the row at this adapter position and reports it to onChecked. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    private fun isCheckedAll(): Boolean = checkedPosition.size == modelCount

    /** Checks (or unchecks) every model row. */
    @JvmOverloads
    fun checkedAll(checked: Boolean = true) {
        for (position in headerCount until headerCount + modelCount) setChecked(position, checked)
    }
    // endregion

    // region RecyclerView.Adapter
    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
            ?: throw IllegalStateException("BRV: null model at position $position")
        val type = typePool.entries.firstOrNull { it.key.javaType == model.javaClass }?.value
            ?: (typePool.entries + interfacePool.entries).firstOrNull { it.key.javaType.isInstance(model) }?.value
            ?: throw IllegalStateException("BRV: add a type for ${model.javaClass.name}: addType<${model.javaClass.simpleName}>(R.layout.item)")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }
    // endregion

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The data binding of a data-binding layout, else null. */
        val viewDataBinding: ViewDataBinding? =
            if ((itemView.tag as? String)?.startsWith("layout/") == true) DataBindingUtil.bind(itemView) else null

        private var model: Any? = null

        /** Position among the models (headers excluded). */
        val modelPosition: Int get() = layoutPosition - headerCount

        init {
            clickListeners.forEach { (id, listener) ->
                val (block, fast) = listener
                findViewOrNull<View>(id)?.setOnClickListener {
                    val now = SystemClock.elapsedRealtime()
                    val throttle = if (fast && clickThrottle == 0L) 500L else clickThrottle
                    if (throttle > 0 && lastClick >= 0 && now - lastClick < throttle) return@setOnClickListener
                    lastClick = now
                    block(this, id)
                }
            }
            longClickListeners.forEach { (id, block) ->
                findViewOrNull<View>(id)?.setOnLongClickListener {
                    block(this, id)
                    true
                }
            }
        }

        internal fun bind(model: Any?) {
            this.model = model
            viewDataBinding?.let { binding ->
                if (BRV.modelId != -1) {
                    try {
                        binding.setVariable(BRV.modelId, model)
                        binding.executePendingBindings()
                    } catch (e: Exception) {
                        Log.e("BRV", "Binding ${model?.javaClass?.name} failed", e)
                    }
                }
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B =
            viewDataBinding as? B ?: throw IllegalStateException("BRV: this row's layout is not a data-binding layout")

        fun <V : View> findView(@IdRes id: Int): V =
            findViewOrNull(id) ?: throw NullPointerException("BRV: no view with id $id in this row")

        @Suppress("UNCHECKED_CAST")
        private fun <V : View> findViewOrNull(id: Int): V? =
            if (itemView.id == id) itemView as V else itemView.findViewById(id)

        fun expand() = this@BindingAdapter.expand(layoutPosition)
        fun collapse() = this@BindingAdapter.collapse(layoutPosition)
        fun expandOrCollapse() = this@BindingAdapter.expandOrCollapse(layoutPosition)
    }
}

private val KType.javaType: Class<*> get() = (classifier as KClass<*>).javaObjectType
