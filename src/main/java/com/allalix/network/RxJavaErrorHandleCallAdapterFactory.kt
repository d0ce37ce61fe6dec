/*
 * Wraps Retrofit's RxJava2 call adapter factory so that Flowable results turn errors into values
 * instead of ending with onError. get() asks the inner factory for an adapter and wraps any it
 * returns in an inner proxy. The proxy adapts the call as usual and, for a Flowable, adds
 * onErrorReturn, which hands the request URL and the throwable to the current RxJavaErrorHandler,
 * or yields YxHttpResult.unhandled() when none is set. Other reactive types pass through
 * unchanged.
 */
package com.allalix.network

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxErrorHandledCallAdapterFactory private constructor(private val callAdapterFactory: RxJava2CallAdapterFactory) : CallAdapter.Factory() {

    /**
     * Read when an error arrives, not when an adapter is created, so a handler set later also
     * applies to calls already adapted.
     */
    private var errorHandler: RxJavaErrorHandler? = null


    companion object {

        fun create(): RxErrorHandledCallAdapterFactory {
            return RxErrorHandledCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }

        fun createAsync(): RxErrorHandledCallAdapterFactory {
            return RxErrorHandledCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        }

        fun createWithScheduler(scheduler: Scheduler): RxErrorHandledCallAdapterFactory {
            return RxErrorHandledCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
        }
    }


    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null result means the inner factory cannot handle this return type, and returning null
        // lets Retrofit try its next factory.
        val adapter = callAdapterFactory[returnType, annotations, retrofit]
        if (adapter != null) {
            return RxJavaErrorHandleCallAdapterProxy(adapter)
        }
        return adapter
    }

    fun setErrorHandler(handler: RxJavaErrorHandler) {
        this.errorHandler = handler
    }

    /**
     * Turns the error of a request into the result value its subscribers receive.
     */
    interface RxJavaErrorHandler {
        fun handleError(url: String, throwable: Throwable): YxHttpResult<Any>
    }

    /**
     * Declared inner so that the onErrorReturn callback can read the outer factory's errorHandler
     * field.
     */
    inner class RxJavaErrorHandleCallAdapterProxy<R, T>(private val adapter: CallAdapter<R, T>) : CallAdapter<R, T> {

        override fun responseType(): Type {
            return adapter.responseType()
        }

        override fun adapt(call: Call<R>): T {
            var o: Any? = adapter.adapt(call)
            try {
                if (o is Flowable<*>) {
                    o = (o as Flowable<Any>).onErrorReturn(object : Function<Throwable, YxHttpResult<Any>> {
                        @Throws(Exception::class)
                        override fun apply(throwable: Throwable): YxHttpResult<Any> {
                            if (errorHandler != null) {
                                // The URL comes from the call being adapted, so each handled error
                                // identifies the request that failed.
                                val url = call.request().url().toString()
                                Logger.log(msg = "onErrorReturn mHandler != null url == $url,throwable == $throwable")
                                return errorHandler!!.handleError(url, throwable)
                            } else {
                                Logger.log(msg = "onErrorReturn mHandler == null throwable == $throwable")
                                return YxHttpResult.unhandled()
                            }
                        }
                    })
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()

            }
            return o as T
        }


    }

}
