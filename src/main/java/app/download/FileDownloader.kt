package app.download

import com.jakewharton.rxrelay3.PublishRelay
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.File
import java.io.IOException

/** A download's state change: [state] is one of the constants of the companion. */
data class DownloadEvent(val url: String, val state: Int) {
    companion object {
        const val DONE = 0
        const val FAILED = 1
        const val STARTED = 2
    }
}

/**
 * Downloads files over HTTP, one call per URL; [pendingUrls] holds the URLs under way and [events]
 * tells of each start, end and failure.
 */
class FileDownloader(val client: OkHttpClient) {
    val pendingUrls: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    val events: PublishRelay<DownloadEvent> = PublishRelay.create()

    companion object {
        /** The application's downloader, set when the application starts. */
        @JvmField
        var instance: FileDownloader? = null
    }
}

/** Writes a finished download to [file] (through a temporary file), then reports it to [downloader]. */
class DownloadCallback(val downloader: FileDownloader, val url: String, val file: File) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        downloader.pendingUrls.remove(url)
        downloader.events.accept(DownloadEvent(url, DownloadEvent.FAILED))
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                val part = File(file.path + ".part")
                part.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                part.renameTo(file)
            }
            downloader.pendingUrls.remove(url)
            downloader.events.accept(DownloadEvent(url, DownloadEvent.DONE))
        } catch (e: IOException) {
            onFailure(call, e)
        }
    }
}
