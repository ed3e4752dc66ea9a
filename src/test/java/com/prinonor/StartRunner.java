/*
 * Starts MainActivity under Robolectric with extras taken from system properties, lets it run, and
 * writes a PNG of its window. When start.source is set, a SourceStubServer is started first, and
 * each listed site's domain key is pointed at it before the activity is built, so the screen's
 * requests go to that server.
 */
package com.prinonor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.prinonor.stub.server.SourceStubServer;
import com.prinonor.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceDelegates;
import unnamed.UserSettings;

/**
 * Native graphics mode makes Robolectric draw real pixels, so the bitmap below shows the screen
 * and is not blank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class);
        // name=value pairs, comma-separated: true/false become booleans, mangaId a long, the rest strings
        String extras = System.getProperty("start.extras", "");
        // With the default empty property, split gives one empty string; it has no '=' and is
        // skipped, so no extras are added.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' (eq -1) or an empty name (eq 0) is dropped.
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            // The match is exact, so "True" stays a String extra.
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(name, Boolean.parseBoolean(value));
            } else if (name.equals("mangaId")) {
                // A value that isn't a whole number throws NumberFormatException and fails the
                // run.
                intent.putExtra(name, Long.parseLong(value));
            } else {
                intent.putExtra(name, value);
            }
        }
        // -Dstart.source=<id>: the sources' stand-in (SourceStubServer, on a free port) answers for the sites it serves,
        // their domain settings point at it (as the tests set them), and <id> is the stored source, as the explore
        // screen's source picker stores it.
        String source = System.getProperty("start.source");
        SourceStubServer stub = null;
        if (source != null) {
            // Port 0 has the system pick the free port, which baseUrl then reports.
            stub = new SourceStubServer(0);
            stub.start();
            Context context = ApplicationProvider.getApplicationContext();
            UserSettings settings = KoinJavaComponent.get(UserSettings.class);
            // Each row is a preference key prefix and the server path for it; "remanga" and
            // "ReManga" are separate keys that both map to /remanga.
            String[][] sites = {{"remanga", "/remanga"}, {"ReManga", "/remanga"}, {"desu", "/desu"}, {"readmanga", "/grouple"},
                    {"senkuro", "/senkuro"}, {"htmlCatalog", "/htmlcatalog"}, {"mangapoisk", "/inertia"}};
            for (String[] site : sites) {
                String domain = stub.baseUrl() + site[1];
                // One domain is written to three stores in turn, so any of them that a source
                // reads gives the same URL; for example desu_domain becomes baseUrl plus "/desu".
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(site[0] + "_domain", domain).commit();
                context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE).edit().putString(site[0] + "_domain", domain).commit();
                PreferenceDelegates.nullableStringPreference(settings.store, site[0] + "_domain").setValue(settings, UserSettings.PROPERTIES[0], domain);
            }
            // This runs after the domains are written, so the chosen source starts out pointing at
            // the server.
            settings.setCurrentSourceId(source);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The stand-in's answers come on other threads: a few seconds of frames let the catalogue show.
        for (int i = 0; stub != null && i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist, the
        // stream cannot be opened and the run fails.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartRunner: " + activity.getLifecycle().getCurrentState() + ", extras [" + extras + "], screenshot "
                + file.getAbsolutePath());
        if (stub != null) {
            stub.stop();
        }
    }
}
