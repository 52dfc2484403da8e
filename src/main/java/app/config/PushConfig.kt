package app.config

/** The push id handed to the stream client (setting 19); empty until a push service sets it. */
class PushConfig {
    var pushId: String = ""

    companion object {
        @JvmField
        val instance = PushConfig()
    }
}
