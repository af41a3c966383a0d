/*
 * Keeps a single level that each block passed to setAudioData replaces and currentLevel reads
 * back, with no averaging across blocks.
 */
package audiolevel

import kotlin.math.sqrt

/**
 * The loudness of the last audio block given: the root mean square of its 16-bit little-endian
 * PCM samples (0 for silence, up to 32767).
 */
class AudioLevelMeter {
    private var level: Int = 0

    fun setAudioData(audioData: ByteArray) {
        // An odd trailing byte is ignored.
        val samples = audioData.size / 2
        if (samples == 0) {
            level = 0
            return
        }
        var sum = 0.0
        for (i in 0 until samples) {
            // The high byte keeps its sign, so bytes 0x18 and 0xFC give -1000.
            val sample = (audioData[2 * i].toInt() and 0xFF) or (audioData[2 * i + 1].toInt() shl 8)
            // Summed as a double so that many squares near 2^30 can't overflow an Int.
            sum += sample.toDouble() * sample
        }
        level = sqrt(sum / samples).toInt()
    }

    fun currentLevel(): Int = level
}
