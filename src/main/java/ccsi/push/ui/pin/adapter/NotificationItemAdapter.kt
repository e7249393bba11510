/*
 * Renders NotificationInfo items as rows with title, text and a fixed launcher icon, backed by the
 * list passed in. addNotification only appends to that list, leaving change notification to the
 * caller.
 */
package ccsi.push.ui.pin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ccsi.push.R
import ccsi.push.cons.NotificationInfo
import ccsi.push.databinding.ItemNotificationLayoutBinding

import com.bumptech.glide.Glide

import timber.log.Timber

class NotificationItemAdapter(private val notificationList: ArrayList<NotificationInfo>) : RecyclerView.Adapter<NotificationItemAdapter.DataViewHolder>() {

    class DataViewHolder(private val itemBinding: ItemNotificationLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(notif: NotificationInfo) {
            itemBinding.notificationTitleTxt.text = notif.title
            itemBinding.notificationDescriptionTxt.text = notif.text

            // Every row loads the same bundled icon, scaled with fitCenter into the image view.
            Glide.with(itemBinding.notificationImageView.context).load(R.mipmap.ic_launcher)
                .fitCenter().into(itemBinding.notificationImageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            ItemNotificationLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(notificationList[position])
    }

    override fun getItemCount(): Int = notificationList.size

    /**
     * Appends at the end, so the new item's position is the old size. Call it before
     * notifyItemInserted so getItemCount already counts the new item.
     */
    fun addNotification(notification: NotificationInfo) {
        Timber.i("notification: %s", notification)
        this.notificationList.add(notification)
    }
}
