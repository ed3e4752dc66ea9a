/*
 * Packs many unrelated two-argument callbacks into one function type, chosen by the classId fixed
 * at construction: invoke switches on it and casts both arguments to what the chosen branch
 * expects. Branches 0 to 5 take a Koin Scope (plus a ParametersHolder for 5) and build the same
 * objects as the data module's definitions. Branch 6 compares two chapter lists, and 7 to 23 are
 * composable bodies driven by a ComposerImpl and a changed bitmask. Branches 24 to 28 are fold
 * steps over coroutine context elements. An argument of the wrong type for the chosen branch
 * throws ClassCastException at its cast.
 */
package com.prinonor.di

import android.content.Context
import android.os.StatFs
import androidx.compose.foundation.background_bw27NRU
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding_qDBjuR0
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.material3.CircularProgressIndicator_LxG7B9w
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.material3.Typography
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.work.WorkManager
import coil3.util.MimeTypeMap
import coil3.util._refresh
import com.prinonor.R
import com.prinonor.core.worker.download.DownloadNotificationFactory
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.interceptors.CommonHeadersInterceptor
import com.prinonor.data.network.interceptors.CurlLoggingInterceptor
import com.prinonor.data.network.interceptors.GZipInterceptor
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.multilang.NineParser
import com.prinonor.data.parser.ru.ComXParser
import com.prinonor.data.parser.ru.DesuParser
import com.prinonor.data.parser.ru.MangaBuffParser
import com.prinonor.data.parser.ru.ReMangaParser
import com.prinonor.data.parser.ru.RuMangaListParser
import com.prinonor.data.parser.ru.SenkuroParser
import com.prinonor.data.parser.ru.chan.YaoiChanParser
import com.prinonor.data.parser.ru.grouple.UsagiParser
import com.prinonor.data.parser.ru.libs.MangaLibParser
import com.prinonor.data.parser.sites.RuSources
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin._newspaper
import kotlin.colorResource
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.io.moreVert
import kotlin.io.painterResource
import kotlin.math._starOutline
import kotlin.text._stop
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.jsoup.Jsoup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * classId is read on every call and never changes, so one instance always runs the same branch;
 * branches that need one argument ignore p2.
 */
class DataModuleLambda2(val classId: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Ids outside 0 to 28 reach the final else, which returns whether p1 equals p2.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
    0 ->     {
        // Koin passes the Scope as the first argument of a definition; each scope.get() below
        // resolves a parser's constructor parameter by its type.
        val scope = p1 as Scope

        // The last argument of the shared parsers selects the site variant they serve.
        val sourceMap = hashMapOf(
                    RuSources.READMANGA.id to UsagiParser(
                        scope.get(),
                        scope.get(),
                        2
                    ),
                    RuSources.USAGI.id to UsagiParser(
                        scope.get(),
                        scope.get(),
                        0
                    ),
                    RuSources.MINTMANGA.id to UsagiParser(
                        scope.get(),
                        scope.get(),
                        1
                    ),
                    RuSources.SELFMANGA.id to UsagiParser(
                        scope.get(),
                        scope.get(),
                        4
                    ),
                    RuSources.SEIMANGA.id to UsagiParser(
                        scope.get(),
                        scope.get(),
                        3
                    ),

                    RuSources.MANGALIB.id to MangaLibParser(
                        scope.get(),
                        scope.get(),
                        0
                    ),
                    RuSources.HENTAILIB.id to MangaLibParser(
                        scope.get(),
                        scope.get(),
                        1
                    ),
                    RuSources.SLASHLIB.id to MangaLibParser(
                        scope.get(),
                        scope.get(),
                        2
                    ),

                    RuSources.MANGACHAN.id to YaoiChanParser(
                        scope.get(),
                        scope.get(),
                        2
                    ),
                    RuSources.HENTAICHAN.id to YaoiChanParser(
                        scope.get(),
                        scope.get(),
                        1
                    ),
                    RuSources.YAOICHAN.id to YaoiChanParser(
                        scope.get(),
                        scope.get(),
                        0
                    ),

                    RuSources.DESU.id to DesuParser(
                        scope.get(),
                        scope.get()
                    ),
                    RuSources.REMANGA.id to ReMangaParser(
                        scope.get(),
                        scope.get()
                    ),
                    RuSources.NINEMANGA_RU.id to NineParser(
                        scope.get(),
                        scope.get()
                    ),
                    RuSources.COMXLIFE.id to ComXParser(
                        scope.get(),
                        scope.get()
                    ),
                    RuSources.MANGABUFF.id to MangaBuffParser(
                        scope.get(),
                        scope.get()
                    ),
                    RuSources.SENKURO.id to SenkuroParser(
                        scope.get(),
                        scope.get()
                    ),
                    RuSources.RUMANGALIST.id to RuMangaListParser(
                        scope.get(),
                        scope.get()
                    )
        )
         // The HashMap itself is the branch result, returned to Koin typed as Any?.
         sourceMap
      }
    1 ->     {
        val scope = p1 as Scope

        // Three scope lookups, each matched to ParserHelper's parameter types.
        ParserHelper(scope.get(), scope.get(), scope.get())
      }
    2 ->     {
        val scope = p1 as Scope

        run {
             // A single GetDatabase lookup supplies every DAO below, so the repository's DAOs all
             // belong to one database object.
             val database = scope.get<GetDatabase>()

      DatabaseRepository(
        scope.get(),
        database.mangaDao,
        database.favoriteMangaDao,
        database.mangaInfoDao,
        database.historySearchDao,
        database.mangaPreferenceDao,
        database.recentMangaDao,
        database.tinderRecentDao,
        database.reportDao,
        database.collectionDao,
        database.downloadTaskDao,
        database.piracyDao,
        database.database
      )
          }
      }
    3 ->     {
        val scope = p1 as Scope

        run {
             // OkHttpClient.Builder setters change the builder itself and return it, so the return
             // values dropped in the separate statements below still take effect and build sees
             // every setting.
             val builder = OkHttpClient
      .Builder()
      .cookieJar(scope.get<CookieJar>())
     // Connects and writes give up after 20 s, reads after 60 s.
     builder
      .connectTimeout(20, TimeUnit.SECONDS)
      .readTimeout(60, TimeUnit.SECONDS)
      .writeTimeout(20, TimeUnit.SECONDS)

    val context = scope.get<Context>()
    // Falls back to the app-private cache dir when externalCacheDir is null; the folder has to
    // exist before StatFs reads it.
    val cacheDir = File(context.externalCacheDir ?: context.cacheDir, "http")
    cacheDir.mkdirs()
    // 2% of the volume, kept between 10 MB and 250 MB; 10 MB when the volume can't be read
    var cacheSize = 10485760L
    // Example: a 500 MiB volume gives 524288000 × 0.02 = 10485760, exactly the lower bound, so it
    // stays. Any smaller volume is raised to that bound, and any volume above 13107200000 bytes
    // (about 12.2 GiB) is capped at 262144000. An exception from StatFs leaves the 10485760
    // default.
    try {
        val stats = StatFs(cacheDir.absolutePath)
        cacheSize = (stats.blockCountLong * 0.02 * stats.blockSizeLong).toLong()
            .coerceIn(10485760L, 262144000L)
    } catch (e: Exception) {
    }
    // cacheSize is the byte limit the Cache keeps on disk in the http folder.
    builder
      .cache(Cache(cacheDir, cacheSize))
    // The three interceptors run in the order added here for each request, so the curl logger
    // comes last among them.
    builder
      .addInterceptor(GZipInterceptor())
    builder
      .addInterceptor(CommonHeadersInterceptor())
    // The logger's constructor argument is resolved from the scope.
    builder
      .addInterceptor(CurlLoggingInterceptor(scope.get()))
    // build() returns the client, which becomes the value of run and so of this branch.
    builder
      .build()
          }
      }
    4 ->     {
        val scope = p1 as Scope

        // Returns the process-wide WorkManager for the Context resolved from the scope.
        WorkManager.getInstance(scope.get())
      }
    5 ->     {
        val scope = p1 as Scope
        val parameters = p2 as ParametersHolder

        run {
             // The id is the first parameter the caller passed when asking for this factory; every
             // request builds a new DownloadNotificationFactory bound to it.
             val downloadId: UUID = parameters.elementAt(0, UUID::class)

      DownloadNotificationFactory(
        scope.get(),
        scope.get(),
        downloadId
      )
          }
      }
    6 ->     {
        // Equality is Chapter's equals, and the check costs up to the size of newList times the
        // size of oldList comparisons. Example: old [a, b] with new [b] gives true, and new [b, c]
        // gives false. An empty newList gives true, and a null or non-Chapter element in newList
        // throws at the cast.
        val oldList = p1 as List<*>
        val newList = p2 as List<*>

        // True when every chapter of the new list is already in the old one
        newList.all { chapter -> oldList.contains(chapter as Chapter) }
      }
    7 ->     {
        // The composable body is empty: when it runs it emits nothing, and otherwise it only skips
        // its group.
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        // Bit 0 of changed is passed as the first argument; the second is false only when the two
        // low bits equal 2, e.g. changed = 2 gives 0 and false. When shouldExecute returns false,
        // skipToGroupEnd moves the composer past the group so the slot table stays in step.
        // Branches 8 to 23 use the same test.
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      composer.skipToGroupEnd()
    }
        Unit
      }
    8 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // The vector is built only while Jsoup._close is null, and also stores the result there, so
      // later compositions reuse the same ImageVector instead of rebuilding the path. The content
      // description is the localised download_cancel string.
      Icon_ww6aTOc(
        Jsoup._close ?: ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
          // A single black path with non-zero fill, drawn in the 24 × 24 viewport declared above.
          path(
                  fill = SolidColor(Color.Black),
                  stroke = null,
                  strokeLineWidth = 0.0f,
                  strokeLineCap = StrokeCap.Butt,
                  strokeLineJoin = StrokeJoin.Miter,
                  strokeLineMiter = 4.0f,
                  pathFillType = PathFillType.NonZero
              ) {
            moveTo(19f, 6.41f)
            lineTo(17.59f, 5f)
            lineTo(12f, 10.59f)
            lineTo(6.41f, 5f)
            lineTo(5f, 6.41f)
            lineTo(10.59f, 12f)
            lineTo(5f, 17.59f)
            lineTo(6.41f, 19f)
            lineTo(12f, 13.41f)
            lineTo(17.59f, 19f)
            lineTo(19f, 17.59f)
            lineTo(13.41f, 12f)
            close()
          }
        }.build().also {
            Jsoup._close = it
        },
        MimeTypeMap.stringResource(R.string.download_cancel, composer),
        null,
        0L,
        composer,
        0,
        12
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    9 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // Same build-once caching as branch 8, stored in _stop, with the same download_cancel
      // description.
      Icon_ww6aTOc(
        _stop ?: ImageVector.Builder(
            name = "Filled.Stop",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
          path(
                  fill = SolidColor(Color.Black),
                  stroke = null,
                  strokeLineWidth = 0.0f,
                  strokeLineCap = StrokeCap.Butt,
                  strokeLineJoin = StrokeJoin.Miter,
                  strokeLineMiter = 4.0f,
                  pathFillType = PathFillType.NonZero
              ) {
            // Traces a 12 × 12 square: from (6, 6) it moves 12 right and 12 down, returns to x =
            // 6, and close joins the last point back to the start.
            moveTo(6.0f, 6.0f)
            horizontalLineToRelative(12.0f)
            verticalLineToRelative(12.0f)
            horizontalLineTo(6.0f)
            close()
          }
        }.build().also {
            _stop = it
        },
        MimeTypeMap.stringResource(R.string.download_cancel, composer),
        null,
        0L,
        composer,
        0,
        12
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    10 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // Uses the moreVert vector as is, labelled with the localised more string.
      Icon_ww6aTOc(
        moreVert,
        MimeTypeMap.stringResource(R.string.more, composer),
        null,
        0L,
        composer,
        0,
        12
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    11 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // The colour comes from the descriptionTextColor resource and the style is the theme's
      // bodyMedium, read through LocalTypography at composition time; branches 12, 13, 15 and 16
      // differ only in the string shown.
      val text = MimeTypeMap.stringResource(R.string.download_select, composer)
      val bodyMedium = (composer.consume(LocalTypography) as Typography).bodyMedium
      Text__4IGK_g(text, null, colorResource(R.color.descriptionTextColor, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530)
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    12 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      val text = MimeTypeMap.stringResource(R.string.download_delete, composer)
      val bodyMedium = (composer.consume(LocalTypography) as Typography).bodyMedium
      Text__4IGK_g(text, null, colorResource(R.color.descriptionTextColor, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530)
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    13 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      val text = MimeTypeMap.stringResource(R.string.download_clear, composer)
      val bodyMedium = (composer.consume(LocalTypography) as Typography).bodyMedium
      Text__4IGK_g(text, null, colorResource(R.color.descriptionTextColor, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530)
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    14 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // Same icon as branch 10, but its description is a fixed English string rather than a
      // resource.
      Icon_ww6aTOc(moreVert, "More", null, 0L, composer, 48, 12)
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    15 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      val text = MimeTypeMap.stringResource(R.string.popup_read_now, composer)
      val bodyMedium = (composer.consume(LocalTypography) as Typography).bodyMedium
      Text__4IGK_g(text, null, colorResource(R.color.descriptionTextColor, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530)
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    16 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      val text = MimeTypeMap.stringResource(R.string.popup_del_download, composer)
      val bodyMedium = (composer.consume(LocalTypography) as Typography).bodyMedium
      Text__4IGK_g(text, null, colorResource(R.color.descriptionTextColor, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530)
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    17 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // Bold text with 8 dp padding at the size Jsoup.getSp(18) returns; unlike the menu texts, it
      // passes no text style.
      val modifier = Modifier.padding_qDBjuR0(8f)
      val text = MimeTypeMap.stringResource(R.string.settings_backup, composer)
      val weight = FontWeight.Bold
      Text__4IGK_g(
        text,
        modifier,
        0L,
        Jsoup.getSp(18),
        weight,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        199728,
        0,
        131028
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    18 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // The back arrow is painted from a drawable resource, and its description is null, so
      // accessibility services get no label for it.
      Icon_ww6aTOc_2(
        painterResource(R.drawable.ic_arrow_back, composer),
        null,
        null,
        0L,
        composer,
        48,
        12
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    19 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // A 100 dp box in the primary colour with a progress indicator in its centre
      val alignment = Alignment.Center
      val sizeModifier = Modifier.size_3ABfNKs(100f)
      val colorSchemeLocal = LocalColorScheme
      // The background uses the theme's primary colour and its small shape, so the box corners
      // follow Shapes.small.
      val boxModifier = sizeModifier.background_bw27NRU(
          (composer.consume(colorSchemeLocal) as ColorScheme).primary,
          (composer.consume(LocalShapes) as Shapes).small
      )
      val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
      val compoundKeyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalScope()
      val materialized = materializeModifier(composer, boxModifier)
      val constructor = ComposeUiNode.Constructor
      // The node has to be created on first composition or reused on later ones before the
      // set_impl calls, since they apply to the current node. composer.end(true) further down
      // closes this node group, which makes the progress indicator the box's content.
      composer.startReusableNode()
      if (composer.inserting) {
          composer.createNode(constructor)
      } else {
          composer.useNode()
      }
      AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
      AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is written to the node only on insertion or when it differs from the
      // remembered value, so a recomposition with the same hash skips the write.
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
          composer.updateRememberedValue(compoundKeyHash)
          composer.apply(compoundKeyHash, setCompositeKeyHash)
      }
      AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
      // The indicator is drawn in onPrimary so it contrasts with the primary background.
      CircularProgressIndicator_LxG7B9w(
          0.0f,
          0,
          0,
          (composer.consume(colorSchemeLocal) as ColorScheme).onPrimary,
          0L,
          composer,
          null
      )
      composer.end(true)
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    20 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // Shows the placeholder_url string with default styling.
      Text__4IGK_g(
        MimeTypeMap.stringResource(R.string.placeholder_url, composer),
        null,
        0L,
        0L,
        null,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        0,
        0,
        131070
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    21 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // Refresh icon cached in _refresh in the same build-once way, with a fixed English
      // description.
      Icon_ww6aTOc(
        _refresh ?: ImageVector.Builder(
            name = "Filled.Refresh",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
          path(
                  fill = SolidColor(Color.Black),
                  stroke = null,
                  strokeLineWidth = 0.0f,
                  strokeLineCap = StrokeCap.Butt,
                  strokeLineJoin = StrokeJoin.Miter,
                  strokeLineMiter = 4.0f,
                  pathFillType = PathFillType.NonZero
              ) {
            moveTo(17.65f, 6.35f)
            curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
            curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            horizontalLineToRelative(-2.08f)
            curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
            curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            lineTo(13.0f, 11.0f)
            horizontalLineToRelative(7.0f)
            verticalLineTo(4.0f)
            lineToRelative(-2.35f, 2.35f)
            close()
          }
        }.build().also {
            _refresh = it
        },
        "Refresh",
        null,
        0L,
        composer,
        48,
        12
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    22 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // Cached in _newspaper in the same build-once way; the description is the fixed text Switch
      // UI.
      Icon_ww6aTOc(
        _newspaper ?: ImageVector.Builder(
            name = "Filled.Newspaper",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
          path(
                  fill = SolidColor(Color.Black),
                  stroke = null,
                  strokeLineWidth = 0.0f,
                  strokeLineCap = StrokeCap.Butt,
                  strokeLineJoin = StrokeJoin.Miter,
                  strokeLineMiter = 4.0f,
                  pathFillType = PathFillType.NonZero
              ) {
            // Each close ends one subpath and the next moveTo starts another, all inside the same
            // path and fill rule.
            moveTo(22.0f, 3.0f)
            lineToRelative(-1.67f, 1.67f)
            lineTo(18.67f, 3.0f)
            lineTo(17.0f, 4.67f)
            lineTo(15.33f, 3.0f)
            lineToRelative(-1.66f, 1.67f)
            lineTo(12.0f, 3.0f)
            lineToRelative(-1.67f, 1.67f)
            lineTo(8.67f, 3.0f)
            lineTo(7.0f, 4.67f)
            lineTo(5.33f, 3.0f)
            lineTo(3.67f, 4.67f)
            lineTo(2.0f, 3.0f)
            verticalLineToRelative(16.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            lineToRelative(16.0f, 0.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            verticalLineTo(3.0f)
            close()
            moveTo(11.0f, 19.0f)
            horizontalLineTo(4.0f)
            verticalLineToRelative(-6.0f)
            horizontalLineToRelative(7.0f)
            verticalLineTo(19.0f)
            close()
            moveTo(20.0f, 19.0f)
            horizontalLineToRelative(-7.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineToRelative(7.0f)
            verticalLineTo(19.0f)
            close()
            moveTo(20.0f, 15.0f)
            horizontalLineToRelative(-7.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineToRelative(7.0f)
            verticalLineTo(15.0f)
            close()
            moveTo(20.0f, 11.0f)
            horizontalLineTo(4.0f)
            verticalLineTo(8.0f)
            horizontalLineToRelative(16.0f)
            verticalLineTo(11.0f)
            close()
          }
        }.build().also {
            _newspaper = it
        },
        "Switch UI",
        null,
        0L,
        composer,
        48,
        12
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    23 ->     {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // Cached in _starOutline in the same build-once way, described as Mark as favorite.
      Icon_ww6aTOc(
        _starOutline ?: ImageVector.Builder(
            name = "Filled.StarOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
          path(
                  fill = SolidColor(Color.Black),
                  stroke = null,
                  strokeLineWidth = 0.0f,
                  strokeLineCap = StrokeCap.Butt,
                  strokeLineJoin = StrokeJoin.Miter,
                  strokeLineMiter = 4.0f,
                  pathFillType = PathFillType.NonZero
              ) {
            moveTo(22.0f, 9.24f)
            lineToRelative(-7.19f, -0.62f)
            lineTo(12.0f, 2.0f)
            lineTo(9.19f, 8.63f)
            lineTo(2.0f, 9.24f)
            lineToRelative(5.46f, 4.73f)
            lineTo(5.82f, 21.0f)
            lineTo(12.0f, 17.27f)
            lineTo(18.18f, 21.0f)
            lineToRelative(-1.63f, -7.03f)
            lineTo(22.0f, 9.24f)
            close()
            moveTo(12.0f, 15.4f)
            lineToRelative(-3.76f, 2.27f)
            lineToRelative(1.0f, -4.28f)
            lineToRelative(-3.32f, -2.88f)
            lineToRelative(4.38f, -0.38f)
            lineTo(12.0f, 6.1f)
            lineToRelative(1.71f, 4.04f)
            lineToRelative(4.38f, 0.38f)
            lineToRelative(-3.32f, 2.88f)
            lineToRelative(1.0f, 4.28f)
            lineTo(12.0f, 15.4f)
            close()
          }
        }.build().also {
            _starOutline = it
        },
        "Mark as favorite",
        null,
        0L,
        composer,
        48,
        12
      )
    } else {
             composer.skipToGroupEnd()
      }
        Unit
      }
    24 ->     {
        // A fold step that joins element strings with a comma and a space: from an empty start,
        // elements A and then B give "A" and then "A, B". If an element's own text is empty, the
        // next step still sees an empty accumulator and adds no separator.
        val acc = p1 as String
        val element = p2 as CoroutineContext.Element

        if (acc.isEmpty()) element.toString() else acc + ", " + element
      }
    25 ->     {
        // A fold step for adding one element to a context: any element with the same key is
        // removed first, so the new element replaces it.
        val acc = p1 as CoroutineContext
        val element = p2 as CoroutineContext.Element

        run {
         val removed = acc.minusKey(element.key)
         // When nothing else is left, the element alone is the result.
         if (removed === EmptyCoroutineContext) element else {
             // keeps the continuation interceptor as the outermost element
             val interceptor = removed[ContinuationInterceptor]
             // Example: for acc = Job + Dispatcher and element = Name, the interceptor is the
             // Dispatcher, left is the Job, and the result is ((Job, Name), Dispatcher). If
             // element is itself the interceptor, it was removed with its key, the lookup finds
             // nothing, and CombinedContext(removed, element) still puts it last.
             if (interceptor == null) CombinedContext(removed, element) else {
                 val left = removed.minusKey(ContinuationInterceptor)
                 // When the interceptor was the only other element, the result is just the pair
                 // (element, interceptor).
                 if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                     CombinedContext(CombinedContext(left, element), interceptor)
             }
         }
          }
      }
    26 ->     {
        // Returns the Boolean first argument and ignores the second, so a fold using this step
        // ends with its starting value.
        val acc = p1 as Boolean

        acc
      }
    27 ->     {
        // Branches 27 and 28 match: each adds one element with CoroutineContext.plus, which
        // replaces any element that has the same key.
        val context = p1 as CoroutineContext
        val element = p2 as CoroutineContext.Element

        context.plus(element)
      }
    28 ->     {
        val context = p1 as CoroutineContext
        val element = p2 as CoroutineContext.Element

        context.plus(element)
      }
    else -> p1 == p2
  }
}
