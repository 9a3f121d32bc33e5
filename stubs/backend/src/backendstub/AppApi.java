// Backend stand-in: start chain, members, offices, settings, config texts, messages, career, about, refer a friend.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backendstub.BackendServer.Req;
import static backendstub.BackendServer.fail;
import static backendstub.BackendServer.knownCompany;
import static backendstub.BackendServer.notFound;
import static backendstub.BackendServer.on;
import static backendstub.BackendServer.state;
import static backendstub.BackendServer.user;
import static backendstub.Json.o;
import static backendstub.Json.s;

/**
 * Registers the app-facing routes, each handler reading or changing the shared state while
 * dispatch holds its lock. Company GETs answer 404 unless the co segment is listed in company_ids,
 * then copy parts of state, with relative icon and file URLs made absolute for the request's
 * scheme and host, and with texts picked by the lang query, falling back to en. Member routes
 * create users under ids from newId, update only the listed fields present in the body, and clear
 * verified when the email changes. Referrals, job orders, submission tokens and log entries are
 * appended to lists in state, and refusals come back as HTTP 200 with success false.
 */
final class AppApi {
    private AppApi() {}

    /** Company-wide GETs that only read state: path pattern, then what to answer. */
    private static void companyGet(String pattern, BackendServer.Handler handler) {
        on("GET", pattern, r -> knownCompany(r.p("co")) ? handler.handle(r) : notFound("Unknown company " + r.p("co")));
    }

    static void routes() {
        companyGet("v2/api/settings/{co}/{version}", AppApi::versionCheck);
        companyGet("api/app/settings/{co}", r -> {
            JsonObject st = state.getAsJsonObject("app_settings");
            return o("success", true, "date_config", s(st, "date_config"), "job_description", Json.b(st, "job_description"),
                    "application_status", Json.b(st, "application_status"));
        });
        companyGet("api/date_config/{co}", r -> {
            JsonObject st = state.getAsJsonObject("app_settings");
            return o("success", true, "date_config", s(st, "date_config"), "application_status", Json.b(st, "application_status"));
        });
        companyGet("api/config-settings/apply-link/{co}", r -> {
            JsonObject out = o("success", true);
            Json.merge(out, state.getAsJsonObject("app_settings").getAsJsonObject("apply_link"));
            return out;
        });
        companyGet("api/config-settings/messages/{co}", r -> {
            JsonArray config = new JsonArray();
            config.add(BackendServer.byLang("apply_now_messages", r.lang()));
            return o("success", true, "message_config", config);
        });
        companyGet("api/config-settings/{co}", r -> {
            JsonObject out = o("success", true);
            Json.merge(out, BackendServer.byLang("refer_config", r.lang()));
            return out;
        });
        companyGet("api/location/{co}", r -> o("success", true, "data", state.getAsJsonObject("company")));
        companyGet("api/twilio/{co}", r -> o("success", true, "number", s(state.getAsJsonObject("company"), "twilio_sms_number")));
        companyGet("api/sms-settings/{co}", r -> {
            JsonObject out = o("success", true);
            Json.merge(out, state.getAsJsonObject("sms_settings"));
            return out;
        });
        companyGet("api/social-media/{co}", r -> o("success", true, "data", state.getAsJsonObject("social_media")));
        companyGet("api/user/profile/settings/{co}", r -> o("success", true, "data", o("fields", state.get("profile_settings_fields"))));
        companyGet("api/about-menu/{co}", r -> {
            JsonObject menus = state.getAsJsonObject("about_menu");
            JsonArray list = menus.has(r.lang()) ? menus.getAsJsonArray(r.lang()) : menus.getAsJsonArray("en");
            JsonArray out = new JsonArray();
            for (JsonObject m : Json.objects(list)) {
                JsonObject copy = m.deepCopy();
                copy.addProperty("icon_url", r.abs(s(m, "icon_url")));
                out.add(copy);
            }
            return o("success", true, "data", o("menus", out));
        });
        companyGet("api/career-resources/{co}", r -> {
            // In stored order: the app sorts by "order" itself.
            JsonArray out = new JsonArray();
            for (JsonObject c : Json.objects(state.getAsJsonArray("career_resources"))) {
                JsonObject copy = c.deepCopy();
                copy.addProperty("filename", r.abs(s(c, "filename")));
                copy.addProperty("company_id", r.p("co"));
                out.add(copy);
            }
            return out;
        });
        companyGet("api/career-resources/icon/{co}", r -> o("success", true, "data", o("icon_url", r.abs(s(state, "career_icon")))));
        companyGet("app/client-dashboard/{co}/{email}", r -> {
            JsonObject d = Json.find(state.getAsJsonArray("client_dashboards"), "email", r.p("email").toLowerCase());
            return d == null ? fail("No client dashboard for " + r.p("email")) : o("success", true, "clientDashboard", d);
        });
        companyGet("api/job-submission/{co}", r -> {
            String token = BackendServer.newId("submission-token");
            Json.list(state, "job_submission_tokens").add(token);
            return o("success", true, "data", o("url", r.abs(s(Json.obj(state, "job_submission"), "url")), "token", token));
        });
        on("GET", "job-submissions/{co}/{who}", r -> !submitter(r) ? notFound("Unknown submitter " + r.p("who")) : BackendServer.html("Submit a job order",
                "<form method=\"post\"><p>For " + r.p("who") + "</p><input name=\"position\" placeholder=\"Position\">"
                        + "<input name=\"openings\" placeholder=\"Openings\"><button>Send</button></form>"));
        on("POST", "job-submissions/{co}/{who}", r -> {
            if (!submitter(r)) return notFound("Unknown submitter " + r.p("who"));
            JsonObject order = r.body().deepCopy();
            order.addProperty("submitted_by", r.p("who"));
            Json.list(state, "job_orders").add(order);
            return BackendServer.html("Job order received", "<p>Thank you, we will call you about " + s(order, "position") + ".</p>");
        });

        on("POST", "app/addmember", AppApi::addMember);
        on("GET", "app/user/info/{id}", r -> {
            JsonObject u = user(r.p("id"));
            return u == null ? notFound("User not found") : o("success", true, "member_item", memberItem(u));
        });
        on("POST", "app/updatemember/{id}", AppApi::updateMember);
        on("GET", "api/email_verified/{id}", r -> {
            JsonObject u = user(r.p("id"));
            if (u == null) return notFound("User not found");
            boolean send = r.q("send_if_not").equals("true") && !Json.b(u, "verified") && !s(u, "email").isEmpty();
            if (send) BackendServer.notify(r.p("id"), "Verify your email", "We sent a verification link to " + s(u, "email"));
            return o("success", true, "data", o("verified", Json.b(u, "verified"), "email", s(u, "email"), "email_sent", send));
        });
        on("GET", "group/office-notification/{id}", r -> {
            JsonObject u = user(r.p("id"));
            if (u == null) return notFound("User not found");
            JsonObject office = office(s(u, "location_id"));
            if (office == null) return fail("The user has no office yet");
            Json.list(u, "groups").remove(Json.el(s(office, "notification_group_id")));
            Json.list(u, "groups").add(s(office, "notification_group_id"));
            return o("success", true, "notificationGroupId", s(office, "notification_group_id"), "message", "Added to " + s(office, "name"));
        });
        on("GET", "api/notifications/{id}", r -> {
            if (user(r.p("id")) == null) return notFound("User not found");
            List<JsonObject> list = Json.objects(state.getAsJsonArray("notifications"));
            for (JsonObject n : Json.objects(Json.list(state, "user_notifications"))) if (s(n, "user_id").equals(r.p("id"))) list.add(n);
            list.sort((a, b) -> s(b, "created_at").compareTo(s(a, "created_at")));
            return o("success", true, "data", Json.arr(list));
        });

        on("POST", "api/analytics/log", r -> {
            JsonObject b = r.body();
            if (s(b, "key").isEmpty()) return fail("key is required");
            Json.list(state, "analytics").add(o("company_id", s(b, "company_id"), "key", s(b, "key"), "at", Json.iso(System.currentTimeMillis())));
            return o("success", true);
        });
        on("POST", "api/log-action", r -> {
            JsonObject b = r.body();
            if (s(b, "action").isEmpty() || s(b, "user_id").isEmpty()) return fail("action and user_id are required");
            Json.list(state, "analytics").add(b);
            return o("success", true);
        });
        on("POST", "api/log-action/multiple", r -> {
            JsonElement data = Json.parse(s(r.body(), "log_data"));
            if (!data.isJsonObject()) return fail("log_data must be an object");
            JsonObject log = data.getAsJsonObject();
            for (JsonObject action : Json.objects(Json.list(log, "actions"))) {
                Json.list(state, "analytics").add(o("company_id", s(log, "company_id"), "user_id", s(log, "user_id"),
                        "action", s(action, "action"), "timestamp", s(action, "timestamp")));
            }
            return o("success", true, "count", Json.list(log, "actions").size());
        });
        on("POST", "api/refer-now", r -> refer(r, false));
        on("POST", "api/refer-now/sms", r -> refer(r, true));
    }

    /** The page is opened with a token from api/job-submission or with the user's email. */
    private static boolean submitter(Req r) {
        return r.p("who").contains("@") || Json.strings(Json.list(state, "job_submission_tokens")).contains(r.p("who"));
    }

    private static Object versionCheck(Req r) {
        JsonObject st = state.getAsJsonObject("app_settings");
        String[] sent = r.p("version").split("_", 2);
        String latest = s(Json.obj(st, "latest_version"), sent[0]);
        if (sent.length < 2 || latest.isEmpty()) return notFound("No version for " + r.p("version"));
        boolean isLatest = compareVersions(sent[1], latest) >= 0;
        return o("success", true, "hasLatestApp", isLatest, "message", isLatest ? "" : s(st, "update_message"),
                "appUrl", s(st, "app_url"), "latestVersion", latest);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    static JsonObject office(String id) {
        return Json.find(state.getAsJsonObject("company").getAsJsonArray("company_details"), "id", id);
    }

    private static Object addMember(Req r) {
        JsonObject b = r.body();
        if (!knownCompany(s(b, "company_id"))) return fail("Unknown company " + s(b, "company_id"));
        if (!s(b, "location_id").isEmpty() && office(s(b, "location_id")) == null) return fail("Unknown office " + s(b, "location_id"));
        String id = BackendServer.newId("user");
        JsonObject u = o("_id", id, "user_id", id, "first_name", s(b, "first_name"), "last_name", s(b, "last_name"),
                "email", s(b, "email").isEmpty() ? s(b, "emailIntent") : s(b, "email"), "phone", "", "company_id", s(b, "company_id"),
                "location_id", s(b, "location_id"), "platform", s(b, "platform"), "firebase_token", s(b, "firebase_token"),
                "resume", s(b, "resume"), "keywords", Json.arr(keywords(s(b, "keywords"))), "users_meta", new JsonObject(),
                "verified", false, "read_jobs", new JsonArray(), "groups", new JsonArray(), "created_at", Json.iso(System.currentTimeMillis()));
        Json.map(state, "users").add(id, u);
        return o("success", true, "user_id", id, "message", "Member added");
    }

    private static Object updateMember(Req r) {
        JsonObject u = user(r.p("id"));
        if (u == null) return notFound("User not found");
        JsonObject b = r.body();
        String email = s(b, "email");
        if (Json.has(b, "email") && !email.isEmpty() && !BackendServer.validEmail(email)) return fail("Invalid email address");
        if (Json.has(b, "location_id") && !s(b, "location_id").isEmpty() && office(s(b, "location_id")) == null) {
            return fail("Unknown office " + s(b, "location_id"));
        }
        if (Json.has(b, "email") && !email.equalsIgnoreCase(s(u, "email"))) u.addProperty("verified", false);
        for (String key : new String[]{"first_name", "last_name", "email", "phone", "location_id", "latitude", "longitude",
                "platform", "firebase_token", "os_version", "resume"}) {
            if (Json.has(b, key)) u.addProperty(key, s(b, key));
        }
        if (Json.has(b, "keywords")) u.add("keywords", Json.arr(keywords(s(b, "keywords"))));
        JsonElement meta = b.get("users_meta");
        if (meta != null && meta.isJsonPrimitive()) meta = Json.parse(meta.getAsString());
        if (meta != null && meta.isJsonObject()) {
            for (String key : meta.getAsJsonObject().keySet()) Json.map(u, "users_meta").addProperty(key, s(meta.getAsJsonObject(), key));
        }
        return o("success", true, "message", "Member updated", "member_item", memberItem(u));
    }

    private static List<String> keywords(String commaJoined) {
        List<String> out = new ArrayList<>();
        for (String k : commaJoined.split(",")) if (!k.trim().isEmpty() && !out.contains(k.trim())) out.add(k.trim());
        return out;
    }

    private static JsonObject memberItem(JsonObject u) {
        JsonObject m = u.deepCopy();
        m.remove("read_jobs");
        JsonArray filters = new JsonArray();
        for (String k : Json.strings(u.getAsJsonArray("keywords"))) filters.add(o("keyword", k));
        m.add("keywords_v2", filters);
        return m;
    }

    private static Object refer(Req r, boolean sms) {
        JsonObject b = r.body();
        if (s(b, "first_name").isEmpty()) return o("success", false, "errorMsg", "Your friend's first name is required");
        if (sms && s(b, "phone").replaceAll("\\D", "").length() < 7) return o("success", false, "errorMsg", "A valid phone number is required");
        if (!sms && !BackendServer.validEmail(s(b, "email"))) return o("success", false, "errorMsg", "A valid email address is required");
        JsonObject job = s(b, "job_id").isEmpty() ? null : JobsApi.job(s(b, "job_id"));
        if (Json.b(b, "is_job") && job == null) return o("success", false, "errorMsg", "Unknown job " + s(b, "job_id"));
        JsonObject referral = b.deepCopy();
        referral.addProperty("_id", BackendServer.newId("referral"));
        referral.addProperty("channel", sms ? "sms" : "email");
        Json.list(state, "referrals").add(referral);
        String friend = s(b, "first_name");
        if (!s(b, "user_id").isEmpty() && user(s(b, "user_id")) != null) {
            BackendServer.notify(s(b, "user_id"), "Thanks for your referral", "We will reach out to " + friend + ".");
        }
        if (!sms) return o("success", true, "data", o("_id", s(referral, "_id")));
        String text = s(Json.obj(state, "refer_config"), "sms_message").replace("{friend}", friend)
                .replace("{referrer}", (s(b, "referal_first_name") + " " + s(b, "referal_last_name")).trim())
                .replace("{job}", job == null ? "" : " for our " + s(job, "job_title") + " job");
        return o("success", true, "data", o("_id", s(referral, "_id"), "phone", s(b, "phone"), "message", text));
    }
}
