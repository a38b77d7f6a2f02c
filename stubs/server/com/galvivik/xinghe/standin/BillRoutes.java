// Stand-in for the app server's bill, payment and parking endpoints (test side only; see AppServer).
// Orders, pay records, cars and parking data kept in memory; every answer is computed from the request.
package com.galvivik.xinghe.standin;

import static com.galvivik.xinghe.standin.AppServer.*;

import java.util.*;

public class BillRoutes {

    /** An order made at checkout; paid only when the pay provider's notice reaches the server (paid()). */
    public static class Order {
        public final String orderNo, kind, roomId, payCode, amount;
        final List<Bill> bills;
        public boolean paid;
        String payTime = "", receipt, userId, carNo, area;
        public int invoiceStatus;   // parking: 0 none, 1 being issued
        String invoiceAsked = "";   // parking: when the invoice was asked for
        long parkedSecs;            // temporary parking: how long the car stood
        int months;                 // month card: the months paid for
        String space, day, timeStart, timeEnd;   // space booking: the space and its session
        public int id;
        Runnable onPaid;
        Order(String orderNo, String kind, String roomId, List<Bill> bills, String payCode, String amount) {
            this.orderNo = orderNo; this.kind = kind; this.roomId = roomId; this.bills = bills;
            this.payCode = payCode; this.amount = amount;
        }
    }

    static final Map<AppServer, BillRoutes> ALL = new WeakHashMap<>();
    final AppServer s;
    final Map<Integer, List<Bill>> arrearBills = new HashMap<>(); // billId handed to the app -> bills it covers
    final List<Order> orders = new ArrayList<>();

    /** A car parked in a community's lot without a month card (temporary parking). */
    static class Stay { String cmtyId, carNo, area; long since; String orderSn; }
    /** A month card: the car may park in the area until endDate (yyyy-MM-dd). */
    static class MonthCard { String cmtyId, carNo, area, endDate, orderSn, userId; int id; double monthly; int maxMonth = 12; }
    static class Car { int id; String userId, carNo, cmtyId; }

    final List<Stay> stays = new ArrayList<>();
    final List<MonthCard> cards = new ArrayList<>();
    final List<Car> cars = new ArrayList<>();
    /** Visitor car bookings: userId, orgId, carNo, visitor name, phone, day. */
    final List<String[]> bookings = new ArrayList<>();
    /** Parking-space (VIP month) applications: id, userId, orgId, created. */
    final List<String[]> vips = new ArrayList<>();
    /** The photo URLs (and type) each parking-space application was filed with, by application id. */
    final Map<String, Map<String, String>> vipForms = new HashMap<>();
    /** Photos each kind of application (type 1 self, 2 relative, 3 company) must carry. */
    static final String[][] VIP_PHOTOS = {
            {"ownerDentityFrontPhoto", "ownerDentityBackPhoto", "drivingLicensePhoto", "stallPhoto"},
            {"ownerDentityFrontPhoto", "ownerDentityBackPhoto", "kinsfolkDentityFrontPhoto", "kinsfolkDentityBackPhoto",
                    "drivingLicensePhoto", "stallPhoto", "kinshipCertificatePhoto"},
            {"ownerDentityFrontPhoto", "ownerDentityBackPhoto", "drivingLicensePhoto", "stallPhoto", "businessLicensePhoto",
                    "vehicleOwnershipPhoto"}};
    /** Parking functions a community offers (TCJF funcs: 4 temporary parking, 8 discount, 16 visitor booking). */
    final Map<String, List<Integer>> parkFuncs = new HashMap<>();
    static final double HOURLY = 5.0;

    /** What a stay of secs seconds owes: each started hour at HOURLY, at least one. */
    static double fee(long secs) { return Math.max(1, (secs + 3599) / 3600) * HOURLY; }
    /** Month card applications waiting for the property's review. */
    static class Application { int id; String userId, cmtyId, carNo, model, runId, driveId; }
    final List<Application> applications = new ArrayList<>();
    /** Licence photos uploaded for applications: upload id -> owner's user id. */
    final Map<String, String> photoOwners = new HashMap<>();
    /** Prepaid balance by room id. */
    final Map<String, Double> balances = new HashMap<>();
    /** Coupons a community offers for points, by community id: {for paying bills 0/1, for prepaying 0/1, points needed}. */
    final Map<String, int[]> couponOffers = new HashMap<>();
    /** Points each user holds, by user id. */
    final Map<String, Integer> points = new HashMap<>();

    BillRoutes(AppServer s) { this.s = s; }

    static BillRoutes of(AppServer s) { synchronized (s) { return ALL.get(s); } }

    // ---- test API ----

    /** Orders made on this server, oldest first. */
    public static List<Order> orders(AppServer s) { synchronized (s) { return new ArrayList<>(of(s).orders); } }

    /** The pay provider's notice to the server that an order was paid: its bills become paid. */
    public static void paid(AppServer s, String orderNo) {
        synchronized (s) {
            for (Order o : of(s).orders) if (o.orderNo.equals(orderNo)) {
                o.paid = true;
                o.payTime = String.format("%tF %<tT", new Date());
                for (Bill b : o.bills) s.payBill(b.id);
                if (o.onPaid != null) o.onPaid.run();
            }
        }
    }

    /** A car that drove into the community's lot minutesAgo minutes ago and has not paid. */
    public static void parkCar(AppServer s, String cmtyId, String carNo, int minutesAgo) {
        synchronized (s) {
            Stay st = new Stay();
            st.cmtyId = cmtyId; st.carNo = carNo; st.area = s.communities.get(cmtyId).name + "地面停车场";
            st.since = System.currentTimeMillis() - minutesAgo * 60_000L;
            of(s).stays.add(st);
        }
    }

    /** A month card for the car, valid until endDate (yyyy-MM-dd), at the given price a month. */
    public static void monthCard(AppServer s, String cmtyId, String carNo, String endDate, double monthly) {
        synchronized (s) {
            MonthCard c = new MonthCard();
            c.cmtyId = cmtyId; c.carNo = carNo; c.area = s.communities.get(cmtyId).name + "地下车库"; c.endDate = endDate; c.monthly = monthly;
            of(s).cards.add(c);
        }
    }

    /** A month card as above, held by the user with this phone (listed on their parking screen). */
    public static void monthCard(AppServer s, String cmtyId, String carNo, String endDate, double monthly, String ownerPhone) {
        synchronized (s) {
            monthCard(s, cmtyId, carNo, endDate, monthly);
            MonthCard c = of(s).cards.get(of(s).cards.size() - 1);
            c.userId = s.users.get(ownerPhone).id;
            c.id = s.nextId++;
        }
    }

    /** The phone of the user the car's month card is registered to, or null. */
    public static String monthCardHolder(AppServer s, String carNo) {
        synchronized (s) {
            for (MonthCard c : of(s).cards)
                if (c.carNo.equals(carNo) && c.userId != null)
                    for (User u : s.users.values()) if (u.id.equals(c.userId)) return u.phone;
            return null;
        }
    }

    /** The month card's end date as the server holds it, or null. */
    public static String monthCardEnd(AppServer s, String carNo) {
        synchronized (s) { for (MonthCard c : of(s).cards) if (c.carNo.equals(carNo)) return c.endDate; return null; }
    }

    /** Whether the car still owes a temporary parking fee. */
    public static boolean stillParkedUnpaid(AppServer s, String carNo) {
        synchronized (s) { for (Stay st : of(s).stays) if (st.carNo.equals(carNo)) return true; return false; }
    }

    /** The plates registered by the user. */
    public static List<String> cars(AppServer s, String phone) {
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (Car c : of(s).cars) if (c.userId.equals(s.users.get(phone).id)) out.add(c.carNo);
            return out;
        }
    }

    /** What a checkout and the pay provider's notice leave behind: an order over the room's unpaid bills, paid. */
    public static Order paidOrder(AppServer s, String roomId, String payCode) {
        synchronized (s) {
            BillRoutes b = of(s);
            List<Bill> unpaid = new ArrayList<>();
            double sum = 0;
            for (Bill x : s.bills(roomId)) if (!x.paid) { unpaid.add(x); sum += x.amount; }
            b.newOrder("property", roomId, unpaid, payCode, money(sum));
            Order o = b.orders.get(b.orders.size() - 1);
            paid(s, o.orderNo);
            return o;
        }
    }

    /** Visitor bookings the user made: "carNo name phone day" each. */
    public static List<String> bookings(AppServer s, String phone) {
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (String[] b : of(s).bookings) if (b[0].equals(s.users.get(phone).id)) out.add(b[2] + " " + b[3] + " " + b[4] + " " + b[5]);
            return out;
        }
    }

    /** What paying a temporary parking fee leaves behind: a paid temporary-parking order of the user. */
    public static Order paidTempParking(AppServer s, String phone, String cmtyId, String carNo, String amount) {
        synchronized (s) {
            BillRoutes b = of(s);
            b.newOrder("temp", null, List.of(), "alipay_mini", amount);
            Order o = b.orders.get(b.orders.size() - 1);
            o.userId = s.users.get(phone).id; o.carNo = carNo; o.area = s.communities.get(cmtyId).name + "地面停车场";
            paid(s, o.orderNo);
            return o;
        }
    }

    /** The community offers a coupon for the given points: for paying bills, for prepaying, or both. */
    public static void couponOffer(AppServer s, String cmtyId, boolean bills, boolean prepay, int points) {
        synchronized (s) { of(s).couponOffers.put(cmtyId, new int[]{bills ? 1 : 0, prepay ? 1 : 0, points}); }
    }

    /** The points the user holds. */
    public static void points(AppServer s, String phone, int points) {
        synchronized (s) { of(s).points.put(s.users.get(phone).id, points); }
    }

    /** What booking a charged space leaves behind: the user's paid booking order for the space's session on day (yyyy-MM-dd). */
    public static Order paidReserve(AppServer s, String phone, String space, String day, String timeStart, String timeEnd, String amount) {
        synchronized (s) {
            BillRoutes b = of(s);
            b.newOrder("reserve", null, List.of(), "alipay_mini", amount);
            Order o = b.orders.get(b.orders.size() - 1);
            o.userId = s.users.get(phone).id; o.space = space; o.day = day; o.timeStart = timeStart; o.timeEnd = timeEnd;
            paid(s, o.orderNo);
            return o;
        }
    }

    /** The forms of the user's parking-space applications: "type" and the uploaded photo URLs by field. */
    public static List<Map<String, String>> vipForms(AppServer s, String phone) {
        synchronized (s) {
            List<Map<String, String>> out = new ArrayList<>();
            for (String[] v : of(s).vips)
                if (v[1].equals(s.users.get(phone).id) && of(s).vipForms.containsKey(v[0])) out.add(of(s).vipForms.get(v[0]));
            return out;
        }
    }

    /** The user's month card applications, each "carNo model orgId" (filed only with both licence photos uploaded). */
    public static List<String> monthCardApplications(AppServer s, String phone) {
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (Application a : of(s).applications)
                if (a.userId.equals(s.users.get(phone).id)) out.add(a.carNo + " " + a.model + " " + a.cmtyId);
            return out;
        }
    }

    static void register(AppServer s) {
        BillRoutes b = new BillRoutes(s);
        ALL.put(s, b);
        b.routes();
    }

    private void routes() {
        // ---- OLD stack (Volley) ----
        s.oldRoutes.put("pay/getmyroominfo", r -> r.user == null ? needLogin() : ok(myRooms(r.user, r.get("defaultOrgid"))));
        s.oldRoutes.put("pay/getArrearBill", r -> {
            if (r.user == null) return needLogin();
            if (s.roleIn(r.user, r.get("roomId")) == null) return fail(10005, "您不是该房屋的住户");
            Map<String, Object> d = s.arrears(r.get("roomId"));
            List<Bill> unpaid = new ArrayList<>();
            for (Bill x : s.bills(r.get("roomId"))) if (!x.paid) unpaid.add(x);
            int billId = s.nextId++;
            arrearBills.put(billId, unpaid);
            d.put("billId", unpaid.isEmpty() ? 0 : billId);
            return ok(d);
        });
        // the older native pay path: an order for the arrears bill, answered with what the pay SDK needs
        // Sent without the user's headers (the bill id names the bill).
        s.oldRoutes.put("pay/payBeforehandpay", r -> {
            List<Bill> bills = arrearBills.get(parseInt(r.get("billId"), -1));
            if (bills == null || bills.isEmpty()) return fail(10007, "账单不存在");
            double sum = 0;
            for (Bill x : bills) {
                if (x.paid) return fail(10008, "账单已缴清，请刷新");
                sum += x.amount;
            }
            String type = r.get("payType");
            if (type.equals("3")) return fail(10009, "优惠券不足以抵扣账单");
            String[] codes = {"alipay", "wx", "unionpay"};
            int t = parseInt(type, -1);
            if (t < 0 || t > 2) return fail(10010, "不支持的支付方式");
            newOrder("property", bills.get(0).roomId, bills, codes[t], money(sum));
            Order o = orders.get(orders.size() - 1);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("payInfo", "out_trade_no=" + o.orderNo + "&total_amount=" + o.amount + "&subject=物业费");
            d.put("prepayId", o.orderNo);
            d.put("tn", o.orderNo);
            return ok(s.gson.toJson(d));
        });
        s.oldRoutes.put("pay/getEstateFindCouponsByOrg", r -> {
            if (r.user == null) return needLogin();
            // the community's offer, and whether the user's points reach its price
            int[] offer = couponOffers.getOrDefault(r.get("orgId"), new int[3]);
            int have = points.getOrDefault(r.user.id, 0);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("coupon", offer[0]); d.put("preCoupon", offer[1]);
            d.put("codeIntegral", offer[0] + offer[1] > 0 && have >= offer[2] ? 1 : 0);
            d.put("useIntegral", offer[2]); d.put("total", have);
            return ok(s.gson.toJson(d));   // BaseResponse reads data as JSON text
        });

        // the address of this server's invoice-management page (车辆开票)
        s.oldRoutes.put("pay/getInvoiceManager", r -> r.user == null ? needLogin() : ok(Map.of("url", s.baseUrl() + "invoice/manage")));

        s.oldRoutes.put("pay/getAdvanceBalance", r -> {
            if (r.user == null) return needLogin();
            Integer role = s.roleIn(r.user, r.get("roomId"));
            if (role == null) return fail(10005, "您不是该房屋的住户");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("balance", balances.getOrDefault(r.get("roomId"), 0.0));
            d.put("canPay", textVal(role == 1 ? "0" : "1", role == 1 ? "租客不可预缴" : "可预缴"));
            d.put("error", role == 1 ? "租客暂不支持预缴，请联系业主" : "");
            d.put("agreementUrl", "");
            return ok(d);
        });
        s.oldRoutes.put("pay/findPreShouldAmount", r -> {
            if (r.user == null) return needLogin();
            if (s.roleIn(r.user, r.get("roomId")) == null) return fail(10005, "您不是该房屋的住户");
            // one fee item per kind the room is billed for (物业费 by default), at its last monthly amount
            Map<String, Double> monthly = new LinkedHashMap<>();
            for (Bill b : s.bills(r.get("roomId"))) monthly.put(b.item, b.amount);
            if (monthly.isEmpty()) monthly.put("物业费", 100.0);
            List<Object> items = new ArrayList<>();
            int id = 1;
            for (Map.Entry<String, Double> e : monthly.entrySet()) {
                List<Object> months = new ArrayList<>();
                for (int m : new int[]{1, 3, 6, 12})
                    months.add(Map.of("month", Map.of("val", m, "text", m + "个月"), "amount", money(m * e.getValue())));
                items.add(Map.of("feeItemId", id++, "feeItemName", e.getKey(), "checked", true, "content", months));
            }
            return ok(Map.of("content", items));
        });

        // parking
        s.oldRoutes.put("park/getCarList", r -> {
            if (r.user == null) return needLogin();
            List<Object> out = new ArrayList<>();
            for (Car c : cars) if (c.userId.equals(r.user.id)) out.add(Map.of("appUserCarId", c.id, "carNo", c.carNo));
            return ok(out);
        });
        s.oldRoutes.put("park/getAddCar", r -> {
            if (r.user == null) return needLogin();
            String no = r.get("carNo");
            if (!no.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) return fail(10020, "车牌号格式不正确");
            for (Car c : cars) if (c.userId.equals(r.user.id) && c.carNo.equals(no)) return fail(10021, "该车辆已添加");
            Car c = new Car();
            c.id = s.nextId++; c.userId = r.user.id; c.carNo = no; c.cmtyId = r.get("orgId");
            cars.add(c);
            return ok(null);
        });
        s.oldRoutes.put("park/getDeteleCar", r -> {
            if (r.user == null) return needLogin();
            for (Iterator<Car> it = cars.iterator(); it.hasNext(); ) {
                Car c = it.next();
                if (String.valueOf(c.id).equals(r.get("userCarId")) && c.userId.equals(r.user.id)) {
                    it.remove();
                    return ok(null);
                }
            }
            return fail(10022, "车辆不存在");
        });
        s.oldRoutes.put("park/getCarAppointments", r -> {
            if (r.user == null) return needLogin();
            Community c = s.communities.get(r.get("orgId"));
            if (c == null) return fail(10006, "小区不存在");
            List<Object> all = new ArrayList<>();
            for (int i = bookings.size() - 1; i >= 0; i--) {
                String[] b = bookings.get(i);
                if (b[0].equals(r.user.id) && b[1].equals(c.id))
                    all.add(Map.of("orgName", c.name, "carNo", b[2], "name", b[3], "phone", b[4], "reserveTime", b[5]));
            }
            int page = Math.max(1, parseInt(r.get("pageIndex"), 1)), size = Math.max(1, parseInt(r.get("pageSize"), 10));
            return ok(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        });
        s.oldRoutes.put("park/addCarAppointment", r -> {
            if (r.user == null) return needLogin();
            if (s.roleInCmty(r.user, r.get("orgId")) == null) return fail(10005, "您不是该小区的住户");
            if (!r.get("carNo").matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) return fail(10020, "车牌号格式不正确");
            if (!r.get("phone").matches("1\\d{10}")) return fail(10001, "手机号格式不正确");
            if (r.get("userName").trim().isEmpty() || r.get("reserveTime").isEmpty()) return fail(10003, "请填写完整信息");
            bookings.add(new String[]{r.user.id, r.get("orgId"), r.get("carNo"), r.get("userName").trim(), r.get("phone"), r.get("reserveTime")});
            return ok(null);
        });
        s.oldRoutes.put("park/cancelParkRemind", r -> r.user == null ? needLogin() : ok(null));
        s.oldRoutes.put("park/getMonthCard", r -> {
            if (r.user == null) return needLogin();
            List<Object> out = new ArrayList<>();
            for (MonthCard c : cards) {
                if (!r.user.id.equals(c.userId) || !c.cmtyId.equals(r.get("orgId"))) continue;
                if (!r.get("cardid").isEmpty() && !r.get("cardid").equals(String.valueOf(c.id))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("appid", c.id);
                m.put("carid", c.carNo);
                m.put("cardNumber", c.carNo);
                m.put("orgid", c.cmtyId);
                m.put("cardType", c.area);
                m.put("appName", "月租卡");
                m.put("motorcycle", "小型车");
                m.put("cardStatus", 2);
                m.put("maxPayMonth", c.maxMonth);
                m.put("cardIdentifiTime", c.endDate);
                m.put("intervalFormat", c.endDate);
                out.add(m);
            }
            for (Application a : applications) {
                if (!r.user.id.equals(a.userId) || !a.cmtyId.equals(r.get("orgId")) || !r.get("cardid").isEmpty()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("appid", a.id);
                m.put("carid", a.carNo);
                m.put("orgid", a.cmtyId);
                m.put("motorcycle", a.model);
                m.put("cardStatus", 1);   // waiting for review
                out.add(m);
            }
            return ok(out);
        });
        // the communities a month card can be registered or applied for in: the user's own
        s.oldRoutes.put("park/mySimpleParkCommunityList", r -> r.user == null ? needLogin() : ok(s.myCommunities(r.user, null)));
        s.oldRoutes.put("park/agreement", r -> {
            Community c = s.communities.get(r.get("orgId"));
            if (c == null) return fail(10006, "小区不存在");
            return ok(s.baseUrl() + "park/agreementPage?orgId=" + c.id + "&type=" + r.get("type"));
        });
        s.oldRoutes.put("park/parkingUploadImag", r -> {
            if (r.user == null) return needLogin();
            byte[] file = AccountRoutes.filePart(r.body);
            if (file == null || file.length == 0) return fail(10007, "请选择图片");
            String id = String.valueOf(s.nextId++);
            photoOwners.put(id, r.user.id);
            return ok(List.of(Map.of("id", id, "url", "/upload/" + id + ".jpg")));
        });
        s.oldRoutes.put("park/addCard", r -> {
            if (r.user == null) return needLogin();
            if (!r.user.id.equals(r.get("appid"))) return fail(10004, "用户不符");
            if (s.roleInCmty(r.user, r.get("orgid")) == null) return fail(10005, "您不是该小区的住户");
            String no = r.get("carid");
            if (!no.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) return fail(10020, "车牌号格式不正确");
            if (r.get("motorcycle").isEmpty()) return fail(10003, "请填写车辆品牌型号");
            if (!r.user.id.equals(photoOwners.get(r.get("runId"))) || !r.user.id.equals(photoOwners.get(r.get("driveId"))))
                return fail(10026, "请上传行驶证和驾驶证照片");
            for (Application a : applications)
                if (a.carNo.equals(no) && a.cmtyId.equals(r.get("orgid"))) return fail(10028, "该车辆已申请月卡，请等待审核");
            for (MonthCard c : cards)
                if (c.carNo.equals(no) && c.cmtyId.equals(r.get("orgid"))) return fail(10029, "该车辆已有月卡");
            Application a = new Application();
            a.id = s.nextId++; a.userId = r.user.id; a.cmtyId = r.get("orgid"); a.carNo = no; a.model = r.get("motorcycle");
            a.runId = r.get("runId"); a.driveId = r.get("driveId");
            applications.add(a);
            return ok(null);
        });
        s.oldRoutes.put("park/getParkVipList", r -> {
            if (r.user == null) return needLogin();
            Community c = s.communities.get(r.get("orgId"));
            if (c == null) return fail(10006, "小区不存在");
            List<Object> all = new ArrayList<>();
            for (int i = vips.size() - 1; i >= 0; i--) {
                String[] v = vips.get(i);
                if (!v[1].equals(r.user.id) || !v[2].equals(c.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("parkVipMonthId", v[0]);
                m.put("orgName", c.name);
                m.put("phone", r.user.phone);
                m.put("nickname", r.user.nickname);
                m.put("createTime", v[3]);
                m.put("startTime", "");
                m.put("endTime", "");
                m.put("auditRemark", "");
                m.put("status", Map.of("val", 0, "text", "审核中"));
                m.put("type", Map.of("val", 1, "text", "新申请"));
                m.put("reapply", Map.of("val", 0, "text", ""));
                all.add(m);
            }
            int page = Math.max(1, parseInt(r.get("pageIndex"), 1)), size = Math.max(1, parseInt(r.get("pageSize"), 10));
            return ok(Map.of("content", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        });
        s.oldRoutes.put("park/addParkVipMonth", r -> {
            if (r.user == null) return needLogin();
            if (s.roleInCmty(r.user, r.get("orgId")) == null) return fail(10005, "您不是该小区的住户");
            int type = parseInt(r.get("type"), 0);
            if (type < 1 || type > VIP_PHOTOS.length) return fail(10025, "申请类型不正确");
            Map<String, String> form = new LinkedHashMap<>();
            form.put("type", String.valueOf(type));
            for (String f : VIP_PHOTOS[type - 1]) {
                if (r.get(f).isEmpty()) return fail(10026, "请上传相关图片");
                form.put(f, r.get(f));
            }
            String id = String.valueOf(s.nextId++);
            vips.add(new String[]{id, r.user.id, r.get("orgId"), String.format("%tF", new Date())});
            vipForms.put(id, form);
            return ok(null);
        });
        s.oldRoutes.put("user/registerCard", r -> {
            if (r.user == null) return needLogin();
            for (MonthCard c : cards) {
                if (!c.carNo.equals(r.get("carid")) || !c.cmtyId.equals(r.get("orgid"))) continue;
                if (c.userId != null) return ok(Map.of("isRegistered", true));
                c.userId = r.user.id;
                c.id = s.nextId++;
                return ok(Map.of("isRegistered", false));
            }
            return fail(10024, "未找到该车辆的月卡");
        });
        s.oldRoutes.put("park/getCarTempStop", r -> {
            if (r.user == null) return needLogin();
            for (Stay st : stays) {
                if (!st.carNo.equals(r.get("carNo")) || !st.cmtyId.equals(r.get("orgId"))) continue;
                long now = System.currentTimeMillis();
                long secs = (now - st.since) / 1000;
                st.orderSn = "T" + (s.nextId++);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("orderSn", st.orderSn);
                d.put("totalFee", money(fee(secs)));
                d.put("isNewEnergy", 0);
                d.put("areaName", st.area);
                d.put("startTime", String.format("%tF %<tT", new Date(st.since)));
                d.put("leaveTime", String.format("%tF %<tT", new Date(now)));
                d.put("serviceTime", secs);
                return ok(d);
            }
            return fail(10023, "未找到该车辆的停车记录");
        });
        s.oldRoutes.put("park/temporaryParkingInfo", r -> {   // the OLD temporary parking query: the car's stay, by plate
            if (r.user == null) return needLogin();
            for (Stay st : stays) {
                if (!st.carNo.equals(r.get("cardid"))) continue;
                long secs = (System.currentTimeMillis() - st.since) / 1000;
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("outstandingAmount", fee(secs));
                order.put("payAmount", 0);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("plateNumber", st.carNo);
                d.put("parkName", st.area);
                d.put("entranceDate", String.format("%tY%<tm%<td%<tH%<tM%<tS", new Date(st.since)));
                d.put("pkorder", order);
                return ok(List.of(d));
            }
            return fail(10023, "未找到该车辆的停车记录");
        });
        s.oldRoutes.put("park/getCarMonthInfo", r -> {
            if (r.user == null) return needLogin();
            List<Object> out = new ArrayList<>();
            for (MonthCard c : cards) {
                if (!c.carNo.equals(r.get("carNo")) || !c.cmtyId.equals(r.get("orgId"))) continue;
                Map<String, String> pack = new LinkedHashMap<>();
                for (int m = 1; m <= c.maxMonth; m++) pack.put(String.valueOf(m), money(m * c.monthly));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("carNo", c.carNo);
                c.orderSn = "M" + (s.nextId++);
                d.put("orderSn", c.orderSn);
                d.put("areaName", c.area);
                d.put("pack", pack);
                d.put("endTime", c.endDate);
                d.put("daleyStart", java.time.LocalDate.parse(c.endDate).plusDays(1).toString());
                d.put("maxMonth", c.maxMonth);
                d.put("month", "1");
                d.put("price", money(c.monthly));
                out.add(d);
            }
            if (out.isEmpty()) return fail(10024, "未找到该车辆的月卡");
            return ok(out);
        });

        // ---- NEW stack (Retrofit) ----
        s.newRoutes.put("estatecoreForYszt/createPreOrderForYszt", r -> {
            if (r.user == null) return needLogin();
            Integer role = s.roleIn(r.user, r.get("roomId"));
            if (role == null) return fail(10005, "您不是该房屋的住户");
            if (role == 1) return fail(10031, "租客暂不支持预缴，请联系业主");
            double amount;
            try { amount = Double.parseDouble(r.get("amount")); } catch (NumberFormatException e) { amount = 0; }
            if (amount <= 0) return fail(10030, "预交金额需大于0");
            Map<String, Object> d = newOrder("prepay", r.get("roomId"), List.of(), r.get("payCode"), money(amount));
            String room = r.get("roomId");
            double a = amount;
            orders.get(orders.size() - 1).onPaid = () -> balances.merge(room, a, Double::sum);
            return ok(d);
        });
        s.newRoutes.put("estatecore/findHistoryOrder", r -> {
            if (r.user == null) return needLogin();
            List<Object> all = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.paid && o.roomId != null && s.roleIn(r.user, o.roomId) != null) all.add(record(o));
            }
            int page = Math.max(1, parseInt(r.get("pageIndex"), 1)), size = Math.max(1, parseInt(r.get("pageSize"), 10));
            return ok(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        });
        s.newRoutes.put("estatecore/getPayOrderInfo", r -> {
            if (r.user == null) return needLogin();
            Order o = myOrder(r);
            return o == null ? fail(10040, "订单不存在") : ok(record(o));
        });
        s.newRoutes.put("estatecore/openReceipt", r -> {
            if (r.user == null) return needLogin();
            Order o = myOrder(r);
            if (o == null) return fail(10040, "订单不存在");
            if (o.receipt == null) o.receipt = "https://receipt.example/" + o.orderNo + ".pdf";
            return ok(o.receipt);
        });
        s.newRoutes.put("parking/park/getCarOrderList", r -> {
            if (r.user == null) return needLogin();
            return ok(carRecords(r.user, r.get("pay_type"), r.get("pay_time")));
        });
        s.newRoutes.put("parking/park/getCarOrderListAll", r -> {
            if (r.user == null) return needLogin();
            List<Object> all = carRecords(r.user, r.get("pay_type"), r.get("year"));
            int page = Math.max(1, parseInt(r.get("page"), 1)), size = Math.max(1, parseInt(r.get("pages"), 10));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("current", page);
            d.put("total", all.size());
            d.put("info", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            return ok(d);
        });
        s.newRoutes.put("parking/openInvoiceForPark", r -> {
            if (r.user == null) return needLogin();
            for (Order o : orders) {
                if (!o.orderNo.equals(r.get("online_order_sn")) || !r.user.id.equals(o.userId) || !o.paid) continue;
                if (!o.amount.equals(r.get("pay_amount"))) return fail(10041, "开票金额有误");
                if (o.invoiceStatus == 1) return fail(10042, "发票开具中，请勿重复申请");
                o.invoiceStatus = 1;
                o.invoiceAsked = String.format("%tF %<tT", new Date());
                String token = UUID.randomUUID().toString().replace("-", "");
                return ok(Map.of("token", token, "h5_url", "https://invoice.example/park?order=" + o.orderNo, "url", ""));
            }
            return fail(10040, "订单不存在");
        });
        s.newRoutes.put("parking/getOrderInvoiceDetailForPark", r -> {
            if (r.user == null) return needLogin();
            for (Order o : orders) {
                if (!o.orderNo.equals(r.get("online_order_sn")) || !r.user.id.equals(o.userId) || !o.paid || o.carNo == null) continue;
                Map<String, Object> line = carRecord(o);
                line.put("order_state", "1");
                line.put("pay_name", payName(o.payCode));
                Map<String, Object> d = new LinkedHashMap<>(line);
                d.put("create_time", o.payTime);
                d.put("created_time", o.invoiceAsked);
                d.put("invoice_amount", o.amount);
                d.put("invoice_amount_now", o.invoiceStatus == 0 ? "" : o.amount);
                d.put("invoice_content", o.invoiceStatus == 0 ? "" : o.kind.equals("month") ? "月卡停车费" : "临时停车费");
                d.put("invoice_title", "");
                d.put("hi_type", "");
                d.put("invoice_type", o.invoiceStatus == 0 ? "" : "电子普通发票");
                d.put("invoice_time", "");
                d.put("month", o.months);
                d.put("begin_time", "");
                d.put("end_time", "");
                d.put("order_amount", o.amount);
                d.put("order_num", o.orderNo);
                d.put("orderList", List.of(line));
                return ok(d);
            }
            return fail(10040, "订单不存在");
        });
        // the space bookings the caller paid for, newest first
        s.newRoutes.put("reserve/getReservePayRecord", r -> {
            if (r.user == null) return needLogin();
            if (!r.user.phone.equals(r.get("phone"))) return fail(10004, "用户不符");
            List<Object> all = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (!o.paid || o.space == null || !r.user.id.equals(o.userId)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(o.id));
                m.put("orderNo", o.orderNo);
                m.put("payNo", o.orderNo);
                m.put("payMoney", o.amount);
                m.put("payStatus", 1);
                m.put("payType", o.payCode);
                m.put("payTypeName", payName(o.payCode));
                m.put("createTime", o.payTime);
                m.put("payTime", o.payTime);
                m.put("reserveName", o.space);
                m.put("reserveDate", o.day);
                m.put("reserveTimeStart", o.timeStart);
                m.put("reserveTimeEnd", o.timeEnd);
                all.add(m);
            }
            int page = Math.max(1, parseInt(r.get("pageIndex"), 1)), size = Math.max(1, parseInt(r.get("pageSize"), 10));
            return ok(Map.of("content", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)),
                    "total", all.size()));
        });
        s.newRoutes.put("power/functions/v1.1", r -> {
            if (r.user == null) return needLogin();
            if (!s.communities.containsKey(r.get("orgId"))) return fail(10006, "小区不存在");
            Map<String, Object> tcjf = new LinkedHashMap<>();
            tcjf.put("code", "TCJF");
            tcjf.put("name", "停车缴费");
            tcjf.put("url", "");
            tcjf.put("funcs", parkFuncs.getOrDefault(r.get("orgId"), List.of(4, 16)));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("powers", List.of(tcjf));
            d.put("vipMonth", Map.of("access", 1));
            d.put("edu", Map.of("access", 0));
            return ok(d);
        });
        s.newRoutes.put("estatecoreForYszt/tempOrderForYszt", r -> {
            if (r.user == null) return needLogin();
            for (Stay st : stays) {
                if (!r.get("orderSn").equals(st.orderSn)) continue;
                Map<String, Object> d = newOrder("temp", null, List.of(), r.get("payCode"), r.get("price"));
                Order o = orders.get(orders.size() - 1);
                o.userId = r.user.id; o.carNo = st.carNo; o.area = st.area;
                o.parkedSecs = (System.currentTimeMillis() - st.since) / 1000;
                o.onPaid = () -> stays.remove(st);
                return ok(d);
            }
            return fail(10025, "停车订单已失效，请刷新");
        });
        s.newRoutes.put("estatecoreForYszt/monthOrderForYszt", r -> {
            if (r.user == null) return needLogin();
            for (MonthCard c : cards) {
                if (!r.get("orderSn").equals(c.orderSn)) continue;
                if (!r.get("endTime").matches("\\d{4}-\\d{2}-\\d{2}")) return fail(10026, "续费结束日期有误");
                int months;
                try { months = Integer.parseInt(r.get("month")); } catch (NumberFormatException e) { return fail(10026, "续费月数有误"); }
                if (months < 1 || months > c.maxMonth) return fail(10026, "续费月数有误");
                if (Math.abs(Double.parseDouble(r.get("price")) - months * c.monthly) > 0.001) return fail(10027, "金额有误");
                Map<String, Object> d = newOrder("month", null, List.of(), r.get("payCode"), r.get("price"));
                Order o = orders.get(orders.size() - 1);
                o.userId = r.user.id; o.carNo = c.carNo; o.area = c.area; o.months = months;
                String end = r.get("endTime");
                o.onPaid = () -> c.endDate = end;
                return ok(d);
            }
            return fail(10025, "月卡订单已失效，请刷新");
        });
        s.newRoutes.put("estatecoreForYszt/getPayTpyeCashierList", r -> {
            if (r.user == null) return needLogin();
            if (!s.communities.containsKey(r.get("orgId"))) return fail(10006, "小区不存在");
            List<Object> ways = new ArrayList<>();
            ways.add(payWay(1, "微信支付", "wx"));
            ways.add(payWay(2, "支付宝支付", "alipay_mini"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("payType", 2);
            d.put("payTypeIdList", ways);
            return ok(d);
        });
        s.newRoutes.put("estatecoreForYszt/createOrderForYszt", r -> {
            if (r.user == null) return needLogin();
            List<Bill> bills;
            try { bills = arrearBills.get(Integer.parseInt(r.get("billId"))); } catch (NumberFormatException e) { bills = null; }
            if (bills == null || bills.isEmpty()) return fail(10007, "账单不存在");
            double sum = 0;
            for (Bill x : bills) {
                if (x.paid) return fail(10008, "账单已缴清，请刷新");
                sum += x.amount;
            }
            return ok(newOrder("property", bills.get(0).roomId, bills, r.get("payCode"), money(sum)));
        });
    }

    Map<String, Object> newOrder(String kind, String roomId, List<Bill> bills, String payCode, String amount) {
        Order o = new Order("XH" + (s.nextId++), kind, roomId, bills, payCode, amount);
        o.id = s.nextId++;
        orders.add(o);
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("msgType", payCode);
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("prepayid", o.orderNo);
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("merOrderId", o.orderNo);
        d.put("totalAmount", Math.round(Double.parseDouble(amount) * 100));
        d.put("appPayRequest", req);
        return d;
    }

    /** The user's paid parking orders, newest first; payType "1" month card, "0" temporary; when a prefix of the pay time. */
    List<Object> carRecords(User u, String payType, String when) {
        List<Object> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.paid || o.carNo == null || !u.id.equals(o.userId)) continue;
            String type = o.kind.equals("month") ? "1" : "0";
            if (!payType.isEmpty() && !payType.equals(type)) continue;
            if (!when.isEmpty() && !o.payTime.startsWith(when)) continue;
            Map<String, Object> m = carRecord(o);
            m.put("invoice_msg", "");
            m.put("invoice_status", o.invoiceStatus);
            m.put("month", o.payTime.substring(0, 7));
            m.put("check", false);
            out.add(m);
        }
        return out;
    }

    /** The fields of a paid parking order that its record and its invoice detail share. */
    static Map<String, Object> carRecord(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("area", o.area);
        m.put("area_code", "A" + o.area.hashCode());
        m.put("car_no", o.carNo);
        m.put("in_time", o.payTime);
        m.put("leave_time", o.payTime);
        m.put("pay_time", o.payTime);
        m.put("online_order_sn", o.orderNo);
        m.put("pay_amount", o.amount);
        m.put("pay_type", o.kind.equals("month") ? "1" : "0");
        m.put("service_time", o.parkedSecs);
        return m;
    }

    static String payName(String payCode) {
        return "wx".equals(payCode) ? "微信支付" : "支付宝支付";
    }

    static int parseInt(String v, int dflt) {
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { return dflt; }
    }

    /** The user's paid property or prepay order named by billId. */
    Order myOrder(Req r) {
        for (Order o : orders)
            if (String.valueOf(o.id).equals(r.get("billId")) && o.paid && o.roomId != null && s.roleIn(r.user, o.roomId) != null) return o;
        return null;
    }

    /** A pay record (PayRecordItem) of a paid order. */
    Map<String, Object> record(Order o) {
        Room room = s.room(o.roomId);
        boolean property = o.kind.equals("property");
        List<Object> lines = new ArrayList<>();
        for (Bill b : o.bills) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", b.item);
            m.put("shouldTime", b.month);
            m.put("amount", money(b.amount));
            m.put("baseAmount", money(b.amount));
            m.put("lateFee", "0.00");
            m.put("status", 1);
            lines.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("billId", o.id);
        m.put("title", property ? "物业缴费" : "预缴充值");
        m.put("roomPlusName", room.cmty.name + " " + room.building + "-" + room.unit + "-" + room.name);
        m.put("outTradeNo", o.orderNo);
        m.put("outTradeTypeName", "wx".equals(o.payCode) ? "微信支付" : "支付宝支付");
        m.put("payTime", o.payTime);
        m.put("createTime", o.payTime);
        m.put("orderAmount", o.amount);
        m.put("amount", o.amount);
        m.put("baseAmount", o.amount);
        m.put("lateFee", "0.00");
        m.put("reduceAmount", "0.00");
        m.put("preStatus", Map.of("val", 1, "text", "已支付"));
        m.put("type", Map.of("val", property ? 1 : 2, "text", property ? "物业缴费" : "预缴"));
        m.put("content", lines);
        m.put("invoiceStatus", 0);
        m.put("receiptStatus", o.receipt == null ? 0 : 2);
        m.put("receiptUrl", o.receipt == null ? "" : o.receipt);
        return m;
    }

    static Map<String, Object> payWay(int id, String name, String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("payCode", code);
        m.put("remark", "");
        m.put("payUrl", "");
        return m;
    }

    /** The OLD room list (MyCommunityInfos): communities with their roomList. */
    List<Object> myRooms(User u, String onlyCmty) {
        List<Object> out = new ArrayList<>();
        for (Community c : s.communities.values()) {
            if (!onlyCmty.isEmpty() && !onlyCmty.equals(c.id)) continue;
            List<Object> rooms = new ArrayList<>();
            for (Room r : c.rooms) {
                Integer role = r.members.get(u.id);
                if (role == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orgid", c.id);
                m.put("projectname", c.name);
                m.put("buiid", r.id + "-b");
                m.put("buildingname", r.building);
                m.put("unitid", r.id + "-u");
                m.put("unitname", r.unit);
                m.put("roomid", r.id);
                m.put("roomno", r.name);
                m.put("customerid", u.id);
                m.put("customername", u.nickname);
                m.put("customerphone", u.phone);
                m.put("managementphone", c.phone);
                m.put("customertype", textVal(String.valueOf(role), ROLE_TEXT[role]));
                rooms.add(m);
            }
            if (rooms.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orgid", c.id);
            m.put("orgname", c.name);
            m.put("managementphone", c.phone);
            m.put("xsc_status", 0);
            m.put("roomList", rooms);
            out.add(m);
        }
        return out;
    }
}
