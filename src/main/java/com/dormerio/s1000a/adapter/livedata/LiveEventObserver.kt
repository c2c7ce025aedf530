package com.dormerio.s1000a.adapter.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Observer

/**
 * Stands between an [EventMutableLiveData] and one observer of a lifecycle owner: it passes on the
 * values set after it was made, holds them while the owner is not started and hands them over on
 * the owner's next lifecycle event once it is, and on the owner's destruction takes itself off
 * both the live data and the lifecycle. Its lifecycle calls come through
 * [LiveEventObserver_LifecycleAdapter].
 */
class LiveEventObserver<T>(
    private val liveData: EventMutableLiveData<T>,
    private val owner: LifecycleOwner,
    val observer: Observer<in T>
) : LifecycleObserver, Observer<T> {

    /** The value count of the live data already seen; the value it held on arrival is skipped. */
    private var seenVersion = liveData.version
    private val pending = ArrayDeque<T>()
    private var attached = true

    override fun onChanged(value: T) {
        if (!attached || liveData.version <= seenVersion) return
        seenVersion = liveData.version
        if (isActive()) observer.onChanged(value) else pending.addLast(value)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        while (attached && isActive() && pending.isNotEmpty()) {
            observer.onChanged(pending.removeFirst())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        liveData.removeObserver(this)
    }

    /**
     * Called by the live data when this is removed: drops what is held and leaves the lifecycle.
     */
    internal fun detach() {
        attached = false
        pending.clear()
        owner.lifecycle.removeObserver(this)
    }

    private fun isActive() = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
