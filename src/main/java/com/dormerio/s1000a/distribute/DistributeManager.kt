/*
 * Builds, runs and tears down connection sessions. createCore gives each Core its six dispatchers
 * in a fixed order and registers the core by id in one shared map. connect runs those dispatchers
 * in turn on a new thread, and the release functions call release() on them. get finds a core
 * until release() empties the map, while release(core) leaves the core registered.
 */
package com.dormerio.s1000a.distribute

import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.distribute.core.impl.AlexaDispatcher
import com.dormerio.s1000a.distribute.core.impl.BleDispatcher
import com.dormerio.s1000a.distribute.core.impl.ConnectingDispatcher
import com.dormerio.s1000a.distribute.core.impl.FinderDispatcher
import com.dormerio.s1000a.distribute.core.impl.OnlineDispatcher
import com.dormerio.s1000a.distribute.core.impl.PassDispatcher
import com.orhanobut.logger.Logger
import io.reactivex.Observable.fromArray
import io.reactivex.Observable.just
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException

class DistributeManager {
    private val disposable = CompositeDisposable()
    private val coreMap = mutableMapOf<Long, Core>()

    companion object {
        // The only instance; every companion function works on its map and its disposable.
        private val manger = DistributeManager()
        fun createCore(): Core {
            val core = Core()
            core.dispatchers.add(FinderDispatcher(core))
            core.dispatchers.add(BleDispatcher(core))
            core.dispatchers.add(PassDispatcher(core))
            core.dispatchers.add(ConnectingDispatcher(core))
            core.dispatchers.add(OnlineDispatcher(core))
            core.dispatchers.add(AlexaDispatcher(core))
            // Ids come from the creation time, so two cores created in the same millisecond share
            // an id and the later one replaces the earlier in the map.
            manger.coreMap[core.id] = core
            return core
        }

        fun connect(core: Core) {
            val dp = just(core.dispatchers)
                .flatMap { fromArray(*it.toTypedArray()) }
                .map { step ->
                    Logger.t("distribute-").e("connecting ... info  这里执行了  step is ConnectingDispatcher= " + (step is ConnectingDispatcher))
                    return@map step.connect()
                }.doOnNext { result ->
                    if (!result) {
                        // Dispatchers are emitted in list order, and a false result errors the
                        // stream here; if ConnectingDispatcher returns false, OnlineDispatcher and
                        // AlexaDispatcher are never called.
                        throw ConnectException()
                    }
                }.subscribeOn(Schedulers.newThread())

            dp.subscribeWithDisposable(manger.disposable) { }


        }


        fun get(id: Long): Core? {
            return manger.coreMap[id]
        }

        fun release(core: Core) {
            val dp = just(core.dispatchers)
                .flatMap { fromArray(*it.toTypedArray()) }

            dp.subscribeWithDisposable(manger.disposable) { it.release() }

            // Clearing the shared disposable also cancels connect chains still running for other
            // cores.
            manger.disposable.clear()
        }

        fun release() {
            // copy the cores before clearing the map, the values view would be empty afterwards
            val values = manger.coreMap.values.toList()
            manger.coreMap.clear()
            val dp = just(values).flatMap {
                fromArray(*it.toTypedArray())
            }.map {
                it.dispatchers
            }.flatMap {
                fromArray(*it.toTypedArray())
            }
            dp.subscribeWithDisposable(manger.disposable) {
                it.release()
            }
        }
    }
}
