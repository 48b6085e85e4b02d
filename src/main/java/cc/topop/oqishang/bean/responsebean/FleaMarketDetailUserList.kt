/*
 * Wraps the FleaMarketDealUser offers in a list that defaults to null, not empty.
 */
package cc.topop.oqishang.bean.responsebean

data class FleaMarketDetailUserList(var users: List<FleaMarketDealUser>? = null)
