package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.COURSE;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;
import static stubserver.routes.StudyRoutes.current;
import static stubserver.routes.StudyRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The study part's orders: what a study system costs, the WeChat pre-order, study keys, the payment
 * records and their details, invoices and certificates.
 *
 * Payment is a billing service: an order made here stays unpaid (payment 2); only a test's own call
 * changes a row of studyOrders to paid (payment 1, with payTime and endTime). A system is paid for
 * while such an order's endTime lies ahead. A study key (studyCardKeys, none seeded) pays as well.
 */
public class StudyOrderRoutes implements Routes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The start day as the renewal screen sends it. */
    private static final DateTimeFormatter START = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    /** An order's pay type when a study key paid it (the app names 1 Alipay, 2 WeChat, 3 Apple). */
    private static final int KEY = 4;

    @Override
    public void register(StubBackend backend) {
        // What the current system costs: one price (costMode other than 2) or the periods to choose from.
        backend.route(COURSE + "/api/order/getPrepaidNew", call -> {
            JsonObject current = current(backend, call.userId());
            if (current == null) {
                return fail("1001", "请先选择学习系统");
            }
            JsonObject system = system(backend, current);
            JsonObject data = names(backend, call.userId(), current);
            data.add("costMode", system.get("costMode"));
            data.addProperty("isToll", 1);
            JsonArray modes = new JsonArray();
            for (JsonObject mode : backend.filter("studyCostModes", "subsystemId", str(system, "subsystemId"))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"buyAmount", "buyAmountString", "costAmount", "offerAmount", "discountAmount"}) {
                    item.add(field, mode.get(field));
                }
                item.addProperty("dateTimeString", "有效期至" + LocalDate.now().plusMonths(mode.get("months").getAsInt()).format(DAY));
                item.addProperty("isSelected", 0);
                modes.add(item);
            }
            data.add("costModeVOList", modes);
            JsonObject longest = modes.size() == 0 ? null : modes.get(modes.size() - 1).getAsJsonObject();
            for (String field : new String[]{"costAmount", "offerAmount", "discountAmount"}) {
                data.addProperty(field, longest == null ? "0.00" : str(longest, field));
            }
            return ok(data);
        });

        // A study key of the current system: checked, then spent for an order of one year.
        backend.route(COURSE + "/api/SubsystemCardDetails/checkCard", call -> checkCard(backend, call));
        backend.route(COURSE + "/api/SubsystemCardDetails/addCardOrder", call -> {
            JsonObject refused = checkCard(backend, call);
            if (!StubBackend.SUCCESS.equals(str(refused, "resultCode"))) {
                return refused;
            }
            JsonObject key = backend.find("studyCardKeys", "keyNumber", call.str("keyNumber"));
            key.addProperty("used", true);
            JsonObject current = current(backend, call.userId());
            JsonObject order = order(backend, call.userId(), str(current, "subsystemId"), "0.00", "12",
                    system(backend, current).get("costMode").getAsInt());
            order.addProperty("payType", KEY);
            order.addProperty("payment", 1);
            order.addProperty("payTime", LocalDateTime.now().format(TIME));
            order.addProperty("endTime", LocalDate.now().plusYears(1).format(DAY));
            return ok(names(backend, call.userId(), current));
        });

        // Continuing education (costMode 4): the names, and from when study may start (milliseconds).
        backend.route(COURSE + "/wechat/getSettingPrepaid", call -> {
            JsonObject current = current(backend, call.userId());
            if (current == null) {
                return fail("1001", "请先选择学习系统");
            }
            JsonObject data = names(backend, call.userId(), current);
            JsonObject paid = paidUntil(backend, call.userId(), str(current, "subsystemId"));
            LocalDate from = paid == null ? LocalDate.now() : LocalDate.parse(str(paid, "endTime")).plusDays(1);
            data.addProperty("min", String.valueOf(millis(from)));
            data.addProperty("max", String.valueOf(millis(from.plusMonths(6))));
            return ok(data);
        });

        // The study periods that can be bought from a start day, with their end days.
        backend.route(COURSE + "/wechat/getByStartTime", call -> {
            JsonObject current = current(backend, call.userId());
            LocalDate start;
            try {
                start = LocalDate.parse(call.str("startTime", ""), START);
            } catch (RuntimeException e) {
                return fail("1001", "请选择开始时间");
            }
            JsonArray data = new JsonArray();
            for (JsonObject mode : backend.filter("studyCostModes", "subsystemId", str(current, "subsystemId"))) {
                JsonObject item = new JsonObject();
                item.add("longLearning", mode.get("buyAmountString"));
                item.add("costAmount", mode.get("costAmount"));
                item.add("offerAmount", mode.get("offerAmount"));
                item.add("discountAmount", mode.get("discountAmount"));
                item.addProperty("endTime", start.plusMonths(mode.get("months").getAsInt()).minusDays(1).format(DAY));
                data.add(item);
            }
            return ok(data);
        });

        // The WeChat pre-order of the current system: an order waiting for payment, with what the
        // WeChat client needs to pay it.
        StubBackend.Handler preOrder = call -> {
            JsonObject current = current(backend, call.userId());
            if (current == null) {
                return fail("1001", "请先选择学习系统");
            }
            // The renewal screen names its period (longLearning) and sends no buyType.
            String months = call.str("buyType", call.str("longLearning", "").isEmpty() ? "12" : "");
            JsonObject mode = null;
            for (JsonObject candidate : backend.filter("studyCostModes", "subsystemId", str(current, "subsystemId"))) {
                if (str(candidate, "buyAmount").equals(months) || str(candidate, "buyAmountString").equals(call.str("longLearning", ""))) {
                    mode = candidate;
                }
            }
            if (mode == null) {
                return fail("1001", "请选择购买时长");
            }
            JsonObject order = order(backend, call.userId(), str(current, "subsystemId"), str(mode, "discountAmount"), str(mode, "buyAmount"),
                    system(backend, current).get("costMode").getAsInt());
            order.addProperty("payType", 2);
            // A renewal runs from the start day that its screen sends, as getByStartTime offered it.
            if (!call.str("startTime", "").isEmpty()) {
                order.addProperty("endTime", LocalDate.parse(call.str("startTime"), START).plusMonths(mode.get("months").getAsInt()).minusDays(1).format(DAY));
            }
            if (call.str("invoiceId") != null) {
                JsonObject invoice = backend.find("studyInvoices", "id", call.str("invoiceId"));
                if (invoice != null) {
                    invoice.addProperty("orderIds", str(order, "id"));
                    order.addProperty("invoiceId", str(invoice, "id"));
                    order.addProperty("invoiceStatus", "1");
                }
            }
            JsonObject data = new JsonObject();
            data.add("outTradeNo", order.get("merchantId"));
            data.addProperty("isNeedPay", "1");
            data.addProperty("partnerid", "stub-partner");
            data.addProperty("prepayid", "prepay-" + str(order, "id"));
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The partnerid is a fixed string and sign is empty, unlike a real WeChat Pay app
            // pre-order, which returns the merchant's partner id and a signature computed over
            // these fields for the client to pay with.
            data.addProperty("sign", "");
            data.addProperty("status", "-1");
            return ok(data);
        };
        backend.route(COURSE + "/wechat/appToPreOrder", preOrder);
        backend.route(COURSE + "/wechat/appToPayPageMostNew", preOrder);

        // The user's orders, newest first (course orders here, membership orders at /v1/cms).
        backend.route(COURSE + "/api/order/listForPage", call -> records(backend, call, "course"));
        backend.route(API + "/v1/cms/order/findPageList", call -> records(backend, call, "member"));

        // One order.
        backend.route(COURSE + "/api/order/get", call -> detail(backend, call));
        backend.route(API + "/v1/cms/order/getDetail", call -> detail(backend, call));

        // Paid orders without an invoice; an order paid more than a year ago can no longer have one.
        backend.route(COURSE + "/api/order/listForPageNoInvoice", call -> uninvoiced(backend, call, "course"));
        backend.route(API + "/v1/cms/order/findPageListNoInvoice", call -> uninvoiced(backend, call, "member"));

        // The title of the user's last invoice, to fill the form in again.
        backend.route(COURSE + "/api/invoice/findLatestInvoiceInfo", call -> latestInvoice(backend, call));
        backend.route(API + "/v1/cms/sync/wechat/findLatestInvoiceInfo", call -> latestInvoice(backend, call));

        // An invoice asked for before paying (its id goes with the pre-order), or for paid orders.
        backend.route(COURSE + "/api/invoice/add", call -> invoice(backend, call));
        backend.route(COURSE + "/api/invoice/addBatch", call -> invoice(backend, call));
        backend.route(API + "/v1/cms/sync/wechat/addInvoice", call -> invoice(backend, call));
        backend.route(API + "/v1/cms/sync/invoice/addBatch", call -> invoice(backend, call));

        // The certificate of an education type: held (status 1) once that type's system is paid for.
        backend.route(COURSE + "/api/certificate/getInfo", call -> {
            JsonObject certificate = backend.find("studyCertificates", "educationType", call.str("educationType", ""));
            if (certificate == null) {
                return fail("1001", "暂无证书");
            }
            JsonObject member = StudyRoutes.member(backend, call.userId(), call.str("educationType", ""));
            JsonObject paid = member == null ? null : paidUntil(backend, call.userId(), str(member, "subsystemId"));
            JsonObject student = StudyRoutes.student(backend, call.userId());
            JsonObject industry = member == null ? null : backend.find("studyIndustries", "dictValue", str(member, "industryType"));
            JsonObject data = new JsonObject();
            data.addProperty("id", str(certificate, "educationType"));
            data.addProperty("studentId", call.userId());
            data.add("certificateName", certificate.get("certificateName"));
            data.addProperty("status", paid == null ? 0 : 1);
            data.addProperty("realName", str(student, "realName"));
            data.addProperty("idCard", str(student, "idCard"));
            data.addProperty("industryType", industry == null ? "" : str(industry, "dictName"));
            data.addProperty("certificateNum", str(student, "certificateNumber"));
            data.addProperty("address", str(student, "address"));
            data.addProperty("photo", str(student, "certificatePhoto"));
            data.addProperty("isCertificatePhoto", str(student, "certificatePhoto").isEmpty() ? 0 : 1);
            data.addProperty("isStudent", student.get("status").getAsInt() == 2 ? 0 : 1);
            data.addProperty("startTime", paid == null ? "" : str(paid, "payTime").split(" ")[0]);
            data.addProperty("continueEduTime", paid == null ? "" : str(paid, "endTime"));
            return ok(data);
        });
        backend.route(COURSE + "/api/certificate/list", call -> {
            JsonArray data = new JsonArray();
            for (JsonObject member : backend.filter("studyMembers", "userId", call.userId())) {
                JsonObject certificate = backend.find("studyCertificates", "educationType", str(member, "educationType"));
                JsonObject paid = paidUntil(backend, call.userId(), str(member, "subsystemId"));
                if (certificate != null && paid != null) {
                    JsonObject item = new JsonObject();
                    item.add("certificateImageUrl", certificate.get("certificateImageUrl"));
                    item.add("educationTypeName", certificate.get("educationTypeName"));
                    LocalDate start = LocalDate.parse(str(paid, "payTime").split(" ")[0]);
                    item.addProperty("startTime", start.format(DAY));
                    item.addProperty("endTime", start.plusYears(certificate.get("years").getAsInt()).format(DAY));
                    data.add(item);
                }
            }
            return ok(data);
        });
    }

    /** The latest paid order of a system whose endTime has not passed, or null. */
    static JsonObject paidUntil(StubBackend backend, String userId, String subsystemId) {
        JsonObject latest = null;
        for (JsonObject order : backend.filter("studyOrders", "userId", userId)) {
            if (str(order, "subsystemId").equals(subsystemId) && order.get("payment").getAsInt() == 1
                    && !LocalDate.parse(str(order, "endTime")).isBefore(LocalDate.now())
                    && (latest == null || str(order, "endTime").compareTo(str(latest, "endTime")) > 0)) {
                latest = order;
            }
        }
        return latest;
    }

    /** Whether the user's current system must still be paid for (a trial never is). */
    static boolean unpaid(StubBackend backend, String userId) {
        JsonObject current = current(backend, userId);
        return current == null || (current.get("isExperience").getAsInt() != 1
                && paidUntil(backend, userId, str(current, "subsystemId")) == null);
    }

    private static JsonObject system(StubBackend backend, JsonObject current) {
        return backend.find("studySubsystems", "subsystemId", str(current, "subsystemId"));
    }

    private static JsonObject names(StubBackend backend, String userId, JsonObject current) {
        JsonObject data = new JsonObject();
        JsonObject student = StudyRoutes.student(backend, userId);
        JsonObject user = backend.find("users", "userId", userId);
        data.addProperty("studentName", str(student, "realName").isEmpty() ? str(user, "nickName") : str(student, "realName"));
        data.add("subsystemName", system(backend, current).get("subsystemName"));
        JsonObject industry = backend.find("studyIndustries", "dictValue", str(current, "industryType"));
        data.addProperty("industryName", industry == null ? "" : str(industry, "dictName"));
        return data;
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonObject checkCard(StubBackend backend, Call call) {
        JsonObject key = backend.find("studyCardKeys", "keyNumber", call.str("keyNumber", ""));
        JsonObject current = current(backend, call.userId());
        if (key == null) {
            return fail("5000", "密钥错误");
        }
        if (key.get("used").getAsBoolean()) {
            return fail("5001", "密钥已被使用");
        }
        if (current == null || !str(key, "subsystemId").equals(str(current, "subsystemId"))) {
            return fail("5005", "当前支付的系统与卡密所属系统不一致");
        }
        return ok(new JsonObject());
    }

    private static JsonObject order(StubBackend backend, String userId, String subsystemId, String amount, String months, int costMode) {
        JsonObject order = new JsonObject();
        String id = backend.nextId("studyOrders", "id");
        order.addProperty("id", id);
        order.addProperty("kind", "course");
        order.addProperty("userId", userId);
        order.addProperty("subsystemId", subsystemId);
        order.addProperty("merchantId", "JT" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", Integer.parseInt(id)));
        order.addProperty("amount", amount);
        order.addProperty("buyAmount", months + "个月");
        order.addProperty("costMode", costMode);
        order.addProperty("payment", 2);
        order.addProperty("payType", 2);
        order.addProperty("payTime", "");
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        order.addProperty("endTime", LocalDate.now().plusMonths(Integer.parseInt(months)).format(DAY));
        order.addProperty("invoiceStatus", "");
        backend.table("studyOrders").add(order);
        return order;
    }

    private static List<JsonObject> orders(StubBackend backend, String userId, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : backend.filter("studyOrders", "userId", userId)) {
            if (kind.equals(str(order, "kind"))) {
                rows.add(0, order);
            }
        }
        return rows;
    }

    private static JsonObject listItem(StubBackend backend, JsonObject order) {
        JsonObject item = new JsonObject();
        item.add("id", order.get("id"));
        JsonObject system = backend.find("studySubsystems", "subsystemId", str(order, "subsystemId"));
        item.addProperty("subsystemName", system == null ? str(order, "name") : str(system, "subsystemName"));
        item.add("amount", order.get("amount"));
        item.addProperty("payTime", str(order, "payTime").isEmpty() ? str(order, "createTime") : str(order, "payTime"));
        return item;
    }

    private static JsonObject records(StubBackend backend, Call call, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders(backend, call.userId(), kind)) {
            JsonObject item = listItem(backend, order);
            item.add("payment", order.get("payment"));
            item.add("invoiceStatus", order.get("invoiceStatus"));
            rows.add(item);
        }
        JsonObject page = StubBackend.page(rows, call, "list");
        page.addProperty("total", rows.size());
        return ok(page);
    }

    private static JsonObject detail(StubBackend backend, Call call) {
        JsonObject order = backend.find("studyOrders", "id", call.str("orderId", ""));
        if (order == null || !str(order, "userId").equals(call.userId())) {
            return fail("1001", "订单不存在");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "amount", "costMode", "endTime", "merchantId", "payTime", "payType", "payment", "subsystemId"}) {
            data.add(field, order.get(field));
        }
        JsonObject system = backend.find("studySubsystems", "subsystemId", str(order, "subsystemId"));
        data.addProperty("subsystemName", system == null ? str(order, "name") : str(system, "subsystemName"));
        data.add("buyAmount", order.get("buyAmount"));
        data.addProperty("validDate", str(order, "payment").equals("1") ? str(order, "endTime") : "");
        data.addProperty("isNopay", order.get("payment").getAsInt() == 3 ? 2 : 1);
        data.addProperty("invalid", 0);
        data.addProperty("costType", "");
        data.addProperty("paymentAccount", "");
        data.addProperty("payer", 1);
        JsonObject invoice = backend.find("studyInvoices", "id", str(order, "invoiceId"));
        data.addProperty("invoiceHead", invoice == null ? 0 : invoice.get("invoiceHead").getAsInt());
        data.addProperty("invoiceType", invoice == null ? "" : str(invoice, "invoiceType"));
        if (invoice != null) {
            JsonObject info = invoice.deepCopy();
            info.addProperty("idX", str(invoice, "id"));
            info.addProperty("invoiceHeadX", invoice.get("invoiceHead").getAsInt());
            info.addProperty("invoiceTypeX", str(invoice, "invoiceType"));
            info.addProperty("amountX", Double.parseDouble(str(order, "amount")));
            data.add("invoiceInfo", info);
        }
        return ok(data);
    }

    private static JsonObject uninvoiced(StubBackend backend, Call call, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders(backend, call.userId(), kind)) {
            if (order.get("payment").getAsInt() == 1 && str(order, "invoiceStatus").isEmpty()) {
                JsonObject item = listItem(backend, order);
                LocalDate paid = LocalDate.parse(str(order, "payTime").split(" ")[0]);
                // The list lets a row be chosen only when isExpire is 1 (its own comment reads it the
                // other way round): 1 while the order is within its year for invoicing, 0 after.
                item.addProperty("isExpire", paid.plusYears(1).isBefore(LocalDate.now()) ? 0 : 1);
                item.addProperty("isClick", 0);
                rows.add(item);
            }
        }
        JsonObject page = StubBackend.page(rows, call, "list");
        page.addProperty("total", rows.size());
        return ok(page);
    }

    private static JsonObject latestInvoice(StubBackend backend, Call call) {
        List<JsonObject> invoices = backend.filter("studyInvoices", "userId", call.userId());
        if (invoices.isEmpty()) {
            return fail("1001", "暂无发票信息");
        }
        JsonObject data = invoices.get(invoices.size() - 1).deepCopy();
        data.addProperty("invoiceHead", str(data, "invoiceHead"));
        return ok(data);
    }

    /** Keeps an invoice request; with orderIds it covers those paid orders, which then show it asked for. */
    private static JsonObject invoice(StubBackend backend, Call call) {
        int head = call.integer("invoiceHead", 0);
        String title = call.str("invoiceCompe", "");
        String email = call.str("invoiceEmail", "");
        if (head != 1 && head != 2 || title.isEmpty()) {
            return fail("1001", "请填写发票抬头");
        }
        if (head == 2 && call.str("socialCreditCode", "").isEmpty()) {
            return fail("1001", "请填写税号");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("1001", "请填写正确的邮箱");
        }
        List<JsonObject> covered = new ArrayList<>();
        JsonElement ids = call.params.get("orderIds");
        if (ids != null && !ids.isJsonNull()) {
            JsonArray list = ids.isJsonArray() ? ids.getAsJsonArray() : JsonParser.parseString(ids.getAsString()).getAsJsonArray();
            for (JsonElement id : list) {
                JsonObject order = backend.find("studyOrders", "id", id.getAsString());
                if (order == null || !str(order, "userId").equals(call.userId()) || order.get("payment").getAsInt() != 1
                        || !str(order, "invoiceStatus").isEmpty()) {
                    return fail("1003", "所选订单不能开具发票");
                }
                covered.add(order);
            }
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", backend.nextId("studyInvoices", "id"));
        invoice.addProperty("userId", call.userId());
        for (String field : new String[]{"invoiceType", "invoiceCompe", "socialCreditCode", "invoicePhone", "invoiceEmail", "address",
                "invoiceDetails", "idCard", "bankName", "bankNumber", "phone"}) {
            invoice.addProperty(field, call.str(field, ""));
        }
        invoice.addProperty("invoiceHead", head);
        invoice.addProperty("createTime", LocalDateTime.now().format(TIME));
        backend.table("studyInvoices").add(invoice);
        for (JsonObject order : covered) {
            order.addProperty("invoiceStatus", "1");
            order.add("invoiceId", invoice.get("id"));
        }
        JsonObject data = invoice.deepCopy();
        data.addProperty("invoiceHead", String.valueOf(head));
        return ok(data);
    }
}
