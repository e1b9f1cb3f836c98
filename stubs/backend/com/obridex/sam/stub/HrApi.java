/*
 * Registers a handler for each endpoint name on the given BackendStub, and each handler reads and
 * changes that stub's in-memory JSON lists (users, devices, notifications, leaves, files, document
 * and letter requests) before returning OData-style "d"/"results" JSON, an envelope, a bare value
 * or a Base64 PDF. Leave requests pass through leave(), which counts working days outside the
 * holiday list, rejects overlaps with the user's live leaves and checks the account balance. Later
 * calls can move a leave from PENDING to APPROVED, REJECTED or CANCELLED, with decide() checking
 * that the caller is the owner's manager.
 */
package com.obridex.sam.stub;

import static com.obridex.sam.stub.BackendStub.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN part of the backend stand-in (see BackendStub): sign-in and session, user, catalogue, notifications, news,
 * and the SuccessFactors HR endpoints (time off, documents, letters, pay slips, benefits).
 */
final class HrApi {
  private HrApi() {}

  static void register(BackendStub s) {
    // sign-in, session, user and catalogue
    s.on("Authentication", r -> login(s, r));
    s.on("SingleSignonNew", r -> login(s, r));
    s.on("UserLoginSessionHandle", r -> {
      JsonObject u = s.me(r);
      s.sessions.removeIf(t -> same(s.tokens.get(t), s(u, "userId")));
      s.list("devices").forEach(d -> { if (same(s(d, "Email"), s(u, "email"))) obj(d).addProperty("LoggedOut", now()); });
      return new com.google.gson.JsonPrimitive("Logged out");
    });
    s.on("UserData", r -> {
      JsonObject u = s.me(r), body = r.obj().deepCopy();
      String device = r.str("DeviceId");
      JsonObject old = null;
      for (JsonElement d : s.list("devices"))
        if (same(s(d, "Email"), s(u, "email")) && same(s(d, "DeviceId"), device)) old = obj(d);
      body.addProperty("Email", s(u, "email"));
      body.addProperty("Registered", now());
      if (old != null) s.list("devices").remove(old);
      s.list("devices").add(body);
      return Answer.json(envelope(old == null ? 201 : 200, null, body));
    });
    s.on("PushPendingNotifications", r -> {
      JsonObject u = s.me(r);
      int n = 0;
      for (JsonObject x : objects(s.list("notifications")))
        if (same(s(x, "UserId"), s(u, "email")) && !"true".equals(s(x, "Sent"))) { x.addProperty("Sent", "true"); n++; }
      return new com.google.gson.JsonPrimitive(n);
    });
    s.on("GetUserPhoto", r -> {
      JsonObject u = s.userBy(r.str("UserId", "userId"));
      if (u == null) u = s.userBy(r.header("UserId"));
      if (u == null) u = s.me(r);
      return o("d", o("__metadata", o("uri", "User('" + s(u, "userId") + "')/photo", "type", "SFOData.Photo"),
          "userId", s(u, "userId"), "photoType", "1", "photo", s(u, "photo"), "photoName", s(u, "photoName"),
          "mimeType", "image/png", "width", "64", "height", "64", "lastModifiedDateTime", s(u, "photoModified")));
    });
    s.on("UpdateUserPhoto", r -> {
      JsonObject u = need(s.list("users"), "userId", r.str("UserId", "userId"), "user");
      String photo = r.str("Photo");
      if (blank(photo)) throw fail(400, "No photo sent");
      u.addProperty("photo", photo);
      u.addProperty("photoName", r.str("PhotoName"));
      u.addProperty("photoModified", now());
      return o("d", o("userId", s(u, "userId"), "photoName", s(u, "photoName")));
    });
    s.on("GetUserById", r -> {
      JsonObject u = need(s.list("users"), "userId", r.str("UserId", "userId"), "user");
      JsonObject m = s.managerOf(u);
      JsonArray mgr = new JsonArray();
      if (m != null) mgr.add(profile(m));
      return o("d", o("results", arr(List.of(profile(u)))), "ManagerDetail", o("d", o("results", mgr)));
    });
    s.on("GetUserInformation", r -> {
      JsonObject u = s.me(r);
      JsonArray rows = arr(List.of(o("UserName", s(u, "sapUser"), "EmpId", s(u, "userId"), "User", s(u, "fullName"),
          "Company", s(u, "companyName"), "Employee", s(u, "fullName"), "HrAdmin", s(u, "hrAdmin"), "CoCode", s(u, "companyCode"))));
      return o("d", o("results", rows, "CountryNationNav", rows)); // GetUserInformationModel reads the rows under CountryNationNav
    });
    s.on("CheckApproval", r -> {
      JsonObject u = s.me(r);
      boolean ok = "true".equals(s(u, "isCHApprover"));
      return o("code", ok ? "0000" : "0001", "reason", ok ? "Approver" : "Not an approver",
          "tokenURL", ok ? s.baseUrl() + "/checkapproval/?user=" + s(u, "userId") : null);
    });
    s.on("GetContent", r -> services(s));
    s.on("GetContentNew", r -> services(s));

    // notifications
    s.on("GetNotification", r -> notifications(s, r, false));
    s.on("DeletedNotificationAll", r -> notifications(s, r, true));
    s.on("UpdateReadStatusOfNotification", r -> {
      need(s.list("notifications"), "Id", r.str("id", "Id"), "notification").addProperty("IsRead", "true");
      return null;
    });
    s.on("DeleteNotification", r -> {
      need(s.list("notifications"), "Id", r.str("id", "Id"), "notification").addProperty("IsDeleted", "true");
      return null;
    });
    s.on("ReadNotificationAllByIds", r -> markIds(s, r, "IsRead"));
    s.on("DeleteNotificationAllByIds", r -> markIds(s, r, "IsDeleted"));
    s.on("ReadNotificationAll", r -> markAll(s, r, "IsRead"));
    s.on("DeleteNotificationAll", r -> markAll(s, r, "IsDeleted"));
    s.on("UpdateStatusNotification", r -> {
      need(s.list("notifications"), "Id", r.str("Id", "id"), "notification").addProperty("IsMobileRecieved", "true");
      return null;
    });
    s.on("SendNotificationToSingleUser", r -> {
      String to = r.str("email"), title = r.str("Title"), message = r.str("Message");
      String type = r.str("NotificationType"), payload = r.str("PayLoad", "Payload");
      if (blank(to) && r.str("UserId") != null) {
        JsonObject u = s.userBy(r.str("UserId"));
        to = u == null ? r.str("UserId") : s(u, "email");
        boolean yes = "true".equalsIgnoreCase(r.str("IsApproved"));
        title = "Request " + (yes ? "approved" : "rejected");
        message = "Your request " + r.str("RequestId") + " was " + (yes ? "approved" : "rejected");
        payload = r.str("RequestId");
      }
      if (blank(to)) throw fail(400, "No recipient email");
      JsonObject n = o("Id", s.nextId("notifications", "Id", "", 1), "DeviceToken", "", "Title", title, "Message", message,
          "UserId", to, "Payload", payload, "NotificationType", type, "DateTime", now(), "Sent", "false",
          "IsDeleted", "false", "IpAddress", "127.0.0.1", "OperatingSystem", "Android", "Error", null, "IsRead", "false",
          "IsMobileRecieved", "false", "NotificationSendStatus", "Sent", "From", s(s.me(r), "email"));
      s.list("notifications").add(n);
      return new com.google.gson.JsonPrimitive("Notification sent to " + to);
    });

    // news
    s.on("WhatsNew", r -> {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject n : objects(s.list("news"))) {
        JsonObject w = n.getAsJsonObject("whatsnew");
        if (w == null || "true".equals(s(w, "Deleted"))) continue;
        JsonObject x = n.deepCopy();
        LocalDateTime at = LocalDateTime.parse(s(w, "DateTime"), ISO);
        long h = ChronoUnit.HOURS.between(at, LocalDateTime.now());
        x.addProperty("time", h < 24 ? h + " hours ago" : (h / 24) + " days ago");
        items.add(x);
      }
      items.sort(Comparator.comparing((JsonObject x) -> s(x.getAsJsonObject("whatsnew"), "DateTime")).reversed());
      String rec = r.str("Record");
      if (rec != null && !rec.equalsIgnoreCase("all") && num(rec) > 0) items = items.subList(0, Math.min(items.size(), (int) num(rec)));
      return arr(items);
    });

    // HR: roles, manager, time off
    s.on("GetManager", r -> {
      JsonObject u = need(s.list("users"), "userId", r.str("UserId", "userId"), "user"), m = s.managerOf(u);
      return m == null ? null : o("d", sfUser(m));
    });
    s.on("GetRolesById", r -> {
      JsonObject u = need(s.list("users"), "userId", r.str("UserId", "userId"), "user");
      JsonArray roles = u.has("sfRoles") ? u.getAsJsonArray("sfRoles") : new JsonArray();
      return o("d", o("results", roles), "TimeProfileCode",
          o("d", o("results", arr(List.of(o("timeTypeProfileCode", s(u, "timeTypeProfileCode")))))));
    });
    s.on("GetAllLeaveTypes", r -> {
      String profile = r.str("timeTypeProfileCode");
      JsonArray out = new JsonArray();
      for (JsonObject t : objects(s.list("leaveTypes")))
        if (blank(profile) || profile.equals("null") || same(s(t, "profile"), profile))
          out.add(o("externalCode", s(t, "name"), "timeType", s(t, "externalCode"),
              "TimeTypeProfile_externalCode", s(t, "profile"), "enabledInEssScenario", "true", "favoriteTimeType", "false",
              "hideAccountBalance", t.has("account") ? "false" : "true", "mdfSystemRecordStatus", "N"));
      return results(out);
    });
    s.on("GetAllHolidays", r -> sorted(objects(s.list("holidays")), Comparator.comparing(h -> s(h, "date"))));
    s.on("GetAnnualLeaves", r -> totals(s, r, "Annual_Account_type"));
    s.on("GetSickLeaves", r -> totals(s, r, "SickLeave_Account_Type"));
    s.on("GetTotalAnnualLeaves", r -> totals(s, r, "Annual_Account_type"));
    s.on("GetTotalSickLeaves", r -> totals(s, r, "SickLeave_Account_Type"));
    s.on("AnnualAcuralLeaves", r -> accrued(s, r, "Annual_Account_type"));
    s.on("GetAcuralSickLeaves", r -> accrued(s, r, "SickLeave_Account_Type"));
    s.on("GetAnnualAndSickAccuralLeaves", r -> {
      JsonObject u = user(s, r);
      JsonArray out = new JsonArray();
      for (String acc : List.of("Annual_Account_type", "SickLeave_Account_Type")) {
        JsonArray details = new JsonArray();
        for (JsonObject a : accruals(s, u, acc)) details.add(a);
        for (JsonObject l : leavesOf(s, u, acc))
          details.add(o("bookingType", "EMPLOYEE_TIME", "bookingUnit", "DAYS", "accrualPeriodId", s(l, "startDate").substring(0, 4),
              "bookingAmount", "-" + s(l, "quantityInDays"), "bookingDate", s(l, "startDate")));
        out.add(o("accountType", acc, "timeAccountDetails", o("results", details)));
      }
      return results(out);
    });
    s.on("GetAvailableBalanceById", r -> {
      JsonObject u = user(s, r);
      JsonArray out = new JsonArray();
      for (String acc : List.of("Annual_Account_type", "SickLeave_Account_Type"))
        out.add(o("timeAccount", acc + "-" + s(u, "userId"), "balance", fmtNum(balance(s, u, acc)), "timeAccountType", acc,
            "userId", s(u, "userId"), "accountClosed", "false", "timeUnit", "DAYS"));
      return results(out);
    });
    s.on("RequestForLeaveAttachment", r -> {
      String name = r.str("fileName"), content = r.str("fileContent");
      if (blank(name) || blank(content)) throw fail(400, "fileName and fileContent are required");
      JsonObject u = s.me(r);
      JsonObject f = s.store(name, null, Base64.getMimeDecoder().decode(content), o("kind", "leave", "owner", s(u, "userId")));
      String id = s(f, "id").substring(1);
      f.addProperty("attachmentId", id);
      f.addProperty("uri", s.baseUrl() + "/odata/v2/Attachment(" + id + "L)");
      return o("d", o("__metadata", o("uri", s(f, "uri"), "type", "SFOData.Attachment"), "attachmentId", id,
          "fileName", name, "userId", s(u, "userId"), "module", "TIME_OFF", "description", name, "viewable", true, "deletable", true));
    });
    s.on("RequestForLeave", r -> {
      JsonObject u = user(s, r);
      JsonObject l = leave(s, r, u, new JsonObject());
      l.addProperty("externalCode", s.nextId("leaves", "externalCode", "L", 1001));
      l.addProperty("workflowRequestId", s.nextId("leaves", "workflowRequestId", "WF", 5001));
      l.addProperty("approvalStatus", "PENDING");
      l.addProperty("createdDateTime", now());
      s.list("leaves").add(l);
      return o("d", o("externalCode", s(l, "externalCode"), "startDate", s(l, "startDate"), "endDate", s(l, "endDate"),
          "comment", s(l, "comment"), "approvalStatus", "PENDING"));
    });
    s.on("UpdateRequestLeave", r -> {
      JsonObject l = need(s.list("leaves"), "externalCode", r.str("externalCode", "ExternalCode"), "leave request");
      if (!"PENDING".equals(s(l, "approvalStatus"))) throw fail(400, "Only a pending leave request can be edited");
      leave(s, r, s.userBy(s(l, "userId")), l);
      return o("d", o("externalCode", s(l, "externalCode"), "startDate", s(l, "startDate"), "endDate", s(l, "endDate"),
          "comment", s(l, "comment")));
    });
    s.on("UpdateRequestCancelLeave", r -> {
      JsonObject l = need(s.list("leaves"), "externalCode", r.str("externalCode", "ExternalCode"), "leave request");
      if (!"APPROVED".equals(s(l, "approvalStatus"))) throw fail(400, "Only an approved leave can be cancelled this way");
      l.addProperty("approvalStatus", "PENDING");
      l.addProperty("cancellationWorkflowRequestId", s.nextId("leaves", "workflowRequestId", "WF", 5001));
      l.addProperty("workflowRequestId", s(l, "cancellationWorkflowRequestId"));
      if (!blank(r.str("comment"))) l.addProperty("comment", r.str("comment"));
      return o("d", o("externalCode", s(l, "externalCode"), "approvalStatus", "PENDING"));
    });
    s.on("DeleteRequestLeave", r -> {
      JsonObject l = need(s.list("leaves"), "externalCode", r.str("RequestLeaveId", "externalCode"), "leave request");
      if ("CANCELLED".equals(s(l, "approvalStatus"))) throw fail(400, "The leave request is already cancelled");
      l.addProperty("approvalStatus", "CANCELLED");
      return null;
    });
    s.on("LeavesHistory", r -> {
      JsonObject u = user(s, r);
      LocalDate from = date(r.str("StartDate")), to = date(r.str("EndDate"));
      Map<String, JsonArray> byType = new LinkedHashMap<>();
      for (JsonObject l : objects(s.list("leaves"))) {
        if (!same(s(l, "userId"), s(u, "userId"))) continue;
        LocalDate a = date(s(l, "startDate")), b = date(s(l, "endDate"));
        if ((to != null && a.isAfter(to)) || (from != null && b.isBefore(from))) continue;
        byType.computeIfAbsent(s(l, "timeType"), k -> new JsonArray()).add(historyRow(l));
      }
      JsonArray out = new JsonArray();
      for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
        JsonObject t = findIn(s.list("leaveTypes"), "externalCode", e.getKey());
        out.add(o("TimeType", e.getKey(), "TimeTypeName", t == null ? e.getKey() : s(t, "name"), "ListOfLeaveHistory", e.getValue()));
      }
      return out;
    });
    s.on("GetAttachment", r -> {
      String code = r.str("externalcode", "ExternalCode");
      if (blank(code) && r.json == null) code = r.body.trim(); // the inbox posts the bare code
      JsonObject l = need(s.list("leaves"), "externalCode", code, "leave request");
      JsonObject f = blank(s(l, "attachmentId")) ? null : findIn(s.list("files"), "attachmentId", s(l, "attachmentId"));
      if (f == null) throw fail(404, "Leave request " + code + " has no attachment");
      return new com.google.gson.JsonPrimitive("~" + s(f, "path"));
    });
    s.on("GetTimeOffById", r -> {
      JsonObject m = user(s, r);
      List<JsonObject> pending = new ArrayList<>();
      for (JsonObject u : s.reportsOf(m))
        for (JsonObject l : objects(s.list("leaves")))
          if (same(s(l, "userId"), s(u, "userId")) && "PENDING".equals(s(l, "approvalStatus")))
            pending.add(o("WorkFlow", o("d", o("results", arr(List.of(workflowRow(s, l, u)))))));
      pending.sort(Comparator.comparing(x -> s(x.getAsJsonObject("WorkFlow").getAsJsonObject("d").getAsJsonArray("results").get(0), "createdDateTime")));
      return page(arr(pending), r);
    });
    s.on("ApproveTimeOff", r -> decide(s, r, true));
    s.on("RejectTimeOff", r -> decide(s, r, false));
    s.on("PostRejectReason", r -> {
      JsonObject l = leaveByProcess(s, r.str("RequestId", "WorkFlowId", "ProcessId"));
      l.addProperty("rejectReason", r.str("RejectionReason", "Comments", "Comment"));
      if (!blank(r.str("AttachmentUrl"))) l.addProperty("rejectAttachmentUrl", r.str("AttachmentUrl"));
      return null;
    });
    s.on("GetApprovalStatusById", r -> {
      JsonObject l = leaveByProcess(s, r.str("RequestId", "ProcessId", "externalCode"));
      return results(arr(List.of(o("approvalStatus", s(l, "approvalStatus")))));
    });

    // documents
    s.on("RequestList", r -> s.list("documentTypes"));
    s.on("RequestResonList", r -> results(s.list("documentReasons")));
    s.on("GetCategories", r -> results(s.list("benefitCategories")));
    s.on("GetChildBenefits", r -> {
      JsonObject u = user(s, r);
      JsonArray out = new JsonArray();
      for (JsonObject b : objects(s.list("childBenefits"))) if (same(s(b, "userId"), s(u, "userId"))) out.add(b);
      return results(out);
    });
    s.on("ApplyEmployeeRequestsHistory", r -> applyDocument(s, r));
    s.on("UpdateEmployeeRequestsHistory", r -> {
      // DocumentRequestSingle, once the user has a request, posts a new one here under the parent's key (the userId)
      if (findIn(s.list("documentRequests"), "externalCode", r.str("externalCode")) == null && s.userBy(r.str("externalCode")) != null)
        return applyDocument(s, r);
      JsonObject d = need(s.list("documentRequests"), "externalCode", r.str("externalCode"), "document request");
      for (String[] k : new String[][] {{"documentType", "documentType", "cust_RequestType"},
          {"requestReason", "requestReason", "cust_RequestReason"}, {"comments", "comments", "cust_Comments"}}) {
        String v = r.str(k[1], k[2]);
        if (v != null) d.addProperty(k[0], v);
      }
      d.addProperty("lastModifiedDateTime", now());
      return o("d", o("externalCode", s(d, "externalCode")));
    });
    s.on("GetEmployeeRequestsHistory", r -> {
      JsonObject u = user(s, r);
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject d : objects(s.list("documentRequests"))) {
        if (!same(s(d, "userId"), s(u, "userId"))) continue;
        JsonObject t = findIn(s.list("documentTypes"), "Code", s(d, "documentType"));
        JsonObject why = findIn(s.list("documentReasons"), "externalCode", s(d, "requestReason"));
        out.add(o("EffectivestartDate", s(d, "effectiveStartDate"), "Code", s(d, "documentType"),
            "externalValue", t == null ? null : s(t, "externalValue"), "RequestCode", s(d, "requestReason"),
            "RequestExternalValue", why == null ? null : s(why, "label_defaultValue"),
            "list", o("__metadata", o("uri", "cust_Doc_Gen_Request('" + s(d, "externalCode") + "')", "type", "SFOData.cust_Doc_Gen_Request"),
                "externalCode", s(d, "externalCode"), "externalName", s(d, "status"), "createdDateTime", s(d, "createdDateTime"),
                "lastModifiedDateTime", s(d, "lastModifiedDateTime"), "createdBy", s(u, "userId"), "mdfSystemRecordStatus", "N",
                "cust_Doc_Gen_Request_Parent_externalCode", s(u, "userId"), "cust_RequestReason", s(d, "requestReason"),
                "cust_Comments", s(d, "comments"), "cust_Document", s(d, "documentType"),
                "cust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDate", s(d, "effectiveStartDate"))));
      }
      out.sort(Comparator.comparing((JsonObject x) -> s(x.getAsJsonObject("list"), "createdDateTime")).reversed());
      return arr(out);
    });

    // pay slips (SAP headers, no body: the user comes from the headers)
    s.on("PaySlips", r -> {
      JsonObject u = s.me(r);
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject p : objects(s.list("paySlips"))) if (same(s(p, "PersonId"), s(u, "userId"))) out.add(p);
      out.sort(Comparator.comparing((JsonObject p) -> s(p, "PayDate")).reversed());
      return results(arr(out));
    });
    s.on("PaySlipsById", r -> {
      String seq = r.str("SEQUENCENUMBER");
      JsonObject p = null;
      for (JsonObject x : objects(s.list("paySlips")))
        if (same(s(x, "SEQUENCENUMBER"), seq) && (blank(r.str("PersonnelAssignment")) || same(s(x, "PersonnelAssignment"), r.str("PersonnelAssignment")))) p = x;
      if (p == null) throw fail(404, "No pay slip with sequence number " + seq);
      JsonObject u = s.userBy(s(p, "PersonId"));
      List<String> lines = List.of("Pay slip " + s(p, "Period"), "Employee: " + name(u) + " (" + s(p, "PersonId") + ")",
          "Position: " + s(p, "Position"), "Pay date: " + s(p, "PayDate"), "Gross pay: " + s(p, "GrossPay") + " " + s(p, "Currency"),
          "Deductions: " + s(p, "Deduction") + " " + s(p, "Currency"), "Net pay: " + s(p, "Amount") + " " + s(p, "Currency"));
      return new com.google.gson.JsonPrimitive(Base64.getEncoder().encodeToString(pdf(lines)));
    });

    // letters (models in Models/Services/HR/LetterRequest)
    s.on("GetLettersList", r -> {
      String company = r.str("Company", "CoCode"), lang = r.str("Language");
      JsonArray out = new JsonArray();
      for (JsonObject l : objects(s.list("letters")))
        if ((blank(company) || same(s(l, "Company"), company)) && (blank(lang) || same(s(l, "Language"), lang))) out.add(l);
      return out;
    });
    s.on("GetBankList", r -> results(s.list("banks")));
    s.on("GetCompanyList", r -> s.list("companies"));
    s.on("GetCountriesList", r -> countries(s, "EN"));
    s.on("GetCountriesListArabic", r -> countries(s, "AR"));
    s.on("GetLetterWithUserInformation", r -> {
      JsonObject u = s.me(r);
      String id = r.str("LetterId", "letterId", "FormName", "AdobeForm", "Type");
      JsonObject letter = null;
      for (JsonObject l : objects(s.list("letters")))
        if (same(s(l, "LetterId"), id) || same(s(l, "FormName"), id) || same(s(l, "AdobeForm"), id)) letter = l;
      if (letter == null) throw fail(404, "No letter with id " + id);
      JsonObject req = r.obj().deepCopy();
      req.addProperty("RequestId", s.nextId("letterRequests", "RequestId", "LR", 1001));
      req.addProperty("UserId", s(u, "userId"));
      req.addProperty("LetterId", s(letter, "LetterId"));
      req.addProperty("Created", now());
      s.list("letterRequests").add(req);
      List<String> lines = new ArrayList<>(List.of(s(letter, "FormName"), "Date: " + LocalDate.now().format(DMY),
          "This is to certify that " + name(u) + " (employee " + s(u, "userId") + ")",
          "works for " + s(u, "companyName") + " as " + s(u, "title") + " since " + s(u, "hireDate") + "."));
      for (Map.Entry<String, JsonElement> e : r.obj().entrySet())
        if (e.getValue().isJsonPrimitive()) lines.add(e.getKey() + ": " + e.getValue().getAsString());
      return new com.google.gson.JsonPrimitive(Base64.getEncoder().encodeToString(pdf(lines)));
    });
  }

  /** A new document request (ApplyEmployeeRequestsHistory, in the T or the S body). */
  private static Object applyDocument(BackendStub s, Request r) {
    JsonObject u = s.userBy(r.str("userId", "cust_EmployeeId"));
    if (u == null) u = s.me(r);
    String type = r.str("documentType", "cust_RequestType"), reason = r.str("requestReason", "cust_RequestReason");
    if (findIn(s.list("documentTypes"), "Code", type) == null) throw fail(400, "Unknown document type " + type);
    if (findIn(s.list("documentReasons"), "externalCode", reason) == null) throw fail(400, "Unknown request reason " + reason);
    JsonObject d = o("externalCode", s.nextId("documentRequests", "externalCode", "DR", 1001), "userId", s(u, "userId"),
        "documentType", type, "requestReason", reason, "comments", r.str("comments", "cust_Comments"),
        "effectiveStartDate", LocalDate.now().atStartOfDay().format(ISO), "createdDateTime", now(), "status", "Submitted");
    s.list("documentRequests").add(d);
    return o("d", o("externalCode", s(d, "externalCode")));
  }

  /** Seeded leaves get their day counts from their dates (the seed's dates are relative to today). */
  static void settle(BackendStub s) {
    Set<LocalDate> holidays = new HashSet<>();
    for (JsonObject h : objects(s.list("holidays"))) holidays.add(date(s(h, "date")));
    for (JsonObject l : objects(s.list("leaves")))
      if (blank(s(l, "quantityInDays"))) {
        String n = String.valueOf(Math.max(1, BackendStub.workingDays(date(s(l, "startDate")), date(s(l, "endDate")), holidays)));
        l.addProperty("quantityInDays", n);
        l.addProperty("displayQuantity", n);
      }
  }

  // ---- sign-in -------------------------------------------------------------------------------------------------

  /** The answer carries the tokens and roles that the login stores in the account and in Prefs. */
  private static Object login(BackendStub s, Request r) {
    String who = r.str("username", "UserName", "userName", "email", "Email", "user", "UserPrincipalName");
    String pw = r.str("password", "Password");
    JsonObject u = s.userBy(who);
    if (u == null || pw == null || !pw.equals(s(u, "password"))) {
      String m = "Invalid username or password";
      throw new Fail(400, m, Answer.json(envelope(400, m, o("Success", false, "Message", m, "ErrCode", "INVALID_CREDENTIALS"))));
    }
    String sid = s.issue("SID", u), csrf = s.issue("CSRF", u), ms = s.issue("MS", u), sf = s.issue("SF", u);
    s.sessions.add(sid);
    JsonObject t = u.getAsJsonObject("tokens");
    String key = t == null || blank(s(t, "xapiKey")) ? s.issue("KEY", u) : s(t, "xapiKey");
    JsonArray roles = new JsonArray();
    for (JsonElement e : u.getAsJsonArray("roles"))
      roles.add(o("email", s(u, "email"), "Uname", s(u, "sapUser"), "Role", s(e, "Role"), "RoleDesc", s(e, "RoleDesc"),
          "EmpNo", s(u, "empNo"), "FullName", s(u, "fullName")));
    JsonObject ans = envelope(200, null, o("Success", true, "ResultValue", "Success", "Message", "Signed in",
        "AuthMethodId", null, "ErrCode", null, "Retry", false, "FlowToken", null, "Ctx", null, "SessionId", sid,
        "CorrelationId", s.issue("CID", u), "Entropy", null));
    ans.addProperty("SessionId", sid);
    ans.addProperty("Token", key);
    ans.addProperty("CSRFToken", csrf);
    ans.addProperty("SAPCookie", "SAP_SESSIONID_ERP_100=" + sid);
    ans.addProperty("SAPClient", "100");
    ans.addProperty("MobileNumber", s(u, "cellPhone"));
    ans.add("MicrosoftDetails", o("access_token", ms, "token_type", "Bearer", "expires_in", "3599", "scope", "User.Read",
        "Result", o("access_token", ms, "token_type", "Bearer", "expires_in", "3599", "refresh_token", s.issue("RT", u))));
    ans.add("successfactortoken", o("access_token", sf, "token_type", "Bearer", "expires_in", "86400"));
    ans.add("Roles", o("d", o("results", roles)));
    return Answer.json(ans);
  }

  // ---- catalogue and notifications -----------------------------------------------------------------------------

  /** GetContent / GetContentNew: "services" at the top level; item images are paths on the base URL. */
  private static Object services(BackendStub s) {
    JsonObject env = envelope(200, null, null);
    env.add("services", s.list("services").deepCopy());
    return Answer.json(env);
  }

  private static Object notifications(BackendStub s, Request r, boolean deleted) {
    JsonObject u = s.me(r);
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject n : objects(s.list("notifications")))
      if (same(s(n, "UserId"), s(u, "email")) && deleted == "true".equals(s(n, "IsDeleted"))) out.add(n);
    out.sort(Comparator.comparing((JsonObject n) -> s(n, "DateTime")).reversed());
    return arr(out);
  }

  /** {"id":[..]} as a JSON array, or as the text "[1, 2]" that org.json makes of an ArrayList. */
  private static Object markIds(BackendStub s, Request r, String flag) {
    JsonElement ids = r.obj().get("id");
    if (ids == null) ids = r.obj().get("Id");
    if (ids != null && ids.isJsonPrimitive()) ids = JsonParser.parseString(ids.getAsString().startsWith("[") ? ids.getAsString() : "[" + ids.getAsString() + "]");
    if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw fail(400, "No notification ids sent");
    List<JsonObject> hit = new ArrayList<>();
    for (JsonElement id : ids.getAsJsonArray()) hit.add(need(s.list("notifications"), "Id", id.getAsString(), "notification"));
    for (JsonObject n : hit) n.addProperty(flag, "true");
    return new com.google.gson.JsonPrimitive(hit.size());
  }

  private static Object markAll(BackendStub s, Request r, String flag) {
    JsonObject u = s.me(r);
    int n = 0;
    for (JsonObject x : objects(s.list("notifications"))) if (same(s(x, "UserId"), s(u, "email"))) { x.addProperty(flag, "true"); n++; }
    return new com.google.gson.JsonPrimitive(n);
  }

  // ---- users ---------------------------------------------------------------------------------------------------

  /** The user a SuccessFactors call names in its body (UserId / userId), else the caller. */
  static JsonObject user(BackendStub s, Request r) {
    String id = r.str("UserId", "userId");
    if (blank(id)) return s.me(r);
    return need(s.list("users"), "userId", id, "user");
  }

  private static JsonObject profile(JsonObject u) {
    return o("__metadata", o("uri", "User('" + s(u, "userId") + "')", "type", "SFOData.User"), "username", s(u, "sapUser"),
        "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "mi", "", "title", s(u, "title"),
        "department", s(u, "department"), "division", s(u, "division"), "email", s(u, "email"), "jobCode", s(u, "jobCode"),
        "hireDate", s(u, "hireDate"), "cellPhone", s(u, "cellPhone"));
  }

  private static JsonObject sfUser(JsonObject u) {
    JsonObject o = profile(u);
    o.addProperty("userId", s(u, "userId"));
    o.addProperty("empId", s(u, "userId"));
    o.addProperty("jobTitle", s(u, "title"));
    o.addProperty("status", "active");
    return o;
  }

  private static JsonObject countries(BackendStub s, String lang) {
    JsonArray out = new JsonArray();
    for (JsonObject c : objects(s.list("countries"))) if (same(s(c, "Lang"), lang)) out.add(c);
    return o("d", o("CountryNationNav", o("results", out)));
  }

  // ---- time off ------------------------------------------------------------------------------------------------

  private static List<JsonObject> accruals(BackendStub s, JsonObject u, String account) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject a : objects(s.list("leaveAccruals")))
      if (same(s(a, "userId"), s(u, "userId")) && account.equals(s(a, "accountType")))
        out.add(o("bookingType", s(a, "bookingType"), "bookingUnit", "DAYS", "accrualPeriodId", s(a, "accrualPeriodId"),
            "bookingAmount", s(a, "bookingAmount"), "bookingDate", s(a, "bookingDate")));
    return out;
  }

  /** The user's leaves that count against the account: neither cancelled nor rejected. */
  private static List<JsonObject> leavesOf(BackendStub s, JsonObject u, String account) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject l : objects(s.list("leaves"))) {
      JsonObject t = findIn(s.list("leaveTypes"), "externalCode", s(l, "timeType"));
      String st = s(l, "approvalStatus");
      if (same(s(l, "userId"), s(u, "userId")) && t != null && account.equals(s(t, "account"))
          && !"CANCELLED".equals(st) && !"REJECTED".equals(st)) out.add(l);
    }
    return out;
  }

  private static double entitlement(BackendStub s, JsonObject u, String account) {
    double sum = 0;
    for (JsonObject a : accruals(s, u, account)) sum += num(s(a, "bookingAmount"));
    return sum;
  }

  static double balance(BackendStub s, JsonObject u, String account) {
    double b = entitlement(s, u, account);
    for (JsonObject l : leavesOf(s, u, account)) b -= num(s(l, "quantityInDays"));
    return b;
  }

  private static JsonObject totals(BackendStub s, Request r, String account) {
    JsonObject u = user(s, r);
    JsonArray bookings = new JsonArray();
    for (JsonObject l : leavesOf(s, u, account))
      bookings.add(o("externalCode", s(l, "externalCode"), "bookingAmount", s(l, "quantityInDays"),
          "accrualPeriodId", s(l, "startDate").substring(0, 4), "bookingUnit", "DAYS"));
    return o("data", results(arr(List.of(o("balance", fmtNum(balance(s, u, account)), "timeUnit", "DAYS",
        "timeAccountType", account, "userId", s(u, "userId"))))), "TimeType", arr(List.of(o("TimeType", results(bookings)))));
  }

  private static JsonObject accrued(BackendStub s, Request r, String account) {
    return o("bookingAmount", fmtNum(entitlement(s, user(s, r), account)), "bookingUnit", "DAYS");
  }

  /** Fills a leave from a create or edit request; checks dates, overlaps and the balance. */
  private static JsonObject leave(BackendStub s, Request r, JsonObject u, JsonObject l) {
    String type = r.str("timeType");
    if (blank(type)) type = s(l, "timeType");
    JsonObject t = findIn(s.list("leaveTypes"), "externalCode", type);
    if (t == null) throw fail(400, "Unknown time type " + type);
    LocalDate a = date(r.str("startDate")), b = date(r.str("endDate"));
    if (a == null) a = date(s(l, "startDate"));
    if (b == null) b = date(s(l, "endDate"));
    if (a == null || b == null) throw fail(400, "Start and end dates are required");
    if (b.isBefore(a)) throw fail(400, "The end date is before the start date");
    Set<LocalDate> holidays = new HashSet<>();
    for (JsonObject h : objects(s.list("holidays"))) holidays.add(date(s(h, "date")));
    int days = BackendStub.workingDays(a, b, holidays);
    if (days == 0) throw fail(400, "The request covers no working day");
    for (JsonObject x : objects(s.list("leaves"))) {
      if (x == l || !same(s(x, "userId"), s(u, "userId"))) continue;
      String st = s(x, "approvalStatus");
      if ("CANCELLED".equals(st) || "REJECTED".equals(st)) continue;
      if (!date(s(x, "startDate")).isAfter(b) && !date(s(x, "endDate")).isBefore(a))
        throw fail(400, "The request overlaps leave request " + s(x, "externalCode"));
    }
    String account = s(t, "account");
    if (account != null) {
      double left = balance(s, u, account) + (same(s(l, "timeType"), type) ? num(s(l, "quantityInDays")) : 0);
      if (days > left) throw fail(400, "Insufficient balance: " + fmtNum(left) + " days left, " + days + " requested");
    }
    l.addProperty("userId", s(u, "userId"));
    l.addProperty("timeType", type);
    l.addProperty("startDate", a.atStartOfDay().format(ISO));
    l.addProperty("endDate", b.atStartOfDay().format(ISO));
    l.addProperty("quantityInDays", String.valueOf(days));
    l.addProperty("displayQuantity", String.valueOf(days));
    String comment = r.str("comment");
    if (comment != null) l.addProperty("comment", comment);
    String uri = r.str("attachmentUri");
    if (!blank(uri)) {
      JsonObject f = null;
      for (JsonObject x : objects(s.list("files")))
        if (!blank(s(x, "attachmentId")) && (uri.equals(s(x, "uri")) || uri.contains("(" + s(x, "attachmentId") + "L)"))) f = x;
      if (f == null) throw fail(400, "Unknown attachment " + uri);
      l.addProperty("attachmentId", s(f, "attachmentId"));
    }
    l.addProperty("lastModifiedDateTime", now());
    return l;
  }

  private static JsonObject historyRow(JsonObject l) {
    JsonObject o = l.deepCopy();
    o.add("__metadata", o("uri", "EmployeeTime('" + s(l, "externalCode") + "')", "type", "SFOData.EmployeeTime"));
    o.addProperty("physicalStartDate", s(l, "startDate"));
    o.addProperty("physicalEndDate", s(l, "endDate"));
    o.addProperty("editable", String.valueOf("PENDING".equals(s(l, "approvalStatus"))));
    o.addProperty("createdBy", s(l, "userId"));
    return o;
  }

  private static JsonObject workflowRow(BackendStub s, JsonObject l, JsonObject u) {
    JsonObject t = findIn(s.list("leaveTypes"), "externalCode", s(l, "timeType"));
    JsonObject f = blank(s(l, "attachmentId")) ? null : findIn(s.list("files"), "attachmentId", s(l, "attachmentId"));
    return o("__metadata", o("uri", "EmployeeTime('" + s(l, "externalCode") + "')", "type", "SFOData.EmployeeTime"),
        "externalCode", s(l, "externalCode"), "startDate", s(l, "startDate"), "endDate", s(l, "endDate"),
        "timeType", s(l, "timeType"), "quantityInDays", s(l, "quantityInDays"), "displayQuantity", s(l, "displayQuantity"),
        "comment", s(l, "comment"), "createdDateTime", s(l, "createdDateTime"), "physicalStartDate", s(l, "startDate"),
        "workflowRequestId", s(l, "workflowRequestId"), "userId", s(u, "userId"), "createdBy", s(u, "userId"),
        "userIdNav", o("firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "email", s(u, "email"),
            "username", s(u, "sapUser"), "displayName", s(u, "fullName")),
        "timeTypeNav", o("externalName_localized", t == null ? s(l, "timeType") : s(t, "name")),
        "cust_attachmentNav", f == null ? null : o("externalName_localized", s(f, "fileName")));
  }

  /** A leave by its workflow request id (the inbox adds an "L"), or by its external code. */
  private static JsonObject leaveByProcess(BackendStub s, String id) {
    if (blank(id)) throw fail(400, "No request id sent");
    String bare = id.endsWith("L") ? id.substring(0, id.length() - 1) : id;
    for (JsonObject l : objects(s.list("leaves")))
      if (same(s(l, "workflowRequestId"), id) || same(s(l, "workflowRequestId"), bare) || same(s(l, "externalCode"), id)) return l;
    throw fail(404, "No leave request with id " + id);
  }

  private static Object decide(BackendStub s, Request r, boolean approve) {
    return decide(s, s.me(r), r.str("RequestId", "ProcessId", "WorkFlowId"), approve);
  }

  /** Approves or rejects a pending leave (or its cancellation); the inbox's bulk action too. */
  static JsonObject decide(BackendStub s, JsonObject me, String id, boolean approve) {
    JsonObject l = leaveByProcess(s, id);
    if (!"PENDING".equals(s(l, "approvalStatus"))) throw fail(400, "Leave request " + s(l, "externalCode") + " is not pending");
    JsonObject owner = s.userBy(s(l, "userId"));
    if (owner != null && !same(s(owner, "managerEmail"), s(me, "email")))
      throw fail(403, name(me) + " is not the manager of " + name(owner));
    boolean cancel = !blank(s(l, "cancellationWorkflowRequestId"));
    l.addProperty("approvalStatus", approve ? (cancel ? "CANCELLED" : "APPROVED") : (cancel ? "APPROVED" : "REJECTED"));
    if (cancel) l.remove("cancellationWorkflowRequestId");
    l.addProperty("decidedBy", s(me, "userId"));
    l.addProperty("lastModifiedDateTime", now());
    return results(arr(List.of(o("timeAccount", s(l, "externalCode")))));
  }

  static String text(byte[] b) { return new String(b, StandardCharsets.UTF_8); }
}
