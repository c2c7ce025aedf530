/*
 * Shows a list of AmbientColorBean swatches and tracks one selected swatch by its id rather than
 * its position, with -1 meaning none. Callers load the list with setColorBeanList, change the
 * selection by id or by hex value, and read it back through the getters. Each bind draws a
 * highlight background and a SquareTextView color for the selected item. The list passed in is
 * stored as is, so the removal methods and updateSelectedColor change the caller's list too.
 */
package com.dormerio.s1000a.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.lib_room.table.AmbientColorBean
import com.dormerio.s1000a.R
import com.dormerio.s1000a.helper.appContext
import com.dormerio.s1000a.widget.SquareTextView

class AmbientColorSetAdapter : RecyclerView.Adapter<AmbientColorSetAdapter.ViewHolder>() {

    private var colorBeanList: MutableList<AmbientColorBean> = ArrayList()

    /**
     * Id of the selected bean; -1 when nothing is selected or no bean matched.
     */
    private var selectedId: Int = -1

    fun updateSelectedColor(curColor: String) {
        // Rewrites colorHex on the selected bean itself, and does nothing when no bean has
        // selectedId.
        colorBeanList.find { it.id == selectedId }?.colorHex = curColor
        notifyDataSetChanged()
    }

    fun setSelectedColor(curColor: String) {
        // Matches the hex text ignoring case and takes the first match; no match clears the
        // selection to -1.
        selectedId = colorBeanList.find { it.colorHex.equals(curColor, true) }?.id ?: -1
        notifyDataSetChanged()
    }

    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setColorBeanList(colorBeanList: MutableList<AmbientColorBean>, curColor: String? = null) {
        this.colorBeanList = colorBeanList
        // The color lookup runs after the new list is stored, so it matches against the new beans.
        curColor?.let { setSelectedColor(it) }
        notifyDataSetChanged()
    }

    fun getCurColorBean(): AmbientColorBean? {
        return colorBeanList.find { it.id == selectedId }
    }

    fun getCurColorId(): Int {
        return selectedId
    }

    fun getCurColorPosition(): Int {
        // Returns -1 when the selected id is not in the list.
        return colorBeanList.indexOfFirst { it.id == selectedId }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeData(id: Int) {
        // Removing the selected bean leaves selectedId pointing at nothing until checkSelected
        // moves it.
        colorBeanList.removeAll { it.id == id }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeData(bean: AmbientColorBean) {
        colorBeanList.removeAll { it.id == bean.id }
        notifyDataSetChanged()
    }

    fun checkSelected() {
        // Falls back to the last bean, or to -1 on an empty list; it does not notify, so the
        // caller must refresh the rows.
        if (colorBeanList.find { it.id == selectedId } == null) {
            selectedId = colorBeanList.lastOrNull()?.id ?: -1
        }
    }

    fun checkSelectedById(id: Int) {
        // Unlike setSelectedId, this does not refresh the rows.
        selectedId = id
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAllData() {
        colorBeanList.clear()
        notifyDataSetChanged()
    }

    fun getListSize(): Int {
        return colorBeanList.size
    }

    fun setOnItemLongClickListener(onItemLongClickListener: (AmbientColorBean) -> Unit) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    private var onItemLongClickListener: ((AmbientColorBean) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (AmbientColorBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    private var onItemClickListener: ((AmbientColorBean) -> Unit)? = null


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rlColor: RelativeLayout = itemView.findViewById(R.id.rlColor)
        var colorView: SquareTextView = itemView.findViewById(R.id.colorView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_ambient_color_set,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return colorBeanList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBean = colorBeanList[position]
        val isSelected = itemBean.id == selectedId
        holder.rlColor.background = when {
            isSelected -> ContextCompat.getDrawable(appContext, R.drawable.shape_ambient_color_s)
            else -> null
        }
        if (position > colorBeanList.size - 1) {
            holder.rlColor.visibility = View.INVISIBLE
        } else {
            holder.rlColor.visibility = View.VISIBLE
            // colorHex is taken as six hex digits without '#', made opaque by the FF prefix:
            // "00FF00" becomes "#FF00FF00". Text in another form makes parseColor throw.
            holder.colorView.setColor(Color.parseColor("#FF" + itemBean.colorHex), isSelected)
        }
        // The listeners are set again on each bind, so a recycled row reports the bean it now
        // shows.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(itemBean)
        }
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.invoke(itemBean)
            true
        }
    }
}
