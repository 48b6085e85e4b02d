/*
 * A type with no members; its instances hold no state at all.
 */
package cc.topop.oqishang.bean.local

class CommentContainer
