package ccsi.push.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Names the active mobile network from the platform's ConnectivityManager.
 */
object MobileStrengthUtils {

    private fun activeNetwork(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    /**
     * The mobile network type, such as LTE.
     */
    fun getMobileNetworkTypeName(context: Context): String? = activeNetwork(context)?.subtypeName

    /**
     * The network's type, such as MOBILE.
     */
    fun getNetworkTypeName(context: Context): String? = activeNetwork(context)?.typeName
}
