package cc.topop.oqishang.bean.responsebean

/** A gacha machine with the products it holds; also the items a draw won. */
data class EggDetailResponseBean(var machine: Machine? = null, var products: List<ProductsBean>? = null) {

    /** A product; once won it sits in the cabinet as `cabinet_id` and can be sold back for `worth` (fen) and `sell_luck` energy. */
    data class ProductsBean(
        var id: Int = 0,
        var name: String? = null,
        var image: String? = null,
        var rarity: Rarity = Rarity(),
        var level_name: String? = null,
        var level_color: String? = null,
        var level_transparency_rate: Float? = null,
        var cabinet_id: Long = 0,
        var allow_sell: Boolean = false,
        var worth: Long = 0,
        var sell_luck: Int = 0,
        var luck: Int = 0,
        var isSelled: Boolean = false
    )

    /** Rarity of a product, `type` 0 to 4 (see RarityType). */
    data class Rarity(var type: Int = 0)
}
