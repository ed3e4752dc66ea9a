/*
 * Bundles many unrelated one-argument callbacks into one function object. The constructor fixes
 * the captured `owner` and a `classId`, and neither changes afterwards. The generic `invoke(Any?)`
 * switches on `classId` and casts `owner` and the argument to whatever that branch expects. Some
 * branches return a value directly. Others hand off to the typed overloads for `Throwable?`,
 * `Boolean` or `ClassSerialDescriptorBuilder` and then yield `Unit`. If an id is paired with the
 * wrong owner or argument type, the call fails with a `ClassCastException` at the first cast.
 */
package androidx.work

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewKt
import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.`FragmentNavigator$fragmentViewObserver$1$$ExternalSyntheticLambda0`
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.FakeDrag
import coil.disk.DiskLruCache
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.button.MaterialButton
import com.google.common.util.concurrent.ListenableFuture
import com.prinonor.Application
import com.prinonor.R
import com.prinonor.auth.AuthorizationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.services.auth.User
import com.prinonor.databinding.DialogDownloadBinding
import com.prinonor.databinding.DialogReaderBinding
import com.prinonor.databinding.DialogSettingCollectionsBinding
import com.prinonor.databinding.DialogSourceBinding
import com.prinonor.databinding.DialogThemeBinding
import com.prinonor.di.appModule
import com.prinonor.di.dataModule
import com.prinonor.di.downloadModule
import com.prinonor.di.networkModule
import com.prinonor.di.servicesModule
import com.prinonor.di.utilsModule
import com.prinonor.ui.chaptersActivity.ChaptersActivity
import com.prinonor.ui.menuFragments.ExploreFragment
import com.prinonor.ui.menuFragments.FavoriteFragment
import com.prinonor.ui.searchActivity.fragments.SearchResultFragment
import com.prinonor.ui.settingsActivity.MoreActivity
import com.prinonor.ui.settingsActivity.ThemeActivity
import com.prinonor.viewModel.MainViewModel
import com.prinonor.viewModel.`MainViewModel$syncReport$1$1`
import com.prinonor.viewModel.settingsActivity.ImportViewModel
import io.grpc.`Status$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.SemaphoreImpl
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import org.koin.android.ext.koin.`KoinExtKt$androidContext$1`
import org.koin.core.KoinApplication
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Level
import org.koin.core.module.Module
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// Several one-argument lambdas share this class; classId selects the body to run.
@OptIn(InternalSerializationApi::class)
class JobListenableFuture1(val owner: Any, val classId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fills a serial descriptor and is reached through ids 24, 26 and 27. Id 24 describes a
     * polymorphic value as two elements: a string "type" and a contextual "value" whose descriptor
     * name wraps the base class name, so base class `Shape` gives
     * "kotlinx.serialization.Polymorphic<Shape>". Id 26 adds no elements and only copies the
     * object serializer's annotations. The remaining id (27) declares "first", "second" and
     * "third" from the triple's three component serializers, in that order.
     */
    fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (classId) {
            24 -> {
                val serializer = owner as PolymorphicSerializer<*>
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = serializer._annotations
            }

            26 -> builder.annotations = (owner as ObjectSerializer<*>)._annotations

            else -> {
                val serializer = owner as TripleSerializer<*, *, *>
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
            }
        }
    }

    /**
     * Boolean overload, reached through ids 9, 16 and 17. Ids 9 and 17 write the flag straight
     * into a state holder, so false is stored as well as true. Id 16 acts only on true: it
     * launches the sync report on the IO dispatcher in the view model's scope, and false does
     * nothing.
     */
    fun invoke(z: Boolean) {
        when (classId) {
            9 -> (owner as PremiumCheckerImpl)._isPremium.value = z
            16 -> if (z) {
                val model = owner as MainViewModel
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = `MainViewModel$syncReport$1$1`(model, null) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> (owner as ImportViewModel)._stateCloud.value = z
        }
    }

    /**
     * Completion handler for a finished job or task, reached through ids 0, 1, 5, 22 and 23; a
     * null argument means normal completion.
     */
    fun invoke(e: Throwable?) {
        when (classId) {
            // Mirrors the job's outcome onto the underlying future. On normal completion `require`
            // expects the future to be done already and throws `IllegalArgumentException` if it is
            // not. Cancellation cancels the future with interruption allowed, and any other error
            // fails it.
            0 -> {
                val future = owner as JobListenableFuture<*>
                if (e == null) {
                    require(future.underlying.isDone)
                } else if (e is CancellationException) {
                    future.underlying.cancel(true)
                } else {
                    // Unwraps one level of cause when there is one, so a wrapper whose cause is an
                    // `IOException` fails the future with that `IOException`.
                    future.underlying.setException(e.cause ?: e)
                }
            }

            // On failure, publishes a `Final` carrying the error to the downstream flow so its
            // collectors observe it. In every case the store's file path is then dropped from the
            // shared `activeFiles` set. The lock keeps that removal consistent with other threads
            // touching the same set.
            1 -> {
                val store = owner as SingleProcessDataStore<Any?>
                if (e != null) {
                    store.downstreamFlow.value = Final<Any?>(e)
                }
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(store.file.absolutePath)
                }
            }

            // Passing false cancels the future without interrupting a running task; the throwable
            // itself is ignored.
            5 -> (owner as ListenableFuture<*>).cancel(false)
            // Returns a permit whether the job ended normally or with an error.
            22 -> (owner as SemaphoreImpl).release()
            else -> (owner as CancellationTokenSource).cancel()
        }
    }

    /**
     * Dispatcher for every id. Branches that return nothing fall through to the final `return
     * Unit`.
     */
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> invoke(p0 as Throwable?)
            1 -> invoke(p0 as Throwable?)
            // Yields true when the transition name of the entry's view is in the owner collection;
            // the entry value must be a non-null `View`.
            2 -> {
                val data = p0 as Map.Entry<*, *>
                return (owner as Collection<Any?>).contains(ViewCompat.Api21Impl.getTransitionName(data.value as View))
            }

            // Yields true only when the name is not one of the deep link's argument names, which
            // are gathered from the fragment, query and path arguments. Example: with path args
            // ["id"] and query args ["page"], "id" gives false and "tab" gives true.
            3 -> {
                val data: String = p0 as String
                val link = owner as NavDeepLink
                val queryArgs = ArrayList<String>()
                for (query in link.queryArgsMap.values) {
                    queryArgs.addAll(query.arguments)
                }
                return !(link.fragArgs + (queryArgs + link.pathArgs)).contains(data)
            }

            // Returns a new observer bound to this navigator and back-stack entry; it is created
            // here but not run.
            4 -> {
                val data: NavBackStackEntry = p0 as NavBackStackEntry
                return `FragmentNavigator$fragmentViewObserver$1$$ExternalSyntheticLambda0`(
                    owner as FragmentNavigator,
                    data
                )
            }

            5 -> invoke(p0 as Throwable?)
            // Ignores the argument and marks the cache journal as having errors.
            6 -> (owner as DiskLruCache).hasJournalErrors = true

            // Configures the Koin application. The logger is replaced first, so both INFO checks
            // below consult the replacement. An Android-context module is then registered, using
            // variant 0 when the context is an `android.app.Application` and variant 1 otherwise.
            // Finally the six app modules are loaded, honouring the application's `allowOverride`
            // setting.
            7 -> {
                val application = p0 as KoinApplication
                val koin = application.koin
                koin.logger = EmptyLogger(0)
                val applicationContext = (owner as Application).applicationContext
                if (koin.logger.isAt(Level.INFO)) {
                    koin.logger.log(Level.INFO, "[init] declare Android Context")
                }
                if (applicationContext is android.app.Application) {
                    val module = Module(false)
                    `KoinExtKt$androidContext$1`(applicationContext, 0).invoke(module)
                    // The context module is loaded with override allowed, whatever the application
                    // setting says.
                    koin.loadModules(listOf(module), true, false)
                } else {
                    val module = Module(false)
                    `KoinExtKt$androidContext$1`(applicationContext, 1).invoke(module)
                    koin.loadModules(listOf(module), true, false)
                }
                val modules = listOf(
                    appModule,
                    dataModule,
                    downloadModule,
                    networkModule,
                    utilsModule,
                    servicesModule
                )
                val allowOverride = application.allowOverride
                if (koin.logger.isAt(Level.INFO)) {
                    // `nanoTime` deltas are in nanoseconds, so dividing by 1E06 gives milliseconds
                    // as a `Double`; for example, 2,500,000 ns is logged as 2.5 ms.
                    val start = System.nanoTime()
                    koin.loadModules(modules, allowOverride, false)
                    val duration = (System.nanoTime() - start) / 1E06
                    val count = ((koin.instanceRegistry as FakeDrag).mScrollEventAdapter as Map<*, *>).size
                    koin.logger.display(Level.INFO, "Started $count definitions in $duration ms")
                } else {
                    koin.loadModules(modules, allowOverride, false)
                }
            }

            // Converts the current auth user and stores it in `localeUser` before invoking the
            // callback, so the callback already sees the updated field.
            8 -> {
                val impl = owner as AuthorizationImpl
                val user: User = `Status$1`.toUser(impl.authInstance.zzf_2)
                impl.localeUser = user
                impl.localUpdateCallback.invoke(user)
            }

            9 -> invoke(p0 as Boolean)
            10 -> return DialogDownloadBinding.inflate((owner as ChaptersActivity).layoutInflater)
            11 -> return DialogSourceBinding.inflate((owner as ExploreFragment).layoutInflater)
            // Inflates the collections dialog without attaching it to a parent, then looks up the
            // required children in a fixed order. `missingId` is set before each lookup, so the
            // exception names the first child not found. For example, if cancel and create are
            // found but the list is absent, the message names `collectionSetList`.
            12 -> {
                val view = (owner as FavoriteFragment).layoutInflater
                    .inflate(R.layout.dialog_setting_collections, null, false)
                var missingId = R.id.collectionSetCancel
                val cancel: MaterialButton? = ViewKt.findChildViewById(view, R.id.collectionSetCancel)
                if (cancel != null) {
                    missingId = R.id.collectionSetCreate
                    val create: MaterialButton? = ViewKt.findChildViewById(view, R.id.collectionSetCreate)
                    if (create != null) {
                        missingId = R.id.collectionSetList
                        val list: RecyclerView? = ViewKt.findChildViewById(view, R.id.collectionSetList)
                        if (list != null) {
                            missingId = R.id.collectionSetName
                            val name: EditText? = ViewKt.findChildViewById(view, R.id.collectionSetName)
                            if (name != null) {
                                missingId = R.id.collectionSetTitle
                                val title: TextView? = ViewKt.findChildViewById(view, R.id.collectionSetTitle)
                                if (title != null) {
                                    // The same root `LinearLayout` fills two constructor slots of
                                    // the binding.
                                    val root = view as LinearLayout
                                    return DialogSettingCollectionsBinding(root, cancel, create, list, name, title, root)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            13 -> return DialogSourceBinding.inflate((owner as SearchResultFragment).layoutInflater)
            14 -> return DialogReaderBinding.inflate((owner as MoreActivity).layoutInflater)
            // Follows the same checked-inflate pattern for the theme dialog. `chooseDesc` must
            // exist but is not kept, and `nonPremium` is the last child checked.
            15 -> {
                val view = (owner as ThemeActivity).layoutInflater.inflate(R.layout.dialog_theme, null, false)
                var missingId = R.id.chooseDesc
                if (ViewKt.findChildViewById<TextView>(view, R.id.chooseDesc) != null) {
                    missingId = R.id.chooseTheme
                    val chooseTheme: RadioGroup? = ViewKt.findChildViewById(view, R.id.chooseTheme)
                    if (chooseTheme != null) {
                        missingId = R.id.dThemeApply
                        val apply: MaterialButton? = ViewKt.findChildViewById(view, R.id.dThemeApply)
                        if (apply != null) {
                            missingId = R.id.dThemeCancel
                            val cancel: MaterialButton? = ViewKt.findChildViewById(view, R.id.dThemeCancel)
                            if (cancel != null) {
                                missingId = R.id.dThemeDark
                                val dark: RadioButton? = ViewKt.findChildViewById(view, R.id.dThemeDark)
                                if (dark != null) {
                                    missingId = R.id.dThemeLight
                                    val light: RadioButton? = ViewKt.findChildViewById(view, R.id.dThemeLight)
                                    if (light != null) {
                                        val root = view as LinearLayout
                                        missingId = R.id.dialogThemeTitle
                                        val title: TextView? = ViewKt.findChildViewById(view, R.id.dialogThemeTitle)
                                        if (title != null) {
                                            missingId = R.id.nonPremium
                                            val nonPremium: TextView? = ViewKt.findChildViewById(view, R.id.nonPremium)
                                            if (nonPremium != null) {
                                                return DialogThemeBinding(
                                                    root, chooseTheme, apply, cancel,
                                                    dark, light, root, title, nonPremium
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            16 -> invoke(p0 as Boolean)
            17 -> invoke(p0 as Boolean)
            // Renders one element for a collection's string form and prints a placeholder when the
            // element is the collection itself, which avoids endless recursion.
            18 -> return if (p0 === (owner as AbstractCollection<*>)) "(this Collection)" else p0.toString()
            // The parameter of this lambda is always null, so it fails its non-null check.
            19 -> throw NullPointerException()
            // Looks up a regex group by index; a group that did not take part in the match gives
            // null.
            20 -> return (owner as MatchGroupCollection)[(p0 as Number).toInt()]

            // The `IntRange` is inclusive, so "kotlin" with 1..3 gives "otl".
            21 -> return (owner as CharSequence).substring(p0 as IntRange)
            22 -> invoke(p0 as Throwable?)
            23 -> invoke(p0 as Throwable?)
            24 -> invoke(p0 as ClassSerialDescriptorBuilder)
            // Describes one descriptor element as "name: serialName". For example, index 0 with
            // name "type" and serial name "kotlin.String" gives "type: kotlin.String"; an index
            // outside the element lists throws.
            25 -> {
                val data: Int = (p0 as Number).toInt()
                val impl = owner as SerialDescriptorImpl
                return impl.elementNames[data] + ": " + impl.elementDescriptors[data].serialName
            }

            26 -> invoke(p0 as ClassSerialDescriptorBuilder)
            27 -> invoke(p0 as ClassSerialDescriptorBuilder)
            // Returns the captured serializer and ignores the argument.
            28 -> return owner as KSerializer<*>
            else -> (owner as okhttp3.internal.cache.DiskLruCache).hasJournalErrors = true
        }
        // Reached by every branch that produces no value of its own, including the OkHttp cache
        // branch just above, which marks that cache's journal as having errors.
        return Unit
    }
}
