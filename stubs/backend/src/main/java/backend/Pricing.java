/*
 * Stand-in for the app's backend server, for runs and tests: the price computation behind
 * POST /frame/prices/price (PriceCountResult -> PriceFinalResult) and
 * POST /frame/prices/mountMaterials/app (MaterialCountResult -> priced material choices).
 *
 * Units, as the app sends and shows them (all numbers travel as strings of hundredths):
 *  - artWidth/artLength, mount-variable widths (defaultWidth*, in the session unit) and frame gaps
 *    are hundredths of the request unit: sizeUnit 2 = inch, anything else = cm;
 *  - frame moulding widths (mouldingWidth, frameMouldingWidth*) are hundredths of a cm;
 *  - money is in cents; margins are hundredths of a percent (10000 = +100 %, sell = cost x
 *    (1 + m/10000)); the company taxRate too (2000 = 20 %);
 *  - price-table rows: dimension/height/width in hundredths of the table's unit (dimensionUnit 2 =
 *    inch list priceTableInchList, else the metric list priceTableListList; area tables in m2 / in2),
 *    price in cents, timeCost in hundredths of a minute (labour = minutes / 60 x company laborCost
 *    in cents per hour).
 * Table rows price values up to their dimension. Table policies: lowest 1 = the first row is a
 * minimum price, lowest 2 = sizes below the first row are not available; highest 1 = the last row
 * is charged above it, highest 3 = above the last row is a custom price (contact the supplier).
 * Each priced part gets a priceStateList entry {type "0" labour | "2" frame | "3" material, id,
 * lowest, highest}: both "2" when priced; lowest "1" when not available; highest "3" when it needs
 * a custom price. A part that is not priced adds 0 to the totals.
 *
 * Frame countType (price fields on the frame, or on its frameOptions entry chosen by optionsId):
 *  0 fixed (fixedCost/unitPrice), 1 perMeter x inner perimeter, 2 perFoot x inner perimeter,
 *  3 table by half inner perimeter (W+H), 4 squareMeter/unitPrice x outer area, 5 perMeterOuter x
 *  outer perimeter, 6 perFootOuter x outer perimeter, 7 innerPerimeter (per m) x inner perimeter,
 *  8 halfPerimeter (per m) x (W+H) + addFee, 9 firstMeter + otherMeter per further metre (outer),
 *  10/13 perFoot x max(minFeet, outer feet rounded up to roundFoot), 11 perFoot x outer feet,
 *  12 squareInch x outer area, 14 perFoot x rounded-up outer feet + addFee, 15 table by outer area,
 *  16 table by format (smallest row that fits W x H), 17 perMeter x outer perimeter + addFee,
 *  18 table per united inch (row price x (W+H) in inches), 19 table of perimeter ranges (row
 *  height..width, price per m or ft) x outer perimeter. Other values: custom price.
 * A frame's second and third price blocks (countType2/3 with tableId2/3 or costPrice2/3, margins of
 * frameCategories2/3; 5 there is a labour-time table) add to its price; a frame without them has 0.
 * Materials use the same codes (per-unit price in unitPrice/perMeter/squareMeter/fixedCost) on the
 * mount's outer size; a mat board is priced from its first matOptions entry.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Json.b;
import static backend.Json.d;
import static backend.Json.hundredths;
import static backend.Json.i;
import static backend.Json.id;
import static backend.Json.list;
import static backend.Json.o;
import static backend.Json.s;

final class Pricing {
    private static final double FOOT_M = 0.3048;
    private static final double INCH_CM = 2.54;

    private final FrameApi api;

    Pricing(FrameApi api) {
        this.api = api;
    }

    record Hit(double price, String status, JsonObject row) {
        boolean priced() {
            return "2".equals(status);
        }
    }

    record Cost(double cents, double unitPrice, String status) {
        boolean priced() {
            return "2".equals(status);
        }
    }

    /** Art and mount sizes, in cm. */
    static final class Geo {
        boolean inch;
        double unit;
        double artW, artH, mountW, mountH;

        String req(double cm) {
            return hundredths(cm / unit * 100);
        }
    }

    static Geo geometry(JsonObject req, List<JsonObject> variables) {
        Geo g = new Geo();
        g.inch = i(req, "sizeUnit", 1) == 2;
        g.unit = g.inch ? INCH_CM : 1;
        g.artW = d(req, "artWidth", 0) / 100 * g.unit;
        g.artH = d(req, "artLength", 0) / 100 * g.unit;
        double addW = 0, addH = 0;
        for (JsonObject v : variables) {
            double all = d(v, "defaultWidth", 0);
            double up = all, down = all, left = all, right = all;
            if (b(v, "splitMargin")) {
                up = d(v, "defaultWidthUp", all);
                down = d(v, "defaultWidthDown", all);
                left = d(v, "defaultWidthLeft", all);
                right = d(v, "defaultWidthRight", all);
            }
            addW += (left + right) / 100 * g.unit;
            addH += (up + down) / 100 * g.unit;
        }
        g.mountW = g.artW + addW;
        g.mountH = g.artH + addH;
        return g;
    }

    // ---------------------------------------------------------------- PriceFinalResult

    JsonObject price(JsonObject req, JsonObject company, String userCategory) {
        String category = id(s(req, "categoryId"));
        if (category == null || category.equals("0")) category = userCategory;
        double tax = d(company, "taxRate", 0);
        Geo g = geometry(req, list(req, "mountVariableList"));
        JsonArray states = new JsonArray();
        JsonArray frames = new JsonArray();
        double total = 0, totalInc = 0;

        // Frames, innermost first: each one wraps the mount (or the previous frame) plus its gaps.
        double curW = g.mountW, curH = g.mountH;
        for (JsonObject e : list(req, "priceFrameEntities")) {
            String frameId = id(s(e, "frameId"));
            JsonObject frame = api.frame(frameId);
            curW += (d(e, "frameGapWidthLeft", 0) + d(e, "frameGapWidthRight", 0)) / 100 * g.unit;
            curH += (d(e, "frameGapWidthUp", 0) + d(e, "frameGapWidthDown", 0)) / 100 * g.unit;
            double inW = curW, inH = curH;
            double all = d(e, "frameMouldingWidth", d(frame, "mouldingWidth", 0));
            double up = all, down = all, left = all, right = all;
            if (b(e, "splitMargin")) {
                up = d(e, "frameMouldingWidthUp", all);
                down = d(e, "frameMouldingWidthDown", all);
                left = d(e, "frameMouldingWidthLeft", all);
                right = d(e, "frameMouldingWidthRight", all);
            }
            double outW = inW + (left + right) / 100, outH = inH + (up + down) / 100;
            curW = outW;
            curH = outH;

            JsonObject src = frame;
            if (frame != null && s(e, "optionsId") != null) {
                JsonObject option = Json.find(list(frame, "frameOptions"), "optionsId", s(e, "optionsId"));
                if (option != null && s(option, "countType") != null) src = option;
            }
            Cost c = frame == null ? new Cost(0, 0, "3")
                    : cost(src, i(src, "countType", -1), inW, inH, outW, outH);
            double rate = 1;
            double companyRate = d(frame, "companyRate", 0), manufRate = d(frame, "manufacturerRate", 0);
            if (companyRate > 0 && manufRate > 0) rate = companyRate / manufRate;
            double costC = c.priced() ? c.cents() * rate : 0;
            double m1 = margin(e, "margin", frame, "frameCategories", category);
            double m2 = margin(e, "margin2", frame, "frameCategories2", category);
            double m3 = margin(e, "margin3", frame, "frameCategories3", category);
            // each price block is an amount in whole cents; the frame's price is their sum
            double sell = Math.round(costC * (1 + m1 / 10000)), sellInc = Math.round(sell * (1 + tax / 10000));
            double cost2 = block(frame, "2", inW, inH, outW, outH, company) * rate;
            double cost3 = block(frame, "3", inW, inH, outW, outH, company) * rate;
            double sell2 = Math.round(cost2 * (1 + m2 / 10000)), sell3 = Math.round(cost3 * (1 + m3 / 10000));
            double inc2 = Math.round(sell2 * (1 + tax / 10000)), inc3 = Math.round(sell3 * (1 + tax / 10000));
            total += sell + sell2 + sell3;
            totalInc += sellInc + inc2 + inc3;

            JsonObject r = new JsonObject();
            r.addProperty("frameId", frameId == null ? null : Long.valueOf(frameId));
            r.addProperty("frameName", s(frame, "myReference"));
            r.addProperty("frameCostPrice", hundredths(costC));
            r.addProperty("frameCostPriceForManuf", hundredths(c.priced() ? c.cents() : 0));
            r.addProperty("framePrice", hundredths(sell));
            r.addProperty("sellingPrice", hundredths(sell));
            r.addProperty("framePriceTaxInclude", hundredths(sellInc));
            r.addProperty("frameCostPrice2", hundredths(cost2));
            r.addProperty("sellingPrice2", hundredths(sell2));
            r.addProperty("framePriceTaxInclude2", hundredths(inc2));
            r.addProperty("frameCostPrice3", hundredths(cost3));
            r.addProperty("sellingPrice3", hundredths(sell3));
            r.addProperty("framePriceTaxInclude3", hundredths(inc3));
            r.addProperty("frameUnitPrice", hundredths(c.unitPrice()));
            r.addProperty("frameCurrency", s(company, "currencyCode"));
            r.addProperty("frameCurrencyUnitSign", s(company, "currencyUnitSign"));
            r.addProperty("frameCurrencyCompany", s(frame, "manufacturerCurrency"));
            r.addProperty("frameCurrencyCompanyUnitSign", s(company, "currencyUnitSign"));
            r.addProperty("framePostageFee", "0");
            r.addProperty("frameInnerWidth", g.req(inW));
            r.addProperty("frameInnerHeight", g.req(inH));
            r.addProperty("frameOuterWidth", g.req(outW));
            r.addProperty("frameOuterHeight", g.req(outH));
            r.addProperty("outCondition", c.status());
            r.addProperty("frameMark", frame == null ? "Unknown frame " + frameId : null);
            frames.add(r);
            states.add(state("2", frameId, c.status(), inW + inH));
        }

        // Labour of the framing method (mount), if one is chosen.
        double labor = 0, laborInc = 0;
        JsonObject mount = api.mount(s(req, "mountId"));
        JsonObject lab = o(mount, "labor");
        if (lab != null) {
            Cost c = laborCost(lab, g.mountW, g.mountH, company);
            Double m = d(req, "laborMargin");
            if (m == null) m = categoryMargin(list(lab, "mountMaterialCategories"), category);
            if (m == null) m = d(lab, "laborMargin", 0);
            labor = c.priced() ? c.cents() * (1 + m / 10000) : 0;
            laborInc = labor * (1 + tax / 10000);
            states.add(state("0", s(lab, "id"), c.status(), g.mountW + g.mountH));
        }

        // Materials of the mount formula (mat boards, glazing, backing ...), on the mount's outer size.
        double material = 0, materialInc = 0;
        JsonArray materials = new JsonArray();
        for (JsonObject f : list(req, "mountMaterialTypeFormulasVos")) {
            if (i(f, "defaultType", -1) == 3) continue; // "none" picked for this slot
            JsonObject r = f.deepCopy();
            String stateId = priceMaterial(r, f, g, category, tax);
            if ("2".equals(s(r, "priceState"))) {
                material += d(r, "costPrice", 0);
                materialInc += d(r, "costPriceTaxInclude", 0);
            }
            states.add(state("3", stateId, s(r, "priceState"), g.mountW * g.mountH));
            r.remove("priceState");
            materials.add(r);
        }

        JsonObject out = new JsonObject();
        out.addProperty("totalPrice", hundredths(total + labor + material));
        out.addProperty("totalPriceTaxInclude", hundredths(totalInc + laborInc + materialInc));
        out.addProperty("laborCost", hundredths(labor));
        out.addProperty("laborCostTaxInclude", hundredths(laborInc));
        out.addProperty("mountMaterialPrice", hundredths(material));
        out.addProperty("mountMaterialPriceTaxInclude", hundredths(materialInc));
        out.addProperty("mountOuterWidth", g.req(g.mountW));
        out.addProperty("mountOuterHeight", g.req(g.mountH));
        out.add("mountMaterialTypeFormulasVos", materials);
        out.add("priceStateList", states);
        out.add("resultFrames", frames);
        return out;
    }

    /**
     * Cost in cents of a frame's second or third price block (countType2/tableId2/costPrice2, or
     * the 3 fields), on the frame's sizes: 5 is a labour-time table by half inner perimeter, the
     * other codes as for the frame. 0 when the frame has no such block or it is not priced.
     */
    private double block(JsonObject frame, String n, double inW, double inH, double outW, double outH, JsonObject company) {
        int ct = i(frame, "countType" + n, 0);
        if (ct <= 0) return 0;
        JsonObject p = new JsonObject();
        p.addProperty("countType", ct);
        p.addProperty("tableId", s(frame, "tableId" + n));
        p.addProperty("costPrice", s(frame, "costPrice" + n));
        p.addProperty("unitPrice", s(frame, "costPrice" + n));
        Cost c = ct == 5 ? laborCost(p, inW, inH, company) : cost(p, ct, inW, inH, outW, outH);
        return c.priced() ? c.cents() : 0;
    }

    private Cost laborCost(JsonObject lab, double w, double h, JsonObject company) {
        int ct = i(lab, "countType", 0);
        Cost c;
        if (ct == 5) {
            JsonObject table = api.table(s(lab, "tableId"));
            Hit hit = table == null ? new Hit(0, "3", null) : byDimension(table, w + h, (w + h) / INCH_CM);
            double minutes = hit.row() == null ? 0 : d(hit.row(), "timeCost", 0) / 100;
            c = new Cost(minutes / 60 * d(company, "laborCost", 0), d(company, "laborCost", 0), hit.status());
        } else if (ct == 3) {
            JsonObject table = api.table(s(lab, "tableId"));
            Hit hit = table == null ? new Hit(0, "3", null) : byDimension(table, w + h, (w + h) / INCH_CM);
            c = new Cost(hit.price(), hit.price(), hit.status());
        } else {
            c = new Cost(d(lab, "costPrice", 0), d(lab, "costPrice", 0), "2");
        }
        if (c.priced()) c = new Cost(Math.max(c.cents(), d(lab, "minValue", 0)), c.unitPrice(), "2");
        return c;
    }

    /**
     * Prices one formula slot (or one candidate material) into r: basePrice (cost), unitPrice,
     * costPrice (sell without tax), costPriceTaxInclude, materialTotalCostPrice(TaxInclude), sizes,
     * lowest/highest and a temporary priceState. Returns the id used for the priceStateList entry.
     */
    String priceMaterial(JsonObject r, JsonObject slot, Geo g, String category, double tax) {
        JsonObject src = null, priceable = null;
        List<JsonObject> categories = null;
        String stateId = null;
        // A mat slot names its board by companyMatId (the app sets it from the chosen board) or,
        // before a board is chosen, by the default material id.
        String matId = s(slot, "companyMatId");
        if (i(slot, "isMat", 0) == 1 && matId == null) matId = s(slot, "materialId") != null ? s(slot, "materialId") : s(slot, "selfId");
        if (matId != null && (s(slot, "materialId") == null || i(slot, "isMat", 0) == 1)) {
            src = api.mat(matId);
            if (src != null) {
                List<JsonObject> options = list(src, "matOptions");
                priceable = options.isEmpty() ? src : options.get(0);
                categories = list(src, "categoryMatList");
                stateId = s(src, "id");
                r.addProperty("materialName", matName(src));
            }
        }
        if (src == null) {
            String materialId = s(slot, "materialId") != null ? s(slot, "materialId") : s(slot, "selfId");
            src = api.material(materialId);
            if (src != null) {
                priceable = src;
                categories = list(src, "mountMaterialCategories");
                stateId = s(src, "id");
                r.addProperty("materialName", s(src, "materialName"));
            } else {
                priceable = slot;
                categories = list(slot, "mountMaterialCategories");
                stateId = materialId;
            }
        }
        Cost c = cost(priceable, i(priceable, "countType", -1), g.mountW, g.mountH, g.mountW, g.mountH);
        Double m = categoryMargin(categories, category);
        if (m == null) m = categoryMargin(list(slot, "mountMaterialCategories"), category);
        if (m == null) m = 0.0;
        double costC = c.priced() ? c.cents() : 0;
        double sell = costC * (1 + m / 10000), sellInc = sell * (1 + tax / 10000);
        r.addProperty("countType", i(priceable, "countType", -1));
        r.addProperty("basePrice", hundredths(costC));
        r.addProperty("unitPrice", hundredths(c.unitPrice()));
        r.addProperty("materialMargin", hundredths(m));
        r.addProperty("costPrice", hundredths(sell));
        r.addProperty("costPriceTaxInclude", hundredths(sellInc));
        r.addProperty("materialTotalCostPrice", hundredths(sell));
        r.addProperty("materialTotalCostPriceTaxInclude", hundredths(sellInc));
        r.addProperty("finalPrice", hundredths(sellInc));
        r.addProperty("isPriceAvailable", c.priced());
        r.addProperty("materialWidth", hundredths(g.mountW * 100));
        r.addProperty("materialLength", hundredths(g.mountH * 100));
        r.addProperty("materialWidthIn", hundredths(g.mountW / INCH_CM * 100));
        r.addProperty("materialLengthIn", hundredths(g.mountH / INCH_CM * 100));
        r.addProperty("lowest", "1".equals(c.status()) ? "1" : "2");
        r.addProperty("highest", "3".equals(c.status()) ? "3" : "2");
        r.addProperty("priceState", c.status());
        return stateId;
    }

    static String matName(JsonObject mat) {
        String name = s(mat, "colorName");
        String ref = s(mat, "myRef");
        return ref == null ? name : name + " (" + ref + ")";
    }

    /** Candidates for one mount-formula slot (MyFramingStyleDialog), each priced at the current size. */
    JsonArray materialChoices(JsonObject req, JsonObject company, String userCategory) {
        JsonObject pc = o(req, "priceCountEntity");
        if (pc == null) pc = new JsonObject();
        List<JsonObject> vars = list(pc, "mountVariableList");
        if (vars.isEmpty()) vars = list(req, "mountVariableList");
        Geo g = geometry(pc, vars);
        String category = id(s(pc, "categoryId"));
        if (category == null || category.equals("0")) category = userCategory;
        double tax = d(company, "taxRate", 0);
        String type = id(s(req, "materialTypeId"));
        String base = id(s(req, "baseMaterialTypeId"));
        List<JsonObject> candidates = new ArrayList<>();
        if (type != null && type.equals(api.matMaterialTypeId())) {
            for (JsonObject mat : api.mats()) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", Long.valueOf(id(s(mat, "id"))));
                slot.addProperty("selfId", Long.valueOf(id(s(mat, "id"))));
                slot.addProperty("companyMatId", s(mat, "id"));
                slot.addProperty("isMat", 1);
                slot.addProperty("materialTypeId", Long.valueOf(type));
                slot.addProperty("webLink", s(mat, "imgUrlWithHead"));
                slot.add("mountMaterialCategories", mat.get("categoryMatList"));
                candidates.add(slot);
            }
        } else {
            for (JsonObject m : api.materials()) {
                String t = id(s(m, "materialTypeId"));
                if (t != null && (t.equals(type) || (type == null && t.equals(base)))) {
                    JsonObject slot = m.deepCopy();
                    slot.addProperty("materialId", Long.valueOf(id(s(m, "id"))));
                    slot.addProperty("selfId", Long.valueOf(id(s(m, "id"))));
                    candidates.add(slot);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject slot : candidates) {
            JsonObject r = slot.deepCopy();
            priceMaterial(r, slot, g, category, tax);
            r.remove("priceState");
            out.add(r);
        }
        return out;
    }

    // ---------------------------------------------------------------- cost by countType

    Cost cost(JsonObject p, int countType, double inW, double inH, double outW, double outH) {
        double inM = 2 * (inW + inH) / 100, outM = 2 * (outW + outH) / 100;
        double outFt = outM / FOOT_M;
        Double unit;
        switch (countType) {
            case 0:
                unit = first(p, "fixedCost", "unitPrice", "costPrice");
                return unit == null ? none() : new Cost(unit, unit, "2");
            case 1:
                return per(first(p, "perMeter", "unitPrice"), inM);
            case 2:
                return per(first(p, "perFoot", "unitPrice"), inM / FOOT_M);
            case 4:
                return per(first(p, "squareMeter", "unitPrice"), outW * outH / 10000);
            case 5:
                return per(first(p, "perMeterOuter", "unitPrice"), outM);
            case 6:
                return per(first(p, "perFootOuter", "unitPrice"), outFt);
            case 7:
                return per(d(p, "innerPerimeter"), inM);
            case 8:
                return plus(per(d(p, "halfPerimeter"), (inW + inH) / 100), d(p, "addFee", 0));
            case 9: {
                Double firstM = d(p, "firstMeter"), other = d(p, "otherMeter");
                if (firstM == null || other == null) return none();
                return new Cost(firstM + other * Math.max(0, outM - 1), other, "2");
            }
            case 10:
            case 13: {
                double feet = Math.max(d(p, "minFeet", 0) / 100, roundUp(outFt, d(p, "roundFoot", 0) / 100));
                return per(d(p, "perFoot"), feet);
            }
            case 11:
                return per(d(p, "perFoot"), outFt);
            case 12:
                return per(d(p, "squareInch"), outW * outH / (INCH_CM * INCH_CM));
            case 14:
                return plus(per(d(p, "perFoot"), roundUp(outFt, d(p, "roundFoot", 0) / 100)), d(p, "addFee", 0));
            case 17:
                return plus(per(first(p, "perMeter", "unitPrice"), outM), d(p, "addFee", 0));
            case 3:
            case 15:
            case 16:
            case 18:
            case 19: {
                JsonObject table = api.table(s(p, "tableId"));
                if (table == null) return none();
                Hit hit;
                switch (countType) {
                    case 3 -> hit = byDimension(table, inW + inH, (inW + inH) / INCH_CM);
                    case 15 -> hit = byDimension(table, outW * outH / 10000, outW * outH / (INCH_CM * INCH_CM));
                    case 16 -> hit = byFormat(table, inW, inH);
                    case 18 -> {
                        double ui = (inW + inH) / INCH_CM;
                        Hit h = byDimension(table, ui, ui);
                        hit = new Hit(h.price() * ui, h.status(), h.row());
                    }
                    default -> {
                        Hit h = byRange(table, outM, outFt);
                        double qty = imperial(table) ? outFt : outM;
                        hit = new Hit(h.price() * qty, h.status(), h.row());
                    }
                }
                double unitPrice = hit.row() == null ? 0 : d(hit.row(), "price", 0);
                return new Cost(hit.priced() ? hit.price() : 0, unitPrice, hit.status());
            }
            default:
                return none();
        }
    }

    private static Cost none() {
        return new Cost(0, 0, "3");
    }

    private static Cost per(Double unitPrice, double qty) {
        return unitPrice == null ? none() : new Cost(unitPrice * qty, unitPrice, "2");
    }

    private static Cost plus(Cost c, double fee) {
        return c.priced() ? new Cost(c.cents() + fee, c.unitPrice(), "2") : c;
    }

    private static Double first(JsonObject p, String... keys) {
        for (String k : keys) {
            Double v = d(p, k);
            if (v != null) return v;
        }
        return null;
    }

    private static double roundUp(double x, double step) {
        return step <= 0 ? x : Math.ceil(x / step - 1e-9) * step;
    }

    // ---------------------------------------------------------------- tables

    static boolean imperial(JsonObject table) {
        return i(table, "dimensionUnit", 1) == 2 || i(table, "type", 0) == 18;
    }

    private static List<JsonObject> rows(JsonObject table, boolean imperial, String sortKey) {
        List<JsonObject> rows = list(table, imperial ? "priceTableInchList" : "priceTableListList");
        rows.sort(Comparator.comparingDouble(r -> d(r, sortKey, 0)));
        return rows;
    }

    /** Rows keyed by dimension; metric and imperial are the same quantity in each unit system. */
    static Hit byDimension(JsonObject table, double metric, double imperial) {
        boolean imp = imperial(table);
        List<JsonObject> rows = rows(table, imp, "dimension");
        if (rows.isEmpty()) {
            imp = !imp;
            rows = rows(table, imp, "dimension");
        }
        if (rows.isEmpty()) return new Hit(0, "3", null);
        double x = (imp ? imperial : metric) * 100;
        JsonObject firstRow = rows.get(0), last = rows.get(rows.size() - 1);
        if (x < d(firstRow, "dimension", 0) - 1e-6 && i(table, "lowest", 1) == 2) return new Hit(0, "1", null);
        for (JsonObject row : rows) {
            if (x <= d(row, "dimension", 0) + 1e-6) return new Hit(d(row, "price", 0), "2", row);
        }
        return beyond(table, last);
    }

    /** Rows with height x width formats; the smallest row the size fits (either way round). */
    static Hit byFormat(JsonObject table, double wCm, double hCm) {
        boolean imp = imperial(table);
        List<JsonObject> rows = list(table, imp ? "priceTableInchList" : "priceTableListList");
        if (rows.isEmpty()) {
            imp = !imp;
            rows = list(table, imp ? "priceTableInchList" : "priceTableListList");
        }
        if (rows.isEmpty()) return new Hit(0, "3", null);
        rows.sort(Comparator.comparingDouble(r -> d(r, "height", 0) * d(r, "width", 0)));
        double w = (imp ? wCm / INCH_CM : wCm) * 100, h = (imp ? hCm / INCH_CM : hCm) * 100;
        for (JsonObject row : rows) {
            double rh = d(row, "height", 0), rw = d(row, "width", 0);
            if ((w <= rw + 1e-6 && h <= rh + 1e-6) || (w <= rh + 1e-6 && h <= rw + 1e-6)) {
                return new Hit(d(row, "price", 0), "2", row);
            }
        }
        return beyond(table, rows.get(rows.size() - 1));
    }

    /** Rows covering ranges [height, width] of the value (TableConditional screens). */
    static Hit byRange(JsonObject table, double metric, double imperial) {
        boolean imp = imperial(table);
        List<JsonObject> rows = rows(table, imp, "height");
        if (rows.isEmpty()) return new Hit(0, "3", null);
        double x = (imp ? imperial : metric) * 100;
        if (x < d(rows.get(0), "height", 0)) {
            return i(table, "lowest", 1) == 2 ? new Hit(0, "1", null)
                    : new Hit(d(rows.get(0), "price", 0), "2", rows.get(0));
        }
        for (JsonObject row : rows) {
            if (x <= d(row, "width", 0) + 1e-6) return new Hit(d(row, "price", 0), "2", row);
        }
        return beyond(table, rows.get(rows.size() - 1));
    }

    private static Hit beyond(JsonObject table, JsonObject last) {
        if (i(table, "highest", 1) == 3) return new Hit(0, "3", null);
        return new Hit(d(last, "price", 0), "2", last);
    }

    // ---------------------------------------------------------------- margins and states

    /** The price category's stored margin (a margin edited in "more info" is stored there too); else the one sent. */
    private static double margin(JsonObject entity, String key, JsonObject frame, String listKey, String category) {
        Double stored = categoryMargin(list(frame, listKey), category);
        if (stored != null) return stored;
        Double sent = d(entity, key);
        return sent == null ? 0 : sent;
    }

    static Double categoryMargin(List<JsonObject> categories, String category) {
        if (categories == null || category == null) return null;
        JsonObject c = Json.find(categories, "categoryId", category);
        return c == null ? null : d(c, "margins");
    }

    private static JsonObject state(String type, String id, String status, double value) {
        JsonObject st = new JsonObject();
        st.addProperty("type", type);
        Double n = Json.num(id);
        st.addProperty("id", n == null ? null : Math.round(n));
        st.addProperty("lowest", "1".equals(status) ? "1" : "2");
        st.addProperty("highest", "3".equals(status) ? "3" : "2");
        st.addProperty("value", Math.round(value * 100));
        return st;
    }
}
