package com.sylalor.expert.shared.app

import share.ShareSigner

/** Implemented by the Application: the app's share helper. */
interface ShareInjection {
    val shareManager: ShareSigner
}
