package cc.topop.oqishang.bean.local.enumtype

/** Rarity of a gacha product: 黑铁, 铂金, 钻石, 传说, 史诗. */
enum class RarityType(val value: Int) {
    IRON(0),
    PLATINUM(1),
    DIAMOND(2),
    LEGEND(3),
    EPIC(4);
}
