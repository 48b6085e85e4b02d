package report

/** The pay channel a paid order went through, as the conversion reports number them. */
class PayChannel private constructor(val number: Int) {
    companion object {
        @JvmStatic fun firstChannel() = PayChannel(1)
        @JvmStatic fun secondChannel() = PayChannel(2)
        @JvmStatic fun thirdChannel() = PayChannel(3)
    }
}
