/*
 * Checks that DeviceInfo.setVendor uppercases only the first character, keeps the rest as given,
 * and passes empty and null through unchanged.
 */
package ccsi.push.app.data.api.dto

import ccsi.push.app.data.api.dto.`in`.DeviceInfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeviceInfoTest {

    private fun vendorOf(vendor: String?) = DeviceInfo().apply { setVendor(vendor) }.vendor

    @Test
    fun setVendorCapitalizesOnlyTheFirstLetter() {
        assertEquals("Xiaomi", vendorOf("xiaomi"))
        assertEquals("HTC", vendorOf("HTC"))
        assertEquals("", vendorOf(""))
        assertNull(vendorOf(null))
    }
}
