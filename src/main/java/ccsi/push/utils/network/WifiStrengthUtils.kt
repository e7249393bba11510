package ccsi.push.utils.network

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/**
 * Reads the current Wi-Fi connection from the platform's WifiManager.
 */
object WifiStrengthUtils {

    private fun connectionInfo(context: Context): WifiInfo =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo

    /**
     * The SSID without the quotes that WifiInfo puts around a UTF-8 name.
     */
    fun getName(context: Context): String = connectionInfo(context).ssid.removeSurrounding("\"")

    /**
     * The signal level on a scale of 0 to 100.
     */
    fun getSignalStrengthInPercentage(context: Context): Int =
        WifiManager.calculateSignalLevel(connectionInfo(context).rssi, 101)

    /**
     * The link speed in Mbps.
     */
    fun getLinkSpeed(context: Context): Int = connectionInfo(context).linkSpeed
}
