/*
 * Continuation-backed lambda base fixed at two parameters that, like the arity-taking variant,
 * prints as a lambda only while completion is null.
 */
package app.lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ContinuationLambda2(
    completion: Continuation<Any?>?,
) : NestedRecord(completion), FunctionBase<Any?> {

    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()

}
