/*
 * Collects the OkHttp interceptors, Retrofit call adapter and converter factories, cookie jar and
 * optional cache into one holder that only its nested Builder can create. Creating a Builder
 * records the application and debug flag in GlobalConfigHolder. The public add and set methods
 * then gather caller-supplied parts and listeners in any order. build() fills in the defaults: a
 * persistent cookie jar when none was set, a body-level logging network interceptor in debug, a
 * gzip interceptor, an accessibility-check interceptor when its listener exists, the Gson
 * converter factory and the error-handling RxJava call adapter factory.
 */
package com.allalix.network

import android.app.Application
import android.content.Context
import com.allalix.okhttp.cookie.CookieListener
import com.allalix.okhttp.cookie.OkHttpCookieManager
import com.allalix.okhttp.cookie.PersistentCookieStore
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkConfig private constructor(val interceptors: List<Interceptor>,
                                        val networkInterceptors: List<Interceptor>,
                                        val callAdapterFactories: List<CallAdapter.Factory>,
                                        val converterFactories: List<Converter.Factory>,
                                        val cookieJar: CookieJar,
                                        val cache: Cache?) {
    /**
     * The listeners and the handler stored here are read only inside build(), so each setter must
     * run before build() to take effect.
     */
    class Builder(private val context: Context, private val isDebug: Boolean) {

        private val interceptors: MutableList<Interceptor>
        private val callAdapterFactories: MutableList<CallAdapter.Factory>
        private val converterFactories: MutableList<Converter.Factory>
        private val networkInterceptors: MutableList<Interceptor>

        private var cookieJar: CookieJar? = null
        private var cache: Cache? = null
        private var cookieListener: CookieListener? = null
        private var accessibleCheckListener: OnAccessibleCheckListener? = null
        private var rxJavaErrorHandler: RxErrorHandledCallAdapterFactory.RxJavaErrorHandler? = null
        private var gsonErrorListener: OnGsonErrorListener? = null


        init {
            // The cast assumes applicationContext is an Application. It is stored globally because
            // the default cookie store later reads it back from GlobalConfigHolder rather than
            // from this builder.
            val applicationContext = context.applicationContext as Application
            GlobalConfigHolder.setApplication(applicationContext)
            GlobalConfigHolder.setDebuggable(isDebug)
            interceptors = ArrayList()
            callAdapterFactories = ArrayList()
            converterFactories = ArrayList()
            networkInterceptors = ArrayList()
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            networkInterceptors.add(interceptor)
            return this
        }

        /**
         * Runs from build() after every caller-added interceptor, so the defaults land at the end
         * of each list. The accessibility check is added only when setAccessibleCheckListener was
         * called beforehand.
         */
        private fun addDefaultInterceptors(isDebug: Boolean) {
            addHttpLoggingInterceptor(isDebug)
            addGzipRequestInterceptor()
            if (accessibleCheckListener != null) {
                Logger.log(msg = "NetworkConfigBuilder addInitInterceptor")
                addAccessibleCheckInterceptor()
            }
        }

        fun addConverterFactory(factory: Converter.Factory): Builder {
            converterFactories.add(factory)
            return this
        }

        private fun addGsonConverterFactory() {
            Logger.log(msg = "NetworkConfigBuilder addGsonConvertFactory")
            // Uses the shared Gson from GsonHolder together with whatever Gson error listener is
            // set at this moment. With a null listener, conversion errors are thrown without being
            // reported.
            converterFactories.add(YxGsonConverterFactory.create(GsonHolder.getGson(), gsonErrorListener))
        }

        fun addCallAdapterFactory(factory: CallAdapter.Factory): Builder {
            callAdapterFactories.add(factory)
            return this
        }

        private fun addRxJavaErrorHandleCallAdapterFactory() {
            Logger.log(msg = "NetworkConfigBuilder addRxJavaErrorHandleCallAdapterFactory")
            // Calls adapted by this factory are subscribed on the io scheduler. The error handler
            // is attached only if one was set; otherwise Flowable errors become
            // YxHttpResult.unhandled().
            callAdapterFactories.add(RxErrorHandledCallAdapterFactory
                    .createWithScheduler(Schedulers.io())
                    .also {
                        rxJavaErrorHandler?.let { handler -> it.setErrorHandler(handler) }
                    })
        }

        fun setCookieJar(cookieJar: CookieJar): Builder {
            this.cookieJar = cookieJar
            return this
        }

        /**
         * Called by build() only when no jar was set. Cookies persist through a
         * PersistentCookieStore tied to the application held in GlobalConfigHolder, and the cookie
         * listener is wired in only when one exists. A jar passed to setCookieJar never receives
         * that listener.
         */
        private fun createDefaultCookieJar(): CookieJar {
            Logger.log(msg = "NetworkConfigBuilder getDefaultCookieManager")
            return OkHttpCookieManager(PersistentCookieStore(GlobalConfigHolder.getApplication())).also {
                if (cookieListener != null) {
                    it.setListener(cookieListener!!)
                }
            }
        }

        fun setCache(cache: Cache): Builder {
            this.cache = cache
            return this
        }

        fun setCookieListener(listener: CookieListener): Builder {
            this.cookieListener = listener
            return this
        }

        private fun addAccessibleCheckInterceptor() {
            Logger.log(msg = "NetworkConfigBuilder addAccessibleCheckInterceptor")
            interceptors.add(AccessibleCheckInterceptor(accessibleCheckListener))
        }

        private fun addGzipRequestInterceptor() {
            Logger.log(msg = "NetworkConfigBuilder addGzipRequestInterceptor ")
            interceptors.add(GzipRequestInterceptor())
        }

        fun setAccessibleCheckListener(listener: OnAccessibleCheckListener): Builder {
            this.accessibleCheckListener = listener
            return this
        }

        fun setRxJavaErrorHandler(handler: RxErrorHandledCallAdapterFactory.RxJavaErrorHandler): Builder {
            this.rxJavaErrorHandler = handler
            return this
        }

        fun setGsonErrorListener(listener: OnGsonErrorListener?): Builder {
            this.gsonErrorListener = listener
            return this
        }

        /**
         * Each call appends another full set of defaults to the same lists that the returned
         * config references, so a second call leaves duplicated interceptors and factories in both
         * configs.
         */
        fun build(): NetworkConfig {
            Logger.log(msg = "NetworkConfigBuilder build")
            if (cookieJar == null) {
                cookieJar = createDefaultCookieJar()
            }
            // Reads the debug flag back from GlobalConfigHolder instead of this builder's own
            // isDebug, so the value last written by any Builder decides whether logging is added.
            addDefaultInterceptors(GlobalConfigHolder.isDebugable())
            addGsonConverterFactory()
            addRxJavaErrorHandleCallAdapterFactory()
            return NetworkConfig(
                    interceptors,
                    networkInterceptors,
                    callAdapterFactories,
                    converterFactories,
                    cookieJar!!,
                    cache)
        }

        private fun addHttpLoggingInterceptor(isDebug: Boolean) {
            Logger.log(msg = "NetworkConfigBuilder addHttpLoggingInterceptor isDebug == $isDebug")
            if (isDebug) {
                // Logging is placed among the network interceptors at BODY level, so full request
                // and response bodies are logged, but only when the debug flag is true.
                networkInterceptors.add(YxHttpLoggingInterceptor().also {
                    it.setLevel(YxHttpLoggingInterceptor.Level.BODY)
                })
            }
        }
    }
}
