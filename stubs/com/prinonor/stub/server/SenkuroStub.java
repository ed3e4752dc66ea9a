// Stand-in for the GraphQL manga site MangaSource2 (and the Gen-2 SenkuroParser) reads, which cannot be
// reached here: SourceStubServer's "/senkuro" context. It answers the persisted queries they POST to
// "<domain>/graphql" by operation name, from StubCatalog's data set: the manga list with cursor paging
// (at most PAGE_SIZE entries a page), label/status/type filters and order fields, search, a manga's
// details, its chapters (cursor paging, two a page), a chapter's pages and the filter labels; no one is
// signed in. Point the source at it with the domain setting senkuro_domain = http://127.0.0.1:<port>/senkuro.
package com.prinonor.stub.server;

import com.prinonor.stub.server.StubCatalog.Title;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class SenkuroStub implements HttpHandler {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** Chapters per chapter-list page. */
    static final int CHAPTER_PAGE = 2;

    /** Root labels: the genres stand under demographics, the tags (ids 6 and 7) under themes. */
    private static final String DEMOGRAPHICS = "label-demographics";
    private static final String THEMES = "label-themes";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/senkuro".length());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/senkuro";
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.equals("/graphql") && "POST".equals(ex.getRequestMethod())) {
                JSONObject body = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject vars = body.optJSONObject("variables");
                if (vars == null) vars = new JSONObject();
                // The reply is chosen by operationName alone, while an Apollo server finds a
                // persisted query by the sha256Hash in the body's extensions, which this stub
                // never reads.
                JSONObject data = answer(body.optString("operationName"), vars, base);
                if (data == null) {
                    // Apollo also puts extensions.code PERSISTED_QUERY_NOT_FOUND on this error;
                    // this stub sends only the message.
                    JSONObject error = new JSONObject().put("message", "PersistedQueryNotFound");
                    json(ex, 200, new JSONObject().put("errors", new JSONArray().put(error)));
                } else {
                    json(ex, 200, new JSONObject().put("data", data));
                }
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply's "data" for the operation, null for an operation this site does not know. */
    private static JSONObject answer(String operation, JSONObject vars, String base) throws JSONException {
        switch (operation) {
            case "fetchMangas": {
                List<Title> all = select(filter(vars), order(vars.optString("orderField")));
                int first = Math.min(vars.optInt("first", StubCatalog.PAGE_SIZE), StubCatalog.PAGE_SIZE);
                return new JSONObject().put("mangas", connection(all, vars.optString("after", ""), first, base));
            }
            case "search": {
                List<Title> found = select(StubCatalog.nameContains(vars.optString("query")), StubCatalog.BY_VOTES);
                JSONArray edges = new JSONArray();
                for (Title t : found) edges.put(new JSONObject().put("node", entry(t, base)));
                return new JSONObject().put("search", new JSONObject().put("edges", edges));
            }
            case "fetchManga": {
                Title t = StubCatalog.bySlug(vars.optString("slug"));
                return new JSONObject().put("manga", t == null ? JSONObject.NULL : details(t, base));
            }
            case "fetchMangaChapters": {
                Title t = StubCatalog.bySlug(vars.optString("branchId").replace("branch-", ""));
                return new JSONObject().put("mangaChapters", t == null ? JSONObject.NULL : chapters(t, vars.optString("after", "")));
            }
            case "fetchMangaChapter": {
                String slug = vars.optString("slug");
                Title t = StubCatalog.bySlug(slug.replaceAll("-ch\\d+$", ""));
                if (t == null || !slug.matches(".*-ch\\d+") || Integer.parseInt(slug.replaceAll(".*-ch", "")) > t.chapters) {
                    return new JSONObject().put("mangaChapter", JSONObject.NULL);
                }
                JSONArray pages = new JSONArray();
                for (int p = 1; p <= 2; p++) pages.put(new JSONObject().put("image", image(base + "/img/" + slug + "/0" + p + ".png")));
                return new JSONObject().put("mangaChapter", new JSONObject().put("slug", slug).put("pages", pages));
            }
            case "fetchMangaFilters":
                return new JSONObject().put("allLabels", labels());
            case "fetchViewer":
                return new JSONObject().put("viewer", JSONObject.NULL);
            default:
                return null;
        }
    }

    private static List<Title> select(Predicate<Title> filter, Comparator<Title> order) {
        List<Title> all = new ArrayList<>();
        for (Title t : StubCatalog.TITLES) if (filter.test(t)) all.add(t);
        all.sort(order);
        return all;
    }

    /** The page after the cursor (the offset of the entry after the last one sent). */
    private static JSONObject connection(List<Title> all, String after, int first, String base) throws JSONException {
        int from = after.isEmpty() ? 0 : Integer.parseInt(after);
        int to = Math.min(all.size(), from + first);
        JSONArray edges = new JSONArray();
        for (Title t : all.subList(Math.min(from, to), to)) edges.put(new JSONObject().put("node", entry(t, base)));
        JSONObject pageInfo = new JSONObject().put("hasNextPage", to < all.size()).put("endCursor", String.valueOf(to));
        return new JSONObject().put("pageInfo", pageInfo).put("edges", edges);
    }

    /** Most votes first for the score fields, newest first for the date fields, catalogue order without one. */
    private static Comparator<Title> order(String field) {
        if (field.isEmpty()) return Comparator.comparingInt((Title t) -> t.index);
        if ("SCORE".equals(field) || "POPULARITY_SCORE".equals(field)) return StubCatalog.BY_VOTES;
        return StubCatalog.BY_UPDATE;
    }

    private static Predicate<Title> filter(JSONObject vars) {
        JSONObject label = vars.optJSONObject("label");
        JSONObject status = vars.optJSONObject("status");
        JSONObject type = vars.optJSONObject("type");
        JSONObject staff = vars.optJSONObject("staff");
        return t -> matches(label, labelSlugs(t)) && matches(status, List.of(StubCatalog.STATUSES[t.status - 1][1]))
                && matches(type, List.of(StubCatalog.KINDS[t.kind - 1][1]))
                && matches(staff, List.of("person-" + t.author.replaceAll("\\D", "")));
    }

    /** Every "include" value is among the title's values and no "exclude" value is. */
    private static boolean matches(JSONObject spec, List<String> values) {
        if (spec == null) return true;
        JSONArray include = spec.optJSONArray("include");
        JSONArray exclude = spec.optJSONArray("exclude");
        for (int i = 0; include != null && i < include.length(); i++) if (!values.contains(include.optString(i))) return false;
        for (int i = 0; exclude != null && i < exclude.length(); i++) if (values.contains(exclude.optString(i))) return false;
        return true;
    }

    private static List<String> labelSlugs(Title t) {
        List<String> slugs = new ArrayList<>();
        for (int id : t.genreIds) slugs.add(StubCatalog.GENRES[id - 1][1]);
        return slugs;
    }

    private static JSONArray titles(String ru, String en) throws JSONException {
        return new JSONArray().put(new JSONObject().put("lang", "RU").put("content", ru))
                .put(new JSONObject().put("lang", "EN").put("content", en));
    }

    private static JSONObject image(String url) throws JSONException {
        return new JSONObject().put("original", new JSONObject().put("url", url));
    }

    /** A manga as the list, search and details replies give it. */
    private static JSONObject entry(Title t, String base) throws JSONException {
        return new JSONObject().put("id", "manga-" + t.index).put("slug", t.slug).put("titles", titles(t.name, t.engName))
                .put("originalName", new JSONObject().put("lang", "JA").put("content", t.altName))
                .put("cover", image(base + "/img/covers/" + t.slug + ".png"))
                .put("containExplicitThemes", t.isErotic())
                .put("rating", t.isErotic() ? "EXPLICIT" : "GENERAL")
                .put("labels", labels(t));
    }

    /** The title's genre and tag labels (their RU and EN titles). */
    private static JSONArray labels(Title t) throws JSONException {
        JSONArray labels = new JSONArray();
        for (int id : t.genreIds) {
            labels.put(new JSONObject().put("slug", StubCatalog.GENRES[id - 1][1]).put("titles", titles(StubCatalog.GENRES[id - 1][2], StubCatalog.GENRES[id - 1][1])));
        }
        return labels;
    }

    private static JSONObject details(Title t, String base) throws JSONException {
        JSONObject manga = entry(t, base);
        JSONArray text = new JSONArray().put(new JSONObject().put("type", "text").put("text", "Описание " + t.name));
        JSONArray description = new JSONArray().put(new JSONObject().put("__typename", "TiptapNodeNestedBlock")
                .put("type", "paragraph").put("content", text));
        manga.put("localizations", new JSONArray().put(new JSONObject().put("lang", "RU").put("description", description)));
        JSONObject person = new JSONObject().put("id", "person-" + t.author.replaceAll("\\D", ""))
                .put("name", t.author).put("titles", titles(t.author, t.author));
        manga.put("mainStaff", new JSONArray().put(new JSONObject().put("roles", new JSONArray().put("STORY")).put("person", person)));
        manga.put("status", StubCatalog.STATUSES[t.status - 1][1]);
        manga.put("alternativeNames", new JSONArray().put(new JSONObject().put("lang", "JA").put("content", t.altName)));
        manga.put("branches", new JSONArray().put(new JSONObject().put("id", "branch-" + t.slug).put("primaryBranch", true)));
        return manga;
    }

    /** Newest chapter first, CHAPTER_PAGE a page. */
    private static JSONObject chapters(Title t, String after) throws JSONException {
        int from = after.isEmpty() ? 0 : Integer.parseInt(after);
        int to = Math.min(t.chapters, from + CHAPTER_PAGE);
        JSONArray edges = new JSONArray();
        for (int i = from; i < to; i++) {
            int number = t.chapters - i;
            JSONObject node = new JSONObject().put("slug", t.slug + "-ch" + number).put("volume", "1")
                    .put("number", String.valueOf(number)).put("createdAt", "2024-01-0" + number + "T10:00:00Z");
            edges.put(new JSONObject().put("node", node));
        }
        JSONObject pageInfo = new JSONObject().put("hasNextPage", to < t.chapters).put("endCursor", String.valueOf(to));
        return new JSONObject().put("pageInfo", pageInfo).put("edges", edges);
    }

    /** The root labels (depth 0) and the genre and tag labels under them. */
    private static JSONArray labels() throws JSONException {
        JSONArray labels = new JSONArray();
        labels.put(new JSONObject().put("id", DEMOGRAPHICS).put("slug", "demographics").put("depth", 0));
        labels.put(new JSONObject().put("id", THEMES).put("slug", "themes").put("depth", 0));
        for (String[] g : StubCatalog.GENRES) {
            String root = Integer.parseInt(g[0]) >= 6 ? THEMES : DEMOGRAPHICS;
            labels.put(new JSONObject().put("id", "label-" + g[0]).put("slug", g[1]).put("depth", 1)
                    .put("rootId", root).put("titles", titles(g[2], g[1])));
        }
        return labels;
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
