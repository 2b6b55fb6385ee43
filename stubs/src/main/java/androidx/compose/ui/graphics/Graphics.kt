// Stand-in for androidx.compose.ui.graphics' Kotlin API (Color, RectangleShape, asImageBitmap) for the Kotlin files.
package androidx.compose.ui.graphics

import kotlin.math.roundToLong

/** A color packed as Compose packs it: ARGB in the high 32 bits. */
@JvmInline
value class Color(val value: Long) {
    fun copy(alpha: Float): Color = Color(value and 0x00FFFFFF_FFFFFFFFL or ((alpha * 255).roundToLong() shl 56))

    companion object {
        val Black = Color(0xFF000000L shl 32)
    }
}

val RectangleShape: Any = e0.I_2.a

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = e0.g_2(this)
