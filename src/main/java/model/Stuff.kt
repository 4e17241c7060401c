package model

/** One of the 99 names: its number, the Arabic name, its transcription and, when known, its meaning. */
data class Stuff(
    val number: Int,
    val arabicName: String,
    val transcription: String,
    val meaning: String?,
)
