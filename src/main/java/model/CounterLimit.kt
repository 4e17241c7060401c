package model

/**
 * The Tasbih counter's limits, named after their value; the limit button steps through them in
 * this order.
 */
@Suppress("EnumEntryName")
enum class CounterLimit {
    _33, _99, _100
}
