// Stand-in for Senkuro's GraphQL endpoint, which cannot be reached here: POST <base>/senkuro/graphql answers the
// two persisted queries the app sends, from StubCatalog's data set: fetchMangaFilters (SenkuroParser.getFilter: the
// labels, genres under "themes", tags under "main_cast") and fetchMangas (MangaListLoader, the swipe feed: titles
// carrying every included label and none of the excluded, `first` per page, the cursor an offset).
// Point the source at it: senkuro_domain / senkuro_config = http://127.0.0.1:<port>/senkuro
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
import java.util.List;

public final class SenkuroStub implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            answer(ex);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void answer(HttpExchange ex) throws IOException, JSONException {
        String path = ex.getRequestURI().getPath().substring("/senkuro".length());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/senkuro";
        if (!path.equals("/graphql") || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("message", "not found"))));
            return;
        }
        JSONObject request = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String operation = request.optString("operationName");
        if (operation.equals("fetchMangaFilters")) {
            send(ex, 200, new JSONObject().put("data", new JSONObject().put("allLabels", labels())));
        } else if (operation.equals("fetchMangas")) {
            send(ex, 200, new JSONObject().put("data", new JSONObject().put("mangas",
                    mangas(request.optJSONObject("variables"), base))));
        } else {
            send(ex, 400, new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("message", "unknown query"))));
        }
    }

    /** Root labels "demographics" (no children here), "main_cast" (the tags) and "themes" (the genres). */
    private static JSONArray labels() throws JSONException {
        JSONArray labels = new JSONArray()
                .put(label("root-demographics", "demographics", null, "Демография"))
                .put(label("root-main-cast", "main_cast", null, "Персонажи"))
                .put(label("root-themes", "themes", null, "Темы"));
        for (int i = 0; i < StubCatalog.GENRES.length; i++) {
            String[] g = StubCatalog.GENRES[i];
            labels.put(label("label-" + g[0], g[1], i >= 5 ? "root-main-cast" : "root-themes", g[2]));
        }
        return labels;
    }

    private static JSONObject label(String id, String slug, String rootId, String ruName) throws JSONException {
        JSONObject label = new JSONObject().put("id", id).put("slug", slug).put("titles", titles(ruName, null));
        if (rootId != null) label.put("rootId", rootId);
        return label;
    }

    private static JSONArray titles(String ru, String en) throws JSONException {
        JSONArray titles = new JSONArray().put(new JSONObject().put("lang", "RU").put("content", ru));
        if (en != null) titles.put(new JSONObject().put("lang", "EN").put("content", en));
        return titles;
    }

    private static JSONObject mangas(JSONObject variables, String base) throws JSONException {
        if (variables == null) variables = new JSONObject();
        JSONObject label = variables.optJSONObject("label");
        List<String> include = strings(label == null ? null : label.optJSONArray("include"));
        List<String> exclude = strings(label == null ? null : label.optJSONArray("exclude"));
        List<Title> matching = new ArrayList<>();
        for (Title t : StubCatalog.TITLES) {
            List<String> slugs = new ArrayList<>();
            for (int id : t.genreIds) slugs.add(StubCatalog.GENRES[id - 1][1]);
            if (slugs.containsAll(include) && exclude.stream().noneMatch(slugs::contains)) matching.add(t);
        }
        int from = variables.has("after") ? Integer.parseInt(variables.getString("after")) : 0;
        int to = Math.min(matching.size(), from + variables.optInt("first", StubCatalog.PAGE_SIZE));
        JSONArray edges = new JSONArray();
        for (int i = from; i < to; i++) {
            Title t = matching.get(i);
            JSONArray tags = new JSONArray();
            for (int id : t.genreIds) tags.put(new JSONObject().put("titles", titles(StubCatalog.GENRES[id - 1][2], null)));
            edges.put(new JSONObject().put("node", new JSONObject()
                    .put("slug", t.slug)
                    .put("originalName", new JSONObject().put("content", t.altName))
                    .put("titles", titles(t.name, t.engName))
                    .put("labels", tags)
                    .put("rating", t.isErotic() ? "EXPLICIT" : "GENERAL")
                    .put("containExplicitThemes", t.isErotic())
                    .put("cover", new JSONObject().put("original", new JSONObject().put("url", base + "/img/covers/" + t.slug + ".png")))));
        }
        JSONObject pageInfo = new JSONObject().put("hasNextPage", to < matching.size());
        if (to < matching.size()) pageInfo.put("endCursor", String.valueOf(to));
        return new JSONObject().put("pageInfo", pageInfo).put("edges", edges);
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        if (array != null) for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        return list;
    }

    private static void send(HttpExchange ex, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
