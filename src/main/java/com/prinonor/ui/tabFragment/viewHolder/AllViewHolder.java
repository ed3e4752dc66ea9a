/*
 * Binds manga entries into list items for several list variants, chosen by the integer classId
 * fixed in the constructor. The constructors take either a grid binding or a recent-item binding
 * and apply theme colors. Each constructor then builds the popup menu at once through
 * initPopupMenu, whose menu resource and click listener depend on classId. The overriding onBind
 * entry points dispatch on classId, either to the typed onBind overloads or to inline code,
 * casting the model and the stored binding to the types that variant expects. Every path sets the
 * title, the card and menu-button click listeners, and a Glide poster load with an error drawable,
 * withholding the URL for NSFW entries unless full access is granted.
 */
package com.prinonor.ui.tabFragment.viewHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.room.PopupMenuInitializer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.model.GlideUrl;
import com.prinonor.R;
import com.prinonor.core.imageLoader.glide.GlideApp;
import com.prinonor.core.imageLoader.glide.GlideRequest;
import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.data.preference.PreferenceHelper;
import com.prinonor.databinding.ItemMangaBinding;
import com.prinonor.databinding.ItemRecentBinding;
import com.prinonor.ui.PopupButtonClickListener;
import com.prinonor.ui.base.callback.AdapterCallback;
import com.prinonor.ui.base.model.CheckedMangaModel;
import com.prinonor.ui.base.model.Manga;
import com.prinonor.ui.base.model.NewManga;
import com.prinonor.ui.base.model.RecentManga;
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder;
import com.prinonor.ui.browser.MangaCardClickListener;
import com.prinonor.ui.descActivity.MangaCheckClickListener;
import com.prinonor.ui.menuFragments.viewHolder.CardClickListener;
import com.prinonor.ui.settingsActivity.PopupMenuItemClickListener;

import io.grpc.ViewHolderHelper;

import kotlin.SynchronizedLazyImpl;

public final class AllViewHolder extends BaseMangaViewHolder {
    // Selects which list variant this holder serves: popup menu, click listeners and binding layout.
    public final int classId;
    /**
     * Holds an ItemMangaBinding for the grid variants and an ItemRecentBinding for classId 6. The
     * bind methods cast it by classId without checking, so a classId that does not match the
     * binding type fails with a ClassCastException.
     */
    public final ViewBinding binding;
    /**
     * Lazily created PopupMenu. initPopupMenu reads it inside every constructor, so the menu is
     * actually built during construction rather than on the first tap.
     */
    public final SynchronizedLazyImpl popupMenu$delegate;
    public final AdapterCallback listener;
    /**
     * Consulted on every poster load: when isFullAccess() is false, NSFW entries never get their
     * real image URL passed to Glide.
     */
    public final PreferenceHelper preferenceHelper;
    /**
     * Read only by the constructors, which copy its bar and text colors onto the views.
     */
    public final ThemeHelper themeHelper;

    /**
     * Grid constructor taking the theme before the listener. Java tells it apart from the other
     * grid constructor only by argument order, and it picks the initializer code for classId 4 and
     * 5 separately from a shared default.
     */
    public AllViewHolder(ItemMangaBinding mangaBinding, ThemeHelper themeHelper, AdapterCallback listener, PreferenceHelper preferenceHelper, int classId) {
        super(mangaBinding);
        this.classId = classId;
        TextView textView = mangaBinding.nameManga;
        View view = mangaBinding.gridBack;
        this.binding = mangaBinding;
        this.themeHelper = themeHelper;
        this.listener = listener;
        this.preferenceHelper = preferenceHelper;
        // Both this delegate and classId must be assigned before initPopupMenu runs at the end of
        // the constructor. That method reads both, so calling it earlier would meet unset final
        // fields.
        this.popupMenu$delegate = ViewHolderHelper.lazy(new PopupMenuInitializer(this, classId == 4 ? 25 : classId == 5 ? 26 : 24));
        ColorStateList colorStateList = themeHelper.colorBars;
        // A theme without a bar color passes null to setBackground, which removes any background
        // the layout gave the title backdrop.
        ColorDrawable colorDrawable = colorStateList != null ? new ColorDrawable(colorStateList.getDefaultColor()) : null;
        view.setBackground(colorDrawable);
        textView.setTextColor(themeHelper.colorText);
        initPopupMenu();
    }

    /**
     * Inflates a menu into the lazy popup and installs its item listener. classId 0, 3, 4 and 5
     * share popup_menu but get different listener codes, 1 and 2 get their own menus, and any
     * other value, including the 6 set by the recent constructor, gets the recent menu. Each
     * constructor calls this once; a second call would add the same items again.
     */
    public final void initPopupMenu() {
        PopupMenu popupMenu = (PopupMenu) this.popupMenu$delegate.getValue();
        int i = this.classId;
        if (i == 0) {
            popupMenu.inflate(R.menu.popup_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, 6));
        } else if (i == 1) {
            popupMenu.inflate(R.menu.popup_download_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, 2));
        } else if (i == 2) {
            popupMenu.inflate(R.menu.popup_fav_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, 3));
        } else if (i == 3) {
            popupMenu.inflate(R.menu.popup_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, 5));
        } else if (i == 4) {
            popupMenu.inflate(R.menu.popup_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, 7));
        } else if (i == 5) {
            popupMenu.inflate(R.menu.popup_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, 8));
        } else {
            popupMenu.inflate(R.menu.popup_recent_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, 4));
        }
    }

    /**
     * Grid constructor taking the listener before the theme. It picks its own initializer codes
     * for classId 2 and 3, with a different default from the other grid constructor.
     */
    public AllViewHolder(ItemMangaBinding mangaBinding, AdapterCallback listener, ThemeHelper themeHelper, PreferenceHelper preferenceHelper, int classId) {
        super(mangaBinding);
        this.classId = classId;
        TextView textView = mangaBinding.nameManga;
        View view = mangaBinding.gridBack;
        this.binding = mangaBinding;
        this.listener = listener;
        this.themeHelper = themeHelper;
        this.preferenceHelper = preferenceHelper;
        this.popupMenu$delegate = ViewHolderHelper.lazy(new PopupMenuInitializer(this, classId == 2 ? 11 : classId == 3 ? 17 : 10));
        ColorStateList colorStateList = themeHelper.colorBars;
        ColorDrawable colorDrawable = colorStateList != null ? new ColorDrawable(colorStateList.getDefaultColor()) : null;
        view.setBackground(colorDrawable);
        textView.setTextColor(themeHelper.colorText);
        initPopupMenu();
    }

    /**
     * Binds a selectable entry. classId 1 takes the first branch; any other value, which the
     * dispatcher below only sends as 2, also shows a new-chapter badge. The checkBox flag turns on
     * selection mode and is also passed to the card click listener.
     */
    public final void onBind(CheckedMangaModel model, boolean checkBox) {
        if (this.classId == 1) {
            ItemMangaBinding itemMangaBinding = (ItemMangaBinding) this.binding;
            // Both branches set visibility explicitly (8 is View.GONE, 0 is View.VISIBLE) because
            // the same holder can be bound again with the flag flipped. Only selection mode gets
            // the checked state from model.isChecked and a check listener.
            if (checkBox) {
                CheckBox checkBox5 = (CheckBox) itemMangaBinding.checkBox;
                checkBox5.setVisibility(!checkBox ? 8 : 0);
                CheckBox checkBox2 = (CheckBox) itemMangaBinding.checkBox;
                checkBox2.setChecked(model.isChecked);
                checkBox2.setOnClickListener(new MangaCheckClickListener(model, itemMangaBinding, this, 2));
            } else {
                CheckBox checkBox4 = (CheckBox) itemMangaBinding.checkBox;
                checkBox4.setVisibility(8);
            }
            // The code passed to the card listener, 0 here, differs from the 1 used by the other
            // branch.
            itemMangaBinding.nameManga.setText(model.name);
            ((CardView) itemMangaBinding.gridCard).setOnClickListener(new CardClickListener(checkBox, model, itemMangaBinding, this, 0));
            ((ImageButton) itemMangaBinding.popupButton).setOnClickListener(new PopupButtonClickListener(this, 7));
            // An exception thrown while building the header URL or the Glide request is only
            // printed, and the poster is left as it was.
            try {
                GlideUrl urlWithHeaders = ViewHolderHelper.getUrlWithHeaders(model.imgUrl, model.urlManga);
                ImageView imageView2 = itemMangaBinding.posterManga;
                Object source;
                // For NSFW entries without full access, an empty source replaces the header URL,
                // so the real image is never requested.
                if (model.isNSFW && !this.preferenceHelper.isFullAccess()) {
                    source = "";
                } else {
                    source = urlWithHeaders;
                }
                GlideRequest<Drawable> load = GlideApp.with(imageView2).load(source);
                load.error(R.drawable.ic_placeholder_manga);
                load.placeholder(R.drawable.ic_placeholder_manga);
                load.into(imageView2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ItemMangaBinding itemMangaBinding2 = (ItemMangaBinding) this.binding;
            ((ImageButton) itemMangaBinding2.popupButton).setOnClickListener(new PopupButtonClickListener(this, 8));
            // The badge card is shown only for a non-zero count. For example, 3 new chapters shows
            // "3", while 0 hides the card.
            int i = model.newChaptersCount;
            if (i != 0) {
                CardView cardView3 = (CardView) itemMangaBinding2.cardCount;
                cardView3.setVisibility(0);
                String valueOf = String.valueOf(i);
                itemMangaBinding2.countChapter.setText(valueOf);
            } else {
                CardView cardView4 = (CardView) itemMangaBinding2.cardCount;
                cardView4.setVisibility(8);
            }
            // Same selection handling as the classId 1 branch, but with a different code handed to
            // the check listener.
            if (checkBox) {
                CheckBox checkBox7 = (CheckBox) itemMangaBinding2.checkBox;
                checkBox7.setVisibility(!checkBox ? 8 : 0);
                CheckBox checkBox8 = (CheckBox) itemMangaBinding2.checkBox;
                checkBox8.setChecked(model.isChecked);
                checkBox8.setOnClickListener(new MangaCheckClickListener(model, itemMangaBinding2, this, 3));
            } else {
                CheckBox checkBox6 = (CheckBox) itemMangaBinding2.checkBox;
                checkBox6.setVisibility(8);
            }
            TextView textView2 = itemMangaBinding2.nameManga;
            textView2.setText(model.name);
            CardView cardView5 = (CardView) itemMangaBinding2.gridCard;
            cardView5.setOnClickListener(new CardClickListener(checkBox, model, itemMangaBinding2, this, 1));
            try {
                Object urlWithHeaders2 = ViewHolderHelper.getUrlWithHeaders(model.imgUrl, model.urlManga);
                ImageView imageView3 = itemMangaBinding2.posterManga;
                Object source2;
                if (model.isNSFW && !this.preferenceHelper.isFullAccess()) {
                    source2 = "";
                } else {
                    source2 = urlWithHeaders2;
                }
                GlideRequest<Drawable> load2 = GlideApp.with(imageView3).load(source2);
                load2.error(R.drawable.ic_placeholder_manga);
                load2.placeholder(R.drawable.ic_placeholder_manga);
                load2.into(imageView3);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Recent-list constructor. It fixes classId at 6, so initPopupMenu picks the recent menu and
     * onBind(Object) takes the RecentManga path. The bar color tints the card and the text color
     * goes to the name, chapter and date views.
     */
    public AllViewHolder(final ItemRecentBinding b, AdapterCallback listener, ThemeHelper themeHelper, PreferenceHelper preferenceHelper) {
        super(b);
        this.classId = 6;
        this.binding = b;
        this.listener = listener;
        this.themeHelper = themeHelper;
        this.preferenceHelper = preferenceHelper;
        this.popupMenu$delegate = ViewHolderHelper.lazy(new PopupMenuInitializer(this, 12));
        ColorStateList colorStateList = themeHelper.colorBars;
        b.recentCard.setBackgroundTintList(colorStateList);
        ColorStateList colorStateList2 = themeHelper.colorText;
        b.recentFullName.setTextColor(colorStateList2);
        ColorStateList colorStateList3 = themeHelper.colorText;
        b.recentChapter.setTextColor(colorStateList3);
        ColorStateList colorStateList4 = themeHelper.colorText;
        b.recentDate.setTextColor(colorStateList4);
        initPopupMenu();
    }

    /**
     * Plain grid binding, reached from onBind(Object) for classId 0, 3 and 4. Classes 0 and 3 get
     * their own card and menu listener codes, and 4 falls to the last branch.
     */
    public final void onBind(Manga model) {
        int i = this.classId;
        if (i == 0) {
            ItemMangaBinding itemMangaBinding3 = (ItemMangaBinding) this.binding;
            TextView textView3 = itemMangaBinding3.nameManga;
            textView3.setText(model.name);
            CardView cardView3 = (CardView) itemMangaBinding3.gridCard;
            cardView3.setOnClickListener(new MangaCardClickListener(18, this, model));
            try {
                Object urlWithHeaders3 = ViewHolderHelper.getUrlWithHeaders(model.imgUrl, model.urlManga);
                ImageView imageView3 = itemMangaBinding3.posterManga;
                // NSFW entries keep their real URL away from Glide unless the preference grants
                // full access.
                if (model.isNSFW && !this.preferenceHelper.isFullAccess()) {
                    urlWithHeaders3 = "";
                }
                GlideRequest<Drawable> load3 = GlideApp.with(imageView3).load(urlWithHeaders3);
                load3.error(R.drawable.ic_placeholder_manga);
                load3.placeholder(R.drawable.ic_placeholder_manga);
                load3.into(imageView3);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            ImageButton imageButton3 = (ImageButton) itemMangaBinding3.popupButton;
            imageButton3.setOnClickListener(new PopupButtonClickListener(this, 19));
        } else if (i == 3) {
            ItemMangaBinding itemMangaBinding2 = (ItemMangaBinding) this.binding;
            TextView textView2 = itemMangaBinding2.nameManga;
            textView2.setText(model.name);
            CardView cardView2 = (CardView) itemMangaBinding2.gridCard;
            cardView2.setOnClickListener(new MangaCardClickListener(13, this, model));
            ImageButton imageButton2 = (ImageButton) itemMangaBinding2.popupButton;
            // This branch wires the menu button before the poster load, the others after. Since
            // the poster block catches its own exceptions, the button is wired either way.
            imageButton2.setOnClickListener(new PopupButtonClickListener(this, 15));
            try {
                Object urlWithHeaders2 = ViewHolderHelper.getUrlWithHeaders(model.imgUrl, model.urlManga);
                ImageView imageView2 = itemMangaBinding2.posterManga;
                if (model.isNSFW && !this.preferenceHelper.isFullAccess()) {
                    urlWithHeaders2 = "";
                }
                GlideRequest<Drawable> load2 = GlideApp.with(imageView2).load(urlWithHeaders2);
                load2.error(R.drawable.ic_placeholder_manga);
                load2.placeholder(R.drawable.ic_placeholder_manga);
                load2.into(imageView2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            ItemMangaBinding itemMangaBinding = (ItemMangaBinding) this.binding;
            TextView textView = itemMangaBinding.nameManga;
            textView.setText(model.name);
            CardView cardView = (CardView) itemMangaBinding.gridCard;
            cardView.setOnClickListener(new MangaCardClickListener(19, this, model));
            try {
                Object urlWithHeaders = ViewHolderHelper.getUrlWithHeaders(model.imgUrl, model.urlManga);
                ImageView imageView = itemMangaBinding.posterManga;
                if (model.isNSFW && !this.preferenceHelper.isFullAccess()) {
                    urlWithHeaders = "";
                }
                GlideRequest<Drawable> load = GlideApp.with(imageView).load(urlWithHeaders);
                load.error(R.drawable.ic_placeholder_manga);
                load.placeholder(R.drawable.ic_placeholder_manga);
                load.into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageButton imageButton = (ImageButton) itemMangaBinding.popupButton;
            imageButton.setOnClickListener(new PopupButtonClickListener(this, 20));
        }
    }

    /**
     * Entry point from the base holder. classId 0, 3 and 4 go to onBind(Manga), 5 binds a NewManga
     * inline and 6 binds a RecentManga. Classes 1 and 2, and any other value, bind nothing here
     * and rely on the two-argument overload.
     */
    @Override // com.prinonor.ui.base.viewHolder.BaseMangaViewHolder
    public final void onBind(Object model) {
        int i = this.classId;
        if (i == 0 || i == 3 || i == 4) {
            onBind((Manga) model);
            return;
        }
        if (i != 5) {
            if (i == 6) {
                final RecentManga manga = (RecentManga) model;
                // Elapsed time since the manga was last read, split into minutes, hours, days, months and years.
                long currentTimeMillis = System.currentTimeMillis() - manga.date;
                // Each unit is built from the previous one, with a month taken as 30 days and a
                // year as 365, and integer division truncates. For example, 90 minutes (5,400,000
                // ms) gives j3 = 90, j5 = 1 and j7 = 0.
                long j2 = 60 * 1000;
                long j3 = currentTimeMillis / j2;
                long j4 = j2 * 60;
                long j5 = currentTimeMillis / j4;
                long j6 = j4 * 24;
                long j7 = currentTimeMillis / j6;
                long j8 = j6 * 30;
                long j9 = currentTimeMillis / j8;
                long j10 = j6 * 365;
                long j11 = currentTimeMillis / j10;
                Context context = this.itemView.getContext();
                ItemRecentBinding itemRecentBinding = (ItemRecentBinding) this.binding;
                TextView textView = itemRecentBinding.recentDate;
                // Zero, or a negative difference meaning a date ahead of the clock, reads as
                // right now.
                if (currentTimeMillis <= 0) {
                    // This label comes from a string resource, so it follows the device locale
                    // like the others.
                    textView.setText(context.getString(R.string.recent_right_now));
                } else if (currentTimeMillis > 0) {
                    // Branches run from the largest unit down, each guarded by the next larger
                    // unit being zero, so exactly one label is set. For example, 40 days gives j7
                    // = 40, j9 = 1 and j11 = 0, so it lands in the month branch with the
                    // single-month string.
                    if (j11 > 0) {
                        // Years always show the count with one string, with no separate wording
                        // for a single year.
                        itemRecentBinding.recentDate.setText(j11 + " " + context.getString(R.string.recent_years_ago));
                    } else if (j9 > 0 && j11 < 1) {
                        // j9 runs from 1 to 12 here, since under 365 days the year count is zero.
                        if (j9 == 1) {
                            itemRecentBinding.recentDate.setText(context.getString(R.string.recent_month_ago));
                        } else {
                            // Counts of 2 to 4 use a different string resource than counts of 5 or
                            // more. The same split repeats for hours and minutes below.
                            if (2 <= j9 && j9 < 5) {
                                itemRecentBinding.recentDate.setText(j9 + " " + context.getString(R.string.recent_month_24));
                            } else {
                                itemRecentBinding.recentDate.setText(j9 + " " + context.getString(R.string.recent_months));
                            }
                        }
                    } else if (j7 > 0 && j9 < 1) {
                        // Day counts run from 1 to 29 here. 1 and 2 have their own words, 3 and 4
                        // share one counted string, and 5 and up use another.
                        if (j7 == 1) {
                            itemRecentBinding.recentDate.setText(context.getString(R.string.recent_yesterday));
                        } else if (j7 == 2) {
                            itemRecentBinding.recentDate.setText(context.getString(R.string.recent_before_yesterday));
                        } else {
                            if (j7 >= 3) {
                                if (j7 < 5) {
                                    itemRecentBinding.recentDate.setText(j7 + " " + context.getString(R.string.recent_day_ago));
                                } else {
                                    itemRecentBinding.recentDate.setText(j7 + " " + context.getString(R.string.recent_days));
                                }
                            }
                        }
                    } else if (j5 > 0 && j7 < 1) {
                        // Continuing the 90-minute example, j5 = 1 lands here and shows the
                        // single-hour string.
                        if (j5 == 1) {
                            itemRecentBinding.recentDate.setText(context.getString(R.string.recent_hour_ago));
                        } else {
                            if (2 <= j5 && j5 < 5) {
                                itemRecentBinding.recentDate.setText(j5 + " " + context.getString(R.string.recent_hour_24));
                            } else {
                                itemRecentBinding.recentDate.setText(j5 + " " + context.getString(R.string.recent_hours));
                            }
                        }
                    } else if (j3 > 0 && j5 < 1) {
                        if (j3 == 1) {
                            itemRecentBinding.recentDate.setText(context.getString(R.string.recent_minute_ago));
                        } else {
                            if (2 <= j3 && j3 < 5) {
                                itemRecentBinding.recentDate.setText(j3 + " " + context.getString(R.string.recent_minute_24));
                            } else {
                                itemRecentBinding.recentDate.setText(j3 + " " + context.getString(R.string.recent_minutes));
                            }
                        }
                    } else if (j3 < 1) {
                        // Less than a minute, for example 30 seconds giving j3 = 0, reads the same
                        // as a future date.
                        itemRecentBinding.recentDate.setText(context.getString(R.string.recent_right_now));
                    }
                }
                itemRecentBinding.recentFullName.setText(manga.name);
                // manga.chapter must be non-null here; otherwise reading its name throws before
                // any listener is attached.
                final String str = manga.chapter.name;
                itemRecentBinding.recentChapter.setText(str);
                // In the recent layout the card takes listener code 6, and recentSet takes the
                // popup role with code 9, since this layout has no popupButton.
                final MangaCardClickListener mangaCardClickListener = new MangaCardClickListener(6, this, manga);
                itemRecentBinding.recentCard.setOnClickListener(mangaCardClickListener);
                final PopupButtonClickListener popupButtonClickListener = new PopupButtonClickListener(this, 9);
                itemRecentBinding.recentSet.setOnClickListener(popupButtonClickListener);
                try {
                    Object urlWithHeaders = ViewHolderHelper.getUrlWithHeaders(manga.imgUrl, manga.urlManga);
                    ImageView imageView = itemRecentBinding.imgRecentManga;
                    if (manga.isNSFW && !this.preferenceHelper.isFullAccess()) {
                        urlWithHeaders = "";
                    }
                    // Unlike the grid paths, this load sets only an error drawable and no
                    // placeholder.
                    GlideRequest<Drawable> load = GlideApp.with(imageView).load(urlWithHeaders);
                    load.error(R.drawable.ic_placeholder_manga);
                    load.into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The badge card is always shown for this variant.
            NewManga newManga = (NewManga) model;
            ItemMangaBinding itemMangaBinding = (ItemMangaBinding) this.binding;
            CardView cardView = (CardView) itemMangaBinding.cardCount;
            cardView.setVisibility(0);
            int i4 = newManga.newChapter;
            // A newChapter of 0 shows the literal "New" on one fixed card color. Any other count,
            // for example 5, shows "5" on a different fixed color.
            if (i4 == 0) {
                itemMangaBinding.countChapter.setText("New");
                ((CardView) itemMangaBinding.cardCount).setCardBackgroundColor(-16711936);
            } else {
                ((CardView) itemMangaBinding.cardCount).setCardBackgroundColor(-65536);
                itemMangaBinding.countChapter.setText(String.valueOf(i4));
            }
            TextView textView2 = itemMangaBinding.nameManga;
            textView2.setText(newManga.name);
            CardView cardView2 = (CardView) itemMangaBinding.gridCard;
            cardView2.setOnClickListener(new MangaCardClickListener(20, this, newManga));
            try {
                Object urlWithHeaders2 = ViewHolderHelper.getUrlWithHeaders(newManga.imgUrl, newManga.urlManga);
                ImageView imageView2 = itemMangaBinding.posterManga;
                if (newManga.isNSFW && !this.preferenceHelper.isFullAccess()) {
                    urlWithHeaders2 = "";
                }
                GlideRequest<Drawable> load2 = GlideApp.with(imageView2).load(urlWithHeaders2);
                load2.error(R.drawable.ic_placeholder_manga);
                load2.placeholder(R.drawable.ic_placeholder_manga);
                load2.into(imageView2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            ImageButton imageButton = (ImageButton) itemMangaBinding.popupButton;
            imageButton.setOnClickListener(new PopupButtonClickListener(this, 21));
        }
    }

    /**
     * Two-argument entry point. It forwards only classId 1 and 2 to the selectable binding; every
     * other variant ignores it and relies on onBind(Object).
     */
    @Override // com.prinonor.ui.base.viewHolder.BaseMangaViewHolder
    public final void onBind(Object model, boolean checkBox) {
        int i = this.classId;
        if (i == 1 || i == 2) {
            onBind((CheckedMangaModel) model, checkBox);
        }
    }
}
