// Backend stand-in: job lists and counts, searches, keyword matches with read flags, apply, application status.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backendstub.BackendServer.Req;
import static backendstub.BackendServer.knownCompany;
import static backendstub.BackendServer.notFound;
import static backendstub.BackendServer.on;
import static backendstub.BackendServer.state;
import static backendstub.BackendServer.user;
import static backendstub.Json.o;
import static backendstub.Json.s;

final class JobsApi {
    private static final int PER_PAGE = 10;

    private JobsApi() {}

    static void routes() {
        on("GET", "jobs/{co}/{page}", r -> {
            if (!knownCompany(r.p("co"))) return notFound("Unknown company " + r.p("co"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject j : jobs()) out.add(jobOut(r, j, null));
            return BackendServer.page(out, Integer.parseInt(r.p("page")), PER_PAGE);
        });
        on("GET", "admin/company/count/{co}", r -> knownCompany(r.p("co"))
                ? o("success", true, "total", jobs().size()) : notFound("Unknown company " + r.p("co")));
        on("GET", "app/jobs/isnew/{co}/{since}", r -> {
            if (!knownCompany(r.p("co"))) return notFound("Unknown company " + r.p("co"));
            long since = Long.parseLong(r.p("since"));
            return o("success", true, "job_count", jobs().stream().filter(j -> Json.isoMillis(s(j, "created_at")) > since).count());
        });
        on("GET", "api/citystate/{co}", r -> {
            if (!knownCompany(r.p("co"))) return notFound("Unknown company " + r.p("co"));
            TreeSet<String> states = new TreeSet<>(), cities = new TreeSet<>();
            for (JsonObject j : jobs()) {
                states.add(s(j, "Jobsstate"));
                cities.add(s(j, "Jobscity"));
            }
            return o("success", true, "state", Json.arr(states), "city", Json.arr(cities));
        });
        on("GET", "app/user/matches/{id}", r -> {
            JsonObject u = user(r.p("id"));
            if (u == null) return notFound("User not found");
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonObject j : jobs()) {
                List<String> matched = new ArrayList<>();
                for (String k : Json.strings(u.getAsJsonArray("keywords"))) if (matchedKeyword(j, List.of(k)) != null) matched.add(k);
                if (matched.isEmpty()) continue;
                JsonObject match = jobOut(r, j, u);
                if (!Json.b(match, "read")) unread++;
                match.addProperty("job_id", s(j, "Id"));
                match.add("keywords", Json.arr(matched));
                list.add(match);
            }
            return o("success", true, "match_count", list.size(), "unread_count", unread, "jobs", list);
        });
        on("GET", "app/jobs/read/{id}/{job}", JobsApi::markRead);
        on("GET", "api/jobs/read/{id}/{job}", JobsApi::markRead);
        on("POST", "api/ats/{ats}", JobsApi::atsSearch);
        on("POST", "api/jobs/search", r -> {
            JsonObject b = r.body();
            JsonObject u = s(b, "user_id").isEmpty() ? BackendServer.userByEmail(s(b, "user_email")) : user(s(b, "user_id"));
            return searchAnswer(r, b, u, keywords(b, null));
        });
        on("POST", "api/user/matches", r -> {
            JsonObject b = r.body();
            JsonObject u = user(s(b, "user_id"));
            if (u == null) return notFound("User not found");
            return searchAnswer(r, b, u, keywords(b, Json.strings(u.getAsJsonArray("keywords"))));
        });
        on("POST", "api/jobs/matches", r -> {
            JsonObject b = r.body();
            JsonObject u = user(s(b, "user_id"));
            if (u == null) return o("success", false, "errors", Json.arr(List.of(o("msg", "User not found"))));
            JsonObject data = new JsonObject();
            for (String k : keywords(b, Json.strings(u.getAsJsonArray("keywords")))) {
                int count = 0, unread = 0;
                for (JsonObject j : jobs()) {
                    if (!inState(j, s(b, "location_state")) || matchedKeyword(j, List.of(k)) == null) continue;
                    count++;
                    if (!isRead(u, s(j, "Id"))) unread++;
                }
                data.add(k, o("count", count, "unread", unread));
            }
            return o("success", true, "data", data);
        });
        on("POST", "v2/mail/send", JobsApi::apply);
        on("POST", "v2/mail/attachment/send", JobsApi::apply);
        on("GET", "job/applications/{co}/{page}/{email}", JobsApi::applications);
    }

    /** Jobs newest first. */
    static List<JsonObject> jobs() {
        List<JsonObject> list = Json.objects(state.getAsJsonArray("jobs"));
        list.sort((a, b) -> s(b, "created_at").compareTo(s(a, "created_at")));
        return list;
    }

    static JsonObject job(String id) {
        return Json.find(state.getAsJsonArray("jobs"), "Id", id);
    }

    /** A job as the app reads it, with the user's read and applied flags when a user is known. */
    private static JsonObject jobOut(Req r, JsonObject j, JsonObject u) {
        JsonObject out = o("_id", "job-" + s(j, "Id"), "company_id", s(state.getAsJsonObject("company"), "company_id"),
                "dateenter", s(j, "created_at"), "dateenter_strg", Json.day(Json.isoMillis(s(j, "created_at"))),
                "lastmodified", s(j, "created_at"), "lastmodifiedATS", s(j, "created_at"), "ApplyLink", "",
                "job_desc_search", s(j, "job_desc").toLowerCase(), "is_ckeditor", 0);
        Json.merge(out, state.getAsJsonObject("recruiter"));
        Json.merge(out, j);
        if (Json.has(j, "video_url")) out.addProperty("video_url", r.abs(s(j, "video_url")));
        boolean read = u != null && isRead(u, s(j, "Id"));
        out.addProperty("read", read);
        out.addProperty("is_read", read);
        out.addProperty("viewed", read);
        out.addProperty("is_applied", u != null && applied(u, s(j, "Id")));
        return out;
    }

    private static boolean isRead(JsonObject u, String jobId) {
        return Json.strings(Json.list(u, "read_jobs")).contains(jobId);
    }

    private static boolean applied(JsonObject u, String jobId) {
        for (JsonObject a : Json.objects(Json.list(state, "applications"))) {
            boolean mine = s(a, "user_id").equals(s(u, "user_id")) || (!s(u, "email").isEmpty() && s(a, "email").equalsIgnoreCase(s(u, "email")));
            if (mine && s(a, "job_id").equals(jobId)) return true;
        }
        return false;
    }

    /** The first keyword whose every word is in the job's title or description, or null. */
    private static String matchedKeyword(JsonObject j, List<String> keywords) {
        return matchedKeyword(s(j, "job_title") + " " + s(j, "job_desc"), keywords);
    }

    private static String matchedKeyword(String text, List<String> keywords) {
        String hay = text.toLowerCase();
        for (String k : keywords) {
            boolean all = !k.trim().isEmpty();
            for (String word : k.toLowerCase().trim().split("\\s+")) all &= hay.contains(word);
            if (all) return k;
        }
        return null;
    }

    private static boolean inState(JsonObject j, String state) {
        return state.isEmpty() || s(j, "Jobsstate").equalsIgnoreCase(state);
    }

    /** Keywords of a search body: a string (comma-joined) or a list of strings or {keyword} objects; else the fallback. */
    private static List<String> keywords(JsonObject b, List<String> fallback) {
        List<String> out = new ArrayList<>();
        for (String key : new String[]{"keywords_v2", "keywords", "keyword", "search"}) {
            JsonElement e = b.get(key);
            if (e == null || e.isJsonNull()) continue;
            for (JsonElement item : e.isJsonArray() ? e.getAsJsonArray() : Json.arr(List.of(e))) {
                String k = item.isJsonObject() ? (s(item.getAsJsonObject(), "keyword") + s(item.getAsJsonObject(), "title")) : item.getAsString();
                for (String part : k.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
            }
        }
        return out.isEmpty() && fallback != null ? fallback : out;
    }

    /**
     * Job search body: keywords searched in the job_search_in fields (all by default), title / description
     * contained, state / city filters, sort_by (date, city, state, applied_date, unread, read), 1-based page.
     */
    private static JsonObject searchAnswer(Req r, JsonObject b, JsonObject u, List<String> keywords) {
        JsonObject in = Json.obj(b, "job_search_in");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "job_title");
        fields.put("reference", "Reference");
        fields.put("city", "Jobscity");
        fields.put("state", "Jobsstate");
        fields.put("description", "job_desc");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject j : jobs()) {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (in == null || Json.b(in, f.getKey())) text.append(s(j, f.getValue())).append(' ');
            }
            String st = s(b, "location_state").isEmpty() ? s(b, "state") : s(b, "location_state");
            boolean cityOk = s(b, "city").isEmpty() || s(j, "Jobscity").equalsIgnoreCase(s(b, "city"));
            boolean titleOk = s(j, "job_title").toLowerCase().contains(s(b, "title").toLowerCase());
            boolean descriptionOk = s(j, "job_desc").toLowerCase().contains(s(b, "description").toLowerCase());
            if (inState(j, st) && cityOk && titleOk && descriptionOk
                    && (keywords.isEmpty() || matchedKeyword(text.toString(), keywords) != null)) {
                found.add(jobOut(r, j, u));
            }
        }
        String sort = s(b, "sort_by");
        if (sort.equals("city") || sort.equals("state")) {
            String key = sort.equals("city") ? "Jobscity" : "Jobsstate";
            found.sort((x, y) -> s(x, key).compareToIgnoreCase(s(y, key)));
        } else if (sort.equals("applied_date") || sort.equals("unread") || sort.equals("read")) {
            String key = sort.equals("applied_date") ? "is_applied" : "read";
            boolean first = !sort.equals("unread");
            found.sort((x, y) -> Boolean.compare(Json.b(y, key) == first, Json.b(x, key) == first));
        }
        int perPage = (int) Json.l(b, "per_page", Json.l(b, "limit", PER_PAGE));
        int page = (int) Math.max(1, Json.l(b, "page", 1));
        return o("success", true, "total", found.size(), "page", page, "per_page", perPage,
                "jobs", BackendServer.page(found, page - 1, perPage));
    }

    private static Object atsSearch(Req r) {
        if (!Json.strings(state.getAsJsonArray("ats_names")).contains(r.p("ats"))) return notFound("Unknown job board " + r.p("ats"));
        JsonObject b = r.body();
        String location = s(b, "location").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject j : jobs()) {
            String where = s(j, "Jobscity") + ", " + s(j, "Jobsstate");
            boolean kw = s(b, "keywords").trim().isEmpty()
                    || matchedKeyword(s(j, "job_title") + " " + s(j, "Job_Category") + " " + s(j, "job_desc"), List.of(s(b, "keywords"))) != null;
            if (kw && (location.isEmpty() || where.toLowerCase().contains(location))) {
                found.add(o("id", s(j, "Id"), "title", s(j, "job_title"), "description", s(j, "job_desc"), "url", s(j, "ApplyLink"),
                        "postedAt", s(j, "created_at"), "location", where));
            }
        }
        int perPage = (int) Json.l(b, "per_page", PER_PAGE);
        int page = (int) Math.max(1, Json.l(b, "page", 1));
        return o("success", true, "data", o("total", found.size(), "jobList", BackendServer.page(found, page - 1, perPage)));
    }

    private static Object markRead(Req r) {
        JsonObject u = user(r.p("id"));
        if (u == null || job(r.p("job")) == null) return notFound(u == null ? "User not found" : "Job not found");
        if (!isRead(u, r.p("job"))) Json.list(u, "read_jobs").add(r.p("job"));
        return o("success", true);
    }

    private static JsonObject applyFailure(String msg) {
        return o("success", false, "data", Json.arr(List.of(o("msg", msg))), "is_retry", 0, "message", msg);
    }

    private static Object apply(Req r) {
        JsonObject b = r.body();
        JsonObject j = job(s(b, "job_id"));
        String email = s(b, "from_email").toLowerCase();
        boolean withResume = r.path.contains("attachment");
        if (!knownCompany(s(b, "company_id"))) return applyFailure("Unknown company " + s(b, "company_id"));
        if (j == null) return applyFailure("This job is no longer open.");
        if (s(b, "firstName").isEmpty() || s(b, "lastName").isEmpty()) return applyFailure("Your first and last name are required.");
        if (!BackendServer.validEmail(email)) return applyFailure("A valid email address is required.");
        if (withResume && Json.obj(b, "attachment") == null) return applyFailure("The resume file is missing.");
        if (!withResume && Json.b(state.getAsJsonObject("app_settings").getAsJsonObject("apply_link"), "required_resume")) {
            return applyFailure("A resume is required to apply.");
        }
        for (JsonObject a : Json.objects(Json.list(state, "applications"))) {
            if (s(a, "email").equals(email) && s(a, "job_id").equals(s(j, "Id"))) return applyFailure("You have already applied for this job.");
        }
        long now = System.currentTimeMillis();
        JsonObject application = o("_id", BackendServer.newId("application"), "job_id", s(j, "Id"), "email", email, "user_id", s(b, "user_id"),
                "first_name", s(b, "firstName"), "last_name", s(b, "lastName"), "phone", s(b, "phone"), "to_email", s(b, "to_email"),
                "resume", withResume ? s(Json.obj(b, "attachment"), "filename") + " (" + s(b, "file_name") + ")" : "",
                "status", "status-applied", "applied_at", now, "updated_at", now);
        if (withResume) application.addProperty("resume_size", Json.l(Json.obj(b, "attachment"), "size", 0));
        Json.list(state, "applications").add(application);
        if (user(s(b, "user_id")) != null) BackendServer.notify(s(b, "user_id"), "Application received", "You applied for " + s(j, "job_title") + ".");
        String title = s(Json.obj(BackendServer.byLang("apply_now_messages", r.lang()), "apply_now"), "title");
        return o("success", true, "data", Json.arr(List.of(o("msg", title))), "is_retry", 0, "message", "Sent to " + s(b, "to_name"));
    }

    private static Object applications(Req r) {
        if (!knownCompany(r.p("co"))) return notFound("Unknown company " + r.p("co"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : Json.objects(Json.list(state, "applications"))) if (s(a, "email").equalsIgnoreCase(r.p("email"))) mine.add(a);
        mine.sort((a, b) -> Long.compare(Json.l(b, "applied_at", 0), Json.l(a, "applied_at", 0)));
        JsonArray statuses = state.getAsJsonArray("application_statuses");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : mine) {
            JsonObject j = job(s(a, "job_id"));
            JsonObject status = Json.find(statuses, "id", s(a, "status"));
            out.add(o("_id", s(a, "_id"), "job_id", s(a, "job_id"), "job_title", j == null ? "" : s(j, "job_title"),
                    "applied_date", Json.day(Json.l(a, "applied_at", 0)), "apply_updated_at", Json.day(Json.l(a, "updated_at", 0)),
                    "job_states_city", Json.arr(List.of(o("job_city", j == null ? "" : s(j, "Jobscity"), "job_state", j == null ? "" : s(j, "Jobsstate")))),
                    "status", s(a, "status"), "status_index", Json.arr(List.of(status == null ? 0 : Json.l(status, "index", 0))), "statuses", statuses));
        }
        return BackendServer.page(out, Integer.parseInt(r.p("page")), PER_PAGE);
    }
}
