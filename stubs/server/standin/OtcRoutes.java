package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the app's server stand-in: fiat (OTC) trading. The hall's ads, orders taken from them
 * and their states (1 unpaid, 2 paid, 3 released, 0 cancelled; appeal 0 none, 1 open, 3 cancelled),
 * and the coin that a release moves from seller to buyer (WalletRoutes' balances).
 */
public class OtcRoutes {
    /** Minutes the buyer has to pay, and then to appeal. */
    static final long PAY_MILLIS = 15 * 60 * 1000;

    /** An advertisement: tradingType 1 the merchant buys, 2 the merchant sells. */
    public static class Ad {
        public int id;
        public String merchantId;
        public int tradingType;
        public String digiCcyName = "USDT";
        public BigDecimal unitPrice;
        public BigDecimal minQuota;
        public BigDecimal maxQuota;
        public BigDecimal quantity;
        public BigDecimal surplusVolume;
        public BigDecimal frozenVolume = BigDecimal.ZERO;
        public BigDecimal transactionVolume = BigDecimal.ZERO;
        public String remark = "";
    }

    /** An order on an ad. */
    public static class Order {
        public int id;
        public String orderNum;
        public Ad ad;
        public String buyerId;
        public String sellerId;
        public String customerId;
        public BigDecimal quantity;
        public BigDecimal totalPrice;
        public int status = 1;
        public int appealStatus;
        public String appealContent;
        public String remarkCode;
        public long startTime;
        public long paymentTime;
    }

    public static final List<Ad> ADS = new ArrayList<>();
    public static final Map<Integer, Order> ORDERS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();
    private static int nextAdId = 1;
    private static int nextOrderId = 1;

    static void register(AppServer server) {
        server.route("/app/fbtrade/advertis/listAdvertis.do", call -> {
            // The buyer's list (1) shows the merchants that sell, the seller's (2) those that buy;
            // newest first.
            int wanted = call.intOpt("tradingType", 1) == 1 ? 2 : 1;
            List<Object> found = new ArrayList<>();
            for (int i = ADS.size() - 1; i >= 0; i--) {
                Ad ad = ADS.get(i);
                if (ad.tradingType == wanted && ad.surplusVolume.signum() > 0) {
                    found.add(ad(server, ad));
                }
            }
            return page(found, call);
        });
        server.route("/app/fbtrade/advertis/detail.do", call -> ad(server, adOf(call.need("advertisId"))));
        server.route("/app/fbtrade/advertis/order/buy.do", call -> {
            Ad ad = adOf(call.need("advertisId"));
            if (ad.merchantId.equals(call.user.userId)) {
                throw new AppServer.Fail(1401, "不能对自己发布的广告下单");
            }
            BigDecimal quantity = number(call.need("digiCcyPrice"));
            BigDecimal total = quantity.multiply(ad.unitPrice).setScale(2, RoundingMode.HALF_UP);
            if (quantity.signum() <= 0 || quantity.compareTo(ad.surplusVolume) > 0) {
                throw new AppServer.Fail(1402, "数量超出广告剩余数量");
            }
            if (total.compareTo(ad.minQuota) < 0 || total.compareTo(ad.maxQuota) > 0) {
                throw new AppServer.Fail(1403, "金额不在限额内");
            }
            Order order = new Order();
            order.buyerId = ad.tradingType == 2 ? call.user.userId : ad.merchantId;
            order.sellerId = ad.tradingType == 2 ? ad.merchantId : call.user.userId;
            if (card(server, order.sellerId) == null) {
                throw new AppServer.Fail(1408, "卖方未设置收款方式");
            }
            order.id = nextOrderId++;
            order.orderNum = String.valueOf(System.currentTimeMillis()) + order.id;
            order.ad = ad;
            order.customerId = call.user.userId;
            order.quantity = quantity;
            order.totalPrice = total;
            order.remarkCode = String.format("%06d", RANDOM.nextInt(1000000));
            order.startTime = System.currentTimeMillis();
            ad.surplusVolume = ad.surplusVolume.subtract(quantity);
            ad.frozenVolume = ad.frozenVolume.add(quantity);
            ORDERS.put(order.id, order);
            return order.id;
        });
        server.route("/app/fbtrade/advertis/order/detail.do", call -> order(server, orderOf(call), call.user.userId));
        server.route("/app/fbtrade/advertis/order/payment.do", call -> {
            Order order = orderOf(call);
            need(order.buyerId.equals(call.user.userId) && order.status == 1, "订单不能付款");
            order.status = 2;
            order.paymentTime = System.currentTimeMillis();
            Map<String, Object> back = new LinkedHashMap<>();
            back.put("status", order.status);
            back.put("appealStatus", order.appealStatus);
            back.put("expirationTime", expiration(order));
            return back;
        });
        server.route("/app/fbtrade/advertis/order/cancel.do", call -> {
            Order order = orderOf(call);
            need(order.buyerId.equals(call.user.userId) && order.status == 1, "订单不能取消");
            order.status = 0;
            order.ad.frozenVolume = order.ad.frozenVolume.subtract(order.quantity);
            order.ad.surplusVolume = order.ad.surplusVolume.add(order.quantity);
            return null;
        });
        server.route("/app/fbtrade/advertis/order/release.do", call -> {
            Order order = orderOf(call);
            need(order.sellerId.equals(call.user.userId) && order.status == 2 && order.appealStatus != 1, "订单不能放币");
            WalletRoutes.move(order.sellerId, order.buyerId, order.ad.digiCcyName, order.quantity);
            order.status = 3;
            order.ad.frozenVolume = order.ad.frozenVolume.subtract(order.quantity);
            order.ad.transactionVolume = order.ad.transactionVolume.add(order.quantity);
            return null;
        });
        server.route("/app/fbtrade/advertis/order/appeal.do", call -> {
            Order order = orderOf(call);
            need(order.status == 2 && order.appealStatus != 1, "订单不能申诉");
            order.appealStatus = 1;
            order.appealContent = call.need("appealContent");
            return null;
        });
        server.route("/app/fbtrade/advertis/order/cancelAppeal.do", call -> {
            Order order = orderOf(call);
            need(order.appealStatus == 1, "订单不在申诉中");
            order.appealStatus = 3;
            return null;
        });
        server.route("/app/fbtrade/advertis/order/underWay/order.do", call -> {
            // 1: unpaid or paid orders that are not appealed; 2: those under appeal.
            boolean appealing = "2".equals(call.opt("type", "1"));
            List<Object> found = new ArrayList<>();
            for (Order order : ORDERS.values()) {
                if (takes(order, call.user.userId) && (order.status == 1 || order.status == 2)
                        && (order.appealStatus == 1) == appealing) {
                    found.add(order(server, order, call.user.userId));
                }
            }
            return page(found, call);
        });
        server.route("/app/fbtrade/advertis/order/myall.do", call -> {
            int status = call.intOpt("status", 3);
            List<Object> found = new ArrayList<>();
            for (Order order : ORDERS.values()) {
                if (takes(order, call.user.userId) && order.status == status) {
                    found.add(order(server, order, call.user.userId));
                }
            }
            return page(found, call);
        });
    }

    /** 1 while the user holds a login token, else 0. */
    private static int onLine(AppServer server, String userId) {
        AppServer.User user = server.users.get(userId);
        return user != null && user.token != null ? 1 : 0;
    }

    /** The seller's payout bank card (MeRoutes), or null. */
    private static Map<String, String> card(AppServer server, String userId) {
        AppServer.User user = server.users.get(userId);
        return user == null ? null : MeRoutes.profile(user).bankCard;
    }

    /** An ad of merchantId, as the trade area's publishing would keep it. */
    public static Ad addAd(String merchantId, int tradingType, String unitPrice, String minQuota, String maxQuota, String quantity) {
        Ad ad = new Ad();
        ad.id = nextAdId++;
        ad.merchantId = merchantId;
        ad.tradingType = tradingType;
        ad.unitPrice = new BigDecimal(unitPrice);
        ad.minQuota = new BigDecimal(minQuota);
        ad.maxQuota = new BigDecimal(maxQuota);
        ad.quantity = new BigDecimal(quantity);
        ad.surplusVolume = ad.quantity;
        ADS.add(ad);
        return ad;
    }

    private static boolean takes(Order order, String userId) {
        return order.buyerId.equals(userId) || order.sellerId.equals(userId);
    }

    private static void need(boolean ok, String msg) throws AppServer.Fail {
        if (!ok) {
            throw new AppServer.Fail(1405, msg);
        }
    }

    private static BigDecimal number(String text) throws AppServer.Fail {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new AppServer.Fail(1, "数量格式错误");
        }
    }

    private static Ad adOf(String id) throws AppServer.Fail {
        for (Ad ad : ADS) {
            if (String.valueOf(ad.id).equals(id)) {
                return ad;
            }
        }
        throw new AppServer.Fail(1406, "广告不存在");
    }

    private static Order orderOf(AppServer.Call call) throws AppServer.Fail {
        Order order = ORDERS.get(call.intOpt("orderId", 0));
        if (order == null || !takes(order, call.user.userId)) {
            throw new AppServer.Fail(1407, "订单不存在");
        }
        return order;
    }

    /** Milliseconds left to pay (unpaid) or to appeal (paid). */
    private static long expiration(Order order) {
        long from = order.status == 1 ? order.startTime : order.status == 2 ? order.paymentTime : 0;
        return from == 0 ? 0 : Math.max(0, from + PAY_MILLIS - System.currentTimeMillis());
    }

    private static Map<String, Object> page(List<Object> all, AppServer.Call call) {
        int size = call.intOpt("numPerPage", 10);
        int from = Math.min(all.size(), (call.intOpt("pageNum", 1) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("recordList", all.subList(from, Math.min(all.size(), from + size)));
        return page;
    }

    private static String name(AppServer server, String userId) {
        AppServer.User user = server.users.get(userId);
        return user == null ? "" : user.nickName;
    }

    private static Map<String, Object> ad(AppServer server, Ad ad) {
        int orders = 0;
        int done = 0;
        for (Order order : ORDERS.values()) {
            if (order.ad.merchantId.equals(ad.merchantId)) {
                orders++;
                done += order.status == 3 ? 1 : 0;
            }
        }
        AppServer.User merchant = server.users.get(ad.merchantId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", ad.id);
        data.put("merchantId", Integer.parseInt(ad.merchantId));
        data.put("nickName", name(server, ad.merchantId));
        data.put("headPhoto", merchant == null ? "" : merchant.headPhoto);
        data.put("onLineStatus", onLine(server, ad.merchantId));
        data.put("tradingType", ad.tradingType);
        data.put("digiCcyName", ad.digiCcyName);
        data.put("fbCurrencyName", "CNY");
        data.put("unitPrice", ad.unitPrice.toPlainString());
        data.put("minQuota", ad.minQuota.toPlainString());
        data.put("maxQuota", ad.maxQuota.toPlainString());
        data.put("quantity", ad.quantity.toPlainString());
        data.put("surplusVolume", ad.surplusVolume.toPlainString());
        data.put("frozenVolume", ad.frozenVolume.toPlainString());
        data.put("transactionVolume", ad.transactionVolume.toPlainString());
        data.put("totalOrder", orders);
        data.put("finishingRate", orders == 0 ? "" : new BigDecimal(done).divide(new BigDecimal(orders), 4, RoundingMode.HALF_UP).toPlainString());
        data.put("remark", ad.remark);
        data.put("toFixedPriceLength", 2);
        data.put("toFixedQuantityLength", 4);
        return data;
    }

    /** The order as viewer sees it: tradingType 1 when the viewer buys, 2 when the viewer sells. */
    private static Map<String, Object> order(AppServer server, Order order, String viewer) {
        boolean buys = order.buyerId.equals(viewer);
        String other = buys ? order.sellerId : order.buyerId;
        Map<String, Object> pay = new LinkedHashMap<>(card(server, order.sellerId));
        pay.put("type", 3);
        List<Object> pays = new ArrayList<>();
        pays.add(pay);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", order.id);
        data.put("orderNum", order.orderNum);
        data.put("advertisId", order.ad.id);
        data.put("merchantId", Integer.parseInt(order.ad.merchantId));
        data.put("customerId", Integer.parseInt(order.customerId));
        data.put("tradingType", buys ? 1 : 2);
        data.put("tradingUserId", Integer.parseInt(other));
        data.put("tradingUserName", name(server, other));
        data.put("onLineStatus", onLine(server, other));
        data.put("currencyName", order.ad.digiCcyName);
        data.put("legalCurrencyName", "CNY");
        data.put("quantity", order.quantity.toPlainString());
        data.put("unitPrice", order.ad.unitPrice.toPlainString());
        data.put("totalPrice", order.totalPrice.toPlainString());
        data.put("status", order.status);
        data.put("appealStatus", order.appealStatus);
        data.put("canAppeal", order.status == 2 && order.appealStatus != 1);
        data.put("canCancelAppeal", order.appealStatus == 1);
        data.put("expirationTime", expiration(order));
        data.put("remarkCode", order.remarkCode);
        data.put("startTime", format.format(new Date(order.startTime)));
        data.put("pamentConfig", pays);
        return data;
    }
}
