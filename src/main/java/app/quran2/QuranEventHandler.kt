/*
 * Handles stream events for TranslationStorage, chosen by kind. Kind 0 passes a Quran to
 * listConsumer, kind 1 turns a Translation into a loading Observable, kind 2 forwards a list
 * unchanged to quranConsumer, and other kinds pass the list through toDisplayList into repository.
 * The typed list overload holds both list branches; the Any? invoke casts and dispatches to it.
 */
package app.quran2

import java.io.File
import kotlin.jvm.internal.Lambda
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Single
import quran.model.Quran
import quran.model.Translation
import io.reactivex.rxjava3.schedulers.Schedulers

class QuranEventHandler(val owner: TranslationStorage, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?>
{
	operator fun invoke(list: List<Any>?)
	{
		when(kind)
		{
			// Every kind throws on a null list.
			2 -> owner.quranConsumer.accept(list!!)
			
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
				// The default translation is read from a bundled asset. Any other translation is
				// read from its downloaded file on the io scheduler, after a crash-log breadcrumb
				// records whether the file exists and its size in bytes (0.0 when missing).
				val task = if (it.isDefault)
				{
					source.loadAsset("quran/en-yusuf-ali")
				}
				else
				{
					val fileName = it.filename
					val reporter = FirebaseCrashlytics.getInstance()
					val downloaded = File(source.downloadDir, fileName).exists()
					val file = File(source.downloadDir, fileName)
					reporter.log("parseDownloaded:" + fileName + " - downloaded:" + downloaded + " - size:"
							+ (if (!file.exists()) 0.0 else file.length().toDouble()) + " ")
					Single.fromCallable(TranslationFileLoader(source, fileName, 0)).subscribeOn(Schedulers.io())
				}
				// Kind 1 is the only kind that returns a value other than Unit: it returns the
				// loading Observable itself.
				return task.toObservable()
			}
			
			2 -> invoke(p1 as List<Any>)
			
			else -> invoke(p1 as List<Any>)
		}
		return Unit
	}
}
