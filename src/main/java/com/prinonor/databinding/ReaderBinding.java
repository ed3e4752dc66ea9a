package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prinonor.ui.base.widget.ReaderInfoBarView;

/**
 * Both rootView and rootLayout are ConstraintLayouts and are kept as separate fields; getRoot
 * returns rootView only.
 */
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

    public final ConstraintLayout rootLayout;

    public final ImageButton settingsReader;

    public final MaterialToolbar topBar;

    /**
     * Short parameter names map as follows: pro to chapterProgress, nameMan to nameCurrentManga,
     * trayView to readerTray, layout to rootLayout. The ImageButtons go in order allPages,
     * backReader, nextChapter, previousChapter, settingsReader. A swap of same-typed arguments
     * still compiles.
     */
    public ReaderBinding(ConstraintLayout constraint, ImageButton pages, ImageButton back, MaterialToolbar bottom, CircularProgressIndicator pro, TextView countPage, MaterialButton more, TextView nameMan, ImageButton next, ImageButton previous, ReaderInfoBarView trayView, ConstraintLayout layout, ImageButton settings, MaterialToolbar topBar) {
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
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
