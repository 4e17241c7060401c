/*
 * An exception carrying a message that describes a failed purchases update.
 */
package com.sylalor.expert.inapp.impl

import androidx.annotation.Keep

@Keep
class PurchasesUpdatedException(override val message: String) : Exception(message)
