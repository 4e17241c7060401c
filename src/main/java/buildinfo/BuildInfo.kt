package buildinfo

/** The app's build constants: the log level its logging is gated on (read by the error handlers). */
object BuildInfo {
    @JvmField val level: Int = android.util.Log.INFO
}
