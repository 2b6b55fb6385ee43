/*
 * Turns one callback value into a write on a ConversionSettings and returns the Unit value. Each
 * case casts obj and may convert it first: an index into an enum entries list, an int flag to a
 * boolean, a shift of the index by one, or a character filter on text. The result goes into one
 * state holder or through a setter. Several cases write the same target the same way: 2 and 3 go
 * to setOutputName, 9 and 10 to setScale, 11, 16 and 19 to setStrength, 12 and 15 to description2,
 * and 6, 28 and the default to setSizeOption.
 */
package app.files.ui;

import audio.AudioFormat;
import app.convert.ImageFormat;
import app.format.LineEnding;
import app.format.SubtitleFormat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies one edit to the ConversionSettings, chosen by caseId. Each case casts obj to its own type, so a
 * value of the wrong type throws ClassCastException. A caseId outside 0–28 runs the default
 * branch.
 */
public final class SettingsStateSetter implements functions.ComposableContent {
    /**
     * Fixed at construction, this selects the branch f runs on every call.
     */
    public final int caseId;
    public final ConversionSettings viewModel;

    public SettingsStateSetter(ConversionSettings viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override // i2.c_2
    public final Object f(Object obj) {
        switch (this.caseId) {
        case 0: {
            // The int is widened to float before storing. For example, 3 becomes 3.0f.
            int intValue = ((Integer) obj).intValue();
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.contrast.setValue(Float.valueOf((float)intValue));
            return U1.o_2.a;
        }

        case 1: {
            int intValue = ((Integer) obj).intValue();
            ConversionSettings settingsBag = this.viewModel;
            // Only exactly 1 stores true. Values such as 0, 2 or -1 all store false.
            boolean value = intValue == 1;
            settingsBag.compressPdfEnabled.setValue(Boolean.valueOf(value));
            return U1.o_2.a;
        }

        case 2: {
            String progressMessage = (String) obj;
            // A null string throws here, so no state is written.
            Intrinsics.checkNotNullParameter(progressMessage, "it");
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setOutputName(progressMessage);
            return U1.o_2.a;
        }

        case 3: {
            String progressMessage = (String) obj;
            Intrinsics.checkNotNullParameter(progressMessage, "it");
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setOutputName(progressMessage);
            return U1.o_2.a;
        }

        case 4: {
            Float value = (Float) obj;
            // getClass() throws on a null Float before anything is stored. Other cases do the same
            // with getClass(), floatValue() or intValue().
            value.getClass();
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.gamma.setValue(value);
            return U1.o_2.a;
        }

        case 5: {
            Integer value = (Integer) obj;
            value.getClass();
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.offsetX.setValue(value);
            return U1.o_2.a;
        }

        case 6: {
            int intValue = ((Integer) obj).intValue();
            // get throws IndexOutOfBoundsException for a negative index or one at or past the
            // entries size, and then nothing changes.
            Object selectedFormat = ImageFormat.entries.get(intValue);
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setSizeOption((ImageFormat) selectedFormat);
            return U1.o_2.a;
        }

        case 7: {
            int intValue = ((Integer) obj).intValue();
            Object selectedFormat = LineEnding.entries.get(intValue);
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.getClass();
            // The entry found in the list is checked for null before it reaches lineEnding.
            Intrinsics.checkNotNullParameter((LineEnding) selectedFormat, "<set-?>");
            settingsBag.lineEnding.setValue((LineEnding) selectedFormat);
            return U1.o_2.a;
        }

        case 8: {
            Float value = (Float) obj;
            value.getClass();
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.hint.setValue(value);
            return U1.o_2.a;
        }

        case 9: {
            // Unboxing a null Float throws a NullPointerException before setScale runs.
            float f = (Float) obj;
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setScale(f);
            return U1.o_2.a;
        }

        // Identical to case 9.
        case 10: {
            float f = (Float) obj;
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setScale(f);
            return U1.o_2.a;
        }

        case 11: {
            float f = (Float) obj;
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setStrength(f);
            return U1.o_2.a;
        }

        case 12: {
            Float value = (Float) obj;
            value.floatValue();
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.description2.setValue(value);
            return U1.o_2.a;
        }

        case 13: {
            Float value = (Float) obj;
            value.getClass();
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.bitrate.setValue(value);
            return U1.o_2.a;
        }

        case 14: {
            int intValue = ((Integer) obj).intValue();
            // Stores the received value minus one, with no range check. For example, 1 becomes 0
            // and 0 becomes -1.
            int selectedIndex = intValue - 1;
            
            ConversionSettings settingsBag = this.viewModel;
            Integer value = Integer.valueOf(selectedIndex);
            settingsBag.selectedIndex.setValue(value);
            return U1.o_2.a;
        }

        // Identical to case 12; both write description2.
        case 15: {
            Float value = (Float) obj;
            value.floatValue();
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.description2.setValue(value);
            return U1.o_2.a;
        }

        // Same as cases 11 and 19.
        case 16: {
            float f = (Float) obj;
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setStrength(f);
            return U1.o_2.a;
        }

        case 17: {
            String progressMessage = (String) obj;
            Intrinsics.checkNotNullParameter(progressMessage, "it");
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.getClass();
            settingsBag.host.setValue(progressMessage);
            return U1.o_2.a;
        }

        case 18: {
            String progressMessage = (String) obj;
            Intrinsics.checkNotNullParameter(progressMessage, "it");
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.getClass();
            settingsBag.durationSeconds.setValue(progressMessage);
            return U1.o_2.a;
        }

        case 19: {
            float f = (Float) obj;
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setStrength(f);
            return U1.o_2.a;
        }

        case 20: {
            String progressMessage = (String) obj;
            Intrinsics.checkNotNullParameter(progressMessage, "it");
            StringBuilder sb = new StringBuilder();
            int length = progressMessage.length();
            for (int i = 0; i < length; i++) {
                char charAt = progressMessage.charAt(i);
                // Keeps digits (Character.isDigit also accepts non-ASCII digits), '-', '.', ','
                // and the character with code 65292; everything else is dropped. For example,
                // "a1.5, -2x" becomes "1.5,-2". Input made only of dropped characters stores an
                // empty string.
                if (Character.isDigit(charAt) || charAt == '-' || charAt == '.' || charAt == ',' || charAt == 65292) {
                    sb.append(charAt);
                }
            }
            String output2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(output2, "toString(...)");
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.getClass();
            settingsBag.token.setValue(output2);
            return U1.o_2.a;
        }

        case 21: {
            int intValue = ((Integer) obj).intValue();
            Object selectedFormat = AudioFormat.entries.get(intValue);
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.getClass();
            Intrinsics.checkNotNullParameter((AudioFormat) selectedFormat, "<set-?>");
            settingsBag.waveFormat.setValue((AudioFormat) selectedFormat);
            return U1.o_2.a;
        }

        case 22: {
            String progressMessage = (String) obj;
            Intrinsics.checkNotNullParameter(progressMessage, "it");
            StringBuilder sb = new StringBuilder();
            int length = progressMessage.length();
            for (int i = 0; i < length; i++) {
                char charAt = progressMessage.charAt(i);
                // Same filter with ':' also kept. For example, "0:05-0:10 ok" becomes "0:05-0:10".
                if (Character.isDigit(charAt) || charAt == '.' || charAt == ':' || charAt == '-' || charAt == ',' || charAt == 65292) {
                    sb.append(charAt);
                }
            }
            String output2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(output2, "toString(...)");
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.getClass();
            settingsBag.audioTrimRanges.setValue(output2);
            return U1.o_2.a;
        }

        case 23: {
            int intValue = ((Integer) obj).intValue();
            // The index is bounds-checked by get, as in the other enum cases.
            Object selectedFormat = SubtitleFormat.entries.get(intValue);
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.getClass();
            Intrinsics.checkNotNullParameter((SubtitleFormat) selectedFormat, "<set-?>");
            settingsBag.subtitleFormat.setValue((SubtitleFormat) selectedFormat);
            return U1.o_2.a;
        }

        case 24: {
            Float value = (Float) obj;
            value.getClass();
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.resolution.setValue(value);
            return U1.o_2.a;
        }

        case 25: {
            int intValue = ((Integer) obj).intValue();
            // Stores the received value plus one. For example, 0 becomes 1. Integer.MAX_VALUE
            // wraps to Integer.MIN_VALUE.
            int selectedIndex = intValue + 1;
            
            ConversionSettings settingsBag = this.viewModel;
            Integer value = Integer.valueOf(selectedIndex);
            settingsBag.threads.setValue(value);
            return U1.o_2.a;
        }

        case 26: {
            String progressMessage = (String) obj;
            Intrinsics.checkNotNullParameter(progressMessage, "it");
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.getClass();
            settingsBag.logPath.setValue(progressMessage);
            return U1.o_2.a;
        }

        case 27: {
            int intValue = ((Integer) obj).intValue();
            ConversionSettings settingsBag = this.viewModel;
            // The same rule as case 1: only 1 means true.
            boolean value = intValue == 1;
            settingsBag.hasAudio.setValue(Boolean.valueOf(value));
            return U1.o_2.a;
        }

        // Same as case 6 and the default branch.
        case 28: {
            int intValue = ((Integer) obj).intValue();
            Object selectedFormat = ImageFormat.entries.get(intValue);
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setSizeOption((ImageFormat) selectedFormat);
            return U1.o_2.a;
        }

        default: {
            int intValue = ((Integer) obj).intValue();
            Object selectedFormat = ImageFormat.entries.get(intValue);
            
            ConversionSettings settingsBag = this.viewModel;
            settingsBag.setSizeOption((ImageFormat) selectedFormat);
            return U1.o_2.a;
        }

    }
    }
}
