/*
 * Shows EQ presets as tiles, one of which is highlighted. The highlighted index picks between each
 * EqBean's selected and unselected background, icon and text colour. Callers fill the list with
 * bindData, set the highlight with setCurPosition and get clicks, with both the position and the
 * bean, through setOnItemClickListener.
 */
package com.dormerio.s1000a.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ItemEqV2Binding
import com.dormerio.s1000a.model.EqBean
import com.dormerio.s1000a.widget.RoundedImageView

class EQAdapterV2(private val context: Context) : RecyclerView.Adapter<EQAdapterV2.EQAdapterV2ViewHolder>() {
    val data: MutableList<EqBean> = mutableListOf()
    /**
     * -1 highlights no tile.
     */
    private var curPosition = -1

    inner class EQAdapterV2ViewHolder(val binding: ItemEqV2Binding) : RecyclerView.ViewHolder(binding.root)

    private var onItemClickListener: ((position: Int, bean: EqBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EQAdapterV2.EQAdapterV2ViewHolder {
        val binding = ItemEqV2Binding.inflate(LayoutInflater.from(context), parent, false)
        return EQAdapterV2ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: EQAdapterV2.EQAdapterV2ViewHolder, position: Int) {
        val state = curPosition == position
        // The background drawable goes through bindImgBg, so it is loaded by Glide rather than set
        // directly like the icon.
        bindImgBg(holder.itemView.findViewById<RoundedImageView>(R.id.ivBg), if(state){ data[position].bg_s} else {data[position].bg_un})
        holder.itemView.findViewById<ImageView>(R.id.ivEq).setBackgroundResource(if (state) data[position].icon_s else data[position].icon_un)   // 设置图片
        holder.itemView.findViewById<TextView>(R.id.tvEq).text = data[position].name // 设置文字
        // The highlighted tile's text is white; the others use text_select.
        holder.itemView.findViewById<TextView>(R.id.tvEq).setTextColor(ContextCompat.getColor(context, if (curPosition == position) R.color.white else R.color.text_select))

        holder.itemView.setOnClickListener {
            // Passes the position and the bean from bind time. Every change goes through
            // notifyDataSetChanged, which rebinds all rows and keeps both current.
            onItemClickListener?.invoke(position, data[position])
        }
    }

    // 设置当前位置 选中背景
    fun setCurPosition(position: Int){
        // Takes a 0-based index as it is, while the ambient light adapter subtracts one.
        curPosition = position
        notifyDataSetChanged()
    }

    fun bindData(newData: List<EqBean>) {
        this.data.clear()
        this.data.addAll(newData)
        this.notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int, bean: EqBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * A resource id of 0 or less means no background, and Glide is not called.
     */
    fun bindImgBg(view: ImageView, @DrawableRes res: Int) {
        if (res <= 0) return
        val options = RequestOptions.bitmapTransform(RoundedCorners(15))
        options.centerCrop()
        // Glide ties the load to the view and replaces any earlier request on that same view.
        Glide.with(view).load(res).apply(options).into(view)
    }
}
