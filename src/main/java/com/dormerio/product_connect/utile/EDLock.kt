package com.dormerio.product_connect.utile

/**
 * @Description: 控制线程同步的锁
 */
class EDLock {
    private val ob = Object()

    var isLock = false

    /** Set by an unLock() that no lock() has taken yet, so an early unLock() is not lost. */
    private var unlocked = false

    /**
     * 挂起线程的方法
     */
    fun lock() {
        // lock() returns early on interrupt and swallows the exception. An unLock() that runs
        // before lock() lets it return at once.
        synchronized(ob) {
            try {
                isLock = !unlocked
                while (!unlocked) ob.wait()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            unlocked = false
        }
    }

    /**
     * 唤醒线程的方法
     */
    fun unLock() {
        synchronized(ob) {
            isLock = false
            unlocked = true
            ob.notifyAll()
        }
    }
}
