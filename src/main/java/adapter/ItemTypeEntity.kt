package adapter

/** A list item that tells a multi-type adapter which view type it is. */
interface ItemTypeEntity {
    fun getItemType(): Int
}
