package app.files.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState

class ClipboardCopyAction(
    private val owner: Any,
    private val text: String,
    private val status: MutableState<Boolean>,
    private val kind: Int,
) : i2.a_2 {
    /**
     * Kind 0 needs owner to be a Context and any other kind a ConversionSettings, or the cast throws;
     * status becomes true only on the clipboard path.
     */
    override fun a(): Any {
        when (kind) {
            0 -> status.value = ((owner as Context).getSystemService("clipboard") as ClipboardManager)
                .let { manager ->
                    manager.setPrimaryClip(ClipData.newPlainText("文件位置", text))
                    true
                }
            else -> status.value = (owner as ConversionSettings).logoPath.let { state ->
                state.value = text
                false
            }
        }
        return Unit
    }
}
