package com.dormerio.product_connect.utile

/**
 * @Description: 控制线程同步的锁
 */
class EDLock {
    private val ob = Object()

    var isLock = false

    /**
     * 挂起线程的方法
     */
    fun lock() {
        // lock() returns early on interrupt and swallows the exception. An unLock() that runs
        // before lock() wakes nobody, so lock() then waits for the next unLock().
        synchronized(ob) {
            try {
                isLock = true
                ob.wait()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 唤醒线程的方法
     */
    fun unLock() {
        synchronized(ob) {
            isLock = false
            ob.notifyAll()
        }
    }
}
