package app.ui.node

import kotlin.jvm.internal.Lambda
import place.Place
import place.Timezone

/** Kind 9: the place value with the timezone given. */
class ValueLambda(val value: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Place.withTimezone(value as Place, p1 as Timezone)
}
