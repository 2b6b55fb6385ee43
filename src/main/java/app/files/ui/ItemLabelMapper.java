/*
 * Maps one input to one output, with $r8$classId choosing the case. Cases 0 to 2 test a FileType,
 * 3 to 6 read a MediaEntry, 7 builds an ImageView from a Context, and 8 returns a FileType label.
 * Cases 9 to 28 turn a Float into short text, and any other id checks a String and returns
 * U1.o_2.a. Each instance is fixed to one case when it is built, so callers that need different
 * behaviour hold different instances.
 */
package app.files.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.download.MediaEntry;
import app.files.FileType;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLabelMapper implements functions.ComposableContent {
    /**
     * Selects the branch of f that runs. An id outside 0 to 28 falls to the default branch, which
     * casts the input to String.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ItemLabelMapper(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object f(Object obj) {
        // Every branch casts obj to the type it expects, so a value of another type throws
        // ClassCastException. The checkNotNullParameter calls reject null before any field is
        // read.
        switch (this.$r8$classId) {
            case 0:
                FileType fileType = (FileType) obj;
                Intrinsics.checkNotNullParameter(fileType, "it");
                // Cases 0 and 2 test membership in FileType.primaryTypes and
                // FileType.secondaryTypes, while case 1 matches Pdf alone.
                return Boolean.valueOf(FileType.primaryTypes.contains(fileType));
            case 1:
                FileType fileType2 = (FileType) obj;
                Intrinsics.checkNotNullParameter(fileType2, "it");
                return Boolean.valueOf(fileType2 == FileType.Pdf);
            case 2:
                FileType fileType3 = (FileType) obj;
                Intrinsics.checkNotNullParameter(fileType3, "it");
                return Boolean.valueOf(FileType.secondaryTypes.contains(fileType3));
            case 3:
                MediaEntry mediaEntry = (MediaEntry) obj;
                Intrinsics.checkNotNullParameter(mediaEntry, "it");
                String uri = mediaEntry.uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                return uri;
            case 4:
                Intrinsics.checkNotNullParameter((MediaEntry) obj, "it");
                // Accepts every non-null entry, so used as a filter it keeps the whole list. Cases
                // 5 and 6 instead split entries into non-video and video.
                return Boolean.TRUE;
            case 5:
                MediaEntry mediaEntry2 = (MediaEntry) obj;
                Intrinsics.checkNotNullParameter(mediaEntry2, "it");
                return Boolean.valueOf(!mediaEntry2.isVideo);
            case 6:
                MediaEntry mediaEntry3 = (MediaEntry) obj;
                Intrinsics.checkNotNullParameter(mediaEntry3, "it");
                return Boolean.valueOf(mediaEntry3.isVideo);
            case 7:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                ImageView imageView = new ImageView(context);
                // -1 is MATCH_PARENT for both width and height, so the view fills its container.
                // FIT_CENTER scales the image to fit inside it while keeping its aspect ratio.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return imageView;
            case 8:
                FileType fileType4 = (FileType) obj;
                Intrinsics.checkNotNullParameter(fileType4, "it");
                List list = ReaderComposablesKt.rotationOptions;
                return fileType4.label();
            case 9:
                // The %.0f pattern rounds to a whole number with no decimals, so 2.6f shows as "2"
                // rounded up to "3" and 2.4f as "2". Most cases below add a unit or suffix after
                // the same rounded number.
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 10:
                return String.format("%.0f 份", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 11:
                return String.format("%.0f 倍", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 12:
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 13:
                Float f = (Float) obj;
                // Zero is shown as the literal "不限" instead of "0 fps". Any other value is
                // rounded, so 29.7f becomes "30 fps".
                return f.floatValue() == 0.0f ? "不限" : String.format("%.0f fps", Arrays.copyOf(new Object[]{f}, 1));
            case 14:
                return String.format("%.0f 色", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 15:
                return String.format("%.0f fps", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 16:
                // %% prints a literal percent sign, so 45.2f gives "45%".
                return String.format("%.0f%%", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 17:
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 18:
                return String.format("%.0f ms", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 19:
                return String.format("%.0f°", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 20:
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 21:
                return String.format("%.0f 起", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 22:
                return String.format("%.0f pt", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 23:
                return String.format("%.0f 列", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 24:
                return String.format("%.0f 行", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 25:
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 26:
                return String.format("%.0f%%", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 27:
                // The value is bucketed into three labels: below 34 gives "深", 34 up to but not
                // including 67 gives "中", and 67 or more gives "浅". For example, 50.0f falls in
                // the middle bucket. A NaN fails both comparisons and returns "浅".
                float floatValue = ((Float) obj).floatValue();
                if (floatValue < 34.0f) {
                    return "深";
                }
                if (!(floatValue < 67.0f)) {
                    return "浅";
                }
                return "中";
            case 28:
                return String.format("%.0f°", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            default:
                // Any id not listed above lands here. The string is only checked for null and is
                // otherwise ignored.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return U1.o_2.a;
        }
    }
}
