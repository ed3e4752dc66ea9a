/*
 * Inflates the app's layouts and navigation graphs under Robolectric with the app theme, and
 * checks them against their generated view bindings and the ids the screens use. One test walks
 * the BOUND table and calls each binding's static bind(View) by reflection. Another inflates
 * dialog and item bindings directly and checks one required view for each. A third binds a
 * mismatched layout to read the error. The last test builds a NavController with fragment and
 * dialog navigators so the XML graphs can be inflated, then checks start destinations and action
 * targets through assertAction.
 */
package com.prinonor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.test.core.app.ApplicationProvider;

import com.prinonor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** The layouts hold the views their bindings look up, and the navigation graphs the ids the screens navigate by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutBindingTest {

    /**
     * Layouts are inflated through a ContextThemeWrapper with AppTheme so that theme attributes
     * they reference can resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

    /**
     * Each row pairs a binding class in column 0 with its layout resource in column 1. The test
     * casts the columns back to Class and Integer, so a row in any other shape fails with
     * ClassCastException.
     */
    private static final Object[][] BOUND = {
            {AuthBinding.class, R.layout.auth},
            {AuthorBinding.class, R.layout.author},
            {BottomDownloadsBinding.class, R.layout.bottom_downloads},
            {BottomExploreBinding.class, R.layout.bottom_explore},
            {BottomFavoritesBinding.class, R.layout.bottom_favorites},
            {BottomRecentBinding.class, R.layout.bottom_recent},
            {BottomSettingsBinding.class, R.layout.bottom_settings},
            {BrowserBinding.class, R.layout.browser},
            {ChaptersListBinding.class, R.layout.chapters_list},
            {DialogSearchFilterBinding.class, R.layout.dialog_search_filter},
            {ItemAuthBinding.class, R.layout.item_auth},
            {ItemRecentBinding.class, R.layout.item_recent},
            {MangaPreferenceBinding.class, R.layout.manga_preference},
            {ReaderMangaFragmentBinding.class, R.layout.reader_manga_fragment},
            {SearchFilterFragmentBinding.class, R.layout.search_filter_fragment},
            {SearchResultFragmentBinding.class, R.layout.search_result_fragment},
            {SettingAboutBinding.class, R.layout.setting_about},
            {SettingAccBinding.class, R.layout.setting_acc},
            {SettingAuthorizationBinding.class, R.layout.setting_authorization},
            {SettingImportBinding.class, R.layout.setting_import},
            {SettingLangBinding.class, R.layout.setting_lang},
            {SettingMoreBinding.class, R.layout.setting_more},
            {SettingPolicyBinding.class, R.layout.setting_policy},
            {SettingSaveBinding.class, R.layout.setting_save},
            {SettingThemeBinding.class, R.layout.setting_theme},
            {TabAllBinding.class, R.layout.tab_all},
            {TabForYouBinding.class, R.layout.tab_for_you},
            {TabUpdateBinding.class, R.layout.tab_update},
            {TinderMatchBinding.class, R.layout.tinder_match},
            {TinderRecentBinding.class, R.layout.tinder_recent},
            {TinderSwipeBinding.class, R.layout.tinder_swipe},
    };

    @Test
    public void everyScreenLayoutBindsToItsBinding() throws Exception {
        for (Object[] row : BOUND) {
            // A null parent with attachToRoot false returns the layout's own root view, which bind
            // must hand back unchanged from getRoot.
            View root = inflater.inflate((Integer) row[1], null, false);
            // bind is static, so it is looked up by name and invoked with a null receiver. A
            // required view that is missing surfaces as an InvocationTargetException wrapping the
            // binding's exception.
            Method bind = ((Class<?>) row[0]).getMethod("bind", View.class);
            Object binding = bind.invoke(null, root);
            // The simple class name is the assertion message, so a failure names the binding whose
            // root differs.
            assertSame(((Class<?>) row[0]).getSimpleName(), root, ((androidx.viewbinding.ViewBinding) binding).getRoot());
        }
    }

    @Test
    public void dialogsAndItemsInflateThroughTheirBindings() {
        // Each line inflates without a parent and checks one view the binding requires. Since
        // inflate goes through bind, a missing view would throw before the assertion.
        assertNotNull(DialogAuthBinding.inflate(inflater).authSignIn);
        assertNotNull(DialogChooseChaptersBinding.inflate(inflater).allChapters);
        assertNotNull(DialogCloudDataBinding.inflate(inflater).cloudApply);
        assertNotNull(DialogCollectionBinding.inflate(inflater).collectionList);
        assertNotNull(DialogDownloadBinding.inflate(inflater).downloadTrue);
        assertNotNull(DialogExceptionBinding.inflate(inflater).exceptionBrowser);
        assertNotNull(DialogFullscreenImageBinding.inflate(inflater).fullscreenImageView);
        assertNotNull(DialogPagesBinding.inflate(inflater).pages);
        assertNotNull(DialogPremiumBinding.inflate(inflater).accPremiumBuyGooglePlay);
        assertNotNull(DialogReaderBinding.inflate(inflater).brProgress);
        assertNotNull(DialogReportBinding.inflate(inflater).reportSend);
        assertNotNull(DialogSettingCollectionsBinding.inflate(inflater).collectionSetList);
        assertNotNull(DialogSourceBinding.inflate(inflater).listSource);
        assertNotNull(DialogThemeBinding.inflate(inflater).chooseTheme);

        FrameLayout parent = new FrameLayout(inflater.getContext());
        // attachToRoot true adds the item root to parent, which the getParent check and the index
        // check at the end confirm.
        ItemCollectionBinding collection = ItemCollectionBinding.inflate(inflater, parent, true);
        assertSame(parent, collection.getRoot().getParent());
        assertNotNull(ItemErrorBinding.inflate(inflater, parent).pageError);
        assertNotNull(FastScrollerBinding.inflate(inflater, parent).thumb);
        // inflate$2 and bind$1 are called by those names on ItemErrorBinding, and each is checked
        // for pageRetry.
        assertNotNull(ItemErrorBinding.inflate$2(inflater, parent).pageRetry);
        assertNotNull(ItemErrorBinding.bind$1(inflater.inflate(R.layout.item_error, parent, false)).pageRetry);
        assertNotNull(ItemProgressBinding.inflate(inflater, parent, false).getRoot());
        assertNotNull(ItemRecentBinding.inflate(inflater, parent, false).recentSet);
        assertNotNull(ItemRowChapterBinding.inflate(inflater, parent).progressChapter);
        // Index 0 confirms that the first attached root is still first after the later inflates
        // against the same parent.
        assertEquals(0, parent.indexOfChild(collection.getRoot()));
    }

    @Test
    public void bindingTheWrongLayoutNamesTheFirstMissingView() {
        // dialog_source lacks authSignIn, so DialogAuthBinding.bind throws a NullPointerException
        // whose message gives the full resource name of that id.
        View source = inflater.inflate(R.layout.dialog_source, null, false);
        NullPointerException e = assertThrows(NullPointerException.class, () -> DialogAuthBinding.bind(source));
        assertEquals("Missing required view with ID: com.prinonor:id/authSignIn", e.getMessage());
    }

    @Test
    public void navigationGraphsHoldTheDestinationsAndActionsTheScreensUse() {
        // setup() drives the activity to resumed, so its support FragmentManager can be handed to
        // the navigators.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavController controller = new NavController(activity);
        // NavInflater picks a navigator for each destination by its XML tag, so the fragment and
        // dialog navigators must be registered before any graph is inflated.
        controller.getNavigatorProvider().addNavigator(
                new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        controller.getNavigatorProvider().addNavigator(
                new DialogFragmentNavigator(activity, activity.getSupportFragmentManager()));

        NavGraph search = controller.getNavInflater().inflate(R.xml.search_nav);
        // The search graph starts at the filter screen, and both the filter and result screens
        // carry an action to the bottom-sheet filter.
        assertEquals(R.id.searchFilterFragment, search.getStartDestinationId());
        assertAction(search, R.id.searchFilterFragment, R.id.actionFilterToResult, R.id.searchResultFragment);
        assertAction(search, R.id.searchFilterFragment, R.id.actionFilterToBottomSheet, R.id.bottomSheetFilterFragment);
        assertAction(search, R.id.searchResultFragment, R.id.actionResultToBottomSheet, R.id.bottomSheetFilterFragment);

        NavGraph reader = controller.getNavInflater().inflate(R.xml.reader_nav);
        // The reader graph's start destination is read from the graph rather than named, and it
        // must carry the action to the webtoon reader.
        assertAction(reader, reader.getStartDestinationId(), R.id.actionMangaToWebtoon, R.id.readerWebtoonFragment);

        NavGraph tinder = controller.getNavInflater().inflate(R.xml.tinder_nav);
        // For the tinder graph only the presence of both destinations is checked, not any actions.
        assertTrue(tinder.findNode(R.id.tinderMatchFragment) != null && tinder.findNode(R.id.tinderRecentFragment) != null);
    }

    /**
     * Looks up the source destination, then the action on it, and compares the action's target.
     * The null checks make a missing node or action fail as an assertion instead of a
     * NullPointerException in the next call.
     */
    private static void assertAction(NavGraph graph, int from, int action, int to) {
        NavDestination destination = graph.findNode(from);
        assertNotNull(destination);
        NavAction navAction = destination.getAction(action);
        assertNotNull(navAction);
        assertEquals(to, navAction.getDestinationId());
    }
}
