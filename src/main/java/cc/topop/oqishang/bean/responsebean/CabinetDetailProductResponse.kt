/*
 * Wraps one cabinet item's detail, defaulting to an empty item, never null.
 */
package cc.topop.oqishang.bean.responsebean

data class CabinetDetailProductResponse(var product: CabinetDetailProduct = CabinetDetailProduct())
