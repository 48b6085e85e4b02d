/*
 * One request per method. getMineInfo stores its result in AccountManager instead of a field, and
 * screens observe AccountManager.currentUser, not this view model. The other methods fill the
 * LiveData fields that the log, task and wallet screens observe.
 */
package cc.topop.oqishang.ui.mine.myinfo.view

import account.AccountManager
import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.responsebean.GetFishPointDetailResponseBean
import cc.topop.oqishang.bean.responsebean.MeShareMonthRedeemResponse
import cc.topop.oqishang.bean.responsebean.PointTasks
import cc.topop.oqishang.bean.responsebean.WalletResponse
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

class MineViewModel : NewBaseViewModel() {
    val shareMonthRes = MutableLiveData<MeShareMonthRedeemResponse>()
    val walletLogRes = MutableLiveData<WalletResponse>()
    val pointLogRes = MutableLiveData<GetFishPointDetailResponseBean>()
    val tasksRes = MutableLiveData<PointTasks>()
    val receiveTaskRes = MutableLiveData<BaseBeanNoData>()

    /** Reloads the own info (GET /v1/me/info) into AccountManager. */
    fun getMineInfo() = requestNet(false, { mApiService.getMeInfo() }, resultCall = { AccountManager.setUser(it) })

    fun getMeShareMonth() = requestNet(true, { mApiService.getShareMonth() }, shareMonthRes)

    /** One page of the wallet log of a month ("yyyy-MM"). */
    fun getWalletLog(page: Int, date: String) = requestNet(true, { mApiService.getMonthlyWalletLog(page, date, null) }, walletLogRes)

    /** One page of the energy log, or of the points (小饼干) log. */
    fun getPointLogs(isEnergy: Boolean, page: Int) =
        requestNet(true, { if (isEnergy) mApiService.getLuckLogs(page) else mApiService.getPointLogs(page) }, pointLogRes)

    /**
     * The argument to getTasks is always null.
     */
    fun getTasks() = requestNet(true, { mApiService.getTasks(null) }, tasksRes)

    fun receiveTaskReward(id: Int) = requestNet(true, { mApiService.receiveTaskReward(id, 0) }, receiveTaskRes)
}
