/*
 * Shows a list of MonitorMenuBean rows in a RecyclerView and highlights at most one of them, the
 * row whose position equals curPosition. Callers fill the list with bindData, move the highlight
 * with setCurPosition and receive row taps through the lambda given to setOnItemClickListener.
 * Both setters call notifyDataSetChanged, so every visible row is rebound and restyled after each
 * change.
 */
package com.dormerio.s1000a.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ItemMonitorMenuBinding
import com.dormerio.s1000a.model.MonitorMenuBean

class MonitorMenuAdapter(private val context: Context, private val recyclerView: RecyclerView) :
    RecyclerView.Adapter<MonitorMenuAdapter.InputSignalViewHolder>() {
    /**
     * Receives the adapter position of the tapped row; while it is null, taps do nothing.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null
    val data: MutableList<MonitorMenuBean> = mutableListOf()
    /**
     * -1 matches no position, so no row is highlighted until setCurPosition is called.
     */
    private var curPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InputSignalViewHolder {
        return InputSignalViewHolder(
            ItemMonitorMenuBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: InputSignalViewHolder,
        position: Int
    ) {
        holder.binding.entity = data[position]
        // Each bind picks the style by comparing with curPosition: with curPosition 2, row 2 gets
        // icon_s, the selected background and white text, and every other row gets icon_un, the
        // unselected background and text_select.
        holder.binding.ivIcon.setImageResource(if (curPosition == position) data[position].icon_s else data[position].icon_un)
        holder.binding.llView.setBackgroundResource(if (curPosition == position) R.drawable.shape_menu_selected_bg else R.drawable.shape_menu_unselected_bg)
        holder.binding.tvName.setTextColor(ContextCompat.getColor(context,if (curPosition == position) R.color.white else R.color.text_select))
        holder.binding.tvName.text = data[position].name
        // The click lambda captures this bind's position, and rebinding replaces it, so a recycled
        // view reports its current row.
        holder.binding.llView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    /**
     * Inflates one item_light_layout view per item, measures it with UNSPECIFIED specs so it takes
     * the size it asks for, and sums those widths.
     */
    private fun totalItemWidth(): Int {
        var width = 0
        for (i in 0 until itemCount) {
            val itemView =
                LayoutInflater.from(recyclerView.context).inflate(R.layout.item_light_layout, recyclerView, false)
            itemView.measureView()
            width += itemView.measuredWidth
        }
        return width
    }

    private fun View.measureView() {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    inner class InputSignalViewHolder(val binding: ItemMonitorMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The position is stored without a range check, and the full rebind removes the highlight from
     * the row that had it before.
     */
    fun setCurPosition(position: Int) {
        curPosition = position
        notifyDataSetChanged()
    }

    fun getCurPosition() = curPosition

    /**
     * Replaces the contents in place, so the data list object stays the same and anyone holding it
     * sees the new rows.
     */
    fun bindData(newData: List<MonitorMenuBean>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
