package com.obridex.sam.stub;

import static com.obridex.sam.stub.BackendStub.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * STAND-IN part of the backend stand-in (see BackendStub): the vendor-registration host, mind
 * map and suggestions, and the outside hosts served under paths of their own: Microsoft Graph
 * (/graph/v1.0/...), the Facebook Graph API (/facebook/...), the Twitter API (/twitter/...) and the check-approval
 * web page (/checkapproval/...).
 */
final class OtherApi {
  private OtherApi() {}

  static void register(BackendStub s) {
    // mind map and suggestions
    s.on("GetMindMapByParent", r -> {
      String parent = blank(r.str("Id")) ? "0" : r.str("Id");
      if (!parent.equals("0")) need(s.list("mindmap"), "Id", parent, "topic");
      JsonArray out = new JsonArray();
      for (JsonObject m : objects(s.list("mindmap")))
        if (same(s(m, "ParentId"), parent) && !"true".equals(s(m, "IsDeleted"))) out.add(m);
      return out;
    });
    s.on("AddMindMap", r -> {
      String topic = r.str("topic"), parent = blank(r.str("ParentId")) ? "0" : r.str("ParentId");
      if (blank(topic)) throw fail(400, "The topic is empty");
      if (!parent.equals("0")) need(s.list("mindmap"), "Id", parent, "topic");
      JsonObject m = o("Id", s.nextId("mindmap", "Id", "", 1), "topic", topic, "direction", "right", "ParentId", parent,
          "DateTime", now(), "IsDeleted", "false", "userId", s(s.me(r), "email"));
      s.list("mindmap").add(m);
      return m;
    });
    s.on("Suggestion", r -> {
      String subject = r.str("SubjectDetails"), details = r.str("ImprovingDetails");
      if (blank(subject) && blank(details)) throw fail(400, "The suggestion is empty");
      JsonObject x = o("Id", Integer.parseInt(s.nextId("suggestions", "Id", "", 1)), "PersonId", r.str("PersonId"),
          "PersonName", r.str("PersonName"), "PersonEmail", r.str("PersonEmail"), "Concern", subject,
          "DetailsOfCase", details, "DesiredOutcome", r.str("DesiredOutcome"), "DateOfHappen", r.str("DateOfHappen"), "DateTime", now(), "Attachment", null, "Ext", null);
      JsonArray files = new JsonArray();
      for (Part p : r.files) {
        JsonObject f = s.store(p.fileName, p.contentType, p.data, o("kind", "suggestion", "suggestion", s(x, "Id")));
        files.add(s.baseUrl() + s(f, "path"));
        x.addProperty("Attachment", s.baseUrl() + s(f, "path"));
        x.addProperty("Ext", p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.') + 1) : "");
      }
      x.add("Files", files);
      s.list("suggestions").add(x);
      return o("Id", s(x, "Id"));
    });
    s.on("WhistleBlower", r -> {
      JsonObject me = s.me(r);
      JsonArray out = new JsonArray();
      for (JsonObject x : objects(s.list("suggestions")))
        if (same(s(x, "PersonEmail"), s(me, "email")) || same(s(x, "PersonId"), s(me, "userId"))) out.add(x);
      return out;
    });

    // vendor registration
    s.on("Registrations", r -> {
      JsonObject me = s.me(r);
      String role = role(me);
      JsonArray out = new JsonArray();
      for (JsonObject v : objects(s.list("vendors"))) {
        boolean one = is(v, "IsAllLevelOneApproved"), all = is(v, "IsAllApproved");
        if (is(v, "IsRejected") || all) continue;
        if ("1".equals(role) && one) continue;
        if ("2".equals(role) && !one) continue;
        out.add(row(s, v));
      }
      return out;
    });
    s.on("GetApprovedRegistrations", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject v : objects(s.list("vendors"))) if (is(v, "IsAllApproved")) out.add(row(s, v));
      return out;
    });
    s.on("GetPermissions", r -> {
      JsonObject me = s.named(r);
      if (me == null) throw fail(401, "The request names no user");
      JsonObject p = me.getAsJsonObject("vendorRole");
      if (p == null) throw fail(403, name(me) + " has no vendor registration role");
      JsonObject out = p.deepCopy();
      out.addProperty("UserId", s(me, "email"));
      return out;
    });
    s.on("GetDocuments", r -> {
      String trn = trn(r);
      JsonArray out = new JsonArray();
      for (JsonObject d : objects(s.list("vendorDocuments"))) if (same(s(d, "TRNNumber"), trn) && !is(d, "IsLogo")) out.add(d);
      return out;
    });
    s.on("GetLogoDocuments", r -> {
      String trn = trn(r);
      for (JsonObject d : objects(s.list("vendorDocuments"))) if (same(s(d, "TRNNumber"), trn) && is(d, "IsLogo")) return d;
      throw fail(404, "No logo for TRN " + trn);
    });
    s.on("ApproveStepRegistration", r -> step(s, r, true));
    s.on("RejectStepRegistration", r -> step(s, r, false));
    s.on("ApproveRegistration", r -> decideAll(s, r, 0));
    s.on("ApproveRegistrationByProcurementAll", r -> decideAll(s, r, 1));
    s.on("ApproveRegistrationByFinanceAll", r -> decideAll(s, r, 2));
  }

  /**
   * One entry of the registration lists: the registration and its logo document. The registration carries each level's
   * approval ("1", or null while pending) and UserLevelToShow, the approver whose turn it is: procurement, then finance.
   */
  private static JsonObject row(BackendStub s, JsonObject v) {
    JsonObject logo = null;
    for (JsonObject d : objects(s.list("vendorDocuments"))) if (same(s(d, "TRNNumber"), s(v, "VATTRN")) && is(d, "IsLogo")) logo = d;
    boolean one = is(v, "IsAllLevelOneApproved"), two = is(v, "IsAllLevelTwoApproved");
    JsonObject reg = v.deepCopy();
    reg.addProperty("IsAllApprovedByProcurment", one ? "1" : null);
    reg.addProperty("IsAllApprovedByFinance", two ? "1" : null);
    reg.addProperty("UserLevelToShow", two || is(v, "IsRejected") ? null : approver(s, one ? "2" : "1"));
    return o("registration", reg, "document", logo);
  }

  /** The email of the first user with the vendor role (1 procurement, 2 finance). */
  private static String approver(BackendStub s, String roleId) {
    for (JsonObject u : objects(s.list("users"))) if (same(role(u), roleId)) return s(u, "email");
    return null;
  }

  private static boolean is(JsonObject o, String k) { return "true".equalsIgnoreCase(s(o, k)); }

  private static String role(JsonObject me) {
    JsonObject p = me.getAsJsonObject("vendorRole");
    return p == null ? null : s(p, "RoleId");
  }

  private static String trn(Request r) {
    String trn = r.str("TRN", "VatTRN", "TRNNumber");
    if (blank(trn)) trn = r.header("TrnNumber");
    if (blank(trn)) throw fail(400, "No TRN sent");
    return trn;
  }

  private static Object step(BackendStub s, Request r, boolean approve) {
    JsonObject v = need(s.list("vendors"), "Id", r.str("Id"), "registration");
    int n = (int) num(r.str("StepNumber"));
    if (n < 1 || n > 7) throw fail(400, "StepNumber must be 1 to 7");
    String reason = r.str("RejectReason");
    if (!approve && blank(reason)) throw fail(400, "A rejection needs a reason");
    v.addProperty("IsApprovedStep" + n, approve ? "1" : "0");
    v.addProperty("Step" + n + "RejectReason", approve ? null : reason);
    return o("Id", s(v, "Id"), "StepNumber", n, "IsApproved", approve);
  }

  /** Id (or Ids, "1,2" or an array); ApproveRejectType when sent, else approved unless a step was rejected. */
  private static Object decideAll(BackendStub s, Request r, int level) {
    JsonObject me = s.me(r);
    List<String> ids = new ArrayList<>();
    JsonElement many = r.obj().get("Ids");
    if (many != null && many.isJsonArray()) for (JsonElement e : many.getAsJsonArray()) ids.add(e.getAsString());
    else for (String id : (many != null ? many.getAsString() : blank(r.str("Id")) ? "" : r.str("Id")).split(","))
      if (!id.isBlank()) ids.add(id.trim());
    if (ids.isEmpty()) throw fail(400, "No registration id sent");
    String type = r.str("ApproveRejectType");
    Boolean approve = blank(type) ? null : type.toLowerCase().startsWith("a") || type.equals("1") || type.equalsIgnoreCase("true");
    JsonArray out = new JsonArray();
    for (String id : ids) out.add(vendorDecision(s, id, approve, r.str("RejectionComments", "Comments"), me, level));
    return out;
  }

  /** The decision of one level (1 procurement, 2 finance, 0 both) on a registration; null approve = from its steps. */
  static JsonObject vendorDecision(BackendStub s, String id, Boolean approve, String comments, JsonObject me, Integer level) {
    JsonObject v = need(s.list("vendors"), "Id", id, "registration");
    if (is(v, "IsAllApproved") || is(v, "IsRejected")) throw fail(400, "Registration " + id + " is already decided");
    if (approve == null) {
      approve = true;
      for (int n = 1; n <= 7; n++) if (!blank(s(v, "Step" + n + "RejectReason"))) approve = false;
    }
    int lv = level != null ? level : role(me) == null ? 0 : (int) num(role(me));
    if (lv == 2 && !is(v, "IsAllLevelOneApproved")) throw fail(400, "Registration " + id + " is not approved by procurement yet");
    if (!approve) {
      v.addProperty("IsRejected", true);
      v.addProperty("RejectionComments", comments);
    } else {
      if (lv == 0 || lv == 1) v.addProperty("IsAllLevelOneApproved", true);
      if (lv == 1) for (int n = 1; n <= 7; n++) v.addProperty("IsApprovedStep" + n, "2"); // finance reviews the steps anew
      if (lv == 0 || lv == 2) {
        v.addProperty("IsAllLevelTwoApproved", true);
        v.addProperty("IsAllApproved", true);
      }
    }
    v.addProperty("DecidedBy", s(me, "email"));
    return o("Id", id, "Status", approve ? "Approved" : "Rejected");
  }

  // ---- outside hosts (no envelope) -----------------------------------------------------------------------------

  static Object outside(BackendStub s, Request r) {
    String p = r.path.replaceAll("/+$", "");
    if (p.startsWith("/graph/")) return graph(s, r, p.replaceFirst("^/graph/v1\\.0", ""));
    if (p.startsWith("/facebook/")) return facebook(s, r, p);
    if (p.startsWith("/twitter/")) return twitter(s, r, p);
    return checkApprovalPage(s, r);
  }

  private static Answer graphError(int http, String code, String message) {
    return Answer.json(http, o("error", o("code", code, "message", message)));
  }

  private static JsonObject graphUser(JsonObject u) {
    JsonArray phones = new JsonArray();
    if (!blank(s(u, "officePhone"))) phones.add(s(u, "officePhone"));
    return o("id", s(u, "msId"), "displayName", s(u, "fullName"), "givenName", s(u, "firstName"), "surname", s(u, "lastName"),
        "jobTitle", s(u, "title"), "mail", s(u, "email"), "mobilePhone", s(u, "cellPhone"), "officeLocation", s(u, "office"),
        "preferredLanguage", "en-US", "userPrincipalName", s(u, "email"), "businessPhones", phones);
  }

  private static Object graph(BackendStub s, Request r, String p) {
    String auth = r.header("Authorization");
    // When the request has no Authorization header, the stub answers as the first stored user.
    // Microsoft Graph instead rejects a request that carries no access token, with 401.
    JsonObject me = blank(auth) ? obj(s.list("users").get(0)) : s.userBy(auth);
    if (me == null) return graphError(401, "InvalidAuthenticationToken", "Access token is not valid.");
    int top = (int) num(r.params.getOrDefault("$top", r.params.getOrDefault("top", "0")));
    JsonArray value = new JsonArray();
    if (p.equals("/me")) return Answer.json(graphUser(me));
    if (p.equals("/me/people")) {
      for (JsonObject u : objects(s.list("users"))) if (u != me) value.add(graphUser(u));
      for (JsonObject x : objects(s.list("graphPeople"))) value.add(x);
    } else if (p.equals("/me/joinedTeams")) {
      for (JsonObject t : objects(s.list("graphTeams"))) if (member(t, me)) value.add(t);
    } else if (p.startsWith("/groups/") && p.endsWith("/members")) {
      String id = p.substring(8, p.length() - 8);
      JsonObject g = findIn(s.list("graphTeams"), "id", id);
      if (g == null) return graphError(404, "Request_ResourceNotFound", "Resource '" + id + "' does not exist.");
      for (JsonElement m : g.getAsJsonArray("members")) {
        JsonObject u = s.userBy(m.getAsString());
        if (u != null) value.add(graphUser(u));
      }
    } else if (p.equals("/me/calendarview") || p.equals("/me/calendarView")) {
      LocalDateTime from = dt(r.params.get("startDateTime")), to = dt(r.params.get("endDateTime"));
      if (from == null || to == null) return graphError(400, "ErrorInvalidParameter", "startDateTime and endDateTime are required.");
      // Only the time-zone name is taken from the Prefer header and put next to the stored times;
      // the times themselves are not converted. Microsoft Graph converts event start and end times
      // into the zone named by outlook.timezone.
      String zone = r.header("Prefer") == null ? "UTC" : r.header("Prefer").replaceAll(".*timezone=\"?([^\"]*)\"?.*", "$1");
      List<JsonObject> events = new ArrayList<>();
      for (JsonObject e : objects(s.list("graphEvents"))) {
        LocalDateTime a = dt(s(e, "start")), b = dt(s(e, "end"));
        if (member(e, me) && a.isBefore(to) && b.isAfter(from)) events.add(e);
      }
      events.sort(Comparator.comparing(e -> s(e, "start")));
      for (JsonObject e : events) {
        JsonObject org = s.userBy(s(e, "organizer"));
        value.add(o("id", s(e, "id"), "subject", s(e, "subject"),
            "organizer", o("emailAddress", o("name", org == null ? s(e, "organizer") : name(org), "address", s(e, "organizer"))),
            "start", o("dateTime", s(e, "start") + ".0000000", "timeZone", zone),
            "end", o("dateTime", s(e, "end") + ".0000000", "timeZone", zone)));
      }
    } else {
      return graphError(400, "BadRequest", "Resource not found for the segment '" + p + "'.");
    }
    // The stub cuts the list to $top and drops the rest, giving no @odata.nextLink. Microsoft
    // Graph returns an @odata.nextLink when more results remain past the page.
    if (top > 0 && value.size() > top) {
      JsonArray cut = new JsonArray();
      for (int i = 0; i < top; i++) cut.add(value.get(i));
      value = cut;
    }
    return Answer.json(o("@odata.context", s.baseUrl() + "/graph/v1.0/$metadata", "value", value));
  }

  private static boolean member(JsonObject o, JsonObject me) {
    if (same(s(o, "organizer"), s(me, "email"))) return true;
    JsonArray m = o.has("members") ? o.getAsJsonArray("members") : o.getAsJsonArray("attendees");
    if (m != null) for (JsonElement e : m) if (same(e.getAsString(), s(me, "email"))) return true;
    return false;
  }

  private static LocalDateTime dt(String v) {
    if (blank(v)) return null;
    try {
      String t = v.trim().replace(' ', 'T');
      return LocalDateTime.parse(t.length() >= 19 ? t.substring(0, 19) : t.length() == 10 ? t + "T00:00:00" : t);
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static Answer limit(JsonArray data, Request r, String key) {
    int n = (int) num(r.params.get(key));
    JsonArray out = new JsonArray();
    for (JsonElement e : data) if (n <= 0 || out.size() < n) out.add(e);
    return Answer.json(o("data", out));
  }

  private static Object facebook(BackendStub s, Request r, String p) {
    String[] seg = p.split("/");
    String id = seg.length > 3 ? seg[3] : "", last = seg[seg.length - 1];
    boolean instagram = id.toUpperCase().contains("INSTAGRAM");
    if (last.equals("published_posts")) return limit(s.list("facebookPosts"), r, "limit");
    if (last.equals("stories")) return limit(s.list(instagram ? "instagramStories" : "facebookStories"), r, "limit");
    if (last.equals("media")) return limit(s.list("instagramMedia"), r, "limit");
    JsonObject v = findIn(s.list("facebookVideos"), "id", id);
    if (v == null) return Answer.json(400, o("error", o("message", "Unsupported get request. Object with ID '" + id + "' does not exist",
        "type", "GraphMethodException", "code", 100)));
    return Answer.json(v);
  }

  private static Object twitter(BackendStub s, Request r, String p) {
    JsonObject feed = s.db.getAsJsonObject("twitter");
    if (p.matches("/twitter/2/users/[^/]+/tweets")) {
      JsonObject out = feed.deepCopy();
      // Any max_results is accepted here, and a missing or non-positive value returns the whole
      // feed. The Twitter API v2 requires max_results between 5 and 100 and answers other values
      // with 400.
      int n = (int) num(r.params.get("max_results"));
      JsonArray data = new JsonArray();
      for (JsonElement t : feed.getAsJsonArray("data")) if (n <= 0 || data.size() < n) data.add(t);
      out.add("data", data);
      // result_count is sent as a string. The Twitter API v2 sends it as a number in meta.
      out.add("meta", o("result_count", String.valueOf(data.size()), "newest_id", data.size() > 0 ? s(data.get(0), "id") : null,
          "oldest_id", data.size() > 0 ? s(data.get(data.size() - 1), "id") : null));
      return Answer.json(out);
    }
    if (p.startsWith("/twitter/1.1/statuses/show/")) {
      String id = p.substring(27).replace(".json", "");
      JsonObject t = findIn(feed.getAsJsonArray("data"), "id", id);
      if (t == null) return Answer.json(404, o("errors", JsonParser.parseString("[{\"code\":144,\"message\":\"No status found with that ID.\"}]")));
      JsonObject out = t.deepCopy();
      out.addProperty("id_str", id);
      out.addProperty("full_text", s(t, "text"));
      return Answer.json(out);
    }
    return Answer.json(404, o("title", "Not Found Error", "detail", "Sorry, that page does not exist.", "type", "about:blank"));
  }

  /** The page CheckApproval's Result.tokenURL points to: what waits for the user's approval. */
  private static Object checkApprovalPage(BackendStub s, Request r) {
    JsonObject u = s.userBy(r.params.get("user"));
    if (u == null) return new Answer(404, "text/html; charset=utf-8", "<html><body>Unknown user</body></html>".getBytes());
    int pr = ProcurementApi.pending(s, ProcurementApi.PR, u).size(), po = ProcurementApi.pending(s, ProcurementApi.PO, u).size();
    int co = ProcurementApi.pending(s, ProcurementApi.CO, u).size();
    return Answer.html("<html><head><title>Approvals</title></head><body><h1>Approvals for " + name(u) + "</h1><ul>"
        + "<li>Purchase requisitions: " + pr + "</li><li>Purchase orders: " + po + "</li><li>Contracts: " + co + "</li>"
        + "</ul></body></html>");
  }

  static JsonPrimitive text(String s) { return new JsonPrimitive(s); }
}
