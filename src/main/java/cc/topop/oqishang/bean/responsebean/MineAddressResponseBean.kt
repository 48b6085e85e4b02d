/*
 * Holds a list of AddressesBean entries, which is empty by default; it is a plain class, not a
 * data class.
 */
package cc.topop.oqishang.bean.responsebean

class MineAddressResponseBean(var addresses: List<AddressesBean> = emptyList())
