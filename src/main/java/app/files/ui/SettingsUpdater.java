/*
 * Writes one value from a settings control into the captured ConversionSettings. $r8$classId
 * chooses which setting is written and how obj is read: as an Integer flag, an Integer index into
 * an option list, a Float or a String. Every case returns the same unit value. Each instance is
 * bound to one settings object and one case when it is constructed.
 */
package app.files.ui;

import app.convert.VideoFormat;
import app.convert.ImageFormat;
import app.files.ui.ConversionSettings;
import app.format.LineEnding;
import toml.Delimiter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsUpdater implements functions.ComposableContent {
    /**
     * Picks the branch in f. Any id outside 0 to 28 falls into the default, which writes
     * autoRenameEnabled.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The settings object that every branch of f writes into.
     */
    public final /* synthetic */ ConversionSettings $this_update;

    public /* synthetic */ SettingsUpdater(ConversionSettings conversionSettings, int i) {
        this.$r8$classId = i;
        this.$this_update = conversionSettings;
    }

    @Override
    public final Object f(Object obj) {
        kotlin.Unit unit = U1.o_2.a;
        ConversionSettings conversionSettings = this.$this_update;
        switch (this.$r8$classId) {
            case 0:
                boolean z = true;
                // Only exactly 1 maps to true, so 0, 2 or -1 all store false. Cases 7, 14, 15, 20,
                // 23, 24, 27 and the default follow the same rule.
                if (!(((Integer) obj).intValue() == 1)) {
                    z = false;
                }
                conversionSettings.grayscale.setValue(Boolean.valueOf(z));
                return unit;
            case 1:
                String it = (String) obj;
                // The text is checked for null and stored as given, with no trimming. Cases 9, 11,
                // 12, 13, 16, 18 and 19 store their strings the same way.
                Intrinsics.checkNotNullParameter(it, "it");
                conversionSettings.dpiSetting.setValue(it);
                return unit;
            case 2:
                // Goes through setStrength rather than a direct setValue. Cases 8, 21, 22, 25 and
                // 26 also write through setter methods.
                conversionSettings.setStrength(((Float) obj).floatValue());
                return unit;
            // getClass is called on the Float only so that a null fails with NullPointerException
            // before anything is stored. Cases 4, 5 and 17 do the same.
            case 3:
                ((Float) obj).getClass();
                conversionSettings.threshold.setValue((Float) obj);
                return unit;
            case 4:
                ((Float) obj).getClass();
                conversionSettings.startOffset.setValue((Float) obj);
                return unit;
            case 5:
                ((Float) obj).getClass();
                conversionSettings.brightness.setValue((Float) obj);
                return unit;
            case 6:
                // The Integer is an index into VideoFormat.entries, so an out-of-range index
                // throws IndexOutOfBoundsException before anything is written. Cases 22, 25 and 26
                // index ImageFormat, Delimiter and LineEnding entries the same way.
                VideoFormat effect = (VideoFormat) VideoFormat.entries.get(((Integer) obj).intValue());
                conversionSettings.getClass();
                Intrinsics.checkNotNullParameter(effect, "<set-?>");
                conversionSettings.extraOptions.setValue(effect);
                return unit;
            case 7:
                boolean z2 = true;
                if (!(((Integer) obj).intValue() == 1)) {
                    z2 = false;
                }
                conversionSettings.compressVideoEnabled.setValue(Boolean.valueOf(z2));
                return unit;
            case 8:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                conversionSettings.setOutputName(it2);
                return unit;
            case 9:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                conversionSettings.outputFormat.setValue(it3);
                return unit;
            case 10:
                int intValue = ((Integer) obj).intValue();
                conversionSettings.count.setValue(Integer.valueOf(intValue));
                // Storing the count also resets maxAngle to (count + 1) × 90 for counts below 3,
                // so 0 gives 90, 1 gives 180 and 2 gives 270. A count of 3 or more leaves maxAngle
                // unchanged, and case 17 sets it directly.
                if (intValue < 3) {
                    conversionSettings.maxAngle.setValue(Float.valueOf((intValue + 1) * 90.0f));
                }
                return unit;
            case 11:
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                conversionSettings.pageSpec.setValue(it4);
                return unit;
            case 12:
                String it5 = (String) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                conversionSettings.audioPath.setValue(it5);
                return unit;
            case 13:
                String it6 = (String) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                conversionSettings.autoRename.setValue(it6);
                return unit;
            case 14:
                boolean z3 = true;
                if (!(((Integer) obj).intValue() == 1)) {
                    z3 = false;
                }
                conversionSettings.normalize.setValue(Boolean.valueOf(z3));
                return unit;
            case 15:
                boolean z4 = true;
                if (!(((Integer) obj).intValue() == 1)) {
                    z4 = false;
                }
                conversionSettings.crop.setValue(Boolean.valueOf(z4));
                return unit;
            case 16:
                String it7 = (String) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                conversionSettings.title.setValue(it7);
                return unit;
            case 17:
                ((Float) obj).getClass();
                conversionSettings.maxAngle.setValue((Float) obj);
                return unit;
            case 18:
                String it8 = (String) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                conversionSettings.author.setValue(it8);
                return unit;
            case 19:
                String it9 = (String) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                conversionSettings.comment.setValue(it9);
                return unit;
            case 20:
                boolean z5 = true;
                if (!(((Integer) obj).intValue() == 1)) {
                    z5 = false;
                }
                conversionSettings.enabled.setValue(Boolean.valueOf(z5));
                return unit;
            case 21:
                // The index picks from 1, 2, 4 and 8, so index 2 gives 4.0f. An index below 0 or
                // above 3 throws IndexOutOfBoundsException.
                float floatValue = ((Number) ArraysKt.asList(new Float[]{1.0f, 2.0f, 4.0f, 8.0f}).get(((Integer) obj).intValue())).floatValue();
                conversionSettings.setRatio(floatValue);
                return unit;
            case 22:
                int intValue2 = ((Integer) obj).intValue();
                ImageFormat individualSizeOption = (ImageFormat) ImageFormat.entries.get(intValue2);
                conversionSettings.setSizeOption(individualSizeOption);
                return unit;
            case 23:
                boolean z6 = true;
                if (!(((Integer) obj).intValue() == 1)) {
                    z6 = false;
                }
                conversionSettings.overwrite.setValue(Boolean.valueOf(z6));
                return unit;
            case 24:
                boolean z7 = true;
                if (!(((Integer) obj).intValue() == 1)) {
                    z7 = false;
                }
                conversionSettings.verbose.setValue(Boolean.valueOf(z7));
                return unit;
            case 25:
                Delimiter mode = (Delimiter) Delimiter.entries.get(((Integer) obj).intValue());
                conversionSettings.setImageOptions(mode);
                return unit;
            case 26:
                LineEnding mode2 = (LineEnding) LineEnding.entries.get(((Integer) obj).intValue());
                conversionSettings.setOutputOptions(mode2);
                return unit;
            case 27:
                boolean z8 = true;
                if (!(((Integer) obj).intValue() == 1)) {
                    z8 = false;
                }
                conversionSettings.removeSource.setValue(Boolean.valueOf(z8));
                return unit;
            // Unlike the other numeric setters this one expects an Integer, so a Float throws
            // ClassCastException. getClass rejects null before the write.
            case 28:
                ((Integer) obj).getClass();
                conversionSettings.level.setValue((Integer) obj);
                return unit;
            default:
                boolean z9 = true;
                if (!(((Integer) obj).intValue() == 1)) {
                    z9 = false;
                }
                conversionSettings.autoRenameEnabled.setValue(Boolean.valueOf(z9));
                return unit;
        }
    }
}
