/*
 * Adapter for input signal items on BaseRecyclerViewAdapter that widens rows to fill the available
 * width when they fit. Each bind compares the summed width of the item layout with the width from
 * ScreenUtil.getScreenWidthWithMargin. It splits that width evenly if the items fit and wraps
 * content otherwise.
 */
package com.dormerio.s1000a.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.InputSignalViewHolder
import com.dormerio.s1000a.helper.ScreenUtil
import com.dormerio.s1000a.model.InputSourceNew

class InputSignalAdapter(private val context: Context, private val recyclerView: RecyclerView) : BaseRecyclerViewAdapter<InputSourceNew, InputSignalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):InputSignalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_is_layout, parent, false)
        return InputSignalViewHolder(view)
    }

    override fun onBindViewHolder(holder: InputSignalViewHolder, position: Int) {
        // Base binding runs first, and the width set below then overrides the layout's own width.
        super.onBindViewHolder(holder, position)
        val recyclerViewWidthNoMargin = ScreenUtil.getScreenWidthWithMargin(context, 20f)
        var itemW = 0
        // Example: a width of 1000 px and 4 items measuring 200 px each total 800, so each gets
        // 250 px. With 6 items the total of 1200 exceeds 1000 and rows wrap. The itemCount check
        // keeps the division off zero.
        itemW = if (itemCount>0 && totalItemWidth()<=recyclerViewWidthNoMargin){
            recyclerViewWidthNoMargin/itemCount
        }else{
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        Log.i("TAG","itemCount=$itemCount  recyclerViewWidth=${recyclerViewWidthNoMargin}    totalItemWidth()=${totalItemWidth()} itemWidth=${itemW}")
        holder.itemView.layoutParams.width = itemW
    }
    private fun totalItemWidth() : Int{
        //所有子项的宽度
        var widthTemp = 0
        // Each pass inflates a fresh, unbound copy of the layout and measures it unconstrained.
        // The sum is therefore itemCount times one empty item's width, not the widths of the real
        // rows.
        for (i in 0 until itemCount) {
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
}
