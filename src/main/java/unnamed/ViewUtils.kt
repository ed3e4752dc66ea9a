/*
 * Top-level helpers for several parts of the app, plus one small base class. They cover building
 * JSON decoding error messages and resolving JSON element names, turning SQL LIKE patterns into
 * regular expressions, a Myers list diff, fitting layout constraints, number formatting,
 * pointer-event waiting, and Compose screens and top bars that keep state by hand through Composer
 * group and remembered-slot calls. Most functions stand alone, but there are a few call chains:
 * FavoriteScreen renders FavoriteContent, getJsonNameIndexOrThrow goes through getJsonNameIndex
 * and resolveNamingStrategy, awaitAllPointersUp starts from allPointersUp, and formatDecimal
 * delegates to formatNumber. The shared state is two volatile fr1 references and a set of constant
 * values; emptyKeyToken keys the JSON name cache and emptyJsonSerializer orders the diff
 * diagonals. In ViewUtils, every tryAcquire that returns true needs a matching release.
 */
package unnamed

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import org.koin.core.scope.Scope as e87

/**
 * Marked volatile, so a write made on one thread is visible to reads on other threads without
 * locking.
 */
@Volatile
var primaryInstance: fr1? = null

@Volatile
var secondaryInstance: fr1? = null

val titleTypographyToken: wz8 = wz8.TitleLarge
val firstSlot = na1(1755321206, false, oa1(10))
val secondSlot = na1(-1898612687, false, oa1(11))
val thirdSlot = na1(-588654885, false, pa1(7))
val fourthSlot = na1(-1048039665, false, va1(16))
val fifthSlot = na1(-1811858511, false, va1(17))
val sixthSlot = na1(155254800, false, va1(18))
val seventhSlot = na1(444074190, false, va1(19))
val eighthSlot = na1(1583669801, false, wa1(24))
/**
 * Used by getJsonNameIndex as the key under which each descriptor's alternative-name map is
 * cached.
 */
val emptyKeyToken = g57(26)
/**
 * Used by calculateDiff as the comparator that sorts the found diagonals before they are wrapped
 * in the result.
 */
val emptyJsonSerializer = h63(11)
val emptyStackTrace: Array<StackTraceElement> = emptyArray()
val kindPrimitive = p18(9)
val kindString = p18(0)
val kindBoolean = p18(1)
val kindByte = p18(2)
val kindShort = p18(3)
val kindInt = p18(4)
val kindLong = p18(5)
val kindFloat = p18(6)
val kindDouble = p18(7)
val kindChar = p18(8)
val spacingSmall = gn0(25)
val spacingMedium = gn0(26)
val spacingLarge = gn0(27)
val spacingXLarge = gn0(28)
val spacingXXLarge = gn0(29)
val defaultPaddingHolder = ch3(23)

/**
 * The result is assembled piece by piece, and each optional part is skipped when absent. With
 * offset -1 and null expected, reason and input, the result is just the token text. With offset 5,
 * the text starts with "Unexpected JSON token at offset 5: ", and the token follows.
 */
fun buildUnexpectedTokenMessage(
        offset: Int,
        token: String,
        expected: String?,
        reason: String?,
        input: String?,
): String {
    return buildString {
        if (offset >= 0) {
            append("Unexpected JSON token at offset ${offset}: ")
        }
        append(token)

        // The path is added only when it is non-null and r18.B0 returns false for it; the reason
        // line follows the same rule.
        if (expected != null && !r18.B0(expected)) {
            append(" at path: ")
            append(expected)
        }

        if (reason != null && !r18.B0(reason)) {
            append("\n${reason}")
        }

        // The input is appended as given, so callers that need it short should pass it through
        // minify first.
        if (input != null) {
            append("\nJSON input: ")
            append(input)
        }
    }
}

/**
 * Maps a packed pointer position to a character offset in the laid-out text held by state. It
 * clamps positions above the text to 0 and positions at or beyond paragraph.e to the full text
 * length, and passes everything in between to the paragraph.
 */
fun textOffsetForPosition(position: Long, state: oj8): Int {
    // The lower 32 bits of the packed position hold the y coordinate.
    val yBits = (position and 0xFFFFFFFFL).toInt()
    // A y of zero or less, including negative values, gives offset 0 without asking the paragraph.
    if (Float.fromBits(yBits) <= 0.0f) {
        return 0
    }
    val y = Float.fromBits(yBits)
    val paragraph = state.b
    // Any y at or past paragraph.e returns the text length, which is one past the last character
    // index, so callers must treat it as an end position.
    if (y >= paragraph.e) {
        return state.a.a.d.length
    }
    return paragraph.g(position)
}

/**
 * Returns the parcelable stored under key only if it is an instance of clazz, and null otherwise.
 * On API 34 and newer, the lookup goes through r6.c with the class. On older releases, the untyped
 * getParcelable is used and then filtered with isInstance, which also returns null for a missing
 * key.
 */
fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? =
        if (Build.VERSION.SDK_INT >= 34) {
            r6.c(bundle, key, clazz)
        } else {
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (clazz.isInstance(parcelable)) {
                parcelable
            } else {
                null
            }
        }

/**
 * info.g() packs two 32-bit values into one Long. Vertical orientation takes the lower half and
 * every other orientation takes the upper half. For a packed value of (300 shl 32) or 800,
 * Vertical gives 800 and any other orientation gives 300.
 */
fun viewportMainAxisSize(info: ne4): Int =
        (if (info.p == ls5.Vertical) info.g() and 0xFFFFFFFFL else info.g() shr 32).toInt()

/**
 * Computes style.b.c divided by spanStyle.b (both passed through ok8.c), multiplies by the font
 * size in pixels from the density local, doubles it, and adds 8. For example, a ratio of 1.25 with
 * fontSizePx 40 gives 1.25 * 40 * 2 + 8 = 108.
 */
fun titleBlockHeight(changed: Int, composer: Composer): Float {
    val style = titleTextStyle(composer)
    val density = composer.consume(dd1.h) as j12
    val spanStyle = style.a
    val fontSizePx = density.E(spanStyle.b)
    return ok8.c(style.b.c) / ok8.c(spanStyle.b) * fontSizePx * 2.0f + 8.0f
}

/**
 * Reads the k entry of the xz8.a composition local and passes it through ik8.a along with l73.g;
 * titleBlockHeight measures this same style.
 */
fun titleTextStyle(composer: Composer): ik8 =
        ik8.a((composer.consume(xz8.a) as vz8).k, 0L, 0L, l73.g, null, 0L, null, 0L, null, 16777211)

/**
 * Returns true at once when json.a.b is set. Otherwise it returns true only if one of the
 * descriptor's annotations is an l54, so an empty annotation list gives false.
 */
fun usesAlternativeNames(json: o44, descriptor: if7): Boolean {
    if (!json.a.b) {
        val annotations = descriptor.getAnnotations() as Iterable<*>
        if (annotations !is Collection<*> || !annotations.isEmpty()) {
            for (annotation in annotations) {
                if (annotation is l54) {
                    return true
                }
            }
            return false
        }
        return false
    }
    return true
}

/**
 * Reports the error at lexer.b - 1, one character before the lexer's current position. For entity
 * "object", the message reads "Trailing comma before the end of JSON object" and is followed by
 * the builder hint.
 */
fun throwTrailingComma(lexer: o06, entity: String) {
    val message = "Trailing comma before the end of JSON " + entity
    lexer.l(
            lexer.b - 1,
            message,
            "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.",
    )
}

/** Converts an SQL LIKE pattern into an equivalent regular expression. */
@Throws(Exception::class)
fun likePatternToRegex(pattern: String): String {
    val builder = StringBuilder()
    // Set by a backslash. It makes the next character pass through as written instead of being
    // translated.
    var escaped = false
    for (index in 0 until pattern.length) {
        val ch = pattern[index]
        // After a backslash, a second backslash becomes the regex escape for a literal backslash,
        // and any other character is copied unchanged. For example, "50\%" becomes "50%", not
        // "50.*".
        if (escaped) {
            if (ch == '\\') {
                builder.append("\\\\")
            } else {
                builder.append(ch)
            }
            escaped = false
        } else {
            // % becomes .* (any run) and _ becomes . (one character). Regex metacharacters are
            // escaped so they match literally. For example, "a_b%" becomes "a.b.*" and "x+y"
            // becomes "x\+y".
            when (ch) {
                '$' -> builder.append("\\\$")
                '%' -> builder.append(".*")
                '.' -> builder.append("\\.")
                '?' -> builder.append("\\?")
                '(' -> builder.append("\\(")
                ')' -> builder.append("\\)")
                '*' -> builder.append("\\*")
                '+' -> builder.append("\\+")
                '[' -> builder.append("\\[")
                '\\' -> escaped = true
                ']' -> builder.append("\\]")
                '^' -> builder.append("\\^")
                '_' -> builder.append('.')
                '{' -> builder.append("\\{")
                '|' -> builder.append("\\|")
                '}' -> builder.append("\\}")
                else -> builder.append(ch)
            }
        }
    }
    // A backslash with nothing after it cannot be completed, so the conversion fails instead of
    // dropping it.
    if (escaped) {
        throw Exception("LIKE pattern ends in backslash")
    }
    return builder.toString()
}

/** Shortens long input to the part around [position] (or its tail) for error messages. */
fun minify(sequence: CharSequence, position: Int): CharSequence {
    // Input shorter than 200 characters is returned unchanged, including when a position is given.
    if (sequence.length >= 200) {
        val ellipsis = "....."
        // With a position, the result is a 60-character window, 30 characters on each side. For
        // length 500 and position 100, it is "....." + chars 70..129 + ".....". For position 10,
        // start is -20, so there is no prefix and the window runs from 0 to 40.
        if (position != -1) {
            val start = position - 30
            val end = position + 30
            val prefix = if (start <= 0) "" else "....."
            val suffix = if (end >= sequence.length) "" else ellipsis
            val builder = StringBuilder(prefix)
            val from = if (start < 0) 0 else start
            val length = sequence.length
            return builder
                    .append(sequence.subSequence(from, if (end > length) length else end).toString())
                    .append(suffix)
                    .toString()
        }
        // Without a position, the last 60 characters are kept. Because the length here is at least
        // 200, start is at least 140 and this branch is always taken.
        val start = sequence.length - 60
        if (start > 0) {
            return "....." + sequence.subSequence(start, sequence.length).toString()
        }
    }
    return sequence
}

/**
 * Passes descriptor.e() and j28.p to s24.R. getJsonNameIndex calls this before every name lookup.
 */
fun resolveNamingStrategy(json: o44, descriptor: if7) {
    s24.R(descriptor.e(), j28.p)
}

fun unexpectedSpecialFloatError(forKey: String?, value: Number): String {
    val tail = ". "
    // The local forKey hides the parameter. For key "x" and value NaN, the message reads "...value
    // NaN with key x. By default...". Without a key, it reads "...value NaN. By default...".
    val forKey = if (forKey != null) " with key ${forKey}. " else tail
    return "Unexpected special floating-point value $value${forKey}By default, non-finite floating point values are prohibited because they do not conform JSON specification."
}

fun emptyToNull(sequence: CharSequence): CharSequence? =
        if (sequence.length == 0) null else sequence

/**
 * Combines two characters as first code times 128 plus second code. For "AB" at index 0, this
 * gives 65 * 128 + 66 = 8386. index + 1 must be inside the string, or indexing throws.
 */
fun readCharPair(index: Int, text: String): Int =
        (text[index].code shl 7) + text[index + 1].code

/** Binary search for `offset + 1` in the start offsets; returns its index or the insertion point. */
fun findLineIndex(lines: cb7, offset: Int): Int {
    // Searches the array lines.h, while the upper bound comes from lines.g.size.
    val starts = lines.h
    val target = offset + 1
    var high = lines.g.size - 1
    var low = 0
    var mid: Int
    while (true) {
        if (low > high) {
            // On a miss, the insertion point is encoded as -low - 1 so it cannot be mistaken for a
            // found index.
            mid = -low - 1
            break
        }
        mid = (low + high) ushr 1
        val value = starts[mid]
        if (value < target) {
            low = mid + 1
            continue
        }
        if (value <= target) {
            break
        }
        high = mid - 1
    }
    if (mid >= 0) {
        return mid
    }
    // mid.inv() turns -low - 1 back into low. With starts [0, 10, 20] and offset 14, the target is
    // 15, the search ends with low 2, and the result is 2. With offset 9, the target 10 is found
    // at index 1.
    return mid.inv()
}

/**
 * Walks backwards one code point at a time, so surrogate pairs are copied whole and keep their
 * internal order. For example, "a😀b" becomes "b😀a" instead of splitting the emoji.
 */
fun reverseString(value: String): String {
    val sb = StringBuilder()
    var i = value.length
    while (i > 0) {
        val point = value.codePointAt(value.offsetByCodePoints(i, -1))
        sb.appendCodePoint(point)
        i = value.offsetByCodePoints(i, -1)
    }
    return sb.toString()
}

/**
 * The checks run in a fixed order. A zz error gives null (no message). a00 or IOException gives
 * f08.a. b00 or d00 gives f08.b. Anything else gives f08.c. A type matching two groups gets the
 * earlier one.
 */
fun errorMessageFor(error: Throwable): StringResource? {
    if (error is zz) {
        return null
    }
    if (error !is a00 && error !is IOException) {
        if (error !is b00 && error !is d00) {
            return f08.c.getValue() as StringResource
        }
        return f08.b.getValue() as StringResource
    }
    return f08.a.getValue() as StringResource
}

fun drawToBitmapImage(drawable: fs3): oi? {
    val width = drawable.getWidth()
    val height = drawable.getHeight()
    // Keeps the wrapped bitmap's config when the drawable is a yj0 and that config is non-null;
    // otherwise ARGB_8888 is used.
    var config: Bitmap.Config =
            (if (drawable is yj0) (drawable as yj0).a.getConfig() else null) ?: Bitmap.Config.ARGB_8888
    // The existing bitmap is reused only when the drawable is a yj0 whose bitmap already has the
    // requested width, height and config. Every other case draws into a new bitmap through
    // drawable.b.
    val diff =
            if (drawable is yj0) {
                val bitmap = (drawable as yj0).a
                bitmap.width != width || bitmap.height != height || bitmap.config != config
            } else {
                true
            }
    val recycler =
            if (diff) {
                val bitmap = Bitmap.createBitmap(width, height, config)
                drawable.b(Canvas(bitmap))
                bitmap
            } else {
                (drawable as yj0).a
            }
    // Non-F16 bitmaps are wrapped as they are. An RGBA_F16 bitmap is copied to ARGB_8888 if it has
    // alpha, or to RGB_565 if not.
    if (recycler.config != Bitmap.Config.RGBA_F16) {
        return oi(recycler)
    }
    config = if (recycler.hasAlpha()) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    val bitmap = recycler.copy(config, false)
    // A failed copy is reported through tt9.c and gives null. The F16 source is recycled only
    // after a successful copy.
    if (bitmap == null) {
        tt9.c(config, "Can't convert RGBA_F16 page to ")
        return null
    }
    recycler.recycle()
    return oi(bitmap)
}

fun pointerIdToString(value: Long): String = "PointerId(value=${value})"

/**
 * Screen body driven by state and onIntent. Each of its four parameters owns a 3-bit field in
 * changed and dirty: state uses bits 1-3, onIntent 4-6, modifier 7-9 and snackbarHostState 10-12.
 * Callbacks are rebuilt only when the bits for what they capture show a change.
 */
fun FavoriteContent(
        state: ru2,
        onIntent: ka3,
        modifier: Modifier,
        snackbarHostState: rq7,
        composer: Composer,
        changed: Int,
) {
    composer.startRestartGroup(1994594610)
    var dirty: Int
    // A zero field means the caller did not know whether the value changed, so it is compared
    // here. 4 records "changed" and 2 records "same". Bit 8 of changed chooses an identity
    // comparison (changedInstance) for state instead of an equality comparison.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onIntent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(snackbarHostState)) 2048 else 1024)
    }
    // 1170 is 2 + 16 + 128 + 1024, the "same" pattern in all four fields. The body may be skipped
    // only when dirty matches it and bit 0, which forces execution, is clear.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val textKey = state.g
        val mode = state.a
        val sortKey = state.i
        val orderKey = state.j
        val queryKey = state.h
        val countKey = state.n
        // The list state is keyed on five state fields joined with "|". For values "a", "b", "c",
        // "d" and 5, the key is "a|b|c|d|5", so changing any one of them gives a new key.
        val listState = hr1.U(
                StringBuilder(textKey).append("|").append(sortKey).append("|").append(orderKey).append("|")
                        .append(queryKey).append("|").append(countKey).toString(),
                composer,
        )
        val focusManager = composer.consume(dd1.i) as j53
        val isSearching = mm1.e0(mode == eu2.SEARCH, composer)
        val focusChanged = composer.changed(focusManager)
        // Each rememberedValue call reads the next slot in order. The calls must happen in the
        // same sequence on every composition, or values land in the wrong slots. dc1.a marks a
        // slot that was never filled.
        var searchSlot = composer.rememberedValue()
        val empty = dc1.a
        if (focusChanged || searchSlot === empty) {
            searchSlot = ju2(focusManager, isSearching)
            composer.updateRememberedValue(searchSlot)
        }
        val searchHandler = searchSlot as ju2
        val scrollBehavior = t4c.J(composer)
        val intentBits = dirty and 0x70
        // The back callback is rebuilt when onIntent's field reads 32 (changed) or when state's
        // field shows a change or fails an identity check.
        val backInvalid = (intentBits == 32) or
                !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(state)))
        var backSlot = composer.rememberedValue()
        if (backInvalid || backSlot === empty) {
            backSlot = go1(onIntent, state, 9)
            composer.updateRememberedValue(backSlot)
        }
        val onBack = backSlot as ia3
        // Passes whether mode differs from eu2.DEFAULT, together with onBack, to hwa.a.
        hwa.a(mode != eu2.DEFAULT, onBack, composer, 0, 0)
        val paddingValue = (composer.consume(aa8.a) as lv5).a()
        ii9.n(
                bp7.d(modifier, 1.0f), null, null,
                uoa.E(1399695788, xp2(snackbarHostState, paddingValue, 1), composer), null, 0,
                (composer.consume(d71.a) as b71).p, 0L, nlb.t,
                uoa.E(736318659, fu2(state, onIntent, onBack, scrollBehavior, searchHandler, listState, paddingValue, 1), composer),
                composer, 805309440, 182,
        )
        // Both branches open a replace group with its own key, including the empty else branch, so
        // switching state.s replaces that part of the slot table instead of misreading it.
        if (state.s) {
            composer.startReplaceGroup(102742429)
            val sheetState = state.f
            var firstSlotValue = composer.rememberedValue()
            // The four sheet callbacks capture only onIntent, so they are rebuilt only when its
            // field reads 32. hu2 takes the tags 1, 2 and 3, and iu2 takes 0.
            if (intentBits == 32 || firstSlotValue === empty) {
                firstSlotValue = hu2(onIntent, 1)
                composer.updateRememberedValue(firstSlotValue)
            }
            val onFirstChoice = firstSlotValue as ka3
            var secondSlotValue = composer.rememberedValue()
            if (intentBits == 32 || secondSlotValue === empty) {
                secondSlotValue = hu2(onIntent, 2)
                composer.updateRememberedValue(secondSlotValue)
            }
            val onSecondChoice = secondSlotValue as ka3
            var thirdSlotValue = composer.rememberedValue()
            if (intentBits == 32 || thirdSlotValue === empty) {
                thirdSlotValue = hu2(onIntent, 3)
                composer.updateRememberedValue(thirdSlotValue)
            }
            val onThirdChoice = thirdSlotValue as ka3
            var dismissSlot = composer.rememberedValue()
            if (intentBits == 32 || dismissSlot === empty) {
                dismissSlot = iu2(onIntent, 0)
                composer.updateRememberedValue(dismissSlot)
            }
            x51.b(sheetState, onFirstChoice, onSecondChoice, onThirdChoice, dismissSlot as ia3, null, null, composer, 0, 96)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(103160464)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope means this group can be recomposed alone. rb re-invokes FavoriteContent
    // with the same arguments and the original changed value.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(rb(state, onIntent, modifier, snackbarHostState, changed, 7))
    }
}

/**
 * Entry point that resolves the view model, remembers the intent handler, the snackbar host and
 * the coroutine scope, starts effect collection, and renders FavoriteContent with the collected UI
 * state.
 */
fun FavoriteScreen(modifier: Modifier, viewModel: fv2, host: ol, composer: Composer, changed: Int) {
    composer.startRestartGroup(732358623)
    // 0x16 fills the modifier and viewModel fields, and host is compared into bits 7-9, giving 256
    // if it changed and 128 if it did not.
    val dirty = changed or 0x16 or (if (composer.changedInstance(host)) 256 else 128)
    val currentModifier: Modifier
    val currentViewModel: fv2
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        composer.startDefaults()
        val flags: Int
        // When bit 0 of changed is set and defaults are still valid, the caller's viewModel and
        // modifier are kept. Otherwise the view model is resolved through Koin and the modifier
        // falls back to Modifier.Companion.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            currentViewModel = viewModel
            flags = dirty and 0x70.inv()
            currentModifier = modifier
        } else {
            val owner = qn4.a(composer)
            // Without a ViewModelStoreOwner, no view model can be obtained. The message is passed
            // to ss9.e and composition of this function returns early.
            if (owner == null) {
                ss9.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val extras = xlb.u(owner)
            val koinScope = k84.a(composer)
            currentViewModel = gz8.K(tu6.a(fv2::class.java), owner.getViewModelStore(), extras, koinScope, null) as fv2
            flags = dirty and 0x70.inv()
            currentModifier = Modifier.Companion
        }
        composer.endDefaults()
        val uiState = f14.j(currentViewModel.w, composer)
        val viewModelChanged = composer.changed(currentViewModel)
        var handlerSlot = composer.rememberedValue()
        val empty = dc1.a
        // The function reference to handleIntent is recreated only when the view model instance
        // changes, so FavoriteContent receives a stable onIntent across recompositions.
        if (viewModelChanged || handlerSlot === empty) {
            val reference = u(
                    1, currentViewModel, fv2::class.java, "handleIntent",
                    "handleIntent(Lcom/prinonor/ui/menuFragments/favorite/viewModel/model/FavoriteIntent;)V", 0,
                    17,
            )
            composer.updateRememberedValue(reference)
            handlerSlot = reference
        }
        val onIntent = handlerSlot as t64
        var hostSlot = composer.rememberedValue()
        // The snackbar host and the coroutine scope are created once per slot and never replaced,
        // so their state survives recomposition.
        if (hostSlot === empty) {
            hostSlot = rq7()
            composer.updateRememberedValue(hostSlot)
        }
        val snackbarHostState = hostSlot as rq7
        var scopeSlot = composer.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = m27.J(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val coroutineScope = scopeSlot as zk1
        val intentChanged = composer.changed(onIntent)
        var effectSlot = composer.rememberedValue()
        // The effect object is rebuilt whenever onIntent changes and then handed to m27.j together
        // with onIntent.
        if (intentChanged || effectSlot === empty) {
            effectSlot = x9(10, null, onIntent)
            composer.updateRememberedValue(effectSlot)
        }
        m27.j(effectSlot as ya3, composer, onIntent)
        val effects = currentViewModel.i
        // The effect collector is rebuilt when host changed (bits 7-9 equal 256), or when the
        // coroutine scope or onIntent changed.
        val collectorInvalid = ((flags and 0x380) == 256) or composer.changed(coroutineScope) or composer.changed(onIntent)
        var collectorSlot = composer.rememberedValue()
        if (collectorInvalid || collectorSlot === empty) {
            collectorSlot = m5(host, coroutineScope, snackbarHostState, onIntent, null)
            composer.updateRememberedValue(collectorSlot)
        }
        na8.a(effects, collectorSlot as ya3, composer, 0)
        // 3456 is 0xD80. It sets both low bits of the modifier (0x180) and snackbar (0xC00)
        // fields, so FavoriteContent skips comparing those two and counts them as unchanged. The
        // state and onIntent fields are 0, so FavoriteContent compares those itself.
        FavoriteContent(uiState.getValue() as ru2, onIntent as ka3, currentModifier, snackbarHostState, composer, 3456)
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
        currentViewModel = viewModel
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda captures the resolved modifier and view model, so a recomposition of
        // this group reuses them instead of resolving them again.
        restartScope.updateScope(i5(15, changed, currentModifier, currentViewModel, host))
    }
}

/**
 * Builds the exception for map keys whose kind is neither primitive nor enum. The message names
 * the type from descriptor.a() and the kind from descriptor.e(), and the hint points to
 * allowStructuredMapKeys.
 */
fun invalidKeyKindException(descriptor: if7): d54 {
    val message = "Value of type '" + descriptor.a() +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            descriptor.e() + "'"
    descriptor.a()
    return d54(
            message,
            "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.",
    )
}

/**
 * Draws a progress indicator with a percentage label. Colors and stroke width come from theme
 * defaults unless the caller marks defaults as supplied, and the draw object is rebuilt only when
 * one of its inputs changes.
 */
fun ProgressWithLabel(
        progress: Float?,
        modifier: Modifier,
        color: Long,
        trackColor: Long,
        labelColor: Long,
        strokeWidth: Float,
        composer: Composer,
        changed: Int,
) {
    var currentColor = color
    var currentTrackColor = trackColor
    var currentLabelColor = labelColor
    var currentStrokeWidth = strokeWidth
    composer.startRestartGroup(-1772989478)
    // Only progress and modifier are compared here. 0x32480 marks the four default-able parameters
    // so the skip check depends on the caller's bits for them. 74898 is the "same" pattern across
    // all six fields.
    val dirty = changed or (if (composer.changed(progress)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or 0x32480
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        composer.startDefaults()
        val flags: Int
        // Outside the defaults-supplied case, the color and label color come from the d71.a local,
        // the track color from kv.a, and the stroke width is 4.0f. The caller's values are
        // ignored.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            flags = dirty and 0xff80.inv()
        } else {
            val colorScheme = d71.a
            currentColor = (composer.consume(colorScheme) as b71).a
            currentTrackColor = (composer.consume(kv.a) as gu).b
            currentLabelColor = (composer.consume(colorScheme) as b71).b
            flags = dirty and 0xff80.inv()
            currentStrokeWidth = 4.0f
        }
        composer.endDefaults()
        val textMeasurer = f88.e(composer)
        val fontFamily = at3.a(cf2.h.getValue() as DrawableResource, composer, 0)
        val label: String
        // progress must be non-null here, or the !! throws. Below 0.99999 the label is the
        // truncated percentage, so 0.456 gives 45. At or above it, the label is empty.
        if (progress!! < 0.99999f) {
            composer.startReplaceGroup(378741164)
            label = hwa.f0(o08.S.getValue() as StringResource, arrayOf<Any?>((progress * 100.0f).toInt()), composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(378835588)
            composer.endReplaceGroup()
            label = ""
        }
        val density = composer.consume(dd1.h) as j12
        val measureInvalid = composer.changed(textMeasurer) or composer.changed(density)
        var widthSlot = composer.rememberedValue()
        val empty = dc1.a
        if (measureInvalid || widthSlot === empty) {
            val fontSize = density.S(48.0f)
            // Width of the widest label, so the indicator does not resize while progress changes.
            widthSlot = (vj8.a(textMeasurer, "100%", ik8(0L, fontSize, null, 0L, 0, 0, 0L, 16777213), 1020).c shr 32).toInt()
            composer.updateRememberedValue(widthSlot)
        }
        // widthSlot holds the upper 32 bits of the packed size returned by vj8.a, measured for
        // "100%" at 48 converted by density.S. It is computed again only when the measurer or the
        // density changes.
        val labelWidth = (widthSlot as Number).toInt()
        // (flags and 0xe) == 4 means progress changed. Any change in colors, font, label width,
        // measurer or label text also rebuilds the draw object.
        val drawInvalid = ((flags and 0xe) == 4) or composer.changed(currentColor) or composer.changed(currentTrackColor) or
                composer.changedInstance(fontFamily) or composer.changed(currentLabelColor) or composer.changed(labelWidth) or
                composer.changed(textMeasurer) or composer.changed(label)
        var drawSlot = composer.rememberedValue()
        if (drawInvalid || drawSlot === empty) {
            drawSlot = qp6(progress, currentStrokeWidth, currentColor, currentTrackColor, labelWidth, textMeasurer, label, currentLabelColor, fontFamily)
            composer.updateRememberedValue(drawSlot)
        }
        // flags shr 3 and 0xe moves modifier's field from bits 4-6 into bits 1-3, where nlb.c
        // reads its first parameter.
        nlb.c(flags shr 3 and 0xe, drawSlot as ka3, composer, modifier)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(rp6(progress, modifier, currentColor, currentTrackColor, currentLabelColor, currentStrokeWidth, changed))
    }
}

/**
 * Builds two nested layout nodes by hand. The outer row holds the inner row, then fb4(1.0f, true)
 * through m27.t, then the confirm button. The inner row holds the close button and the count text.
 * Each startReusableNode is paired with an endNode in reverse order.
 */
fun SelectionTopBar(selectedCount: Int, scope: qn, onClose: ia3, onConfirm: ia3, composer: Composer, changed: Int) {
    composer.startRestartGroup(-419801678)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(selectedCount)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(scope)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onConfirm)) 2048 else 1024)
    }
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // eh8.c is called in two separate replace groups, with true for the leading part and false
        // for the trailing part, so each result has its own slot.
        composer.startReplaceGroup(297519204)
        val leadingModifier = eh8.c(scope, true, composer)
        composer.endReplaceGroup()
        composer.startReplaceGroup(297521605)
        val trailingModifier = eh8.c(scope, false, composer)
        composer.endReplaceGroup()
        val rowModifier = mm1.U(bp7.f(bp7.e(Modifier.Companion, 1.0f), 56.0f), 4.0f, 0.0f, 2)
        val alignment = mp3.n
        val arrangement = vy6.c
        val rowPolicy = k37.a(arrangement, alignment, composer, 48)
        val compositeKey = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = cw0.J(composer, rowModifier)
        // Node setup order: start a reusable node, create it when inserting or reuse it otherwise,
        // then set the measure policy, composition locals, composite key and modifier before
        // adding children.
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = ComposeUiNode.Constructor
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = db8.i
        ne8.e(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = db8.h
        ne8.e(setLocalMap, composer, localMap)
        val setCompositeKey = db8.j
        ne8.e(setCompositeKey, composer, compositeKey)
        ne8.d(composer)
        val setModifier = db8.g
        ne8.e(setModifier, composer, materializedModifier)
        val innerPolicy = k37.a(arrangement, alignment, composer, 48)
        val innerCompositeKey = composer.compositeKeyHashCode.hashCode()
        val innerLocalMap = composer.currentCompositionLocalMap
        val innerModifier = cw0.J(composer, leadingModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ne8.e(setMeasurePolicy, composer, innerPolicy)
        ne8.e(setLocalMap, composer, innerLocalMap)
        a71.l(innerCompositeKey, composer, setCompositeKey, composer)
        ne8.e(setModifier, composer, innerModifier)
        // dirty shr 6 and 0xe moves onClose's field into the button's first parameter field, so
        // the button can skip when onClose did not change.
        xv1.h(onClose, null, false, null, null, null, m8a.h, composer, dirty shr 6 and 0xe or 0x180000, 62)
        // The count text comes from the o08.C string resource, formatted with selectedCount.
        val countText = hwa.f0(o08.C.getValue() as StringResource, arrayOf<Any?>(selectedCount), composer)
        val titleStyle = (composer.consume(xz8.a) as vz8).h
        lj8.b(countText, null, 0L, tc8.n(18), l73.h, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1597440, 0, 130990)
        composer.endNode()
        m27.t(composer, fb4(1.0f, true))
        // dirty shr 9 and 0xe passes onConfirm's change bits in the same way, and trailingModifier
        // places this button.
        xv1.h(onConfirm, trailingModifier, false, null, null, null, m8a.i, composer, dirty shr 9 and 0xe or 0x180000, 60)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(cj0(selectedCount, scope, onClose, onConfirm, changed))
    }
}

/**
 * All five value parameters are compared every time. modifier is never compared, so skipping needs
 * the caller to mark it unchanged through bit 0x10000 of changed, which is part of the 74898
 * pattern.
 */
fun TopBar(
        title: String,
        count: Int,
        onNavigate: ia3,
        onPrimaryAction: ia3,
        onSecondaryAction: ia3,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
) {
    composer.startRestartGroup(-851071127)
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(count)) 32 else 16) or
            (if (composer.changedInstance(onNavigate)) 256 else 128) or (if (composer.changedInstance(onPrimaryAction)) 2048 else 1024) or
            (if (composer.changedInstance(onSecondaryAction)) 16384 else 8192)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // n78.a receives the modifier and a content lambda built by rb. That lambda captures
        // count, both actions, title and onNavigate, so a change to any of them also changes the
        // content.
        n78.a(
                modifier, null, 0L, 0L, 0.0f, 0.0f, null,
                uoa.E(-762529084, rb(count, onSecondaryAction, onPrimaryAction, title, onNavigate), composer),
                composer, 12582918, 126,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(x20(title, count, onNavigate, onPrimaryAction, onSecondaryAction, modifier, changed))
    }
}

/**
 * Same hand-built row structure as SelectionTopBar, but with a single inner row holding the back
 * button and the title. The 0x93 mask against 146 covers only the three parameter fields plus bit
 * 0.
 */
fun TitleTopBar(title: String, scope: qn, onBack: ia3, composer: Composer, changed: Int) {
    composer.startRestartGroup(766734276)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(scope)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val baseModifier = Modifier.Companion
        val rowModifier = mm1.U(bp7.f(bp7.e(baseModifier, 1.0f), 56.0f), 4.0f, 0.0f, 2)
        val alignment = mp3.n
        val arrangement = vy6.c
        val rowPolicy = k37.a(arrangement, alignment, composer, 48)
        val compositeKey = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = cw0.J(composer, rowModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = ComposeUiNode.Constructor
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = db8.i
        ne8.e(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = db8.h
        ne8.e(setLocalMap, composer, localMap)
        val setCompositeKey = db8.j
        ne8.e(setCompositeKey, composer, compositeKey)
        ne8.d(composer)
        val setModifier = db8.g
        ne8.e(setModifier, composer, materializedModifier)
        composer.startReplaceGroup(-1051805742)
        val leadingModifier = eh8.c(scope, true, composer)
        composer.endReplaceGroup()
        val innerPolicy = k37.a(arrangement, alignment, composer, 48)
        val innerCompositeKey = composer.compositeKeyHashCode.hashCode()
        val innerLocalMap = composer.currentCompositionLocalMap
        val innerModifier = cw0.J(composer, leadingModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ne8.e(setMeasurePolicy, composer, innerPolicy)
        ne8.e(setLocalMap, composer, innerLocalMap)
        a71.l(innerCompositeKey, composer, setCompositeKey, composer)
        ne8.e(setModifier, composer, innerModifier)
        xv1.h(onBack, null, false, null, null, null, m8a.g, composer, dirty shr 6 and 0xe or 0x180000, 62)
        val titleModifier = mm1.W(baseModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14)
        val titleStyle = (composer.consume(xz8.a) as vz8).h
        // dirty and 0xe passes title's change bits as lj8.b's first field, so the text can skip
        // when the title is unchanged.
        lj8.b(title, titleModifier, 0L, tc8.n(18), l73.h, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, dirty and 0xe or 0x186030, 24960, 110508)
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(i9(title, scope, onBack, changed, 24, 0))
    }
}

/**
 * Returns true when no f96 in scope.g.v.a has its d flag set. An empty change list counts as all
 * up.
 */
fun allPointersUp(scope: b88): Boolean {
    val changes: List<*> = scope.g.v.a
    val size = changes.size
    var anyPressed = false
    for (index in 0 until size) {
        if ((changes[index] as f96).d) {
            anyPressed = true
            break
        }
    }
    return !anyPressed
}

/**
 * When an item is given, its time item.c is compared with time using state.g. Earlier gives
 * BEFORE, later gives AFTER and equal gives ON. Without an item, the answer comes from il0.V on
 * the two positions.
 */
fun relativePosition(startPosition: y32, endPosition: y32, state: sc7, time: Long, item: wb7?): y32 {
    if (item != null) {
        val itemTime = item.c
        val compare = state.g.compare(itemTime, time)
        if (compare < 0) {
            return y32.BEFORE
        }
        if (compare > 0) {
            return y32.AFTER
        }
        return y32.ON
    }
    return il0.V(startPosition, endPosition)
}

/**
 * Returns at once if nothing is pressed. Otherwise it suspends on scope.d(pass) for each new event
 * until an event arrives in which no change has d set.
 */
suspend fun awaitAllPointersUp(scope: b88, pass: z86) {
    if (allPointersUp(scope)) {
        return
    }
    var event = scope.d(pass) as y86
    while (event.a.any { (it as f96).d }) {
        event = scope.d(pass) as y86
    }
}

/**
 * Captures the caller's coroutine context and wraps it with block in a p73 before handing it to
 * e1. input must be a c88, or the cast throws.
 */
suspend fun withPointerEventScope(input: j96, block: ya3) {
    val context = coroutineContext
    (input as c88).e1(p73(context, block, null, 0))
}

/**
 * Swaps elements from both ends toward the middle of the array returned by source.C(), so the
 * middle element of an odd-length array stays put. For example, [1, 2, 3] becomes [3, 2, 1].
 */
fun reversedBytes(source: vr0): ByteArray {
    val bytes = source.C()
    val half = bytes.size / 2
    for (index in 0 until half) {
        val value = bytes[index]
        bytes[index] = bytes[bytes.size - index - 1]
        bytes[bytes.size - index - 1] = value
    }
    return bytes
}

/** Returns a string for the given chars, reusing short strings from a 512-slot hash cache. */
fun internChars(chars: CharArray, cache: Array<String?>, offset: Int, length: Int): String {
    // Strings longer than 12 characters skip the cache and are always created fresh.
    if (length > 12) {
        return y18.W(chars, offset, length + offset)
    }
    // Zero or negative lengths give an empty string without touching the cache.
    if (length < 1) {
        return ""
    }
    val end = length + offset
    var hash = 0
    for (index in offset until end) {
        // Uses the same 31-based hash as String.hashCode over the range. For "abc" this is 96354,
        // and its low nine bits select slot 98, so cache must have at least 512 entries.
        hash = hash * 31 + chars[index].code
    }
    val slot = hash and 0x1ff
    val cached = cache[slot]
    // A hit requires the same length and the same characters one by one, so a hash collision falls
    // through to creating a new string.
    if (cached != null && length == cached.length) {
        var position = offset
        var remaining = length
        var index = 0
        while (true) {
            if (remaining == 0) {
                return cached
            }
            if (chars[position] != cached[index]) {
                break
            }
            position++
            remaining--
            index++
        }
    }
    // A miss or a collision overwrites the slot, so each slot keeps only the most recent string
    // that mapped to it.
    val created = y18.W(chars, offset, end)
    cache[slot] = created
    return created
}

/** Myers diff: finds the diagonals shared by the old and new lists. */
fun calculateDiff(callback: f32): h32 {
    val oldListSize = callback.getOldListSize()
    val newListSize = callback.getNewListSize()
    val diagonals = ArrayList<g32>()
    val ranges = ArrayList<k32>()
    // The work stack starts with one range covering the whole problem. Fields a and b bound the
    // old list, and c and d bound the new list.
    val initial = k32()
    initial.a = 0
    initial.b = oldListSize
    initial.c = 0
    initial.d = newListSize
    ranges.add(initial)
    // The arrays are indexed by diagonal k plus center, so negative k fit. For old size 3 and new
    // size 4, max is 9 and center is 4, covering k from -4 to 4.
    val max = ((oldListSize + newListSize + 1) / 2 shl 1) + 1
    val forward = IntArray(max)
    val center = max / 2
    val backward = IntArray(max)
    val recycled = ArrayList<k32>()
    while (!ranges.isEmpty()) {
        // Ranges are taken from the end of the list, so the stack is processed last in, first out.
        val range = ranges.removeAt(ranges.size - 1)
        val snake: l32? = run search@{
            // A range is searched only when range.b() and range.a() are both at least 1; otherwise
            // no snake is found and the range is recycled.
            if (range.b() >= 1 && range.a() >= 1) {
                val oldSize = range.b()
                val maxDepth = (range.a() + oldSize + 1) / 2
                forward[1 + center] = range.a
                backward[1 + center] = range.b
                // Each depth runs one forward pass and one backward pass over diagonals -depth to
                // depth in steps of 2. The search stops at the first snake where the two passes
                // overlap.
                for (depth in 0 until maxDepth) {
                    val checkInForward = Math.abs(range.b() - range.a()) % 2 == 1
                    val forwardDelta = range.b() - range.a()
                    val lowest = -depth
                    var k = lowest
                    while (k <= depth) {
                        val startX: Int
                        var x: Int
                        // Picks the neighbour diagonal that reached further. Coming from k-1 moves
                        // x one step right; coming from k+1 keeps x and moves y down.
                        if (k != lowest && (k == depth || forward[k + 1 + center] <= forward[k - 1 + center])) {
                            startX = forward[k - 1 + center]
                            x = startX + 1
                        } else {
                            startX = forward[k + 1 + center]
                            x = startX
                        }
                        var y = x - range.a + range.c - k
                        val startY = if (depth != 0 && x == startX) y - 1 else y
                        // Follows matching items along the diagonal for as long as areItemsTheSame
                        // holds. The furthest x reached is stored for this k.
                        while (x < range.b && y < range.d && callback.areItemsTheSame(x, y)) {
                            x++
                            y++
                        }
                        forward[k + center] = x
                        // When the size difference is odd, overlap can only be detected in the
                        // forward pass; when it is even, only in the backward pass.
                        if (checkInForward) {
                            val backwardK = forwardDelta - k
                            if (backwardK >= lowest + 1 && backwardK <= depth - 1 && backward[backwardK + center] <= x) {
                                val found = l32()
                                found.a = startX
                                found.b = startY
                                found.c = x
                                found.d = y
                                found.e = false
                                return@search found
                            }
                        }
                        k += 2
                    }
                    val checkInBackward = (range.b() - range.a()) % 2 == 0
                    val backwardDelta = range.b() - range.a()
                    var kb = lowest
                    while (kb <= depth) {
                        val startX: Int
                        var x: Int
                        if (kb != lowest && (kb == depth || backward[kb + 1 + center] >= backward[kb - 1 + center])) {
                            startX = backward[kb - 1 + center]
                            x = startX - 1
                        } else {
                            startX = backward[kb + 1 + center]
                            x = startX
                        }
                        var y = range.d - (range.b - x - kb)
                        val startY = if (depth != 0 && x == startX) y + 1 else y
                        // The backward pass does the same walk from the range end toward its
                        // start, comparing items at x - 1 and y - 1.
                        while (x > range.a && y > range.c && callback.areItemsTheSame(x - 1, y - 1)) {
                            x--
                            y--
                        }
                        backward[kb + center] = x
                        if (checkInBackward) {
                            val forwardK = backwardDelta - kb
                            if (forwardK >= lowest && forwardK <= depth && forward[forwardK + center] >= x) {
                                val found = l32()
                                found.a = x
                                found.b = y
                                found.c = startX
                                found.d = startY
                                found.e = true
                                return@search found
                            }
                        }
                        kb += 2
                    }
                }
            }
            null
        }
        // Only snakes where snake.a() is greater than zero are recorded. When the x and y spans
        // differ, a forward snake skips its one non-diagonal step, shifting y or x by one, before
        // the diagonal is stored.
        if (snake != null) {
            if (snake.a() > 0) {
                val endY = snake.d
                val startY = snake.b
                val yDiff = endY - startY
                val endX = snake.c
                val startX = snake.a
                val xDiff = endX - startX
                diagonals.add(
                        if (yDiff != xDiff) {
                            if (snake.e) {
                                g32(startX, startY, snake.a())
                            } else if (yDiff > xDiff) {
                                g32(startX, startY + 1, snake.a())
                            } else {
                                g32(startX + 1, startY, snake.a())
                            }
                        } else {
                            g32(startX, startY, xDiff)
                        },
                )
            }
            // The range is split around the snake. The part before it gets a recycled or new k32,
            // and the original object is reused for the part after it. Both parts go back on the
            // stack.
            val left: k32
            if (recycled.isEmpty()) {
                left = k32()
            } else {
                left = recycled.removeAt(recycled.size - 1)
            }
            left.a = range.a
            left.c = range.c
            left.b = snake.a
            left.d = snake.b
            ranges.add(left)
            range.b = range.b
            range.d = range.d
            range.a = snake.c
            range.c = snake.d
            ranges.add(range)
        } else {
            // A range with no snake holds no matches, so its object is kept for reuse in later
            // splits.
            recycled.add(range)
        }
    }
    // Diagonals are found out of order and sorted with emptyJsonSerializer. h32 also receives the
    // forward and backward arrays.
    Collections.sort(diagonals, emptyJsonSerializer)
    return h32(callback, diagonals, forward, backward)
}

fun pointerIdEquals(first: Long, second: Long): Boolean = first == second

/**
 * Keeps the height and shrinks the width limit as the height grows. Heights below 8191 allow
 * widths up to 262142, below 32767 up to 65534, below 65535 up to 32766, and higher up to 8190.
 * For example, maxHeight 40000 with maxWidth 50000 gives a max width of 32766.
 */
fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    var widthLimit = 262142
    val clampedMinHeight = Math.min(minHeight, 262142)
    val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
    // With an unbounded max height, the clamped min height selects the bucket instead.
    val heightForBits = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
    if (heightForBits >= 8191) {
        if (heightForBits < 32767) {
            widthLimit = 65534
        } else if (heightForBits < 65535) {
            widthLimit = 32766
        } else {
            if (heightForBits >= 262143) {
                vg1.l(heightForBits)
                ss9.c()
                return 0L
            }
            widthLimit = 8190
        }
    }
    // Int.MAX_VALUE stays unbounded. Any other max width, and the min width, are cut to the limit.
    val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
    return vg1.a(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
}

/**
 * Mirrors fitPrioritizingHeight with the axes swapped: the width is kept and the height limit
 * shrinks through the same buckets.
 */
fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    var heightLimit = 262142
    val clampedMinWidth = Math.min(minWidth, 262142)
    val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    val widthForBits = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
    if (widthForBits >= 8191) {
        if (widthForBits < 32767) {
            heightLimit = 65534
        } else if (widthForBits < 65535) {
            heightLimit = 32766
        } else {
            if (widthForBits >= 262143) {
                vg1.l(widthForBits)
                ss9.c()
                return 0L
            }
            heightLimit = 8190
        }
    }
    val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
    return vg1.a(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight)
}

/**
 * Builds a digit string in which the last precision characters are the fraction, then prints the
 * integer part with optional grouping, a dot, and the fraction.
 */
fun formatNumber(value: Number, precision: Int, separatorChar: Char?): String? {
    var isNegative = false
    val str =
            if (value !is Float && value !is Double) {
                val longValue = value.toLong()
                isNegative = longValue < 0L
                (if (isNegative) r18.J0(longValue.toString(), "-") else longValue.toString()) +
                        y18.f0(precision, "0")
            } else {
                // Scales by 10^precision and rounds with rint, so halves go to the even digit. The
                // minus sign is kept only when the rounded value is nonzero, so -0.04 at precision
                // 1 prints without a sign.
                val absVal = Math.abs(value.toDouble())
                val roundVal = Math.rint(Math.pow(10.0, precision.toDouble()) * absVal)
                isNegative = value.toDouble() < 0.0 && roundVal != 0.0
                r18.H0(precision + 1, roundVal.toLong().toString())
            }
    if (precision < 0) {
        val requestedPrecision = precision
        val message = mj3.h(requestedPrecision, "Requested character count ", " is less than zero.")
        mo9.g(message)
        return null
    }
    // The integer part is str without its last precision characters, taken through r18.b1.
    val trimmed = r18.b1((str.length - precision).coerceAtLeast(0), str)
    return buildString {
        if (isNegative) {
            append('-')
        }
        trimmed.forEachIndexed { index, char ->
            if (separatorChar != null && index > 0 && (trimmed.length - index) % 3 == 0) {
                append(separatorChar)
            }
            append(char)
        }
        if (precision > 0) {
            append('.')
            if (precision < 0) {
                mo9.g(mj3.h(precision, "Requested character count ", " is less than zero."))
                return null
            }
            // The fraction is the last precision characters of str, or all of str when it is
            // shorter.
            val fractionalPart = if (precision > str.length) str.length else precision
            append(str.substring(str.length - fractionalPart))
        }
    }
}

/**
 * Bit 0 of flags selects zero decimals; otherwise one decimal is shown. Groups are always
 * separated with a space, and a null value throws through !!.
 */
fun formatDecimal(value: Float?, flags: Int): String? =
        formatNumber(value!!, if ((flags and 1) != 0) 0 else 1, ' ')

fun getColumnIndex(cursor: p47, name: String): Int = gd5.s(cursor, name)

/**
 * A negative index means the column is missing. The exception then lists every column name the
 * cursor reports, joined by o61.O0, to help find the mismatch.
 */
fun getColumnIndexOrThrow(cursor: p47, name: String): Int {
    val index = gd5.s(cursor, name)
    if (index >= 0) {
        return index
    }
    val columnCount = cursor.getColumnCount()
    val columns = ArrayList<String>(columnCount)
    for (column in 0 until columnCount) {
        columns.add(cursor.getColumnName(column))
    }
    val available = o61.O0(columns, null, null, null, null, 63)
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
}

/**
 * -3 is the not-found result from descriptor.d. Only then, and only when json.a.h is set, is the
 * alternative-name map consulted.
 */
fun getJsonNameIndex(descriptor: if7, json: o44, name: String): Int {
    resolveNamingStrategy(json, descriptor)
    val index = descriptor.d(name)
    val unknownName = -3
    if (index == -3 && json.a.h) {
        val schemaCache = json.c
        val namesBuilder = go1(descriptor, json, 20)
        @Suppress("UNCHECKED_CAST")
        val descriptorMaps = schemaCache.a as ConcurrentHashMap<Any?, Any?>
        // Each descriptor has a small ConcurrentHashMap inside json.c.a. The name map is stored
        // there under emptyKeyToken and built by go1 the first time it is missing.
        val descriptorMap = descriptorMaps.get(descriptor) as Map<*, *>?
        var names: Any? = null
        val cached: Any? = if (descriptorMap != null) descriptorMap.get(emptyKeyToken) else null
        if (cached != null) {
            names = cached
        }
        if (names == null) {
            names = namesBuilder.invoke()
            var created: Any? = descriptorMaps.get(descriptor)
            if (created == null) {
                created = ConcurrentHashMap<Any?, Any?>(2)
                descriptorMaps.put(descriptor, created)
            }
            @Suppress("UNCHECKED_CAST")
            (created as MutableMap<Any?, Any?>).put(emptyKeyToken, names)
        }
        // An unknown name still gives -3, so callers can treat both lookup paths the same way.
        val found = (names as Map<*, *>).get(name) as Int?
        return if (found != null) found else unknownName
    }
    return index
}

fun getJsonNameIndexOrThrow(descriptor: if7, json: o44, name: String, suffix: String): Int {
    val index = getJsonNameIndex(descriptor, json, name)
    // For descriptor "Foo" and name "bar", the message reads "Foo does not contain element with
    // name 'bar'" followed by suffix.
    if (index == -3) {
        throw pf7(descriptor.a() + " does not contain element with name '" + name + "'" + suffix)
    }
    return index
}

/**
 * Returns the d scope of the g87 held by the Koin application in io4.j, whether or not callbacks
 * is an l84. When io4.j is null, the message goes to ss9.e and the result is null.
 */
fun getKoinScope(callbacks: ComponentCallbacks): e87? {
    if (callbacks is l84) {
        val application = io4.j
        if (application != null) {
            return (application.f as g87).d
        }
        ss9.e("KoinApplication has not been started")
        return null
    }
    val application = io4.j
    if (application != null) {
        return (application.f as g87).d
    }
    ss9.e("KoinApplication has not been started")
    return null
}

/**
 * Resolves against the application context's files directory. For "settings.pb" this gives
 * filesDir/datastore/settings.pb. Only a File is built, and no directory is created.
 */
fun dataStoreFile(context: Context, fileName: String): File =
        File(context.applicationContext.filesDir, "datastore/$fileName")

/**
 * Uses field e of a wf7 as a flag: 0 means free and -1 means taken. Both methods lock on the
 * target itself, so checking and setting the flag happen as one step. Each tryAcquire that returns
 * true should be followed by one release.
 */
abstract class ViewUtils {

    /** Marks [target] as taken (-1) if it is free (0). */
    open fun tryAcquire(target: wf7): Boolean {
        synchronized(target) {
            // Any nonzero value, not only -1, counts as taken, so only one of several racing
            // callers can get true.
            if (target.e != 0) {
                return false
            }
            target.e = -1
        }
        return true
    }

    // Resets the flag to 0 whatever its current value, which frees the target for the next
    // tryAcquire.
    open fun release(target: wf7) {
        synchronized(target) {
            target.e = 0
        }
    }
}
