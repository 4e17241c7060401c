package com.sylalor.expert.shared.app

/**
 * Services the application hands to screens that reach them through their context.
 */
interface Injection {
    val geocodingRepository: GeocodingRepository
}
