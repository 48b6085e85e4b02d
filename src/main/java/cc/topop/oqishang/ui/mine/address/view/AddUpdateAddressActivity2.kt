/*
 * Lets the user create a new delivery address or edit one passed in as JSON, then submits it
 * through SettingViewModel. titleInit decodes the address and picks the title, and initView then
 * prefills the form from it and wires up the clicks. registerObserver requests the region data
 * that the picker needs before it can open, and listens for the add and modify results. Province,
 * city, district and the default flag are fields shared by the form, the picker and the submit
 * handler. On success the screen posts a bus event and closes.
 */
package cc.topop.oqishang.ui.mine.address.view

import android.graphics.Color
import android.text.TextUtils

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.RegionResultBean
import cc.topop.oqishang.bean.requestbean.AddUpdateAddressRequestBean
import cc.topop.oqishang.bean.responsebean.AddressesBean
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.PhoneUtils
import cc.topop.oqishang.common.utils.RegexUtils
import cc.topop.oqishang.common.utils.SystemUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivityAddUpdateAddress2Binding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.SettingViewModel
import cc.topop.oqishang.ui.pop.TipsPop

import com.jeremyliao.liveeventbus.LiveEventBus

import optionspicker.OptionsPickerBuilder

/**
 * 新增/修改地址
 */
class AddUpdateAddressActivity2(private val layoutId: Int = R.layout.activity_add_update_address2) : NewBaseVMActivity<SettingViewModel, ActivityAddUpdateAddress2Binding>() {
    /**
     * Null means add mode, while non-null means edit mode, and its id is sent with the update.
     */
    private var address: AddressesBean? = null
    private var isDefault: Boolean = false
    /**
     * Stays null until the region config result arrives, and until then tapping the location field
     * does nothing.
     */
    private var regionData: RegionResultBean? =null
    /**
     * These start from the edited address and are replaced by the picker's choice, and submit
     * rejects any that are empty.
     */
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
    private var fullAddress:String?=null

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        fillAddressForm()
        initClick()
    }

    override fun titleInit() {
        // A missing extra gives a null string, which Gson turns into null, so the screen falls
        // into add mode; fillAddressForm relies on this value being set before it runs.
        address = Constants.GLOBAL_GSON.fromJson(intent.getStringExtra("ADD_UPDATE_ADDRESS_IMGURL"), AddressesBean::class.java)
        initTitle(title = if (address == null) "新增地址" else "修改地址")
    }

    private fun initClick() {
        mBinding().llDefaultAddress.setOnClickListener {
            isDefault = !isDefault
            updateDefaultIcon()
        }
        mBinding().tvAddressLocation.setOnClickListener {
            // Hides the keyboard first so it does not cover the picker.
            SystemUtils.hideSoftInput(mBinding().tvAddressLocation)
            openRegionPicker()
        }
        mBinding().oqsAddressCommitView.setOnClickListener {
            val bagReceiver = mBinding().etBagReceiver.text.toString()
            val phone = mBinding().etPhoneNum.text.toString()
            // Copies the fields into locals so the values checked below are the same ones put into
            // the request.
            val province = province
            val city = city
            val district = district
            val detailAddress = mBinding().etDetailAddress.text.toString()
            // Checks run top to bottom and only the first failing one is reported, so an empty
            // name hides a bad phone number; a request is sent only when every check passes.
            when {
                TextUtils.isEmpty(bagReceiver) -> ToastUtils.showShortToast(this.resources.getString(R.string.name_no_empty))
                TextUtils.isEmpty(phone) -> ToastUtils.showShortToast(this.resources.getString(R.string.phone_no_empty))
                !PhoneUtils.judgePhoneNumber(phone) -> ToastUtils.showShortToast("手机号码不正确")

                TextUtils.isEmpty(province) -> ToastUtils.showShortToast(this.resources.getString(R.string.provience_no_empty))
                TextUtils.isEmpty(city) -> ToastUtils.showShortToast(this.resources.getString(R.string.city_no_empty))
                TextUtils.isEmpty(district) -> ToastUtils.showShortToast(this.resources.getString(R.string.distinct_no_empty))
                TextUtils.isEmpty(detailAddress) -> ToastUtils.showShortToast(this.resources.getString(R.string.detail_address_no_empty))
                // The detail check comes before the name check, so when both contain special
                // characters only the detail message appears.
                !RegexUtils.checkAddress(detailAddress) -> {
                    TipsPop(this, centerMsg = "详细地址不能包含特殊字符请重新填写！").showOqsPop()
                }
                !RegexUtils.checkAddress(bagReceiver) -> {
                    TipsPop(this, centerMsg = "名字不能包含特殊字符请重新填写！").showOqsPop()
                }
                address == null -> {
                    // A new address is sent with id 0.
                    mModel().addMineAddress(AddUpdateAddressRequestBean(0, province, city, district, detailAddress,   bagReceiver, phone, isDefault))
                }
                else -> {
                    // The existing id is passed both as the first argument and inside the request
                    // body.
                    mModel().modifyMineAddress(address!!.id, AddUpdateAddressRequestBean(address!!.id, province, city, district, detailAddress,  bagReceiver, phone, isDefault))
                }
            }
        }
    }

    private fun openRegionPicker() {
        regionData?.let { showRegionPicker(it)}
    }

    override fun registerObserver() {
        // Starts the region config request, then stores each serviceAddressRes value for the
        // picker.
        mModel().getServiceAddressConfig(this).apply {
            mModel().serviceAddressRes.observe(this@AddUpdateAddressActivity2, FunctionObserver {
                setCityData(it as RegionResultBean?)
            })
        }
        mModel().addAddressRes.observe(this, FunctionObserver { showAddSuccess() })
        mModel().modifyAddressRes.observe(this, FunctionObserver {
            // The result is cast to AddressesBean, so a value of any other type throws here.
            it as AddressesBean
            showModifySuccess(it)
        })
    }

    //设置省市区
    private fun setCityData(resultBean: RegionResultBean?) {
        this.regionData = resultBean
    }

    private fun fillAddressForm() {
        if(address!=null){
            // Copies the edited address into the shared fields so that an untouched form still
            // passes the region checks on submit.
            isDefault = address!!.isIs_default
            province  = address!!.province
            city =address!!.city
            district = address!!.district
        }

        updateDefaultIcon()
        mBinding().etBagReceiver.setText(address?.user_name)
        mBinding().etPhoneNum.setText(address?.user_tel)
        mBinding().etDetailAddress.setText(address?.detail)

        // The location text is only filled when the address has a province, so in add mode it is
        // left as it was.
        if (!TextUtils.isEmpty(address?.province)) {
            mBinding().tvAddressLocation.setText("${address?.province + address?.city + address?.district}")
        }
    }


    private fun showRegionPicker(resultBean: RegionResultBean) {
        val pvOptions =
                OptionsPickerBuilder(this) { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                    province = resultBean.privienceBeanItems?.get(options1)
                    // Indices nest: with options1=2, options2=0 and options3=1, the city is
                    // cityBeanItems[2][0] and the district is distinctBeanItems[2][0][1].
                    city = resultBean.cityBeanItems?.get(options1)?.get(options2)
                    district = resultBean.distinctBeanItems?.get(options1)?.get(options2)?.get(options3)
                    fullAddress = "$province$city$district"
                    mBinding().tvAddressLocation.setText(fullAddress.toString())
                }.setTitle("").setDividerColor(resources.getColor(R.color.gacha_interal_line))
                        .z(Color.BLACK)
                        .x(resources.getColor(R.color.gacha_color_black))
                        .g(resources.getColor(R.color.gacha_color_black))
                        .f(resources.getColor(R.color.oqs_color_white))
                        .C(resources.getColor(R.color.oqs_color_white)).setTextSize(20).build()
        // The three levels are handed over in the same nesting that the callback indexes into.
        pvOptions.setOptions(resultBean.privienceBeanItems,resultBean.cityBeanItems,resultBean.distinctBeanItems)
        pvOptions.show()
    }


    private fun showAddSuccess() {
        ToastUtils.showShortToast(resources.getString(R.string.address_add_success))
        // Listeners on this key are notified before the screen closes.
        LiveEventBus.get<String>("ADD_ADDRESS_SUCCESS").post("ADD_ADDRESS_SUCCESS")
        finish()
    }

    private fun showModifySuccess(addressBean: AddressesBean) {
        ToastUtils.showShortToast(resources.getString(R.string.alter_add_success))
        // The address returned by the server is posted so that listeners can replace their copy.
        LiveEventBus.get<AddressesBean>("MODIFY_ADDRESS_SUCCESS").post(addressBean)
        finish()
    }

    //默认地址状态选中状态
    private fun updateDefaultIcon() {
        // Runs on prefill and on each toggle, so the checkbox always mirrors isDefault.
        if (isDefault) {
            mBinding().ivDefaultAddressIcon.setChecked(true)
        } else {
            mBinding().ivDefaultAddressIcon.setChecked(false)
        }
    }

}
