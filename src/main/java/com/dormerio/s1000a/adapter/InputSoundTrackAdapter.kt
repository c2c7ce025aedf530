/*
 * Shows input sound tracks as text chips, where the row at curPosition gets the selected
 * background and white text. Selection is by row index and is set only through setCurPosition,
 * which rebinds every row. Clicks just report the index to the listener. Each bind widens rows to
 * share the available width when their measured total fits; otherwise rows wrap their content.
 */
package com.dormerio.s1000a.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ItemBaseTextBinding
import com.dormerio.s1000a.helper.ScreenUtil
import com.dormerio.s1000a.model.InputSoundTrack

class InputSoundTrackAdapter(private val context: Context, private val recyclerView: RecyclerView) : RecyclerView.Adapter<InputSoundTrackAdapter.InputSoundTrackViewHolder>() {

    val data: MutableList<InputSoundTrack> = mutableListOf()

    private var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * -1 matches no index, so nothing is highlighted until setCurPosition is called.
     */
    private var curPosition: Int = -1

    fun setCurPosition(position: Int) {
        curPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputSoundTrackViewHolder {
        val view = ItemBaseTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return InputSoundTrackViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: InputSoundTrackViewHolder, position: Int) {
        val recyclerViewWidthNoMargin = ScreenUtil.getScreenWidthWithMargin(context, 20f)
        var itemW = 0
        // With a width of 800 px and 2 tracks measuring 120 px each, the total of 240 fits and
        // each row gets 400 px. The itemCount check keeps the division off zero.
        itemW = if (itemCount>0 && totalItemWidth()<=recyclerViewWidthNoMargin){
            recyclerViewWidthNoMargin/itemCount
        }else{
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.itemView.layoutParams.width = itemW

        holder.binding.rlView.setBackgroundResource(if (curPosition == position) R.drawable.shape_r14_select else R.drawable.shape_r14_unselect)
        holder.binding.contentTv.setTextColor(ContextCompat.getColor(context, if (curPosition == position) R.color.white else R.color.text_select))
        holder.binding.contentTv.text = data[position].name
        // The index passed is the position captured at this bind, which stays current because
        // every data or selection change rebinds all rows.
        holder.binding.rlView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    private fun totalItemWidth() : Int{
        //所有子项的宽度
        var widthTemp = 0
        for (i in 0 until itemCount) {
            // Inflates and measures an unbound item_base_text once per item, so the sum is
            // itemCount times the width of an empty chip.
            val itemView = LayoutInflater.from(recyclerView.context).inflate(R.layout.item_base_text, recyclerView, false)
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

    fun bindData(newData: MutableList<InputSoundTrack>) {
        // Copies into the adapter's own list, so later edits to newData need another bindData call
        // to show.
        this.data.clear()
        this.data.addAll(newData)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    inner class InputSoundTrackViewHolder(val binding: ItemBaseTextBinding) : RecyclerView.ViewHolder(binding.root)

}
