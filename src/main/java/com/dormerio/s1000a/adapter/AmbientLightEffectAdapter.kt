/*
 * Shows ambient light effects as a row of selectable items, one of which can be highlighted.
 * Callers fill the list with bindData, choose the highlight with setCurPosition and receive clicks
 * through the listener set by setOnItemClickListener. Every bind works out the items' combined
 * natural width, so the items share the screen width evenly when they all fit and keep their own
 * width otherwise.
 */
package com.dormerio.s1000a.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ItemIsLayoutV2Binding
import com.dormerio.s1000a.helper.ScreenUtil
import com.dormerio.s1000a.model.AmbientLightEffectBean

class AmbientLightEffectAdapter(private val context: Context, private val recyclerView: RecyclerView) : RecyclerView.Adapter<AmbientLightEffectAdapter.AmbientLightEffectHolder>() {
    val data: MutableList<AmbientLightEffectBean> = mutableListOf()
    /**
     * Index of the highlighted item; -1 highlights none.
     */
    private var curPosition = -1

    inner class AmbientLightEffectHolder(val binding: ItemIsLayoutV2Binding) : RecyclerView.ViewHolder(binding.root)

    private var onItemClickListener: ((position: Int) -> Unit)? = null

    /**
     * Inflates item_is_layout once per item and measures each with UNSPECIFIED specs, which gives
     * its unconstrained natural width. No data is bound to these views, so each measures the same
     * and the sum is the item count times one item's width.
     */
    private fun getTotalItemWidth(): Int {
        var totalWidth = 0
        val inflater = LayoutInflater.from(recyclerView.context)
        for (i in 0 until getItemCount()) {
            val itemView = inflater.inflate(R.layout.item_is_layout, recyclerView, false)
            itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            totalWidth += itemView.measuredWidth // 获取item宽度
        }
        return totalWidth
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbientLightEffectHolder {
        val binding: ItemIsLayoutV2Binding = ItemIsLayoutV2Binding.inflate(LayoutInflater.from(context), parent, false)
        return AmbientLightEffectHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AmbientLightEffectHolder, position: Int) {
        val outerPadding: Float = 20f
        val screenWidthWithPadding = ScreenUtil.getScreenWidthWithMargin(context, outerPadding)
        // Runs on every bind, so binding n items inflates n×n throwaway views.
        val totalItemWidth = getTotalItemWidth()
        // Example: if ScreenUtil gives 1000 px and 4 items measure 200 px each, the total of 800
        // fits and each item gets 250. With 6 items the total is 1200, so each item keeps
        // WRAP_CONTENT.
        val adjustedItemWidth = if(getItemCount() > 0 && totalItemWidth <= screenWidthWithPadding) {
            screenWidthWithPadding / getItemCount()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Changes the holder's existing layout params in place. Inflating with the parent gives it
        // params, so they are not null.
        holder.itemView.layoutParams.width = adjustedItemWidth

        Log.i("TAG", "onBindViewHolder curPosition:" + curPosition + " position:" + position + " ")

        holder.binding.let {
            // 设置背景
            it.rlView.setBackgroundResource(if (curPosition == position) R.drawable.shape_input_source_select else R.drawable.shape_input_source_unselect)
            it.ivIcon.setImageResource(if (curPosition == position) data[position].icon_s else data[position].icon_un)    // 设置图片
            it.contentTv.setTextColor(ContextCompat.getColor(context, if (curPosition == position) R.color.text_select else R.color.text_unselect))
            it.contentTv.text = data[position].name

            // The click reports the position captured at bind time. notifyDataSetChanged rebinds
            // every row, which keeps that position current.
            it.rlView.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
        }
    }

    // 设置当前位置 选中背景
    fun setCurPosition(position: Int){
        // The caller passes a 1-based position: 1 highlights index 0, and 0 or less highlights
        // none.
        curPosition = position - 1
        notifyDataSetChanged()
    }

    fun bindData(newData: List<AmbientLightEffectBean>) {
        // Replaces the whole list and rebinds every row.
        this.data.clear()
        this.data.addAll(newData)
        this.notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
