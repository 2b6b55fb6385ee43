// Stand-in for androidx.compose.foundation's Image and background for the Kotlin files.
package androidx.compose.foundation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: X.q = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    Q0.j_2.b(bitmap as e0.g_2, contentDescription, modifier, contentScale, currentComposer(), 0)

/**
 * The shape is ignored here, where Compose's background fills the color within that shape.
 */
fun X.q.background(color: Color, shape: Any?): X.q = standin.compose.ModifierChain.with(this, "background", color.value)
