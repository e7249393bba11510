/*
 * Single key, name and value string triple inside BaseData lists.
 */
package ccsi.push.app.data.model

data class BaseItem(

    val key: String,

    val name: String,

    val value: String
)
