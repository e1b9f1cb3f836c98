package com.obridex.sam.stub;

import static com.obridex.sam.stub.BackendStub.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * STAND-IN part of the backend stand-in (see BackendStub): TimeNow attendance. The seed's
 * "attendance" holds one record per employee and day (shift and punches, times as HH:mm, Date as dd-MMM-yyyy; the
 * answers give shifts as "08:00AM", shift timing as "08:00AM-04:00PM" and punches as "dd-MMM-yyyy 08:35 AM");
 * missing-punch requests go to "punchRequests", late-in/early-out corrections to "corrections"; an approval
 * writes the requested times into the day, and the summaries are computed from the days.
 */
final class TimeNowApi {
  private TimeNowApi() {}

  static void register(BackendStub s) {
    s.on("LocationCoordinates", r -> s.list("locations"));
    s.on("GetApprover", r -> {
      JsonObject u = s.me(r), m = s.managerOf(u);
      return o("id", m == null ? null : s(m, "userId"), "email", m == null ? null : s(m, "email"), "name", name(m),
          "ismanager", String.valueOf(!s.reportsOf(u).isEmpty()));
    });

    // missing punch-in / punch-out
    s.on("GetPunchInAndOutRequests", r -> {
      JsonObject u = s.me(r);
      JsonArray out = new JsonArray();
      for (JsonObject d : days(s, u, null, null))
        if ((blank(s(d, "punch_in")) || blank(s(d, "punch_out"))) && open(s, "punchRequests", d) == null) out.add(row(s, d, d));
      return out;
    });
    s.on("GetRequestById", r -> {
      String rid = r.str("requestId", "Requestid", "request_id"), id = r.str("id", "Id");
      for (String key : new String[] {rid, id}) {
        for (String c : List.of("punchRequests", "corrections")) {
          JsonObject q = findIn(s.list(c), "requestid", key);
          if (q != null) return row(s, q, findIn(s.list("attendance"), "id", s(q, "id")));
        }
        JsonObject d = findIn(s.list("attendance"), "id", key);
        if (d != null) return row(s, d, d);
      }
      throw fail(404, "No attendance request with id " + (rid != null ? rid : id));
    });
    s.on("UpdatePunchInOut", r -> request(s, r, "punchRequests", "PI", 7001));
    s.on("GetPunchInAndOutHistory", r -> history(s, r, "punchRequests", false));
    s.on("GetPendingPunchinPunchout", r -> history(s, r, "punchRequests", true));
    s.on("ApprovePunchInPunchOut", r -> {
      String st = r.str("status");
      if (!"A".equalsIgnoreCase(st) && !"R".equalsIgnoreCase(st)) throw fail(400, "status must be A or R");
      return decide(s, r, "punchRequests", "A".equalsIgnoreCase(st));
    });

    // late-in / early-out corrections
    s.on("GetAttandanceCorrectionForLate", r -> {
      JsonObject u = s.me(r);
      JsonArray out = new JsonArray();
      for (JsonObject d : days(s, u, date(r.str("startDate")), date(r.str("endDate"))))
        if ((lateIn(d) > 0 || earlyOut(d) > 0) && open(s, "corrections", d) == null) {
          JsonObject x = row(s, d, d); // this list's punches are clock times alone ("08:35 AM")
          x.addProperty("punch_in", clock(s(d, "punch_in"), "hh:mm a"));
          x.addProperty("punch_out", clock(s(d, "punch_out"), "hh:mm a"));
          x.addProperty("userdetail", s(d, "email")); // a plain text field in this list's model
          out.add(x);
        }
      return out;
    });
    s.on("InsertAttendanceCorrecionRequest", r -> request(s, r, "corrections", "AC", 8001));
    s.on("GetAttandanceCorrection", r -> history(s, r, "corrections", false));
    s.on("GetAttandanceCorrectionHistory", r -> history(s, r, "corrections", false));
    s.on("GetAttandanceCorrectionPending", r -> history(s, r, "corrections", true));
    s.on("ApproveAttendanceCorrection", r -> decide(s, r, "corrections", true));
    s.on("RejectAttendanceCorrection", r -> decide(s, r, "corrections", false));

    // summaries, computed from the days
    s.on("GetAttendanceSummaryDetail", r -> arr(List.of(summary(s, s.me(r), r))));
    s.on("GetAttendanceSummaryReport", r -> report(s, s.me(r), r));
    s.on("GetAttendanceSummaryDetailForEmployee", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject u : s.reportsOf(s.me(r))) {
        JsonObject x = summary(s, u, r);
        x.addProperty("Id", s(u, "userId"));
        x.addProperty("employeeName", name(u));
        out.add(x);
      }
      return out;
    });
    s.on("GetAttendanceSummaryReportForEmployee", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject u : s.reportsOf(s.me(r)))
        out.add(o("ID", s(u, "userId"), "Designation", s(u, "title"), "EmployeeName", name(u), "ListOfRecord", report(s, u, r)));
      return out;
    });

    // automatic punch by location
    s.on("PunchInOrOut", r -> {
      JsonObject u = s.me(r);
      String loc = r.str("LocationId");
      if (!blank(loc) && findIn(s.list("locations"), "Id", loc) == null) throw fail(400, "Unknown location " + loc);
      String at = r.str("TimeInOrOut");
      LocalDate day = at == null ? LocalDate.now() : date(at);
      LocalTime t = at == null ? LocalTime.now() : time(at);
      if (day == null || t == null) throw fail(400, "TimeInOrOut must be yyyy-MM-dd HH:mm:ss.SSS");
      JsonObject d = null;
      for (JsonObject x : days(s, u, day, day)) d = x;
      if (d == null) {
        d = o("id", s.nextId("attendance", "id", "A", 1001), "empid", s(u, "userId"), "email", s(u, "email"),
            "Date", day.format(DMY), "shiftname", "General", "shiftTimeIN", s(u, "shiftIn"), "shiftTimeOut", s(u, "shiftOut"),
            "typeofday", "Working Day", "attendanceType", "Auto", "punch_in", "", "punch_out", "");
        s.list("attendance").add(d);
      }
      String hm = t.toString();
      if (blank(s(d, "punch_in"))) d.addProperty("punch_in", hm); else d.addProperty("punch_out", hm);
      s.list("punches").add(o("email", s(u, "email"), "LocationId", loc, "deviceId", r.str("deviceId"), "TimeInOrOut", at));
      return o("id", s(d, "id"), "employee_id", s(u, "userId"), "tna_date", day.atStartOfDay().format(ISO),
          "punch_in", s(d, "punch_in"), "punch_out", s(d, "punch_out"), "modify_type", "A", "status_flag", "1",
          "entry_date", now(), "reason_id", loc);
    });
  }

  /** The user's days within [from, to] (a missing bound does not limit), by date. */
  static List<JsonObject> days(BackendStub s, JsonObject u, LocalDate from, LocalDate to) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject d : objects(s.list("attendance")))
      if (same(s(d, "empid"), s(u, "userId")) && within(date(s(d, "Date")), from, to)) out.add(d);
    out.sort(Comparator.comparing(d -> date(s(d, "Date"))));
    return out;
  }

  /** A request on the day that is pending or approved (a rejected one may be asked again). */
  private static JsonObject open(BackendStub s, String collection, JsonObject day) {
    for (JsonObject q : objects(s.list(collection)))
      if (same(s(q, "id"), s(day, "id")) && !"Rejected".equals(s(q, "WorkFlowstatus"))) return q;
    return null;
  }

  private static long lateIn(JsonObject d) {
    return Math.max(0, minutes(time(s(d, "shiftTimeIN")), time(s(d, "punch_in"))));
  }

  private static long earlyOut(JsonObject d) {
    LocalTime out = time(s(d, "punch_out"));
    return out == null ? 0 : Math.max(0, minutes(out, time(s(d, "shiftTimeOut"))));
  }

  /** Both missing-punch requests (UpdatePunchInOut) and corrections (InsertAttendanceCorrecionRequest); the
   *  field names differ between the tabbed and the single screens, so each value is read under all of them. */
  private static Object request(BackendStub s, Request r, String collection, String prefix, long first) {
    JsonObject u = s.userBy(r.str("email"));
    if (u == null) u = s.me(r);
    String id = r.str("ID", "Id", "id");
    JsonObject d = findIn(s.list("attendance"), "id", id);
    if (d == null) {
      LocalDate day = date(r.str("tna_date", "tnaDate", "Date", "punch_in_date"));
      for (JsonObject x : days(s, u, day, day)) if (day != null) d = x;
    }
    if (d == null) throw fail(404, "No attendance record with id " + id);
    if (open(s, collection, d) != null) throw fail(400, "A request for " + s(d, "Date") + " is already " + s(open(s, collection, d), "WorkFlowstatus"));
    String in = r.str("punchIn", "punch_in", "PunchIn"), out = r.str("punchOut", "punch_out", "PunchOut");
    LocalTime ti = time(in), to = time(out);
    if (ti == null && to == null) throw fail(400, "No punch time sent");
    if (ti != null && to != null && !to.isAfter(ti)) throw fail(400, "The punch-out is not after the punch-in");
    JsonObject q = o("requestid", s.nextId(collection, "requestid", prefix, first), "id", s(d, "id"), "empid", s(d, "empid"),
        "email", s(d, "email"), "Date", s(d, "Date"), "punch_in", ti == null ? s(d, "punch_in") : ti.toString(),
        "punch_out", to == null ? s(d, "punch_out") : to.toString(), "Remarks", r.str("remarks", "Remarks", "DetailsOfCase"),
        "reason_id", r.str("reason_id", "ModuleNameType"), "modify_type", r.str("modify_type", "modifyType", "ModuleNameType"),
        "WorkFlowstatus", "Pending", "WorkFlowsRemarks", "", "createdby", s(u, "email"), "created_on", now(),
        "modified_by", r.str("modified_by", "email"), "modified_on", now());
    JsonArray files = new JsonArray();
    for (Part p : r.files) {
      JsonObject f = s.store(p.fileName, p.contentType, p.data, o("kind", collection, "requestid", s(q, "requestid")));
      files.add(o("filename", p.fileName, "attachment", s(f, "path")));
    }
    if (files.size() > 0) {
      q.addProperty("filename", s(files.get(0), "filename"));
      q.addProperty("attachment", s(files.get(0), "attachment"));
      q.add("files", files);
    }
    s.list(collection).add(q);
    return o("requestid", s(q, "requestid"), "WorkFlowstatus", "Pending");
  }

  /** The caller's own requests, or (pending) the pending requests of the caller's reports; both by date range. */
  private static Object history(BackendStub s, Request r, String collection, boolean pending) {
    JsonObject me = s.me(r);
    LocalDate from = date(r.str("startDate", "StartDate")), to = date(r.str("EndDate", "endDate"));
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject q : objects(s.list(collection))) {
      JsonObject owner = s.userBy(s(q, "empid"));
      boolean mine = pending ? "Pending".equals(s(q, "WorkFlowstatus")) && owner != null && same(s(owner, "managerEmail"), s(me, "email"))
          : same(s(q, "empid"), s(me, "userId"));
      if (mine && within(date(s(q, "Date")), from, to)) out.add(row(s, q, findIn(s.list("attendance"), "id", s(q, "id"))));
    }
    out.sort(Comparator.comparing((JsonObject x) -> date(s(x, "Date"))).reversed());
    return arr(out);
  }

  private static Object decide(BackendStub s, Request r, String collection, boolean approve) {
    return decide(s, s.me(r), collection, r.str("request_id", "requestid", "RequestId"), approve,
        r.str("remarks", "Remarks", "rejectReason"));
  }

  /** Approves or rejects a pending request of one of the approver's reports (the inbox's bulk action too). */
  static JsonObject decide(BackendStub s, JsonObject me, String collection, String rid, boolean approve, String remarks) {
    JsonObject q = need(s.list(collection), "requestid", rid, "attendance request");
    if (!"Pending".equals(s(q, "WorkFlowstatus"))) throw fail(400, "Request " + rid + " is already " + s(q, "WorkFlowstatus"));
    JsonObject owner = s.userBy(s(q, "empid"));
    if (owner != null && !same(s(owner, "managerEmail"), s(me, "email")))
      throw fail(403, name(me) + " is not the manager of " + name(owner));
    q.addProperty("WorkFlowstatus", approve ? "Approved" : "Rejected");
    q.addProperty("WorkFlowsRemarks", remarks);
    q.addProperty("modified_by", s(me, "email"));
    q.addProperty("modified_on", now());
    JsonObject d = findIn(s.list("attendance"), "id", s(q, "id"));
    if (approve && d != null) {
      d.addProperty("punch_in", s(q, "punch_in"));
      d.addProperty("punch_out", s(q, "punch_out"));
      d.addProperty("attendanceType", "Manual");
    }
    return o("requestid", rid, "WorkFlowstatus", s(q, "WorkFlowstatus"));
  }

  /** One TimeNow record in the union of the TimeNow models' fields. */
  private static JsonObject row(BackendStub s, JsonObject q, JsonObject day) {
    if (day == null) day = q;
    JsonObject u = s.userBy(s(q, "empid"));
    LocalDate d = date(s(q, "Date"));
    String in = s(q, "punch_in"), out = s(q, "punch_out");
    String iso = d == null ? "" : d.atStartOfDay().format(ISO);
    long worked = minutes(time(in), time(out));
    return o("id", s(day, "id"), "empid", s(q, "empid"), "sapid", u == null ? null : s(u, "sapUser"),
        "requestid", blank(s(q, "requestid")) ? s(day, "id") : s(q, "requestid"), // a day without a request: its own id
        "userdetail", u == null ? null : o("id", s(u, "userId"), "email", s(u, "email"), "name", name(u),
            "ismanager", !s.reportsOf(u).isEmpty()),
        "designation", u == null ? null : s(u, "title"), "Employee", name(u), "Company_id", u == null ? null : s(u, "companyCode"),
        "shiftname", s(day, "shiftname"), "typeofday", s(day, "typeofday"), "typfday", s(day, "typeofday"),
        "attendanceType", s(day, "attendanceType"), "shiftTimeIN", clock(s(day, "shiftTimeIN"), "hh:mma"),
        "shiftTimeOut", clock(s(day, "shiftTimeOut"), "hh:mma"),
        "shiftTiming", clock(s(day, "shiftTimeIN"), "hh:mma") + "-" + clock(s(day, "shiftTimeOut"), "hh:mma"),
        "shiftdata", o("daytype", s(day, "typeofday"), "ShiftName", s(day, "shiftname"), "AttendanceStatus", status(day),
            "Shift_InTime", s(day, "shiftTimeIN"), "Shift_OutTime", s(day, "shiftTimeOut"), "StartTime", s(day, "punch_in"),
            "EndTime", s(day, "punch_out")),
        "punch_in", blank(in) ? "" : s(q, "Date") + " " + clock(in, "hh:mm a"),
        "punch_out", blank(out) ? "" : s(q, "Date") + " " + clock(out, "hh:mm a"),
        "punchinOriginal", blank(s(day, "punch_in")) ? "" : iso.replace("T00:00:00", "T" + s(day, "punch_in") + ":00"),
        "punchOutOriginal", blank(s(day, "punch_out")) ? "" : iso.replace("T00:00:00", "T" + s(day, "punch_out") + ":00"),
        "punchinoutstatus", blank(in) ? "pi" : blank(out) ? "po" : "",
        "PunchinPunchOut", (blank(in) ? "Missing" : in) + " - " + (blank(out) ? "Missing" : out),
        "total_hours", hhmm(Math.max(0, worked)), "totalhoursworked", hhmm(Math.max(0, worked)),
        "Date", s(q, "Date"), "OriginalDateFormat", iso, "tna_date", iso, "modify_type", s(q, "modify_type"),
        "reason_id", s(q, "reason_id"), "reason", s(q, "Remarks"), "Remarks", s(q, "Remarks"),
        "WorkFlowstatus", s(q, "WorkFlowstatus"), "WorkFlowsRemarks", s(q, "WorkFlowsRemarks"),
        "filename", s(q, "filename"), "attachment", s(q, "attachment"), "files", q.get("files"),
        "createdby", s(q, "createdby"), "created_on", s(q, "created_on"), "modified_by", s(q, "modified_by"),
        "modified_on", s(q, "modified_on"));
  }

  private static String status(JsonObject d) {
    if (blank(s(d, "punch_in")) && blank(s(d, "punch_out"))) return "Absent";
    if (blank(s(d, "punch_in")) || blank(s(d, "punch_out"))) return "Missing Punch";
    if (lateIn(d) > 0) return "Late In";
    if (earlyOut(d) > 0) return "Early Out";
    return "Present";
  }

  /** The range sent (startDate / EndDate), else the current month. */
  private static LocalDate[] range(Request r) {
    LocalDate from = monthFirst(r.str("startDate", "StartDate", "beginDate")), to = monthFirst(r.str("EndDate", "endDate"));
    LocalDate today = LocalDate.now();
    return new LocalDate[] {from == null ? today.withDayOfMonth(1) : from, to == null ? today : to};
  }

  /** The summary screens send slashed dates month first (MM/dd/yyyy). */
  private static LocalDate monthFirst(String v) {
    if (v == null || !v.trim().matches("\\d{1,2}/\\d{1,2}/\\d{4}")) return date(v);
    return LocalDate.parse(v.trim(), java.time.format.DateTimeFormatter.ofPattern("M/d/yyyy", java.util.Locale.US));
  }

  private static JsonObject summary(BackendStub s, JsonObject u, Request r) {
    LocalDate[] range = range(r);
    long lateDays = 0, late = 0, earlyDays = 0, early = 0, extra = 0, shortfall = 0, total = 0;
    for (JsonObject d : days(s, u, range[0], range[1])) {
      long li = lateIn(d), eo = earlyOut(d), worked = Math.max(0, minutes(time(s(d, "punch_in")), time(s(d, "punch_out"))));
      long shift = minutes(time(s(d, "shiftTimeIN")), time(s(d, "shiftTimeOut")));
      if (li > 0) { lateDays++; late += li; }
      if (eo > 0) { earlyDays++; early += eo; }
      total += worked;
      extra += Math.max(0, worked - shift);
      shortfall += Math.max(0, shift - worked);
    }
    return o("LateInDays", String.valueOf(lateDays), "LateInHours", hhmm(late), "EarlyOutDays", String.valueOf(earlyDays),
        "EarlyOutHours", hhmm(early), "ExtraHours", hhmm(extra), "Shortfall", hhmm(shortfall), "TotalHours", hhmm(total));
  }

  private static JsonArray report(BackendStub s, JsonObject u, Request r) {
    LocalDate[] range = range(r);
    JsonArray out = new JsonArray();
    List<JsonObject> kept = days(s, u, range[0], range[1]);
    // one row a day of the range; a day without a record is absent, with no hours
    for (LocalDate day = range[0]; !day.isAfter(range[1]) && out.size() < 366; day = day.plusDays(1)) {
      JsonObject d = null;
      for (JsonObject x : kept) if (day.equals(date(s(x, "Date")))) d = x;
      if (d == null) d = o("id", "", "Date", day.format(DMY), "shiftTimeIN", s(u, "shiftIn"), "shiftTimeOut", s(u, "shiftOut"),
          "attendanceType", "", "punch_in", "", "punch_out", "");
      long worked = Math.max(0, minutes(time(s(d, "punch_in")), time(s(d, "punch_out"))));
      long shift = minutes(time(s(d, "shiftTimeIN")), time(s(d, "shiftTimeOut")));
      long shortfall = blank(s(d, "id")) ? 0 : Math.max(0, shift - worked);
      out.add(o("id", s(d, "id"), "EmployeeName", name(u), "Designation", s(u, "title"), "Date", s(d, "Date"),
          "Day", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US),
          "Month", day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US),
          "ShiftStartTime", s(d, "shiftTimeIN"), "ShiftEndTime", s(d, "shiftTimeOut"), "ShiftHours", hhmm(shift),
          "AttendanceType", s(d, "attendanceType"), "ShiftTiming", s(d, "shiftTimeIN") + " - " + s(d, "shiftTimeOut"),
          "AttendanceStatus", status(d), "TimeIn", s(d, "punch_in"), "TimeOut", s(d, "punch_out"),
          "LateIn", hhmm(lateIn(d)), "EarlyOut", hhmm(earlyOut(d)), "ExtraHours", hhmm(Math.max(0, worked - shift)),
          "ShortFall", hhmm(shortfall), "TotalHours", hhmm(worked), "HideAutoManual", "false",
          "HideDayType", "false", "HideCount", "false"));
    }
    return out;
  }

  /** An HH:mm time in the 12-hour form the screens parse ("hh:mma" for shifts, "hh:mm a" for punches); "" if none. */
  private static String clock(String hm, String pattern) {
    LocalTime t = time(hm);
    return t == null ? "" : t.format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.US));
  }

  static String stamp() { return LocalDateTime.now().withNano(0).format(ISO); }
}
