/*
 * Builds one shared Retrofit instance for the app and hands out service proxies from it. init
 * creates the singleton once using double-checked locking, and create then asks that instance for
 * an Api or another interface. Calling create before init throws. The client uses OkHttp timeouts,
 * ParameterInterceptor for request signing, RxJava2 call adapters, and file, scalar and Gson
 * converters tried in that order.
 */
package com.dormerio.s1000a.http

import android.content.Context
import com.dormerio.s1000a.constant.baseUrl
import com.selvavia.retrofit.fileconverter.FileConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class HttpClient(context: Context) {
    private val mRetrofit: Retrofit

    init {
        val build = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)

        build.addInterceptor(ParameterInterceptor() as Interceptor)
        mRetrofit = Retrofit.Builder()
            .client(build.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create() as CallAdapter.Factory)
            .addConverterFactory(FileConverterFactory.create(context.cacheDir) as Converter.Factory)
            .addConverterFactory(ScalarsConverterFactory.create() as Converter.Factory)
            .addConverterFactory(GsonConverterFactory.create() as Converter.Factory)
            .baseUrl(baseUrl)
            .build()
    }

    companion object {
        private const val DEFAULT_TIME_OUT = 15
        private const val DEFAULT_READ_TIME_OUT = 20
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * outside the lock.
         */
        @Volatile
        private var sHttpClient: HttpClient? = null

        /**
         * Throws IllegalArgumentException until init has run; the check inside the lock only
         * catches an init that finishes at the same time.
         */
        private val instance: HttpClient?
            get() {
                if (sHttpClient == null) {
                    synchronized(HttpClient::class.java) {
                        // init must have been called first
                        if (sHttpClient == null) {
                            throw IllegalArgumentException()
                        }
                    }
                }
                return sHttpClient
            }

        fun init(context: Context) {
            if (sHttpClient == null) {
                synchronized(HttpClient::class.java) {
                    if (sHttpClient == null) {
                        sHttpClient = HttpClient(context)
                    }
                }
            }

        }

        fun <T> create(service: Class<T>?): T {
            return instance!!.mRetrofit.create(service)
        }
    }
}
