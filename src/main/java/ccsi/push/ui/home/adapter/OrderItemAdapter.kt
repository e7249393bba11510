/*
 * Shows BaseData orders in a RecyclerView, one item_order row each. Each row's title and
 * description come from the order's second data entry, with a fixed launcher icon beside them. The
 * adapter reads the list it was built with, and addOrders swaps that list's contents in place.
 */
package ccsi.push.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ccsi.push.R
import ccsi.push.app.data.model.BaseData
import ccsi.push.databinding.ItemOrderLayoutBinding

import com.bumptech.glide.Glide

import timber.log.Timber

class OrderItemAdapter(private val orders: ArrayList<BaseData>) : RecyclerView.Adapter<OrderItemAdapter.DataViewHolder>() {

    class DataViewHolder(private val itemBinding: ItemOrderLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Each order needs at least two entries in data. Otherwise this throws while binding.
         */
        fun bind(order: BaseData) {
            // Both fields read index 1, so the first entry in data is never shown.
            itemBinding.titleItemTxt.text = order.data[1].name
            itemBinding.descriptionItemTxt.text = order.data[1].value

            Glide.with(itemBinding.imageViewAvatar.context).load(R.mipmap.ic_launcher)
                .fitCenter().into(itemBinding.imageViewAvatar)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            ItemOrderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun getItemCount(): Int = orders.size

    fun addOrders(orders: List<BaseData>) {
        Timber.i("orders: %s", orders)
        // Changes the constructor's list directly; if that same list object is passed in, clear()
        // empties it before addAll and the adapter ends up with no rows.
        this.orders.apply {
            clear()
            addAll(orders)
        }
    }
}
