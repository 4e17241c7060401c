package com.sylalor.expert.shared.app

import app.unlock.UnlockChecker

/**
 * Implemented by the Application: the unlock checker screens with locked content ask.
 */
interface UnlockInjection {
    val unlockRepository: UnlockChecker
}
