// Stand-in for the SDK's content server (the hosts in PSEndpointManager are placeholders): a small HTTP
// server on 127.0.0.1 that serves one publication's editions, pages, overlays, articles and edition
// zips from the data folder stubs/contentserver/, using the JDK's com.sun.net.httpserver.
package com.sollario.contentserver;

import android.util.Log;

import com.sollario.reader_sdk.component.downloads2.PSEndpointManager;
import com.sollario.utilities.MiscUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves the API the SDK reads (GET and HEAD; HEAD answers with the GET's headers and no body; no
 * ETags), all under one base URL, http://127.0.0.1:port:
 * <ul>
 * <li>/production/publication/{id}/editions/list: every edition (without pages), newest first, for
 * any publication id</li>
 * <li>/production/edition/{guid}/pages: the edition with its pages; 404 for an unknown edition</li>
 * <li>/production/edition/{guid}/articles: the edition's article list, [] if it has none</li>
 * <li>/production/edition/{guid}/articles/{id}: one article (the "url" in the list)</li>
 * <li>/production/config: the reader config</li>
 * <li>/zip/{guid}/pages/{pageId}.pdf: a page's PDF</li>
 * <li>/{c1}/{c2}/{pid}/page.jpg: a page's image</li>
 * <li>/reader6/get_pxml.aspx?edid={guid}&amp;pnum={n}: a page's overlays as PXML</li>
 * <li>/get_image.aspx?eid={guid}&amp;pnum={n} (or &amp;pguid={pageId}): a page's image, e.g. the cover</li>
 * <li>/SDKZipsV2/{pub}/{guid}_and.zip: the edition zip (the "andZipUrl")</li>
 * <li>/html5/searchjson.aspx?q={query}&amp;t=e&amp;eid={guid}: the edition's articles whose headline or
 * body text holds the query, ignoring case; t=p searches every edition; [] when none does</li>
 * </ul>
 * The data folder holds editions/{guid}/edition.json, articles.json, articles/{id}.json and
 * pages/{pageId}.pdf, .jpg and .pxml, plus config.json. In JSON and PXML, {{BASE}} stands for the
 * server's base URL.
 * <p>
 * The edition zip is made on request. It has no manifest.json, so the SDK moves each file into its
 * cache under the URL it came from: the zip holds what the server answers at each page's PDF, JPG
 * and PXML URL and at each article's URL, every entry named MiscUtils.toSHA1 of that URL.
 */
public class ContentServer {

    private static final String TAG = "PS_" + ContentServer.class.getSimpleName();

    /**
     * The data folder, relative to the working directory (the project folder under Maven).
     */
    private static final String DATA_DIR = "stubs/contentserver";
    private static final String BASE_PLACEHOLDER = "{{BASE}}";
    private static final String API_PATH = "/production/";

    private static final Pattern EDITION_LIST = Pattern.compile("/production/publication/([\\w-]+)/editions/list");
    private static final Pattern EDITION = Pattern.compile("/production/edition/([\\w-]+)/pages");
    private static final Pattern ARTICLE_LIST = Pattern.compile("/production/edition/([\\w-]+)/articles");
    private static final Pattern ARTICLE = Pattern.compile("/production/edition/([\\w-]+)/articles/([\\w-]+)");
    private static final Pattern PAGE_PDF = Pattern.compile("/zip/([\\w-]+)/pages/([\\w-]+)\\.pdf");
    private static final Pattern PAGE_JPG = Pattern.compile("/\\w/\\w/([\\w-]+)/page\\.jpg");
    private static final Pattern EDITION_ZIP = Pattern.compile("/SDKZipsV2/([\\w-]+)/([\\w-]+)_and\\.zip");

    private final File mDataDir;
    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final String mBaseUrl;

    /**
     * A body with its content type.
     */
    private static class Answer {
        final byte[] mBody;
        final String mType;

        Answer(byte[] body, String type) {
            mBody = body;
            mType = type;
        }
    }

    /**
     * Starts a server for the data folder on a free port of 127.0.0.1.
     */
    public static ContentServer start() throws IOException {
        return new ContentServer(new File(DATA_DIR));
    }

    private ContentServer(File dataDir) throws IOException {
        mDataDir = dataDir;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mServer.createContext("/", this::handle);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.start();
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /**
     * The server's base URL, http://127.0.0.1:port (no trailing slash).
     */
    public String baseUrl() {
        return mBaseUrl;
    }

    /**
     * Points every host of PSEndpointManager at this server (BASE_URL with its /production/ path).
     */
    public void pointEndpointManagerHere() {
        PSEndpointManager.BASE_URL = mBaseUrl + API_PATH;
        PSEndpointManager.BASE_URL_PAGES_HTTP = mBaseUrl;
        PSEndpointManager.BASE_URL_PAGES_HTTPS = mBaseUrl;
        PSEndpointManager.BASE_URL_PAGES_MOBILE_HTTP = mBaseUrl;
        PSEndpointManager.BASE_URL_PAGES_MOBILE_HTTPS = mBaseUrl;
        PSEndpointManager.BASE_URL_EDITION = mBaseUrl;
        PSEndpointManager.BASE_URL_EDITION_UK = mBaseUrl;
    }

    /**
     * Stops the server at once.
     */
    public void close() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        boolean isHead = "HEAD".equals(exchange.getRequestMethod());
        try {
            Answer answer = answer(uri.getPath(), query(uri.getRawQuery()));
            int status = answer != null ? 200 : 404;
            Log.d(TAG, exchange.getRequestMethod() + " " + uri + " -> " + status);
            if (answer == null) {
                answer = new Answer(("Not found: " + uri.getPath()).getBytes(StandardCharsets.UTF_8), "text/plain");
            }
            exchange.getResponseHeaders().set("Content-Type", answer.mType);
            if (isHead) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(answer.mBody.length));
            }
            // -1 sends no body; 0 would mean a chunked one.
            exchange.sendResponseHeaders(status, isHead || answer.mBody.length == 0 ? -1 : answer.mBody.length);
            if (!isHead) {
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(answer.mBody);
                }
            }
        } catch (IOException | JSONException | ParseException e) {
            Log.e(TAG, "Failed to answer: " + uri, e);
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * What the server answers at the path with the query, or null when there is nothing there.
     */
    private Answer answer(String path, Map<String, String> query) throws IOException, JSONException, ParseException {
        Matcher matcher;
        if ((matcher = EDITION_LIST.matcher(path)).matches()) {
            Log.d(TAG, "Editions asked for publication: " + matcher.group(1));
            return json(editionList().toString());
        }
        if ((matcher = EDITION.matcher(path)).matches()) {
            return file(editionFile(matcher.group(1), "edition.json"), "application/json");
        }
        if ((matcher = ARTICLE_LIST.matcher(path)).matches()) {
            Answer articles = file(editionFile(matcher.group(1), "articles.json"), "application/json");
            return articles != null ? articles : json("[]");
        }
        if ((matcher = ARTICLE.matcher(path)).matches()) {
            return file(editionFile(matcher.group(1), "articles/" + matcher.group(2) + ".json"), "application/json");
        }
        if (path.equals(API_PATH + "config")) {
            return file(new File(mDataDir, "config.json"), "application/json");
        }
        if ((matcher = PAGE_PDF.matcher(path)).matches()) {
            return file(editionFile(matcher.group(1), "pages/" + matcher.group(2) + ".pdf"), "application/pdf");
        }
        if ((matcher = PAGE_JPG.matcher(path)).matches()) {
            return file(pageFile(matcher.group(1), ".jpg"), "image/jpeg");
        }
        if (path.equals("/reader6/get_pxml.aspx")) {
            return file(editionFile(query.get("edid"), "pages/" + pageId(query.get("edid"), query.get("pnum")) + ".pxml"), "text/xml");
        }
        if (path.equals("/get_image.aspx")) {
            String pageId = query.containsKey("pguid") ? query.get("pguid") : pageId(query.get("eid"), query.get("pnum"));
            return file(editionFile(query.get("eid"), "pages/" + pageId + ".jpg"), "image/jpeg");
        }
        if ((matcher = EDITION_ZIP.matcher(path)).matches()) {
            return editionFile(matcher.group(2), "edition.json").isFile() ? new Answer(editionZip(matcher.group(2)), "application/zip") : null;
        }
        if (path.equals("/html5/searchjson.aspx")) {
            return json(search(query.get("q"), "e".equals(query.get("t")) ? query.get("eid") : null).toString());
        }
        return null;
    }

    /**
     * A hit ("id", "displayName", "url", "pageType") for each article of the edition, or of every
     * edition when the guid is null, whose headline or body text holds the query, ignoring case.
     */
    private JSONArray search(String query, String editionGuid) throws IOException, JSONException {
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        JSONArray hits = new JSONArray();
        for (File editionDir : editionDirs()) {
            File articleList = new File(editionDir, "articles.json");
            if ((editionGuid != null && !editionGuid.equals(editionDir.getName())) || !articleList.isFile()) {
                continue;
            }
            JSONArray articles = new JSONArray(text(articleList));
            for (int i = 0; i < articles.length(); i++) {
                JSONObject entry = articles.getJSONObject(i);
                JSONObject article = new JSONObject(text(new File(editionDir, "articles/" + entry.getString("id") + ".json")));
                String words = article.optString("headline") + " " + article.optString("body").replaceAll("<[^>]*>", " ");
                if (words.toLowerCase(Locale.ROOT).contains(needle)) {
                    hits.put(new JSONObject()
                            .put("id", entry.getString("id"))
                            .put("displayName", article.optString("headline"))
                            .put("url", entry.getString("url"))
                            .put("pageType", "popup"));
                }
            }
        }
        return hits;
    }

    /**
     * Every edition without its pages, newest first by date (dd/MM/yyyy).
     */
    private JSONArray editionList() throws IOException, JSONException, ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        List<JSONObject> editions = new ArrayList<>();
        Map<JSONObject, Date> dates = new HashMap<>();
        for (File editionDir : editionDirs()) {
            JSONObject edition = new JSONObject(text(new File(editionDir, "edition.json")));
            edition.remove("pages");
            editions.add(edition);
            dates.put(edition, dateFormat.parse(edition.getString("date")));
        }
        editions.sort((first, second) -> dates.get(second).compareTo(dates.get(first)));
        return new JSONArray(editions);
    }

    /**
     * The edition zip: for each page the answers at its PDF, JPG and PXML URLs, then each article,
     * every entry named MiscUtils.toSHA1 of its URL.
     */
    private byte[] editionZip(String editionGuid) throws IOException, JSONException, ParseException {
        List<String> urls = new ArrayList<>();
        JSONArray pages = new JSONObject(text(editionFile(editionGuid, "edition.json"))).getJSONArray("pages");
        for (int i = 0; i < pages.length(); i++) {
            JSONObject page = pages.getJSONObject(i);
            String pid = page.getString("pid");
            urls.add(mBaseUrl + "/zip/" + editionGuid + "/pages/" + page.getString("andpid") + ".pdf");
            urls.add(mBaseUrl + "/" + pid.charAt(0) + "/" + pid.charAt(1) + "/" + pid + "/page.jpg");
            urls.add(mBaseUrl + "/reader6/get_pxml.aspx?edid=" + editionGuid + "&pnum=" + page.getInt("pageNumber"));
        }
        File articleList = editionFile(editionGuid, "articles.json");
        if (articleList.isFile()) {
            JSONArray articles = new JSONArray(text(articleList));
            for (int i = 0; i < articles.length(); i++) {
                urls.add(articles.getJSONObject(i).getString("url"));
            }
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String url : urls) {
                URI uri = URI.create(url);
                Answer answer = answer(uri.getPath(), query(uri.getRawQuery()));
                if (answer != null) {
                    zip.putNextEntry(new ZipEntry(MiscUtils.toSHA1(url.getBytes())));
                    zip.write(answer.mBody);
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    /**
     * The id of the edition's page with the number, or null.
     */
    private String pageId(String editionGuid, String pageNumber) throws IOException, JSONException {
        File edition = editionFile(editionGuid, "edition.json");
        if (pageNumber != null && edition.isFile()) {
            JSONArray pages = new JSONObject(text(edition)).getJSONArray("pages");
            for (int i = 0; i < pages.length(); i++) {
                if (pageNumber.equals(String.valueOf(pages.getJSONObject(i).optInt("pageNumber")))) {
                    return pages.getJSONObject(i).getString("andpid");
                }
            }
        }
        return null;
    }

    /**
     * A page's file in whichever edition has the page.
     */
    private File pageFile(String pageId, String extension) {
        for (File editionDir : editionDirs()) {
            File file = new File(editionDir, "pages/" + pageId + extension);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private File[] editionDirs() {
        return new File(mDataDir, "editions").listFiles(File::isDirectory);
    }

    private File editionFile(String editionGuid, String name) {
        return new File(mDataDir, "editions/" + editionGuid + "/" + name);
    }

    /**
     * The file as an answer, with {{BASE}} replaced in JSON and XML; null when there is no such file.
     */
    private Answer file(File file, String type) throws IOException {
        if (file == null || !file.isFile()) {
            return null;
        }
        if (type.equals("application/json") || type.equals("text/xml")) {
            return new Answer(text(file).getBytes(StandardCharsets.UTF_8), type);
        }
        return new Answer(FileUtils.readFileToByteArray(file), type);
    }

    private Answer json(String json) {
        return new Answer(json.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /**
     * A text file of the data folder, with {{BASE}} replaced by the base URL.
     */
    private String text(File file) throws IOException {
        return FileUtils.readFileToString(file, StandardCharsets.UTF_8).replace(BASE_PLACEHOLDER, mBaseUrl);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String parameter : rawQuery.split("&")) {
                int equals = parameter.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(parameter.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(parameter.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
