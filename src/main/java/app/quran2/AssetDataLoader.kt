/*
 * Reads one of two bundled assets on the calling thread, chosen by kind: kind 0 reads the
 * translation list and any other kind reads the juz start table. It throws IOException when an
 * asset can't be opened or read.
 */
package app.quran2

import java.io.IOException
import java.util.concurrent.Callable
import java.util.zip.GZIPInputStream
import quran.model.Translation
import quran.model.QuranIds
import com.google.gson.reflect.TypeToken

class AssetDataLoader(val owner: DailyAyaSource, val kind: Int) : Callable<Any?>
{
	@Suppress("UNCHECKED_CAST")
	@Throws(IOException::class)
	override fun call(): Any?
	{
		return when(kind)
		{
			0 ->
			{
				// The translation list asset is gzip-compressed JSON holding a list of
				// Translation, read as such a list.
				val gzip = GZIPInputStream(owner.context.assets.open("quran/translations_list"))
				val reader = gzip.reader(charset = Charsets.UTF_8).buffered()
				val format = TypeToken.getParameterized(List::class.java, Translation::class.java)
				val value = owner.jsonMapper.fromJson(reader, format.type) as List<Translation>
				reader.close()
				gzip.close()
				value
			}
			
			else ->
			{
				val reader = owner.context.assets.open("juz.txt").reader(Charsets.UTF_8).buffered()
				// Each line must be "sura:aya", so "2:142" gives QuranIds(2, 142). A line with no
				// colon throws IndexOutOfBoundsException in the destructuring, and a non-number
				// throws NumberFormatException; use closes the reader in either case.
				reader.use { reader.readLines().map { it.split(":").let { (suraId, ayaId) -> QuranIds(suraId.toInt(), ayaId.toInt()) } } }
			}
		}
	}
}
