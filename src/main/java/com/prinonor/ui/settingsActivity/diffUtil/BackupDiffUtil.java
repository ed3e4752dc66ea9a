/*
 * Compares an old and a new list element by element, treating the elements as the type that
 * classId selects. The constructor stores both lists. Each comparison casts the elements at the
 * two positions to that type before comparing them. areItemsTheSame matches items by one
 * identifying field. areContentsTheSame compares whole values for three of the types and only the
 * state field for the fourth.
 */
package com.prinonor.ui.settingsActivity.diffUtil;

import com.prinonor.data.db.entity.mangaInfo.model.Chapter;
import com.prinonor.ui.base.diffUtil.BaseDiffUtil;
import com.prinonor.ui.base.model.CheckedMangaModel;
import com.prinonor.ui.base.model.TinderRecent;
import com.prinonor.ui.settingsActivity.model.Backup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackupDiffUtil extends BaseDiffUtil {
    // Selects the compared item type: 0 Backup, 1 Chapter, 2 CheckedMangaModel, otherwise TinderRecent.
    public final int classId;
    /**
     * These are the class's own references to the two lists also passed to the superclass, and
     * both comparison methods read elements from them.
     */
    public final List oldList;
    public final List newList;

    public BackupDiffUtil(List oldList, List newList, int classId) {
        super(oldList, newList);
        this.classId = classId;

        // All four branches run the same null checks and assignments, so classId makes no
        // difference here. A null list makes checkNotNullParameter throw before either field is
        // set.
        switch (classId) {
            case 1:
                Intrinsics.checkNotNullParameter(oldList, "oldList");
                Intrinsics.checkNotNullParameter(newList, "newList");
                this.oldList = oldList;
                this.newList = newList;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(oldList, "oldList");
                Intrinsics.checkNotNullParameter(newList, "newList");
                this.oldList = oldList;
                this.newList = newList;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(oldList, "oldList");
                Intrinsics.checkNotNullParameter(newList, "newList");
                this.oldList = oldList;
                this.newList = newList;
                break;
            default:
                Intrinsics.checkNotNullParameter(oldList, "oldList");
                Intrinsics.checkNotNullParameter(newList, "newList");
                this.oldList = oldList;
                this.newList = newList;
                break;
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Elements must be of the type classId selects, or the cast throws ClassCastException.
        // Keys and urls use null-safe equality, so two null keys count as the same item, while
        // TinderRecent ids are compared with ==.
        switch (classId) {
            case 0:
                return Intrinsics.areEqual(((Backup) oldList.get(oldItemPosition)).key, ((Backup) newList.get(newItemPosition)).key);
            case 1:
                return Intrinsics.areEqual(((Chapter) oldList.get(oldItemPosition)).url, ((Chapter) newList.get(newItemPosition)).url);
            case 2:
                return Intrinsics.areEqual(((CheckedMangaModel) oldList.get(oldItemPosition)).urlManga, ((CheckedMangaModel) newList.get(newItemPosition)).urlManga);
            default:
                return ((TinderRecent) oldList.get(oldItemPosition)).id == ((TinderRecent) newList.get(newItemPosition)).id;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Cases 0 to 2 rely on each type's own equals, so for a Backup any change in date, time,
        // fav or key marks the item as changed.
        switch (classId) {
            case 0:
                return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
            case 1:
                return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
            case 2:
                return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
            // A TinderRecent whose state matches counts as unchanged even when its other fields
            // differ.
            default:
                return ((TinderRecent) oldList.get(oldItemPosition)).state == ((TinderRecent) newList.get(newItemPosition)).state;
        }
    }
}
