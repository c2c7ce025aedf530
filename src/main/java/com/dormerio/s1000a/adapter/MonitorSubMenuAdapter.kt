/*
 * Shows one of several cached MonitorSubMenuBean lists in a RecyclerView, choosing the list by the
 * current DataType and, for TYPE_LYRIC, by curLyricTYPE. setCurType and setCurLyricType point data
 * at the matching cache, and bindData fills that cache only while it is still empty, so selected
 * and used flags survive switching between types. Taps go to the listener, and setCurPosition then
 * either toggles selected (TYPE_PIC, where many rows can be selected) or makes the tapped row the
 * only used one (every other type). Set the type before calling bindData, since bindData fills
 * whichever cache the current type points to.
 */
package com.dormerio.s1000a.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ItemMonitorSubMenu1Binding
import com.dormerio.s1000a.model.DataType
import com.dormerio.s1000a.model.MonitorSubMenuBean

class MonitorSubMenuAdapter(private val context: Context, private val recyclerView: RecyclerView) :
    RecyclerView.Adapter<MonitorSubMenuAdapter.InputSignalViewHolder>() {
    private var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * This is the list currently shown. After setCurType, setCurLyricType or bindData it is the
     * same object as one of the caches below, so changes made through it land in that cache.
     */
    var data: MutableList<MonitorSubMenuBean> = mutableListOf()
    /**
     * There is one cache per type, plus a second lyric cache. Each starts empty and is filled by
     * bindData at most once while it is empty.
     */
    var dataPic: MutableList<MonitorSubMenuBean> = mutableListOf()
    var dataLyric: MutableList<MonitorSubMenuBean> = mutableListOf()
    var dataLyric2: MutableList<MonitorSubMenuBean> = mutableListOf()
    var dataPingpu: MutableList<MonitorSubMenuBean> = mutableListOf()
    var dataComputer: MutableList<MonitorSubMenuBean> = mutableListOf()
    var dataTime: MutableList<MonitorSubMenuBean> = mutableListOf()
    var dataYinxiaing: MutableList<MonitorSubMenuBean> = mutableListOf()
    /**
     * -1 means no row. bindData sets it for the single-choice types, and setCurPosition sets it on
     * every tap.
     */
    private var curPosition = -1
    /**
     * Starts as TYPE_PIC, so a bindData call made before any setCurType fills dataPic.
     */
    private var curTYPE = DataType.TYPE_PIC
    /**
     * A value of 1 selects dataLyric, and any other value selects dataLyric2. Assigning the field
     * directly changes only which list the next setCurType or bindData uses; setCurLyricType also
     * switches data.
     */
    var curLyricTYPE = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InputSignalViewHolder {
        return InputSignalViewHolder(
            ItemMonitorSubMenu1Binding.inflate(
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
        // TYPE_PIC rows show only the checkbox image. Lyric type 1 rows show only the used marker.
        // All other types show the name and the used marker.
        when (curTYPE) {
            //画面
            DataType.TYPE_PIC -> {
                holder.binding.rlStatus.visibility=View.GONE
                holder.binding.tvName.visibility=View.GONE
                holder.binding.cbCheck.visibility=View.VISIBLE
            }

            //歌词
            DataType.TYPE_LYRIC -> {
                if (curLyricTYPE==1){
                    // Comparing with true treats a null used value the same as false, which hides
                    // the marker.
                    holder.binding.rlStatus.visibility=if (data[position].used.get()==true) View.VISIBLE else View.GONE
                    holder.binding.tvName.visibility=View.GONE
                    holder.binding.cbCheck.visibility=View.GONE
                }else{
                    holder.binding.rlStatus.visibility=if (data[position].used.get()==true) View.VISIBLE else View.GONE
                    holder.binding.tvName.visibility=View.VISIBLE
                    holder.binding.tvName.text=data[position].name
                    holder.binding.cbCheck.visibility=View.GONE
                }
            }

            //频谱
            DataType.TYPE_PINGPU -> {
                holder.binding.rlStatus.visibility=if (data[position].used.get()==true) View.VISIBLE else View.GONE
                holder.binding.cbCheck.visibility=View.GONE
                holder.binding.tvName.visibility=View.VISIBLE
                holder.binding.tvName.text=data[position].name
            }

            //电脑
            DataType.TYPE_COMPUTER -> {
                holder.binding.rlStatus.visibility=if (data[position].used.get()==true) View.VISIBLE else View.GONE
                holder.binding.cbCheck.visibility=View.GONE
                holder.binding.tvName.visibility=View.VISIBLE
                holder.binding.tvName.text=data[position].name
            }

            //时间
            DataType.TYPE_TIME -> {
                holder.binding.rlStatus.visibility=if (data[position].used.get()==true) View.VISIBLE else View.GONE
                holder.binding.cbCheck.visibility=View.GONE
                holder.binding.tvName.visibility=View.VISIBLE
                holder.binding.tvName.text=data[position].name
            }

            DataType.TYPE_YINXIANG -> {
                holder.binding.rlStatus.visibility=if (data[position].used.get()==true) View.VISIBLE else View.GONE
                holder.binding.cbCheck.visibility=View.GONE
                holder.binding.tvName.visibility=View.VISIBLE
                holder.binding.tvName.text=data[position].name
            }
        }
        // The icon always comes from icon_s, whatever the row's state.
        Glide.with(holder.binding.ivIcon)
            .load(data[position].icon_s)
            .into(holder.binding.ivIcon)
        // The checkbox image follows selected and is loaded even where the checkbox is hidden.
        Glide.with(holder.binding.cbCheck)
            .load(if (data[position].selected.get() == true)  R.mipmap.icon_selected else R.mipmap.icon_unselect)
            .into(holder.binding.cbCheck)
        // The lambda captures the position from this bind, so a recycled view reports the row it
        // currently shows.
        holder.binding.rlView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    /**
     * Inflates one item_light_layout view per item, measures it with UNSPECIFIED specs and returns
     * the sum of the measured widths.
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

    inner class InputSignalViewHolder(val binding: ItemMonitorSubMenu1Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The state changes only when position is below data.size. A larger position just records
     * curPosition and rebinds. The rebind at the end runs in every case, so the rows show the new
     * flags.
     */
    fun setCurPosition(position: Int) {
        curPosition = position
        if (data.size > position) {
            when (curTYPE) {
                //画面
                DataType.TYPE_PIC -> {
                    // Flips selected on each tap: false becomes true, and a second tap on the same
                    // row makes it false again. Other rows keep their own flags, so several can be
                    // selected.
                    data[position].selected.set(!data[position].selected.get()!!)
                    // The cache is pointed at the shown list, so the toggled flags are still there
                    // when the type is shown again.
                    dataPic = data
                }
                //歌词
                DataType.TYPE_LYRIC -> {
                    // Tapping a row that is already used changes nothing. Only a row whose used is
                    // false becomes the new choice.
                    if (data[position].used.get() == false) {
                        data[position].used.set(!data[position].used.get()!!)
                        // Clears every other used row. Example: with row 3 used, a tap on row 1
                        // leaves row 1 used and row 3 not used.
                        for (i in 0 until data.size) {
                            if (i != position) {
                                if (data[i].used.get() == true) {
                                    data[i].used.set(false)
                                }
                            }
                        }
                        // The updated list is stored in whichever lyric cache curLyricTYPE
                        // selects.
                        if (curLyricTYPE==1) {
                            dataLyric = data
                        }else{
                            dataLyric2 = data
                        }
                    }
                }
                //频谱
                DataType.TYPE_PINGPU -> {
                    // Same single-choice rule as the lyric case: the tapped unused row becomes the
                    // only used row, and the list is stored in dataPingpu.
                    if (data[position].used.get() == false) {
                        data[position].used.set(!data[position].used.get()!!)
                        for (i in 0 until data.size) {
                            if (i != position) {
                                if (data[i].used.get() == true) {
                                    data[i].used.set(false)
                                }
                            }
                        }
                        dataPingpu = data
                    }
                }
                //电脑
                DataType.TYPE_COMPUTER -> {
                    // Same single-choice rule, stored in dataComputer.
                    if (data[position].used.get() == false) {
                        data[position].used.set(!data[position].used.get()!!)
                        for (i in 0 until data.size) {
                            if (i != position) {
                                if (data[i].used.get() == true) {
                                    data[i].used.set(false)
                                }
                            }
                        }
                        dataComputer = data
                    }
                }
                //时间
                DataType.TYPE_TIME -> {
                    // Same single-choice rule, stored in dataTime.
                    if (data[position].used.get() == false) {
                        data[position].used.set(!data[position].used.get()!!)
                        for (i in 0 until data.size) {
                            if (i != position) {
                                if (data[i].used.get() == true) {
                                    data[i].used.set(false)
                                }
                            }
                        }
                        dataTime = data
                    }
                }
                DataType.TYPE_YINXIANG -> {
                    // Same single-choice rule, stored in dataYinxiaing.
                    if (data[position].used.get() == false) {
                        data[position].used.set(!data[position].used.get()!!)
                        for (i in 0 until data.size) {
                            if (i != position) {
                                if (data[i].used.get() == true) {
                                    data[i].used.set(false)
                                }
                            }
                        }
                        dataYinxiaing = data
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Switches which cache is shown without loading anything. If that cache is still empty, no
     * rows appear until bindData fills it. curPosition keeps its old value.
     */
    fun setCurType(position: DataType) {
        curTYPE = position
        when (curTYPE) {
            //画面
            DataType.TYPE_PIC -> {
                data = dataPic
            }
            //歌词
            DataType.TYPE_LYRIC -> {
                if (curLyricTYPE ==1) {
                    data = dataLyric
                }else {
                    data = dataLyric2
                }
            }
            //频谱
            DataType.TYPE_PINGPU -> {
                data = dataPingpu
            }
            //电脑
            DataType.TYPE_COMPUTER -> {
                data = dataComputer
            }
            //时间
            DataType.TYPE_TIME -> {
                data = dataTime
            }
            DataType.TYPE_YINXIANG -> {
                data = dataYinxiaing
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Does nothing unless the current type is TYPE_LYRIC. Then 1 shows dataLyric and any other
     * value shows dataLyric2, each with the used flags it already had.
     */
    fun setCurLyricType(position: Int) {
        if (curTYPE ==DataType.TYPE_LYRIC ) {
            curLyricTYPE =position
            if (position == 1) {
                data=dataLyric
            }else {
                data=dataLyric2
            }
            notifyDataSetChanged()
        }
    }

    fun getCurPosition() = curPosition

    /**
     * Copies newData only into an empty cache. Example: a first call with 5 items fills the cache,
     * and a later call with 6 items keeps the original 5 and their flags. In both cases data is
     * then pointed at that cache.
     */
    fun bindData(newData: List<MonitorSubMenuBean>) {
        when (curTYPE) {
            //画面
            DataType.TYPE_PIC -> {
                if (dataPic.size==0) {
                    dataPic.clear()
                    dataPic.addAll(newData)
                }
                data=dataPic
            }
            //歌词
            DataType.TYPE_LYRIC -> {
                if (curLyricTYPE ==1) {
                    if (dataLyric.size==0) {
                        dataLyric.clear()
                        dataLyric.addAll(newData)
                    }
                    data=dataLyric
                }else {
                    if (dataLyric2.size==0) {
                        dataLyric2.clear()
                        dataLyric2.addAll(newData)
                    }
                    data=dataLyric2
                }
            }
            //频谱
            DataType.TYPE_PINGPU -> {
                if (dataPingpu.size==0) {
                    dataPingpu.clear()
                    dataPingpu.addAll(newData)
                }
                // Finds the first used row for the single-choice types. Example: if only row 2 is
                // used, curPosition becomes 2; if no row is used, it stays -1.
                var index=-1
                for (i in 0 until dataPingpu.size){
                    if (dataPingpu[i].used.get()!!) {
                        index=i
                        break
                    }
                }
                curPosition=index
                data=dataPingpu
            }
            //电脑
            DataType.TYPE_COMPUTER -> {
                if (dataComputer.size==0) {
                    dataComputer.clear()
                    dataComputer.addAll(newData)
                }
                // Same search for the first used row, over dataComputer.
                var index=-1
                for (i in 0 until dataComputer.size){
                    if (dataComputer[i].used.get()!!) {
                        index=i
                        break
                    }
                }
                curPosition=index
                data=dataComputer
            }
            //时间
            DataType.TYPE_TIME -> {
                if (dataTime.size==0) {
                    dataTime.clear()
                    dataTime.addAll(newData)
                }
                // Same search for the first used row, over dataTime.
                var index=-1
                for (i in 0 until dataTime.size){
                    if (dataTime[i].used.get()!!) {
                        index=i
                        break
                    }
                }
                curPosition=index
                data=dataTime
            }
            DataType.TYPE_YINXIANG -> {
                if (dataYinxiaing.size==0) {
                    dataYinxiaing.clear()
                    dataYinxiaing.addAll(newData)
                }
                // Same search for the first used row, over dataYinxiaing.
                var index=-1
                for (i in 0 until dataYinxiaing.size){
                    if (dataYinxiaing[i].used.get()!!) {
                        index=i
                        break
                    }
                }
                curPosition=index
                data=dataYinxiaing
            }
        }
        // Rebinds every row, so the rows from the chosen cache replace what was shown before.
        notifyDataSetChanged()
    }

    /**
     * The lambda receives the tapped row's position. setCurPosition changes nothing until the
     * caller passes that position to it.
     */
    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
