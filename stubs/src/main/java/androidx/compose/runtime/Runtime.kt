// Stand-in for Compose runtime's Kotlin API (remember, key, states, effects) over the one composer, for the Kotlin files.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@PublishedApi
internal fun currentComposer(): L.p_2 = app.compose.UiComposer.current() ?: error("no composition is running")

inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = currentComposer()
    var invalid = false
    for (key in keys) invalid = composer.changed(key) or invalid
    val old = composer.rememberedValue()
    if (!invalid && old !== runtime.Sentinels.EMPTY) return old as T
    return calculation().also { composer.updateRememberedValue(it) }
}

inline fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer()
    // Opens a replace group keyed by the keys' hash, where Compose's key opens a movable group.
    composer.startReplaceGroup(keys.contentHashCode())
    try {
        return block()
    } finally {
        composer.end(false)
    }
}

fun <T> mutableStateOf(value: T): MutableState<T> = L.j0_2(value, runtime.RuntimeToken.STRUCTURAL) as MutableState<T>

fun mutableIntStateOf(value: Int): MutableState<Int> = mutableStateOf(value)

operator fun <T> MutableState<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/**
 * Launches in a new scope, not under the composition's coroutine context as Compose does.
 */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    effect(-1, key1) { CoroutineScope(standin.compose.Recomposer.MAIN).launch(block = block) }

fun DisposableEffect(key1: Any?, effect: runtime.DisposableEffectScope.() -> DisposableEffectResult) =
    effect(-2, key1) { runtime.DisposableEffectScope().effect() }

/** Starts (again) when key1 changes; the previous run is cancelled or disposed first, and so is the last one when it leaves. */
private fun effect(group: Int, key1: Any?, start: () -> Any) {
    val composer = currentComposer()
    composer.startReplaceGroup(group)
    val changed = composer.changed(key1)
    if (changed or (composer.rememberedValue() === runtime.Sentinels.EMPTY)) {
        val effect = Effect(start)
        composer.updateRememberedValue(effect)
        // The effect starts during composition here, where Compose calls onRemembered only once
        // the composition is applied.
        effect.onRemembered()
    }
    composer.end(false)
}

private class Effect(val start: () -> Any) : RememberObserver {
    var running: Any? = null

    override fun onRemembered() {
        running = start()
    }

    override fun onForgotten() {
        when (val run = running) {
            is Job -> run.cancel()
            is DisposableEffectResult -> run.dispose()
        }
        running = null
    }

    override fun onAbandoned() = onForgotten()
}
