/*
 * Continuation-backed lambda base that exposes a caller-supplied arity and prints as a lambda
 * while its completion is null.
 */
package app.lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityContinuationLambda(arity: Int,
                            completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {
    final override val arity: Int = arity

    /**
     * Once a completion is set, the superclass text is used instead.
     */
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()


}
