package cc.topop.oqishang.bean.responsebean

/** Favorites of listed machines and boxes, by id. */
data class DescribeMachineContainer(var machines: List<Machine>? = null, var boxes: List<OuQiClassifyBox> = emptyList())
