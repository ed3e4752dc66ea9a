package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prinonor.ui.base.widget.ChipsView;

/**
 * Typed references to the manga description screen; getRoot returns the LinearLayout rootView.
 */
public final class MangaDescBinding implements ViewBinding {

    public final MaterialButton allChapters;

    public final TableRow authorsRow;

    public final ImageButton backManga;

    public final RecyclerView chaptersList;

    public final ChipsView chipGenre;

    public final TextView engName;

    public final LinearLayout gridChap;

    public final LinearLayout gridDesc;

    public final ImageView imgManga;

    public final Chip licensedChip;

    public final TextView mangaAuthors;

    public final MaterialButton mangaChapters;

    public final ImageButton mangaCheck;

    public final MaterialButton mangaContinue;

    public final TextView mangaDesc;

    public final ImageButton mangaDownload;

    public final MaterialButton mangaFavorite;

    public final ImageButton mangaFollowing;

    public final LinearProgressIndicator mangaProgressBar;

    public final TextView mangaProgressText;

    public final TextView mangaStatus;

    public final LinearLayout mangaTitle;

    public final ImageButton openMangaInBrowser;

    public final TextView origName;

    public final TableRow progressRow;

    public final SwipeRefreshLayout refreshManga;

    public final ImageButton reportManga;

    public final TextView rusName;

    public final NestedScrollView scrollManga;

    public final ImageView sourceImg;

    public final TextView sourceName;

    public final LinearLayout rootView;

    /**
     * Callers pass all 31 views by position, and many share a type: ImageButton, TextView,
     * MaterialButton, LinearLayout and TableRow. Swapping two arguments of the same type still
     * compiles but binds the wrong view. So the argument order must follow this parameter list
     * exactly. rootView is a LinearLayout distinct from gridChap, gridDesc and mangaTitle.
     */
    public MangaDescBinding(LinearLayout rootView, MaterialButton allChapters, TableRow authorsRow, ImageButton backManga, RecyclerView chaptersList, ChipsView chipGenre, TextView engName, LinearLayout gridChap, LinearLayout gridDesc, ImageView imgManga, Chip licensedChip, TextView mangaAuthors, MaterialButton mangaChapters, ImageButton mangaCheck, MaterialButton mangaContinue, TextView mangaDesc, ImageButton mangaDownload, MaterialButton mangaFavorite, ImageButton mangaFollowing, LinearProgressIndicator mangaProgressBar, TextView mangaProgressText, TextView mangaStatus, LinearLayout mangaTitle, ImageButton openMangaInBrowser, TextView origName, TableRow progressRow, SwipeRefreshLayout refreshManga, ImageButton reportManga, TextView rusName, NestedScrollView scrollManga, ImageView sourceImg, TextView sourceName) {
        this.rootView = rootView;
        this.allChapters = allChapters;
        this.authorsRow = authorsRow;
        this.backManga = backManga;
        this.chaptersList = chaptersList;
        this.chipGenre = chipGenre;
        this.engName = engName;
        this.gridChap = gridChap;
        this.gridDesc = gridDesc;
        this.imgManga = imgManga;
        this.licensedChip = licensedChip;
        this.mangaAuthors = mangaAuthors;
        this.mangaChapters = mangaChapters;
        this.mangaCheck = mangaCheck;
        this.mangaContinue = mangaContinue;
        this.mangaDesc = mangaDesc;
        this.mangaDownload = mangaDownload;
        this.mangaFavorite = mangaFavorite;
        this.mangaFollowing = mangaFollowing;
        this.mangaProgressBar = mangaProgressBar;
        this.mangaProgressText = mangaProgressText;
        this.mangaStatus = mangaStatus;
        this.mangaTitle = mangaTitle;
        this.openMangaInBrowser = openMangaInBrowser;
        this.origName = origName;
        this.progressRow = progressRow;
        this.refreshManga = refreshManga;
        this.reportManga = reportManga;
        this.rusName = rusName;
        this.scrollManga = scrollManga;
        this.sourceImg = sourceImg;
        this.sourceName = sourceName;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
