/*
 * Callback the base adapter fires after insert, remove or clear edits.
 */
package com.dormerio.s1000a.adapter.base

fun interface DataChangeListener {
    /**
     * 数据变更通知函数
     * 当数据发生变化时，该方法会被调用，以便通知相关方数据已更新
     * 具体的数据变更逻辑应在实现该方法时处理
     */
    fun onDataChanged()
}
