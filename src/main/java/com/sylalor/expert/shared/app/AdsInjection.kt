package com.sylalor.expert.shared.app

import monetization.AdsController

/**
 * Implemented by the Application: the ads manager every screen asks on creation.
 */
interface AdsInjection {
    val adsManager: Lazy<AdsController>
}
