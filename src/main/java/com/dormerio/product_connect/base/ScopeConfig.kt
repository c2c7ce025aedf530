/*
 * Provides an app-wide coroutine scope that runs on Dispatchers.IO under one shared SupervisorJob
 * plus a logging exception handler. globalLaunch runs a block and logs its exceptions.
 * globalLaunchResult also hands the result or error to callbacks on the main thread. Because the
 * job is a supervisor, one failing launch does not cancel the others.
 */
package com.dormerio.product_connect.base

import com.dormerio.product_connect.utile.EDLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Created once under synchronization, so every launch below shares this parent job and handler.
 */
val globalSupervisorHandlerJob by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    SupervisorJob() + globalHandler
}

/**
 * 全局异常监听
 */
internal val globalHandler: CoroutineExceptionHandler by lazy {
    // Only sees exceptions that the launch bodies do not catch themselves.
    CoroutineExceptionHandler { coroutineContext, throwable ->
        EDLog.e("------------ScopeConfig异常捕获--------------\n${throwable.stackTraceToString()}")
        println("------------BaseViewModel异常捕获--------------\n${throwable.stackTraceToString()}")
        throwable.printStackTrace()
    }
}

/**
 * A getter, so each read rebuilds the job-plus-handler context on Dispatchers.IO.
 */
internal val coroutineContext: CoroutineContext
    get() = globalSupervisorHandlerJob + Dispatchers.IO


/**
 * 全局作业域
 */
val globalScope: CoroutineScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    CoroutineScope(coroutineContext)
}


fun globalLaunch(
    dispatchers: CoroutineContext? = null,
    block:suspend CoroutineScope.() -> Unit
):Job{
    // A supplied dispatcher replaces IO but keeps the shared job and handler; null falls back to
    // the IO context.
    val coroutineContext:CoroutineContext = dispatchers?.let {
        globalSupervisorHandlerJob + it
    } ?: com.dormerio.product_connect.base.coroutineContext
    return globalScope.launch(coroutineContext){
        // Only Exception is caught here; other Throwables pass on to globalHandler.
        try {
            block()
        }catch (e: Exception){
            EDLog.e("全局协程捕获异常："+e.stackTraceToString())
            println("------------BaseViewModel异常捕获--------------")
            e.printStackTrace()
        }
    }
}

/**
 * 在全局作业域中执行，并在主线程回调成功或失败
 */
fun <T> globalLaunchResult(
    block: suspend CoroutineScope.() -> T,
    onSuccess:((data:T?)->Unit)? = null,
    onError:((e:Throwable)->Unit)? = null
): Job {
    return globalScope.launch(com.dormerio.product_connect.base.coroutineContext) {
        try {
            val data = block()
            // A throw from onSuccess lands in the catch below, so onError may run after onSuccess.
            onSuccess?.let { suc ->
                withContext(Dispatchers.Main) {
                    suc(data)
                }
            }
        }catch (e: Throwable){
            onError?.let { err ->
                withContext(Dispatchers.Main) {
                    err(e)
                }
            }
            EDLog.e("全局协程捕获异常："+e.stackTraceToString())
            println("------------全局协程异常捕获--------------")
            e.printStackTrace()
        }
    }
}
