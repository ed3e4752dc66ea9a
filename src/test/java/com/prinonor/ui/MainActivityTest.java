/*
 * Launches MainActivity under Robolectric with the program's own Application and checks what the
 * first screen shows and holds. Intent extras choose the starting destination, which is read back
 * from the Compose semantics tree through texts. A run with no backend checks that a failed
 * request never reaches the main thread's uncaught handler. A mangaId extra must end up in the
 * view model's state. Koin is stopped after each test so the next launch can start it again.
 */
package com.prinonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import com.prinonor.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MainViewModel;
import unnamed.OpenMangaEvent;
import unnamed.ScreenState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Depth-first, collects the Text semantics of the node and all its descendants into out, one
     * string per AnnotatedString. getOrNull gives null for nodes without Text, and those add
     * nothing.
     */
    private static void texts(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = (List<AnnotatedString>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString line : text) {
                out.add(line.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            texts(child, out);
        }
    }

    @Test
    public void startsFromTheApplicationAndOpensTheDestinationItsExtrasAskFor() {
        // Each case is an extra key (null for none) and the label expected on screen: no extra
        // gives EXPLORE, update_worker gives FAVORITES and download_notification gives DOWNLOADS.
        String[][] cases = {{null, "EXPLORE"}, {"update_worker", "FAVORITES"}, {"download_notification", "DOWNLOADS"}};
        for (String[] c : cases) {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class);
            if (c[0] != null) {
                intent.putExtra(c[0], true);
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // Idling the main looper runs the work the launch posted before the screen is read.
            ShadowLooper.idleMainLooper();
            assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
            // The content view's first child is the ComposeView, and its first child is the root
            // that exposes the semantics owner.
            ComposeView host = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            List<String> shown = new ArrayList<>();
            // The unmerged tree is read so that texts inside merged nodes are still found one by
            // one.
            texts(((ViewRootForTest) host.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), shown);
            assertTrue(c[1] + " not in " + shown, shown.contains(c[1]));
        }
    }

    @Test
    public void aStartWithNoBackendLeavesTheMainThreadNoUncaughtFailedRequest() throws InterruptedException {
        // Nothing listens at ProviderConfigs.baseUrl here: MainViewModel's restricted-manga sync fails.
        List<Throwable> uncaught = new ArrayList<>();
        // The previous handler is saved for the finally block to restore. The handler installed
        // here records only IOExceptions thrown on the main looper's thread.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread == Looper.getMainLooper().getThread() && e instanceof IOException) {
                uncaught.add(e);
            }
        });
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Polls up to 20 times, 50 ms apart (about one second), idling the looper each time,
            // and stops early once a failure is recorded.
            for (int i = 0; i < 20 && uncaught.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // List.of() equals any empty list, and on failure the message shows the recorded
        // exceptions.
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void aMangaIdExtraBecomesTheItemTheMainScreenOpens() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("mangaId", 7L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The view model as Koin makes it for the activity (MangaRepository and the rest from the program's modules).
        ScreenState state = (ScreenState) ((MainViewModel) activity.mainViewModel.getValue()).state.getValue();
        assertEquals(7L, ((OpenMangaEvent) state.item).mangaId);
    }
}
