package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.responsebean.Box
import cc.topop.oqishang.bean.responsebean.HomeCard
import cc.topop.oqishang.bean.responsebean.HomeCardType
import cc.topop.oqishang.bean.responsebean.Machine

/** Reads a home card's `detail` as the class its `type` names; a card of an unknown type keeps no detail. */
class HomeCardDetailSerializer : TypedDetailSerializer<HomeCard, HomeCardType>(
    HomeCardType::class.java, { it.type }, { it.detail },
    {
        when (it) {
            HomeCardType.MACHINE -> Machine::class.java
            HomeCardType.YIFAN -> Box::class.java
        }
    },
    ::HomeCard,
)
