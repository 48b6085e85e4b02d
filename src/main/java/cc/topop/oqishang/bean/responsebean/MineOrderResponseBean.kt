/*
 * Declares a class whose only member is OrdersBean, a nested class with no members.
 */
package cc.topop.oqishang.bean.responsebean

class MineOrderResponseBean {
    class OrdersBean
}
