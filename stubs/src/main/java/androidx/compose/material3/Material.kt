// Stand-in for androidx.compose.material3's Kotlin API (MaterialTheme, Text, segmented buttons) for the Kotlin files.
package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object MaterialTheme {
    val typography: material.Typography
        get() = currentComposer().consume(material.TypographyLocals.LOCAL_TYPOGRAPHY) as material.Typography

    val colorScheme: material.ColorScheme
        get() = currentComposer().consume(material.ColorSchemeLocals.LOCAL_COLOR_SCHEME) as material.ColorScheme
}

fun Text(text: String, modifier: X.q = Modifier, color: Long = 0L, style: Any? = null) =
    I.H3_2.b(text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
        currentComposer(), 0, 0, 131070)

fun SegmentedButton(selected: Boolean, onClick: () -> Unit, shape: Any?, label: () -> Unit) =
    standin.compose.Emit.container(currentComposer(), "segmentedButton", null, label, null, "selected", selected,
        "onClick", onClick)

object SegmentedButtonDefaults {
    // Returns the index and count as a pair, where Material's itemShape returns a Shape.
    fun itemShape(index: Int, count: Int): Any = index to count
}
