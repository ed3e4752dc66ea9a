/*
 * Binds the reader layout on a ConstraintLayout root. bind finds 18 views below the root: toolbars
 * with their buttons, text views, a circular chapter progress, an info bar, an inner
 * ConstraintLayout, a loading panel and three plain tap areas. The first 13 ids are checked
 * alphabetically and the loader views and tap areas after them; the first absent id is reported in
 * a NullPointerException. Only after every lookup succeeds is the root cast and the binding built.
 * No inflate method is provided.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prinonor.R;
import com.prinonor.ui.base.widget.ReaderInfoBarView;

public final class ReaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageButton allPages;

    public final ImageButton backReader;

    public final MaterialToolbar bottomBar;

    public final CircularProgressIndicator chapterProgress;

    public final TextView countPage;

    public final MaterialButton moreChapters;

    public final TextView nameCurrentManga;

    public final ImageButton nextChapter;

    public final ImageButton previousChapter;

    public final ReaderInfoBarView readerTray;

    /**
     * Looked up by id below the root, so it is a different ConstraintLayout from rootView, which
     * is the view given to bind.
     */
    public final ConstraintLayout rootLayout;

    public final ImageButton settingsReader;

    public final MaterialToolbar topBar;

    public final TextView chapterLoadTextReader;

    public final LinearLayout chapterLoaderLayoutReader;

    /**
     * clickScreen, clickToBack and clickToNext are typed View, so their lookups accept a view of
     * any class with the matching id.
     */
    public final View clickScreen;

    public final View clickToBack;

    public final View clickToNext;

    /**
     * Two ConstraintLayouts, two MaterialToolbars and several ImageButtons and TextViews share
     * types, so bind must pass them in exactly this order. A swap, for example of rootView and
     * rootLayout, compiles but wires the fields to the wrong views.
     */
    public ReaderBinding(ConstraintLayout constraint, ImageButton pages, ImageButton back, MaterialToolbar bottom, CircularProgressIndicator pro, TextView countPage, MaterialButton more, TextView nameMan, ImageButton next, ImageButton previous, ReaderInfoBarView trayView, ConstraintLayout layout, ImageButton settings, MaterialToolbar topBar, TextView loadText, LinearLayout loadLayout, View clickScreen, View clickToBack, View clickToNext) {
        this.rootView = constraint;
        this.allPages = pages;
        this.backReader = back;
        this.bottomBar = bottom;
        this.chapterProgress = pro;
        this.countPage = countPage;
        this.moreChapters = more;
        this.nameCurrentManga = nameMan;
        this.nextChapter = next;
        this.previousChapter = previous;
        this.readerTray = trayView;
        this.rootLayout = layout;
        this.settingsReader = settings;
        this.topBar = topBar;
        this.chapterLoadTextReader = loadText;
        this.chapterLoaderLayoutReader = loadLayout;
        this.clickScreen = clickScreen;
        this.clickToBack = clickToBack;
        this.clickToNext = clickToNext;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReaderBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being tried, so a break reports it; if topBar and clickToNext were both
        // missing, topBar is checked first and is the one named.
        missingId: {
            id = R.id.allPages;
            ImageButton allPages = ViewBindings.findChildViewById(rootView, id);
            if (allPages == null) {
                break missingId;
            }

            id = R.id.backReader;
            ImageButton backReader = ViewBindings.findChildViewById(rootView, id);
            if (backReader == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            MaterialToolbar bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.chapterProgress;
            // chapterProgress must be a CircularProgressIndicator and readerTray a
            // ReaderInfoBarView; a view of another class with either id throws ClassCastException
            // at assignment, not the missing-view error.
            CircularProgressIndicator chapterProgress = ViewBindings.findChildViewById(rootView, id);
            if (chapterProgress == null) {
                break missingId;
            }

            id = R.id.countPage;
            TextView countPage = ViewBindings.findChildViewById(rootView, id);
            if (countPage == null) {
                break missingId;
            }

            id = R.id.moreChapters;
            MaterialButton moreChapters = ViewBindings.findChildViewById(rootView, id);
            if (moreChapters == null) {
                break missingId;
            }

            id = R.id.nameCurrentManga;
            TextView nameCurrentManga = ViewBindings.findChildViewById(rootView, id);
            if (nameCurrentManga == null) {
                break missingId;
            }

            id = R.id.nextChapter;
            ImageButton nextChapter = ViewBindings.findChildViewById(rootView, id);
            if (nextChapter == null) {
                break missingId;
            }

            id = R.id.previousChapter;
            ImageButton previousChapter = ViewBindings.findChildViewById(rootView, id);
            if (previousChapter == null) {
                break missingId;
            }

            id = R.id.readerTray;
            ReaderInfoBarView readerTray = ViewBindings.findChildViewById(rootView, id);
            if (readerTray == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.settingsReader;
            ImageButton settingsReader = ViewBindings.findChildViewById(rootView, id);
            if (settingsReader == null) {
                break missingId;
            }

            id = R.id.topBar;
            MaterialToolbar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The loader views and tap areas come after topBar, outside the alphabetical order of
            // the earlier lookups, so a missing one is reported only when all 13 earlier views
            // exist.
            id = R.id.chapterLoadTextReader;
            TextView chapterLoadTextReader = ViewBindings.findChildViewById(rootView, id);
            if (chapterLoadTextReader == null) {
                break missingId;
            }

            id = R.id.chapterLoaderLayoutReader;
            LinearLayout chapterLoaderLayoutReader = ViewBindings.findChildViewById(rootView, id);
            if (chapterLoaderLayoutReader == null) {
                break missingId;
            }

            id = R.id.clickScreen;
            View clickScreen = ViewBindings.findChildViewById(rootView, id);
            if (clickScreen == null) {
                break missingId;
            }

            id = R.id.clickToBack;
            View clickToBack = ViewBindings.findChildViewById(rootView, id);
            if (clickToBack == null) {
                break missingId;
            }

            id = R.id.clickToNext;
            View clickToNext = ViewBindings.findChildViewById(rootView, id);
            if (clickToNext == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup has passed.
            return new ReaderBinding((ConstraintLayout) rootView, allPages, backReader, bottomBar,
                    chapterProgress, countPage, moreChapters, nameCurrentManga, nextChapter, previousChapter,
                    readerTray, rootLayout, settingsReader, topBar, chapterLoadTextReader,
                    chapterLoaderLayoutReader, clickScreen, clickToBack, clickToNext);
        }
        // The int id is expanded to its resource name so the message says which view the reader
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
