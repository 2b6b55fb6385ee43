// Stand-in for androidx.compose.ui.viewinterop.AndroidView: the view is made once and kept, and the renderer shows it as is.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

fun <T : View> AndroidView(factory: (Context) -> T, modifier: X.q = Modifier, update: (T) -> Unit = {}) {
    val composer = currentComposer()
    composer.startReplaceGroup(-3)
    val context = composer.consume(platform.AndroidLocals.context) as Context
    val view = remember { factory(context) }
    standin.compose.Emit.leaf(composer, "androidView", modifier, "view", view, "update", { update(view) })
    composer.end(false)
}
