/*
 * A global publish/subscribe relay built on one RxJava subject, with typed views filtered from it.
 */
package com.dormerio.s1000a.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: [post] hands an event to everyone subscribed at that moment through
 * [toObservable] for its class (or a superclass). Nothing is kept for later subscribers.
 */
object EventBus {
    /**
     * toSerialized lets post be called from several threads at once.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    /**
     * ofType passes only events that are instances of clazz, cast to T.
     */
    fun <T> toObservable(clazz: Class<T>): Observable<T> = bus.ofType(clazz)
}
