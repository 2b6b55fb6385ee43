// Stand-in for androidx.compose.ui.text.input.TextInputService (a cached one) under a renamed name (only the type of a MediaUtils cache field).
package app.graphics;

public final class ValueReader {
}
