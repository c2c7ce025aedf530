/*
 * Shows a row of LightSource items with one highlighted choice, and sizes the rows to share the
 * screen width when they fit. Callers load items with bindData and set curPosition to the selected
 * index; both trigger a full rebind. Each bind picks the selected or unselected icon, text colour
 * and sub-arrow from curPosition. Taps are reported by position through the listener set with
 * setOnItemClickListener, and selection is left to the caller.
 */
package com.dormerio.s1000a.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ItemLightLayoutBinding
import com.dormerio.s1000a.helper.ScreenUtil
import com.dormerio.s1000a.model.LightSource

class VibelightAdapter(private val context: Context,private val recyclerView: RecyclerView) :
    RecyclerView.Adapter<VibelightAdapter.InputSignalViewHolder>() {

    private var onItemClickListener: ((position: Int) -> Unit)? = null
    val data: MutableList<LightSource> = mutableListOf()
    /**
     * -1 means no row is selected; any assignment redraws every row so the old and new selection
     * both update.
     */
    var curPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    inner class InputSignalViewHolder(val binding: ItemLightLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputSignalViewHolder {
        return InputSignalViewHolder(
            ItemLightLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: InputSignalViewHolder, position: Int) {

        val maxWidth = ScreenUtil.getScreenWidthWithMargin(context, 20f)
        // 计算子View实际宽度总和
        val totalWidth = totalItemWidth()

        // If the natural widths fit, every row gets an equal share: with maxWidth 1000 and four
        // items that fit, each row is 250 wide; otherwise rows keep their own width.
        holder.itemView.layoutParams.width = if (itemCount > 0 && totalWidth <= maxWidth
        ) maxWidth / itemCount
        else
            ViewGroup.LayoutParams.WRAP_CONTENT

        holder.binding.ivIcon.setImageResource(if (curPosition == position) data[position].icon_s else data[position].icon_un)

        if (curPosition == position && data[position].hasSub) {
            holder.binding.ivIconNext.visibility = View.VISIBLE
            holder.binding.ivIconNext.setImageResource(R.mipmap.icon_next_arrow)
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so the row width does not change
            // with selection.
            holder.binding.ivIconNext.visibility = View.INVISIBLE
        }

        holder.binding.contentTv.setTextColor(ContextCompat.getColor(context, if (curPosition == position) R.color.text_select else R.color.text_unselect))
        holder.binding.contentTv.text = data[position].name

        holder.binding.rlView.setOnClickListener {
            // position is the value from this bind; all rows are rebound after bindData or a
            // curPosition change.
            onItemClickListener?.invoke(position)
        }
    }

    fun bindData(newData: List<LightSource>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * 计算子项总宽度
     */
    private fun totalItemWidth(): Int {
        // Inflates a fresh, unbound item layout for each item and sums their unconstrained
        // measured widths, so the total is itemCount times the width of an empty row, e.g. 4 × 80
        // = 320.
        var totalWidth = 0
        for (i in 0 until itemCount) {
            val view = LayoutInflater.from(recyclerView.context).inflate(R.layout.item_light_layout, recyclerView, false)
            measureView(view)
            totalWidth += view.measuredWidth
        }
        return totalWidth
    }

    private fun measureView(view: View) {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        view.measure(widthMeasureSpec, heightMeasureSpec)
    }

}
