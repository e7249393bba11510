/*
 * Classifies the device's active connection as Wi-Fi, mobile or not connected, and turns that
 * result into user-facing status text. getNetworkType does the classifying through
 * ConnectivityManager. getNetworkTypeMsg, getNetworkStatus and getNetworkTextInfo each call it
 * first and then build text of growing detail. Wi-Fi details come from WifiStrengthUtils, and
 * mobile details come from MobileStrengthUtils and TelephonyManager. isOnline is a static check
 * that works apart from the instance state.
 */
package ccsi.push.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import ccsi.push.R
import timber.log.Timber

class NetworkUtils {
    /**
     * Callers compare getNetworkType results against these instance values: 0, 1 or 2.
     */
    val TYPE_NOT_CONNECTED = 0
    val TYPE_WIFI = 1
    val TYPE_MOBILE = 2
    /**
     * Holds the last classification made by getNetworkType on this instance. It is written only
     * there and left unchanged when there is no active network.
     */
    private var type = TYPE_NOT_CONNECTED

    companion object {
        @JvmStatic
        fun isOnline(context: Context?): Boolean {
            // A null context throws at the !! before any lookup.
            val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // activeNetworkInfo is null when there is no active network
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }

    fun getNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // Only logged. A network that is present but not connected is still classified below by
        // its type.
        val isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting
        Timber.i("isConnected: $isConnected")
        // With no active network it returns TYPE_NOT_CONNECTED without updating type.
        if (networkInfo != null) {
            when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> {
                    type = TYPE_WIFI
                    Timber.i("TYPE_WIFI connection")
                }
                ConnectivityManager.TYPE_MOBILE -> {
                    type = TYPE_MOBILE
                    Timber.i("TYPE_MOBILE connection")
                }
                else -> {
                    type = TYPE_NOT_CONNECTED
                    Timber.i("Undefined connection, type: ${networkInfo.type}")
                }
            }
            return type
        }
        return TYPE_NOT_CONNECTED
    }

    fun getNetworkTypeMsg(context: Context): String? {
        val conn = getNetworkType(context)
        // getNetworkType only returns one of the three TYPE values, so one branch always sets
        // status and null is not returned.
        var status: String? = null
        if (conn == TYPE_WIFI) {
            status = context.getString(R.string.network_wifi_data_enabled)
        } else if (conn == TYPE_MOBILE) {
            status = context.getString(R.string.network_mobile_data_enabled)
        } else if (conn == TYPE_NOT_CONNECTED) {
            status = context.getString(R.string.network_error_no_internet_connection)
        }
        return status
    }

    fun getNetworkStatus(context: Context): String? {
        val conn = getNetworkType(context)
        var status: String? = null
        if (conn == TYPE_WIFI) {
            val ssid = WifiStrengthUtils.getName(context)
            val signalStrength = WifiStrengthUtils.getSignalStrengthInPercentage(context)
            val linkSpeed = WifiStrengthUtils.getLinkSpeed(context)
            // Four lines: label, SSID, percent and link speed, for example
            // "label\nHome\n80%\n72Mbps".
            status = "${context.getString(R.string.network_wifi_data_enabled)}\n$ssid\n$signalStrength%\n${linkSpeed}Mbps"
        } else if (conn == TYPE_MOBILE) {
            val mobileNetworkType = MobileStrengthUtils.getMobileNetworkTypeName(context)
            val networkType = MobileStrengthUtils.getNetworkTypeName(context)
            status = "${context.getString(R.string.network_mobile_data_enabled)}\n$networkType - $mobileNetworkType"
        } else if (conn == TYPE_NOT_CONNECTED) {
            // This uses a different string resource from getNetworkTypeMsg for the same
            // not-connected case.
            status = context.getString(R.string.network_not_connected_internet)
        }
        return status
    }

    fun getNetworkTextInfo(context: Context): String? {
        val conn = getNetworkType(context)
        var status: String? = null
        if (conn == TYPE_WIFI) {
            val ssid = WifiStrengthUtils.getName(context)
            val signalStrength = WifiStrengthUtils.getSignalStrengthInPercentage(context)
            val linkSpeed = WifiStrengthUtils.getLinkSpeed(context)
            // Same Wi-Fi data as getNetworkStatus, but each line has its own field label.
            status = "Status: ${context.getString(R.string.network_wifi_data_enabled)}\n" +
                    "Name: $ssid\n" +
                    "Strength: $signalStrength%\n" +
                    "Speed: ${linkSpeed}Mbps"
        } else if (conn == TYPE_MOBILE) {
            val mobileNetworkType = MobileStrengthUtils.getMobileNetworkTypeName(context)
            val networkType = MobileStrengthUtils.getNetworkTypeName(context)
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This is the numeric MCC+MNC code. It is only logged, and the shown text uses
            // operatorName.
            val operator = tm.getNetworkOperator()
            val operatorName = tm.getNetworkOperatorName()
            Timber.i("onSignalStrengthsChanged, operator:$operator, operatorName: $operatorName")

            status = "Status: ${context.getString(R.string.network_mobile_data_enabled)}\n" +
                    "Name: $networkType - $mobileNetworkType\n" +
                    "Operator: $operatorName"
        } else if (conn == TYPE_NOT_CONNECTED) {
            // With no connection only the status line is produced.
            status = "Status: ${context.getString(R.string.network_not_connected_internet)}"
        }
        return status
    }
}
