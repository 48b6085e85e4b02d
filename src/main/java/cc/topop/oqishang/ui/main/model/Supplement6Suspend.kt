/*
 * Calls completeCabinet with the captured machine id and completion request and returns the API
 * service's result.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.requestbean.MachineBuyCompleteRequest

/**
 * 主功能模块：补全购买
 */
class Supplement6Suspend(
    private val model: PayViewModel,
    private val machineId: Long,
    private val request: MachineBuyCompleteRequest,
) {
    suspend operator fun invoke() = model.mApiService.completeCabinet(
        machineId,
        request
    )
}
