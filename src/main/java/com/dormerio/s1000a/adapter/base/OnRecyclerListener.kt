package com.dormerio.s1000a.adapter.base

import android.view.View

/**
 * Callbacks from view holders to the adapter; the adapter passes itself to each holder when
 * binding.
 */
interface OnRecyclerListener<Entity> {

    /**
     * 点击
     * @param entity
     * @param position
     * @param v
     */
    fun onItemClick(entity: Entity, position: Int, v: View?)

    /**
     * 长按
     * @param entity
     * @param position
     * @param v
     */
    fun onItemLongClick(entity: Entity, position: Int, v: View?): Boolean

    /**
     * 反馈当前点击的位置
     */
    fun selectCallback(position: Int)
}
