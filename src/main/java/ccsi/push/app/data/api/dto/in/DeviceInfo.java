/*
 * Device description exchanged as a JSON DTO; Lombok supplies accessors, builder and constructors,
 * while the hand-written vendor setter capitalizes the first letter.
 */
package ccsi.push.app.data.api.dto.in;

import ccsi.push.app.data.api.dto.JsonData;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DeviceInfo implements JsonData {
    private String platform;
    private String vendor;
    private String model;
    private String uniquePseudoId;
    private String androidId;

    private String versionOS;
    private String versionSDK;
    private String versionName;
    private String versionCode;

    // Stores the vendor with its first letter in upper case
    public void setVendor(String vendor) {
        // Null or empty input is stored unchanged, because charAt(0) would throw on an empty
        // string.
        if (vendor == null || vendor.isEmpty()) {
            this.vendor = vendor;
            return;
        }
        char firstChar = vendor.charAt(0);
        // Only the first character changes: "samsung" becomes "Samsung" and "Apple" is kept; the
        // builder and constructors assign the field directly, skipping this.
        this.vendor =Character.isUpperCase(firstChar) ? vendor : Character.toUpperCase(firstChar) + vendor.substring(1);
    }
}
