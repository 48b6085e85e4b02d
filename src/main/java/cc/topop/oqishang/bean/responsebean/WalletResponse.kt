/*
 * Holds a page of Wallet records as logs, which is empty by default.
 */
package cc.topop.oqishang.bean.responsebean

class WalletResponse(var logs: List<Wallet> = emptyList())
