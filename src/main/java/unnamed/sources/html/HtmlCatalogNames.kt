package unnamed.sources.html

import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import unnamed.sources.UserProfile as Profile

/*
 * HtmlCatalogSource's names that stand for other things in unnamed/ (ChapterItem2 is ActionDispatcher2's
 * stored chapter there); the file imports them.
 */

/** The signed-in user under HtmlCatalogSource's names (the avatar as avaUrl). */
fun UserProfile(nickname: String, avaUrl: String?, id: String?): Profile = Profile(nickname, avaUrl, id)

/** A chapter of the list: v39's Chapter; it keeps no date. */
typealias ChapterItem2 = Chapter

@Suppress("UNUSED_PARAMETER")
fun ChapterItem2(id: Long, title: String, chapter: String, date: Long?): Chapter = Chapter(id, title, chapter)
