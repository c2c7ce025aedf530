package com.dormerio.s1000a.distribute.core

/**
 * 分发接口
 */
interface Dispatcher {

    /**
     * 连接
     *
     * @return 是否连接成功
     */
    fun connect(): Boolean

    /**
     * 释放资源
     *
     */
    fun release()
}
