/*
 * Stand-in for the app's API server (it can't be had): its subscribers. Keeps the accounts of the
 * data set and those registered, their sessions (API-Authentication tokens), captcha codes,
 * password tokens, the mails and SMS it sends, bookmarks per profile and paid products.
 */
package server;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

final class Accounts {
    private final DataSet data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Map<String, Object>> passwordTokens = new HashMap<>();
    /** "subscriber:profile:type" to the bookmarks by item id, in the order they were last set. */
    private final Map<String, LinkedHashMap<Integer, Map<String, Object>>> bookmarks = new HashMap<>();
    private final Map<Object, List<Integer>> paid = new HashMap<>();
    final List<String> mails = new ArrayList<>();

    Accounts(DataSet data) {
        this.data = data;
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static String text(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    Map<String, Object> byLogin(String login) {
        return data.subscribers.stream().filter(s -> text(s.get("login")).equalsIgnoreCase(login)).findFirst().orElse(null);
    }

    /** The session's subscriber; a forgotten subscriber's session is good only for its logout. */
    Map<String, Object> signedIn(Backend.Call call) {
        String token = call.header("API-Authentication");
        Map<String, Object> subscriber = token == null ? null : sessions.get(token);
        return data.subscribers.contains(subscriber) ? subscriber : null;
    }

    Map<String, Object> subscriber(Backend.Call call) {
        Map<String, Object> subscriber = signedIn(call);
        if (subscriber == null) {
            throw new Backend.Failure(401, "AUTHENTICATION_REQUIRED");
        }
        return subscriber;
    }

    /** A new session for the subscriber: the detail carries the token that later calls send. */
    Map<String, Object> openSession(Map<String, Object> subscriber) {
        String token = newToken();
        sessions.put(token, subscriber);
        return detail(subscriber, token);
    }

    Map<String, Object> detail(Map<String, Object> subscriber, String token) {
        Map<String, Object> detail = new LinkedHashMap<>(subscriber);
        detail.remove("login");
        detail.remove("password");
        detail.remove("agreements");
        detail.put("token", token);
        Map<String, Object> status = new LinkedHashMap<>(DataSet.map(subscriber.get("status")));
        status.put("missingAgreements", !accepted(subscriber).containsAll(obligatory("SIGNUP")));
        detail.put("status", status);
        return detail;
    }

    Map<String, Object> login(Map<String, Object> body) {
        Map<String, Object> subscriber = byLogin(text(body.get("login")));
        if (subscriber != null && subscriber.get("password") == null) {
            throw new Backend.Failure(400, "SUBSCRIBER_PASSWORD_RESET_REQUIRED");
        }
        if (subscriber == null || !text(subscriber.get("password")).equals(text(body.get("password")))) {
            throw new Backend.Failure(400, "SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD");
        }
        return openSession(subscriber);
    }

    void logout(Backend.Call call) {
        String token = call.header("API-Authentication");
        if (token == null || sessions.remove(token) == null) {
            throw new Backend.Failure(401, "AUTHENTICATION_REQUIRED");
        }
    }

    /** Forgets the account: the subscriber, its bookmarks and products; its sessions end at their logout. */
    void forget(Backend.Call call) {
        Map<String, Object> subscriber = subscriber(call);
        data.subscribers.remove(subscriber);
        bookmarks.keySet().removeIf(k -> k.startsWith(subscriber.get("id") + ":"));
        paid.remove(subscriber.get("id"));
    }

    Set<Integer> accepted(Map<String, Object> subscriber) {
        return DataSet.list(subscriber.get("agreements")).stream().map(DataSet::num).collect(Collectors.toSet());
    }

    List<Integer> obligatory(String group) {
        return data.agreements.stream()
                .filter(a -> Boolean.TRUE.equals(a.get("obligatory")) && DataSet.list(a.get("groups")).contains(group))
                .map(a -> DataSet.num(a.get("id"))).collect(Collectors.toList());
    }

    /** The code of the device's captcha of this type: a new one when asked to reload or when there is none. */
    String captcha(String device, String type, boolean reload) {
        String key = device + ":" + type;
        if (reload || !captchas.containsKey(key)) {
            captchas.put(key, String.format("%05d", random.nextInt(100_000)));
        }
        return captchas.get(key);
    }

    /** A captcha code is good for one try. */
    void checkCaptcha(String device, String type, Object given) {
        if (text(given).isEmpty()) {
            throw new Backend.Failure(400, "CAPTCHA_BLANK");
        }
        if (!text(given).equals(captchas.remove(device + ":" + type))) {
            throw new Backend.Failure(400, "CAPTCHA_MISMATCH");
        }
    }

    /**
     * Adds a subscriber with one profile. An e-mail login gets no password yet: the mail it gets carries
     * the token to set one; a phone login gets an SMS with a code, its first password.
     */
    void register(Map<String, Object> body, String device) {
        String login = text(body.get("login"));
        if (login.isEmpty()) {
            throw new Backend.Failure(400, "SUBSCRIBER_LOGIN_BLANK");
        }
        // A login that starts with "+" is a phone number with its country prefix.
        boolean phone = login.startsWith("+");
        if (!login.matches(phone ? "\\+\\d{6,15}" : "[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Backend.Failure(400, phone ? "COMMON_INVALID_MSISDN" : "COMMON_INVALID_EMAIL");
        }
        checkCaptcha(device, "REGISTER", body.get("captcha"));
        if (byLogin(login) != null) {
            throw new Backend.Failure(400, phone ? "SUBSCRIBER_MSISDN_EXISTS" : "SUBSCRIBER_EMAIL_EXISTS");
        }
        List<Integer> agreements = DataSet.list(body.get("agreements")).stream()
                .map(a -> DataSet.num(DataSet.map(a).get("id"))).collect(Collectors.toList());
        if (!agreements.containsAll(obligatory("SIGNUP"))) {
            throw new Backend.Failure(400, "AGREEMENTS_NOT_ALL_ACCEPTED");
        }
        int id = data.subscribers.stream().mapToInt(s -> DataSet.num(s.get("id"))).max().orElse(0) + 1;
        int profileId = data.subscribers.stream().flatMap(s -> DataSet.list(s.get("profiles")).stream())
                .mapToInt(p -> DataSet.num(DataSet.map(p).get("id"))).max().orElse(0) + 1;
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", profileId);
        profile.put("name", phone ? login : login.substring(0, login.indexOf('@')));
        profile.put("uid", "profile-" + profileId);
        profile.put("token", newToken());
        profile.put("createdAt", now());
        profile.put("kids", false);
        Map<String, Object> subscriber = new LinkedHashMap<>();
        subscriber.put("id", id);
        subscriber.put("login", login);
        // A phone's first password is the code sent to it by SMS.
        String code = phone ? String.format("%06d", random.nextInt(1_000_000)) : null;
        subscriber.put("password", code);
        subscriber.put("agreements", agreements);
        subscriber.put(phone ? "msisdn" : "email", login);
        subscriber.put("roles", List.of(Map.of("name", "SUBSCRIBER")));
        subscriber.put("activeProfileId", profileId);
        subscriber.put("status", Map.of("suspended", false));
        subscriber.put("profiles", new ArrayList<>(List.of(profile)));
        data.subscribers.add(subscriber);
        if (phone) {
            mails.add("sms to " + login + ": your code " + code);
        } else {
            String token = newToken();
            passwordTokens.put(token, subscriber);
            mails.add("mail to " + login + ": set your password, ${FO_DEEPLINK_URL}/subscriber/password/reset?token=" + token);
        }
        System.out.println("[backend] " + mails.get(mails.size() - 1));
    }

    Map<String, Object> resetPassword(Map<String, Object> body) {
        String token = text(body.get("passwordResetToken"));
        if (token.isEmpty()) {
            throw new Backend.Failure(400, "SUBSCRIBER_PASSWORD_TOKEN_BLANK");
        }
        if (!passwordTokens.containsKey(token)) {
            throw new Backend.Failure(400, "SUBSCRIBER_PASSWORD_TOKEN_NOT_EXISTS");
        }
        Map<String, Object> subscriber = passwordTokens.get(token);
        setPassword(subscriber, body.get("newPassword"));
        passwordTokens.remove(token);
        return openSession(subscriber);
    }

    void changePassword(Backend.Call call, Map<String, Object> body) {
        Map<String, Object> subscriber = subscriber(call);
        checkCaptcha(call.device(), "PASSWORD", body.get("captcha"));
        if (!text(subscriber.get("password")).equals(text(body.get("oldPassword")))) {
            throw new Backend.Failure(400, "SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD");
        }
        setPassword(subscriber, body.get("newPassword"));
    }

    private void setPassword(Map<String, Object> subscriber, Object password) {
        if (text(password).isEmpty()) {
            throw new Backend.Failure(400, "SUBSCRIBER_PASSWORD_BLANK");
        }
        // The rule the app's password step shows: at least 8 characters, with a letter and a digit.
        if (text(password).length() < 8) {
            throw new Backend.Failure(400, "PASSWORD_INVALID_LENGTH");
        }
        if (!text(password).matches(".*\\p{L}.*") || !text(password).matches(".*\\d.*")) {
            throw new Backend.Failure(400, "SSO_PASSWORD_POLICY");
        }
        subscriber.put("password", text(password));
    }

    void setBirthDate(Backend.Call call, Object date) {
        Map<String, Object> subscriber = subscriber(call);
        if (text(date).isEmpty()) {
            throw new Backend.Failure(400, "SUBSCRIBER_DATE_OF_BIRTH_BLANK");
        }
        try {
            if (Instant.parse(text(date)).isAfter(Instant.now())) {
                throw new Backend.Failure(400, "SUBSCRIBER_DATE_OF_BIRTH_INVALID");
            }
        } catch (DateTimeParseException e) {
            throw new Backend.Failure(400, "SUBSCRIBER_DATE_OF_BIRTH_INVALID");
        }
        subscriber.put("dateOfBirth", text(date));
    }

    void setGender(Backend.Call call, Object gender) {
        Map<String, Object> subscriber = subscriber(call);
        if (text(gender).isEmpty()) {
            throw new Backend.Failure(400, "SUBSCRIBER_GENDER_BLANK");
        }
        if (!List.of("MALE", "FEMALE", "OTHER").contains(text(gender))) {
            throw new Backend.Failure(400, "SUBSCRIBER_GENDER_INVALID");
        }
        subscriber.put("gender", text(gender));
    }

    /** The profile the call is for: API-ProfileUid, else the active profile, else the first. */
    Map<String, Object> profile(Map<String, Object> subscriber, Backend.Call call) {
        List<Map<String, Object>> profiles = DataSet.list(subscriber.get("profiles")).stream().map(DataSet::map).collect(Collectors.toList());
        String uid = call.header("API-ProfileUid");
        return profiles.stream().filter(p -> Objects.equals(p.get("uid"), uid)).findFirst()
                .or(() -> profiles.stream().filter(p -> Objects.equals(p.get("id"), subscriber.get("activeProfileId"))).findFirst())
                .orElse(profiles.isEmpty() ? Map.of() : profiles.get(0));
    }

    /** The subscriber's profile of this id; a token, where given, must be the profile's. */
    Map<String, Object> profile(Map<String, Object> subscriber, Object id, Object token) {
        return DataSet.list(subscriber.get("profiles")).stream().map(DataSet::map)
                .filter(p -> Objects.equals(DataSet.num(p.get("id")), DataSet.num(id)))
                .filter(p -> token == null || Objects.equals(p.get("token"), token))
                .findFirst().orElseThrow(() -> new Backend.Failure(403, "AUTHENTICATION_REQUIRED"));
    }

    private LinkedHashMap<Integer, Map<String, Object>> bookmarks(Map<String, Object> subscriber, Map<String, Object> profile, String type) {
        if (!List.of("FAVOURITE", "WATCHED", "PLAYLIST", "RATING").contains(type)) {
            throw new Backend.Failure(400, "BOOKMARK_TYPE_INVALID");
        }
        return bookmarks.computeIfAbsent(subscriber.get("id") + ":" + profile.get("id") + ":" + type, k -> new LinkedHashMap<>());
    }

    /** Sets a bookmark; for a rating the play time carries the rating. */
    void putBookmark(Map<String, Object> subscriber, Map<String, Object> profile, String type, int itemId, Integer playTime) {
        Map<String, Object> bookmark = new LinkedHashMap<>();
        bookmark.put("playTime", playTime);
        bookmark.put("modifiedAt", now());
        if (type.equals("WATCHED")) {
            bookmark.put("watchedAt", now());
        }
        LinkedHashMap<Integer, Map<String, Object>> all = bookmarks(subscriber, profile, type);
        all.remove(itemId);
        all.put(itemId, bookmark);
    }

    void deleteBookmarks(Map<String, Object> subscriber, Map<String, Object> profile, String type, List<Integer> itemIds) {
        bookmarks(subscriber, profile, type).keySet().removeAll(itemIds);
    }

    /** The bookmarks of a type, the last set first. */
    List<Map.Entry<Integer, Map<String, Object>>> bookmarkList(Map<String, Object> subscriber, Map<String, Object> profile, String type) {
        List<Map.Entry<Integer, Map<String, Object>>> list = new ArrayList<>(bookmarks(subscriber, profile, type).entrySet());
        Collections.reverse(list);
        return list;
    }

    List<Integer> paid(Map<String, Object> subscriber) {
        return subscriber == null ? List.of() : paid.getOrDefault(subscriber.get("id"), List.of());
    }

    void setPaid(String login, List<Integer> productIds) {
        paid.put(byLogin(login).get("id"), List.copyOf(productIds));
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
