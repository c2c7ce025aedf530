package com.dormerio.s1000a.adapter.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData for one-off events. An observer gets only the values set after it started
 * observing (not the last value from before), each once; values set while its owner is in the
 * background are kept and handed over, in order, when the owner is started again. Observers added
 * with [observe] go away by themselves when their owner is destroyed (see [LiveEventObserver]).
 */
open class EventMutableLiveData<T> : MutableLiveData<T>() {

    /**
     * Counts the values set so far, so an observer can tell a new value from the one it found.
     */
    internal var version = 0
        private set

    private val wrappers = mutableMapOf<Observer<in T>, LiveEventObserver<T>>()

    @MainThread
    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (wrappers.containsKey(observer)) return
        val wrapper = LiveEventObserver(this, owner, observer)
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
        owner.lifecycle.addObserver(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
            ?: (observer as? LiveEventObserver<*>)?.let { w -> wrappers.remove(w.observer) }
        if (wrapper != null) {
            wrapper.detach()
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
        }
    }
}
