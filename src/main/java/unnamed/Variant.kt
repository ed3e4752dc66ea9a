/*
 * Implements many small strategy interfaces in one class whose byte kind chooses behaviour only in
 * checkTable and toString; every other member ignores kind. The companion holds shared instances
 * for several kinds, along with two factories. One caches filled text-field colours on a palette,
 * and the other builds an application's network, storage and session objects into a
 * ComponentHolder. Instance methods cover rendering a layer into a Bitmap through an ImageReader,
 * space-evenly arrangement, two Compose text-field composables, protobuf unknown-field merging, a
 * decay spec that always returns zero, and several pass-through adapters.
 */
package unnamed

import androidx.compose.runtime.Composer
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.media.Image
import android.media.ImageReader
import android.os.Looper
import android.view.Surface
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.chromium.net.impl.JavaCronetProvider

final class Variant : ByteRangeCopier, DecaySpec, DensitySource, LayerRenderer, MessageWriter, HandlerInstaller,
    HorizontalArrangement, VerticalArrangement, StreamCodec, ComponentFactory, InstanceProvider, OpenHelperFactory {
    @JvmField
    val kind: Byte

    constructor(source: Any?, kind: Byte) {
        this.kind = kind
    }

    constructor(kind: Byte) {
        this.kind = kind
    }

    companion object {
        @JvmField
        val ONE = Variant(1.toByte())

        @JvmField
        val TWO = Variant(2.toByte())

        @JvmField
        val THREE = Variant(3.toByte())

        @JvmField
        val FOUR = Variant(4.toByte())

        @JvmField
        val FIVE = Variant(5.toByte())

        @JvmField
        val SIX = Variant(6.toByte())

        @JvmField
        val SEVEN = Variant(7.toByte())

        @JvmField
        val EIGHT = Variant(8.toByte())

        @JvmField
        val NINE = Variant(9.toByte())

        @JvmField
        val TEN = Variant(10.toByte())

        @JvmField
        val ELEVEN = Variant(11.toByte())

        @JvmField
        val THIRTEEN = Variant(13.toByte())

        @JvmField
        val FOURTEEN = Variant(14.toByte())

        @JvmField
        val SIXTEEN = Variant(16.toByte())

        @JvmField
        val SEVENTEEN = Variant(17.toByte())

        @JvmField
        val EIGHTEEN = Variant(18.toByte())

        @JvmField
        val NINETEEN = Variant(19.toByte())

        // Field colours are cached on the palette and only rebuilt when the highlight colours change.
        @JvmStatic
        fun fieldColors(palette: ColorPalette, highlight: HighlightColors): FieldColors {
            // A cache hit needs the stored selection colours to equal the requested highlight. On
            // a mismatch, only the highlight part is replaced through copyWithHighlight, and that
            // copy becomes the new cache entry.
            val cached = palette.cachedFieldColors
            if (cached != null) {
                if (ObjectChecks.areEqual(cached.selectionColors, highlight)) {
                    return cached
                }
                val updated = FieldColors.copyWithHighlight(cached, highlight)
                palette.cachedFieldColors = updated
                return updated
            }
            // On first use each colour is resolved from FilledFieldTokens through the palette. The
            // four container slots share one token, and disabled variants get their opacity
            // through withAlpha. Disabled prefix and suffix reuse the disabled input opacity.
            val disabledInput = FilledFieldTokens.disabledInputColor
            val disabledAlpha = FilledFieldTokens.disabledInputOpacity
            val container = FilledFieldTokens.containerColor
            val placeholder = FilledFieldTokens.placeholderColor
            val prefix = FilledFieldTokens.prefixColor
            val suffix = FilledFieldTokens.suffixColor
            val colors = FieldColors(PaletteColors.fromToken(palette, FilledFieldTokens.focusInputColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.inputColor),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, disabledInput), disabledAlpha),
                PaletteColors.fromToken(palette, FilledFieldTokens.errorInputColor),
                PaletteColors.fromToken(palette, container), PaletteColors.fromToken(palette, container),
                PaletteColors.fromToken(palette, container), PaletteColors.fromToken(palette, container),
                PaletteColors.fromToken(palette, FilledFieldTokens.caretColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.errorFocusCaretColor), highlight,
                PaletteColors.fromToken(palette, FilledFieldTokens.focusActiveIndicatorColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.activeIndicatorColor),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, FilledFieldTokens.disabledActiveIndicatorColor),
                    FilledFieldTokens.disabledActiveIndicatorOpacity),
                PaletteColors.fromToken(palette, FilledFieldTokens.errorActiveIndicatorColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.focusLeadingIconColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.leadingIconColor),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, FilledFieldTokens.disabledLeadingIconColor),
                    FilledFieldTokens.disabledLeadingIconOpacity),
                PaletteColors.fromToken(palette, FilledFieldTokens.errorLeadingIconColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.focusTrailingIconColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.trailingIconColor),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, FilledFieldTokens.disabledTrailingIconColor),
                    FilledFieldTokens.disabledTrailingIconOpacity),
                PaletteColors.fromToken(palette, FilledFieldTokens.errorTrailingIconColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.focusLabelColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.labelColor),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, FilledFieldTokens.disabledLabelColor),
                    FilledFieldTokens.disabledLabelOpacity),
                PaletteColors.fromToken(palette, FilledFieldTokens.errorLabelColor),
                PaletteColors.fromToken(palette, placeholder), PaletteColors.fromToken(palette, placeholder),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, disabledInput), disabledAlpha),
                PaletteColors.fromToken(palette, placeholder),
                PaletteColors.fromToken(palette, FilledFieldTokens.focusSupportingColor),
                PaletteColors.fromToken(palette, FilledFieldTokens.supportingColor),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, FilledFieldTokens.disabledSupportingColor),
                    FilledFieldTokens.disabledSupportingOpacity),
                PaletteColors.fromToken(palette, FilledFieldTokens.errorSupportingColor),
                PaletteColors.fromToken(palette, prefix), PaletteColors.fromToken(palette, prefix),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, prefix), disabledAlpha),
                PaletteColors.fromToken(palette, prefix), PaletteColors.fromToken(palette, suffix),
                PaletteColors.fromToken(palette, suffix),
                ColorOps.withAlpha(PaletteColors.fromToken(palette, suffix), disabledAlpha),
                PaletteColors.fromToken(palette, suffix))
            // Storing the result lets later calls with an equal highlight return it without
            // resolving any tokens.
            palette.cachedFieldColors = colors
            return colors
        }

        @JvmStatic
        fun newModels(application: Application): ComponentHolder {
            // One store and one NetworkClient are created here and shared by most of the readers,
            // wrappers, bindings and pipelines built below.
            val store = KeyValueStore()
            val accessor = StoreAccessor(store, 25.toByte())
            val reader = StoreReader(store, 23.toByte())
            val interceptor = RequestInterceptor(2.toByte())
            // Falls back to the pure-Java engine when the native one cannot be loaded.
            val engine: HttpEngine = try {
                EngineBuilder(application).build()
            } catch (e: UnsatisfiedLinkError) {
                JavaCronetProvider(application).createBuilder().build()
            } catch (e: IllegalStateException) {
                JavaCronetProvider(application).createBuilder().build()
            }
            // Threads come from a cached pool, so idle threads are reused and new ones are created
            // on demand.
            val executor: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory(null, "rC"))
            val client = NetworkClient(20.toByte(), interceptor, engine, executor, false)
            val clientWrapper = ClientWrapper(client)
            val adapter = ClientAdapter(client, 20.toByte())
            val secondWrapper = ClientWrapper(client)
            val registry = DependencyContainer(11.toByte())
            val binding = ServiceBinding(registry, client)
            val bindingPipeline = Pipeline(binding, 25.toByte())
            val clientPipeline = Pipeline(client, 26.toByte())
            val appReader = StoreReader(application)
            val combined = NetworkClient(bindingPipeline, reader, appReader)
            val appAccessor = StoreAccessor(application)
            val appCoordinator = Coordinator(application, appAccessor)
            val list = ArrayHelpers.asList(arrayOf<PluginEntry>())
            val plugins = PluginList()
            plugins.entries = list
            val host = PluginHost(combined, appCoordinator, plugins)
            val flags = FeatureFlags(13.toByte())
            val appAdapter = ClientAdapter(application)
            val auth = AuthManager(appAdapter)
            val preferences = PreferenceStore(application)
            val session = UserSession(clientPipeline, preferences, reader)
            val installInfo = InstallInfoLoader.load(application)
            val clock = ClockSource(11.toByte())
            val clockPipeline = Pipeline(clock, 20.toByte())
            val monitorAdapter = ClientAdapter()
            val defaultConfig = DefaultConfig.INSTANCE
            val configuredPreferences = PreferenceStore(application, defaultConfig, 19.toByte())
            val startMonitor = TaskMonitor(0.toByte(), monitorAdapter, preferences)
            val integrityCode = IntegrityService.CODE
            val serviceClass = ClassRefs.kotlinClass(IntegrityService::class.java)
            val channel = KeyedChannel(auth, monitorAdapter, "exkbkpfn", 58, 56, 60, 71, serviceClass)
            val endMonitor = TaskMonitor(1.toByte(), monitorAdapter, preferences)
            val coordinator = Coordinator(startMonitor, channel, endMonitor, 22.toByte())
            val cache = OfflineCache(application, configuredPreferences, coordinator)
            val secondBinding = ServiceBinding(registry, client)
            // A second binding over the same registry and client feeds a separate NetworkClient.
            // That client is passed into the session coordinator.
            val syncClient = NetworkClient(12.toByte(), secondBinding, appAccessor, reader, false)
            val wrappedPreferences = PreferenceStore(application, configuredPreferences, 23.toByte())
            val sessionCoordinator = SessionCoordinator(application, session, installInfo, clockPipeline, coordinator,
                configuredPreferences, syncClient, wrappedPreferences, registry, secondWrapper, reader)
            val reporter = EventReporter(adapter, registry, coordinator, reader, appAccessor)
            val syncHandler = SyncHandler(registry, clientWrapper, appAccessor, reader, 23.toByte())
            StartupHook(13.toByte())
            // Only the fields assigned below are set on the holder; the intermediate objects are
            // reachable only through these.
            val holder = ComponentHolder(0)
            holder.application = application
            holder.storeAccessor = accessor
            holder.sessionCoordinator = sessionCoordinator
            holder.pluginHost = host
            holder.featureFlags = flags
            holder.userSession = session
            holder.coordinator = coordinator
            holder.eventReporter = reporter
            holder.syncHandler = syncHandler
            holder.offlineCache = cache
            holder.registry = registry
            holder.storeReader = reader
            return holder
        }
    }

    override fun declare(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        // Copies length bytes starting at offset; offset 2 and length 3 give bytes 2 to 4. If
        // offset plus length passes the end, copyOfRange pads the copy with zero bytes.
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun spacing(): Float {
        return 0.0f
    }

    override fun messageEncoding(): String {
        // Reports the identity encoding, so messages are written without compression.
        return "identity"
    }

    // Draws the layer onto an ImageReader surface and suspends until the frame is available as a Bitmap.
    override fun render(layer: DrawableLayer, completion: CoroutineContinuation): Any? {
        val continuation: RenderContinuation
        // A set high bit in the label marks a continuation that is being resumed. It is cleared
        // and reused, and any other completion is wrapped in a new RenderContinuation.
        if (completion is RenderContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = RenderContinuation(this, completion as BaseContinuation)
        }
        var result = continuation.result
        val label = continuation.label
        val reader: ImageReader
        // Label 1 means the frame has arrived and the result holds the Image; any other nonzero
        // label is rejected.
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            reader = continuation.reader
            try {
                // A failed resume closes the reader before the failure is rethrown.
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    LayoutHelpers.closeFinally(reader, e)
                }
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val size = layer.size
            // The image-available listener runs on the caller's looper when it has one, and on the
            // main looper otherwise.
            var looper = Looper.myLooper()
            if (looper == null) {
                looper = Looper.getMainLooper()
            }
            // Size packs the width in its upper 32 bits and the height in its lower 32, so
            // 0x00000064000000C8 gives 100 by 200. The last argument allows at most one image in
            // flight.
            reader = ImageReader.newInstance((size shr 32).toInt(), (size and 0xffffffffL).toInt(), 1, 1)
            try {
                // The reader and label are saved before drawing, so the resumed call can find the
                // reader and take the label-1 path.
                continuation.reader = reader
                continuation.label = 1
                // The listener resumes this cancellable call with the produced Image, which
                // becomes the coroutine's result.
                val call = CancellableCall(1, ContinuationUtils.intercepted(continuation))
                call.initCancellability()
                reader.setOnImageAvailableListener(ImageAvailableListener(call), Handlers.forLooper(looper))
                val surface: Surface = reader.surface
                val canvas: Canvas = surface.lockHardwareCanvas()
                try {
                    // The whole surface is cleared to transparent first, so nothing from an
                    // earlier frame shows through the layer.
                    canvas.drawColor(ColorConversions.toArgb(ColorOps.transparent), PorterDuff.Mode.CLEAR)
                    val emptyCanvas: Canvas = CanvasHolder.emptyCanvas
                    val wrapper = CanvasWrapper()
                    wrapper.nativeCanvas = canvas
                    layer.draw(wrapper, null)
                } finally {
                    // Posting in finally queues the drawn frame to the reader even when draw
                    // throws; that queued frame is what fires the listener.
                    surface.unlockCanvasAndPost(canvas)
                }
                // Returns the suspension marker unless the image was already delivered, and in
                // that case the Image is converted right away.
                result = call.getResult()
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    LayoutHelpers.closeFinally(reader, e)
                }
            }
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // A failed conversion closes the reader with the cause attached before it propagates.
        val bitmap: Bitmap = try {
            ImageConversions.toBitmap(result as Image)
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                LayoutHelpers.closeFinally(reader, e)
            }
        }
        // The reader is also closed on success, after the Bitmap has been produced.
        LayoutHelpers.closeFinally(reader, null)
        return bitmap
    }

    override fun density(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    override fun arrangeHorizontally(density: DensityScope, totalSize: Int, sizes: IntArray, direction: Direction,
        outPositions: IntArray) {
        // Only Ltr passes false as the last flag; every other direction passes true.
        if (direction == Direction.Ltr) {
            LayoutHelpers.arrangeSpaceEvenly(totalSize, sizes, outPositions, false)
            return
        }
        LayoutHelpers.arrangeSpaceEvenly(totalSize, sizes, outPositions, true)
    }

    override fun createOpenHelper(config: OpenHelperConfig): OpenHelper {
        // The context, name and callback are cast without checks, so a null or mistyped value
        // fails the cast.
        return SqliteOpenHelper(config.context as Context, config.name as String, config.callback as OpenHelperCallback,
            config.useNoBackupDirectory, config.allowDataLossOnRecovery)
    }

    override fun get(): Any? {
        val instance = SharedResource.obtain()
        // Throws if the shared resource returns null instead of passing null on.
        Checks.requireNonNull(instance)
        return instance
    }

    override fun setFormat(stream: LimitedInputStream): InputStream {
        // Returns the limited stream unchanged.
        return stream
    }

    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    override fun getName(stream: TrackedOutputStream): OutputStream {
        // Returns the tracked stream unchanged.
        return stream
    }

    fun indicatorContainer(interactionSource: InteractionState, colors: FieldColors, shape: ShapeSpec,
        composer: Composer, changed: Int) {
        composer.startRestartGroup(-818661242)
        // Each parameter gets a two-bit slot that is marked changed or unchanged. The composable
        // is skipped only if every slot reports unchanged and bit 1 of changed is clear.
        val flags = changed or (if (composer.changed(true)) 4 else 2) or
            (if (composer.changed(false)) 32 else 16) or
            (if (composer.changed(interactionSource)) 256 else 128) or
            (if (composer.changed(colors)) 16384 else 8192) or
            (if (composer.changed(shape)) 131072 else 65536)
        if (composer.shouldExecute((0x2492493 and flags) != 38347922, flags and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            // The focus state chooses between the focused and unfocused container colours, and the
            // change is animated with the fast-effects motion spec.
            val focused = FocusStates.collectIsFocused(interactionSource, composer, (flags shr 6) and 0xe).value as Boolean
            val animated = ColorAnimation.animateAsState(
                if (focused) colors.focusedContainerColor else colors.unfocusedContainerColor,
                MotionSchemes.value(MotionToken.FastEffects, composer), null, composer, 0, 12)
            // The background receives a provider over the animated state's value property instead
            // of one colour sampled here.
            val valueRef = PropertyRef(animated, AnimatedState::class.java, "value", "getValue()Ljava/lang/Object;", 0,
                5.toByte())
            val provider = ValueProvider(valueRef)
            val background = ShapeBackground(shape, provider, 14.toByte())
            Boxes.emptyBox(LayoutHelpers.chain(Modifiers.EMPTY, background)
                .then(IndicatorLineModifier(interactionSource, colors, shape)), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // The restart scope replays this composable with the same arguments whenever it is
        // invalidated.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartLambda(this, interactionSource, colors, shape, changed, 26.toByte())
        }
    }

    fun decorationBox(text: String, onValueChange: TwoArgFunction, interactionSource: InteractionState,
        label: ComposableLambda, placeholder: ComposableLambda, leadingIcon: ComposableLambda, shape: ShapeSpec,
        colors: FieldColors, contentPadding: PaddingSpec, container: ComposableLambda, composer: Composer,
        changed: Int) {
        val style = TypeStyles.defaultStyle
        composer.startRestartGroup(1806980801)
        var flags: Int
        // For each parameter the caller has not already marked, the composer is asked whether the
        // value changed; 4 means changed and 2 means unchanged, shifted into that parameter's
        // slot.
        if ((changed and 6) == 0) {
            flags = (if (composer.changed(text)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changedInstance(onValueChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            flags = flags or (if (composer.changed(true)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            flags = flags or (if (composer.changed(true)) 2048 else 1024)
        }
        val unchangedBit = 8192
        if ((changed and 0x6000) == 0) {
            flags = flags or (if (composer.changed(style)) 16384 else 8192)
        }
        val changedBit = 131072
        var flags2 = (if ((changed and 0x30000) == 0) {
            flags or (if (composer.changed(interactionSource)) 131072 else 65536)
        } else {
            flags
        }) or 0xd80000
        if ((0x6000000 and changed) == 0) {
            flags2 = flags2 or (if (composer.changedInstance(label)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            flags2 = flags2 or (if (composer.changedInstance(placeholder)) 536870912 else 268435456)
        }
        val flags3 = 0x6180db6 or (if (composer.changed(shape)) 16384 else unchangedBit) or
            (if (!composer.changed(colors)) 65536 else changedBit) or 0xc00000
        val resolvedContainer: ComposableLambda
        if (composer.shouldExecute((0x12492493 and flags2) != 306783378 || (flags3 and 0x2492493) != 38347922, flags2 and 1)) {
            composer.startDefaults()
            // If the caller's defaults are still valid, the container lambda passed in is kept.
            // Otherwise a remembered ContainerLambda is built from the interaction source, colours
            // and shape.
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                resolvedContainer = container
            } else {
                resolvedContainer = ComposeSupport.rememberLambda(417908150,
                    ContainerLambda(interactionSource, colors, shape, 1.toByte()), composer)
            }
            composer.endDefaults()
            // The remembered TextValue is rebuilt when the text slot reads 4 (changed), when the
            // style slot reads 16384 (changed), or when nothing has been remembered yet.
            val invalid = (if ((flags2 and 0xe) == 4) 1 else 0) or (if ((flags2 and 0xe000) == 16384) 1 else 0)
            var remembered = composer.rememberedValue()
            if (invalid != 0 || remembered === ComposerSentinels.EMPTY) {
                val annotated = AnnotatedText(text)
                remembered = TextValue(annotated, TextRanges.ZERO)
                composer.updateRememberedValue(remembered)
            }
            val displayText = (remembered as TextValue).annotated.text
            val defaults = FieldDefaults()
            composer.startReplaceGroup(-1353131191)
            composer.endReplaceGroup()
            val shifted = flags2 shr 9
            // Passes the filled field type and the remembered text to the shared decorator, with
            // fixed flags true, true, false. The two packed ints move this call's change bits into
            // the decorator's parameter positions.
            TextFieldDecorator.decorate(FieldType.Filled, displayText, onValueChange, defaults, null, label, placeholder,
                leadingIcon, null, true, true, false, interactionSource, contentPadding, colors, resolvedContainer,
                composer,
                ((flags2 shl 3) and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or 0x36c00000,
                6 or ((flags2 shr 6) and 0x70) or (flags2 and 0x380) or (shifted and 0x1c00) or
                    ((flags2 shr 3) and 0xe000) or 0x30000 or ((flags3 shl 3) and 0x380000) or 0xc00000)
        } else {
            composer.skipToGroupEnd()
            resolvedContainer = container
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The resolved container is what gets replayed on restart, so a remembered default is
            // not rebuilt each time.
            scope.updateBlock = FieldRestartLambda(this, text, onValueChange, interactionSource, label, placeholder,
                leadingIcon, shape, colors, contentPadding, resolvedContainer, changed)
        }
    }

    override fun createDispatcher(container: DependencyContainer): Any? {
        // Looks up the Executor registered under the background qualifier and wraps it as a
        // dispatcher. A value that is not an Executor fails the cast.
        val value = container.resolve(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java))
        return ComposeSupport.asDispatcher(value as Executor)
    }

    override fun valueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        return 0.0f
    }

    override fun arrangeVertically(density: DensityScope, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        LayoutHelpers.arrangeSpaceEvenly(totalSize, sizes, outPositions, false)
    }

    @Throws(IOException::class)
    override fun writeMessage(message: SerializableMessage, length: Int, output: Any?, unused: Int): Int {
        // Writes to the output, which must be an OutputStream, and always reports 0.
        message.writeTo(output as OutputStream, length)
        return 0
    }

    override fun checkTable(registry: HookRegistry, block: SuspendLambdaBase) {
        // Kind 9 registers the handler in the primary hooks with handler type 0. Every other kind
        // registers it in the secondary hooks with type 2.
        when (kind.toInt()) {
            9 -> {
                val handler = block as SuspendHandler
                registry.primaryHooks.register(EventPhase.PRIMARY, EventHandler(handler, null, 0.toByte()))
                return
            }
            else -> {
                val handler = block as SuspendHandler
                registry.secondaryHooks.register(EventPhase.SECONDARY, EventHandler(handler, null, 2.toByte()))
                return
            }
        }
    }

    override fun durationNanos(initialVelocity: Float): Long {
        // Like valueAt, velocityAt and targetValue, this gives zero for every input.
        return 0L
    }

    fun mutableUnknownFields(message: Any?): UnknownFields {
        val generated = message as GeneratedMessage
        var unknownFields = generated.unknownFields
        // The shared empty set is swapped for a fresh mutable set with room for 8 entries, so
        // writes never reach that shared instance. Later calls return the same set.
        if (unknownFields === UnknownFields.EMPTY) {
            unknownFields = UnknownFields(0, IntArray(8), arrayOfNulls<Any>(8), true)
            generated.unknownFields = unknownFields
        }
        return unknownFields
    }

    override fun toString(): String {
        when (kind.toInt()) {
            21 -> {
                return "Arrangement#SpaceEvenly"
            }
            else -> {
                return super.toString()
            }
        }
    }

    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        return 0.0f
    }

    override fun velocityAt(playTimeNanos: Long, initialVelocity: Float): Float {
        return 0.0f
    }

    // Reads one field into the unknown-field set; groups recurse up to a fixed nesting depth.
    @Throws(IOException::class)
    fun mergeField(depth: Int, reader: FieldReader, target: Any?): Boolean {
        val input = reader.input as CodedInput
        val tag = reader.tag
        // Splits the tag into field number and wire type. Tag 26 gives field 3 and wire type 2.
        val fieldNumber = tag ushr 3
        val wireType = tag and 7
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType != 5) {
                                // Wire types 6 and 7 are rejected.
                                throw MessageParseException.invalidWireType()
                            }
                            reader.requireWireType(5)
                            val fixed32 = input.readFixed32()
                            (target as UnknownFields).storeField((fieldNumber shl 3) or 5, fixed32)
                            return true
                        }
                        // An end-group tag at depth 0 has no open group to close. Deeper down,
                        // returning false ends the enclosing group's read loop.
                        if (depth == 0) {
                            throw MessageParseException("Protocol message end-group tag did not match expected tag.")
                        }
                        return false
                    }
                    val group = UnknownFields(0, IntArray(8), arrayOfNulls<Any>(8), true)
                    val groupTag = fieldNumber shl 3
                    val endTag = groupTag or 4
                    val nextDepth = depth + 1
                    // Depth 99 raises nextDepth to 100, and that throws, so groups can nest at
                    // most 99 levels below the top.
                    if (nextDepth >= 100) {
                        throw MessageParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    }
                    // Reads fields into the group until the input runs out (Int.MAX_VALUE) or a
                    // nested call hits an end-group tag and returns false.
                    while (reader.readFieldNumber() != Int.MAX_VALUE && mergeField(nextDepth, reader, group)) {}
                    // The closing tag must carry the same field number with wire type 4. Group
                    // field 5 opens with tag 43 and must close with 44.
                    if (endTag != reader.tag) {
                        throw MessageParseException("Protocol message end-group tag did not match expected tag.")
                    }
                    // The group is frozen before it is stored, so it cannot be changed through the
                    // parent.
                    if (group.mutable) {
                        group.mutable = false
                    }
                    (target as UnknownFields).storeField(groupTag or 3, group)
                    return true
                }
                // Wire type 2 is length-delimited, and its bytes are stored as a single value.
                val bytes = reader.readBytes()
                (target as UnknownFields).storeField((fieldNumber shl 3) or 2, bytes)
                return true
            }
            reader.requireWireType(1)
            val fixed64 = input.readFixed64()
            (target as UnknownFields).storeField((fieldNumber shl 3) or 1, fixed64)
            return true
        }
        reader.requireWireType(0)
        // A varint is read as a 64-bit value and stored with wire type 0, so field 3 is stored
        // under tag 24.
        val varint = input.readInt64()
        (target as UnknownFields).storeField(fieldNumber shl 3, varint)
        return true
    }
}
