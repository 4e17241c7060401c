package app.quran2

import java.io.File
import kotlin.jvm.internal.Lambda
import operators.CallableSource
import quran.model.Quran
import quran.model.Translation
import reporting.CrashReporter
import schedulers.BackgroundSchedulers

class QuranEventHandler(val owner: TranslationStorage, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?>
{
	operator fun invoke(list: List<Any>?)
	{
		when(kind)
		{
			// Kind 2 passes the list through even if null; other kinds throw on null.
			2 -> owner.quranConsumer.accept(list)
			
			else -> owner.repository.accept(TranslationStorage.toDisplayList(list!!))
		}
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any?
	{
		when(kind)
		{
			0 -> owner.listConsumer.accept(p1 as Quran)
			
			1 ->
			{
				val it = p1 as Translation
				val source = owner.source
				// Built-in translations come from the bundled asset; others are parsed from the
				// downloaded file on the io scheduler.
				val task = if (it.isBuiltIn)
				{
					source.loadAsset("quran/en-yusuf-ali")
				}
				else
				{
					val fileName = it.fileName()
					val reporter = CrashReporter.getInstance()
					val downloaded = File(source.downloadDir, fileName).exists()
					val file = File(source.downloadDir, fileName)
					// Records the file name, whether it exists and its size, 0.0 when missing, so
					// a later parse failure has context.
					reporter.log("parseDownloaded:" + fileName + " - downloaded:" + downloaded + " - size:"
							+ (if (!file.exists()) 0.0 else file.length().toDouble()) + " ")
					CallableSource(TranslationFileLoader(source, fileName, 0), 1).runOn(BackgroundSchedulers.io)
				}
				// Only kind 1 returns a value; the other kinds return Unit.
				return task.toStream()
			}
			
			2 -> invoke(p1 as List<Any>)
			
			else -> invoke(p1 as List<Any>)
		}
		return Unit
	}
}
