// Stand-in for androidx.compose.ui's Modifier and Alignment under their real names, for the Kotlin files (a modifier is an X.q like every other modifier name).
package androidx.compose.ui

interface Modifier : X.q {
    companion object : Modifier
}

interface Alignment {
    companion object {
        val BottomCenter: Alignment = object : Alignment {}
    }
}
