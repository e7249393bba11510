/*
 * One result entry: separate data and detail lists of BaseItem.
 */
package ccsi.push.app.data.model

data class BaseData(

    val data: List<BaseItem>,

    val detail: List<BaseItem>
)
