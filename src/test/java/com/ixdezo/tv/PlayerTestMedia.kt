package com.ixdezo.tv

import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import java.io.DataOutputStream
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** A silent 16-bit mono 8 kHz WAV of [seconds] seconds. */
fun writeSilentWav(file: File, seconds: Int): File {
    val dataBytes = 8000 * 2 * seconds
    DataOutputStream(file.outputStream()).use { out ->
        out.writeBytes("RIFF")
        out.writeInt(Integer.reverseBytes(36 + dataBytes))
        out.writeBytes("WAVEfmt ")
        out.writeInt(Integer.reverseBytes(16))
        out.writeShort(java.lang.Short.reverseBytes(1).toInt())
        out.writeShort(java.lang.Short.reverseBytes(1).toInt())
        out.writeInt(Integer.reverseBytes(8000))
        out.writeInt(Integer.reverseBytes(16000))
        out.writeShort(java.lang.Short.reverseBytes(2).toInt())
        out.writeShort(java.lang.Short.reverseBytes(16).toInt())
        out.writeBytes("data")
        out.writeInt(Integer.reverseBytes(dataBytes))
        out.write(ByteArray(dataBytes))
    }
    return file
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
