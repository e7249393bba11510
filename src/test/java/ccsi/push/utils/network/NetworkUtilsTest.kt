/*
 * Drives NetworkUtils through Robolectric shadows for Wi-Fi, mobile data and no network, and
 * checks isOnline plus the three texts it builds: the type message, the status lines and the
 * labelled block.
 */
package ccsi.push.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Replaces the ConnectivityManager's active network; null means no connection.
     */
    private fun connect(info: NetworkInfo?) =
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)

    @Test
    fun wifiTextsGiveNameStrengthAndSpeed() {
        connect(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setLinkSpeed(65)
        shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        // With WifiStrengthUtils asking for 101 levels, a level of 0.5 becomes 50, shown as "50%".
        ShadowWifiManager.setSignalLevelInPercent(0.5f)

        assertTrue(NetworkUtils.isOnline(context))
        assertEquals("Wi-Fi connected", NetworkUtils().getNetworkTypeMsg(context))
        // Status lines are type message, SSID, strength and speed joined by newlines; link speed
        // 65 is shown as "65Mbps".
        assertEquals("Wi-Fi connected\nHome\n50%\n65Mbps", NetworkUtils().getNetworkStatus(context))
        assertEquals("Status: Wi-Fi connected\nName: Home\nStrength: 50%\nSpeed: 65Mbps", NetworkUtils().getNetworkTextInfo(context))
    }

    @Test
    fun mobileTextsGiveNetworkTypeAndOperator() {
        // NETWORK_TYPE_LTE sets only the subtype number; the names the texts show are set just
        // below.
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, true
        )
        // The names a phone gives; the shadow leaves them unset.
        ReflectionHelpers.setField(info, "mTypeName", "MOBILE")
        ReflectionHelpers.setField(info, "mSubtypeName", "LTE")
        connect(info)
        // The operator name appears only in the labelled block, not in the status text.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("Telco")

        assertEquals("Mobile data connected", NetworkUtils().getNetworkTypeMsg(context))
        // The mobile name is typeName and subtypeName joined by " - ", here "MOBILE - LTE".
        assertEquals("Mobile data connected\nMOBILE - LTE", NetworkUtils().getNetworkStatus(context))
        assertEquals("Status: Mobile data connected\nName: MOBILE - LTE\nOperator: Telco", NetworkUtils().getNetworkTextInfo(context))
    }

    @Test
    fun withoutNetworkTheTextsSayNotConnected() {
        // With no active network every text takes its not-connected wording.
        connect(null)

        assertFalse(NetworkUtils.isOnline(context))
        assertEquals("No internet connection", NetworkUtils().getNetworkTypeMsg(context))
        // Status and labelled texts share "Not connected to the internet", while the type message
        // says "No internet connection".
        assertEquals("Not connected to the internet", NetworkUtils().getNetworkStatus(context))
        assertEquals("Status: Not connected to the internet", NetworkUtils().getNetworkTextInfo(context))
    }
}
