/*
 * Lists the feedback kinds to pick from; defaults to empty, not null.
 */
package cc.topop.oqishang.bean.responsebean

data class FeedbackTypes(var types: List<FeedbackType> = emptyList())
