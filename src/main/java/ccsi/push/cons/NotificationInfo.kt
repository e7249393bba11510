package ccsi.push.cons

import android.os.Parcel
import android.os.Parcelable

/**
 * A received push notification, handed from the messaging service to the screen in a broadcast.
 */
data class NotificationInfo(val title: String?, val text: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationInfo> {
            override fun createFromParcel(source: Parcel) = NotificationInfo(source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<NotificationInfo>(size)
        }
    }
}
