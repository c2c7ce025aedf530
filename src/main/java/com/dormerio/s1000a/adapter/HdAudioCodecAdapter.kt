/*
 * Shows a list of HD audio codec choices, each row with a title, a subtitle and a status icon
 * whose selected state marks the current choice. The selection is kept as a bean id in
 * currentSelectedId, not as a row index. setCurPosition and row clicks change it, then rebind
 * every row. bindData keeps the caller's list by reference, and the click callback receives that
 * whole list rather than the clicked item.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.model.HdAudioCodecSource

class HdAudioCodecAdapter() : RecyclerView.Adapter<HdAudioCodecAdapter.ViewHolder>() {

    private var beans: MutableList<HdAudioCodecSource> = mutableListOf()

    private var onItemClickListener: ((beans: MutableList<HdAudioCodecSource>) -> Unit)? = null

    /**
     * -1 matches no row unless some bean has id -1, so nothing shows as selected until an id is
     * set.
     */
    private var currentSelectedId: Int = -1

    fun bindData(beans: MutableList<HdAudioCodecSource>)  {
        this.beans = beans
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (beans: MutableList<HdAudioCodecSource>) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    val curPosition: Int get() = currentSelectedId

    fun setCurPosition(position: Int) {
        currentSelectedId = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hd_audio_codec, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans[position]
        // This value is worked out at bind time and captured by the click listener below. The full
        // rebind after each change keeps it in step with the current selection.
        val isSelected = bean.id == currentSelectedId
        holder.tvTitle.text = bean.title

        holder.tvSubTitle.text = bean.subtitle

        holder.ivStatus.isSelected = isSelected

        holder.item.setOnClickListener {
            if (isSelected) {
                return@setOnClickListener
            }
            // The selection only moves when someone listens for it
            onItemClickListener?.let {
                it.invoke(beans)
                currentSelectedId = bean.id
            }
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tvTitle = itemView.findViewById<TextView>(R.id.tvHdAudioCodecTitle)
        var tvSubTitle = itemView.findViewById<TextView>(R.id.tvHdAudioCodecSubTitle)
        var ivStatus = itemView.findViewById<ImageView>(R.id.ivHdAudioCodecStatus)
        var item = itemView.findViewById<LinearLayout>(R.id.item_hd_audio)
    }
}
