/*
 * Checks that Koin, started on Registry's modules the way the program starts it, gives a
 * UserSettings whose theme holds the value committed beforehand to the "manga_prefs"
 * SharedPreferences file. The commit happens before startKoin, so the value already exists when
 * UserSettings is first built.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistryTest {

    @After
    fun tearDown() {
        // Koin refuses to start while a global instance is running, so every test must stop it
        // before the next one starts it.
        stopKoin()
    }

    @Test
    fun koinStartedWithTheRegistryGivesSettingsCarriedOverFromTheOldPreferences() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A theme saved by the older SharedPreferences settings file of the same name.
        app.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE).edit().putInt("themeId", 2).commit()

        @Suppress("UNCHECKED_CAST")
        val koin = startKoin {
            androidContext(app)
            modules(Registry.modules as List<Module>)
        }.koin
        val settings = koin.get<UserSettings>()

        // The theme delegate is read through the property object at index 3 of
        // UserSettings.PROPERTIES; 2 is the value committed above.
        assertEquals(2, settings.theme.getValue(settings, UserSettings.PROPERTIES[3]))
    }
}
