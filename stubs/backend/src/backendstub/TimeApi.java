// Backend stand-in: time keeping (time-sheet users and locations, time sheets, time cards, sync, submission, archive).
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
import static backendstub.Json.o;
import static backendstub.Json.s;

final class TimeApi {
    private TimeApi() {}

    private static JsonObject tk() {
        return state.getAsJsonObject("timekeeping");
    }

    private static JsonObject tsUser(String id) {
        return Json.find(tk().getAsJsonArray("users"), "timesheet_user_id", id);
    }

    private static JsonObject location(String id) {
        return Json.find(tk().getAsJsonArray("locations"), "location_id", id);
    }

    private static JsonArray sheets() {
        return Json.list(tk(), "timesheets");
    }

    private static JsonObject sheet(String id) {
        return Json.find(sheets(), "_id", id);
    }

    /** The card and, at index 1, its sheet; null when no sheet holds it. */
    private static JsonObject[] card(String id) {
        for (JsonObject sh : Json.objects(sheets())) {
            JsonObject c = Json.find(Json.list(sh, "timecards"), "_id", id);
            if (c != null) return new JsonObject[]{c, sh};
        }
        return null;
    }

    private static boolean editable(JsonObject sheet) {
        return s(sheet, "status").equals("new") || s(sheet, "status").equals("denied");
    }

    private static JsonArray locations(JsonObject user, String key) {
        JsonArray out = new JsonArray();
        for (String id : Json.strings(user.getAsJsonArray(key))) if (location(id) != null) out.add(location(id));
        return out;
    }

    private static JsonObject userOut(JsonObject u) {
        return o("user_id", s(u, "timesheet_user_id"), "full_name", s(u, "full_name"), "email", s(u, "email"));
    }

    static void routes() {
        on("GET", "app/timerecord/timesheet-user/{co}/{email}", r -> {
            if (!knownCompany(r.p("co"))) return notFound("Unknown company " + r.p("co"));
            JsonObject u = Json.find(tk().getAsJsonArray("users"), "email", r.p("email").toLowerCase());
            if (u == null) return fail("No time keeping account for " + r.p("email"));
            return o("success", true, "data", o("timesheet_user_id", s(u, "timesheet_user_id"), "timesheet_user_password", s(u, "password"),
                    "timesheet_user_at", locations(u, "user_at"), "timesheet_manager_at", locations(u, "manager_at")));
        });
        on("GET", "app/timerecord/custom-ts-users/{manager}", r -> {
            JsonObject m = tsUser(r.p("manager"));
            if (m == null) return notFound("Unknown time sheet user");
            JsonArray out = new JsonArray();
            for (String loc : Json.strings(m.getAsJsonArray("manager_at"))) {
                JsonArray users = new JsonArray();
                for (JsonObject u : Json.objects(tk().getAsJsonArray("users"))) {
                    if (Json.strings(u.getAsJsonArray("user_at")).contains(loc)) users.add(userOut(u));
                }
                out.add(o("location_id", loc, "users", users));
            }
            return o("success", true, "data", out);
        });
        on("GET", "app/timerecord/timesheets/{id}", TimeApi::timesheets);
        on("POST", "app/timerecord/users/{co}", r -> {
            if (!knownCompany(r.p("co"))) return notFound("Unknown company " + r.p("co"));
            JsonArray out = new JsonArray();
            for (String id : ids(r.body())) if (tsUser(id) != null) out.add(userOut(tsUser(id)));
            return o("success", true, "timesheet_users", out);
        });
        on("POST", "app/timerecord/timesheet", TimeApi::createSheet);
        on("DELETE", "app/timerecord/timesheet/{id}", r -> {
            JsonObject sh = sheet(r.p("id"));
            if (sh == null) return notFound("Time sheet not found");
            if (!editable(sh)) return o("success", false, "message", "This " + s(sh, "status") + " time sheet can't be deleted");
            sheets().remove(sh);
            return o("success", true);
        });
        on("PUT", "app/timerecord/timesheet", TimeApi::submit);
        on("POST", "app/timerecord/timecard", r -> {
            JsonObject b = r.body();
            JsonObject sh = sheet(s(b, "timesheet_id"));
            if (sh == null) return notFound("Time sheet not found");
            if (!editable(sh)) return fail("This " + s(sh, "status") + " time sheet can't be changed");
            long date = Json.l(b, "date", 0);
            if (date == 0) return fail("date is required");
            if (Json.find(Json.list(sh, "timecards"), "date", String.valueOf(date)) != null) return fail("That day already has a time card");
            String id = BackendServer.newId("tc");
            Json.list(sh, "timecards").add(o("_id", id, "timesheet_id", s(sh, "_id"), "date", date, "comment", "", "breaks", new JsonArray()));
            return o("success", true, "timesheet_id", id);
        });
        on("DELETE", "app/timerecord/timecard/{id}", r -> {
            JsonObject[] c = card(r.p("id"));
            if (c == null) return notFound("Time card not found");
            if (!editable(c[1])) return o("success", false, "message", "This " + s(c[1], "status") + " time sheet can't be changed");
            Json.list(c[1], "timecards").remove(c[0]);
            return o("success", true);
        });
        on("POST", "app/timerecord/timecard/comment", r -> {
            JsonObject[] c = card(s(r.body(), "timecard_id"));
            if (c == null) return notFound("Time card not found");
            c[0].addProperty("comment", s(r.body(), "comment"));
            return o("success", true);
        });
        on("PUT", "app/timerecord/timecard", r -> sync(List.of(r.body()), false));
        on("PUT", "app/timerecord/timecard/v2", r -> sync(items(r.bodyElement()), false));
        on("PUT", "app/timerecord/timecard-reset", r -> sync(List.of(r.body()), true));
        on("PUT", "app/timerecord/timecard-reset/v2", r -> sync(items(r.bodyElement()), true));
    }

    /** The entries of a sync body: the body itself when a list, else the first list inside it. */
    private static List<JsonObject> items(JsonElement body) {
        if (body.isJsonArray()) return Json.objects(body.getAsJsonArray());
        for (String key : body.getAsJsonObject().keySet()) {
            if (body.getAsJsonObject().get(key).isJsonArray()) return Json.objects(body.getAsJsonObject().getAsJsonArray(key));
        }
        return new ArrayList<>();
    }

    private static List<String> ids(JsonObject body) {
        for (String key : body.keySet()) if (body.get(key).isJsonArray()) return Json.strings(body.getAsJsonArray(key));
        return new ArrayList<>();
    }

    /** Own sheets plus those at the locations the user manages; archived ones only with showArchives=true, paged. */
    private static Object timesheets(Req r) {
        JsonObject u = tsUser(r.p("id"));
        if (u == null) return notFound("Unknown time sheet user");
        boolean archives = r.q("showArchives").equals("true");
        List<String> managed = Json.strings(u.getAsJsonArray("manager_at"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sh : Json.objects(sheets())) {
            boolean mine = s(sh, "user_id").equals(r.p("id")) || managed.contains(s(sh, "location_id"));
            if (mine && Json.b(sh, "archived") == archives) out.add(sh);
        }
        if (!archives) return o("success", true, "data", Json.arr(out));
        int limit = (int) Math.max(1, Json.l(o("v", r.q("limit")), "v", 20));
        int page = (int) Math.max(1, Json.l(o("v", r.q("page")), "v", 1));
        return o("success", true, "data", BackendServer.page(out, page - 1, limit));
    }

    private static Object createSheet(Req r) {
        JsonObject b = r.body();
        JsonObject u = tsUser(s(b, "user_id"));
        if (u == null) return notFound("Unknown time sheet user");
        if (!Json.strings(u.getAsJsonArray("user_at")).contains(s(b, "location_id"))) return fail("You don't work at this location");
        List<String> dates = Json.strings(Json.list(b, "date"));
        if (dates.isEmpty()) return fail("Pick at least one day");
        for (JsonObject sh : Json.objects(sheets())) {
            if (!s(sh, "user_id").equals(s(u, "timesheet_user_id")) || !s(sh, "location_id").equals(s(b, "location_id"))) continue;
            for (JsonObject c : Json.objects(Json.list(sh, "timecards"))) {
                if (dates.contains(s(c, "date"))) return fail("A time sheet already covers " + Json.day(Json.l(c, "date", 0)));
            }
        }
        long now = System.currentTimeMillis();
        String id = BackendServer.newId("ts");
        JsonArray cards = new JsonArray();
        for (String d : dates) {
            cards.add(o("_id", BackendServer.newId("tc"), "timesheet_id", id, "date", Long.parseLong(d), "comment", "", "breaks", new JsonArray()));
        }
        sheets().add(o("_id", id, "location_id", s(b, "location_id"), "user_id", s(u, "timesheet_user_id"), "status", "new", "archived", false,
                "created_at", now, "updated_at", now, "timecards", cards, "comments", new JsonArray()));
        return o("success", true, "data", o("timesheet_id", id));
    }

    /** Applies time entries (time_in, time_out, break_out, break_in at break_index), or removes them when reset;
     *  workers change new/denied sheets, managers correct submitted ones (the app keeps each to its own). A re-sent
     *  unchanged entry keeps the time it was first submitted. */
    private static Object sync(List<JsonObject> entries, boolean reset) {
        for (JsonObject e : entries) {
            JsonObject[] c = card(s(e, "timecard_id"));
            if (c == null) return notFound("Time card not found: " + s(e, "timecard_id"));
            if (s(c[1], "status").equals("approved")) return fail("This approved time sheet can't be changed");
            String type = s(e, "type");
            if (!List.of("time_in", "time_out", "break_out", "break_in").contains(type)) return fail("Unknown type " + type);
            if (!reset && !Json.has(e, "time")) return fail("time is required");
        }
        long now = System.currentTimeMillis();
        for (JsonObject e : entries) {
            JsonObject[] c = card(s(e, "timecard_id"));
            String type = s(e, "type");
            JsonObject holder = c[0];
            if (type.startsWith("break")) {
                JsonArray breaks = Json.list(c[0], "breaks");
                int index = (int) Json.l(e, "break_index", 0);
                if (reset && index >= breaks.size()) continue;
                while (breaks.size() <= index) breaks.add(new JsonObject());
                holder = breaks.get(index).getAsJsonObject();
                if (reset && type.equals("break_out")) {
                    breaks.remove(index);
                    continue;
                }
            }
            if (reset) {
                holder.remove(type);
            } else {
                JsonObject before = Json.obj(holder, type);
                boolean same = before != null && Json.l(before, "time", -1) == Json.l(e, "time", 0);
                JsonObject entry = o("time", Json.l(e, "time", 0), "submitted", same ? Json.l(before, "submitted", now) : now);
                if (Json.obj(e, "coordinates") != null) entry.add("coordinates", Json.obj(e, "coordinates"));
                holder.add(type, entry);
            }
            c[1].addProperty("updated_at", now);
        }
        return o("success", true, "count", entries.size());
    }

    /** A worker submits a new/denied sheet; a manager of its location approves or denies a submitted one. */
    private static Object submit(Req r) {
        JsonObject b = r.body();
        JsonObject sh = sheet(s(b, "timesheet_id"));
        if (sh == null) return notFound("Time sheet not found");
        String status = s(b, "status");
        JsonObject loc = location(s(sh, "location_id"));
        if (status.equals("submitted")) {
            if (!editable(sh)) return fail("Only new or denied time sheets can be submitted");
            if (Json.list(sh, "timecards").size() == 0) return fail("Add at least one time card first");
        } else if (status.equals("approved") || status.equals("denied")) {
            if (!s(sh, "status").equals("submitted")) return fail("Only submitted time sheets can be " + status);
            if (status.equals("approved") && Json.b(loc, "manager_signature") && Json.obj(b, "manager_signature") == null) {
                return fail("This location needs the manager's signature");
            }
        } else {
            return fail("Unknown status " + status);
        }
        long now = System.currentTimeMillis();
        sh.addProperty("status", status);
        sh.addProperty("updated_at", now);
        if (Json.obj(b, "manager_signature") != null) sh.add("manager_signature", Json.obj(b, "manager_signature"));
        if (!s(b, "comment").isEmpty()) {
            Json.list(sh, "comments").add(o("comment", s(b, "comment"), "status", status, "user_id", s(b, "user_id"), "created_at", now));
        }
        return o("success", true, "data", sh);
    }
}
