/*
 * Wraps a Topic list as one adapter item of fixed view type 101.
 */
package cc.topop.oqishang.bean.responsebean

import adapter.ItemTypeEntity
import java.util.ArrayList

data class TopicList(val topics:ArrayList<Topic>) :
    ItemTypeEntity {
    override fun getItemType():Int  {
        return 101
    }
}
