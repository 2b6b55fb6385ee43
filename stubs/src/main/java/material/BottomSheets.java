// Stand-in for androidx.compose.material3 ModalBottomSheet and rememberModalBottomSheetState under a renamed name.
package material;

public final class BottomSheets {
    private BottomSheets() {
    }

    public static Object rememberSheetState(int changed, int defaults, Object composer, boolean skipPartiallyExpanded) {
        return skipPartiallyExpanded;
    }

    /**
     * Only modifier, content and onDismissRequest are used; sheetState and every styling argument
     * are ignored, unlike material3.
     */
    public static void sheet(Object onDismissRequest, X.q modifier, Object sheetState, float sheetMaxWidth,
            Object shape, long containerColor, long contentColor, float tonalElevation, long scrimColor,
            Object dragHandle, Object contentWindowInsets, Object properties, Object content, Object composer,
            int changed, int changed1, int defaults) {
        standin.compose.Emit.container(composer, "sheet", modifier, content, standin.compose.Emit.COLUMN_SCOPE,
                "onDismiss", onDismissRequest);
    }
}
