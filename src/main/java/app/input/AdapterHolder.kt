package app.input

import app.display.DisplayBridge

/** Shared input senders: keys and the display (mouse) bridge. */
class AdapterHolder {
    @JvmField
    val keySender = KeySender()

    @JvmField
    val displayBridge = DisplayBridge()

    companion object {
        private val instance = AdapterHolder()

        fun getInstance(): AdapterHolder = instance
    }
}
