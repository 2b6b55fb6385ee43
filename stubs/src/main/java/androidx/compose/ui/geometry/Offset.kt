// Stand-in for androidx.compose.ui.geometry.Offset.
package androidx.compose.ui.geometry

/**
 * Unlike Compose's value class, equality here is by identity.
 */
class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
    }
}
