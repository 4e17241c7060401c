package com.sylalor.expert.shared.app

import dua.DailyDuaSource
import share.ShareSigner

/**
 * Services the application hands to screens that reach them through their context.
 */
interface Injection {
    val geocodingRepository: GeocodingRepository

    fun shareHelper(): ShareSigner

    fun duaSource(): DailyDuaSource
}
