package cc.topop.oqishang

import android.app.Application
import android.content.Context
import cc.topop.oqishang.common.utils.InitUtils

class OQiApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        contextProvider.attach(this)
        InitUtils.initBaseLib(this)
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
