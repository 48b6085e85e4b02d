package cc.topop.oqishang.bean.responsebean

/** What a points-store prize is paid with: points (小饼干) or energy (能量值). */
enum class ExchangeRuleType(val value: Int) {
    POINTS(1),
    LUCK(2);
}
