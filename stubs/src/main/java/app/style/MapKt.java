// Stand-in for androidx.compose.ui.text.PlatformSpanStyle under a renamed name.
package app.style;

public final class MapKt {
}
