/*
 * Three separate requests, each posting to its own LiveData. Sign-up passes false as requestNet's
 * first argument, while both task calls pass true. Receiving a prize takes no task id, so the call
 * names no particular task.
 */
package cc.topop.oqishang.ui.noob.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.responsebean.NoobDepositReceivePrizes
import cc.topop.oqishang.bean.responsebean.NoobDepositTaskInfo
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/** The new users' first deposit (新人首充): sign-up, the deposit tasks and receiving a task's prize. */
class NoobViewModel : NewBaseViewModel() {
    val noobSignUpRes = MutableLiveData<BaseBeanNoData>()
    val noobDepositTasksRes = MutableLiveData<NoobDepositTaskInfo>()
    val noobDepositTaskReceiveRes = MutableLiveData<NoobDepositReceivePrizes>()

    fun noobSignUp() {
        requestNet(false, { mApiService.signUpNoob() }, noobSignUpRes)
    }

    fun noobDepositTasks() {
        requestNet(true, { mApiService.getNoobDepositTasks() }, noobDepositTasksRes)
    }

    fun noobDepositTaskReceive() {
        requestNet(true, { mApiService.receiveNoobDepositPrize() }, noobDepositTaskReceiveRes)
    }
}
