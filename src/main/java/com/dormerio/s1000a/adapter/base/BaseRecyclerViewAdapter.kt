/*
 * Generic list adapter that keeps the entity list, a single selected index (previous, -1 for none)
 * and click callbacks, and hands each bind to the holder's bindData with itself as
 * OnRecyclerListener. Holders call back onItemClick, onItemLongClick and selectCallback, which may
 * move the selection. Insert, remove and clear helpers edit data, post the matching RecyclerView
 * notification and then tell the optional DataChangeListener. Setters return the adapter so calls
 * can be chained.
 */
package com.dormerio.s1000a.adapter.base

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<Entity, ViewHolder : BaseRecyclerViewHolder<Entity, *>> :
    RecyclerView.Adapter<ViewHolder>(), OnRecyclerListener<Entity> {
    private var onItemClickListener: ((Entity) -> Unit)? = null
    /**
     * Click variants that receive the entity, the old selection and the clicked position;
     * returning true makes the clicked position the new selection.
     */
    private var onItemClickListener2: ((Entity, previous: Int, position: Int, view: View?) -> Boolean)? =
        null
    private var onItemLongClickListener: ((Entity) -> Unit)? = null
    private var onItemLongClickListener2: ((Entity, previous: Int, position: Int, view: View?) -> Boolean)? =
        null
    var data: MutableList<Entity> = mutableListOf()
    private var previous: Int = -1
    private var monitor: Boolean = false
    private var minCount: Int = 0
    private var maxCount: Int = Int.MAX_VALUE
    private val handler = Handler(Looper.getMainLooper())
    private var dataChangeListener: DataChangeListener? = null

    fun setDataChangeListener(listener: DataChangeListener): BaseRecyclerViewAdapter<Entity, ViewHolder> {
        this.dataChangeListener = listener
        return this
    }

    private fun notifyDataChanged() {
        dataChangeListener?.onDataChanged()
    }

    /**
     * Positions past the end of data exist only when minCount pads the list, and they are bound
     * with a null entity.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(
            if (position < data().size) data[position] else null,
            position, itemCount, this
        )
    }

    override fun getItemCount(): Int {
        // Clamps the row count to minCount..maxCount: with minCount 5 and three items it returns
        // 5; with the default bounds it equals data.size.
        val count = when {
            data.size < minCount -> minCount
            data.size in minCount..maxCount -> data.size
            else -> maxCount
        }
        return count
    }

    /**
     * Looks the entity up by equality; an entity not in the list leaves the selection unchanged.
     */
    fun current(current: Entity) {
        val i = data.indexOf(current)
        if (i != -1) {
            previous = i
        }
    }

    fun current(current: Int) {
        previous = current
    }

    fun current() = previous

    fun currentItem(): Entity? {
        return if (previous == -1) {
            null
        } else {
            data[previous]
        }
    }

    fun notifyItemChanged(entity: Entity?) {
        if (entity != null) {
            val i = data.indexOf(entity)
            if (i != -1) {
                notifyItemChanged(i)
            }
        }
    }

    fun bindData(entities: List<Entity>?) {
        if (entities != null) {
            // A null list is ignored; a new list clears the selection because the old indexes no
            // longer apply.
            previous = -1
            data.clear()
            data.addAll(entities)
            notifyDataSetChanged()
        }
    }

    open fun notifyItemInserted(entity: Entity?) {
        if (entity != null) {
            data.add(entity)
            notifyItemInserted(data.size - 1)
            notifyDataChanged()
        }
    }

    fun notifyItemRemoved(entity: Entity?) {
        if (entity != null) {
            val i = data.indexOf(entity)
            if (i != -1) {
                // Shifts the selection to keep it on the same entity: removing index 2 clears a
                // selection at 2 and turns a selection at 5 into 4.
                notifyItemRemoved(i)
                data.removeAt(i)
                if (previous == i) previous = -1 else if (previous > i) previous--
                notifyDataChanged()
            }
        }
    }

    fun notifyItemInserted(entity: Entity?, position: Int) {
        if (entity != null) {
            data.add(position, entity)
            notifyItemInserted(position)
            notifyDataChanged()
        }
    }

    fun notifyItemInserted(entities: List<Entity>?, position: Int) {
        if (entities != null && entities.isNotEmpty()) {
            data.addAll(position, entities)
            notifyItemRangeInserted(position, entities.size)
            notifyDataChanged()
        }
    }

    fun notifyItemInserted(entities: List<Entity>?) {
        if (entities != null && entities.isNotEmpty()) {
            data.addAll(entities)
            // The new block starts at the old size: three items plus two added gives size 5 and a
            // start of 3.
            notifyItemRangeInserted(data.size - entities.size, entities.size)
            notifyDataChanged()
        }
    }

    fun data(): MutableList<Entity> {
        return data
    }

    fun data(location: Int): Entity {
        return data[location]
    }

    fun clear() {
        previous = -1
        data.clear()
        notifyDataSetChanged()
        notifyDataChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (Entity) -> Unit): BaseRecyclerViewAdapter<Entity, ViewHolder> {
        this.onItemClickListener = onItemClickListener
        return this
    }

    /**
     * The overloads are told apart by lambda arity, so a one-parameter lambda goes to the simple
     * listener and a four-parameter one comes here.
     */
    fun setOnItemClickListener(onItemClickListener2: (Entity, Int, Int, View?) -> Boolean): BaseRecyclerViewAdapter<Entity, ViewHolder> {
        this.onItemClickListener2 = onItemClickListener2
        return this
    }

    fun setOnItemLongClickListener(onItemLongClickListener: (Entity) -> Unit): BaseRecyclerViewAdapter<Entity, ViewHolder> {
        this.onItemLongClickListener = onItemLongClickListener
        return this
    }

    fun setOnItemLongClickListener(onItemLongClickListener2: (Entity, Int, Int, View?) -> Boolean): BaseRecyclerViewAdapter<Entity, ViewHolder> {
        this.onItemLongClickListener2 = onItemLongClickListener2
        return this
    }

    override fun onItemClick(entity: Entity, position: Int, view: View?) {
        // Both listeners run when both are set; only the second can move the selection.
        onItemClickListener?.invoke(entity)
        if (onItemClickListener2?.invoke(entity, previous, position, view) == true) {
            previous = position
        }
    }

    override fun onItemLongClick(entity: Entity, position: Int, view: View?): Boolean {
        onItemLongClickListener?.invoke(entity)
        if (onItemLongClickListener2?.invoke(entity, previous, position, view) == true) {
            previous = position
        }
        // Always reports the long press as handled.
        return true
    }

    fun selectItemAt(position: Int) {
        if (position >= 0 && position < itemCount) {
            onItemClick(data[position], position, null)
        }
    }

    /**
     * Moves the selection without calling listeners and redraws both the previously selected row
     * and the new one.
     */
    fun selectItemAtWithoutTriggeringClick(position: Int) {
        if (position >= 0 && position < itemCount) {
            val old = previous
            if (old != -1) {
                notifyItemChanged(old)
            }
            previous = position
            notifyItemChanged(position)
        }
    }

    override fun selectCallback(position: Int) {
        // Lets a holder report an initial selection only while none is set.
        if (previous == -1) {
            previous = position
        }
    }

    fun exist(audio: Entity) = data.indexOf(audio) != -1
}
