// Stand-in for the manga sites' catalogues, which cannot be reached here: the small data set that
// SourceStubServer serves, with its own paging, search and filtering.
package com.prinonor.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class StubCatalog {

    /** Titles per catalogue or search page. */
    public static final int PAGE_SIZE = 10;

    /** id, slug, Russian name; the last two ids are tags (categories), not genres. */
    public static final String[][] GENRES = {
            {"1", "drama", "Драма"}, {"2", "comedy", "Комедия"}, {"3", "fantasy", "Фэнтези"},
            {"4", "romance", "Романтика"}, {"5", "erotica", "Эротика"},
            {"6", "school", "Школа"}, {"7", "magic", "Магия"},
    };
    public static final String[][] KINDS = {{"1", "manga", "Манга"}, {"2", "manhwa", "Манхва"}, {"3", "manhua", "Маньхуа"}};
    public static final String[][] STATUSES = {{"1", "ongoing", "Выпускается"}, {"2", "released", "Завершён"}};

    private static final String[] WORDS = {"Ветер", "Луна", "Море", "Город", "Лес", "Огонь"};

    public static final class Title {
        public final int index;
        public final String slug;
        public final String name;
        public final String engName;
        public final String altName;
        public final List<Integer> genreIds = new ArrayList<>();
        public final int kind;
        public final int status;
        public final int year;
        public final int votes;
        public final int chapters;
        public final String author;

        Title(int i) {
            index = i;
            slug = String.format(Locale.US, "title-%02d", i + 1);
            name = WORDS[i % WORDS.length] + " " + (i + 1);
            engName = "Title " + (i + 1);
            altName = "Alt " + (i + 1);
            genreIds.add(1 + i % 4);
            if (i % 3 == 0 && 1 + i % 4 != 3) genreIds.add(3);
            if (i % 2 == 0) genreIds.add(6);
            if (i == COUNT - 1) genreIds.add(5);
            kind = 1 + i % 3;
            status = i % 4 == 0 ? 2 : 1;
            year = 2010 + i % 10;
            votes = (i * 37) % 100;
            chapters = 1 + i % 3;
            author = "Автор " + (1 + i % 5);
        }

        public boolean isErotic() {
            return genreIds.contains(5);
        }

        public List<String> genreNames(boolean tags) {
            List<String> names = new ArrayList<>();
            for (int id : genreIds) if ((id >= 6) == tags) names.add(GENRES[id - 1][2]);
            return names;
        }

        /** Chapter ids are unique over the catalogue: title index * 100 + chapter number. */
        public long chapterId(int number) {
            return index * 100L + number;
        }

        /** The last chapter of the second title is paid and has no pages yet. */
        public boolean isPaid(int number) {
            return index == 1 && number == chapters;
        }
    }

    public static final int COUNT = 24;
    public static final List<Title> TITLES = new ArrayList<>();

    static {
        for (int i = 0; i < COUNT; i++) TITLES.add(new Title(i));
    }

    private StubCatalog() {
    }

    public static Title bySlug(String slug) {
        for (Title t : TITLES) if (t.slug.equals(slug)) return t;
        return null;
    }

    public static Title byChapterId(long id) {
        int index = (int) (id / 100);
        int number = (int) (id % 100);
        if (index < 0 || index >= COUNT || number < 1 || number > TITLES.get(index).chapters) return null;
        return TITLES.get(index);
    }

    /** The titles matching the filter, sorted, cut to the 1-based page. */
    public static List<Title> page(Predicate<Title> filter, Comparator<Title> order, int page) {
        List<Title> all = new ArrayList<>();
        for (Title t : TITLES) if (filter.test(t)) all.add(t);
        if (order != null) all.sort(order);
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The signed-in user's bookmarks (ReManga's /api/users/...): every fifth title. */
    public static List<Title> bookmarks() {
        List<Title> list = new ArrayList<>();
        for (Title t : TITLES) if (t.index % 5 == 0) list.add(t);
        return list;
    }

    public static Predicate<Title> nameContains(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        return t -> t.name.toLowerCase(Locale.ROOT).contains(q) || t.engName.toLowerCase(Locale.ROOT).contains(q);
    }

    public static final Comparator<Title> BY_VOTES = Comparator.comparingInt((Title t) -> t.votes).reversed();
    /** Newest update first: the later titles were updated last. */
    public static final Comparator<Title> BY_UPDATE = Comparator.comparingInt((Title t) -> t.index).reversed();
}
