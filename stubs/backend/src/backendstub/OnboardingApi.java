// Backend stand-in: onboarding packets and forms, bank link tokens, direct deposit, routing numbers, on-demand profile.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static backendstub.BackendServer.Req;
import static backendstub.BackendServer.fail;
import static backendstub.BackendServer.notFound;
import static backendstub.BackendServer.on;
import static backendstub.BackendServer.state;
import static backendstub.BackendServer.user;
import static backendstub.Json.o;
import static backendstub.Json.s;

final class OnboardingApi {
    private OnboardingApi() {}

    /** The user's packets, copied from the seed's templates the first time they are asked for. */
    private static JsonArray packets(JsonObject u) {
        if (!u.has("packets")) {
            JsonArray list = new JsonArray();
            for (JsonObject t : Json.objects(state.getAsJsonObject("onboarding").getAsJsonArray("packets"))) {
                JsonObject p = t.deepCopy();
                p.addProperty("_id", BackendServer.newId("packet"));
                p.addProperty("workflow_instance_id", s(u, "user_id") + "-" + s(t, "template_id"));
                p.addProperty("status", "active");
                list.add(p);
            }
            u.add("packets", list);
        }
        return u.getAsJsonArray("packets");
    }

    private static JsonObject packetByInstance(String instanceId) {
        JsonObject users = Json.map(state, "users");
        for (String id : users.keySet()) {
            JsonObject p = Json.find(packets(users.getAsJsonObject(id)), "workflow_instance_id", instanceId);
            if (p != null) return p;
        }
        return null;
    }

    static void routes() {
        on("GET", "api/onboarding/{co}/{id}", r -> {
            JsonObject u = user(r.p("id"));
            if (u == null || !BackendServer.knownCompany(r.p("co"))) return notFound(u == null ? "User not found" : "Unknown company " + r.p("co"));
            JsonObject ob = state.getAsJsonObject("onboarding");
            List<JsonObject> list = Json.objects(packets(u));
            long active = list.stream().filter(p -> s(p, "status").equals("active")).count();
            return o("success", true, "company_id", r.p("co"), "title", s(ob, "title"), "description", s(ob, "description"),
                    "has_packet", !list.isEmpty(), "active_forms", active, "total_forms", list.size());
        });
        on("GET", "api/onboarding/assign/packets/{id}", r -> {
            JsonObject u = user(r.p("id"));
            return u == null ? notFound("User not found") : o("success", true, "data", packets(u));
        });
        on("GET", "api/onboarding/authenticated/url/{instance}/{step}", r -> {
            JsonObject p = packetByInstance(r.p("instance"));
            if (p == null || !s(p, "step_id").equals(r.p("step"))) return o("success", false, "msg", "This form is not assigned to you");
            return o("success", true, "form_url", r.abs("/onboarding/forms/" + r.p("instance") + "/" + r.p("step")), "msg", "");
        });
        on("GET", "onboarding/forms/{instance}/{step}", r -> {
            JsonObject p = packetByInstance(r.p("instance"));
            if (p == null) return notFound("Form not found");
            return BackendServer.html(s(p, "form_name"), "<form method=\"post\"><input name=\"full_name\" placeholder=\"Full name\">"
                    + "<input name=\"signature\" placeholder=\"Signature\"><button>Sign and submit</button></form>");
        });
        on("POST", "onboarding/forms/{instance}/{step}", r -> {
            JsonObject p = packetByInstance(r.p("instance"));
            if (p == null) return notFound("Form not found");
            if (s(r.body(), "signature").isEmpty()) return BackendServer.html("Signature needed", "<p>Please sign the form.</p>");
            p.addProperty("status", "completed");
            p.add("answers", r.body());
            return BackendServer.html("Thank you", "<p>" + s(p, "form_name") + " is complete.</p>");
        });

        on("GET", "api/plaid/create-link-token", r -> o("statusCode", 200, "link_token", BackendServer.newId("link-sandbox")));
        on("POST", "api/plaid/set-access-token", r -> {
            String publicToken = s(r.body(), "public_token");
            if (!publicToken.startsWith("public-")) return o("statusCode", 400, "error_message", "A public token from the bank link is required");
            if (Json.strings(Json.list(state, "used_public_tokens")).contains(publicToken)) {
                return o("statusCode", 400, "error_message", "This bank link was already used; connect again");
            }
            Json.list(state, "used_public_tokens").add(publicToken);
            JsonObject bank = state.getAsJsonObject("bank_link");
            JsonArray accounts = new JsonArray();
            JsonArray ach = new JsonArray();
            for (JsonObject a : Json.objects(bank.getAsJsonArray("accounts"))) {
                String id = s(a, "account_id") + "-" + Integer.toHexString(publicToken.hashCode());
                accounts.add(o("account_id", id, "name", s(a, "name"), "subtype", s(a, "subtype")));
                JsonObject numbers = Json.find(bank.getAsJsonArray("ach"), "account_id", s(a, "account_id"));
                if (numbers == null) continue;
                String number = String.format("%012d", Math.floorMod((long) (publicToken + id).hashCode(), 1_000_000_000_000L));
                ach.add(o("account_id", id, "account", number, "routing", s(numbers, "routing"), "wire_routing", s(numbers, "wire_routing")));
            }
            JsonObject auth = o("institution_name", s(bank, "institution_name"), "accounts", accounts,
                    "numbers", o("ach", ach, "bacs", new JsonArray(), "eft", new JsonArray(), "international", new JsonArray()));
            return o("statusCode", 200, "auth", auth, "identity", s(bank, "identity"));
        });
        on("GET", "app/get-primary-institution/{routing}", r -> {
            String name = s(state.getAsJsonObject("institutions"), r.p("routing"));
            return name.isEmpty() ? o("success", false, "message", "Unknown routing number " + r.p("routing"))
                    : o("success", true, "institution_name", name, "message", "");
        });
        on("POST", "api/onboarding/save/form/direct-deposit", OnboardingApi::directDeposit);

        on("GET", "categories/list/{co}", r -> BackendServer.knownCompany(r.p("co"))
                ? o("success", true, "message", "", "data", state.getAsJsonObject("ondemand").get("categories"))
                : o("success", false, "message", "Unknown company " + r.p("co")));
        on("GET", "job-requirements", r -> {
            JsonObject od = state.getAsJsonObject("ondemand");
            JsonArray out = new JsonArray();
            for (JsonObject req : Json.objects(od.getAsJsonArray("requirements"))) {
                JsonObject type = Json.find(od.getAsJsonArray("requirement_types"), "id", s(req, "type"));
                out.add(o("_id", s(req, "id"), "name", s(req, "name"), "type", o("_id", s(type, "id"), "name", s(type, "name"))));
            }
            return o("success", true, "message", "", "data", out);
        });
        on("POST", "user-on-demand", OnboardingApi::onDemandProfile);
    }

    private static Object directDeposit(Req r) {
        JsonObject b = r.body();
        JsonObject u = user(s(b, "user_id"));
        if (u == null) return notFound("User not found");
        if (s(b, "account_name").isEmpty() || s(b, "bank_name").isEmpty()) return fail("Account name and bank name are required");
        if (!s(b, "routing_number").matches("\\d{9}")) return fail("The routing number must have 9 digits");
        if (s(state.getAsJsonObject("institutions"), s(b, "routing_number")).isEmpty()) return fail("Unknown routing number " + s(b, "routing_number"));
        if (!s(b, "account_number").matches("\\d{4,17}")) return fail("The account number must have 4 to 17 digits");
        if (!s(b, "ssn").replace("-", "").matches("\\d{9}")) return fail("The social security number must have 9 digits");
        if (Json.l(Json.obj(b, "signature"), "size", 0) == 0) return fail("The form must be signed");
        JsonObject form = b.deepCopy();
        form.addProperty("account_number", "****" + s(b, "account_number").substring(s(b, "account_number").length() - 4));
        form.addProperty("ssn", "***-**-" + s(b, "ssn").substring(s(b, "ssn").length() - 4));
        Json.list(state, "direct_deposits").add(form);
        for (JsonObject p : Json.objects(packets(u))) if (s(p, "workflow_id").equals("direct-deposit")) p.addProperty("status", "completed");
        return o("success", true, "message", "Direct deposit saved");
    }

    private static Object onDemandProfile(Req r) {
        JsonObject b = r.body();
        if (!BackendServer.knownCompany(r.q("company_id"))) return o("success", false, "message", "Unknown company " + r.q("company_id"));
        if (s(b, "firstName").isEmpty() || s(b, "lastName").isEmpty()) return o("success", false, "message", "First and last name are required");
        if (!BackendServer.validEmail(s(b, "email"))) return o("success", false, "message", "A valid email address is required");
        if (Json.list(b, "experience").size() == 0) return o("success", false, "message", "Pick at least one industry");
        JsonObject profiles = Json.map(state, "ondemand_profiles");
        boolean existed = profiles.has(s(b, "email").toLowerCase());
        JsonObject profile = b.deepCopy();
        profile.addProperty("_id", existed ? s(profiles.getAsJsonObject(s(b, "email").toLowerCase()), "_id") : BackendServer.newId("ondemand"));
        profile.addProperty("company_id", r.q("company_id"));
        profiles.add(s(b, "email").toLowerCase(), profile);
        return o("success", true, "message", existed ? "Profile updated" : "Profile created", "data", o("_id", s(profile, "_id")));
    }
}
