/*
 * Emits one SegmentedButton per label, marks the button at selectedIndex as selected, and reports
 * taps by index through onSelect. itemShape receives each button's index and the total count, so
 * every button gets the shape for its position in the row.
 */
package app.files.ui

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The buttons of a SingleChoiceSegmentedButtonRow (ReaderComposablesKt.ItemSection): d(scope, composer, changed). */
class SegmentedButtonRow(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) : i2.f_2 {
    @Composable
    override fun d(scope: Any?, composer: Any?, changed: Any?): Any {
        // If selectedIndex is outside the list, no button is selected.
        items.forEachIndexed { index, label ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { onSelect(index) },
                shape = SegmentedButtonDefaults.itemShape(index = index, count = items.size),
                label = { Text(label) }
            )
        }
        return Unit
    }
}
