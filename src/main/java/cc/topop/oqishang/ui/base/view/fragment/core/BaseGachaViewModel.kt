/*
 * Requests extra info for the given machines and, in the callback, posts true to refreshGachaList
 * so observers redraw; postValue lets that callback run off the main thread.
 */
package cc.topop.oqishang.ui.base.view.fragment.core

import androidx.lifecycle.MutableLiveData

import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.ui.mine.collection.model.CollectViewModel

open class BaseGachaViewModel :CollectViewModel(){
    val refreshGachaList =  MutableLiveData<Any>()
    fun refreshGachaList(refreshlist:ArrayList<Machine>){
        getGachaExtraInfo(refreshlist) {
            refreshGachaList.postValue(true)
        }
    }
}
