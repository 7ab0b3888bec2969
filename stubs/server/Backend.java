/*
 * Stand-in for the app's API server and for the iPresso marketing server (neither can be had): an
 * HTTP server on a free port of 127.0.0.1 that answers the calls of IxdaDorRemoteService under
 * /api/ and of IpressoRemoteService under /ipresso/ from the data set under stubs/server/data and
 * what the calls store; for the consent SDK's stand-in it serves the consent server's domain data,
 * the data set's consent.json, under /consent. The tests and the start command start it in-process;
 * startForApp() sets the system properties "api.base.url", "ipresso.base.url" and
 * "consent.data.url" that point the app at it.
 */
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Every request runs through handle, which collapses repeated slashes and drops a trailing one,
 * then picks api, ipresso, the consent file or image by path prefix while holding the Backend's
 * lock, so the kept accounts, iPresso records and video sessions change one call at a time. api
 * tries each route in turn with Call.is, which checks both method and regex and keeps the matcher
 * for the group and id calls that follow, so those calls are only valid after an is that returned
 * true. A Failure thrown anywhere becomes its status and a JSON body whose id is the code
 * lowercased with dots, so ITEM_NOT_EXISTS gives item.not.exists, and any other runtime error
 * becomes 500 SERVER_SIDE_ERROR. iPresso answers instead wrap data and the status in one envelope,
 * with null data on a Failure. The player configuration opens a video session that PUT extends by
 * sessionSeconds from the current time and DELETE removes, and both answer VIDEO_SESSION_EXPIRED
 * for an unknown id.
 */
public final class Backend {
    private static final DateTimeFormatter QUERY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ");
    private static final long HTTP_SESSION_MS = 30 * 60 * 1000;
    private static Backend forApp;

    private final HttpServer http;
    private final String server;
    private final DataSet data;
    private final Accounts accounts;
    private final Ipresso ipresso = new Ipresso();
    private final Map<String, Map<String, Object>> videoSessions = new HashMap<>();

    /** A server over the data set in this folder, bound to a free port; start() opens it. */
    public Backend(File dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = new DataSet(dataDir, server);
        accounts = new Accounts(data);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** The stand-in the app uses in this process, started on the first call over stubs/server/data. */
    public static synchronized Backend startForApp() throws IOException {
        if (forApp == null) {
            forApp = new Backend(new File("stubs/server/data")).start();
        }
        System.setProperty("api.base.url", forApp.apiUrl());
        System.setProperty("ipresso.base.url", forApp.ipressoUrl());
        System.setProperty("consent.data.url", forApp.server + "consent");
        return forApp;
    }

    public Backend start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String apiUrl() {
        return server + "api/";
    }

    public String ipressoUrl() {
        return server + "ipresso/";
    }

    /** The iPresso contacts kept, by id. */
    public synchronized Map<String, Map<String, Object>> ipressoContacts() {
        return new LinkedHashMap<>(ipresso.contacts);
    }

    /** The iPresso activities kept, in the order they came. */
    public synchronized List<Map<String, Object>> ipressoActivities() {
        return new ArrayList<>(ipresso.activities);
    }

    /** The products the subscriber has paid for; none unless set here. */
    public synchronized void setPaidProducts(String login, List<Integer> productIds) {
        accounts.setPaid(login, productIds);
    }

    /** The mails and SMS the server has sent, oldest first. */
    public synchronized List<String> mails() {
        return new ArrayList<>(accounts.mails);
    }

    /** The code that the device's current captcha of this type shows. */
    public synchronized String captcha(String device, String type) {
        return accounts.captcha(device, type, false);
    }

    /** An error answer: the status and the body {"code", "id"} that the app's NetworkExceptionParser reads. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String code) {
            super(code);
            this.status = status;
        }
    }

    record Reply(int status, String type, byte[] body, Map<String, String> headers) {
        static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", DataSet.write(value).getBytes(StandardCharsets.UTF_8), new HashMap<>());
        }

        static Reply none() {
            return new Reply(204, null, new byte[0], Map.of());
        }
    }

    /** One request: method, path below the API's root, query, headers and body. */
    static final class Call {
        final String method;
        final String path;
        final Headers headers;
        final byte[] body;
        final Map<String, List<String>> query = new HashMap<>();
        private Matcher matcher;

        Call(HttpExchange exchange, String path) throws IOException {
            method = exchange.getRequestMethod();
            this.path = path;
            headers = exchange.getRequestHeaders();
            body = exchange.getRequestBody().readAllBytes();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }

        boolean is(String method, String regex) {
            Matcher m = Pattern.compile(regex).matcher(path);
            if (!this.method.equals(method) || !m.matches()) {
                return false;
            }
            matcher = m;
            return true;
        }

        String group(int i) {
            return matcher.group(i);
        }

        int id(int i) {
            return Integer.parseInt(matcher.group(i));
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        Integer qInt(String name) {
            try {
                return q(name) == null ? null : Integer.valueOf(q(name));
            } catch (NumberFormatException e) {
                throw new Failure(400, "PARAMETER_INVALID");
            }
        }

        List<Integer> qInts(String name) {
            try {
                return query.getOrDefault(name, List.of()).stream().map(Integer::valueOf).collect(Collectors.toList());
            } catch (NumberFormatException e) {
                throw new Failure(400, "PARAMETER_INVALID");
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String device() {
            return Objects.toString(header("API-DeviceUid"), "");
        }

        Map<String, Object> json() {
            try {
                return DataSet.map(DataSet.parse(new String(body, StandardCharsets.UTF_8)));
            } catch (IOException | RuntimeException e) {
                throw new Failure(400, "BODY_INVALID");
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("/$", "");
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    reply = api(new Call(exchange, path.substring("/api/".length())));
                } else if (path.startsWith("/ipresso/")) {
                    reply = ipresso(new Call(exchange, path.substring("/ipresso/".length())));
                } else if (path.equals("/consent")) {
                    reply = new Reply(200, "application/json; charset=utf-8", Files.readAllBytes(new File(data.dir, "consent.json").toPath()), Map.of());
                } else {
                    reply = image(new Call(exchange, path.isEmpty() ? "" : path.substring(1)));
                }
            }
        } catch (Failure failure) {
            reply = error(failure.status, failure.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "SERVER_SIDE_ERROR");
        }
        if (reply.type() != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.type());
        }
        reply.headers().forEach(exchange.getResponseHeaders()::add);
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private static Reply error(int status, String code) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("id", code.toLowerCase().replace('_', '.'));
        Reply json = Reply.json(body);
        return new Reply(status, json.type(), json.body(), Map.of());
    }

    private Reply api(Call c) throws IOException {
        // subscriber and account
        if (c.is("POST", "subscribers/login")) {
            return Reply.json(accounts.login(c.json()));
        }
        if (c.is("POST", "subscribers/login/token")) {
            accounts.subscriber(c);
            return Reply.json(Map.of("token", UUID.randomUUID().toString()));
        }
        if (c.is("GET", "subscribers/detail")) {
            return Reply.json(accounts.detail(accounts.subscriber(c), c.header("API-Authentication")));
        }
        if (c.is("POST", "subscribers/logout")) {
            accounts.logout(c);
            return Reply.none();
        }
        if (c.is("POST", "subscribers/register")) {
            accounts.register(c.json(), c.device());
            return Reply.none();
        }
        if (c.is("PUT", "subscribers/password/reset/token")) {
            return Reply.json(accounts.resetPassword(c.json()));
        }
        if (c.is("PUT", "subscribers/password")) {
            accounts.changePassword(c, c.json());
            return Reply.none();
        }
        if (c.is("PUT", "subscribers/birth")) {
            accounts.setBirthDate(c, c.json().get("dateOfBirth"));
            return Reply.none();
        }
        if (c.is("PUT", "subscribers/gender")) {
            accounts.setGender(c, c.json().get("gender"));
            return Reply.none();
        }
        if (c.is("PUT", "subscribers/httpsession")) {
            long now = System.currentTimeMillis();
            return Reply.json(Map.of("now", now, "till", now + HTTP_SESSION_MS));
        }
        if (c.is("GET", "captcha/(REGISTER|CONTACT|PASSWORD|RESET_PASSWORD)")) {
            byte[] png = Png.digits(accounts.captcha(c.device(), c.group(1), "true".equals(c.q("reload"))));
            return new Reply(200, "image/png", png, Map.of());
        }
        if (c.is("GET", "subscribers/agreements")) {
            Map<String, Object> subscriber = accounts.signedIn(c);
            return Reply.json(data.agreements.stream().filter(a -> DataSet.list(a.get("groups")).contains(Objects.toString(c.q("group")))).map(a -> {
                Map<String, Object> agreement = DataSet.out(a);
                agreement.put("value", subscriber != null && accounts.accepted(subscriber).contains(DataSet.num(a.get("id"))));
                return agreement;
            }).collect(Collectors.toList()));
        }
        if (c.is("GET", "subscribers/products/available")) {
            return Reply.json(accounts.paid(accounts.signedIn(c)));
        }
        if (c.is("POST", "contacts/forget")) {
            accounts.forget(c);
            return Reply.none();
        }
        // bookmarks
        if (c.is("POST", "int/subscribers/bookmarks")) {
            Map<String, Object> subscriber = accounts.subscriber(c);
            Map<String, Object> body = c.json();
            Map<String, Object> profile = DataSet.map(body.get("profile"));
            Integer itemId = DataSet.num(body.get("itemId"));
            item(itemId == null ? -1 : itemId);
            accounts.putBookmark(subscriber, accounts.profile(subscriber, profile.get("id"), profile.get("token")),
                    Objects.toString(c.q("type")), itemId, DataSet.num(body.get("playTime")));
            return Reply.none();
        }
        if (c.is("DELETE", "int/subscribers/bookmarks")) {
            Map<String, Object> subscriber = accounts.subscriber(c);
            accounts.deleteBookmarks(subscriber, accounts.profile(subscriber, c.qInt("profileId"), c.q("token")),
                    Objects.toString(c.q("type")), c.qInts("itemId[]"));
            return Reply.none();
        }
        if (c.is("GET", "subscribers/bookmarks")) {
            return bookmarks(c);
        }
        // catalogue
        if (c.is("GET", "items/search")) {
            return Reply.json(Map.of("items", search(c)));
        }
        if (c.is("GET", "items/categories")) {
            return Reply.json(data.categories.stream().map(DataSet::out).collect(Collectors.toList()));
        }
        if (c.is("GET", "items/categories/([^/]+)")) {
            return Reply.json(data.categories.stream().filter(m -> c.group(1).equals(m.get("label")))
                    .flatMap(m -> DataSet.list(m.get("subCategories")).stream()).collect(Collectors.toList()));
        }
        if (c.is("GET", "items/(\\d+)")) {
            Map<String, Object> item = item(c.id(1));
            return Reply.json(Map.of("id", item.get("id"), "type", item.get("type")));
        }
        if (c.is("GET", "products/vods/characters")) {
            return Reply.json(data.ofTypes("VOD", "SERIAL").stream().map(i -> Accounts.text(i.get("title")))
                    .filter(t -> !t.isEmpty()).map(t -> t.substring(0, 1).toUpperCase()).distinct().sorted().collect(Collectors.toList()));
        }
        if (c.is("GET", "products/vods")) {
            String startsWith = Objects.toString(c.q("startsWith"), "").toLowerCase();
            List<Integer> categories = c.qInts("categoryId[]");
            return page(c, data.ofTypes("VOD", "SERIAL").stream()
                    .filter(i -> Accounts.text(i.get("title")).toLowerCase().startsWith(startsWith))
                    .filter(i -> DataSet.inCategories(i, categories)).collect(Collectors.toList()));
        }
        if (c.is("GET", "products/vods/(\\d+)")) {
            Map<String, Object> item = DataSet.out(item(c.id(1), "VOD", "EPISODE", "CLIP"));
            if ("EPISODE".equals(item.get("type"))) {
                item.put("nextEpisode", nextEpisode(item));
            }
            return Reply.json(item);
        }
        if (c.is("GET", "products/vods/(\\d+)/recommendations")) {
            return Reply.json(recommendations(item(c.id(1), "VOD"), c));
        }
        if (c.is("GET", "products/vods/(\\d+)/serials/recommendations")) {
            return Reply.json(recommendations(item(c.id(1), "SERIAL"), c));
        }
        if (c.is("GET", "products/vods/serials/(\\d+)")) {
            return Reply.json(DataSet.out(item(c.id(1), "SERIAL")));
        }
        if (c.is("GET", "products/vods/serials/(\\d+)/seasons")) {
            int serial = DataSet.num(item(c.id(1), "SERIAL").get("id"));
            return Reply.json(out(DataSet.sorted(data.ofTypes("SEASON").stream()
                    .filter(s -> Objects.equals(DataSet.num(s.get("serialId")), serial)).collect(Collectors.toList()), "number", "asc")));
        }
        if (c.is("GET", "products/vods/serials/(\\d+)/seasons/(\\d+)/episodes")) {
            item(c.id(1), "SERIAL");
            item(c.id(2), "SEASON");
            return Reply.json(out(DataSet.sorted(data.ofTypes("EPISODE").stream().filter(e -> {
                Map<String, Object> season = DataSet.map(e.get("season"));
                return Objects.equals(DataSet.num(season.get("id")), c.id(2))
                        && Objects.equals(DataSet.num(DataSet.map(season.get("serial")).get("id")), c.id(1));
            }).collect(Collectors.toList()), "episode", "asc")));
        }
        if (c.is("GET", "products/lives/(\\d+)")) {
            return Reply.json(DataSet.out(item(c.id(1), "LIVE")));
        }
        if (c.is("GET", "products/lives/programmes")) {
            List<Integer> lives = c.qInts("liveId[]");
            Instant since = queryTime(c, "since");
            Instant till = queryTime(c, "till");
            return Reply.json(out(DataSet.sorted(data.ofTypes("PROGRAMME").stream()
                    .filter(p -> lives.contains(DataSet.num(DataSet.map(p.get("live")).get("id"))))
                    .filter(p -> Instant.parse((String) p.get("since")).isBefore(till) && Instant.parse((String) p.get("till")).isAfter(since))
                    .collect(Collectors.toList()), "since", "asc")));
        }
        if (c.is("GET", "products/lives/programmes/catalog")) {
            List<Integer> categories = c.qInts("categoryId[]");
            return page(c, data.ofTypes("PROGRAMME").stream().filter(p -> DataSet.inCategories(p, categories)).collect(Collectors.toList()));
        }
        if (c.is("GET", "products/lives/programmes/(\\d+)")) {
            return Reply.json(DataSet.out(item(c.id(1), "PROGRAMME")));
        }
        if (c.is("GET", "products/(\\d+)/related/(\\w+)")) {
            item(c.id(1));
            Integer max = c.qInt("maxResults");
            return Reply.json(out(visible(data.ofTypes(c.group(2)).stream()
                    .filter(i -> Objects.equals(DataSet.num(i.get("relatedProductId")), c.id(1))).collect(Collectors.toList()), c))
                    .stream().limit(max == null ? Long.MAX_VALUE : Math.max(max, 0)).collect(Collectors.toList()));
        }
        if (c.is("GET", "products/sections/(\\d+)")) {
            Map<String, Object> section = section(c.id(1));
            String sort = c.q("sort") != null ? c.q("sort") : (String) section.get("defaultSortField");
            String order = c.q("sort") != null ? c.q("order") : (String) section.get("defaultSortOrder");
            return Reply.json(section(section, DataSet.sorted(sectionItems(section, c, null), sort, order), c.qInt("firstResult"), c.qInt("maxResults")));
        }
        if (c.is("GET", "products/sections/([^/]+)")) {
            Integer category = c.qInt("categoryId");
            List<Object> ids = DataSet.list(DataSet.map(data.sections.get("containers")).get(c.group(1)));
            if (ids.isEmpty()) {
                throw new Failure(404, "ITEM_NOT_EXISTS");
            }
            return Reply.json(ids.stream().map(id -> section(DataSet.num(id)))
                    .map(s -> section(s, sectionItems(s, c, category), null, null)).collect(Collectors.toList()));
        }
        // playback
        if (c.is("GET", "products/(\\d+)/(\\w+)/player/configuration")) {
            return Reply.json(playerConfiguration(playable(c), c));
        }
        if (c.is("GET", "products/(\\d+)/(\\w+)/playlist")) {
            Map<String, Object> item = playable(c);
            return Reply.json(DataSet.parse(DataSet.write(data.player.get("playlist")).replace("{id}", item.get("id").toString())));
        }
        if (c.is("PUT", "products/videosessions/([^/]+)")) {
            Map<String, Object> session = videoSessions.get(c.group(1));
            if (session == null || (long) session.get("till") < System.currentTimeMillis()) {
                throw new Failure(400, "VIDEO_SESSION_EXPIRED");
            }
            session.put("till", System.currentTimeMillis() + videoSessionMs());
            return Reply.none();
        }
        if (c.is("DELETE", "products/videosessions/([^/]+)")) {
            if (videoSessions.remove(c.group(1)) == null) {
                throw new Failure(400, "VIDEO_SESSION_EXPIRED");
            }
            return Reply.none();
        }
        // documents and info
        if (c.is("GET", "documents/([\\w-]+)/content")) {
            Object json = data.load("documents/" + c.group(1) + ".json");
            Object html = json == null ? data.load("documents/" + c.group(1) + ".html") : null;
            if (json == null && html == null) {
                throw new Failure(404, "ITEM_NOT_EXISTS");
            }
            return json != null ? Reply.json(json) : new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8), Map.of());
        }
        if (c.is("GET", "info")) {
            return Reply.json(data.info);
        }
        throw new Failure(404, "NOT_FOUND");
    }

    private Reply ipresso(Call c) {
        if (!c.method.equals("POST")) {
            throw new Failure(404, "NOT_FOUND");
        }
        int status = 200;
        Object answer;
        try {
            answer = ipresso.call(c.path, c.json());
        } catch (Failure failure) {
            status = failure.status;
            answer = null;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", answer);
        body.put("status", Map.of("httpStatusCode", status));
        Reply json = Reply.json(body);
        return new Reply(status, json.type(), json.body(), Map.of());
    }

    /** The data set's art: a plain picture of the name's colour, its size from the aspect in the name. */
    private Reply image(Call c) {
        if (!c.is("GET", "images/([\\w-]+)-(\\d+)x(\\d+)\\.png")) {
            throw new Failure(404, "NOT_FOUND");
        }
        int w = c.id(2);
        int h = c.id(3);
        int unit = 320 / Math.max(Math.max(w, h), 1);
        return new Reply(200, "image/png", Png.solid(c.group(1), Math.max(w * unit, 1), Math.max(h * unit, 1)), Map.of());
    }

    /** The episode after this one in its serial, by season and episode number, as an episode names it; null after the last. */
    private Map<String, Object> nextEpisode(Map<String, Object> episode) {
        Object serial = DataSet.map(DataSet.map(episode.get("season")).get("serial")).get("id");
        Comparator<Map<String, Object>> order = Comparator.comparing((Map<String, Object> e) -> DataSet.num(DataSet.map(e.get("season")).get("number")))
                .thenComparing(e -> DataSet.num(e.get("episode")));
        return data.ofTypes("EPISODE").stream()
                .filter(e -> Objects.equals(DataSet.map(DataSet.map(e.get("season")).get("serial")).get("id"), serial))
                .filter(e -> order.compare(e, episode) > 0).min(order).map(e -> {
                    Map<String, Object> next = new LinkedHashMap<>();
                    next.put("id", e.get("id"));
                    next.put("episodeNumber", e.get("episode"));
                    next.put("seasonId", DataSet.map(e.get("season")).get("id"));
                    next.put("episodeSeasonNumber", DataSet.map(e.get("season")).get("number"));
                    next.put("duration", e.get("duration"));
                    next.put("title", e.get("title"));
                    next.put("lead", e.get("lead"));
                    return next;
                }).orElse(null);
    }

    private Map<String, Object> item(int id, String... types) {
        Map<String, Object> item = data.item(id);
        if (item == null || types.length > 0 && !List.of(types).contains(item.get("type"))) {
            throw new Failure(404, "ITEM_NOT_EXISTS");
        }
        return item;
    }

    private static List<Map<String, Object>> out(List<Map<String, Object>> items) {
        return items.stream().map(DataSet::out).collect(Collectors.toList());
    }

    /** Without the items above the maxRating that the app sends for the subscriber's age. */
    private static List<Map<String, Object>> visible(List<Map<String, Object>> items, Call c) {
        Integer max = c.qInt("maxRating");
        return items.stream().filter(i -> max == null || Objects.requireNonNullElse(DataSet.num(i.get("rating")), 0) <= max)
                .collect(Collectors.toList());
    }

    private Reply page(Call c, List<Map<String, Object>> items) {
        return Reply.json(DataSet.page(DataSet.sorted(visible(items, c), c.q("sort"), c.q("order")), c.qInt("firstResult"), c.qInt("maxResults")));
    }

    private List<Map<String, Object>> search(Call c) {
        String keyword = Objects.toString(c.q("keyword"), "").trim().toLowerCase();
        List<String> types = new ArrayList<>(List.of("VOD", "SERIAL", "LIVE"));
        if ("true".equals(c.q("episodes"))) {
            types.add("EPISODE");
        }
        if ("true".equals(c.q("clips"))) {
            types.add("CLIP");
        }
        boolean kids = "true".equals(c.q("kids"));
        return keyword.isEmpty() ? List.of() : out(visible(data.ofTypes(types.toArray(new String[0])).stream()
                .filter(i -> !kids || Boolean.TRUE.equals(i.get("kids")))
                .filter(i -> (Accounts.text(i.get("title")) + "\n" + Accounts.text(i.get("originalTitle")) + "\n" + Accounts.text(i.get("lead")))
                        .toLowerCase().contains(keyword))
                .collect(Collectors.toList()), c));
    }

    /** Items of the same type that share categories with the item, the most shared first. */
    private List<Map<String, Object>> recommendations(Map<String, Object> item, Call c) {
        List<Object> own = DataSet.list(item.get("categoryIds"));
        Map<Map<String, Object>, Long> shared = new LinkedHashMap<>();
        data.ofTypes((String) item.get("type")).stream().filter(i -> i != item)
                .forEach(i -> shared.put(i, DataSet.list(i.get("categoryIds")).stream().filter(own::contains).count()));
        return out(visible(shared.entrySet().stream().filter(e -> e.getValue() > 0)
                .sorted(Map.Entry.<Map<String, Object>, Long>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList()), c));
    }

    private Reply bookmarks(Call c) {
        Map<String, Object> subscriber = accounts.subscriber(c);
        Map<String, Object> profile = accounts.profile(subscriber, c);
        String type = Objects.toString(c.q("type"));
        boolean kids = "true".equals(c.q("kids"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> entry : accounts.bookmarkList(subscriber, profile, type)) {
            Map<String, Object> item = data.item(entry.getKey());
            if (item != null && (!kids || Boolean.TRUE.equals(item.get("kids")))) {
                Map<String, Object> bookmark = new LinkedHashMap<>(entry.getValue());
                bookmark.put("item", DataSet.out(item));
                items.add(bookmark);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", profile.get("id"));
        body.put("type", type);
        body.put("title", type);
        body.put("items", items);
        Reply reply = Reply.json(body);
        // The hash of the list, which the app sends back as "hash" from this cookie.
        reply.headers().put("Set-Cookie", "cache_bookmark_" + type.toLowerCase() + "=" + Integer.toHexString(DataSet.write(items).hashCode()) + "; Path=/");
        return reply;
    }

    private Map<String, Object> section(int id) {
        return DataSet.list(data.sections.get("sections")).stream().map(DataSet::map)
                .filter(s -> Objects.equals(DataSet.num(s.get("id")), id)).findFirst()
                .orElseThrow(() -> new Failure(404, "ITEM_NOT_EXISTS"));
    }

    /** The items a section shows: its own list, its categories' items, or the subscriber's bookmarks. */
    private List<Map<String, Object>> sectionItems(Map<String, Object> section, Call c, Integer categoryId) {
        List<Map<String, Object>> items;
        String content = Objects.toString(section.get("contentType"));
        if (content.startsWith("SUBSCRIBER_")) {
            Map<String, Object> subscriber = accounts.signedIn(c);
            items = subscriber == null ? List.of() : accounts.bookmarkList(subscriber, accounts.profile(subscriber, c),
                    content.equals("SUBSCRIBER_WATCHED") ? "WATCHED" : "FAVOURITE").stream()
                    .map(e -> data.item(e.getKey())).filter(Objects::nonNull).collect(Collectors.toList());
        } else if (section.containsKey("itemIds")) {
            items = DataSet.list(section.get("itemIds")).stream().map(id -> data.item(DataSet.num(id)))
                    .filter(Objects::nonNull).collect(Collectors.toList());
        } else {
            List<Integer> categories = DataSet.list(section.get("categoryIds")).stream().map(DataSet::num).collect(Collectors.toList());
            List<Object> types = DataSet.list(section.get("itemTypes"));
            items = DataSet.sorted(data.items.stream().filter(i -> types.isEmpty() || types.contains(i.get("type")))
                    .filter(i -> DataSet.inCategories(i, categories)).collect(Collectors.toList()),
                    (String) section.get("defaultSortField"), (String) section.get("defaultSortOrder"));
        }
        return visible(items.stream()
                .filter(i -> !Boolean.TRUE.equals(section.get("kidsOnly")) || Boolean.TRUE.equals(i.get("kids")))
                .filter(i -> categoryId == null || DataSet.inCategories(i, List.of(categoryId)))
                .collect(Collectors.toList()), c);
    }

    private static Map<String, Object> section(Map<String, Object> section, List<Map<String, Object>> items, Integer first, Integer max) {
        Map<String, Object> page = DataSet.page(items, first, max);
        Map<String, Object> out = DataSet.out(section);
        out.put("elements", DataSet.list(page.get("items")).stream().map(i -> Map.of("item", i)).collect(Collectors.toList()));
        out.put("meta", page.get("meta"));
        return out;
    }

    /** The product of the call, when the caller may play it: signed in where it needs a login, paid where it has a price. */
    private Map<String, Object> playable(Call c) {
        Map<String, Object> item = item(c.id(1));
        Map<String, Object> subscriber = accounts.signedIn(c);
        if (Boolean.TRUE.equals(item.get("loginRequired")) && subscriber == null) {
            throw new Failure(401, "AUTHENTICATION_REQUIRED");
        }
        boolean priced = !DataSet.list(item.get("paymentSchedules")).isEmpty();
        if (priced && !"TRAILER".equals(c.q("videoType")) && !accounts.paid(subscriber).contains(c.id(1))) {
            throw new Failure(403, "ITEM_NOT_PAID");
        }
        return item;
    }

    private long videoSessionMs() {
        return DataSet.num(data.player.get("sessionSeconds")) * 1000L;
    }

    /** The data set's player configuration with the item's credits time and a new video session, which PUT prolongs and DELETE closes. */
    private Map<String, Object> playerConfiguration(Map<String, Object> item, Call c) throws IOException {
        Map<String, Object> config = DataSet.map(DataSet.parse(DataSet.write(DataSet.map(data.player.get("configuration")))));
        Integer duration = DataSet.num(item.get("duration"));
        if (duration != null) {
            // The credits run the data set's last creditsSeconds of the item.
            config.put("creditsTime", Math.max(duration - DataSet.num(data.player.get("creditsSeconds")), 0));
        }
        Map<String, Object> subscriber = accounts.signedIn(c);
        String id = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        Map<String, Object> session = DataSet.map(config.get("videoSession"));
        session.put("videoSessionId", id);
        session.put("prolongUrl", apiUrl() + "products/videosessions/" + id);
        session.put("now", now);
        session.put("till", now + videoSessionMs());
        Map<String, Object> kept = new HashMap<>();
        kept.put("till", now + videoSessionMs());
        kept.put("itemId", item.get("id"));
        kept.put("contactHash", c.header("API-IpressoContactHash"));
        videoSessions.put(id, kept);
        Map<String, Object> tracking = DataSet.map(config.get("tracking"));
        tracking.put("sessionId", id);
        tracking.put("contentId", item.get("id"));
        tracking.put("subscriberId", subscriber == null ? null : subscriber.get("id"));
        DataSet.map(tracking.get("customData")).put("productType", item.get("type"));
        return config;
    }

    private static Instant queryTime(Call c, String name) {
        try {
            return OffsetDateTime.parse(Objects.toString(c.q(name)).replace(' ', '+'), QUERY_TIME).toInstant();
        } catch (RuntimeException e) {
            throw new Failure(400, "PARAMETER_INVALID");
        }
    }
}
