/*
 * Renders one of twenty-five fixed pieces of UI, chosen by the classId the instance was built
 * with. One public static instance exists for each classId from 0 to 24, and invoke switches on
 * that value: most cases hand a fixed string to H3_2.b, while cases 12 and 19 hand an icon and a
 * string to I.I0_2.a. Each call receives the composer and an int, and every case first checks that
 * int and the composer's skipping state to decide whether to draw at all. An instance holds no
 * state besides classId, so one instance can back many call sites.
 */
package app.files.ui;

import I.H3_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Instances differ only in classId; two instances with the same classId behave identically.
 */
public final class PageOptionAction implements Function2 {
    /**
     * Static singletons, one per classId from 0 to 24 in order; ComposableKeys wraps ten of them,
     * classIds 0 to 9, in T.a_2 values.
     */
    public static final PageOptionAction pageTitleHint = new PageOptionAction(0);
    public static final PageOptionAction rootElementName = new PageOptionAction(1);
    public static final PageOptionAction rootElementNameAlt = new PageOptionAction(2);
    /**
     * Field order follows classId exactly: segmentSpec at 3 sits between rootElementNameAlt at 2
     * and rootElementNameTwo at 4.
     */
    public static final PageOptionAction segmentSpec = new PageOptionAction(3);
    public static final PageOptionAction rootElementNameTwo = new PageOptionAction(4);
    public static final PageOptionAction rangeExample = new PageOptionAction(5);
    public static final PageOptionAction newPageOrder = new PageOptionAction(6);
    public static final PageOptionAction orderRules = new PageOptionAction(7);
    public static final PageOptionAction watermarkText = new PageOptionAction(8);
    public static final PageOptionAction fontHint = new PageOptionAction(9);
    /**
     * classIds 10 to 24 have no T.a_2 wrapper in ComposableKeys.
     */
    public static final PageOptionAction libraryOnlyNote = new PageOptionAction(10);
    public static final PageOptionAction githubTokenHelp = new PageOptionAction(11);
    public static final PageOptionAction moreMenu = new PageOptionAction(12);
    public static final PageOptionAction deleteWarning = new PageOptionAction(13);
    public static final PageOptionAction batchRename = new PageOptionAction(14);
    public static final PageOptionAction prefix = new PageOptionAction(15);
    public static final PageOptionAction startNumber = new PageOptionAction(16);
    public static final PageOptionAction padDigits = new PageOptionAction(17);
    public static final PageOptionAction saveToPhone = new PageOptionAction(18);
    public static final PageOptionAction deleteAction = new PageOptionAction(19);
    public static final PageOptionAction exportFolder = new PageOptionAction(20);
    /**
     * batchRenameAlt at 21 draws the same string as batchRename at 14, so swapping one for the
     * other changes nothing on screen.
     */
    public static final PageOptionAction batchRenameAlt = new PageOptionAction(21);
    public static final PageOptionAction checkUpdate = new PageOptionAction(22);
    public static final PageOptionAction byDate = new PageOptionAction(23);
    /**
     * byBatch at 24 is the only static instance handled by the default branch, which also catches
     * any classId above 23 or below 0 built through the public constructor.
     */
    public static final PageOptionAction byBatch = new PageOptionAction(24);
    /**
     * Selects the branch in invoke; values 0 to 23 have their own case and every other value draws
     * byBatch's text.
     */
    public final int classId;

    /**
     * Stores classId without a range check, so new PageOptionAction(99) is accepted and behaves
     * like byBatch.
     */
    public PageOptionAction(int classId) {
        this.classId = classId;
    }

    // Each case skips recomposition when nothing changed, otherwise emits its text or icon
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared return value; every branch returns Unit.INSTANCE whether it skipped or drew.
        Unit unit = Unit.INSTANCE;
        // One case per classId, each with its own Composer cast and skip check, so a change to the
        // skip rule has to be made in every case.
        switch (classId) {
            case 0:
                {
                    // obj must be a Composer and obj2 a Number, or the casts throw
                    // ClassCastException before anything is drawn.
                    Composer composer = (Composer) obj;
                    // Only the low two bits of obj2 matter: obj2 6 gives 6 & 3 = 2 and skips if
                    // the composer is skipping, while obj2 1 or 3 never equals 2 and always draws.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        // skipToGroupEnd leaves the previously emitted content in place, so a
                        // skipped call still shows the old text.
                        composer.skipToGroupEnd();
                    } else {
                        // Draws the fixed label through H3_2.b. Everything between the string and
                        // the composer is left at null, 0, 0L or false, and the trailing 6, 0,
                        // 131070 are the same in every case from 0 to 22 that uses H3_2.b.
                        H3_2.b("\u9875\u9762\u6807\u9898\uff08\u7559\u7a7a\u7528\u6587\u4ef6\u540d\uff09", null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same skip check and H3_2.b call as case 0 with a different string; cases
                        // 2 and 4 pass this very string again.
                        H3_2.b("\u6839\u5143\u7d20\u540d\uff08\u7559\u7a7a\u7528\u6587\u4ef6\u540d\uff09", null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Identical to case 1 in every argument, so rootElementNameAlt and
                        // rootElementName draw the same thing.
                        H3_2.b("\u6839\u5143\u7d20\u540d\uff08\u7559\u7a7a\u7528\u6587\u4ef6\u540d\uff09", null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A long single-line literal; H3_2.b receives it unchanged, with no
                        // formatting or string resources in between.
                        H3_2.b("\u8981\u622a\u7684\u6bb5\uff0c\u53ef\u591a\u6bb5\u7528\u9017\u53f7\u9694\u5f00", null,
                                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                                131070);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Third copy of case 1's call; a wording change meant for all root-element
                        // labels has to be made in cases 1, 2 and 4.
                        H3_2.b("\u6839\u5143\u7d20\u540d\uff08\u7559\u7a7a\u7528\u6587\u4ef6\u540d\uff09", null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The ASCII samples inside this string, such as 5-12,30-41, are display
                        // text only; nothing in this class parses them.
                        H3_2.b("\u4f8b\uff1a5-12,30-41 \u6216 1:05-2:30 \u2014\u2014 \u6b62\u7559\u7a7a\u5230\u7247\u5c3e\uff0c\u5982 5-",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 131070);
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Also a literal holding sample ASCII values (3,1,2 and 5-8,1) that are
                        // shown as they stand.
                        H3_2.b("\u65b0\u7684\u9875\u5e8f\uff0c\u4f8b\uff1a3,1,2 \u6216 5-8,1", null, 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            // Cases 7 to 11 differ from case 0 only in the string passed to H3_2.b.
            case 7:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u987a\u5e8f\u968f\u610f\u3001\u53ef\u91cd\u590d\u3001\u53ef\u5012\u5e8f\uff1b\u9875\u7801\u8d85\u754c\u4f1a\u76f4\u63a5\u8bf4\u54ea\u9875\u4e0d\u5b58\u5728",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 131070);
                    }
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u6c34\u5370\u6587\u5b57", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The 3KB inside this literal is fixed text and is not computed from any
                        // file size.
                        H3_2.b("\u4e2d\u6587\u4f1a\u6311\u7cfb\u7edf\u5b57\u4f53\uff0c\u53ea\u628a\u7528\u5f97\u5230\u7684\u5b57\u5f62\u5d4c\u8fdb\u6587\u4ef6\uff08\u5b9e\u6d4b\u56db\u4e2a\u6c49\u5b57\u53ea\u591a 3KB\uff09",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 131070);
                    }
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u53ea\u5728\u4ed3\u5e93\u662f\u79c1\u6709\u9700\u8981", null, 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // ASCII words such as GitHub and Contents: Read-only are part of the
                        // display literal; nothing here reads or checks a token.
                        H3_2.b("\u5728 GitHub \u751f\u6210\u53ea\u6709 Contents: Read-only \u7684 fine-grained token \u8d34\u8fdb\u6765\uff0c\u53ea\u5b58\u8fd9\u53f0\u624b\u673a\uff0c\u4e0d\u4e0a\u4f20\u4efb\u4f55\u4e1c\u897f",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 131070);
                    }
                    return unit;
                }
            case 12:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Build the Outlined.MoreVert icon once and cache it
                        k0.e_2 icon = n0.c_2.d;
                        // Null only before the first build; once the static is set, later calls
                        // bypass the path code and go straight to drawing.
                        if (icon == null) {
                            // The builder is named Outlined.MoreVert with false as its second
                            // argument; the path data is added through k0.d_2.a before builder.b()
                            // produces the icon.
                            k0.d_2 builder = new k0.d_2("Outlined.MoreVert", false);
                            int fillType = k0.z_2.a;
                            e0.O_2 fill = new e0.O_2(e0.t_2.b);
                            // The path object collects three groups, each opened by path.i at x 12
                            // with y 8, 10 and 16 and ended by path.a().
                            D1.G path = new D1.G(2);
                            path.i(12.0F, 8.0F);
                            path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                            path.j(-2.0F, 0.9F, -2.0F, 2.0F);
                            path.j(0.9F, 2.0F, 2.0F, 2.0F);
                            path.a();
                            path.i(12.0F, 10.0F);
                            // The second group's path.d call takes the first group's six values
                            // with every sign flipped, for example 1.1 becomes -1.1.
                            path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.j(0.9F, 2.0F, 2.0F, 2.0F);
                            path.j(2.0F, -0.9F, 2.0F, -2.0F);
                            path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                            path.a();
                            // The third group repeats the second group's calls exactly; only its
                            // start y differs, 16 instead of 10.
                            path.i(12.0F, 16.0F);
                            path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.j(0.9F, 2.0F, 2.0F, 2.0F);
                            path.j(2.0F, -0.9F, 2.0F, -2.0F);
                            path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                            path.a();
                            k0.d_2.a(builder, path.a, fill);
                            // Writes the built icon to the static and the local in one expression,
                            // so this call draws it and later calls find it non-null.
                            icon = n0.c_2.d = builder.b();
                        }
                        // Draws the icon with a fixed description string and null in the third
                        // slot, passing 0L where case 19 passes a value read from the composer.
                        I.I0_2.a(icon, "\u66f4\u591a", null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 13:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The longest literal in the class; like the others it is drawn in one
                        // H3_2.b call with the same trailing arguments as case 0.
                        H3_2.b("\u5220\u7684\u662f\u5de5\u4f5c\u53f0\u91cc\u8fd9\u4efd\uff1b\u4e4b\u524d\u81ea\u52a8\u590d\u5236\u5230\u624b\u673a\u5b58\u50a8\u300c\u6587\u4ef6\u5de5\u574a\u300d\u7684\u90a3\u4efd\u4e0d\u4f1a\u88ab\u5220\u3002\u4f60\u5bfc\u5165\u8fdb\u6765\u7684\u539f\u4ef6\u672c\u6765\u5c31\u5728\u539f\u5904\uff0c\u4e5f\u4e0d\u53d7\u5f71\u54cd\u3002",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 131070);
                    }
                    return unit;
                }
            case 14:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same string as case 21; the two cases are separate only because their
                        // classIds differ.
                        H3_2.b("\u6279\u91cf\u91cd\u547d\u540d", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            // Cases 15 to 18 follow case 0's pattern with short labels.
            case 15:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u524d\u7f00", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 16:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u8d77\u59cb\u5e8f\u53f7", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 17:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u5e8f\u53f7\u8865\u96f6\u5230\u51e0\u4f4d", null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 18:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u5b58\u5230\u624b\u673a", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 19:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Takes its icon from n0.c_2.F() instead of a cached static, and passes
                        // field A of the I.g0_2 value that composer.consume returns for I.i0_2.a,
                        // so the fourth argument follows whatever that composition local currently
                        // provides; the last argument is 4 where case 12 passes 12.
                        I.I0_2.a(n0.c_2.F(), "\u5220\u9664", null, ((I.g0_2) composer.consume(I.i0_2.a)).A, composer, 48, 4);
                    }
                    return unit;
                }
            case 20:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u5bfc\u51fa\u5230\u6587\u4ef6\u5939", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 21:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Duplicate of case 14's call, character for character.
                        H3_2.b("\u6279\u91cf\u91cd\u547d\u540d", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 22:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H3_2.b("\u68c0\u67e5\u66f4\u65b0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 23:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Unlike cases 0 to 22, the fourteenth argument is 1 and the last three
                        // are 6, 3072, 122878 instead of 6, 0, 131070; the default branch uses the
                        // same values.
                        H3_2.b("\u6309\u65e5\u671f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                null, null, composer, 6, 3072, 122878);
                    }
                    return unit;
                }
            // Reached for classId 24 and for any classId without a case, so an out-of-range value
            // still draws this text.
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same argument tail as case 23 with a different string.
                        H3_2.b("\u6309\u6279\u6b21", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                null, null, composer, 6, 3072, 122878);
                    }
                    return unit;
                }
        }
    }
}
