package cc.topop.oqishang.bean.local.enumtype

/** State of a feedback (the `status` filter of the feedback list). */
enum class FeedBackStatus(val value: Int) {
    PENDING(0),
    REPLIED(1),
    CLOSED(2);
}
