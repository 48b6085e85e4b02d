package cc.topop.oqishang.bean.responsebean

/** State of a first-deposit (新手充值) task. */
enum class FirstDepositStatus(val value: Int) {
    STATUS_UNFINISH(0),
    STATUS_RECEIVE_ENABLE(1),
    STATUS_RECEIVE(2);
}
