package com.ixdezo.tv

import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** A silent 16-bit mono 8 kHz WAV of [seconds] seconds. */
fun writeSilentWav(file: File, seconds: Int): File {
    val dataBytes = 8000 * 2 * seconds
    file.outputStream().use { out ->
        out.write(wavHeader(dataBytes))
        out.write(ByteArray(dataBytes))
    }
    return file
}

/** The header of a 16-bit mono 8 kHz WAV whose data takes [dataBytes] bytes. */
fun wavHeader(dataBytes: Int): ByteArray {
    val bytes = ByteArrayOutputStream()
    DataOutputStream(bytes).apply {
        writeBytes("RIFF")
        writeInt(Integer.reverseBytes(36 + dataBytes))
        writeBytes("WAVEfmt ")
        writeInt(Integer.reverseBytes(16))
        writeShort(java.lang.Short.reverseBytes(1).toInt())
        writeShort(java.lang.Short.reverseBytes(1).toInt())
        writeInt(Integer.reverseBytes(8000))
        writeInt(Integer.reverseBytes(16000))
        writeShort(java.lang.Short.reverseBytes(2).toInt())
        writeShort(java.lang.Short.reverseBytes(16).toInt())
        writeBytes("data")
        writeInt(Integer.reverseBytes(dataBytes))
    }
    return bytes.toByteArray()
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper (and real time, for other threads) until [condition] holds. */
fun idleUntil(condition: () -> Boolean) {
    repeat(1_000) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    check(condition()) { "condition not met in time" }
}

/**
 * Robolectric empties the main looper between tests. A dispatch that Compose's UI dispatchers had
 * posted is then lost, and they would wait for it for good: clear their flags and post again.
 */
fun restartComposeDispatchers() {
    for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
        val dispatcher = context[CoroutineDispatcher]!!
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext) { }
    }
}
