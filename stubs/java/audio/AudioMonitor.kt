package audio

/**
 * Stand-in for the microphone monitor (audio capture from the device's mic): there is no mic, so
 * between start and stop it only records that it runs and hands no audio data to its listener.
 */
class AudioMonitor(private val listener: AudioDataListener) {

    /** True between start and stop. */
    var running: Boolean = false
        private set

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }
}

/** Gets the raw audio captured from the mic. */
interface AudioDataListener {
    fun onAudioData(audioData: ByteArray)
}
