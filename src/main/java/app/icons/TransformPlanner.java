/*
 * Turns crop, aspect and rotation settings into a TransformPlan holding the crop rectangle or
 * null, the turn brought into 0–359, the output size and notes on what was adjusted. planTransform
 * uses cropRect when a crop box is given, otherwise aspectCrop when a ratio is given, then sizes
 * the output from the cropped size. Bad specs and results over 50 million pixels throw
 * IllegalArgumentException carrying a message for the user.
 */
package app.icons;

import app.imaging.FlipMode;
import app.imaging.PixelRect;
import app.imaging.TransformPlan;
import app.markup.DocSection;
import app.util.Formats;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Planning of the image jobs (crop, rotate, flip) and the notes handed to the HTML page builder.
 */
public final class TransformPlanner {
    /**
     * A number with optional decimals and an optional trailing percent sign; group 2 is empty when
     * no percent is written.
     */
    private static final Pattern NUMBER = Pattern.compile("(\\d+(?:\\.\\d+)?)(%?)");
    /**
     * A first number, then optionally a separator (ASCII or full-width colon, slash, x or ×) and a
     * second number.
     */
    private static final Pattern RATIO = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:[:：/xX×]\\s*(\\d+(?:\\.\\d+)?))?");
    private static final long MAX_PIXELS = 50_000_000L;

    private TransformPlanner() {
    }

    /** The section's notes, copied so the page builder can add to its list. */
    public static ArrayList extractNotes(DocSection section) {
        return new ArrayList(section.notes);
    }

    /**
     * Plans crop, then flip and rotation about the centre. cropSpec is "left,top,width,height" in
     * pixels or percent of the image ("10%,10%,80%,80%"); without it aspectSpec ("16:9", "1.5")
     * cuts the largest centred part of that shape. A turn that is not a multiple of 90° grows the
     * canvas to hold the rotated corners.
     */
    public static TransformPlan planTransform(int width, int height, int degrees, FlipMode flip, String cropSpec, String aspectSpec) {
        ArrayList<String> notes = new ArrayList<>();
        // Blank specs count as absent; a crop box wins over an aspect ratio when both are given.
        boolean hasCrop = cropSpec != null && !cropSpec.trim().isEmpty();
        boolean hasAspect = aspectSpec != null && !aspectSpec.trim().isEmpty();
        PixelRect crop = null;
        if (hasCrop) {
            crop = cropRect(width, height, cropSpec.trim(), notes);
            if (hasAspect) {
                notes.add("给了裁剪框，宽高比没用上");
            }
        } else if (hasAspect) {
            crop = aspectCrop(width, height, aspectSpec.trim(), notes);
        }
        int w = crop == null ? width : crop.right - crop.left;
        int h = crop == null ? height : crop.bottom - crop.top;
        // Brings any angle, negative included, into 0–359: -90 gives (-90 + 360) % 360 = 270.
        int turn = (degrees % 360 + 360) % 360;
        boolean quarterTurn = turn % 90 == 0;
        int outWidth;
        int outHeight;
        if (quarterTurn) {
            // Turns of 90 and 270 swap width and height; 0 and 180 keep them.
            boolean sideways = turn % 180 != 0;
            outWidth = sideways ? h : w;
            outHeight = sideways ? w : h;
        } else {
            double radians = Math.toRadians(turn);
            double cos = Math.abs(Math.cos(radians));
            double sin = Math.abs(Math.sin(radians));
            // Bounding box of the rotated rectangle; subtracting 1e-6 keeps a value a hair over a
            // whole number from gaining a pixel. Example: 100×50 at 45° gives ceil(70.71 + 35.36)
            // = 107 for each side.
            outWidth = (int) Math.ceil(w * cos + h * sin - 1e-6);
            outHeight = (int) Math.ceil(w * sin + h * cos - 1e-6);
            notes.add("斜着转 " + turn + "°，画布放大到 " + outWidth + "×" + outHeight + " 装下四角");
        }
        // Multiplying in long keeps large sides from overflowing int.
        if ((long) outWidth * outHeight > MAX_PIXELS) {
            throw new IllegalArgumentException("转完是 " + outWidth + "×" + outHeight + "，超过 5000 万像素，放不下");
        }
        return new TransformPlan(width, height, turn, flip, crop, outWidth, outHeight, quarterTurn, notes);
    }

    private static PixelRect cropRect(int width, int height, String spec, ArrayList<String> notes) {
        // Splits on ASCII or full-width commas or on whitespace, absorbing the spaces around them.
        String[] parts = spec.split("\\s*[,，\\s]\\s*");
        if (parts.length != 4) {
            throw new IllegalArgumentException("裁剪框要写成「左,上,宽,高」四个数，比如 0,0,800,600");
        }
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            Matcher matcher = NUMBER.matcher(parts[i]);
            if (!matcher.matches()) {
                throw new IllegalArgumentException("裁剪框里的「" + parts[i] + "」不是数");
            }
            double value = Double.parseDouble(matcher.group(1));
            if (!matcher.group(2).isEmpty()) {
                // Percent is of the width for left and width (even indexes) and of the height for
                // top and height: 10% of an 800-wide image is 80.
                value = value * (i % 2 == 0 ? width : height) / 100;
            }
            values[i] = (int) Math.round(value);
        }
        int left = values[0];
        int top = values[1];
        if (values[2] <= 0 || values[3] <= 0) {
            throw new IllegalArgumentException("裁剪框的宽和高都要大于 0");
        }
        if (left >= width || top >= height) {
            throw new IllegalArgumentException("裁剪框在图外面（图是 " + width + "×" + height + "）");
        }
        // Clamps the far edges to the image, adding in long so a huge width cannot overflow.
        int right = (int) Math.min((long) left + values[2], width);
        int bottom = (int) Math.min((long) top + values[3], height);
        if (right - left < values[2] || bottom - top < values[3]) {
            notes.add("裁剪框超出图片，收到了 " + (right - left) + "×" + (bottom - top));
        }
        // A box covering the whole image returns null, so the plan carries no crop.
        if (left == 0 && top == 0 && right == width && bottom == height) {
            notes.add("裁剪框就是整张图，没裁");
            return null;
        }
        return new PixelRect(left, top, right, bottom);
    }

    private static PixelRect aspectCrop(int width, int height, String spec, ArrayList<String> notes) {
        Matcher matcher = RATIO.matcher(spec);
        // No match gives across 0 and the error below; a missing second number gives down 1, so
        // "1.5" means 1.5:1.
        double across = matcher.matches() ? Double.parseDouble(matcher.group(1)) : 0;
        double down = matcher.matches() && matcher.group(2) != null ? Double.parseDouble(matcher.group(2)) : 1;
        if (across <= 0 || down <= 0) {
            throw new IllegalArgumentException("宽高比要写成 16:9 或 1.5 这样");
        }
        double ratio = across / down;
        int cropWidth = width;
        int cropHeight = height;
        // An image wider than the ratio keeps full height and narrows, otherwise it keeps full
        // width and shortens. Example: 1920×1080 at 1:1 gives 1080×1080 with left (1920 − 1080) /
        // 2 = 420.
        if ((double) width / height > ratio) {
            cropWidth = Math.max(1, (int) Math.round(height * ratio));
        } else {
            cropHeight = Math.max(1, (int) Math.round(width / ratio));
        }
        if (cropWidth == width && cropHeight == height) {
            notes.add("原图已经是 " + spec + "，没裁");
            return null;
        }
        notes.add("居中裁成 " + spec + "（" + cropWidth + "×" + cropHeight + "）");
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new PixelRect(left, top, left + cropWidth, top + cropHeight);
    }
}
