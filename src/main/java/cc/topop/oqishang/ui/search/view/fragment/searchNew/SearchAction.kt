package cc.topop.oqishang.ui.search.view.fragment.searchNew

/** A tab of the search screen: runs the query (isMore: the next page of the same query). */
interface SearchAction {
    fun search(query: String, isMore: Boolean)
}
