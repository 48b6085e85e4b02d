/*
 * Holds one MutableLiveData per settings request, and each public method starts one mApiService
 * call whose result lands in the matching field. Screens in this document observe these fields:
 * the address list observes mineAddressRes and the feedback type picker observes feedbackTypeRes.
 * Most calls go through the base class's requestNet with the target LiveData passed in. The region
 * config alone uses requestNetAny with its own success callback, because it must reshape the raw
 * JSON into lists before posting.
 */
package cc.topop.oqishang.ui.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.local.Image
import cc.topop.oqishang.bean.local.NickName
import cc.topop.oqishang.bean.local.RegionResultBean
import cc.topop.oqishang.bean.requestbean.AddUpdateAddressRequestBean
import cc.topop.oqishang.bean.requestbean.FeedBackRequest
import cc.topop.oqishang.bean.responsebean.AddressesBean
import cc.topop.oqishang.bean.responsebean.FeedBackResponse
import cc.topop.oqishang.bean.responsebean.FeedbackTypes
import cc.topop.oqishang.bean.responsebean.MineAddressResponseBean
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/** Settings, profile, addresses and feedback of the signed-in user. */
class SettingViewModel : NewBaseViewModel() {
    /**
     * Nullable and filled with postValue from the success callback, so observers see the value on
     * the main thread only after the posting step.
     */
    val serviceAddressRes = MutableLiveData<RegionResultBean?>()
    val addAddressRes = MutableLiveData<AddressesBean>()
    val modifyAddressRes = MutableLiveData<AddressesBean>()
    val mineAddressRes = MutableLiveData<MineAddressResponseBean>()
    val feedbackTypeRes = MutableLiveData<FeedbackTypes>()
    val commitFeedbackRes = MutableLiveData<FeedBackResponse>()
    val nickNameModifyRes = MutableLiveData<NickName>()
    val userImgModifyRes = MutableLiveData<Image>()

    /** The region list (province -> city -> districts) as the picker's three index-aligned lists. */
    fun getServiceAddressConfig(owner: LifecycleOwner) {
        // Lists are index-aligned in JsonObject key order. For example,
        // {"P":{"C1":["d1","d2"],"C2":["d3"]}} gives provinces [P], cities [[C1,C2]] and districts
        // [[[d1,d2],[d3]]], so districts[i][j] belongs to cities[i][j], which belongs to
        // provinces[i].
        requestNetAny(false, { mApiService.getAddressJson() }, successCall = { json ->
            val provinces = json.keySet().toList()
            val cities = provinces.map { json.getAsJsonObject(it).keySet().toList() }
            val districts = provinces.mapIndexed { i, p ->
                cities[i].map { c -> json.getAsJsonObject(p).getAsJsonArray(c).map { it.asString } }
            }
            serviceAddressRes.postValue(RegionResultBean(provinces, cities, districts))
        })
    }

    /**
     * The page goes straight to the API; MineAddressActivity only ever asks for page 0.
     */
    fun getMineAddress(page: Int) = requestNet(true, { mApiService.getAddresses(page) }, mineAddressRes)

    fun addMineAddress(bean: AddUpdateAddressRequestBean) = requestNet(true, { mApiService.addAddress(bean) }, addAddressRes)

    fun modifyMineAddress(id: Int, bean: AddUpdateAddressRequestBean) =
        requestNet(true, { mApiService.updateAddress(id, bean) }, modifyAddressRes)

    fun getFeedbackType() = requestNet(true, { mApiService.getFeedbackType() }, feedbackTypeRes)

    fun commitFeedBack(request: FeedBackRequest) = requestNet(true, { mApiService.submitFeedback(request) }, commitFeedbackRes)

    /**
     * The nickname is sent as a one-key map body under "nickname".
     */
    fun modifyNickName(nick: String) = requestNet(true, { mApiService.updateNickname(mapOf("nickname" to nick)) }, nickNameModifyRes)

    /**
     * The avatar URL is sent as a one-key map body under "image".
     */
    fun modifyUserImage(url: String) = requestNet(true, { mApiService.updateAvatar(mapOf("image" to url)) }, userImgModifyRes)
}
