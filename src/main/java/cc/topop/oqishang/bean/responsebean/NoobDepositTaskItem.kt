/*
 * Holds one prize of a first-deposit task: its title, an optional image and a count.
 */
package cc.topop.oqishang.bean.responsebean

data class NoobDepositTaskItem(var item_title: String = "", var item_image: String? = null, var quantity: Int = 0)
