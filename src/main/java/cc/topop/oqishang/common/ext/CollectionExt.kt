/*
 * Small list helpers: a bounds-checked get that returns null, removal of the first element
 * matching a predicate, and a copy into a new ArrayList.
 */
package cc.topop.oqishang.common.ext

fun <Type> List<Type>.getEleSafe(index: Int): Type? {
    return if (this.isEmpty() || index < 0 || index >= this.size) {
        null
    } else {
        this[index]
    }
}

/**
 * Removes only the first element for which listener returns true and returns the same list for
 * chaining; with no match, the list is left unchanged.
 */
fun <Type> MutableList<Type>.removeAtExt(listener: (Type) -> Boolean): MutableList<Type> {
    var removeIndex = -1
    for (index in 0 until size) {
        val result = listener(this[index])
        if (result) {
            removeIndex = index
            break
        }
    }
    if (removeIndex >= 0) {
        removeAt(removeIndex)
    }
    return this
}


fun <Type> List<Type>.toArrayList(): ArrayList<Type> {
    val arrayList = ArrayList<Type>()
    arrayList.addAll(this)
    return arrayList
}
