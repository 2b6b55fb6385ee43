/*
 * Groups several helpers behind one class whose integer kind picks how instance methods behave.
 * Family resolution maps a weight to an Android sans-serif family name and falls back to plain
 * sans-serif when the styled result cannot be told apart from the default, while kind 3 builds a
 * typeface directly from the numeric weight. The static helpers stand alone: interpolate maps a
 * value through two parallel lookup tables, filterSupported keeps the conversion types whose
 * per-ordinal rule accepts every given file type, and getSignatures reads package signatures. No
 * state is shared beyond the final kind field, so calls need no particular order.
 */
package app.files;

import font.FlagUtils;
import font.FontFamilySpec;
import font.FontWeightSpec;

import I0.a_2;

import app.collections.ArrayBackedMap;
import app.collections.MapMarker;

import app.convert.ConversionType;

import Q0.n_2;

import geometry.ColorFactory;
import geometry.TextOptions;

import errors.IllegalCaseException;

import V1.b_2;
import V1.t_2;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;

import registry.TypeRegistry;

import e0.G;

import graphics.ResolvedTypeface;
import graphics.TypefaceResolver;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import style.TypefaceStyles;
import kotlin.jvm.internal.Intrinsics;

/**
 * The resolve method ignores kind, so every instance resolves the same way through the
 * TypefaceResolver interface.
 */
public class TypefaceFactory implements TypefaceResolver {
    public TypefaceFactory(int i) {
        this.kind = i;
    }

    /**
     * Switched on by resolveFamily, where 3 takes its own branch, and by toString, where 14 does;
     * every other value takes the default branch in both.
     */
    public final int kind;

    public Typeface resolveFamily(FontFamilySpec fontFamilySpec, FontWeightSpec fontWeightSpec, int i) {
        switch (kind) {
            case 3:
                // Dereferences the family spec so that a null argument throws a
                // NullPointerException; the spec itself never affects the result.
                fontFamilySpec.getClass();
                return createNamedTypeface("sans-serif", fontWeightSpec, i);
            default:
                fontFamilySpec.getClass();
                Typeface typeface = null;
                // Buckets the weight by hundreds: 0–199 gives thin, 200–399 light, 500–599 medium,
                // 800–1099 black, and anything else plain sans-serif. For example, weight 900
                // gives 9 and sans-serif-black, while 700 gives 7 and plain sans-serif.
                int i2 = fontWeightSpec.weight / 100;
                String str = "sans-serif";
                if (0 <= i2 && i2 < 2) {
                    str = "sans-serif-thin";
                } else if (2 <= i2 && i2 < 4) {
                    str = "sans-serif-light";
                } else if (i2 != 4) {
                    if (i2 == 5) {
                        str = "sans-serif-medium";
                    } else if ((6 <= i2 && i2 < 8) || (8 > i2 || i2 >= 11)) {
                        str = "sans-serif";
                    } else {
                        str = "sans-serif-black";
                    }
                } else {
                    str = "sans-serif";
                }
                if (str.length() != 0) {
                    Typeface typeface2 = createStyledTypeface(str, fontWeightSpec, i);
                    Typeface create = Typeface.create(Typeface.DEFAULT, TypefaceStyles.toTypefaceStyle(fontWeightSpec, i));
                    // The styled typeface is dropped when it equals the default typeface in the
                    // same style, or the result for no family name. In either case the family name
                    // changed nothing in the result.
                    if (Intrinsics.areEqual(typeface2, create) || Intrinsics.areEqual(typeface2, createStyledTypeface((String) null, fontWeightSpec, i))) {
                        typeface2 = null;
                    }
                    typeface = typeface2;
                }
                // Null here means the weighted family was dropped above, so plain sans-serif with
                // the requested style is used instead.
                return typeface == null ? createStyledTypeface("sans-serif", fontWeightSpec, i) : typeface;
        }
    }

    @Override
    public G resolve(long j, n_2 textDirection, TextOptions textOptions) {
        // Text direction and options are ignored. The result depends only on j, passed as the size
        // alongside offset 0L.
        return new ResolvedTypeface(ColorFactory.fromOffsetAndSize(0L, j));
    }

    @Override
    public String toString() {
        // Kind 14 reports a fixed name; any other kind falls back to the identity string from
        // Object.
        switch (this.kind) {
            case 14:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }

    public static Typeface createNamedTypeface(String str, FontWeightSpec fontWeightSpec, int i) {
        // Shortcut: when the flags match 0, the weight is NORMAL and no family name is given, the
        // shared default typeface is returned without creating a new one.
        if (FlagUtils.matches(i, 0) && Intrinsics.areEqual(fontWeightSpec, FontWeightSpec.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        Typeface create = str == null ? Typeface.DEFAULT : Typeface.create(str, 0);
        int i2 = fontWeightSpec.weight;
        // Applies the exact numeric weight rather than a bold/normal style, and passes whether the
        // flags match 1 as the italic argument of Typeface.create(Typeface, int, boolean).
        return Typeface.create(create, i2, FlagUtils.matches(i, 1));
    }

    public static Typeface createStyledTypeface(String str, FontWeightSpec fontWeightSpec, int i) {
        // Same shortcut as createNamedTypeface, so both helpers agree on the plain default case.
        if (FlagUtils.matches(i, 0) && Intrinsics.areEqual(fontWeightSpec, FontWeightSpec.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int A = TypefaceStyles.toTypefaceStyle(fontWeightSpec, i);
        // Unlike createNamedTypeface, the weight is reduced to a style int here, so only what that
        // style can express survives. A null or empty name uses defaultFromStyle instead of a
        // lookup by name.
        return (str == null || str.length() == 0) ? Typeface.defaultFromStyle(A) : Typeface.create(str, A);
    }

    public TypefaceFactory() {
        // Kind 2 takes the default branch wherever kind is switched on.
        this.kind = 2;
        new MapMarker();
        ArrayBackedMap map = new ArrayBackedMap();
        map.mHashes = a_2.a;
        map.mArray = a_2.b;
        map.mSize = 0;
    }

    /**
     * Looks up the magnitude of f in the sorted table fArr and maps it linearly onto fArr2,
     * keeping the sign of f.
     */
    public static final float interpolate(float f, float[] fArr, float[] fArr2) {
        float abs = Math.abs(f);
        float signum = Math.signum(f);
        // fArr must be sorted ascending for the binary search, and fArr2 must be at least as long.
        // On an exact hit, the matching output is returned with the sign restored. For example, f
        // = -10 with fArr {0, 10, 20} and fArr2 {0, 5, 30} gives -5.
        int binarySearch = Arrays.binarySearch(fArr, abs);
        if (binarySearch >= 0) {
            return fArr2[binarySearch] * signum;
        }
        // A miss returns -(insertion point) - 1, so i indexes the first entry above abs and i2 the
        // last entry below it. For abs 15 the search returns -3, giving i = 2 and i2 = 1.
        int i = -(binarySearch + 1);
        int i2 = i - 1;
        // Beyond the last input the value is extrapolated along the line through the origin and
        // the last pair. It uses f itself, so the sign carries through: f = 40 gives 30 / 20 * 40
        // = 60. A last input of zero returns 0 rather than dividing by zero.
        if (i2 >= fArr.length - 1) {
            float f2 = fArr[fArr.length - 1];
            float f3 = fArr2[fArr.length - 1];
            if (f2 == 0.0f) {
                return 0.0f;
            }
            return (f3 / f2) * f;
        }
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6;
        float f7;
        // Below the first input there is no lower pair, so f4 and f5 stay at zero and the segment
        // runs from (0, 0) to the first pair.
        if (i2 == -1) {
            f6 = fArr[0];
            f7 = fArr2[0];
        } else {
            f4 = fArr[i2];
            f6 = fArr[i];
            f5 = fArr2[i2];
            f7 = fArr2[i];
        }
        // The fraction along the segment is clamped to [0, 1], and is 0 when both ends share an
        // input, which avoids a division by zero. For abs 15 between (10, 5) and (20, 30), it is
        // 0.5, giving 5 + 25 * 0.5 = 17.5, then negated for f = -15.
        return signum * (((f7 - f5) * Math.max(0.0f, Math.min(1.0f, f4 == f6 ? 0.0f : (abs - f4) / (f6 - f4)))) + f5);
    }

    /** Returns the conversion types that accept every file type in the given set. */
    public static List filterSupported(Set set) {
        if (set.isEmpty()) {
            // An empty set returns t_2.b at once, without scanning the registry.
            return t_2.b;
        }
        TypeRegistry typeRegistry = ConversionType.ENTRIES;
        ArrayList arrayList = new ArrayList();
        typeRegistry.getClass();
        // Walks ConversionType.ENTRIES in registry order, so accepted types come out in that same
        // order.
        b_2 arrayIterator = new b_2(0, typeRegistry);
        while (arrayIterator.hasNext()) {
            Object next = arrayIterator.next();
            ConversionType conversionType = (ConversionType) next;
            Iterable iterable = set;
            boolean z = iterable instanceof Collection;
            // z2 starts true and is cleared by the first file type the current conversion type
            // rejects.
            boolean z2 = true;
            if (!z || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FileType fileType2 = (FileType) it.next();
                    boolean z3 = true;
                    // The rule is chosen by ordinal, so reordering or inserting ConversionType
                    // constants silently reassigns these rules. Any ordinal without a case throws
                    // IllegalCaseException, so each new constant needs a case here.
                    switch (conversionType.ordinal()) {
                        // Ordinals 0–2 accept images except Gif and Ico; 86 below applies the same
                        // rule.
                        case 0:
                        case 1:
                        case 2:
                            fileType2.getClass();
                            if (!FileType.IMAGE_TYPES.contains(fileType2) || fileType2 == FileType.Gif || fileType2 == FileType.Ico) {
                                z3 = false;
                                break;
                            }
                            break;
                        // Ordinals 3–5, like 7 and 28, accept any member of IMAGE_TYPES.
                        case 3:
                        case 4:
                        case 5:
                            fileType2.getClass();
                            z3 = FileType.IMAGE_TYPES.contains(fileType2);
                            break;
                        // Gif only.
                        case 6:
                        case 26:
                        case 27:
                            if (fileType2 != FileType.Gif) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 7:
                            fileType2.getClass();
                            z3 = FileType.IMAGE_TYPES.contains(fileType2);
                            break;
                        // Pdf only, for ordinals 8–25 and 97–102. A set holding just Pdf is kept
                        // by these and by 42 and 44, which accept anything.
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                            if (fileType2 != FileType.Pdf) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 28:
                            fileType2.getClass();
                            z3 = FileType.IMAGE_TYPES.contains(fileType2);
                            break;
                        // Ordinals 29–33 accept only members of VIDEO_TYPES.
                        case 29:
                        case 30:
                        case 32:
                            fileType2.getClass();
                            z3 = FileType.VIDEO_TYPES.contains(fileType2);
                            break;
                        case 31:
                            fileType2.getClass();
                            z3 = FileType.VIDEO_TYPES.contains(fileType2);
                            break;
                        case 33:
                            fileType2.getClass();
                            z3 = FileType.VIDEO_TYPES.contains(fileType2);
                            break;
                        // Ordinals 34–37 accept video or audio types alike.
                        case 34:
                            fileType2.getClass();
                            if (FileType.VIDEO_TYPES.contains(fileType2) || FileType.AUDIO_TYPES.contains(fileType2)) {
                                break;
                            }
                            z3 = false;
                            break;
                        case 35:
                        case 36:
                        case 37:
                            fileType2.getClass();
                            if (FileType.VIDEO_TYPES.contains(fileType2) || FileType.AUDIO_TYPES.contains(fileType2)) {
                                break;
                            }
                            z3 = false;
                            break;
                        // Acceptance rests solely on isText.
                        case 38:
                        case 39:
                            z3 = fileType2.isText();
                            break;
                        case 40:
                            // Audio types only.
                            fileType2.getClass();
                            z3 = FileType.AUDIO_TYPES.contains(fileType2);
                            break;
                        case 41:
                            // Jpeg or Png only.
                            if (fileType2 != FileType.Jpeg && fileType2 != FileType.Png) {
                                z3 = false;
                                break;
                            }
                            break;
                        // These two leave z3 true, so they accept every file type.
                        case 42:
                        case 44:
                            break;
                        case 43:
                            // Zip only.
                            if (fileType2 != FileType.Zip) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 45:
                            // Tar or Gzip only.
                            if (fileType2 != FileType.Tar && fileType2 != FileType.Gzip) {
                                z3 = false;
                                break;
                            }
                            break;
                        // All of these ordinals rest solely on isText.
                        case 46:
                        case 47:
                        case 48:
                        case 56:
                        case 57:
                        case 65:
                        case 66:
                        case 67:
                        case 68:
                        case 69:
                        case 70:
                        case 71:
                        case 72:
                        case 73:
                        case 74:
                        case 75:
                        case 76:
                        case 77:
                        case 78:
                        case 79:
                        case 80:
                        case 88:
                        case 89:
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                            z3 = fileType2.isText();
                            break;
                        case 49:
                            // Accepts text or any of seven listed formats. Ordinals 54–55 use the
                            // same seven, while 63–64 drop Epub.
                            if (fileType2.isText() || fileType2 == FileType.Docx || fileType2 == FileType.Pptx || fileType2 == FileType.Odt || fileType2 == FileType.Rtf || fileType2 == FileType.Epub || fileType2 == FileType.Xlsx || fileType2 == FileType.Ods) {
                                break;
                            }
                            z3 = false;
                            break;
                        case 50:
                            // Rejects only types that are neither Docx nor Pptx.
                            if (fileType2 != FileType.Docx) {
                                if (fileType2 != FileType.Pptx) {
                                    z3 = false;
                                    break;
                                }
                            }
                            break;
                        case 51:
                        case 52:
                        case 53:
                            // Xlsx only, for ordinals 51–53.
                            if (fileType2 != FileType.Xlsx) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 54:
                        case 55:
                            if (fileType2.isText() || fileType2 == FileType.Docx || fileType2 == FileType.Pptx || fileType2 == FileType.Odt || fileType2 == FileType.Xlsx || fileType2 == FileType.Rtf || fileType2 == FileType.Epub || fileType2 == FileType.Ods) {
                                break;
                            }
                            z3 = false;
                            break;
                        case 58:
                        case 59:
                            z3 = fileType2.isText();
                            break;
                        case 60:
                        case 61:
                        case 62:
                        case 95:
                        case 96:
                            z3 = fileType2.isText();
                            break;
                        case 63:
                        case 64:
                            if (fileType2.isText() || fileType2 == FileType.Docx || fileType2 == FileType.Pptx || fileType2 == FileType.Odt || fileType2 == FileType.Xlsx || fileType2 == FileType.Rtf || fileType2 == FileType.Ods) {
                                break;
                            }
                            z3 = false;
                            break;
                        case 81:
                        case 82:
                        case 83:
                            // Epub only.
                            if (fileType2 != FileType.Epub) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 84:
                        case 85:
                            // Docx only.
                            if (fileType2 != FileType.Docx) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 86:
                            fileType2.getClass();
                            // Same images-except-Gif-and-Ico rule as ordinals 0–2.
                            if (!FileType.IMAGE_TYPES.contains(fileType2) || fileType2 == FileType.Gif || fileType2 == FileType.Ico) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 87:
                            // Ico only.
                            if (fileType2 != FileType.Ico) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                            // Odt only, for ordinals 103–106.
                            if (fileType2 != FileType.Odt) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 107:
                        case 108:
                        case 109:
                            // Ods only, for ordinals 107–109.
                            if (fileType2 != FileType.Ods) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 110:
                            z3 = fileType2.isText();
                            break;
                        case 111:
                        case 112:
                        case 113:
                        case 114:
                            // Pptx only, for ordinals 111–114.
                            if (fileType2 != FileType.Pptx) {
                                z3 = false;
                                break;
                            }
                            break;
                        case 115:
                        case 116:
                        case 117:
                        case 118:
                            // Rtf only, for ordinals 115–118.
                            if (fileType2 != FileType.Rtf) {
                                z3 = false;
                                break;
                            }
                            break;
                        default:
                            // Reached for any ordinal not listed, so the whole call fails rather
                            // than skipping that conversion type.
                            throw new IllegalCaseException(0);
                    }
                    // One rejected file type is enough to drop the conversion type and stop
                    // checking the rest.
                    if (!z3) {
                        z2 = false;
                        break;
                    }
                }
            }
            if (z2) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }


    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES. An unknown package name throws
        // NameNotFoundException to the caller instead of returning null.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

}
