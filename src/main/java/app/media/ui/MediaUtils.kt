/*
 * Renders file previews in Compose and vets archive listings, cache file names and YAML-like text.
 * renderItem picks a renderer by the item's kind: renderPlaybackState for playable kinds,
 * renderGif, renderWebP, or else the placeholder. The GIF and WebP renderers decode off the main
 * thread in a LaunchedEffect keyed on the file, keep the result in remembered state, and show the
 * placeholder until a result arrives. The playback renderer keeps a MediaPlayer in state that the
 * TextureView factory shares, and hands it to releasePlayer when the file changes or the view
 * leaves composition.
 */
package app.media.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.widget.ImageView
import android.view.TextureView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.docx.reader.NodeHandler
import app.download.WorkItem
import app.files.FileType
import app.files.ui.DecodeDrawableCoroutine
import app.files.ui.FrameAnimator
import app.files.ui.GifPreview
import app.files.ui.ParseFileSuspend
import app.format.TextDecoder
import app.util.formatBytes
import archive.ArchiveEntry
import archive.FailureResult
import archive.ListOutcome
import archive.ListingResult
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import standin.compose.Content
import toml.TomlParser
import toml.TomlSyntaxException

abstract class MediaUtils {
    companion object {
        @JvmStatic
        fun summarizeEntries(entries: ArrayList<Pair<ArchiveEntry, String>>): String {
            // Returning early on an empty list means first() is never reached, since first() would
            // throw on an empty list.
            if (entries.isEmpty()) return ""
            if (entries.size == 1) {
                return "" + entries.first().first.name + "" + entries.first().second + ""
            }

            val count = entries.size
            // distinct keeps first-seen order, so three entries with strings A, B, A give a count
            // of 3 followed by A then B.
            val topLevelEntries = entries.map { it.second }.distinct().joinToString("")

            return "" + count + "" + topLevelEntries + ""
        }

        @JvmStatic
        fun makeUniqueNames(names: ArrayList<String>): ArrayList<String> {
            val seen = HashSet<String>()
            return names.map { name ->
                var candidate = name.ifBlank { "" }
                // seen.add returns false when the name is already taken, so one call both tests
                // the name and reserves it.
                if (seen.add(candidate)) {
                    candidate
                } else {
                    // For "a.txt" the base is "a" and ext is ".txt"; with no dot the base is the
                    // whole name and ext is empty.
                    val dot = candidate.substringBeforeLast('.', candidate)
                    val ext = if ('.' in candidate) "." + candidate.substringAfterLast('.', candidate) else ""
                    // Numbering starts at _2 and climbs until a free name is found, so a.txt three
                    // times gives a.txt, a_2.txt, a_3.txt; generated names are reserved too, so a
                    // later literal a_2.txt becomes a_2_2.txt.
                    candidate = "${dot}_2$ext"
                    var i = 2
                    while (!seen.add(candidate)) {
                        i++
                        candidate = "${dot}_$i$ext"
                    }
                    candidate
                }
            }.let { ArrayList(it) }
        }

        /**
         * Shows a WebP file as a Drawable inside an ImageView, with the placeholder shown until
         * decoding returns a drawable.
         */
        @JvmStatic
        @Composable
        fun renderWebP(file: File, modifier: X.q, placeholder: Any?, composer: app.compose.UiComposer, changed: Int) {
            // Keying on file resets the drawable to null for a new file, so the old image is not
            // shown while the new one decodes.
            var drawable by remember(file) {
                mutableStateOf<Drawable?>(null)
            }

            LaunchedEffect(file) {
                drawable = decodeWebPDrawable(file)
            }

            val decodedDrawable = drawable
            if (decodedDrawable == null) {
                Content.call(placeholder, composer, 0)
                return
            }

            // Starts animated drawables and stops them when the drawable changes or the composable
            // leaves, so a replaced animation stops running.
            DisposableEffect(decodedDrawable) {
                (decodedDrawable as? Animatable)?.start()
                onDispose { (decodedDrawable as? Animatable)?.stop() }
            }

            // The factory runs once per view; later recompositions only run update, which swaps
            // the drawable into the existing ImageView.
            val imageFactory = remember {
                { context: Context ->
                    ImageView(context)
                }
            }

            AndroidView(
                factory = imageFactory,
                modifier = modifier,
                update = { view -> view.setImageDrawable(decodedDrawable) },
            )
        }

        /**
         * Plays a GIF by drawing each frame into one shared bitmap, with a frame-count label drawn
         * on top.
         */
        @JvmStatic
        @Composable
        fun renderGif(file: File, modifier: X.q, placeholder: Any?, composer: app.compose.UiComposer, changed: Int) {
            var animatorState by remember(file) {
                mutableStateOf<GifPreview?>(null)
            }
            var isLoading by remember(file) { mutableStateOf(false) }

            LaunchedEffect(file) {
                loadGifFrames(file, state = { animatorState = it },
                    isLoading = { isLoading = it })
            }

            val state = animatorState
            if (state == null) {
                // While no preview is set, isLoading chooses between the placeholder and a
                // decoding message.
                if (isLoading) Content.call(placeholder, composer, 0) else Text("正在解码动画…", style = MaterialTheme.typography.bodySmall)
                return
            }

            // A single ARGB_8888 bitmap sized to the preview is reused for all frames; at 4 bytes
            // per pixel, a 480x270 GIF takes 518,400 bytes.
            val drawBitmap = remember(state) {
                Bitmap.createBitmap(state.width, state.height, Bitmap.Config.ARGB_8888)
            }
            val frameIndex = remember(state) { mutableIntStateOf(0) }

            // The bitmap is recycled when state changes or the composable leaves; remember(state)
            // then builds a fresh bitmap for the new state.
            DisposableEffect(state) {
                onDispose { drawBitmap.recycle() }
            }

            // FrameAnimator runs in this effect's coroutine, which is cancelled when state changes
            // or composition ends.
            LaunchedEffect(state) {
                FrameAnimator(drawBitmap, state, frameIndex).run()
            }

            Box(modifier = modifier) {
                // Reading frameIndex.value here recomposes this block on every frame change, and
                // the key recreates the Image so the bitmap, changed in place, is drawn again.
                key(frameIndex.value) {
                    Image(
                        bitmap = drawBitmap.asImageBitmap(),
                        contentDescription = file.name,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
                val suffix = if (state.truncated) "（帧太多，只播前面这些）" else ""
                Text(
                    "" + state.frames.size + "" + suffix,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }

        @JvmStatic
        @Composable
        fun renderItem(item: WorkItem, modifier: X.q, placeholder: Any?, composer: app.compose.UiComposer, changed: Int) {
            val type = item.kind
            val file = item.file
            key(type) {
                when (type) {
                    in FileType.playableTypes -> renderPlaybackState(file, modifier, composer, 0)
                    FileType.Gif -> renderGif(file, modifier, placeholder, composer, 0)
                    FileType.WebP -> renderWebP(file, modifier, placeholder, composer, 0)
                    else -> Content.call(placeholder, composer, 0)
                }
            }
        }

        @JvmStatic
        @Composable
        fun renderPlaybackState(file: File, modifier: X.q, composer: app.compose.UiComposer, changed: Int) {
            val playerState = remember(file) { mutableStateOf<MediaPlayer?>(null) }
            var player by playerState
            var state by remember(file) { mutableStateOf(false) }
            val error = remember(file) { mutableStateOf("") }

            // When the file changes or the view leaves composition, the current player is released
            // and cleared so it is not reused for another file.
            DisposableEffect(file) {
                onDispose {
                    player?.let { releasePlayer(it) }
                    player = null
                }
            }

            Box(
                modifier = modifier.pointerInput(file) {
                    detectTapGestures {
                        val current = player ?: return@detectTapGestures
                        if (current.isPlaying) {
                            current.pause()
                            state = true
                        } else {
                            current.start()
                            state = false
                        }
                    }
                }
            ) {
                // key(file) forces a new TextureView for each file, because AndroidView runs its
                // factory only once per view.
                key(file) {
                    AndroidView(
                        factory = { context ->
                            NodeHandler(playerState, file, error, 10).f(context) as TextureView
                        },
                        modifier = Modifier.matchParentSize(),
                    )
                }
                // The paused hint takes precedence over any error text.
                val text = if (state) {
                    "已暂停，点一下继续"
                } else {
                    error.value.ifBlank { "" }
                }
                Text(
                    text,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(8.dp)
                        .background(Color.Black.copy(alpha = 0.45f), RectangleShape),
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }

        /**
         * DecodeDrawableCoroutine runs as the withContext block on Dispatchers.IO, so file reading
         * stays off the main thread.
         */
        private suspend fun decodeWebPDrawable(file: File): Drawable? =
            withContext(Dispatchers.IO, DecodeDrawableCoroutine(file, null) as suspend CoroutineScope.() -> Drawable?)

        // A GIF that gives no frames (or is over 64 MB) leaves state unset and reports isLoading(true).
        private suspend fun loadGifFrames(file: File, state: (GifPreview) -> Unit, isLoading: (Boolean) -> Unit) {
            // Frame parsing runs on Dispatchers.Default.
            val preview = withContext(Dispatchers.Default, ParseFileSuspend(file, null) as suspend CoroutineScope.() -> GifPreview?)
            if (preview == null) isLoading(true) else state(preview)
        }

        /**
         * Each step has its own runCatching, so an exception from isPlaying or stop still lets
         * release run, and neither exception reaches the caller.
         */
        fun releasePlayer(player: MediaPlayer) {
            runCatching {
                if (player.isPlaying) player.stop()
            }
            runCatching {
                player.release()
            }
        }

        @JvmStatic
        fun buildSafeFileName(archiveName: String, entryName: String): String {
            val prefix = MessageDigest.getInstance("SHA-256").digest(archiveName.toByteArray()).joinToString("") { "%02x".format(it) }.take(24)
            // Splitting on both separators and dropping blank, "." and ".." segments turns
            // "a/../b.txt" into segments a and b.txt, which are sanitized and then joined with
            // underscores.
            val parts = entryName.split('/', '\\').filter {
                it.isNotBlank() && it != "." && it != ".."
            }
            var path = if (parts.isEmpty()) "" else parts.joinToString("_") { app.media2.MediaUtils.sanitizeFileName(it) }
            // Long paths keep their extension: for a 120-character path ending in ".jpeg", baseLen
            // is 96 - 5 = 91, giving 91 characters plus ".jpeg"; the base never drops below 4
            // characters.
            if (path.length > 96) {
                val ext = path.substringAfterLast('.', "")
                var baseLen = 96 - if (ext.isEmpty()) 0 else ".".length + ext.length
                if (baseLen < 4) baseLen = 4
                path = path.take(baseLen) + if (ext.isEmpty()) "" else ".$ext"
            }
            // The extension is lowercased; when there is no dot or the dot is last, the extension
            // becomes "bin".
            val ext = path.lastIndexOf('.').takeIf { it >= 0 && it != path.length - 1 }
                ?.let { path.substring(it + 1).lowercase(Locale.ROOT) } ?: "bin"
            // "a_b.TXT" becomes prefix_a_b.txt; the base is cut to 88 characters and its remaining
            // dots become spaces, so the only dot is the one before the extension.
            return (prefix + "_" + (if (path.endsWith(".$ext", ignoreCase = true)) path.dropLast(ext.length + 1) else path)).take(88).replace('.', ' ') + "." + ext
        }

        @JvmStatic
        fun parseYamlDocs(item: WorkItem, bs: ByteArray): U1.h_2 {
            val decoded = TextDecoder.decode(bs, null)
            val yamlCount = decoded.text.lineSequence().count { line ->
                val trimmed = TomlParser.removeComment(line.trim()).trim()
                trimmed.isNotEmpty() &&
                        trimmed != "---" &&
                        trimmed[0] != '{' &&
                        trimmed[0] != '[' &&
                        trimmed[0] != '"' &&
                        (TomlParser.keyValuePattern.matches(trimmed) || TomlParser.listItemPattern.matches(trimmed))
            }
            if (yamlCount <= 0) {
                throw IllegalArgumentException("这份文件里没找到 YAML 的样子（既没有「键: 值」也没有「- 项」）。它本来就是普通文本。")
            }
            val data = try {
                TomlParser.parse(decoded.text)
            } catch (error: TomlSyntaxException) {
                throw IllegalArgumentException(error.message)
            }
            val notes = ArrayList<String>()
            // CRLF endings are normalized first; the note is added only when two or more lines are
            // exactly "---", so a single leading separator adds no note.
            val docCount = decoded.text.replace("\r\n", "\n").split('\n')
                .count { it.trim() == "---" }
            if (docCount > 1) notes.add("" + docCount + " 份文档（用 --- 分隔），只转了第一份")
            notes.add("" + decoded.encoding.label + "" + if (decoded.hasBom) "" else "")
            return U1.h_2(data, notes)
        }

        @JvmStatic
        fun buildArchiveResult(list: ArrayList<ArchiveEntry>): ListOutcome {
            if (list.isEmpty()) return FailureResult("这个包里一条文件都没有")

            val files = list.filter { !it.isDirectory }
            if (files.isEmpty()) return FailureResult("这个包里只有目录，没有可解出的文件")

            // Two files declaring 300 MiB each sum to 600 MiB, so the listing fails before any
            // entry's describe() is called.
            val size = files.sumOf { it.size }
            if (size > 536870912L) {
                return FailureResult(
                    "这个包声明解开后有 " + formatBytes(size) + "" + formatBytes(536870912L) + " 的上限，不硬解"
                )
            }

            val readable = ArrayList<ArchiveEntry>(files.size)
            val encrypted = ArrayList<Pair<ArchiveEntry, String>>()
            for (item in files) {
                val encryption = item.describe()
                if (encryption == null) {
                    readable.add(item)
                } else {
                    encrypted.add(Pair(item, encryption))
                }
            }

            if (readable.isEmpty()) {
                val reasons = encrypted.map { it.second }
                // When every unreadable entry gives the one reason checked here, a whole-archive
                // message is used; otherwise the first entry's reason is quoted.
                val reason = if (reasons.distinct() == listOf("")) {
                    "整个包都带口令，本应用不做口令解压"
                } else {
                    "这个包里的文件全都解不了：" + encrypted.first().second
                }
                return FailureResult(reason)
            }

            // Both lists are returned, so the skipped entries and their reasons stay available
            // next to the readable ones.
            return ListingResult(readable, encrypted)
        }
    }
}
