package com.obridex.sam.stub;

import static com.obridex.sam.stub.BackendStub.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN part of the backend stand-in (see BackendStub): procurement. PRs, POs and contracts
 * ("prs", "pos", "contracts") carry their approval steps as the app reads them: Processor2..6 (SAP user), ProcName2..6,
 * Status2..6 ("CURRENT APPROVER", "RELEASED", "REJECTED" or ""), RelDate2..6. A new PR goes to the creator's manager;
 * an approval releases the current step and hands on to the next named processor. GRNs and SES are posted against the
 * released POs of the user ("grns", "ses"); open quantities and budgets are computed from what is stored.
 */
final class ProcurementApi {
  private ProcurementApi() {}

  /** One kind of approvable document. */
  static final class Kind {
    final String col, num, items, item, label, bus;
    Kind(String col, String num, String items, String item, String label, String bus) {
      this.col = col;
      this.num = num;
      this.items = items;
      this.item = item;
      this.label = label;
      this.bus = bus;
    }
  }

  static final Kind PR = new Kind("prs", "PRNumber", "ListOfPRItems", "PRItem", "PR", "BUS2105");
  static final Kind PO = new Kind("pos", "PONumber", "ListOfPOItems", "POItem", "PO", "BUS2012");
  static final Kind CO = new Kind("contracts", "CONumber", "ListOfPOItems", "COItem", "Contract", "BUS2014");

  static void register(BackendStub s) {
    // value lists
    for (String m : List.of("ListOfMaterial", "ListOfPlant", "ListOfGLAccount", "ListOfPurchaseOrganization",
        "ListOfMaterialGroup", "ListOfAssets", "ListOfServices", "ListOfStoragLocations", "ListOfUOM", "ListOfCurrency"))
      s.on(m, r -> masters(s, m, r));
    s.on("ListOfCostCenter", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject c : objects(s.list("costCenters")))
        out.add(o("Kostl", s(c, "CostCenter"), "Kokrs", s(c, "CoCode"), "Bukrs", s(c, "CoCode"), "Kosar", "E",
            "Verak", s(c, "Responsible"), "VerakUser", s(c, "Responsible"), "Mctxt", s(c, "CostText"), "Spras", "E",
            "Datab", "2020-01-01", "Datbi", "9999-12-31"));
      return results(out);
    });
    s.on("UserCostCenterList", r -> {
      JsonObject u = s.me(r);
      String plant = r.str("Plant"), co = r.str("CoCode");
      JsonArray out = new JsonArray();
      for (JsonObject c : objects(s.list("costCenters"))) {
        boolean mine = false;
        for (JsonElement x : c.getAsJsonArray("users")) mine |= same(x.getAsString(), s(u, "sapUser"));
        if (mine && (blank(plant) || same(s(c, "Plant"), plant)) && (blank(co) || same(s(c, "CoCode"), co)))
          out.add(o("UserName", s(u, "sapUser"), "CoCode", s(c, "CoCode"), "Plant", s(c, "Plant"),
              "CostCenter", s(c, "CostCenter"), "CostText", s(c, "CostText")));
      }
      return o("d", o("UserName", s(u, "sapUser"), "CoCode", co, "Plant", plant, "OutputCollection", o("results", out)));
    });
    s.on("BudgetAvailableCostCenter", r -> {
      String cc = r.str("CostCenter");
      JsonObject c = need(s.list("costCenters"), "CostCenter", cc, "cost center");
      double left = num(s(c, "Budget"));
      for (JsonObject pr : objects(s.list("prs")))
        if (!rejected(pr)) for (JsonObject i : objects(pr.getAsJsonArray("ListOfPRItems")))
          if (same(s(i, "CostCentre"), cc)) left -= num(s(i, "TotalPrice"));
      return o("d", o("CoCode", s(c, "CoCode"), "CostCenter", s(c, "CostCenter"),
          "OutputCollection", o("results", arr(List.of(o("CostCenter", s(c, "CostCenter"), "AvailableBudget", fmtNum(left),
              "Currency", s(c, "Currency")))))));
    });
    s.on("ListOfPOByDate", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject po : objects(s.list("pos"))) out.add(o("Bstyp", "F", "Bedat", s(po, "Date"), "Ebeln", s(po, "PONumber")));
      return results(out);
    });
    s.on("ListOfPOByMaterialAndPlant", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject po : objects(s.list("pos")))
        for (JsonObject i : objects(po.getAsJsonArray("ListOfPOItems")))
          if ((blank(r.str("Material")) || same(s(i, "Material"), r.str("Material"))) && (blank(r.str("Plant")) || same(s(i, "Plant"), r.str("Plant"))))
            out.add(o("Matnr", s(i, "Material"), "Werks", s(i, "Plant"), "Bstyp", "F", "Bsart", s(po, "DocumentType"),
                "Ebeln", s(po, "PONumber"), "Ebelp", s(i, "POItem")));
      return results(out);
    });

    // PRs, POs, contracts
    s.on("PR", r -> createPR(s, r, "ZSTD"));
    s.on("CreateService", r -> createPR(s, r, "ZSER"));
    s.on("CreateAsset", r -> createPR(s, r, "ZAST"));
    s.on("ListOfPR", r -> page(created(s, PR, s.me(r)), r));
    s.on("PRApprovedHistory", r -> page(approvedBy(s, PR, s.me(r)), r));
    s.on("PRPendingApprovals", r -> page(pending(s, PR, s.me(r)), r));
    s.on("ApprovePR", r -> approve(s, PR, r));
    s.on("ListOfPO", r -> page(created(s, PO, s.me(r)), r));
    s.on("ListOfPOAPProver", r -> page(approvedBy(s, PO, s.me(r)), r));
    s.on("POPendingApprovals", r -> page(pending(s, PO, s.me(r)), r));
    s.on("ApprovePO", r -> approve(s, PO, r));
    s.on("ListOfContracts", r -> page(created(s, CO, s.me(r)), r));
    s.on("ListOfContractsApproverHistory", r -> page(approvedBy(s, CO, s.me(r)), r));
    s.on("ContractsPendingApprovals", r -> page(pending(s, CO, s.me(r)), r));
    s.on("ApproveCO", r -> approve(s, CO, r));
    s.on("GetCountInbox", r -> {
      JsonObject me = s.me(r);
      return o("PR", pending(s, PR, me).size(), "PO", pending(s, PO, me).size(), "CO", pending(s, CO, me).size());
    });

    // attachments: lists, contents, uploads
    s.on("PRAttachments", r -> attachments(s, "BUS2105", r.str("PRNumber", "prID", "ReqNo") != null ? r.str("PRNumber", "prID", "ReqNo") : r.rest()));
    s.on("POAttachments", r -> attachments(s, "BUS2012", r.str("PONumber")));
    // the inbox asks by GET with the number in the path: COAttachments/{CONumber}')
    s.on("COAttachments", r -> attachments(s, "BUS2014", r.str("CONumber") != null ? r.str("CONumber")
        : r.rest() == null ? null : r.rest().replaceAll("\\D", "")));
    s.on("SESAttachments", r -> attachments(s, "BUS2091", r.str("SESDocumentNumber")));
    s.on("GRNAttachments", r -> attachments(s, "BUS2017", r.str("GRNDocumentNumber")));
    s.on("GetGRNAttachments", r -> r.str("GRNDocumentNumber") != null ? attachments(s, "BUS2017", r.str("GRNDocumentNumber")) : content(s, r));
    for (String m : List.of("GetAttachments", "GetPRAttachments", "GetCOAttachments", "GetSESAttachments")) s.on(m, r -> content(s, r));
    s.on("PRAttachmentsUploadAndroid", r -> upload(s, r));
    s.on("PRAttachmentsUpload", r -> upload(s, r));

    // goods receipts
    s.on("POListByUser", r -> {
      JsonObject me = s.me(r);
      JsonArray out = new JsonArray();
      for (JsonObject po : releasedPOs(s, me, false))
        for (JsonObject i : objects(po.getAsJsonArray("ListOfPOItems"))) {
          double open = num(s(i, "Quantity")) - posted(s, s(po, "PONumber"), s(i, "POItem"));
          if (open > 0) out.add(o("PRNumber", s(po, "PRNumber"), "PRItem", s(i, "PRItem"), "PONumber", s(po, "PONumber"),
              "POItem", s(i, "POItem"), "MatDocYear", "", "DocumentNo", "", "DocNoItem", "", "Material", s(i, "Material"),
              "ShortText", s(i, "ShortText"), "QtyPO", s(i, "Quantity"), "Quantity", fmtNum(open), "Unit", s(i, "Unit"),
              "Price", s(i, "Price"), "Plant", s(i, "Plant"), "StorageLocation", s(i, "StorageLocation"),
              "PostingDate", today(), "DocumentDate", today(), "VenPrf", ""));
        }
      return results(out);
    });
    s.on("GetByPONumber", r -> {
      JsonObject po = need(s.list("pos"), "PONumber", r.str("PONumber"), "purchase order");
      JsonArray out = new JsonArray();
      for (JsonObject i : objects(po.getAsJsonArray("ListOfPOItems"))) {
        if ("D".equals(s(i, "ItemCategory"))) continue;
        double done = posted(s, s(po, "PONumber"), s(i, "POItem"));
        out.add(o("PONumber", s(po, "PONumber"), "POItem", s(i, "POItem"), "Material", s(i, "Material"),
            "ShortText", s(i, "ShortText"), "QtyAvailable", fmtNum(num(s(i, "Quantity")) - done), "QtyUE", "0",
            "QtyPosted", fmtNum(done), "Unit", s(i, "Unit"), "Plant", s(i, "Plant"), "StorageLocation", s(i, "StorageLocation"),
            "PostingDate", today(), "DocumentDate", today()));
      }
      return results(out);
    });
    s.on("CreateGRN", r -> createGRN(s, r));
    s.on("GRNList", r -> {
      JsonObject me = s.me(r);
      Map<String, JsonObject> byPO = new LinkedHashMap<>();
      for (JsonObject g : objects(s.list("grns"))) {
        if (!same(s(g, "Name"), s(me, "sapUser"))) continue;
        JsonObject grp = byPO.computeIfAbsent(s(g, "PONumber"), k -> o("PONumber", k, "PRNumber", s(g, "PRNumber"), "ListOfPO", new JsonArray()));
        for (JsonObject i : objects(g.getAsJsonArray("items"))) {
          JsonObject row = i.deepCopy();
          for (String k : List.of("PONumber", "PRNumber", "DocumentNo", "MatDocYear")) row.addProperty(k, s(g, k));
          for (String k : List.of("PostingDate", "DocumentDate")) row.addProperty(k, listDate(s(g, k)));
          grp.getAsJsonArray("ListOfPO").add(row);
        }
      }
      return arr(byPO.values());
    });

    // service entry sheets
    s.on("SESListByUser", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject po : releasedPOs(s, s.me(r), true)) {
        JsonArray items = new JsonArray();
        for (JsonObject i : objects(po.getAsJsonArray("ListOfPOItems")))
          if ("D".equals(s(i, "ItemCategory")))
            items.add(o("PRNumber", s(po, "PRNumber"), "PRItem", s(i, "PRItem"), "PONumber", s(po, "PONumber"),
                "POItem", s(i, "POItem"), "ShortText", s(i, "ShortText"), "QtyPO", s(i, "Quantity"), "Unit", s(i, "Unit"),
                "Value", s(i, "TotalPrice"), "Currency", s(i, "Currency"), "Plant", s(i, "Plant")));
        out.add(o("PRNumber", s(po, "PRNumber"), "PONumber", s(po, "PONumber"), "ListOfItemsPO", items));
      }
      return out;
    });
    s.on("GetSESByPONumber", r -> {
      String sesNo = r.str("SESNumber", "EntrySheetNo");
      if (!blank(sesNo)) {
        JsonObject e = need(s.list("ses"), "EntrySheetNo", sesNo, "service entry sheet");
        return results(e.getAsJsonArray("items").deepCopy());
      }
      JsonObject po = need(s.list("pos"), "PONumber", r.str("PONumber", "PO"), "purchase order");
      JsonArray out = new JsonArray();
      for (JsonObject i : objects(po.getAsJsonArray("ListOfPOItems"))) {
        if (!"D".equals(s(i, "ItemCategory"))) continue;
        for (JsonObject l : objects(i.getAsJsonObject("POSubItemCollection").getAsJsonArray("results"))) {
          double done = entered(s, s(po, "PONumber"), s(i, "POItem"), s(l, "Line"));
          out.add(o("PONumber", s(po, "PONumber"), "POItem", s(i, "POItem"), "PRNumber", s(po, "PRNumber"),
              "PRItem", s(i, "PRItem"), "LineNo", s(l, "Line"), "ExtLine", s(l, "Line"), "Service", s(l, "ServiceNo"),
              "Material", s(l, "ServiceNo"), "ShortText", s(l, "ShortText2"), "MatGRP", s(i, "MaterialGroup"),
              "Quantity", s(l, "Quantity"), "Unit", s(l, "Unit"), "Price", s(l, "GrossPrice"),
              "Value", fmtNum(num(s(l, "Quantity")) * num(s(l, "GrossPrice"))), "Currency", s(l, "Currency"),
              "ActQty", fmtNum(done), "ActValue", fmtNum(done * num(s(l, "GrossPrice"))),
              "AvaQty", fmtNum(num(s(l, "Quantity")) - done), "Plant", s(i, "Plant"), "StorageLocation", s(i, "StorageLocation"),
              "PostingDate", today(), "DocumentDate", today(), "EntrySheetNo", "", "DocNo", "", "VenPrf", ""));
        }
      }
      return results(out);
    });
    s.on("CreateSES", r -> createSES(s, r));
    s.on("SESList", r -> {
      JsonObject me = s.me(r);
      Map<String, JsonObject> byPO = new LinkedHashMap<>();
      for (JsonObject e : objects(s.list("ses"))) {
        if (!same(s(e, "CreatedBy"), s(me, "sapUser"))) continue;
        JsonObject grp = byPO.computeIfAbsent(s(e, "PONumber"), k -> o("PONumber", k, "PRNumber", s(e, "PRNumber"), "ListOfPO", new JsonArray()));
        grp.getAsJsonArray("ListOfPO").add(o("EntrySheetNo", s(e, "EntrySheetNo"), "ShortText", s(e, "ShortText"),
            "DocumentDate", listDate(s(e, "DocumentDate")), "PostingDate", listDate(s(e, "PostingDate")), "Status", s(e, "Status"),
            "ListOfTimeSheet", e.getAsJsonArray("items").deepCopy()));
      }
      return arr(byPO.values());
    });
    s.on("SEPendingApprovals", r -> {
      JsonObject me = s.me(r);
      JsonArray out = new JsonArray();
      for (JsonObject e : objects(s.list("ses"))) {
        if (!"PENDING".equals(s(e, "Status")) || !same(s(e, "Approver"), s(me, "sapUser"))) continue;
        JsonObject first = obj(e.getAsJsonArray("items").get(0));
        JsonObject po = findIn(s.list("pos"), "PONumber", s(e, "PONumber"));
        out.add(o("UserName", s(me, "sapUser"), "WrkId", "WS" + s(e, "EntrySheetNo"), "TaskId", "TS20000144",
            "Subject", "Service entry sheet " + s(e, "EntrySheetNo"), "Timestamp", s(e, "Created"), "PRNumber", s(e, "PRNumber"),
            "PONumber", s(e, "PONumber"), "POItem", s(first, "POItem"), "EntrySheetNo", s(e, "EntrySheetNo"),
            "DocumentNo", s(e, "EntrySheetNo"), "Price", s(e, "Value"), "Material", s(first, "Material"),
            "Plant", s(first, "Plant"), "Date", listDate(s(e, "DocumentDate")), "DocumentDate", listDate(s(e, "DocumentDate")),
            "PostingDate", listDate(s(e, "PostingDate")), "ShortText", s(e, "ShortText"), "Supplier", po == null ? null : s(po, "Supplier")));
      }
      return results(out);
    });
    s.on("ApproveSE", r -> {
      JsonObject h = r.obj().has("ApprovalHeader") && r.obj().get("ApprovalHeader").isJsonObject() ? r.obj().getAsJsonObject("ApprovalHeader") : r.obj();
      String no = s(h, "sesNumber");
      if (no == null) no = s(h, "EntrySheetNo");
      if (no == null) no = s(h, "SESNumber");
      JsonObject e = need(s.list("ses"), "EntrySheetNo", no, "service entry sheet");
      if (!"PENDING".equals(s(e, "Status"))) throw fail(400, "Service entry sheet " + no + " is already " + s(e, "Status"));
      boolean yes = isApprove(s(h, "action"));
      e.addProperty("Status", yes ? "APPROVED" : "REJECTED");
      e.addProperty("Comment", s(h, "comment"));
      return o("d", o("EntrySheetNo", no, "StatusMsg", "Service entry sheet " + no + (yes ? " approved" : " rejected")));
    });

    // the inbox's bulk action
    s.on("BulkApproveReject", r -> bulk(s, r));
  }

  // ---- value lists ---------------------------------------------------------------------------------------------

  private static Object masters(BackendStub s, String name, Request r) {
    JsonObject all = s.db.getAsJsonObject("masters");
    JsonArray list = all == null || !all.has(name) ? new JsonArray() : all.getAsJsonArray(name);
    String plant = r.str("Plant", "Werks");
    if (blank(plant) || !name.equals("ListOfStoragLocations")) return results(list);
    JsonArray out = new JsonArray();
    for (JsonObject x : objects(list)) if (same(s(x, "Werks"), plant)) out.add(x);
    return results(out);
  }

  // ---- approvals -----------------------------------------------------------------------------------------------

  static String f(String field, int level) { return level == 1 ? field : field + level; }

  static int current(JsonObject d) {
    for (int k = 2; k <= 6; k++) if ("CURRENT APPROVER".equalsIgnoreCase(s(d, f("Status", k)))) return k;
    return 0;
  }

  static boolean rejected(JsonObject d) {
    for (int k = 2; k <= 6; k++) if ("REJECTED".equalsIgnoreCase(s(d, f("Status", k)))) return true;
    return false;
  }

  static boolean released(JsonObject d) { return current(d) == 0 && !rejected(d); }

  /** A document as the lists show it, its Date as yyyyMMdd: each item repeats the header's steps. */
  private static JsonObject view(Kind k, JsonObject d) {
    JsonObject v = d.deepCopy();
    v.addProperty("Date", listDate(s(d, "Date")));
    for (JsonObject i : objects(v.getAsJsonArray(k.items))) {
      i.addProperty(k.num, s(d, k.num));
      for (Map.Entry<String, JsonElement> e : v.entrySet())
        if (e.getValue().isJsonPrimitive() && !i.has(e.getKey()) && e.getKey().matches("(Processor|ProcName|Progress|Status|RelDate|Date|DocumentType|ApprovalNote|Supplier|PRNumber|RejectReason|RejectDate)\\d?"))
          i.add(e.getKey(), e.getValue());
    }
    return v;
  }

  static JsonArray created(BackendStub s, Kind k, JsonObject me) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject d : objects(s.list(k.col))) if (same(s(d, "CreatedBy"), s(me, "sapUser"))) out.add(view(k, d));
    return newestFirst(k, out);
  }

  static JsonArray approvedBy(BackendStub s, Kind k, JsonObject me) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject d : objects(s.list(k.col)))
      for (int l = 2; l <= 6; l++) {
        String st = s(d, f("Status", l));
        if (same(s(d, f("Processor", l)), s(me, "sapUser")) && ("RELEASED".equalsIgnoreCase(st) || "REJECTED".equalsIgnoreCase(st))) {
          out.add(view(k, d));
          break;
        }
      }
    return newestFirst(k, out);
  }

  static JsonArray pending(BackendStub s, Kind k, JsonObject me) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject d : objects(s.list(k.col))) {
      int l = current(d);
      if (l == 0 || !same(s(d, f("Processor", l)), s(me, "sapUser"))) continue;
      JsonObject v = view(k, d);
      boolean attached = !objects(attachmentsOf(s, k.bus, s(d, k.num))).isEmpty();
      for (JsonObject i : objects(v.getAsJsonArray(k.items))) {
        i.addProperty("WrkId", "W" + s(d, k.num) + l);
        i.addProperty("UserName", s(me, "sapUser"));
        i.addProperty("TaskId", "TS" + (k == PR ? "00007986" : k == PO ? "20000166" : "20000172"));
        i.addProperty("Subject", "Release " + k.label + " " + s(d, k.num));
        i.addProperty("Timestamp", s(d, "Date") + "T00:00:00");
        i.addProperty("MatGrp", s(i, "MaterialGroup"));
        i.addProperty("PlantTxt", s(i, "Plant"));
        i.addProperty("Attach", attached ? "X" : "");
        JsonElement sub = i.has("PRSubItemCollection") ? i.get("PRSubItemCollection") : i.get("POSubItemCollection");
        i.add("InboxSubItemCollection", sub == null ? o("results", new JsonArray()) : sub.deepCopy());
      }
      out.add(v);
    }
    return newestFirst(k, out);
  }

  private static JsonArray newestFirst(Kind k, List<JsonObject> l) {
    l.sort(Comparator.comparing((JsonObject d) -> s(d, k.num)).reversed());
    return arr(l);
  }

  private static boolean isApprove(String action) {
    if (blank(action)) throw fail(400, "No action sent (A or R)");
    return action.trim().toUpperCase().startsWith("A");
  }

  /** ApprovePR / ApprovePO / ApproveCO: the InboxItemCollection form, or the flat item of the fragment and service. */
  private static Object approve(BackendStub s, Kind k, Request r) {
    JsonObject b = r.obj(), item = b;
    if (b.has("InboxItemCollection") && b.getAsJsonArray("InboxItemCollection").size() > 0)
      item = obj(b.getAsJsonArray("InboxItemCollection").get(0));
    String number = s(b, k.num);
    if (blank(number)) number = s(item, k.num);
    if (blank(number)) throw fail(400, "No " + k.num + " sent");
    String action = s(item, "Action") != null ? s(item, "Action") : s(b, "Action");
    String comment = s(item, "Comments") != null ? s(item, "Comments") : s(b, "Comments");
    return o("d", decide(s, k, number, isApprove(action), comment, s.me(r)));
  }

  static JsonObject decide(BackendStub s, Kind k, String number, boolean approve, String comment, JsonObject me) {
    JsonObject d = need(s.list(k.col), k.num, number, k.label);
    int l = current(d);
    if (l == 0) throw fail(400, k.label + " " + number + " is not waiting for approval");
    if (!same(s(d, f("Processor", l)), s(me, "sapUser")))
      throw fail(403, k.label + " " + number + " is waiting for " + s(d, f("ProcName", l)) + ", not " + name(me));
    d.addProperty(f("Status", l), approve ? "RELEASED" : "REJECTED");
    d.addProperty(f("Progress", l), approve ? "Approved" : "Rejected");
    d.addProperty(f("RelDate", l), today());
    if (!approve) {
      d.addProperty("RejectReason", comment);
      d.addProperty("RejectDate", today());
      d.addProperty("ApprovalNote", comment);
    } else if (l < 6 && !blank(s(d, f("Processor", l + 1)))) {
      d.addProperty(f("Status", l + 1), "CURRENT APPROVER");
    }
    String msg = k.label + " " + number + (approve ? (current(d) == 0 ? " released" : " released at step " + (l - 1)) : " rejected");
    return o(k.num, number, "StatusMsg", msg, "Status", s(d, f("Status", l)));
  }

  // ---- creating PRs --------------------------------------------------------------------------------------------

  private static Object createPR(BackendStub s, Request r, String docType) {
    JsonObject me = s.me(r), b = r.obj();
    JsonArray lines = new JsonArray();
    String header = null;
    if (b.has("PRHeadCollection")) {
      for (JsonObject h : objects(b.getAsJsonArray("PRHeadCollection"))) {
        JsonArray subs = h.has("PRItemCollection") ? h.getAsJsonArray("PRItemCollection") : new JsonArray();
        if (subs.size() == 0) throw fail(400, "A service item needs at least one service line");
        double total = 0;
        JsonArray results = new JsonArray();
        for (JsonObject sub : objects(subs)) {
          if (num(s(sub, "Quantity")) <= 0) throw fail(400, "Quantity must be more than 0");
          total += num(s(sub, "Quantity")) * num(s(sub, "GrossPrice"));
          results.add(sub.deepCopy());
        }
        JsonObject i = h.deepCopy();
        i.remove("PRItemCollection");
        i.addProperty("Quantity", "1");
        i.addProperty("Unit", "AU");
        i.addProperty("Price", fmtNum(total));
        i.addProperty("TotalPrice", fmtNum(total));
        i.add("PRSubItemCollection", o("results", results));
        if (blank(s(i, "CostCentre")) && results.size() > 0) i.addProperty("CostCentre", s(results.get(0), "CostCentre"));
        if (blank(s(i, "GLAccount")) && results.size() > 0) i.addProperty("GLAccount", s(results.get(0), "GLAccount"));
        lines.add(i);
        header = s(h, "HeaderText");
      }
    } else {
      JsonArray items = b.has("PRItemCollection") ? b.getAsJsonArray("PRItemCollection") : new JsonArray();
      for (JsonObject it : objects(items)) {
        double q = num(s(it, "Quantity")), p = num(s(it, "ValPrice"));
        if (q <= 0) throw fail(400, "Quantity must be more than 0");
        JsonObject i = it.deepCopy();
        i.addProperty("Price", s(it, "ValPrice"));
        i.addProperty("TotalPrice", fmtNum(q * p));
        i.add("PRSubItemCollection", o("results", new JsonArray()));
        lines.add(i);
        header = s(it, "HeaderText");
      }
    }
    if (lines.size() == 0) throw fail(400, "A purchase requisition needs at least one item");
    for (JsonObject i : objects(lines)) {
      String plant = s(i, "Plant");
      if (!blank(plant) && findIn(s.db.getAsJsonObject("masters").getAsJsonArray("ListOfPlant"), "Werks", plant) == null)
        throw fail(400, "Unknown plant " + plant);
    }
    String type = s(obj(lines.get(0)), "DocumentType");
    if (blank(type)) type = blank(s(b, "DocumentType")) ? docType : s(b, "DocumentType");
    String number = s.nextId("prs", "PRNumber", "", 1000000101);
    int n = 0;
    for (JsonObject i : objects(lines)) {
      i.addProperty("PRNumber", number);
      i.addProperty("PRItem", String.format("%05d", (++n) * 10));
      i.addProperty("DocumentType", type);
    }
    JsonObject mgr = s.managerOf(me);
    JsonObject approver = mgr == null ? me : mgr;
    JsonObject pr = o("PRNumber", number, "DocumentType", type, "ItemCategory", s(obj(lines.get(0)), "ItemCategory"),
        "AcctAssignCategory", s(obj(lines.get(0)), "AcctAssignCategory"), "Date", today(), "CreatedBy", s(me, "sapUser"),
        "Processor", s(me, "sapUser"), "ProcName", name(me), "Progress", "Created", "Status", "CREATED",
        "Processor2", s(approver, "sapUser"), "ProcName2", name(approver), "Progress2", "In Progress", "Status2", "CURRENT APPROVER",
        "Processor3", "", "ProcName3", "", "Progress3", "", "Status3", "", "Processor4", "", "ProcName4", "", "Progress4", "",
        "Status4", "", "Processor5", "", "ProcName5", "", "Progress5", "", "Status5", "", "ApprovalNote", "",
        "HeaderText", header, "ListOfPRItems", lines);
    s.list("prs").add(pr);
    return Answer.json(envelope(201, null, o("d", o("PRNumber", number, "DocumentType", type,
        "StatusMsg", "Purchase requisition " + number + " created"))));
  }

  // ---- goods receipts and service entry sheets -----------------------------------------------------------------

  /** Released POs created by the user, with material items (services=false) or service items (true). */
  private static List<JsonObject> releasedPOs(BackendStub s, JsonObject me, boolean services) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject po : objects(s.list("pos"))) {
      if (!released(po) || !same(s(po, "CreatedBy"), s(me, "sapUser"))) continue;
      boolean has = false;
      for (JsonObject i : objects(po.getAsJsonArray("ListOfPOItems"))) has |= services == "D".equals(s(i, "ItemCategory"));
      if (has) out.add(po);
    }
    return out;
  }

  static double posted(BackendStub s, String po, String item) {
    double q = 0;
    for (JsonObject g : objects(s.list("grns")))
      if (same(s(g, "PONumber"), po)) for (JsonObject i : objects(g.getAsJsonArray("items")))
        if (same(s(i, "POItem"), item)) q += num(s(i, "Quantity"));
    return q;
  }

  static double entered(BackendStub s, String po, String item, String line) {
    double q = 0;
    for (JsonObject e : objects(s.list("ses")))
      if (same(s(e, "PONumber"), po) && !"REJECTED".equals(s(e, "Status"))) for (JsonObject i : objects(e.getAsJsonArray("items")))
        if (same(s(i, "POItem"), item) && (line == null || same(s(i, "ExtRow"), line))) q += num(s(i, "Quantity"));
    return q;
  }

  private static Object createGRN(BackendStub s, Request r) {
    JsonObject me = s.me(r);
    List<JsonObject> lines = new ArrayList<>();
    if (r.obj().has("GRN")) lines = objects(r.obj().getAsJsonArray("GRN"));
    else lines.add(o("PONumber", r.str("PONumber"), "PoItem", r.str("POItem"), "Qty", r.str("Quantity"),
        "StoLocation", r.str("StorageLocation"), "DocDate", r.str("DocumentDate"), "PostDate", r.str("PostingDate")));
    if (lines.isEmpty()) throw fail(400, "No GRN lines sent");
    String poNo = s(lines.get(0), "PONumber");
    JsonObject po = need(s.list("pos"), "PONumber", poNo, "purchase order");
    if (!released(po)) throw fail(400, "Purchase order " + poNo + " is not released");
    String docNo = s.nextId("grns", "DocumentNo", "", 5000000001L);
    JsonArray items = new JsonArray();
    int n = 0;
    for (JsonObject l : lines) {
      if (!same(s(l, "PONumber"), poNo)) throw fail(400, "All lines of a GRN must belong to one purchase order");
      JsonObject pi = need(po.getAsJsonArray("ListOfPOItems"), "POItem", s(l, "PoItem") != null ? s(l, "PoItem") : s(l, "POItem"), "PO item");
      double q = num(s(l, "Qty")), open = num(s(pi, "Quantity")) - posted(s, poNo, s(pi, "POItem"));
      if (q <= 0) throw fail(400, "Quantity must be more than 0");
      if (q > open) throw fail(400, "Quantity " + fmtNum(q) + " exceeds the open quantity " + fmtNum(open) + " of item " + s(pi, "POItem"));
      items.add(o("POItem", s(pi, "POItem"), "DocNoItem", String.format("%04d", ++n), "Material", s(pi, "Material"),
          "ShortText", s(pi, "ShortText"), "Quantity", fmtNum(q), "QtyPO", s(pi, "Quantity"), "Unit", s(pi, "Unit"),
          "Price", s(pi, "Price"), "Currency", s(pi, "Currency"), "Plant", s(pi, "Plant"),
          "StorageLocation", blank(s(l, "StoLocation")) ? s(pi, "StorageLocation") : s(l, "StoLocation"), "VenPrf", ""));
    }
    String docDate = dateOr(s(lines.get(0), "DocDate")), postDate = dateOr(s(lines.get(0), "PostDate"));
    JsonObject g = o("DocumentNo", docNo, "MatDocYear", postDate.substring(0, 4), "PONumber", poNo, "PRNumber", s(po, "PRNumber"),
        "Name", s(me, "sapUser"), "DocumentDate", docDate, "PostingDate", postDate, "items", items);
    s.list("grns").add(g);
    return Answer.json(envelope(201, null, o("d", o("PONumber", poNo, "DocumentNo", docNo, "MatDocYear", s(g, "MatDocYear"),
        "StatusMsg", "Goods receipt " + docNo + " posted"))));
  }

  private static Object createSES(BackendStub s, Request r) {
    JsonObject me = s.me(r), h = r.obj().has("RaiseSESHeaderItem") ? r.obj().getAsJsonObject("RaiseSESHeaderItem") : r.obj();
    JsonArray items = null;
    for (Map.Entry<String, JsonElement> e : h.entrySet()) if (e.getValue().isJsonArray()) items = e.getValue().getAsJsonArray();
    if (items == null || items.size() == 0) throw fail(400, "No service lines sent");
    String poNo = s(h, "PONumber");
    if (blank(poNo)) poNo = s(items.get(0), "PO");
    JsonObject po = need(s.list("pos"), "PONumber", poNo, "purchase order");
    if (!released(po)) throw fail(400, "Purchase order " + poNo + " is not released");
    String no = s.nextId("ses", "EntrySheetNo", "", 1000000001L);
    String docDate = dateOr(s(h, "DocumentDate")), postDate = dateOr(s(h, "PostingDate"));
    JsonArray out = new JsonArray();
    double value = 0;
    for (JsonObject it : objects(items)) {
      JsonObject pi = need(po.getAsJsonArray("ListOfPOItems"), "POItem", s(it, "POItem"), "PO item");
      JsonArray subs = pi.getAsJsonObject("POSubItemCollection").getAsJsonArray("results");
      JsonObject line = null;
      for (JsonObject l : objects(subs)) if (line == null || same(s(l, "ServiceNo"), s(it, "Material"))) line = l;
      if (line == null) throw fail(400, "Item " + s(pi, "POItem") + " has no service line");
      double q = num(s(it, "Quantity")), left = num(s(line, "Quantity")) - entered(s, poNo, s(pi, "POItem"), s(line, "Line"));
      if (q <= 0) throw fail(400, "Quantity must be more than 0");
      if (q > left) throw fail(400, "Quantity " + fmtNum(q) + " exceeds the open quantity " + fmtNum(left) + " of item " + s(pi, "POItem"));
      value += q * num(s(line, "GrossPrice"));
      out.add(o("PONumber", poNo, "POItem", s(pi, "POItem"), "EntrySheetNo", no, "MatDocYear", postDate.substring(0, 4),
          "DocumentNo", no, "DocNoItem", String.format("%04d", out.size() + 1), "Material", s(line, "ServiceNo"),
          "ShortText", s(line, "ShortText2"), "Quantity", fmtNum(q), "Unit", s(line, "Unit"), "Price", s(line, "GrossPrice"),
          "Plant", s(pi, "Plant"), "QtyPO", s(line, "Quantity"), "StorageLocation", s(it, "StorageLocation"),
          "PostingDate", postDate, "PRNumber", s(po, "PRNumber"), "DocumentDate", docDate, "VenPrf", "", "ExtRow", s(line, "Line")));
    }
    JsonObject mgr = s.managerOf(me);
    JsonObject e = o("EntrySheetNo", no, "PONumber", poNo, "PRNumber", s(po, "PRNumber"), "CreatedBy", s(me, "sapUser"),
        "Approver", s(mgr == null ? me : mgr, "sapUser"), "Status", "PENDING", "ShortText", s(obj(out.get(0)), "ShortText"),
        "DocumentDate", docDate, "PostingDate", postDate, "Value", fmtNum(value), "Created", now(), "items", out);
    s.list("ses").add(e);
    return Answer.json(envelope(201, null, o("d", o("EntrySheetNo", no, "PONumber", poNo,
        "StatusMsg", "Service entry sheet " + no + " created"))));
  }

  // ---- attachments ---------------------------------------------------------------------------------------------

  static JsonArray attachmentsOf(BackendStub s, String bus, String key) {
    JsonArray out = new JsonArray();
    if (blank(key)) return out;
    for (JsonObject f : objects(s.list("files")))
      if (bus.equals(s(f, "BusinessObjectTypeName")) && !blank(s(f, "LinkedSAPObjectKey"))
          && (same(s(f, "LinkedSAPObjectKey"), key) || s(f, "LinkedSAPObjectKey").startsWith(key)))
        out.add(o("__metadata", o("media_src", s.baseUrl() + s(f, "path")), "FileName", s(f, "fileName"), "MimeType", s(f, "mime"),
            "DocumentInfoRecordDocType", "SAT", "DocumentInfoRecordDocNumber", s(f, "id"), "DocumentInfoRecordDocVersion", "00",
            "DocumentInfoRecordDocPart", "000", "LogicalDocument", s(f, "id"), "ArchiveDocumentID", s(f, "id"),
            "LinkedSAPObjectKey", s(f, "LinkedSAPObjectKey")));
    return out;
  }

  private static Object attachments(BackendStub s, String bus, String key) {
    if (blank(key)) throw fail(400, "No document number sent");
    return results(attachmentsOf(s, bus, key));
  }

  /** The contents of one attachment (base64), named by the ViewAttachmentScreen body or the inbox's ID. */
  private static Object content(BackendStub s, Request r) {
    String id = r.str("ArchiveDocumentID", "LogicalDocument", "DocumentInfoRecordDocNumber", "ID");
    JsonObject f = findIn(s.list("files"), "id", id);
    if (f == null && !blank(id)) for (JsonObject x : objects(s.list("files")))
      if (f == null && same(s(x, "LinkedSAPObjectKey"), id)) f = x;
    if (f == null) throw fail(404, "No attachment with id " + id);
    return new JsonPrimitive(s(f, "base64"));
  }

  /** One file per request; headers Slug (file name), LinkedSAPObjectKey, BusinessObjectTypeName. */
  private static Object upload(BackendStub s, Request r) {
    if (r.files.isEmpty()) throw fail(400, "No file sent");
    String bus = r.header("BusinessObjectTypeName"), key = r.header("LinkedSAPObjectKey");
    if (blank(bus) || blank(key)) throw fail(400, "BusinessObjectTypeName and LinkedSAPObjectKey are required");
    boolean known = bus.equals("BUS2105") ? findIn(s.list("prs"), "PRNumber", key) != null
        : bus.equals("BUS2091") ? findIn(s.list("ses"), "EntrySheetNo", key) != null
        : bus.equals("BUS2017") && objects(s.list("grns")).stream().anyMatch(g -> key.startsWith(s(g, "DocumentNo")));
    if (!known) throw fail(404, "No " + bus + " object with key " + key);
    JsonArray out = new JsonArray();
    for (Part p : r.files) {
      String name = blank(r.header("Slug")) ? p.fileName : r.header("Slug");
      JsonObject f = s.store(name, p.contentType, p.data, o("BusinessObjectTypeName", bus, "LinkedSAPObjectKey", key));
      out.add(o("FileName", name, "ArchiveDocumentID", s(f, "id")));
    }
    return Answer.json(envelope(201, null, o("d", o("results", out))));
  }

  // ---- the inbox's bulk action ---------------------------------------------------------------------------------

  /** [ {resultPR:[..], resultPO:[..], resultCO:[..], resultAC:[..], resultPIPO:[..], resultLR:[..], resultVR:[..]} ] */
  private static Object bulk(BackendStub s, Request r) {
    if (r.json == null) throw fail(400, "No body sent");
    JsonArray groups = r.json.isJsonArray() ? r.json.getAsJsonArray() : arr(List.of(r.json));
    JsonArray done = new JsonArray();
    List<String> failed = new ArrayList<>();
    for (JsonObject g : objects(groups))
      for (Map.Entry<String, JsonElement> e : g.entrySet()) {
        if (!e.getValue().isJsonArray()) continue;
        for (JsonObject it : objects(e.getValue().getAsJsonArray())) {
          String type = e.getKey().replace("result", "");
          String id = null;
          try {
            JsonObject me = s.userBy(s(it, "myEmail"));
            if (me == null) me = s.me(r);
            JsonObject inner = it.has(type) && it.get(type).isJsonObject() ? it.getAsJsonObject(type) : it;
            String action = s(it, "Action") != null ? s(it, "Action") : s(inner, "Action") != null ? s(inner, "Action") : s(inner, "status");
            String comment = s(it, "rejectComment") != null ? s(it, "rejectComment") : s(inner, "remarks");
            switch (type) {
              case "PR": case "PO": case "CO": {
                Kind k = type.equals("PR") ? PR : type.equals("PO") ? PO : CO;
                JsonObject doc = it.getAsJsonObject(e.getKey());
                id = doc == null ? null : s(doc, k.num);
                if (doc != null && blank(id) && doc.has("InboxItemCollection")) id = s(doc.getAsJsonArray("InboxItemCollection").get(0), k.num);
                decide(s, k, id, isApprove(action), comment, me);
                break;
              }
              case "PIPO": case "AC":
                id = s(inner, "request_id");
                TimeNowApi.decide(s, me, type.equals("AC") ? "corrections" : "punchRequests", id, isApprove(action), comment);
                break;
              case "LR":
                id = s(inner, "ProcessId");
                HrApi.decide(s, me, id, isApprove(action));
                break;
              case "VR":
                id = s(inner, "Id");
                OtherApi.vendorDecision(s, id, isApprove(blank(action) ? s(inner, "Status") : action), s(inner, "Comments"), me, null);
                break;
              default:
                throw fail(400, "Unknown type " + e.getKey());
            }
            done.add(o("Type", type, "Id", id, "Status", isApprove(action) ? "APPROVED" : "REJECTED"));
          } catch (Fail f) {
            done.add(o("Type", type, "Id", id, "Status", "FAILED", "Message", f.getMessage()));
            failed.add(type + " " + id + ": " + f.getMessage());
          }
        }
      }
    if (done.size() == 0) throw fail(400, "Nothing to approve or reject");
    if (!failed.isEmpty()) throw new Fail(400, String.join("; ", failed), Answer.json(envelope(400, String.join("; ", failed), done)));
    return done;
  }

  static String today() { return LocalDate.now().toString(); }

  /** A date of the procurement lists as the app's adapters cut it: yyyyMMdd. */
  static String listDate(String v) {
    LocalDate d = date(v);
    return d == null ? v : d.format(DateTimeFormatter.BASIC_ISO_DATE);
  }

  private static String dateOr(String v) {
    LocalDate d = date(v);
    return (d == null ? LocalDate.now() : d).toString();
  }

  static byte[] decode(String b64) { return Base64.getMimeDecoder().decode(b64); }
}
