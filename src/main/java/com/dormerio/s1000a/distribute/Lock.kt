/*
 * One-shot gate: synchronizedWait blocks until synchronizedNotify has been called and returns at
 * once if that already happened; the flag is never reset.
 */
package com.dormerio.s1000a.distribute

class Lock {
    private var notified = false
    private val lock = Object()

    fun synchronizedWait() {
        synchronized(lock) {
            if (!notified) {
                try {
                    lock.wait()
                } catch (e: InterruptedException) {
                    // An interrupt also ends the wait, without setting the flag.
                    e.printStackTrace()
                }

            }
        }
    }

    fun notified(): Boolean {
        return notified
    }

    fun synchronizedNotify() {
        notified = true
        synchronized(lock) {
            notified = true
            lock.notifyAll()
        }
    }
}
