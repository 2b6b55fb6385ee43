// Stand-in for androidx.compose.foundation.layout's Box, BoxScope and padding for the Kotlin files.
package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import standin.compose.Emit
import standin.compose.ModifierChain

interface BoxScope {
    fun X.q.align(alignment: Alignment): X.q = ModifierChain.with(this, "align", alignment)

    fun X.q.matchParentSize(): X.q = ModifierChain.with(this, "matchParentSize", true)

    companion object Instance : BoxScope
}

/**
 * Takes no contentAlignment, unlike Compose's Box; all children go into one box node.
 */
inline fun Box(modifier: X.q = Modifier, content: BoxScope.() -> Unit) {
    val composer = currentComposer()
    Emit.open(composer, "box", modifier)
    BoxScope.content()
    Emit.close(composer)
}

fun X.q.padding(all: Dp): X.q = ModifierChain.padding(this, all.value, all.value, all.value, all.value)
