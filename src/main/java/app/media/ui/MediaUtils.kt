package app.media.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridBeyondBoundsState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridSemanticState
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.measureLazyGrid
import androidx.compose.foundation.lazy.layout.DefaultLazyKey
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.docx.reader.ParsedDocument
import app.docx.reader.detectContainerType
import app.docx.reader.parseSpreadsheet
import app.download.WorkItem
import archive.ZipArchive
import app.export.OfficeDocument
import app.files.FileType
import app.format.TextDecoder
import app.json.JsonValue
import app.util.digestOf
import app.util.encodeHex
import app.util.formatBytes
import archive.ArchiveEntry
import archive.ArchiveScanResult
import archive.FailureResult
import archive.ListingResult
import archive.readCentralDirectory
import java.io.File
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import toml.TomlParser
import toml.TomlSyntaxException

abstract class MediaUtils {
    abstract fun getIntervals(): IntervalList<LazyLayoutIntervalContent.Interval>

    fun getItem(index: Int): Any? {
        val mapping = getIntervals()[index]
        val localIndex = index - mapping.startIndex
        return mapping.value.type.invoke(localIndex)
    }

    fun getKeyAt(index: Int): Any {
        val mapping = getIntervals()[index]
        val localIndex = index - mapping.startIndex
        return mapping.value.key?.invoke(localIndex) ?: DefaultLazyKey(index)
    }

    companion object {
        fun applyCollectionItemInfo(node: AccessibilityNodeInfoCompat, tree: SemanticsNode) {
            val config = tree.config
            // Collection item info on the node itself is rejected.
            if (config.getOrNull(SemanticsProperties.CollectionItemInfo) != null) throw ClassCastException()
            val parent = tree.parent ?: return
            val siblings = parent.config

            if (siblings.getOrNull(SemanticsProperties.SelectableGroup) != null) {
                val bounds = siblings.getOrNull(SemanticsProperties.CollectionInfo)
                if (bounds != null && (bounds.rowCount < 0 || bounds.columnCount < 0)) return
                if (!config.contains(SemanticsProperties.Selected)) return

                var child = 0
                val peers = parent.getChildren(true).mapNotNullTo(ArrayList()) { peer ->
                    if (peer.config.contains(SemanticsProperties.Selected)) {
                        if (peer.layoutNode.placeOrder < tree.layoutNode.placeOrder) child++
                        peer
                    } else null
                }

                if (peers.isEmpty()) return

                val vertical = isGridLike(peers)
                node.unwrap().setCollectionItemInfo(
                    AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        if (vertical) 0 else child,
                        1,
                        if (vertical) child else 0,
                        1,
                        false,
                        config.getOrElse(SemanticsProperties.Selected) { false }
                    )
                )
            }
        }

        fun summarizeEntries(entries: ArrayList<Pair<ArchiveEntry, String>>): String {
            if (entries.isEmpty()) return ""
            if (entries.size == 1) {
                return "" + entries.first().first.name + "" + entries.first().second + ""
            }

            val count = entries.size
            val topLevelEntries = entries.map { it.second }.distinct().joinToString("")

            return "" + count + "" + topLevelEntries + ""
        }

        fun makeUniqueNames(names: ArrayList<String>): ArrayList<String> {
            val seen = HashSet<String>()
            return names.map { name ->
                var candidate = name.ifBlank { "" }
                if (seen.add(candidate)) {
                    candidate
                } else {
                    val dot = candidate.substringBeforeLast('.', candidate)
                    val ext = if ('.' in candidate) "." + candidate.substringAfterLast('.', candidate) else ""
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

        @Composable
        fun renderWebP(file: File, modifier: Modifier, placeholder: @Composable () -> Unit) {
            var drawable by remember(file) {
                mutableStateOf<Drawable?>(null)
            }

            LaunchedEffect(file) {
                drawable = decodeWebPDrawable(file)
            }

            val decodedDrawable = drawable
            if (decodedDrawable == null) {
                placeholder()
                return
            }

            DisposableEffect(decodedDrawable) {
                (decodedDrawable as? Animatable)?.start()
                onDispose { (decodedDrawable as? Animatable)?.stop() }
            }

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

        @Composable
        fun renderGif(file: File, modifier: Modifier, placeholder: @Composable () -> Unit) {
            var animatorState by remember(file) {
                mutableStateOf<FrameAnimatorState?>(null)
            }
            var isLoading by remember(file) { mutableStateOf(false) }

            LaunchedEffect(file) {
                loadGifFrames(file, state = { animatorState = it },
                    isLoading = { isLoading = it })
            }

            val state = animatorState
            if (state == null) {
                if (isLoading) placeholder() else Text("正在解码动画…", style = MaterialTheme.typography.bodySmall)
                return
            }

            val drawBitmap = remember(state) {
                Bitmap.createBitmap(state.width, state.height, Bitmap.Config.ARGB_8888)
            }
            var frameIndex by remember(state) { mutableIntStateOf(0) }

            DisposableEffect(state) {
                onDispose { drawBitmap.recycle() }
            }

            LaunchedEffect(state) {
                animateFrames(state, drawBitmap, { frameIndex = it })
            }

            Box(modifier = modifier) {
                key(frameIndex) {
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

        @Composable
        fun renderPagerLayout(
            modifier: Modifier = Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues,
            reverseLayout: Boolean = false,
            verticalArrangement: Arrangement.Vertical,
            horizontalAlignment: Alignment.Horizontal = Alignment.Start,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            content: LazyListScope.() -> Unit,
        ) {
            LazyColumn(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                content = content,
            )
        }

        @Composable
        fun renderLazyColumn(
            modifier: Modifier,
            state: LazyGridState,
            slots: LazyGridSlotsProvider,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            verticalArrangement: Arrangement.Vertical,
            horizontalArrangement: Arrangement.Horizontal,
            content: LazyGridScope.() -> Unit,
        ) {
            val latestContent = rememberUpdatedState(content)
            val itemProviderLambda: () -> LazyLayoutItemProvider = remember(state) {
                val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                    LazyGridIntervalContent(latestContent.value)
                }
                val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                    LazyGridItemProviderImpl(state, intervalContentState.value)
                }
                itemProviderState::value
            }
            val semanticState = remember(state, reverseLayout) { LazyGridSemanticState(state) }
            val coroutineScope = rememberCoroutineScope()
            val graphicsContext = LocalGraphicsContext.current
            // The grid is always laid out vertically.
            val measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult = remember(
                state, slots, contentPadding, reverseLayout, true, horizontalArrangement, verticalArrangement,
                graphicsContext,
            ) {
                { constraints ->
                    measureLazyGrid(
                        constraints, state, contentPadding, reverseLayout, itemProviderLambda, slots,
                        verticalArrangement, horizontalArrangement, coroutineScope, graphicsContext,
                    )
                }
            }
            val orientation = Orientation.Vertical
            val semanticsModifier = modifier
                .then(state.remeasurementModifier)
                .then(state.awaitLayoutModifier)
                .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout)
            val beyondBoundsState = remember(state) { LazyGridBeyondBoundsState(state) }
            val layoutDirection = LocalLayoutDirection.current
            LazyLayout(
                itemProvider = itemProviderLambda,
                modifier = semanticsModifier
                    .lazyLayoutBeyondBoundsModifier(
                        beyondBoundsState, state.beyondBoundsInfo, reverseLayout, layoutDirection, orientation,
                        userScrollEnabled,
                    )
                    .then(state.itemAnimator.modifier)
                    .scrollingContainer(
                        state, orientation, userScrollEnabled, reverseLayout, flingBehavior,
                        state.internalInteractionSource,
                    ),
                prefetchState = state.prefetchState,
                measurePolicy = measurePolicy,
            )
        }

        @Composable
        fun renderWithProvider(content: @Composable (SaveableStateHolder) -> Unit) {
            val currentRegistry = LocalSaveableStateRegistry.current
            val holder = rememberSaveable(
                currentRegistry,
                saver = Saver<LazySaveableStateHolder, Map<String, List<Any?>>>(
                    save = { it.performSave() },
                    restore = { restored -> LazySaveableStateHolder(currentRegistry, restored) },
                ),
            ) {
                LazySaveableStateHolder(currentRegistry, emptyMap())
            }
            CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
                content(holder)
            }
        }

        @Composable
        fun renderItem(item: WorkItem, modifier: Modifier, placeholder: @Composable () -> Unit) {
            val type = item.type
            val file = item.file
            when (type) {
                in FileType.playableTypes -> renderPlaybackState(file, modifier)
                FileType.Gif -> renderGif(file, modifier, placeholder)
                FileType.WebP -> renderWebP(file, modifier, placeholder)
                else -> placeholder()
            }
        }

        @Composable
        fun renderPlaybackState(file: File, modifier: Modifier) {
            var player by remember(file) { mutableStateOf<MediaPlayer?>(null) }
            var state by remember(file) { mutableStateOf(false) }
            var error by remember(file) { mutableStateOf("") }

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
                AndroidView(
                    factory = { context ->
                        createPlaybackView(context, file, onPlayer = { player = it }, onStatus = { error = it })
                    },
                    modifier = Modifier.matchParentSize(),
                )
                val text = if (state) {
                    "已暂停，点一下继续"
                } else {
                    error.ifBlank { "" }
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

        // Waits for a secondary-button press where every pointer has just gone down.
        suspend fun awaitIdle(scope: AwaitPointerEventScope): PointerInputChange {
            var event = scope.awaitPointerEvent(PointerEventPass.Main)
            while (true) {
                if (event.buttons.isSecondaryPressed) {
                    val states = event.changes
                    var allIdle = true
                    for (s in states) {
                        if (s.isConsumed || s.previousPressed || !s.pressed) {
                            allIdle = false
                            break
                        }
                    }
                    if (allIdle) return states[0]
                }
                event = scope.awaitPointerEvent(PointerEventPass.Main)
            }
        }

        fun binarySearchKeyIndex(key: Int, keys: MutableVector<IntervalList.Interval<*>>): Int {
            var lo = 0
            var hi = keys.size - 1
            while (lo < hi) {
                val mid = (lo + hi) / 2
                when {
                    key == keys.content[mid]!!.startIndex -> return mid
                    key < keys.content[mid]!!.startIndex -> hi = mid - 1
                    key >= keys.content[mid + 1]!!.startIndex -> lo = mid + 1
                    else -> return mid
                }
            }
            return lo
        }

        fun releasePlayer(player: MediaPlayer) {
            runCatching {
                if (player.isPlaying) player.stop()
            }
            runCatching {
                player.release()
            }
        }

        fun updateTrackBuffer(tracker: VelocityTracker, track: PointerInputChange) {
            val decoder = tracker.yVelocityTracker
            val encoder = tracker.xVelocityTracker
            if (track.changedToDownIgnoreConsumed()) {
                encoder.samples.fill(null)
                encoder.index = 0
                decoder.samples.fill(null)
                decoder.index = 0
                tracker.lastMoveEventTimeStamp = 0L
            }
            if (!track.changedToUpIgnoreConsumed()) {
                val data = track.uptimeMillis
                for (entry in track.historical) {
                    val range = entry.uptimeMillis
                    val decodeSize = entry.position
                    encoder.addDataPoint(range, decodeSize.x)
                    decoder.addDataPoint(range, decodeSize.y)
                }
                val finalSize = track.position
                encoder.addDataPoint(data, finalSize.x)
                decoder.addDataPoint(data, finalSize.y)
            }
            if (track.changedToUpIgnoreConsumed()) {
                if (track.uptimeMillis - tracker.lastMoveEventTimeStamp > 40L) {
                    encoder.samples.fill(null)
                    encoder.index = 0
                    decoder.samples.fill(null)
                    decoder.index = 0
                    tracker.lastMoveEventTimeStamp = 0L
                }
            }
            tracker.lastMoveEventTimeStamp = track.uptimeMillis
        }

        // Waits until no pointer is pressed any more.
        suspend fun awaitFinalState(scope: AwaitPointerEventScope) {
            if (scope.currentEvent.changes.any { it.pressed }) {
                do {
                    val event = scope.awaitPointerEvent(PointerEventPass.Final)
                } while (event.changes.any { it.pressed })
            }
        }

        suspend fun runInSnapshot(facts: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) {
            val context = currentCoroutineContext()
            facts.awaitPointerEventScope {
                while (context.isActive) {
                    block()
                    awaitFinalState(this)
                }
            }
        }

        fun isGridLike(items: ArrayList<SemanticsNode>): Boolean {
            if (items.size < 2) return true

            val nodes = items
            val distances = if (nodes.size in 0..1) emptyList() else buildList<Offset> {
                var previous = nodes.first()
                for (index in 1..nodes.lastIndex) {
                    val next = nodes[index]
                    add(
                        Offset(
                            abs(previous.boundsInRoot.center.x - next.boundsInRoot.center.x),
                            abs(previous.boundsInRoot.center.y - next.boundsInRoot.center.y)
                        )
                    )
                    previous = next
                }
            }

            val average = if (distances.size == 1) {
                distances[0]
            } else if (distances.isEmpty()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            } else {
                distances.reduce { acc, offset -> acc + offset }
            }

            return average.y < average.x
        }

        @Composable
        fun rememberFlag(source: InteractionSource): MutableState<Boolean> {
            val state = remember { mutableStateOf(false) }
            LaunchedEffect(source) { observeFlag(source, state) }
            return state
        }

        fun detectArchiveType(file: File): FileType {
            val fd = try {
                ZipArchive(file)
            } catch (t: Throwable) {
                null
            } ?: return FileType.Zip

            val type = runCatching {
                val descriptor = readCentralDirectory(fd, file.length())
                detectContainerType({ name: String -> fd.readEntry(descriptor, name) }, descriptor.entries.map { it.name })
            }.fold(
                onSuccess = { it },
                onFailure = { FileType.Zip }
            )

            try {
                fd.close()
            } catch (t: Throwable) {
            }
            return type
        }

        fun solveLeastSquares(x: FloatArray, y: FloatArray, n: Int, output: FloatArray) {
            if (n == 0) {
                throw IllegalArgumentException("At least one point must be provided")
            }

            val maxDegree = min(2, n - 1)
            val rows = maxDegree + 1
            val basis = Array(rows) { FloatArray(n) }

            for (sample in 0 until n) {
                val v = x[sample]
                basis[0][sample] = 1f
                for (degree in 1 until rows) {
                    basis[degree][sample] = basis[degree - 1][sample] * v
                }
            }

            val orthonormal = Array(rows) { FloatArray(n) }
            val projection = Array(rows) { FloatArray(rows) }

            for (degree in 0 until rows) {
                val vector = orthonormal[degree]
                val source = basis[degree]
                System.arraycopy(source, 0, vector, 0, n)

                for (prior in 0 until degree) {
                    val previous = orthonormal[prior]
                    val factor = dot(vector, previous)
                    for (sample in 0 until n) {
                        vector[sample] -= factor * previous[sample]
                    }
                }

                var norm = sqrt(dot(vector, vector).toDouble()).toFloat()
                if (norm < 1e-6f) norm = 1e-6f

                val inverse = 1f / norm
                for (sample in 0 until n) {
                    vector[sample] *= inverse
                }

                val row = projection[degree]
                for (column in 0 until rows) {
                    row[column] = if (column < degree) 0f else dot(vector, basis[column])
                }
            }

            for (degree in rows - 1 downTo 0) {
                var value = dot(orthonormal[degree], y)
                val row = projection[degree]
                for (column in maxDegree downTo degree + 1) {
                    value -= row[column] * output[column]
                }
                output[degree] = value / row[degree]
            }
        }

        fun dot(first: FloatArray, second: FloatArray): Float {
            var sum = 0f
            for (i in first.indices) sum += first[i] * second[i]
            return sum
        }

        fun indexOfKey(index: Int, key: Any?, arr: LazyLayoutItemProvider): Int {
            if (key == null || arr.itemCount == 0) return index
            if (index < arr.itemCount && key == arr.getKey(index)) return index
            return arr.getIndex(key).takeIf { it != -1 } ?: index
        }

        fun readOdsSpreadsheet(item: WorkItem): ParsedDocument {
            return OfficeDocument(item.file).use { document ->
                if (document.type != FileType.Ods) {
                    throw IllegalArgumentException("这份包里没找到 opendocument.spreadsheet 的 mimetype，它不是 ODS")
                }
                parseSpreadsheet { name -> document.readEntry(name) }
            }
        }

        fun buildCacheFileName(archiveName: String, entryName: String): String {
            val prefix = encodeHex(digestOf(archiveName)).take(24)
            val parts = entryName.split(*charArrayOf()).filter {
                it.isNotBlank() && it != "." && it != ".."
            }
            var path = if (parts.isEmpty()) "" else parts.joinToString("_") { sanitizeFileNamePart(it) }
            if (path.length > 96) {
                val ext = path.substringAfterLast('.', "")
                var baseLen = 96 - if (ext.isEmpty()) 0 else ".".length + ext.length
                if (baseLen < 4) baseLen = 4
                path = path.take(baseLen) + if (ext.isEmpty()) "" else ".$ext"
            }
            val ext = path.lastIndexOf('.').takeIf { it >= 0 && it != path.length - 1 }
                ?.let { path.substring(it + 1).lowercase(Locale.ROOT) } ?: "bin"
            return (prefix + "_" + path.removeSuffix(".$ext")).take(88).replace('.', ' ') + "." + ext
        }

        fun parseYamlDocs(item: WorkItem, bs: ByteArray): core.NameValuePair {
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
            val docCount = decoded.text.replace("\r\n", "\n").split(*charArrayOf())
                .count { it.trim() == "---" }
            if (docCount > 1) notes.add("" + docCount + " 份文档（用 --- 分隔），只转了第一份")
            notes.add("" + decoded.encoding.label + "" + if (decoded.hasBom) "" else "")
            return core.NameValuePair(data, notes)
        }

        fun buildArchiveResult(list: ArrayList<ArchiveEntry>): ArchiveScanResult {
            if (list.isEmpty()) return FailureResult("这个包里一条文件都没有")

            val files = list.filter { !it.isDirectory }
            if (files.isEmpty()) return FailureResult("这个包里只有目录，没有可解出的文件")

            val size = files.sumOf { it.size }
            if (size > 536870912L) {
                return FailureResult(
                    "这个包声明解开后有 " + formatBytes(size) + "" + formatBytes(536870912L) + " 的上限，不硬解"
                )
            }

            val readable = ArrayList<ArchiveEntry>(files.size)
            val encrypted = ArrayList<Pair<ArchiveEntry, String>>()
            for (item in files) {
                val encryption = item.unsupportedReason
                if (encryption == null) {
                    readable.add(item)
                } else {
                    encrypted.add(Pair(item, encryption))
                }
            }

            if (readable.isEmpty()) {
                val reasons = encrypted.map { it.second }
                val reason = if (reasons.distinct() == listOf("")) {
                    "整个包都带口令，本应用不做口令解压"
                } else {
                    "这个包里的文件全都解不了：" + encrypted.first().second
                }
                return FailureResult(reason)
            }

            return ListingResult(readable, encrypted)
        }
    }
}
