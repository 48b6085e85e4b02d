/*
 * Fetches the server-configured bottom menu through requestNet and posts it to bottomMenuRes, from
 * which MainActivity builds its pages.
 */
package cc.topop.oqishang.ui.main.model

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.AppBottomMenuRes
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

class MainViewModel : NewBaseViewModel() {
    val bottomMenuRes = MutableLiveData<AppBottomMenuRes>()

    /** The bottom menu the server configures (GET /v1/profile/bottom). */
    fun getBottomMenu() = requestNet(false, { mApiService.getBottomMenu() }, bottomMenuRes)
}
