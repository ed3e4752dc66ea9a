// Stand-in for the manga sites the parsers read, which cannot be reached here: a small local
// HTTP server (JDK com.sun.net.httpserver) answering, from StubCatalog's data set, what DesuParser
// (HTML pages under /desu) and ReMangaParser (JSON API under /remanga) request, what the newest
// layer's MangaSourceClient (the same API's /api/v2 paths, under /remanga) and HtmlCatalogSource
// (HTML pages under /htmlcatalog) request: catalogue pages with paging, search, filters, details,
// chapter lists, page lists and page images, and a signed-in user's bookmarks (ReManga). Point the
// sources at it through their domain setting,
// "<id>_domain" in SharedPrefHelper (Gen-2) or UserSettings (newest layer):
//   desu_domain = http://127.0.0.1:<port>/desu, remanga_domain = http://127.0.0.1:<port>/remanga,
//   ReManga_domain = http://127.0.0.1:<port>/remanga, htmlCatalog_domain = http://127.0.0.1:<port>/htmlcatalog
// ReaderCatalogSource (a Grouple site: JSON catalogue, HTML pages) is answered under /grouple
// (readmanga_domain = http://127.0.0.1:<port>/grouple, or the id of the variant's site), and there also the Gen-2
// UsagiParser's catalogue, search, filters and title pages (not its reader page);
// InertiaMangaSource (an Inertia.js site: the page's props in data-page, or as JSON once the client
// sends the page version) under /inertia (mangapoisk_domain = http://127.0.0.1:<port>/inertia).
// SenkuroStub answers the GraphQL source under /senkuro (senkuro_domain = http://127.0.0.1:<port>/senkuro).
// Run on its own with: java ... com.prinonor.stub.server.SourceStubServer [port]
package com.prinonor.stub.server;

import com.prinonor.stub.server.StubCatalog.Title;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class SourceStubServer {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final HttpServer server;

    public SourceStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/desu", this::desu);
        server.createContext("/remanga", this::remanga);
        server.createContext("/htmlcatalog", this::htmlCatalog);
        server.createContext("/grouple", this::grouple);
        server.createContext("/inertia", this::inertia);
        server.createContext("/senkuro", new SenkuroStub());
    }

    public static void main(String[] args) throws IOException {
        SourceStubServer stub = new SourceStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        stub.start();
        System.out.println("Listening on " + stub.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- Desu: HTML pages ----

    private void desu(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/desu".length());
        Map<String, List<String>> query = parse(ex.getRequestURI().getRawQuery());
        boolean post = "POST".equals(ex.getRequestMethod());
        if (post) query.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/desu";
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.isEmpty() || path.equals("/")) {
                StringBuilder html = new StringBuilder("<html><body><div class=\"slider__items\">");
                for (Title t : StubCatalog.page(t -> true, StubCatalog.BY_VOTES, 1).subList(0, 5)) {
                    html.append("<div><a href=\"").append(base).append("/manga/").append(t.slug).append("/\">")
                            .append("<img src=\"/img/covers/").append(t.slug).append(".png\">")
                            .append(t.name).append("</a></div>");
                }
                html(ex, 200, html.append("</div></body></html>").toString());
            } else if (path.equals("/manga/search") && post) {
                StringBuilder html = new StringBuilder("<html><body><table><tr><th class=\"primaryContent\">Манга</th><td><ul class=\"blockLinksList\">");
                for (Title t : StubCatalog.page(StubCatalog.nameContains(first(query, "q", "")), null, 1)) {
                    html.append("<li><a href=\"").append(base).append("/manga/").append(t.slug).append("/\">")
                            .append("<img src=\"/img/covers/").append(t.slug).append("-x48.png\">")
                            .append("<div class=\"itemSubTitle\">").append(t.name).append("</div></a></li>");
                }
                html(ex, 200, html.append("</ul></td></tr></table></body></html>").toString());
            } else if (path.equals("/manga") || path.equals("/manga/")) {
                int page = Integer.parseInt(first(query, "page", "1"));
                Predicate<Title> filter = t -> true;
                if (post) filter = desuFilter(query);
                String author = first(query, "author", "");
                if (!author.isEmpty()) filter = t -> t.author.equals("Автор " + author);
                Comparator<Title> order = "popular".equals(first(query, "order_by", "")) ? StubCatalog.BY_VOTES : StubCatalog.BY_UPDATE;
                StringBuilder html = new StringBuilder("<html><body>");
                if (!post && query.isEmpty()) html.append(desuFilterBlock());
                html.append("<ol class=\"section memberList\">");
                for (Title t : StubCatalog.page(filter, order, page)) {
                    html.append("<li><a href=\"").append(base).append("/manga/").append(t.slug).append("/\">")
                            .append("<span class=\"img\" style=\"background-image: url('/img/covers/").append(t.slug).append(".png')\"></span>")
                            .append("<div class=\"dimmed oTitle\">").append(t.name).append("</div></a>")
                            .append("<div class=\"animeInfo\"><dl><dt>Жанры:</dt><dd>")
                            .append(String.join(", ", t.genreNames(false))).append("</dd></dl></div></li>");
                }
                html(ex, 200, html.append("</ol></body></html>").toString());
            } else if (path.startsWith("/manga/")) {
                String[] parts = path.substring("/manga/".length()).split("/");
                Title t = StubCatalog.bySlug(parts[0]);
                if (t == null) {
                    html(ex, 404, "<html><body><h1>Not found</h1></body></html>");
                } else if (parts.length == 1) {
                    html(ex, 200, desuDetails(t, base));
                } else {
                    int number = Integer.parseInt(parts[2].substring(2));
                    StringBuilder images = new StringBuilder();
                    for (int p = 1; p <= 2; p++) images.append(p > 1 ? "," : "").append("[\"0").append(p).append(".png\",800,1200]");
                    String host = ex.getRequestHeaders().getFirst("Host");
                    html(ex, 200, "<html><body><script type=\"text/javascript\">Reader.init({images: [" + images
                            + "], dir: \"//" + host + "/desu/img/pages/\", mangaUrl: \"" + t.slug + "/" + number + "/\"});</script></body></html>");
                }
            } else {
                html(ex, 404, "<html><body><h1>Not found</h1></body></html>");
            }
        } catch (RuntimeException e) {
            html(ex, 500, "<html><body>" + e + "</body></html>");
        }
    }

    private static String desuFilterBlock() {
        StringBuilder html = new StringBuilder("<div id=\"animeFilter\"><ul class=\"catalog-kinds\">");
        for (String[] k : StubCatalog.KINDS) html.append(filterItem("data-kind=\"" + k[1] + "\"", k[2]));
        html.append("</ul><ul class=\"catalog-genres\">");
        for (int i = 0; i < StubCatalog.GENRES.length; i++) {
            String[] g = StubCatalog.GENRES[i];
            // Genres come first; a styled item separates them from the tags.
            if (i == 5) html.append("<li style=\"margin-top: 8px\">Теги</li>");
            html.append(filterItem("data-genre-id=\"" + g[0] + "\" data-genre-slug=\"" + g[1] + "\"", g[2]));
        }
        html.append("</ul><ul class=\"catalog-status\">");
        for (String[] s : StubCatalog.STATUSES) html.append(filterItem("data-status=\"" + s[1] + "\"", s[2]));
        return html.append("</ul></div>").toString();
    }

    private static String filterItem(String inputAttrs, String name) {
        return "<li><label><input type=\"checkbox\" " + inputAttrs + "><span class=\"filter-control-text\">" + name + "</span></label></li>";
    }

    /** kinds "manga,", genres "1-drama,3-!fantasy," (a "!" excludes), status "ongoing,". */
    private static Predicate<Title> desuFilter(Map<String, List<String>> form) {
        List<String> kinds = split(first(form, "kinds", ""));
        List<String> statuses = split(first(form, "status", ""));
        List<Integer> include = new ArrayList<>();
        List<Integer> exclude = new ArrayList<>();
        for (String g : split(first(form, "genres", ""))) {
            int id = Integer.parseInt(g.substring(0, g.indexOf('-')));
            (g.contains("-!") ? exclude : include).add(id);
        }
        return t -> (kinds.isEmpty() || kinds.contains(StubCatalog.KINDS[t.kind - 1][1]))
                && (statuses.isEmpty() || statuses.contains(StubCatalog.STATUSES[t.status - 1][1]))
                && t.genreIds.containsAll(include)
                && exclude.stream().noneMatch(t.genreIds::contains);
    }

    private static String desuDetails(Title t, String base) {
        StringBuilder html = new StringBuilder("<html><body><div class=\"titleBar\"><h1><span class=\"rus-name\">")
                .append(t.name).append("</span> <span class=\"name\">").append(t.engName).append("</span></h1>")
                .append("<span class=\"alternativeHeadline\">").append(t.altName).append(", ").append(t.engName).append("</span></div>")
                .append("<div class=\"prgrph\">Описание: ").append(t.name).append("</div>")
                .append("<div class=\"b-entry-info\">")
                .append("<div>Автор: <a href=\"").append(base).append("/manga/?author=").append(t.index % 5 + 1).append("\">").append(t.author).append("</a></div>")
                .append("<div>Статус: ").append(StubCatalog.STATUSES[t.status - 1][2]).append("</div>")
                .append("<div>Жанры: <ul class=\"tagList\">");
        for (String g : t.genreNames(false)) html.append("<li><a class=\"tag\"># ").append(g).append("</a></li>");
        html.append("</ul></div></div><ul class=\"chlist\">");
        for (int c = t.chapters; c >= 1; c--) {
            html.append("<li><a href=\"").append(base).append("/manga/").append(t.slug).append("/vol1/ch").append(c)
                    .append("/rus\">Том 1. Глава ").append(c).append("</a></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    // ---- ReManga: JSON API ----

    private void remanga(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/remanga".length());
        Map<String, List<String>> q = parse(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/remanga";
        try {
            if (path.startsWith("/media/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.equals("/api/v2/search/catalog/")) {
                json(ex, 200, new JSONObject().put("results", titles(StubCatalog.page(remangaFilter(q),
                        remangaOrder(first(q, "ordering", "-score")), Integer.parseInt(first(q, "page", "1"))), base, true)));
            } else if (path.equals("/api/v2/titles/chapters/")) {
                Title t = StubCatalog.TITLES.get(Integer.parseInt(first(q, "branch_id", "1000")) - 1000);
                int count = Integer.parseInt(first(q, "count", "50"));
                int page = Integer.parseInt(first(q, "page", "1"));
                JSONArray list = new JSONArray();
                for (int c = t.chapters - (page - 1) * count; c >= 1 && list.length() < count; c--) {
                    list.put(new JSONObject().put("id", t.chapterId(c)).put("chapter", String.valueOf(c))
                            .put("name", c == 1 ? "Начало" : "").put("is_paid", t.isPaid(c))
                            .put("upload_date", String.format("2024-01-%02dT12:00:00", c)));
                }
                boolean more = page * count < t.chapters;
                json(ex, 200, new JSONObject().put("results", list).put("next", more ? (Object) ("?page=" + (page + 1)) : JSONObject.NULL));
            } else if (path.startsWith("/api/v2/titles/chapters/")) {
                long id = Long.parseLong(path.substring("/api/v2/titles/chapters/".length()).replace("/", ""));
                Title t = StubCatalog.byChapterId(id);
                if (t == null) {
                    json(ex, 404, new JSONObject().put("detail", "Not found"));
                    return;
                }
                JSONArray pages = new JSONArray();
                if (!t.isPaid((int) (id % 100))) {
                    for (int p = 1; p <= 2; p++) {
                        pages.put(new JSONObject().put("id", id * 10 + p).put("link", base + "/media/" + t.slug + "/" + id + "/0" + p + ".png"));
                    }
                }
                json(ex, 200, new JSONObject().put("id", id).put("pages", pages).put("pub_date", JSONObject.NULL));
            } else if (path.startsWith("/api/v2/titles/")) {
                Title t = StubCatalog.bySlug(path.substring("/api/v2/titles/".length()).replace("/", ""));
                if (t == null) {
                    json(ex, 404, new JSONObject().put("detail", "Not found"));
                    return;
                }
                json(ex, 200, title(t, base, true)
                        .put("another_name", t.altName + " / " + t.engName)
                        .put("description", "Описание: " + t.name)
                        .put("translate_status", new JSONObject().put("name", StubCatalog.STATUSES[t.status - 1][2]))
                        .put("branches", new JSONArray().put(new JSONObject().put("id", 1000 + t.index))));
            } else if (path.equals("/api/search/catalog/")) {
                json(ex, 200, content(titles(StubCatalog.page(remangaFilter(q), remangaOrder(first(q, "ordering", "-rating")),
                        Integer.parseInt(first(q, "page", "1"))), base, false)));
            } else if (path.equals("/api/titles/")) {
                json(ex, 200, content(titles(StubCatalog.page(t -> true, remangaOrder(first(q, "ordering", "-votes")), 1), base, false)));
            } else if (path.equals("/api/titles/last-chapters/")) {
                JSONArray list = titles(StubCatalog.page(t -> true, StubCatalog.BY_UPDATE, Integer.parseInt(first(q, "page", "1"))), base, false);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject o = list.getJSONObject(i);
                    o.put("count_chapters", StubCatalog.bySlug(o.getString("dir")).chapters);
                }
                json(ex, 200, content(list));
            } else if (path.equals("/api/v2/search/")) {
                JSONArray list = titles(StubCatalog.page(StubCatalog.nameContains(first(q, "query", "")), null,
                        Integer.parseInt(first(q, "page", "1"))), base, true);
                json(ex, 200, new JSONObject().put("results", list));
            } else if (path.startsWith("/api/users/")) {
                // The signed-in user (id 1): any bearer token is accepted; without one, 401.
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (path.equals("/api/users/current/") && (auth == null || !auth.startsWith("Bearer "))) {
                    json(ex, 401, new JSONObject().put("msg", "Authentication credentials were not provided."));
                } else if (path.equals("/api/users/current/")) {
                    json(ex, 200, new JSONObject().put("content", new JSONObject().put("id", 1).put("username", "reader")));
                } else if (path.equals("/api/users/1/user_bookmarks")) {
                    json(ex, 200, content(new JSONArray().put(new JSONObject().put("id", 1).put("name", "Читаю")
                            .put("count", StubCatalog.bookmarks().size()))));
                } else if (path.equals("/api/users/1/bookmarks/")) {
                    JSONArray list = new JSONArray();
                    List<Title> all = StubCatalog.bookmarks();
                    for (Title t : all.subList(0, Math.min(all.size(), Integer.parseInt(first(q, "count", "0"))))) {
                        list.put(new JSONObject().put("title", title(t, base, false)));
                    }
                    json(ex, 200, content(list));
                } else {
                    json(ex, 404, new JSONObject().put("msg", "Not found"));
                }
            } else if (path.equals("/api/forms/titles/")) {
                JSONObject forms = new JSONObject()
                        .put("types", items(StubCatalog.KINDS, 0, 3))
                        .put("genres", items(StubCatalog.GENRES, 0, 5))
                        .put("categories", items(StubCatalog.GENRES, 5, 7))
                        .put("status", items(StubCatalog.STATUSES, 0, 2));
                json(ex, 200, new JSONObject().put("content", forms));
            } else if (path.equals("/api/titles/chapters/")) {
                Title t = StubCatalog.TITLES.get(Integer.parseInt(first(q, "branch_id", "1000")) - 1000);
                int count = Integer.parseInt(first(q, "count", "100"));
                int page = Integer.parseInt(first(q, "page", "1"));
                JSONArray list = new JSONArray();
                for (int c = t.chapters - (page - 1) * count; c >= 1 && list.length() < count; c--) {
                    list.put(new JSONObject().put("id", t.chapterId(c)).put("chapter", String.valueOf(c))
                            .put("name", c == 1 ? "Начало" : "").put("is_paid", t.isPaid(c)));
                }
                json(ex, 200, content(list));
            } else if (path.startsWith("/api/titles/chapters/")) {
                long id = Long.parseLong(path.substring("/api/titles/chapters/".length()).replace("/", ""));
                Title t = StubCatalog.byChapterId(id);
                if (t == null) {
                    json(ex, 404, new JSONObject().put("msg", "Not found"));
                    return;
                }
                JSONArray pages = new JSONArray();
                if (!t.isPaid((int) (id % 100))) {
                    for (int p = 1; p <= 2; p++) {
                        pages.put(new JSONObject().put("id", id * 10 + p).put("link", base + "/media/" + t.slug + "/" + id + "/0" + p + ".png"));
                    }
                }
                json(ex, 200, new JSONObject().put("content", new JSONObject().put("id", id).put("pages", pages).put("pub_date", JSONObject.NULL)));
            } else if (path.startsWith("/api/titles/")) {
                Title t = StubCatalog.bySlug(path.substring("/api/titles/".length()).replace("/", ""));
                if (t == null) {
                    json(ex, 404, new JSONObject().put("msg", "Not found"));
                    return;
                }
                JSONObject o = title(t, base, false)
                        .put("en_name", t.engName)
                        .put("another_name", t.altName + " / " + t.engName)
                        .put("description", "Описание: " + t.name)
                        .put("status", new JSONObject().put("name", StubCatalog.STATUSES[t.status - 1][2]))
                        .put("branches", new JSONArray().put(new JSONObject().put("id", 1000 + t.index)));
                json(ex, 200, new JSONObject().put("content", o));
            } else {
                json(ex, 404, new JSONObject().put("msg", "Not found"));
            }
        } catch (JSONException | RuntimeException e) {
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Comparator<Title> remangaOrder(String ordering) {
        return "-votes".equals(ordering) || "-rating".equals(ordering) || "-score".equals(ordering) ? StubCatalog.BY_VOTES : StubCatalog.BY_UPDATE;
    }

    private static Predicate<Title> remangaFilter(Map<String, List<String>> q) {
        List<String> types = all(q, "types");
        List<String> statuses = all(q, "status");
        List<String> genres = new ArrayList<>(all(q, "genres"));
        genres.addAll(all(q, "categories"));
        List<String> exTypes = all(q, "exclude_types");
        List<String> exGenres = new ArrayList<>(all(q, "exclude_genres"));
        exGenres.addAll(all(q, "exclude_categories"));
        int yearFrom = Integer.parseInt(first(q, "issue_year_gte", "0"));
        int yearTo = Integer.parseInt(first(q, "issue_year_lte", "9999"));
        return t -> (types.isEmpty() || types.contains(String.valueOf(t.kind)))
                && !exTypes.contains(String.valueOf(t.kind))
                && (statuses.isEmpty() || statuses.contains(String.valueOf(t.status)))
                && genres.stream().allMatch(g -> t.genreIds.contains(Integer.parseInt(g)))
                && exGenres.stream().noneMatch(g -> t.genreIds.contains(Integer.parseInt(g)))
                && t.year >= yearFrom && t.year <= yearTo;
    }

    private static JSONArray titles(List<Title> list, String base, boolean search) throws JSONException {
        JSONArray array = new JSONArray();
        for (Title t : list) array.put(title(t, base, search));
        return array;
    }

    /** The catalogue's fields; the search endpoint names the title and cover differently. */
    private static JSONObject title(Title t, String base, boolean search) throws JSONException {
        JSONObject img = new JSONObject().put("high", "/media/covers/" + t.slug + ".png");
        JSONArray genres = new JSONArray();
        for (String g : t.genreNames(false)) genres.put(new JSONObject().put("name", g));
        JSONArray categories = new JSONArray();
        for (String g : t.genreNames(true)) categories.put(new JSONObject().put("name", g));
        return new JSONObject()
                .put("id", t.index + 1)
                .put("dir", t.slug)
                .put(search ? "main_name" : "rus_name", t.name)
                .put("secondary_name", t.engName)
                .put(search ? "cover" : "img", img)
                .put("is_erotic", t.isErotic())
                .put("is_yaoi", false)
                .put("issue_year", t.year)
                .put("genres", genres)
                .put("categories", categories);
    }

    private static JSONArray items(String[][] table, int from, int to) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = from; i < to; i++) array.put(new JSONObject().put("id", Integer.parseInt(table[i][0])).put("name", table[i][2]));
        return array;
    }

    private static JSONObject content(JSONArray list) throws JSONException {
        return new JSONObject().put("content", list);
    }

    // ---- HtmlCatalogSource: HTML pages ----

    private void htmlCatalog(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/htmlcatalog".length());
        Map<String, List<String>> q = parse(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/htmlcatalog";
        int page = Integer.parseInt(first(q, "page", "1"));
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.equals("/explore")) {
                StringBuilder html = new StringBuilder("<html><body>");
                html.append(catalogFilterBlock("filter_type_values", StubCatalog.KINDS, 0, 3));
                html.append(catalogFilterBlock("filter_genres_values", StubCatalog.GENRES, 0, 5));
                html.append(catalogFilterBlock("filter_tags_values", StubCatalog.GENRES, 5, 7));
                html.append(catalogFilterBlock("filter_status_values", StubCatalog.STATUSES, 0, 2));
                html(ex, 200, html.append(catalogList(StubCatalog.page(t -> true, StubCatalog.BY_VOTES, page), base)).append("</body></html>").toString());
            } else if (path.startsWith("/explore/")) {
                Predicate<Title> filter = t -> true;
                Comparator<Title> order = StubCatalog.BY_VOTES;
                for (String segment : path.substring("/explore/".length()).split("/")) {
                    if (segment.startsWith("sort-is-")) {
                        String key = segment.substring("sort-is-".length());
                        order = "update".equals(key) || "date".equals(key) ? StubCatalog.BY_UPDATE : StubCatalog.BY_VOTES;
                    } else if (segment.startsWith("year-")) {
                        String[] parts = segment.split("-");
                        int from = "from".equals(parts[1]) ? Integer.parseInt(parts[2]) : 0;
                        int to = "to".equals(parts[1]) ? Integer.parseInt(parts[2]) : parts.length > 4 ? Integer.parseInt(parts[4]) : 9999;
                        filter = filter.and(t -> t.year >= from && t.year <= to);
                    } else {
                        filter = filter.and(catalogSegment(segment));
                    }
                }
                html(ex, 200, "<html><body>" + catalogList(StubCatalog.page(filter, order, page), base) + "</body></html>");
            } else if (path.equals("/search/title")) {
                html(ex, 200, "<html><body>" + catalogList(StubCatalog.page(StubCatalog.nameContains(first(q, "query", "")), null, page), base) + "</body></html>");
            } else if (path.startsWith("/manga/")) {
                String[] parts = path.substring("/manga/".length()).split("/");
                Title t = StubCatalog.bySlug(parts[0]);
                if (t == null) {
                    html(ex, 404, "<html><body><h1>Not found</h1></body></html>");
                } else if (parts.length == 1) {
                    html(ex, 200, catalogDetails(t));
                } else {
                    StringBuilder html = new StringBuilder("<html><body>");
                    for (int p = 1; p <= 2; p++) {
                        html.append("<reader-scan><img data-src=\"").append(base).append("/img/pages/").append(t.slug).append("/")
                                .append(parts[1]).append("/0").append(p).append(".png\"></reader-scan>");
                    }
                    html(ex, 200, html.append("</body></html>").toString());
                }
            } else {
                html(ex, 404, "<html><body><h1>Not found</h1></body></html>");
            }
        } catch (RuntimeException e) {
            html(ex, 500, "<html><body>" + e + "</body></html>");
        }
    }

    /** Options by slug: "genres-is-drama-or-comedy-nor-fantasy" (types, genres, tags, statuses). */
    private static Predicate<Title> catalogSegment(String segment) {
        String kind = segment.substring(0, segment.indexOf("-is"));
        String[] parts = segment.substring(segment.indexOf("-is") + 3).split("-");
        List<String> include = new ArrayList<>();
        List<String> exclude = new ArrayList<>();
        for (int i = 1; i < parts.length; i++) {
            if ("or".equals(parts[i])) continue;
            if ("nor".equals(parts[i])) exclude.add(parts[++i]);
            else include.add(parts[i]);
        }
        return t -> {
            List<String> slugs = new ArrayList<>();
            if ("type".equals(kind)) slugs.add(StubCatalog.KINDS[t.kind - 1][1]);
            else if ("status".equals(kind)) slugs.add(StubCatalog.STATUSES[t.status - 1][1]);
            else for (int id : t.genreIds) slugs.add(StubCatalog.GENRES[id - 1][1]);
            return (include.isEmpty() || include.stream().anyMatch(slugs::contains)) && exclude.stream().noneMatch(slugs::contains);
        };
    }

    private static String catalogFilterBlock(String id, String[][] table, int from, int to) {
        StringBuilder html = new StringBuilder("<div id=\"").append(id).append("\">");
        for (int i = from; i < to; i++) {
            html.append("<div class=\"filter-item\"><input type=\"checkbox\" value=\"").append(table[i][1])
                    .append("\"><label>").append(table[i][2]).append("</label></div>");
        }
        return html.append("</div>").toString();
    }

    private static String catalogList(List<Title> list, String base) {
        StringBuilder html = new StringBuilder("<div class=\"row\">");
        for (Title t : list) {
            html.append("<div class=\"col-xl-6\"><img class=\"rounded\" src=\"").append(base).append("/img/covers/").append(t.slug)
                    .append(".png\"><div><a class=\"text-truncate\" href=\"/manga/").append(t.slug).append("\">").append(t.name)
                    .append("</a><p><strong>").append(t.year).append("-01-01</strong></p></div></div>");
        }
        return html.append("</div>").toString();
    }

    private static String catalogDetails(Title t) {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(t.name).append("</h1><div class=\"attrs\">")
                .append("<div><span class=\"attr-name\">Автор</span><span class=\"attr-value\">").append(t.author).append("</span></div>")
                .append("<div><span class=\"attr-name\">Другие названия</span><span class=\"attr-value\">").append(t.altName)
                .append(" / ").append(t.engName).append(" /</span></div></div><div>");
        for (String g : t.genreNames(false)) html.append("<a class=\"tag fw-medium\" href=\"#\">#").append(g).append("</a>");
        for (String g : t.genreNames(true)) html.append("<a class=\"tag fw-medium\" href=\"#\">#").append(g).append("</a>");
        // The chapter list is the longest .detail-items block; an empty one comes first.
        html.append("</div><div class=\"detail-items\"></div><div class=\"detail-items\">");
        for (int c = t.chapters; c >= 1; c--) {
            html.append("<div><a href=\"#\"></a><a href=\"/manga/").append(t.slug).append("/").append(c)
                    .append("\"><span class=\"text-truncate\">Глава ").append(c).append("</span></a><span class=\"detail-item-date\">2024-01-0")
                    .append(c).append("</span></div>");
        }
        return html.append("</div></body></html>").toString();
    }

    // ---- ReaderCatalogSource: a Grouple site ----

    /** Element ids: kinds 101..103, genres and tags 1..7; statuses by their slug. */
    private void grouple(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/grouple".length());
        Map<String, List<String>> q = parse(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/grouple";
        try {
            if (path.startsWith("/img/")) {
                if ("HEAD".equals(ex.getRequestMethod())) {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, -1);
                    ex.close();
                } else {
                    send(ex, 200, "image/png", PNG);
                }
            } else if (path.equals("/api/catalog/search")) {
                List<String> include = all(q, "includeElementIds");
                List<String> exclude = all(q, "excludeElementIds");
                List<String> statuses = all(q, "includeProductionStatuses");
                String[] years = first(q, "years", "0,9999").split(",");
                String query = first(q, "q", "");
                Predicate<Title> filter = t -> StubCatalog.nameContains(query).test(t)
                        && include.stream().allMatch(id -> groupleIds(t).contains(id))
                        && exclude.stream().noneMatch(id -> groupleIds(t).contains(id))
                        && (statuses.isEmpty() || statuses.contains(StubCatalog.STATUSES[t.status - 1][1]))
                        && t.year >= Integer.parseInt(years[0]) && t.year <= Integer.parseInt(years[1]);
                Comparator<Title> order = "DATE_UPDATE".equals(first(q, "sortType", "RATING")) ? StubCatalog.BY_UPDATE : StubCatalog.BY_VOTES;
                List<Title> all = new ArrayList<>();
                for (Title t : StubCatalog.TITLES) if (filter.test(t)) all.add(t);
                all.sort(order);
                int offset = Integer.parseInt(first(q, "offset", "0"));
                JSONArray list = new JSONArray();
                for (Title t : all.subList(Math.min(offset, all.size()), Math.min(offset + 50, all.size()))) {
                    JSONArray elements = new JSONArray();
                    for (String g : t.genreNames(false)) elements.put(new JSONObject().put("name", g));
                    list.put(new JSONObject().put("name", t.name).put("picUrl", "/img/covers/" + t.slug + ".png")
                            .put("elementId", new JSONObject().put("linkName", t.slug)).put("elements", elements));
                }
                json(ex, 200, new JSONObject().put("list", list));
            } else if (path.equals("/search/advanced")) {
                StringBuilder script = new StringBuilder("<html><body><script>\nwindow.__FILTERS.category = {");
                for (int i = 0; i < StubCatalog.KINDS.length; i++) script.append(i > 0 ? "," : "").append("\"10").append(i + 1).append("\":\"").append(StubCatalog.KINDS[i][2]).append("\"");
                script.append("};\nwindow.__FILTERS.genre = {");
                for (int i = 0; i < StubCatalog.GENRES.length; i++) script.append(i > 0 ? "," : "").append("\"").append(StubCatalog.GENRES[i][0]).append("\":\"").append(StubCatalog.GENRES[i][2]).append("\"");
                script.append("};\nwindow.__FILTERS.productionStatus = {");
                for (int i = 0; i < StubCatalog.STATUSES.length; i++) script.append(i > 0 ? "," : "").append("\"").append(StubCatalog.STATUSES[i][1]).append("\":\"").append(StubCatalog.STATUSES[i][2]).append("\"");
                // The Gen-2 UsagiParser reads the same page's form: one group per heading, an input id per option.
                script.append("};\n</script>");
                String[][] groups = {{"Категории", "el_10"}, {"Жанры", "el_"}, {"Фильтры", "s_"}};
                for (String[] group : groups) {
                    script.append("<div class=\"form-group\"><label>").append(group[0]).append("</label><div class=\"col-sm-10\">");
                    String[][] options = group[1].equals("el_10") ? StubCatalog.KINDS : group[1].equals("el_") ? StubCatalog.GENRES : StubCatalog.STATUSES;
                    for (String[] o : options) {
                        script.append("<label><input id=\"").append(group[1]).append(group[1].equals("s_") ? o[1] : o[0]).append("\">").append(o[2]).append("</label>");
                    }
                    script.append("</div></div>");
                }
                html(ex, 200, script.append("</body></html>").toString());
            } else if (path.equals("/list") || path.equals("/search/advancedResults")) {
                // UsagiParser (Gen-2): the catalogue (70 a page) and the search and filter results (50 a page) as tiles;
                // a filter option is its input id = in or ex, the statuses' ids s_<slug>.
                Predicate<Title> filter = StubCatalog.nameContains(first(q, "q", ""));
                for (Map.Entry<String, List<String>> p : q.entrySet()) {
                    String id = p.getKey().startsWith("el_") ? p.getKey().substring(3) : p.getKey().startsWith("s_") ? p.getKey() : null;
                    if (id == null || !(p.getValue().contains("in") || p.getValue().contains("ex"))) continue;
                    boolean in = p.getValue().contains("in");
                    filter = filter.and(t -> (id.startsWith("s_") ? id.equals("s_" + StubCatalog.STATUSES[t.status - 1][1]) : groupleIds(t).contains(id)) == in);
                }
                List<Title> all = new ArrayList<>();
                for (Title t : StubCatalog.TITLES) if (filter.test(t)) all.add(t);
                all.sort(StubCatalog.BY_VOTES);
                int offset = Math.min(Integer.parseInt(first(q, "offset", "0")), all.size());
                StringBuilder html = new StringBuilder("<html><body><div class=\"tiles row\">");
                for (Title t : all.subList(offset, Math.min(all.size(), offset + (path.equals("/list") ? 70 : 50)))) {
                    html.append("<div class=\"tile\"><div class=\"img\"><a href=\"/").append(t.slug).append("\"><img data-original=\"/img/covers/")
                            .append(t.slug).append(".png\"></a></div><div class=\"desc\"><h3><a href=\"/").append(t.slug).append("\">").append(t.name)
                            .append("</a></h3></div>").append(t.isErotic() ? "<div class=\"tile-info\"><a class=\"badge\">Эротика</a></div>" : "").append("</div>");
                }
                html(ex, 200, html.append("</div></body></html>").toString());
            } else {
                String[] parts = path.substring(1).split("/");
                Title t = StubCatalog.bySlug(parts[0]);
                if (t == null) {
                    html(ex, 404, "<html><body><h1>Not found</h1></body></html>");
                } else if (parts.length == 1) {
                    html(ex, 200, groupleDetails(t));
                } else {
                    // The page's own server does not answer; the extra server given after it does.
                    StringBuilder rows = new StringBuilder();
                    for (int p = 1; p <= 2; p++) {
                        rows.append(p > 1 ? "," : "").append("['http://127.0.0.1:1/','','img/pages/").append(t.slug).append("/")
                                .append(parts[2]).append("/0").append(p).append(".png',800,1200]");
                    }
                    html(ex, 200, "<html><body><script>rm_h.readerDoInit([" + rows + "], false, ['" + base + "/']);</script></body></html>");
                }
            }
        } catch (JSONException | RuntimeException e) {
            html(ex, 500, "<html><body>" + e + "</body></html>");
        }
    }

    private static List<String> groupleIds(Title t) {
        List<String> ids = new ArrayList<>();
        ids.add("10" + t.kind);
        for (int id : t.genreIds) ids.add(String.valueOf(id));
        return ids;
    }

    private static String groupleDetails(Title t) {
        StringBuilder html = new StringBuilder("<html><body><h1 class=\"names\"><span class=\"name\">").append(t.name)
                .append("</span><span class=\"all-names-popover\"><span class=\"name\">").append(t.engName)
                .append("</span><span class=\"name\">").append(t.altName).append("</span></span></h1>")
                .append("<div class=\"picture-fotorama\"><img src=\"/img/covers/").append(t.slug).append("-big.png\"></div>")
                .append("<div class=\"manga-description\">Описание: ").append(t.name).append("</div><div class=\"subject-meta\">")
                .append("<p>Статус: <span>").append(StubCatalog.STATUSES[t.status - 1][2]).append("</span></p><p>Жанры: ");
        for (String g : t.genreNames(false)) html.append("<a href=\"/list/genre/x\">").append(g).append("</a>");
        html.append("</p><p>Автор: <a href=\"/list/person/a").append(1 + t.index % 5).append("\">").append(t.author).append("</a></p></div>");
        // What UsagiParser (Gen-2) reads of the page: its own name, description, status, genres and author rows.
        html.append("<div class=\"leftContent\"><h1 class=\"names\">").append(t.name).append("</h1><meta itemprop=\"description\" content=\"Описание: ")
                .append(t.name).append("\"><div class=\"flex-row\"><p>").append(StubCatalog.STATUSES[t.status - 1][2]).append("</p><p><span class=\"strong\">Жанры:</span>");
        for (String g : t.genreNames(false)) html.append(" <a href=\"/list/genre/x\">").append(g).append("</a>");
        html.append("</p><p><span class=\"strong\">Автор:</span> <a href=\"/list/person/a").append(1 + t.index % 5).append("\">").append(t.author)
                .append("</a></p></div></div><table class=\"table table-hover\"><tbody>");
        for (int c = t.chapters; c >= 1; c--) {
            html.append("<tr class=\"item-row\"><td><a href=\"/").append(t.slug).append("/vol1/").append(c).append("\">Том 1 - ").append(c)
                    .append("</a></td><td class=\"date\" data-date-raw=\"2024-01-0").append(c).append("T12:00:00\"></td></tr>");
        }
        return html.append("</tbody></table></body></html>").toString();
    }

    // ---- InertiaMangaSource: an Inertia.js site ----

    private static final String INERTIA_VERSION = "stub-1";

    private void inertia(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/inertia".length());
        Map<String, List<String>> q = parse(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/inertia";
        boolean inertia = "true".equals(ex.getRequestHeaders().getFirst("X-Inertia"));
        try {
            if (inertia && !INERTIA_VERSION.equals(ex.getRequestHeaders().getFirst("X-Inertia-Version"))) {
                // The Inertia protocol answers a version mismatch with 409 and an
                // X-Inertia-Location header naming the page to reload in full; this stub sends the
                // 409 with an empty body and no such header.
                send(ex, 409, "text/plain", new byte[0]);
                return;
            }
            JSONObject props = new JSONObject();
            if (path.equals("/profile")) {
                // Nobody is signed in here.
                html(ex, 401, "<html><body>Unauthorized</body></html>");
                return;
            } else if (path.equals("/manga")) {
                String query = first(q, "q", "");
                Comparator<Title> order = "popular".equals(first(q, "sortBy", "popular")) ? StubCatalog.BY_VOTES : StubCatalog.BY_UPDATE;
                JSONArray data = new JSONArray();
                for (Title t : StubCatalog.page(StubCatalog.nameContains(query), query.isEmpty() ? order : null, Integer.parseInt(first(q, "page", "1")))) {
                    JSONArray genres = new JSONArray();
                    for (String g : t.genreNames(false)) genres.put(new JSONObject().put("title", g));
                    data.put(new JSONObject().put("title", t.name).put("link", "/manga/" + t.slug).put("is_external_link", false)
                            .put("poster", new JSONObject().put("link", base + "/img/covers/" + t.slug + ".png").put("link_mini", ""))
                            .put("genres", genres));
                }
                props.put("mangaList", new JSONObject().put("data", data));
            } else if (path.startsWith("/manga/") && path.split("/").length == 5) {
                String[] parts = path.split("/");
                JSONArray pages = new JSONArray();
                for (int p = 1; p <= 2; p++) pages.put(new JSONObject().put("link", base + "/img/pages/" + parts[2] + "/" + parts[4] + "/0" + p + ".png"));
                props.put("chapter", new JSONObject().put("data", new JSONObject().put("pages", pages)));
            } else {
                html(ex, 404, "<html><body><h1>Not found</h1></body></html>");
                return;
            }
            JSONObject page = new JSONObject().put("component", "Page").put("props", props).put("url", path).put("version", INERTIA_VERSION);
            if (inertia) {
                // Inertia servers mark this JSON reply with an X-Inertia: true header; this stub
                // sends the page object without it.
                json(ex, 200, page);
            } else {
                String attr = page.toString().replace("&", "&amp;").replace("\"", "&quot;");
                html(ex, 200, "<html><body><div id=\"app\" data-page=\"" + attr + "\"></div></body></html>");
            }
        } catch (JSONException | RuntimeException e) {
            html(ex, 500, "<html><body>" + e + "</body></html>");
        }
    }

    // ---- plumbing ----

    private static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String first(Map<String, List<String>> map, String key, String fallback) {
        List<String> values = map.get(key);
        return values == null || values.isEmpty() || values.get(0).isEmpty() ? fallback : values.get(0);
    }

    private static List<String> all(Map<String, List<String>> map, String key) {
        List<String> values = map.get(key);
        return values == null ? new ArrayList<>() : values;
    }

    private static List<String> split(String commaList) {
        List<String> list = new ArrayList<>();
        for (String s : commaList.split(",")) if (!s.isEmpty()) list.add(s);
        return list;
    }

    private static void html(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void json(HttpExchange ex, int code, JSONObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
