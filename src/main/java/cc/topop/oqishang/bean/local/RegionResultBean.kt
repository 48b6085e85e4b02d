package cc.topop.oqishang.bean.local

/** Provinces, their cities and the cities' districts, index for index, for the region picker. */
data class RegionResultBean(
    var privienceBeanItems: List<String>? = null,
    var cityBeanItems: List<List<String>>? = null,
    var distinctBeanItems: List<List<List<String>>>? = null
)
