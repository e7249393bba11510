/*
 * Builds the PIN screen from an activity-scoped PinViewModel. A RecyclerView grows as
 * notifications arrive from that view model. A register button sends the PIN, device details and
 * Firebase messaging token through postMobileData and prints the outcome. Each click stores the
 * PIN, checks connectivity, and only then waits for the token before building the request. So
 * nothing is sent while offline or before the token task completes.
 */
package ccsi.push.ui.pin

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ccsi.push.R
import ccsi.push.app.data.api.BaseApi
import ccsi.push.app.data.api.base.BaseApiData
import ccsi.push.app.data.api.dto.`in`.DeviceInfo
import ccsi.push.app.data.api.dto.`in`.FirebaseInfo
import ccsi.push.app.retorfit.coroutines.utils.Status
import ccsi.push.ui.base.ViewModelFactory
import ccsi.push.ui.pin.adapter.NotificationItemAdapter
import ccsi.push.ui.pin.viewmodel.PinViewModel
import ccsi.push.utils.network.NetworkUtils

import com.google.firebase.messaging.FirebaseMessaging

import java.util.UUID

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * PIN screen: registers the phone for push notifications with a PIN and lists the notifications
 * that arrive.
 */
class PinFragment : Fragment(R.layout.fragment_pin) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so other fragments of the same activity that use this factory
        // get the same PinViewModel and its notifications.
        val pinViewModel = ViewModelProvider(requireActivity(), ViewModelFactory()).get(PinViewModel::class.java)
        val resultText = view.requireViewById<TextView>(R.id.resultText)

        val adapter = NotificationItemAdapter(arrayListOf())
        view.requireViewById<RecyclerView>(R.id.notificationsRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Appends first, then reports the new last index: with 3 rows, the fourth item is added
        // and position 3 is announced.
        pinViewModel.newNotification.observe(viewLifecycleOwner) {
            adapter.addNotification(it)
            adapter.notifyItemInserted(adapter.itemCount - 1)
        }

        view.requireViewById<Button>(R.id.registerButton).setOnClickListener {
            // An empty field is stored as null rather than as an empty string.
            pinViewModel.setPinCode(view.requireViewById<EditText>(R.id.pinEdit).text.toString().ifEmpty { null })
            val context = requireContext()
            // When offline, only the network-type message is shown; no token request or post is
            // made.
            if (!NetworkUtils.isOnline(context)) {
                resultText.text = NetworkUtils().getNetworkTypeMsg(context)
                return@setOnClickListener
            }
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                val api = BaseApi(BaseApiData(pinViewModel.pinCode.value, deviceInfo(context), FirebaseInfo(task.result)))
                pinViewModel.postMobileData(api).observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> resultText.text = it.data?.status?.message
                        // Shows whichever of the two messages are non-null, one per line. For
                        // example, only "timeout" gives "timeout", and both null gives empty text.
                        Status.ERROR -> resultText.text = listOfNotNull(it.message, it.data?.error?.message).joinToString("\n")
                        Status.LOADING -> Unit
                    }
                }
            }
        }
    }

    private fun deviceInfo(context: Context) = DeviceInfo().apply {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        platform = "Android"
        vendor = Build.MANUFACTURER
        model = Build.MODEL
        // nameUUIDFromBytes gives an MD5-based UUID, so the same board, brand, device and product
        // strings always yield the same ID.
        uniquePseudoId = UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.PRODUCT).toByteArray()).toString()
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        versionOS = Build.VERSION.RELEASE
        versionSDK = Build.VERSION.SDK_INT.toString()
        versionName = packageInfo.versionName
        versionCode = packageInfo.longVersionCode.toString()
    }
}
