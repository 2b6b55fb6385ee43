// Stand-in for androidx.compose.ui.input.pointer's pointerInput: its gesture block runs once and a tap it waits for becomes the node's onClick.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class PointerInputScope {
    var onTap: ((Offset) -> Unit)? = null
}

fun X.q.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): X.q {
    val scope = PointerInputScope()
    block.startCoroutine(scope, Continuation(EmptyCoroutineContext) {})
    return standin.compose.ModifierChain.with(this, "onClick", { scope.onTap?.invoke(Offset.Zero) })
}
