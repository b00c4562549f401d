/*
 * Stand-in for the app's backend server, for runs and tests: the /frame/... endpoints of the
 * app's HttpAPI, working on in-memory data seeded from backend-seed.json (class path). Writes
 * (clients, projects, users, likes, read marks, margins) stay in memory for the server's life.
 *
 * Lists are filtered by the query the app sends and paged by page (1-based) and limit; count is
 * the number of matches before paging. Image URLs in the seed are written "@/..." and are served
 * as absolute URLs on this server. Business errors come back as HTTP 200 with code 400 and a msg.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static backend.Json.csv;
import static backend.Json.d;
import static backend.Json.find;
import static backend.Json.i;
import static backend.Json.id;
import static backend.Json.idEq;
import static backend.Json.list;
import static backend.Json.o;
import static backend.Json.s;

public final class FrameApi {

    /** One request as the handlers see it (query and form fields merged in q). */
    static final class Req {
        final String method, path, base;
        final Map<String, String> q;
        final JsonElement body;
        JsonObject user;
        String token;

        Req(String method, String path, Map<String, String> q, JsonElement body, String base) {
            this.method = method;
            this.path = path;
            this.q = q;
            this.body = body;
            this.base = base;
        }

        String p(String k) {
            String v = q.get(k);
            return v == null || v.isBlank() ? null : v.trim();
        }

        JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    record Reply(int http, int code, String msg, JsonElement data, int count) {}

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String msg) {
            super(msg);
        }
    }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final JsonObject db;
    private final Pricing pricing = new Pricing(this);
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Set<String>> readNotices = new HashMap<>();

    FrameApi() {
        try (InputStreamReader r = new InputStreamReader(BackendServer.resource("backend-seed.json"),
                StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- data access

    List<JsonObject> all(String name) {
        return list(db, name);
    }

    private JsonArray table$(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject frame(String id) {
        return find(all("frames"), "id", id);
    }

    JsonObject mount(String id) {
        return find(all("mounts"), "id", id);
    }

    JsonObject table(String id) {
        return find(all("priceTables"), "id", id);
    }

    JsonObject material(String id) {
        return find(all("materials"), "id", id);
    }

    JsonObject mat(String idOrCompanyMatId) {
        JsonObject m = find(all("mats"), "id", idOrCompanyMatId);
        return m != null ? m : find(all("mats"), "companyMatId", idOrCompanyMatId);
    }

    List<JsonObject> mats() {
        return all("mats");
    }

    List<JsonObject> materials() {
        return all("materials");
    }

    String matMaterialTypeId() {
        return id(s(o(db, "config"), "matMaterialTypeId"));
    }

    /** The user a login token belongs to, or null. */
    public synchronized JsonObject userForToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : find(all("users"), "id", userId);
    }

    /** The company whose prices, tax and currency apply to the user (an agent's parent company). */
    private JsonObject company(JsonObject user) {
        return find(all("companies"), "id", priceCompanyId(user));
    }

    /** The company whose price categories the user works with (an agent uses its parent's). */
    private String priceCompanyId(JsonObject user) {
        String parent = id(s(user, "parentCompanyId"));
        return parent != null && !parent.equals("0") ? parent : id(s(user, "companyId"));
    }

    private static long nextId(JsonArray items) {
        long max = 0;
        for (JsonElement e : items) {
            Double v = e.isJsonObject() ? d(e.getAsJsonObject(), "id") : null;
            if (v != null) max = Math.max(max, v.longValue());
        }
        return max + 1;
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Reply handle(Req r) {
        try {
            Object data = route(r);
            if (data instanceof Reply reply) {
                return new Reply(reply.http(), reply.code(), reply.msg(), urls(reply.data(), r.base), reply.count());
            }
            JsonElement el = data instanceof JsonElement e ? e
                    : data == null ? JsonNull.INSTANCE : new JsonPrimitive(data.toString());
            return new Reply(200, 200, "", urls(el, r.base), el.isJsonArray() ? el.getAsJsonArray().size() : 0);
        } catch (ApiError e) {
            return new Reply(200, 400, e.getMessage(), JsonNull.INSTANCE, 0);
        }
    }

    private Object route(Req r) {
        String key = r.method + " " + r.path;
        switch (key) {
            // users and session
            case "POST /frame/api/loginApp": return login(r);
            case "DELETE /frame/api/loginOut": tokens.remove(r.token); return "";
            case "POST /frame/api/users/visitor": return addUser(r, true);
            case "POST /frame/api/users": return addUser(r, false);
            case "PUT /frame/api/users/updateYourself": return updateYourself(r);
            case "POST /frame/api/users/checkPwd":
                if (r.p("pwd") == null || !r.p("pwd").equals(s(r.user, "pwd"))) throw new ApiError("Wrong password");
                return "";
            case "GET /frame/languages/web": return sorted(all("languages"));
            // company, clients, configuration
            case "GET /frame/companies/getCompanyInfoById": {
                JsonObject c = find(all("companies"), "id", r.p("id"));
                if (c == null) throw new ApiError("Company not found");
                return c;
            }
            case "GET /frame/companies/info": {
                String cid = r.p("cid") == null ? s(r.user, "companyId") : r.p("cid");
                return r.base + "_page/" + ("2".equals(r.p("type")) ? "terms" : "about") + "?cid=" + cid;
            }
            case "GET /frame/companies/sale/app":
                return paged(filter(all("clients"), c -> idEq(c, "parentId", id(s(r.user, "companyId")))), r);
            case "POST /frame/companies/sale": return addClient(r);
            case "GET /frame/companies/getClientId": return nextClientNumber();
            case "GET /frame/category/app":
                return sorted(filter(all("categories"), c -> idEq(c, "companyId", priceCompanyId(r.user))));
            case "GET /frame/configs/app":
                return sorted(filter(all("versions"), v -> r.p("type") == null || idEq(v, "type", id(r.p("type")))));
            case "GET /frame/configs/rate": return sorted(all("rates"));
            case "GET /frame/ossTokens/getS3token": return s3Token(r);
            // notices
            case "GET /frame/notices": return paged(notices(r.user), r);
            case "GET /frame/notices/detail": return notice(r.user, r.p("id"));
            case "GET /frame/notices/isRead": {
                JsonObject n = new JsonObject();
                n.addProperty("userId", Long.valueOf(id(s(r.user, "id"))));
                n.addProperty("noticeRead", notices(r.user).stream().filter(x -> i(x, "state", 1) == 1).count());
                return n;
            }
            case "POST /frame/notices/read": {
                if (notice(r.user, r.p("id")) == null) throw new ApiError("Notice not found");
                readNotices.computeIfAbsent(id(s(r.user, "id")), k -> new HashSet<>()).add(id(r.p("id")));
                return "";
            }
            // catalogue
            case "GET /frame/artTypes/app": return sorted(all("artTypes"));
            case "GET /frame/styles/base/type/app": return sorted(all("frameBaseTypes"));
            case "GET /frame/styles/app": return styles(r);
            case "GET /frame/frames/new/app":
            case "GET /frame/frames/app": return paged(frames(r, null), r);
            case "GET /frame/likes/app": {
                Set<String> mine = likes.getOrDefault(id(s(r.user, "id")), Set.of());
                return paged(frames(r, mine), r);
            }
            case "POST /frame/likes/like": return like(r);
            case "GET /frame/frames/detail": {
                JsonObject f = frame(r.p("id"));
                if (f == null) throw new ApiError("Frame not found");
                return frameOut(f, r.user);
            }
            case "POST /frame/frames/updateMargins/byId": return updateMargins(r);
            case "GET /frame/frames/info": return r.base + "_page/frame?id=" + r.p("id");
            case "GET /frame/mounts/info": return r.base + "_page/mount?id=" + r.p("id");
            case "GET /frame/manufacturers/app":
                return sorted(filter(all("manufacturers"),
                        m -> r.p("companyId") == null || idEq(m, "companyId", id(r.p("companyId")))));
            case "GET /frame/manufacturers/app/condition": return manufacturers(r);
            case "GET /frame/options/app":
                return sorted(filter(all("manufacturerOptions"),
                        m -> r.p("manufacturerId") == null || idEq(m, "manufacturerId", id(r.p("manufacturerId")))));
            case "GET /frame/textures/app":
                return sorted(filter(all("textures"), t ->
                        (r.p("manufacturerId") == null || idEq(t, "manufacturerId", id(r.p("manufacturerId"))))
                                && (r.p("type") == null || s(t, "type") == null || idEq(t, "type", id(r.p("type"))))));
            case "GET /frame/mats/app": return paged(mats(r), r);
            case "GET /frame/mats/web/byId": {
                JsonObject m = mat(r.p("companyMatId"));
                if (m == null) throw new ApiError("Mat board not found");
                return m;
            }
            case "GET /frame/matTags/type/app": return sorted(all("matTagTypes"));
            case "GET /frame/matTags/app": {
                JsonObject type = find(all("matTagTypes"), "id", r.p("matTypeId"));
                return type == null ? new JsonArray() : Json.arr(list(type, "matTagList"));
            }
            case "GET /frame/mounts/app": return paged(mounts(r), r);
            case "GET /frame/mounts/detail": {
                JsonObject m = mount(r.p("id"));
                if (m == null) throw new ApiError("Framing method not found");
                return m;
            }
            case "GET /frame/priceTables/byId": {
                JsonObject t = table(r.p("id"));
                if (t == null) throw new ApiError("Price table not found");
                return t;
            }
            // prices
            case "POST /frame/prices/price":
            case "POST /frame/orders/price":
                return pricing.price(r.json(), company(r.user), id(s(r.user, "categoryId")));
            case "POST /frame/frames/countPrice":
                return s(pricing.price(r.json(), company(r.user), id(s(r.user, "categoryId"))), "totalPriceTaxInclude");
            case "POST /frame/prices/mountMaterials/app":
                return pricing.materialChoices(r.json(), company(r.user), id(s(r.user, "categoryId")));
            // projects: leads ("project groups") and their iterations
            case "GET /frame/companyProjectLeads/app": return paged(leads(r), r);
            case "POST /frame/companyProjectLeads": return addLead(r);
            case "PUT /frame/companyProjectLeads": return updateLead(r, "completeState");
            case "PUT /frame/companyProjectLeads/updateName": return updateLead(r, "name", "remark", "clientId", "clientName");
            case "GET /frame/companyProjects/app":
            case "GET /frame/companyProjects/app/iteration": return paged(projects(r), r);
            case "GET /frame/companyProjects/byId": {
                JsonObject p = find(all("projects"), "id", r.p("id"));
                JsonArray a = new JsonArray();
                if (p != null) a.add(projectOut(p));
                return a;
            }
            case "POST /frame/companyProjects": return addProject(r.json(), r.user);
            case "PUT /frame/companyProjects":
            case "PUT /frame/projects": return updateProject(r.json(), null);
            case "PUT /frame/companyProjects/updateNotIncludedList":
                updateProject(r.json(), Set.of("iterationName", "remark", "name"));
                return "";
            case "PUT /frame/companyProjects/updateName":
                updateProject(r.json(), Set.of("name"));
                return "";
            case "GET /frame/projects/manufacturers": return projectManufacturers(r.p("foldersId"));
            default:
        }
        if (r.method.equals("DELETE") && r.path.startsWith("/frame/companyProjectLeads/")) {
            String leadId = id(r.path.substring("/frame/companyProjectLeads/".length()));
            if (!remove(table$("projectLeads"), x -> idEq(x, "id", leadId))) throw new ApiError("Project not found");
            remove(table$("projects"), x -> idEq(x, "parentId", leadId));
            return "";
        }
        if (r.method.equals("DELETE") && r.path.startsWith("/frame/companyProjects/")) {
            String projectId = id(r.path.substring("/frame/companyProjects/".length()));
            if (!remove(table$("projects"), x -> idEq(x, "id", projectId))) throw new ApiError("Iteration not found");
            return "";
        }
        return new Reply(404, 404, "No such endpoint: " + r.method + " " + r.path, JsonNull.INSTANCE, 0);
    }

    // ---------------------------------------------------------------- users

    private JsonObject login(Req r) {
        String name = r.p("userName"), pwd = r.q.get("pwd");
        JsonObject user = name == null ? null
                : all("users").stream().filter(u -> name.equalsIgnoreCase(s(u, "userName"))).findFirst().orElse(null);
        if (user == null || pwd == null || !pwd.equals(s(user, "pwd"))) {
            throw new ApiError("Wrong user name or password");
        }
        if (i(user, "state", 1) == 0) throw new ApiError("This account is disabled");
        if (r.p("registrationId") != null) user.addProperty("registrationId", r.p("registrationId"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(s(user, "id")));
        return userOut(user, token);
    }

    private JsonObject userOut(JsonObject user, String token) {
        JsonObject u = user.deepCopy();
        u.remove("pwd");
        u.addProperty("token", token);
        JsonObject c = find(all("companies"), "id", s(user, "companyId"));
        if (c != null) {
            u.addProperty("company", s(c, "name"));
            u.add("companyLanguages", c.get("languageIds"));
            u.addProperty("companyCategoryId", c.has("categoryId") ? Json.l(c, "categoryId") : Json.l(user, "categoryId"));
        }
        return u;
    }

    /** addGuest (visitor) and addUser: form fields roleId, userName, pwd, firstName, remark, companyId ... */
    private String addUser(Req r, boolean guest) {
        String name = r.p("userName"), pwd = r.q.get("pwd");
        if (name == null || pwd == null || pwd.isEmpty()) throw new ApiError("User name and password are required");
        if (all("users").stream().anyMatch(u -> name.equalsIgnoreCase(s(u, "userName")))) {
            throw new ApiError("This user name is already taken");
        }
        String companyId = r.p("companyId") != null ? r.p("companyId")
                : r.user != null ? s(r.user, "companyId") : "1";
        JsonObject company = find(all("companies"), "id", companyId);
        if (company == null) throw new ApiError("Company not found");
        JsonArray users = table$("users");
        JsonObject u = new JsonObject();
        int role = guest ? 6 : r.p("roleId") == null ? 3 : Integer.parseInt(id(r.p("roleId")));
        u.addProperty("id", nextId(users));
        u.addProperty("userName", name);
        u.addProperty("pwd", pwd);
        u.addProperty("firstName", r.p("firstName") == null ? name : r.p("firstName"));
        u.addProperty("email", name.contains("@") ? name : null);
        u.addProperty("remark", r.p("remark"));
        u.addProperty("roleId", role);
        u.addProperty("roleType", role);
        u.addProperty("roleName", guest ? "Guest" : role == 5 ? "Agent" : role == 1 ? "Owner" : "Staff");
        u.addProperty("userType", r.p("userType") == null ? 1 : Integer.parseInt(id(r.p("userType"))));
        u.addProperty("companyId", Long.valueOf(id(companyId)));
        u.addProperty("categoryId", Json.l(company, "categoryId"));
        u.addProperty("priceId", r.p("priceId"));
        u.addProperty("languages", 3);
        u.addProperty("pwdVerifyType", guest ? 2 : 1);
        u.addProperty("accessPrice", guest ? 0 : 1);
        u.addProperty("state", 1);
        u.addProperty("createDate", now());
        users.add(u);
        return "";
    }

    private JsonObject updateYourself(Req r) {
        JsonObject u = r.user;
        if (r.p("language") != null) u.addProperty("languages", Integer.parseInt(id(r.p("language"))));
        if (r.p("languages") != null) u.addProperty("languages", Integer.parseInt(id(r.p("languages"))));
        if (r.p("categoryId") != null) {
            String cat = id(r.p("categoryId"));
            if (find(filter(all("categories"), c -> idEq(c, "companyId", priceCompanyId(u))), "id", cat) == null) {
                throw new ApiError("Unknown price category");
            }
            u.addProperty("categoryId", Long.valueOf(cat));
        }
        if (r.p("priceId") != null) u.addProperty("priceId", r.p("priceId"));
        if (r.p("registrationId") != null) u.addProperty("registrationId", r.p("registrationId"));
        return userOut(u, r.token);
    }

    // ---------------------------------------------------------------- clients, S3

    private JsonObject addClient(Req r) {
        JsonObject c = r.json().deepCopy();
        String name = s(c, "name");
        List<JsonObject> contacts = list(c, "companyContacts");
        boolean hasContact = contacts.stream().anyMatch(x -> s(x, "firstName") != null || s(x, "lastName") != null);
        if ((name == null || name.isBlank()) && !hasContact) throw new ApiError("A client needs a name or a contact");
        String number = s(c, "clientId");
        if (number == null || number.isBlank()) number = nextClientNumber();
        String n = number;
        if (all("clients").stream().anyMatch(x -> n.equals(s(x, "clientId")))) {
            throw new ApiError("Client number " + number + " is already used");
        }
        JsonArray clients = table$("clients");
        c.addProperty("id", Long.toString(nextId(clients)));
        c.addProperty("clientId", number);
        if (name == null || name.isBlank()) {
            JsonObject first = contacts.get(0);
            c.addProperty("name", ((s(first, "firstName") == null ? "" : s(first, "firstName")) + " "
                    + (s(first, "lastName") == null ? "" : s(first, "lastName"))).trim());
        }
        c.addProperty("parentId", Long.valueOf(id(s(r.user, "companyId"))));
        c.addProperty("userId", Long.valueOf(id(s(r.user, "id"))));
        c.addProperty("registrationDate", now());
        c.addProperty("state", 1);
        long contactId = 1;
        for (JsonObject x : all("clients")) contactId += list(x, "companyContacts").size();
        for (JsonObject x : contacts) if (s(x, "id") == null) x.addProperty("id", contactId++);
        clients.add(c);
        return c;
    }

    private String nextClientNumber() {
        long max = 10000;
        for (JsonObject c : all("clients")) {
            Double v = Json.num(s(c, "clientId"));
            if (v != null) max = Math.max(max, v.longValue());
        }
        return Long.toString(max + 1);
    }

    private JsonObject s3Token(Req r) {
        JsonObject config = o(db, "config");
        JsonObject t = new JsonObject();
        t.addProperty("accessKeyId", "STANDIN" + UUID.randomUUID().toString().replace("-", "").substring(0, 13).toUpperCase());
        t.addProperty("secretAccessKey", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("sessionToken", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        t.addProperty("bucket", s(config, "s3Bucket"));
        t.addProperty("region", s(config, "s3Region"));
        t.addProperty("endpoint", r.base.substring(0, r.base.length() - 1));
        t.addProperty("pathStyle", true);
        return t;
    }

    // ---------------------------------------------------------------- notices

    private List<JsonObject> notices(JsonObject user) {
        String uid = id(s(user, "id"));
        Set<String> read = readNotices.getOrDefault(uid, Set.of());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : all("notices")) {
            if (s(n, "userId") != null && !idEq(n, "userId", uid)) continue;
            JsonObject c = n.deepCopy();
            c.addProperty("state", read.contains(id(s(n, "id"))) ? 2 : 1); // the app's codes: 1 unread, 2 read
            out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject n) -> s(n, "pushTime"), Comparator.nullsLast(Comparator.naturalOrder())).reversed());
        return out;
    }

    private JsonObject notice(JsonObject user, String id) {
        return find(notices(user), "id", id);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonArray styles(Req r) {
        Set<String> ids = csv(r.p("styleIds"));
        String typeId = id(r.p("typeId")), manuf = id(r.p("manufacturerId")), search = r.p("searchValue");
        Set<String> ofManufacturer = new HashSet<>();
        if (manuf != null) {
            for (JsonObject f : all("frames")) if (idEq(f, "manufacturerId", manuf)) ofManufacturer.addAll(stylesOf(f));
        }
        return sorted(filter(all("frameStyles"), st -> (typeId == null || idEq(st, "typeId", typeId))
                && (ids.isEmpty() || ids.contains(id(s(st, "id"))))
                && (manuf == null || ofManufacturer.contains(id(s(st, "id"))))
                && (search == null || Json.contains(st, "name", search))));
    }

    private static Set<String> stylesOf(JsonObject frame) {
        Set<String> out = new HashSet<>();
        JsonElement e = frame.get("styleIds");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(id(x.getAsString()));
        return out;
    }

    /** getFrameOuterList and friends: styleIds, searchValue, frameIds, manufacturerId; mine = liked ids. */
    private List<JsonObject> frames(Req r, Set<String> mine) {
        Set<String> styles = csv(r.p("styleIds")), ids = csv(r.p("frameIds"));
        String manuf = id(r.p("manufacturerId")), search = r.p("searchValue");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : sortedList(all("frames"))) {
            String fid = id(s(f, "id"));
            if (mine != null && !mine.contains(fid)) continue;
            if (!ids.isEmpty() && !ids.contains(fid)) continue;
            if (!styles.isEmpty() && stylesOf(f).stream().noneMatch(styles::contains)) continue;
            if (manuf != null && !idEq(f, "manufacturerId", manuf)) continue;
            if (search != null && !(Json.contains(f, "reference", search) || Json.contains(f, "myReference", search)
                    || Json.contains(f, "frameTypeName", search) || Json.contains(f, "manufacturerName", search)
                    || Json.contains(f, "woodName", search))) continue;
            out.add(frameOut(f, r.user));
        }
        return out;
    }

    /** A frame as this user sees it: margins of the user's price category, tax rate, like flag. */
    private JsonObject frameOut(JsonObject f, JsonObject user) {
        JsonObject c = f.deepCopy();
        String cat = id(s(user, "categoryId"));
        for (String[] k : new String[][]{{"frameCategories", "margins"}, {"frameCategories2", "margins2"},
                {"frameCategories3", "margins3"}}) {
            Double m = Pricing.categoryMargin(list(f, k[0]), cat);
            if (m != null) c.addProperty(k[1], Json.hundredths(m));
        }
        JsonObject company = company(user);
        if (company != null) c.addProperty("companyTax", s(company, "taxRate"));
        c.addProperty("isLike", likes.getOrDefault(id(s(user, "id")), Set.of()).contains(id(s(f, "id"))) ? 1 : 0);
        return c;
    }

    private String like(Req r) {
        String frameId = id(r.p("frameId"));
        if (frame(frameId) == null) throw new ApiError("Frame not found");
        Set<String> mine = likes.computeIfAbsent(id(s(r.user, "id")), k -> new HashSet<>());
        if (mine.remove(frameId)) return "0";
        mine.add(frameId);
        return "1";
    }

    private String updateMargins(Req r) {
        JsonObject b = r.json();
        JsonObject f = frame(s(b, "frameId"));
        if (f == null) throw new ApiError("Frame not found");
        if (Json.num(s(b, "margins")) == null) throw new ApiError("Margins must be a number");
        if (!f.has("frameCategories") || !f.get("frameCategories").isJsonArray()) f.add("frameCategories", new JsonArray());
        List<JsonObject> cats = list(f, "frameCategories");
        JsonObject c = s(b, "id") != null ? find(cats, "id", s(b, "id")) : null;
        if (c == null) c = find(cats, "categoryId", s(b, "categoryId"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", nextId(f.getAsJsonArray("frameCategories")) + 1000L * Long.parseLong(id(s(f, "id"))));
            c.addProperty("frameId", Long.valueOf(id(s(f, "id"))));
            c.addProperty("categoryId", Long.valueOf(id(s(b, "categoryId"))));
            f.getAsJsonArray("frameCategories").add(c);
        }
        c.addProperty("margins", id(s(b, "margins")));
        return "";
    }

    private JsonArray manufacturers(Req r) {
        Set<String> styles = csv(r.p("styleIds"));
        String key = r.p("manufKey");
        Set<String> having = new HashSet<>();
        for (JsonObject f : all("frames")) {
            if (styles.isEmpty() || stylesOf(f).stream().anyMatch(styles::contains)) having.add(id(s(f, "manufacturerId")));
        }
        return sorted(filter(all("manufacturers"), m -> having.contains(id(s(m, "id")))
                && (key == null || Json.contains(m, "manufacturerName", key))));
    }

    private List<JsonObject> mats(Req r) {
        String search = r.p("searchValue");
        Set<String> tags = csv(r.p("tagId")); // the app sends every chosen tag, comma-separated
        String[][] exact = {{"brandId", r.p("brandId")}, {"collectionId", r.p("collectionId")},
                {"subCollectionId", r.p("subCollectionId")}, {"manufacturerId", r.p("manufacturerId")},
                {"isStock", r.p("isStock")}};
        return sortedList(filter(all("mats"), m -> {
            for (String[] e : exact) if (e[1] != null && !idEq(m, e[0], id(e[1]))) return false;
            // each chosen tag narrows the list
            for (String tag : tags) if (list(m, "tagMats").stream().noneMatch(t -> idEq(t, "tagId", tag))) return false;
            return search == null || Json.contains(m, "colorName", search) || Json.contains(m, "myRef", search)
                    || Json.contains(m, "supplierRef", search) || Json.contains(m, "brandName", search)
                    || Json.contains(m, "companyMatId", search) || Json.contains(m, "collectionName", search);
        }));
    }

    private List<JsonObject> mounts(Req r) {
        Set<String> types = csv(r.p("typeIds"));
        String search = r.p("searchValue");
        return sortedList(filter(all("mounts"), m -> {
            if (!types.isEmpty()) {
                JsonElement e = m.get("artTypeIds");
                boolean any = false;
                if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) any |= types.contains(id(x.getAsString()));
                if (!any) return false;
            }
            return search == null || Json.contains(m, "name", search) || Json.contains(m, "mountRef", search);
        }));
    }

    // ---------------------------------------------------------------- projects

    private List<JsonObject> leads(Req r) {
        String user = id(r.p("projectUserId")), company = id(r.p("projectCompanyId")), client = id(r.p("projectClientId"));
        if (company == null && client == null && user == null) company = id(s(r.user, "companyId"));
        String c = company;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : all("projectLeads")) {
            if (user != null && !idEq(l, "userId", user)) continue;
            if (c != null && !c.equals("0") && !idEq(l, "companyId", c)) continue;
            if (client != null && !idEq(l, "clientId", client)) continue;
            out.add(leadOut(l));
        }
        out.sort(Comparator.comparing((JsonObject l) -> s(l, "createDate"), Comparator.nullsFirst(Comparator.naturalOrder()))
                .thenComparing(l -> d(l, "id", 0)).reversed());
        return out;
    }

    private JsonObject latestIteration(String leadId) {
        JsonObject latest = null;
        for (JsonObject p : all("projects")) {
            if (idEq(p, "parentId", leadId) && (latest == null || d(p, "id", 0) > d(latest, "id", 0))) latest = p;
        }
        return latest;
    }

    private JsonObject leadOut(JsonObject lead) {
        JsonObject c = lead.deepCopy();
        JsonObject latest = latestIteration(id(s(lead, "id")));
        c.add("companyProject", latest == null ? JsonNull.INSTANCE : projectOut(latest));
        c.addProperty("lastProjectId", latest == null ? null : s(latest, "id"));
        if (latest != null && s(c, "iterationName") == null) c.addProperty("iterationName", s(latest, "iterationName"));
        return c;
    }

    /** Stored image keys ("bucket/key") come back as URLs on this server. */
    private JsonObject projectOut(JsonObject p) {
        JsonObject c = p.deepCopy();
        for (String k : new String[]{"artImage", "canvasImage"}) c.addProperty(k, absolute(s(c, k)));
        for (JsonObject a : list(c, "attachFiles")) {
            if (s(a, "fileUrl") != null) a.addProperty("fileUrlWithHead", absolute(s(a, "fileUrl")));
            if (s(a, "modifyFileUrl") != null) a.addProperty("modifyFileUrlWithHead", absolute(s(a, "modifyFileUrl")));
        }
        // A project saved without its price (the seed's, or the studio's, which sends an empty one) gets
        // it priced from its framing, as saving does.
        JsonObject company = find(all("companies"), "id", s(c, "companyId"));
        if (s(o(c, "priceResultEntity"), "totalPrice") == null
                && c.get("priceCountEntity") instanceof JsonObject count && company != null) {
            try {
                c.add("priceResultEntity", pricing.price(count, company, s(count, "categoryId")));
            } catch (RuntimeException e) {
                // a framing the price rules cannot price stays unpriced
            }
        }
        // each saved frame comes back with its catalogue record (frameInfo), which reopening a project draws from
        for (JsonObject e : list(o(c, "priceCountEntity"), "priceFrameEntities")) {
            JsonObject f = frame(s(e, "frameId"));
            if (f != null && o(e, "frameInfo") == null) e.add("frameInfo", f.deepCopy());
        }
        return c;
    }

    private static String absolute(String v) {
        if (v == null || v.isBlank() || v.contains("://") || v.startsWith("@/") || v.startsWith("/")
                || v.startsWith("content:") || v.startsWith("file:")) return v;
        return "@/" + v;
    }

    private JsonObject addLead(Req r) {
        JsonObject b = r.json();
        if (s(b, "name") == null) throw new ApiError("A project needs a name");
        JsonArray leads = table$("projectLeads");
        JsonObject lead = new JsonObject();
        String leadId = Long.toString(nextId(leads));
        lead.addProperty("id", leadId);
        for (String k : new String[]{"name", "remark", "clientId", "clientName", "prepareder", "iterationName"}) {
            lead.addProperty(k, s(b, k));
        }
        lead.addProperty("companyId", s(b, "companyId") != null ? s(b, "companyId") : id(s(r.user, "companyId")));
        lead.addProperty("userId", s(b, "userId") != null && !"0".equals(s(b, "userId")) ? s(b, "userId") : id(s(r.user, "id")));
        lead.addProperty("userName", s(b, "userName") != null ? s(b, "userName") : s(r.user, "firstName"));
        lead.addProperty("completeState", 2);
        lead.addProperty("createDate", now());
        leads.add(lead);
        JsonObject first = o(b, "companyProject");
        if (first != null) {
            JsonObject p = first.deepCopy();
            p.addProperty("parentId", leadId);
            if (s(p, "name") == null) p.addProperty("name", s(lead, "name"));
            addProject(p, r.user);
        }
        return leadOut(lead);
    }

    private Object updateLead(Req r, String... fields) {
        JsonObject b = r.json();
        JsonObject lead = find(all("projectLeads"), "id", s(b, "id"));
        if (lead == null) throw new ApiError("Project not found");
        for (String k : fields) {
            if (s(b, k) == null) continue;
            if (k.equals("completeState")) {
                int state = Integer.parseInt(id(s(b, k)));
                if (state != 1 && state != 2) throw new ApiError("completeState must be 1 or 2");
                lead.addProperty(k, state);
            } else {
                lead.addProperty(k, s(b, k));
            }
        }
        return "";
    }

    private JsonObject addProject(JsonObject b, JsonObject user) {
        JsonObject lead = find(all("projectLeads"), "id", s(b, "parentId"));
        if (lead == null) throw new ApiError("The project group (parentId) was not found");
        JsonArray projects = table$("projects");
        JsonObject p = b.deepCopy();
        long newId = nextId(projects);
        p.addProperty("id", Long.toString(newId));
        p.addProperty("parentId", id(s(lead, "id")));
        p.addProperty("createDate", now());
        p.addProperty("projectNum", String.format("P%05d", newId));
        if (s(p, "userId") == null || "0".equals(s(p, "userId"))) p.addProperty("userId", id(s(user, "id")));
        if (s(p, "userName") == null) p.addProperty("userName", s(user, "firstName"));
        if (s(p, "companyId") == null) p.addProperty("companyId", s(lead, "companyId"));
        if (s(p, "clientId") == null) p.addProperty("clientId", s(lead, "clientId"));
        if (s(p, "clientName") == null) p.addProperty("clientName", s(lead, "clientName"));
        if (s(p, "name") == null) p.addProperty("name", s(lead, "name"));
        if (!p.has("isPin")) p.addProperty("isPin", 0);
        long attachId = newId * 100;
        for (JsonObject a : list(p, "attachFiles")) {
            if (s(a, "id") == null) a.addProperty("id", Long.toString(++attachId));
            a.addProperty("projectId", Long.toString(newId));
        }
        projects.add(p);
        lead.addProperty("completeState", 2);
        return projectOut(p);
    }

    /** PUT companyProjects: the sent fields replace the stored ones (only "only" fields when given). */
    private JsonObject updateProject(JsonObject b, Set<String> only) {
        JsonObject p = find(all("projects"), "id", s(b, "id"));
        if (p == null) throw new ApiError("Iteration not found");
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("parentId") || k.equals("createDate") || k.equals("projectNum")) continue;
            if (only != null && !only.contains(k)) continue;
            if (e.getValue().isJsonNull()) continue;
            p.add(k, e.getValue().deepCopy());
        }
        long attachId = Long.parseLong(id(s(p, "id"))) * 100 + list(p, "attachFiles").size() * 10L;
        for (JsonObject a : list(p, "attachFiles")) if (s(a, "id") == null) a.addProperty("id", Long.toString(++attachId));
        return projectOut(p);
    }

    private List<JsonObject> projects(Req r) {
        String user = id(r.p("projectUserId")), company = id(r.p("projectCompanyId")),
                client = id(r.p("projectClientId")), parent = id(r.p("parentId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : all("projects")) {
            if (parent != null && !idEq(p, "parentId", parent)) continue;
            if (user != null && !idEq(p, "userId", user)) continue;
            if (company != null && !company.equals("0") && !idEq(p, "companyId", company)) continue;
            if (client != null && !idEq(p, "clientId", client)) continue;
            if (parent == null && company == null && !idEq(p, "companyId", id(s(r.user, "companyId")))) continue;
            out.add(projectOut(p));
        }
        out.sort(Comparator.comparing((JsonObject p) -> d(p, "id", 0)).reversed());
        return out;
    }

    /** Manufacturers of the frames used in a project group's iterations, with how many frames. */
    private JsonArray projectManufacturers(String leadId) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject p : all("projects")) {
            if (!idEq(p, "parentId", id(leadId))) continue;
            JsonObject pc = o(p, "priceCountEntity");
            for (JsonObject e : list(pc, "priceFrameEntities")) {
                JsonObject f = frame(s(e, "frameId"));
                if (f == null) continue;
                JsonObject m = find(all("manufacturers"), "id", s(f, "manufacturerId"));
                if (m == null) continue;
                JsonObject row = out.computeIfAbsent(id(s(m, "id")), k -> {
                    JsonObject x = m.deepCopy();
                    x.addProperty("foldId", Long.valueOf(id(leadId)));
                    x.addProperty("qty", 0);
                    x.addProperty("reference", "");
                    return x;
                });
                row.addProperty("qty", i(row, "qty", 0) + 1);
                String ref = s(f, "reference");
                String refs = s(row, "reference");
                if (ref != null && !refs.contains(ref)) row.addProperty("reference", refs.isEmpty() ? ref : refs + ", " + ref);
                if (s(pc, "artWidth") != null) {
                    String unit = i(pc, "sizeUnit", 1) == 2 ? "in" : "cm";
                    row.addProperty("dimensions", fmt(d(pc, "artWidth", 0) / 100) + " x " + fmt(d(pc, "artLength", 0) / 100) + " " + unit);
                }
            }
        }
        return Json.arr(new ArrayList<>(out.values()));
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? Long.toString((long) v) : String.format("%.2f", v);
    }

    // ---------------------------------------------------------------- pages

    synchronized String page(String name, Map<String, String> q) {
        JsonObject c = find(all("companies"), "id", q.getOrDefault("cid", "1"));
        String title, body;
        switch (name) {
            case "about" -> {
                title = "About " + s(c, "name");
                body = s(c, "aboutUs");
            }
            case "terms" -> {
                title = "Terms and conditions";
                body = s(c, "quoteDisclaimer") + "</p><p>" + s(c, "receiptDisclaimer");
            }
            case "frame" -> {
                JsonObject f = frame(q.get("id"));
                title = f == null ? "Frame" : s(f, "myReference") + " " + s(f, "frameTypeName");
                body = f == null ? "Unknown frame" : s(f, "frameInfo");
            }
            case "material" -> {
                JsonObject m = material(q.get("id"));
                title = m == null ? "Material" : s(m, "materialName");
                body = m == null ? "Unknown material" : s(m, "materialInfo");
            }
            case "mount" -> {
                JsonObject m = mount(q.get("id"));
                title = m == null ? "Framing method" : s(m, "name");
                body = m == null ? "Unknown framing method" : s(m, "mountInfo");
            }
            default -> {
                title = "Not found";
                body = "No page " + name;
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + (body == null ? "" : body) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;");
    }

    // ---------------------------------------------------------------- list helpers

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) if (keep.test(x)) out.add(x);
        return out;
    }

    private static boolean remove(JsonArray items, Predicate<JsonObject> drop) {
        boolean any = false;
        for (int k = items.size() - 1; k >= 0; k--) {
            if (items.get(k).isJsonObject() && drop.test(items.get(k).getAsJsonObject())) {
                items.remove(k);
                any = true;
            }
        }
        return any;
    }

    private static List<JsonObject> sortedList(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "sorts", 0)).thenComparingDouble(x -> d(x, "id", 0)));
        return out;
    }

    private static JsonArray sorted(List<JsonObject> items) {
        return Json.arr(sortedList(items));
    }

    /** One page (page from 1, limit); both absent = everything. count = matches before paging. */
    private static Reply paged(List<JsonObject> items, Req r) {
        int limit = r.p("limit") == null ? 0 : Integer.parseInt(id(r.p("limit")));
        int page = r.p("page") == null ? 1 : Math.max(1, Integer.parseInt(id(r.p("page"))));
        List<JsonObject> slice = items;
        if (limit > 0) {
            int from = Math.min(items.size(), (page - 1) * limit);
            slice = items.subList(from, Math.min(items.size(), from + limit));
        }
        return new Reply(200, 200, "", Json.arr(slice), items.size());
    }

    /** Deep copy of the reply data with "@/..." strings turned into URLs on this server. */
    private static JsonElement urls(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() && p.getAsString().startsWith("@/") ? new JsonPrimitive(base + p.getAsString().substring(2)) : p;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(urls(x, base));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (x.getKey().equals("pwd")) continue;
            o.add(x.getKey(), urls(x.getValue(), base));
        }
        return o;
    }
}
