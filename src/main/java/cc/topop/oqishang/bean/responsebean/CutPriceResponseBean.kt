/*
 * An outer type with no state, nesting a serializable, memberless DiscountsBean.
 */
package cc.topop.oqishang.bean.responsebean

import java.io.Serializable

class CutPriceResponseBean {
    class DiscountsBean : Serializable
}
