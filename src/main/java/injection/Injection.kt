package injection

import dua.DailyDuaSource
import share.ShareSigner

/**
 * Implemented by the Application: the services the duas screens take from it.
 */
interface Injection {
    fun shareHelper(): ShareSigner

    fun duaSource(): DailyDuaSource
}
