/*
 * Sends each subscription's Disposable into a caller-owned CompositeDisposable, so the owner can
 * cancel them all at once by disposing or clearing that container. The subscribe helpers ignore
 * completion and print errors. One overload also passes errors to a handler. changeToMain and
 * delayToMain build one-item streams that start on a new thread and deliver on the Android main
 * thread. mainSubscribe applies the same thread switch to any stream.
 */
package com.dormerio.s1000a.compat

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun <T> Observable<T>.subscribeWithDisposable(disposable: CompositeDisposable, function: (T) -> Unit) {
    this.subscribe(object : Observer<T> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
            // This runs before any item arrives, so disposing the composite cancels even a stream
            // that has not emitted yet. A composite that is already disposed disposes d at once.
            disposable.add(d)
        }

        override fun onNext(t: T) {
            function(t)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    })
}

fun <T> Observable<T>.subscribeWithDisposable(disposable: CompositeDisposable, function: (T) -> Unit, error: (Throwable) -> Unit) {
    this.subscribe(object : Observer<T> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
            disposable.add(d)
        }

        override fun onNext(t: T) {
            function(t)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // The stack trace is printed first, then the caller's handler runs.
            error(e)
        }

    })
}

fun <T> changeToMain(disposable: CompositeDisposable, obj: T, callback: ((T) -> Unit)?) {
    // Example: changeToMain(d, 5, cb) emits 5 once and calls cb(5) on the main thread. With a null
    // callback the stream still runs but does nothing.
    Observable.just(obj)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWithDisposable(disposable) {
            callback?.invoke(it)
        }
}

/** The same, called on the disposable. */
@JvmName("changeToMainOn")
fun <T> CompositeDisposable.changeToMain(obj: T, callback: ((T) -> Unit)?) = changeToMain(this, obj, callback)

/**
 * time is in milliseconds: with 300, the callback runs on the main thread about 300 ms later
 * unless the composite is disposed first.
 */
fun delayToMain(disposable: CompositeDisposable, time: Long, callback: (() -> Unit)?) {
    Observable.just(Unit)
        .delay(time, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWithDisposable(disposable) {
            callback?.invoke()
        }
}

fun <T>Observable<T>.mainSubscribe(disposable: CompositeDisposable, function: (T) -> Unit) {
    // Unlike the second subscribeWithDisposable, errors here are only printed.
    this.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<T> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
            disposable.add(d)
        }

        override fun onNext(t: T) {
            function(t)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    })
}
