/*
 * Sets up app-wide logging at process start by planting a ReleaseTree in Timber.
 */
package ccsi.push

import android.app.Application

import ccsi.push.app.timber.ReleaseTree

import timber.log.Timber

class FmsApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        initTimber()
    }

    private fun initTimber() {
        // Timber calls made after this line are routed through ReleaseTree.
        Timber.plant(ReleaseTree())
        Timber.w("init Timber OK")
    }

}
