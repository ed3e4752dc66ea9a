/*
 * Binds a detail layout with a LinearLayout root. bind looks up 31 child views of mixed types,
 * from text views and image buttons to a list, a chip container, a progress indicator, a refresh
 * container and a scroll view. The lookups run in a fixed order and stop at the first missing id,
 * which is named in a NullPointerException. Only when every lookup succeeds are the views passed
 * to the constructor, with the root cast to LinearLayout. No inflate method exists, so the caller
 * inflates the layout first.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prinonor.R;
import com.prinonor.ui.base.widget.ChipsView;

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

    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;

    /**
     * bind passes its arguments in parameter order, and many parameters share a type, such as the
     * TextViews, ImageButtons and MaterialButtons. Swapping two of them still compiles but points
     * the fields at the wrong views.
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

    /**
     * The root must contain every id below and must itself be a LinearLayout; nothing is built
     * until all lookups succeed, so a failure leaves no partly filled binding.
     */
    @NonNull
    public static MangaDescBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in alphabetical order of their names, and id holds the one just tried;
        // if chipGenre and sourceName were both absent, the block would break at chipGenre and the
        // exception would name it.
        missingId: {
            id = R.id.allChapters;
            // findChildViewById is generic, so a view with this id but of another class throws
            // ClassCastException on assignment rather than the missing-view error.
            MaterialButton allChapters = ViewBindings.findChildViewById(rootView, id);
            if (allChapters == null) {
                break missingId;
            }

            id = R.id.authorsRow;
            // authorsRow and progressRow must both be TableRow instances for their casts to
            // succeed.
            TableRow authorsRow = ViewBindings.findChildViewById(rootView, id);
            if (authorsRow == null) {
                break missingId;
            }

            id = R.id.backManga;
            ImageButton backManga = ViewBindings.findChildViewById(rootView, id);
            if (backManga == null) {
                break missingId;
            }

            id = R.id.chaptersList;
            // chaptersList only needs to be some RecyclerView, so any subclass with this id is
            // accepted.
            RecyclerView chaptersList = ViewBindings.findChildViewById(rootView, id);
            if (chaptersList == null) {
                break missingId;
            }

            id = R.id.chipGenre;
            // chipGenre must be an instance of ChipsView; another view class with this id fails
            // the cast.
            ChipsView chipGenre = ViewBindings.findChildViewById(rootView, id);
            if (chipGenre == null) {
                break missingId;
            }

            id = R.id.engName;
            TextView engName = ViewBindings.findChildViewById(rootView, id);
            if (engName == null) {
                break missingId;
            }

            id = R.id.gridChap;
            LinearLayout gridChap = ViewBindings.findChildViewById(rootView, id);
            if (gridChap == null) {
                break missingId;
            }

            id = R.id.gridDesc;
            LinearLayout gridDesc = ViewBindings.findChildViewById(rootView, id);
            if (gridDesc == null) {
                break missingId;
            }

            id = R.id.imgManga;
            ImageView imgManga = ViewBindings.findChildViewById(rootView, id);
            if (imgManga == null) {
                break missingId;
            }

            id = R.id.licensedChip;
            Chip licensedChip = ViewBindings.findChildViewById(rootView, id);
            if (licensedChip == null) {
                break missingId;
            }

            id = R.id.mangaAuthors;
            TextView mangaAuthors = ViewBindings.findChildViewById(rootView, id);
            if (mangaAuthors == null) {
                break missingId;
            }

            id = R.id.mangaChapters;
            // mangaChapters, mangaContinue and mangaFavorite are MaterialButtons like allChapters,
            // so a plain Button with any of these ids fails its cast.
            MaterialButton mangaChapters = ViewBindings.findChildViewById(rootView, id);
            if (mangaChapters == null) {
                break missingId;
            }

            id = R.id.mangaCheck;
            // The ImageButton lookups here and for backManga, mangaDownload, mangaFollowing,
            // openMangaInBrowser and reportManga accept any ImageButton subclass.
            ImageButton mangaCheck = ViewBindings.findChildViewById(rootView, id);
            if (mangaCheck == null) {
                break missingId;
            }

            id = R.id.mangaContinue;
            MaterialButton mangaContinue = ViewBindings.findChildViewById(rootView, id);
            if (mangaContinue == null) {
                break missingId;
            }

            id = R.id.mangaDesc;
            TextView mangaDesc = ViewBindings.findChildViewById(rootView, id);
            if (mangaDesc == null) {
                break missingId;
            }

            id = R.id.mangaDownload;
            ImageButton mangaDownload = ViewBindings.findChildViewById(rootView, id);
            if (mangaDownload == null) {
                break missingId;
            }

            id = R.id.mangaFavorite;
            MaterialButton mangaFavorite = ViewBindings.findChildViewById(rootView, id);
            if (mangaFavorite == null) {
                break missingId;
            }

            id = R.id.mangaFollowing;
            ImageButton mangaFollowing = ViewBindings.findChildViewById(rootView, id);
            if (mangaFollowing == null) {
                break missingId;
            }

            id = R.id.mangaProgressBar;
            // mangaProgressBar must be a LinearProgressIndicator, so a plain ProgressBar with this
            // id fails the cast.
            LinearProgressIndicator mangaProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mangaProgressBar == null) {
                break missingId;
            }

            id = R.id.mangaProgressText;
            TextView mangaProgressText = ViewBindings.findChildViewById(rootView, id);
            if (mangaProgressText == null) {
                break missingId;
            }

            id = R.id.mangaStatus;
            TextView mangaStatus = ViewBindings.findChildViewById(rootView, id);
            if (mangaStatus == null) {
                break missingId;
            }

            id = R.id.mangaTitle;
            // mangaTitle is a LinearLayout found below the root, so it is a separate container
            // from rootView even though both are LinearLayouts.
            LinearLayout mangaTitle = ViewBindings.findChildViewById(rootView, id);
            if (mangaTitle == null) {
                break missingId;
            }

            id = R.id.openMangaInBrowser;
            ImageButton openMangaInBrowser = ViewBindings.findChildViewById(rootView, id);
            if (openMangaInBrowser == null) {
                break missingId;
            }

            id = R.id.origName;
            TextView origName = ViewBindings.findChildViewById(rootView, id);
            if (origName == null) {
                break missingId;
            }

            id = R.id.progressRow;
            TableRow progressRow = ViewBindings.findChildViewById(rootView, id);
            if (progressRow == null) {
                break missingId;
            }

            id = R.id.refreshManga;
            // refreshManga and scrollManga are looked up below the root; the root itself is taken
            // only as the LinearLayout cast at the end.
            SwipeRefreshLayout refreshManga = ViewBindings.findChildViewById(rootView, id);
            if (refreshManga == null) {
                break missingId;
            }

            id = R.id.reportManga;
            ImageButton reportManga = ViewBindings.findChildViewById(rootView, id);
            if (reportManga == null) {
                break missingId;
            }

            id = R.id.rusName;
            TextView rusName = ViewBindings.findChildViewById(rootView, id);
            if (rusName == null) {
                break missingId;
            }

            id = R.id.scrollManga;
            NestedScrollView scrollManga = ViewBindings.findChildViewById(rootView, id);
            if (scrollManga == null) {
                break missingId;
            }

            id = R.id.sourceImg;
            ImageView sourceImg = ViewBindings.findChildViewById(rootView, id);
            if (sourceImg == null) {
                break missingId;
            }

            id = R.id.sourceName;
            TextView sourceName = ViewBindings.findChildViewById(rootView, id);
            if (sourceName == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all 31 lookups pass, so a root of the
            // wrong class surfaces as ClassCastException instead of a missing-id error.
            return new MangaDescBinding((LinearLayout) rootView, allChapters, authorsRow, backManga,
                    chaptersList, chipGenre, engName, gridChap, gridDesc, imgManga, licensedChip, mangaAuthors,
                    mangaChapters, mangaCheck, mangaContinue, mangaDesc, mangaDownload, mangaFavorite,
                    mangaFollowing, mangaProgressBar, mangaProgressText, mangaStatus, mangaTitle,
                    openMangaInBrowser, origName, progressRow, refreshManga, reportManga, rusName, scrollManga,
                    sourceImg, sourceName);
        }
        // getResourceName expands the int id into its full resource name so the message shows
        // which view the layout lacks; it throws Resources.NotFoundException if the resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
