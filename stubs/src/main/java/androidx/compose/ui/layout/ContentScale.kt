// Stand-in for androidx.compose.ui.layout.ContentScale (a tag the renderer ignores).
package androidx.compose.ui.layout

interface ContentScale {
    companion object {
        val Fit: ContentScale = object : ContentScale {}
    }
}
