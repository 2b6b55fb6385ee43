/*
 * Composable content lambda that draws one hint line about a default name, with caseIndex picking
 * the wording. Each branch derives a short name from the first WorkItem in state.files. It cuts
 * off the directory part at '/' or '\\' and the extension at the dot, puts the result into its
 * sentence and draws it with H3_2.b. The four branches repeat the same derivation, so a change to
 * the name rule has to be made in all of them.
 */
package app.files.ui;

import I.H3_2;

import app.download.WorkItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameTitleContent implements i2.Function2 {
    /**
     * 0 selects the book-metadata hint, 1 the root-element hint for a single non-list key and 2
     * the bare hint; any other value selects the single-key root-element hint.
     */
    public final int caseIndex;
    /**
     * Supplies files, and that list must not be empty, because CollectionsKt.first throws
     * NoSuchElementException on an empty list.
     */
    public final ConversionSettings state;

    public FileNameTitleContent(ConversionSettings conversionSettings, int i) {
        this.caseIndex = i;
        this.state = conversionSettings;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Every case shows the first file's name without directory and extension as the default
        switch (this.caseIndex) {
            case 0:
                L.p_2 composer = (L.p_2) obj;
                int changed = ((Number) obj2).intValue();
                // The body runs unless the low two bits of changed equal 2 and composer.z()
                // returns true; only that combination takes the N() branch and draws nothing new.
                if ((changed & 3) != 2 || !composer.z()) {
                    String baseName = ((WorkItem) CollectionsKt.first(this.state.files)).name;
                    Intrinsics.checkNotNullParameter(baseName, "fileName");
                    // Taking the larger position handles both '/' and '\\' paths; a result below
                    // zero means neither appears, and the name is kept whole.
                    int lastSeparator = Math.max(r2.k_2.f0(baseName, '/', 0, 6), r2.k_2.f0(baseName, '\\', 0, 6));
                    if (lastSeparator >= 0) {
                        baseName = n.s_2.a(lastSeparator, 1, baseName, "substring(...)");
                    }
                    int lastDot = r2.k_2.f0(baseName, '.', 0, 6);
                    // The test is > 0, not >= 0, so a name whose only dot is at position 0, such
                    // as ".config", keeps its dot, while "dir/book.txt" ends as "book".
                    if (lastDot > 0) {
                        baseName = baseName.substring(0, lastDot);
                        Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
                    }
                    // Case 0 wraps the name in 《》 and says it goes into the book metadata that the
                    // reader's shelf shows.
                    H3_2.b(C.j_2.l("留空就是《", baseName, "》。写进书的元数据里，阅读器书架上显示的是它。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.N();
                    break;
                }
            case 1:
                L.p_2 composer2 = (L.p_2) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) != 2 || !composer2.z()) {
                    String baseName2 = ((WorkItem) CollectionsKt.first(this.state.files)).name;
                    Intrinsics.checkNotNullParameter(baseName2, "fileName");
                    int lastSeparator2 = Math.max(r2.k_2.f0(baseName2, '/', 0, 6), r2.k_2.f0(baseName2, '\\', 0, 6));
                    if (lastSeparator2 >= 0) {
                        baseName2 = n.s_2.a(lastSeparator2, 1, baseName2, "substring(...)");
                    }
                    int lastDot2 = r2.k_2.f0(baseName2, '.', 0, 6);
                    if (lastDot2 > 0) {
                        baseName2 = baseName2.substring(0, lastDot2);
                        Intrinsics.checkNotNullExpressionValue(baseName2, "substring(...)");
                    }
                    // Case 1: a single top-level key that is not a list becomes the root element.
                    H3_2.b(C.j_2.l("留空就是 ", baseName2, "。顶层只有一个键且那个键不是列表时，那个键直接当根元素。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.N();
                    break;
                }
            case 2:
                L.p_2 composer3 = (L.p_2) obj;
                int changed3 = ((Number) obj2).intValue();
                if ((changed3 & 3) != 2 || !composer3.z()) {
                    String baseName3 = ((WorkItem) CollectionsKt.first(this.state.files)).name;
                    Intrinsics.checkNotNullParameter(baseName3, "fileName");
                    int lastSeparator3 = Math.max(r2.k_2.f0(baseName3, '/', 0, 6), r2.k_2.f0(baseName3, '\\', 0, 6));
                    if (lastSeparator3 >= 0) {
                        baseName3 = n.s_2.a(lastSeparator3, 1, baseName3, "substring(...)");
                    }
                    int lastDot3 = r2.k_2.f0(baseName3, '.', 0, 6);
                    if (lastDot3 > 0) {
                        baseName3 = baseName3.substring(0, lastDot3);
                        Intrinsics.checkNotNullExpressionValue(baseName3, "substring(...)");
                    }
                    // Case 2 says only that a blank field means the derived name.
                    H3_2.b(C.j_2.l("留空就是 ", baseName3, "。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.N();
                    break;
                }
            default:
                L.p_2 composer4 = (L.p_2) obj;
                int changed4 = ((Number) obj2).intValue();
                if ((changed4 & 3) != 2 || !composer4.z()) {
                    String baseName4 = ((WorkItem) CollectionsKt.first(this.state.files)).name;
                    Intrinsics.checkNotNullParameter(baseName4, "fileName");
                    int lastSeparator4 = Math.max(r2.k_2.f0(baseName4, '/', 0, 6), r2.k_2.f0(baseName4, '\\', 0, 6));
                    if (lastSeparator4 >= 0) {
                        baseName4 = n.s_2.a(lastSeparator4, 1, baseName4, "substring(...)");
                    }
                    int lastDot4 = r2.k_2.f0(baseName4, '.', 0, 6);
                    if (lastDot4 > 0) {
                        baseName4 = baseName4.substring(0, lastDot4);
                        Intrinsics.checkNotNullExpressionValue(baseName4, "substring(...)");
                    }
                    // Default case: a single top-level key becomes the root element, with no list
                    // condition.
                    H3_2.b(C.j_2.l("留空就是 ", baseName4, "。顶层只有一个键时，那个键直接当根元素。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.N();
                    break;
                }
        }
        return U1.Unit.a;
    }
}
