/*
 * Sets up the process at start. onCreate stores the instance in a static slot, attaches it to the
 * shared ContextProvider, runs the base library setup, then registers callbacks that add each
 * created activity to the activity stack and remove it when that activity is destroyed. Every
 * companion accessor returns that one stored instance, so before onCreate they give null, except
 * getContext, whose !! throws instead.
 */
package cc.topop.oqishang

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import cc.topop.oqishang.common.utils.AppActivityManager
import cc.topop.oqishang.common.utils.InitUtils

class OQiApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Stored before initBaseLib, so the accessors already return the app during that call.
        app = this
        contextProvider.attach(this)
        InitUtils.initBaseLib(this)
        // Every screen joins the activity stack that toasts and pops take their activity from.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = AppActivityManager.addActivity(activity)
            override fun onActivityDestroyed(activity: Activity) = AppActivityManager.removeActivity(activity)
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }

    companion object {
        private var app: OQiApplication? = null

        @JvmField
        val contextProvider = ContextProvider()

        @JvmStatic
        fun getApp(): OQiApplication? = app

        @JvmStatic
        fun get(): Application? = app

        @JvmStatic
        fun getInstance(): Context? = app

        @JvmStatic
        fun instance(): Context? = app

        @JvmStatic
        fun context(): Context? = app

        fun getContext(): Context = app!!
    }
}
