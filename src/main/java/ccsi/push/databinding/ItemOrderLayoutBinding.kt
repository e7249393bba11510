/*
 * Inflates item_order_layout and keeps its avatar, title and description views for one order row.
 */
package ccsi.push.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ccsi.push.R

/**
 * Written by hand in place of the view binding Android generates for item_order_layout.
 */
class ItemOrderLayoutBinding private constructor(val root: View) {

    val imageViewAvatar: ImageView = root.requireViewById(R.id.imageViewAvatar)
    val titleItemTxt: TextView = root.requireViewById(R.id.titleItemTxt)
    val descriptionItemTxt: TextView = root.requireViewById(R.id.descriptionItemTxt)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemOrderLayoutBinding(inflater.inflate(R.layout.item_order_layout, parent, false).also {
                // With attachToParent false the root gets layout params from parent but stays
                // detached, which a RecyclerView needs since it adds item views itself.
                if (attachToParent) parent?.addView(it)
            })
    }
}
