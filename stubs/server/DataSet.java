/*
 * Stand-in for the app's API server (it can't be had): its data set. Reads the JSON files under
 * stubs/server/data and answers the catalogue's questions from them (filters, sort, pages).
 */
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class DataSet {
    /** Keys that the stand-in uses for its own work and the app never reads. */
    private static final List<String> SERVER_ONLY =
            List.of("categoryIds", "kids", "serialId", "createdAt", "itemIds", "itemTypes", "kidsOnly", "subCategories", "groups");
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    final File dir;
    final String server;
    final List<Map<String, Object>> items;
    final List<Map<String, Object>> categories;
    final Map<String, Object> sections;
    final List<Map<String, Object>> agreements;
    final List<Map<String, Object>> subscribers;
    final Map<String, Object> info;
    final Map<String, Object> player;

    @SuppressWarnings("unchecked")
    DataSet(File dir, String server) throws IOException {
        this.dir = dir;
        this.server = server;
        items = (List<Map<String, Object>>) load("items.json");
        categories = (List<Map<String, Object>>) load("categories.json");
        sections = (Map<String, Object>) load("sections.json");
        agreements = (List<Map<String, Object>>) load("agreements.json");
        subscribers = (List<Map<String, Object>>) load("subscribers.json");
        info = (Map<String, Object>) load("info.json");
        player = (Map<String, Object>) load("player.json");
    }

    /** Reads a file of the data set, with {server}, {today} and {tomorrow} filled in; null if there is none. */
    Object load(String name) throws IOException {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        String text = Files.readString(file.toPath(), StandardCharsets.UTF_8)
                .replace("{server}", server)
                .replace("{today}", today.toString())
                .replace("{tomorrow}", today.plusDays(1).toString());
        return name.endsWith(".json") ? normalize(JSON.fromJson(text)) : text;
    }

    static Object parse(String text) throws IOException {
        return normalize(JSON.fromJson(text));
    }

    static String write(Object value) {
        return JSON.toJson(value);
    }

    /** Whole numbers as Long, so that they are written back without a fraction; the rest copied deep. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Double d && d == Math.rint(d) && !d.isInfinite()) {
            return d.longValue();
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            map.forEach((k, v) -> copy.put((String) k, normalize(v)));
            return copy;
        }
        if (value instanceof List<?> list) {
            List<Object> copy = new ArrayList<>();
            list.forEach(v -> copy.add(normalize(v)));
            return copy;
        }
        return value;
    }

    /** The object as the app sees it: without the stand-in's own keys. */
    static Map<String, Object> out(Map<String, Object> object) {
        Map<String, Object> copy = new LinkedHashMap<>(object);
        SERVER_ONLY.forEach(copy::remove);
        return copy;
    }

    static Integer num(Object value) {
        return value instanceof Number n ? n.intValue() : null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Map.of();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : List.of();
    }

    Map<String, Object> item(int id) {
        return items.stream().filter(i -> Objects.equals(num(i.get("id")), id)).findFirst().orElse(null);
    }

    List<Map<String, Object>> ofTypes(String... types) {
        List<String> wanted = Arrays.asList(types);
        return items.stream().filter(i -> wanted.contains(i.get("type"))).collect(Collectors.toList());
    }

    /** In one of the categories: by its own category ids, its main category or, for a programme, its channel. */
    static boolean inCategories(Map<String, Object> item, Collection<Integer> ids) {
        if (ids.isEmpty()) {
            return true;
        }
        List<Integer> own = new ArrayList<>();
        list(item.get("categoryIds")).forEach(id -> own.add(num(id)));
        own.add(num(map(item.get("mainCategory")).get("id")));
        own.add(num(map(item.get("live")).get("id")));
        return own.stream().filter(Objects::nonNull).anyMatch(ids::contains);
    }

    /** Sorted by a field of the items (text or number); items without it last; data set order when no field is given. */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> list, String field, String order) {
        if (field == null || field.isEmpty()) {
            return list;
        }
        Comparator<Object> values = (a, b) -> a instanceof Number x && b instanceof Number y
                ? Double.compare(x.doubleValue(), y.doubleValue())
                : String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
        Comparator<Object> direction = "desc".equalsIgnoreCase(order) ? values.reversed() : values;
        List<Map<String, Object>> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparing(i -> i.get(field), Comparator.nullsLast(direction)));
        return copy;
    }

    /** A page of the list from firstResult, at most maxResults long, with its meta. */
    static Map<String, Object> page(List<Map<String, Object>> list, Integer firstResult, Integer maxResults) {
        int first = Math.min(firstResult == null ? 0 : Math.max(firstResult, 0), list.size());
        int max = maxResults == null ? list.size() - first : Math.max(maxResults, 0);
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("totalCount", list.size());
        meta.put("firstResult", first);
        meta.put("maxResults", max);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("meta", meta);
        page.put("items", list.subList(first, Math.min(list.size(), first + max)).stream().map(DataSet::out).collect(Collectors.toList()));
        return page;
    }
}
