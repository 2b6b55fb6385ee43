// Stand-in for androidx.compose.ui.unit.Dp and Int.dp for the Kotlin files.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())
