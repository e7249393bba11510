/*
 * Inflates item_notification_layout and holds its image, title and description views, each looked
 * up once when the binding is built.
 */
package ccsi.push.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ccsi.push.R

/**
 * Written by hand in place of the view binding Android generates for item_notification_layout.
 */
class ItemNotificationLayoutBinding private constructor(val root: View) {

    /**
     * requireViewById throws if the layout lacks the id, so a mismatch fails at inflation, not at
     * first use.
     */
    val notificationImageView: ImageView = root.requireViewById(R.id.notificationImageView)
    val notificationTitleTxt: TextView = root.requireViewById(R.id.notificationTitleTxt)
    val notificationDescriptionTxt: TextView = root.requireViewById(R.id.notificationDescriptionTxt)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemNotificationLayoutBinding(inflater.inflate(R.layout.item_notification_layout, parent, false).also {
                // Inflating against parent but unattached still gives the root its parent's layout
                // params; the view is added only when asked.
                if (attachToParent) parent?.addView(it)
            })
    }
}
