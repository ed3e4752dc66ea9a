/*
 * Value object for one page image in a reader: its index, chapter info, the full page list and an
 * optional URL page. equals, hashCode and toString are all based on these four values.
 */
package unnamed;

import com.prinonor.data.parser.model.UrlPage;
import com.prinonor.ui.reader.model.ChapterInfo;
import java.util.List;

public final class PageImage implements PageImageItem {
   public final int index;
   public final ChapterInfo chapterInfo;
   public final List allPages;
   public final UrlPage urlPage;

   public PageImage(int index, ChapterInfo data, List list, UrlPage urlPage) {
      // A null page list is rejected at once by calling a method on it; the chapter info and URL
      // page are not checked here.
      list.getClass();
      this.index = index;
      this.chapterInfo = data;
      this.allPages = list;
      this.urlPage = urlPage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PageImage && this.index == ((PageImage)other).index) {
            PageImage image = (PageImage)other;
            // chapterInfo is compared with its own equals, so it must be non-null on this side,
            // while the list and URL page go through ObjectsUtil.areEqual.
            return this.chapterInfo.equals(image.chapterInfo)
               && ObjectsUtil.areEqual(this.allPages, image.allPages)
               && ObjectsUtil.areEqual(this.urlPage, image.urlPage);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hash = HashUtil.combineHash(this.allPages, (Integer.hashCode(this.index) * 31 + this.chapterInfo.hashCode()) * 31, 31);
      UrlPage page = this.urlPage;
      // A null URL page adds 0 to the hash.
      return page == null ? hash : hash + page.hashCode();
   }

   @Override
   public final String toString() {
      return "Image(index="
         + this.index
         + ", chapterInfo="
         + this.chapterInfo
         + ", allPages="
         + this.allPages
         + ", urlPage="
         + this.urlPage
         + ")";
   }
}
