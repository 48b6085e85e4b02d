/*
 * Builds the web page URLs the app opens by joining a fixed path to a base URL from OqishangApi
 * and appending a _ts timestamp query parameter. Most paths use the H5 base, while the claw
 * machine and sign-in pages use the front base. A separate String extension adds a title parameter
 * to router targets.
 */
package cc.topop.oqishang.common.ext

import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.data.http.OqishangApi

fun getNoobHelpH5Url(): String {
    return getH5Url("/v1/notice/181?app=1")
}

fun getUserPrivacy(): String {
    return getH5Url("/policy/lite/privacy")
}

fun getUserPolicy(): String {
    return getH5Url("/v1/notice/529?app=1")
}

fun getYiFanPlayLearnDesc(): String {
    return getH5Url("/v1/notice/262?app=1")
}

fun getVipDesc(): String {
    return getH5Url("/v1/notice/221?app=1")
}

fun getVipUrl(): String {
    return getH5Url("/activitys/dist/monthlyCard/index.html?app=1")
}

/**
 * Returns the same URL as getMineSignUrl.
 */
fun getSignH5Url(): String {
    return getMineSignUrl()
}

fun getEnergyTips(): String {
    return getH5Url("/v1/notice/403?app=1")
}

fun getOhuangPlayTips(): String {
    return getH5Url("/v1/notice/77?app=1")
}

fun getRechargeCardTip2(): String {
    return getH5Url("/v1/notice/548?app=1")
}

fun getRechargeCardTip(): String {
    return getH5Url("/v1/notice/547?app=1")
}

fun getQualPage(): String {
    return getH5Url("/v1/notice/488?app=1")
}

fun getGachaponRulePage(): String {
    return getH5Url("/v1/notice/463?app=1")
}
fun getTodayTaskTips(): String {
    return getH5Url("/v1/notice/412")
}

fun getXiaoFeiRule(): String {
    return getH5Url("/v1/notice/530?app=1")
}

fun getPostageRule(): String {
    return getH5Url("/v1/notice/276?app=1")
}

fun getPreOrderContract(): String {
    return getH5Url("/v1/notice/261")
}

fun getMineDollMachine(): String {
    return getFrontH5Url("/clawMachine/clawMachine.html?app=1")
}

fun getCatchFishH5Url(): String {
    return getH5Url("/activitys/dist/catchFish/index.html?app=1")
}

/**
 * sourceType defaults to 1 and is interpolated directly into the query string.
 */
fun getLuckRank(type: Int, machineID: String, sourceType: Int? = 1): String {
    val url = "/activitys/dist/collectionList/index.html?type=$type&machineId=$machineID&app=1&sourceType=$sourceType"
    return getH5Url(url)
}

fun getMineSignUrl(): String {
    return getFrontH5Url("/signIn/index.html?app=1")
}


fun getMangHeRule(): String {
    return getH5Url("/v1/notice/336?app=1")
}


fun getFleaMarketSellHelpContract(): String{
    return getH5Url("/v1/notice/263?app=1")
}

fun getFleaMarketSellContract(): String{
    return getH5Url("/v1/notice/197?app=1")
}

/**
 * A path ending in "app=1" already has a query, so _ts is joined with "&"; otherwise "?" starts
 * the query, e.g. "/v1/notice/412" becomes base + "/v1/notice/412?_ts=" + current millis.
 */
private fun getH5Url(path: String): String {
    if (path.endsWith("app=1")){
        // The timestamp is taken at call time, so each call returns a different URL.
        return OqishangApi.getH5BaseUrl() + path + "&_ts=${System.currentTimeMillis()}"
    }
    return OqishangApi.getH5BaseUrl() + path + "?_ts=${System.currentTimeMillis()}"

}

/**
 * Same joining rule as getH5Url, but on the front base URL.
 */
private fun getFrontH5Url(path: String): String {
    if (path.endsWith("app=1")){
        return OqishangApi.getFrontBaseUrl() + path + "&_ts=${System.currentTimeMillis()}"
    }
    return OqishangApi.getFrontBaseUrl() + path + "?_ts=${System.currentTimeMillis()}"
}

/**
 * Adds title only when the string contains RouterUtils.ROUTER_FILTER_MACHINE, joining with "&" if
 * a "?" is already present, e.g. "x?a=1" with "Hot" gives "x?a=1&title=Hot"; a null title is
 * written as "title=null", and other strings are returned as they are.
 */
fun String.getWithTitleTargetUri(title: String?): String{
    return if(this.contains(RouterUtils.ROUTER_FILTER_MACHINE)){
        this + (if(this.contains("?")) "&" else "?") + "title=$title"
    } else {
        this
    }

}
