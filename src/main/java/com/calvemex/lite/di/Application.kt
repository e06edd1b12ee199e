/*
 * Sets up shared state when the app starts: the network helpers receive the context, an HTTP
 * response cache is installed, and then Koin starts with the app modules. onTerminate stops
 * RoomService and Koin.
 */
package com.calvemex.lite.di

import android.content.Intent
import android.net.http.HttpResponseCache

import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.services.RoomService

import java.io.File

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

class Application : android.app.Application() {

    override fun onCreate() {
        super.onCreate()

        val context = this
        NetworkConnectionHelper.updateContext(context)
        RetrofitClient.getVersionName(context)
        RetrofitClient.getIp()

        // The cache lives in an "http" folder under cacheDir and is capped at 128 × 1024 × 1024 =
        // 134,217,728 bytes.
        HttpResponseCache.install(File(applicationContext.cacheDir, "http"), 128L * 1024 * 1024)

        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@Application)
            koin.loadModules(listOf(modules))
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        stopService(Intent(applicationContext, RoomService::class.java))
        stopKoin()
    }
}
