// Stand-in for androidx.compose.ui.text.PlatformTextStyle under a renamed name.
package app.style;

public final class PlatformStyle {
}
