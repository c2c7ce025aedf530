/*
 * Shows input sources as rows where the row at curPosition gets the selected background, icon and
 * text colour. Selection is by row index, and setting curPosition rebinds every row. A click only
 * reports its index to the listener, so the caller must set curPosition to move the highlight. Row
 * widths follow the same fit-or-wrap rule on every bind.
 */
package com.dormerio.s1000a.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ItemIsLayoutV2Binding
import com.dormerio.s1000a.helper.ScreenUtil
import com.dormerio.s1000a.model.InputSourceNew

class InputSignalAdapterV2(private val context: Context, private val recyclerView: RecyclerView) : RecyclerView.Adapter<InputSignalAdapterV2.InputSignalViewHolder>() {

    val data: MutableList<InputSourceNew> = mutableListOf()

    private var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * -1 matches no index, so no row is highlighted until it is set.
     */
    var curPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputSignalViewHolder {
        val view = ItemIsLayoutV2Binding.inflate(LayoutInflater.from(context), parent, false)
        return InputSignalViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: InputSignalViewHolder, position: Int) {
        val recyclerViewWidthNoMargin = ScreenUtil.getScreenWidthWithMargin(context, 20f)
        var itemW = 0
        // Items share the width evenly when their measured total fits. For example, 3 items of 150
        // px against 900 px give 300 px each. Otherwise each row wraps its content.
        itemW = if (itemCount>0 && totalItemWidth()<=recyclerViewWidthNoMargin){
            recyclerViewWidthNoMargin/itemCount
        }else{
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.itemView.layoutParams.width = itemW

        holder.binding.rlView.setBackgroundResource(if (curPosition == position) R.drawable.shape_input_source_select else R.drawable.shape_input_source_unselect)
        holder.binding.ivIcon.setImageResource(if (curPosition == position) data[position].icon_s else data[position].icon_un)
        holder.binding.contentTv.setTextColor(ContextCompat.getColor(context, if (curPosition == position) R.color.text_select else R.color.text_unselect))
        holder.binding.contentTv.text = data[position].name
        // position is the one captured at this bind. The full rebinds from curPosition and
        // bindData keep it in step with the list.
        holder.binding.rlView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    private fun totalItemWidth() : Int{
        //所有子项的宽度
        var widthTemp = 0
        for (i in 0 until itemCount) {
            // Inflates item_is_layout, unbound and unconstrained, once per item, so the total is
            // itemCount times one empty item's width.
            val itemView = LayoutInflater.from(recyclerView.context).inflate(R.layout.item_is_layout, recyclerView, false)
            measureView(itemView)
            widthTemp += itemView.measuredWidth
        }
        return widthTemp
    }

    private fun measureView(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    fun bindData(newData: MutableList<InputSourceNew>) {
        // Copies the entries into this adapter's own list, so later changes to newData are not
        // reflected until bindData runs again.
        this.data.clear()
        this.data.addAll(newData)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    inner class InputSignalViewHolder(val binding: ItemIsLayoutV2Binding) : RecyclerView.ViewHolder(binding.root)

}
