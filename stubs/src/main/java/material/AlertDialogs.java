// Stand-in for androidx.compose.material3 ModalBottomSheet and rememberModalBottomSheetState under a renamed name.
package material;

public final class AlertDialogs {
    private AlertDialogs() {
    }

    /**
     * Through BottomSheets, this returns the skipPartiallyExpanded flag itself as a boxed Boolean,
     * not the sheet state object that material3's rememberModalBottomSheetState returns.
     */
    public static Object rememberProperties(int changed, int defaults, Object composer, boolean skipPartiallyExpanded) {
        return BottomSheets.rememberSheetState(changed, defaults, composer, skipPartiallyExpanded);
    }

    public static void renderAlert(Object onDismissRequest, X.q modifier, Object sheetState, float sheetMaxWidth,
            Object shape, long containerColor, long contentColor, float tonalElevation, long scrimColor,
            Object dragHandle, Object contentWindowInsets, Object properties, Object content, Object composer,
            int changed, int changed1, int defaults) {
        BottomSheets.sheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
                tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content, composer, changed,
                changed1, defaults);
    }
}
