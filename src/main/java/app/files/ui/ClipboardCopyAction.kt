package app.files.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState

private class ClipboardCopyAction(
    private val kind: Int,
    private val owner: Any,
    private val text: String,
    private val status: MutableState<Boolean>,
) {
    /**
     * Kind 0 needs owner to be a Context and any other kind a SettingsBag, or the cast throws;
     * status becomes true only on the clipboard path.
     */
    fun run() {
        when (kind) {
            0 -> status.value = ((owner as Context).getSystemService("clipboard") as ClipboardManager)
                .let { manager ->
                    manager.setPrimaryClip(ClipData.newPlainText("文件位置", text))
                    true
                }
            else -> status.value = (owner as SettingsBag).logoPath.let { state ->
                state.value = text
                false
            }
        }
    }
}
