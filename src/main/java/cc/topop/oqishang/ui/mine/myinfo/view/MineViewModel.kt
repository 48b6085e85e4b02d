package cc.topop.oqishang.ui.mine.myinfo.view

import account.AccountManager
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

class MineViewModel : NewBaseViewModel() {
    /** Reloads the own info (GET /v1/me/info) into AccountManager. */
    fun getMineInfo() = requestNet(false, { mApiService.getMeInfo() }, resultCall = { AccountManager.setUser(it) })
}
