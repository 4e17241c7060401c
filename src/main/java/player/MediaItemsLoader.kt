/*
 * Turns the quran data and the chosen speaker into a playlist with one media item per aya, each
 * tagged with its SuraInfo. The first invoke builds the list off the main thread; the second hands
 * it to the player.
 */
package player

import java.util.Locale
import androidx.media3.common.MediaItem as LayerWrapper
import androidx.media3.common.MediaItem.Builder as MediaItemBuilder
import quran.model.Quran
import quran.model.Sura
import quran.model.Speaker
import quran.model.SuraInfo
import common.AppUtils

/**
 * Nested loader for converting quran data to media items.
 */
internal class MediaItemsLoader(
    private val player: QuranAudioPlayer,
) {
    operator fun invoke(quranData: Pair<Quran, Speaker>): List<LayerWrapper> {
        val (quran, speaker) = quranData
        val isAR = AppUtils.isArabic(player.appContext)
        // Arabic devices get the arabic suras and others the translations. Numbers come from list
        // position, so the first entry is treated as sura 1.
        val suras = (if (isAR) quran.arabics else quran.translations) as List<Sura>

        return suras.flatMapIndexed { suraIndex, sura ->
            val suraNumber = suraIndex + 1
            val suraName = sura.name
            sura.ayas.indices.map { ayaIndex ->
                val ayaNumber = ayaIndex + 1
                val suraInfo = SuraInfo(speaker, suraNumber, ayaNumber, suraName)
                // Example: index 2 and ayaCount 5 give a URI ending in 002/002005.mp3. The lone
                // %03d ignores its second argument.
                MediaItemBuilder()
                    .setUri("${player.audioBaseUrl}mp3/${suraInfo.sura.path}/${String.format(Locale.ROOT, "%03d", suraInfo.index, suraInfo.ayaCount)}/${String.format(Locale.ROOT, "%03d%03d", suraInfo.index, suraInfo.ayaCount)}.mp3")
                    .setTag(suraInfo)
                    .build()
            }
        }.toList()
    }

    /**
     * Called on the main thread; replacing the items resets the player's position to the start of
     * the new list.
     */
    operator fun invoke(mediaItems: List<LayerWrapper>) {
        player.player.setMediaItems(mediaItems)
        // Signal that the playlist has been replaced.
        player.eventRelay.accept(Unit)
    }

}
