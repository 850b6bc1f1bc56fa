package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the app's server stand-in: publishing fiat ads (kept with OtcRoutes' ads), gold-merchant
 * applications, and coin-to-coin trading: an order book per trading pair whose orders match for
 * real and move both users' balances (WalletRoutes' balances per user and coin).
 */
public class TradeRoutes {
    /** The coin that OtcRoutes' ads trade. */
    public static final String AD_COIN = new OtcRoutes.Ad().digiCcyName;
    /** WPN an applicant must hold; the application takes it. */
    static final BigDecimal MERCHANT_DEPOSIT = new BigDecimal("100000");
    /** CNY value of one unit of each quote coin. */
    static final Map<String, BigDecimal> CNY = new TreeMap<>();

    /** A coin-to-coin pair: coin A is traded, priced in coin B. */
    public static class TradingSet {
        public int id;
        public String coinA;
        public String coinB;
        public BigDecimal lastPrice;
    }

    /** An order: type 0 buys coin A with coin B, 1 sells coin A for coin B. */
    public static class Order {
        public int orderId;
        public String userId;
        public TradingSet set;
        public int type;
        public BigDecimal price;
        public BigDecimal num;
        public BigDecimal deal = BigDecimal.ZERO;
        public long createTime;
        public boolean cancelled;

        BigDecimal left() {
            return num.subtract(deal);
        }

        boolean open() {
            return !cancelled && left().signum() > 0;
        }
    }

    public static final List<TradingSet> SETS = new ArrayList<>();
    public static final List<Order> ORDERS = new ArrayList<>();
    /** Gold-merchant applications by userId: the fields the form sent. */
    public static final Map<String, Map<String, String>> APPLICATIONS = new LinkedHashMap<>();
    /** When each ad published here was published, by ad id. */
    static final Map<Integer, Long> AD_TIMES = new TreeMap<>();
    private static int nextOrderId = 1;

    static {
        CNY.put("USDT", new BigDecimal("7"));
        addSet("ETH", "USDT", "420");
        addSet("BTC", "USDT", "8500");
    }

    static void register(AppServer server) {
        server.route("/app/fbtrade/advertis/getSalePriceAndBalance.do", call -> {
            BigDecimal highestBuy = null;
            BigDecimal lowestSale = null;
            for (OtcRoutes.Ad ad : OtcRoutes.ADS) {
                if (ad.tradingType == 1 && (highestBuy == null || ad.unitPrice.compareTo(highestBuy) > 0)) {
                    highestBuy = ad.unitPrice;
                }
                if (ad.tradingType == 2 && (lowestSale == null || ad.unitPrice.compareTo(lowestSale) < 0)) {
                    lowestSale = ad.unitPrice;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", plain(WalletRoutes.balance(call.user.userId, AD_COIN)));
            data.put("maximumPurchase", highestBuy == null ? "0" : highestBuy.toPlainString());
            data.put("minimumSale", lowestSale == null ? "0" : lowestSale.toPlainString());
            return data;
        });
        server.route("/app/fbtrade/advertis/release.do", call -> {
            int tradingType = call.intOpt("tradingType", 0);
            BigDecimal unitPrice = positive(call.need("unitPrice"));
            BigDecimal minQuota = positive(call.need("minQuota"));
            BigDecimal maxQuota = positive(call.need("maxQuota"));
            BigDecimal quantity = positive(call.need("quantity"));
            if (tradingType != 1 && tradingType != 2) {
                throw new AppServer.Fail(1, "交易类型错误");
            }
            if (minQuota.compareTo(maxQuota) > 0) {
                throw new AppServer.Fail(1501, "最小限额不能大于最大限额");
            }
            if (tradingType == 2 && quantity.compareTo(WalletRoutes.balance(call.user.userId, AD_COIN)) > 0) {
                throw new AppServer.Fail(1404, "余额不足");
            }
            OtcRoutes.Ad ad = OtcRoutes.addAd(call.user.userId, tradingType, unitPrice.toPlainString(),
                    minQuota.toPlainString(), maxQuota.toPlainString(), quantity.toPlainString());
            ad.remark = call.opt("remark", "");
            AD_TIMES.put(ad.id, System.currentTimeMillis());
            return null;
        });
        server.route("/app/fbtrade/advertis/myall.do", call -> {
            List<Object> mine = new ArrayList<>();
            for (OtcRoutes.Ad ad : OtcRoutes.ADS) {
                if (ad.merchantId.equals(call.user.userId)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", ad.id);
                    row.put("tradingType", ad.tradingType);
                    row.put("unitPrice", ad.unitPrice.toPlainString());
                    row.put("minQuota", ad.minQuota.toPlainString());
                    row.put("maxQuota", ad.maxQuota.toPlainString());
                    row.put("quantity", ad.quantity.toPlainString());
                    row.put("createTime", time(AD_TIMES.getOrDefault(ad.id, System.currentTimeMillis())));
                    mine.add(row);
                }
            }
            return page(mine, call);
        });

        server.route("/goldmedals/getApplyCondition.do", call -> {
            boolean realName = realName(server, call.user);
            boolean bankCard = bankCard(server, call.user);
            BigDecimal wpn = WalletRoutes.balance(call.user.userId, "WPN");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("expendableCapital", wpn);
            data.put("realNameType", realName ? 1 : 0);
            data.put("bankCardType", bankCard ? 1 : 0);
            data.put("applyConditionType", realName && bankCard && wpn.compareTo(MERCHANT_DEPOSIT) >= 0 ? 1 : 0);
            data.put("applyType", APPLICATIONS.containsKey(call.user.userId) ? 1 : 0);
            data.put("type", 0);
            return data;
        });
        server.route("/goldmedals/insert.do", call -> {
            String userId = call.user.userId;
            if (APPLICATIONS.containsKey(userId)) {
                throw new AppServer.Fail(1502, "已提交过申请，请等待审核");
            }
            BigDecimal wpn = WalletRoutes.balance(userId, "WPN");
            if (!realName(server, call.user) || !bankCard(server, call.user) || wpn.compareTo(MERCHANT_DEPOSIT) < 0) {
                throw new AppServer.Fail(1503, "未满足申请条件");
            }
            Map<String, String> form = new LinkedHashMap<>();
            for (String key : new String[]{"platformNick", "phone", "wechatNumber", "qq", "asset", "putAmount", "context", "assetsImg", "video"}) {
                form.put(key, call.need(key));
            }
            WalletRoutes.credit(userId, "WPN", MERCHANT_DEPOSIT.negate());
            APPLICATIONS.put(userId, form);
            return null;
        });

        server.route("/app/bbtrade/getBbTradingSet.do", call -> {
            List<Object> sets = new ArrayList<>();
            for (TradingSet set : SETS) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", set.id);
                row.put("tradingSetA", set.coinA);
                row.put("tradingSetB", set.coinB);
                row.put("priceA", set.lastPrice.toPlainString());
                row.put("priceB", set.lastPrice.multiply(CNY.get(set.coinB)).setScale(2, RoundingMode.HALF_UP).toPlainString());
                row.put("toFixedPriceLength", 4);
                row.put("toFixedQuantityLength", 4);
                row.put("toFixedTotalQuantityLength", 8);
                sets.add(row);
            }
            return sets;
        });
        server.route("/app/bbtrade/getUserCurrencyInfo.do", call -> {
            TradingSet set = setOf(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nameA", set.coinA);
            data.put("amtA", plain(WalletRoutes.balance(call.user.userId, set.coinA)));
            data.put("nameB", set.coinB);
            data.put("amtB", plain(WalletRoutes.balance(call.user.userId, set.coinB)));
            return data;
        });
        server.route("/app/bbtrade/getTradingingData.do", call -> {
            TradingSet set = setOf(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("price", set.lastPrice);
            data.put("valueB", CNY.get(set.coinB));
            // Asks come highest first so that the best (rank 1) stands last, next to the price.
            List<Object> sales = book(set, 1);
            Collections.reverse(sales);
            data.put("saleList", sales);
            data.put("buyList", book(set, 0));
            return data;
        });
        server.route("/app/bbtrade/buyCurrency.do", call -> place(call, 0));
        server.route("/app/bbtrade/saleCurrency.do", call -> place(call, 1));
        server.route("/app/bbtrade/cancelTradingProxy.do", call -> {
            for (Order order : ORDERS) {
                if (String.valueOf(order.orderId).equals(call.need("orderId")) && order.userId.equals(call.user.userId)) {
                    if (!order.open()) {
                        throw new AppServer.Fail(1504, "委托已完成或已撤销");
                    }
                    order.cancelled = true;
                    if (order.type == 0) {
                        add(order.userId, order.set.coinB, order.left().multiply(order.price));
                    } else {
                        add(order.userId, order.set.coinA, order.left());
                    }
                    return null;
                }
            }
            throw new AppServer.Fail(1505, "委托不存在");
        });
        server.route("/app/bbtrade/getCurrentProxy.do", call -> {
            TradingSet set = setOf(call);
            int type = call.intOpt("type", 0);
            List<Object> open = new ArrayList<>();
            for (Order order : ORDERS) {
                if (order.userId.equals(call.user.userId) && order.set == set && order.type == type && order.open()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("orderId", order.orderId);
                    row.put("createTime", time(order.createTime));
                    row.put("price", plain(order.price));
                    row.put("num", plain(order.num));
                    row.put("deal", plain(order.deal));
                    open.add(row);
                }
            }
            return page(open, call);
        });
        server.route("/app/bbtrade/getHistoryTradingData.do", call -> {
            // type 1 lists buy orders, 2 sell orders, that are filled or cancelled.
            int type = call.intOpt("type", 1) - 1;
            List<Object> done = new ArrayList<>();
            for (Order order : ORDERS) {
                if (order.userId.equals(call.user.userId) && order.type == type && !order.open()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("createTime", time(order.createTime));
                    row.put("entrustedPrice", order.price);
                    row.put("entrustedVolume", order.num);
                    row.put("transactionVolume", order.deal);
                    done.add(row);
                }
            }
            return page(done, call);
        });
    }

    /**
     * Places an order: freezes what it may spend (coin B for a buy, coin A for a sell), then
     * fills it against the best opposite orders at their prices.
     */
    private static Object place(AppServer.Call call, int type) throws AppServer.Fail {
        TradingSet set = setOf(call);
        BigDecimal price = positive(call.need("price"));
        BigDecimal num = positive(call.need("num"));
        String userId = call.user.userId;
        String coin = type == 0 ? set.coinB : set.coinA;
        BigDecimal cost = type == 0 ? price.multiply(num) : num;
        if (cost.compareTo(WalletRoutes.balance(userId, coin)) > 0) {
            throw new AppServer.Fail(1404, "余额不足");
        }
        add(userId, coin, cost.negate());
        Order order = new Order();
        order.orderId = nextOrderId++;
        order.userId = userId;
        order.set = set;
        order.type = type;
        order.price = price;
        order.num = num;
        order.createTime = System.currentTimeMillis();
        while (order.open()) {
            Order best = null;
            for (Order other : ORDERS) {
                if (other.set == set && other.type != type && other.open()
                        && (type == 0 ? other.price.compareTo(price) <= 0 : other.price.compareTo(price) >= 0)
                        && (best == null || (type == 0 ? other.price.compareTo(best.price) < 0 : other.price.compareTo(best.price) > 0))) {
                    best = other;
                }
            }
            if (best == null) {
                break;
            }
            BigDecimal qty = order.left().min(best.left());
            Order buy = type == 0 ? order : best;
            Order sell = type == 0 ? best : order;
            BigDecimal dealPrice = best.price;
            add(buy.userId, set.coinA, qty);
            add(sell.userId, set.coinB, qty.multiply(dealPrice));
            // The buyer froze its own price; what the deal price saves goes back.
            add(buy.userId, set.coinB, qty.multiply(buy.price.subtract(dealPrice)));
            order.deal = order.deal.add(qty);
            best.deal = best.deal.add(qty);
            set.lastPrice = dealPrice;
        }
        ORDERS.add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("deal", order.deal);
        return data;
    }

    /** The best five price levels of one side, best first, each with its open amount. */
    private static List<Object> book(TradingSet set, int type) {
        TreeMap<BigDecimal, BigDecimal> levels = new TreeMap<>(type == 0 ? Comparator.<BigDecimal>reverseOrder() : Comparator.<BigDecimal>naturalOrder());
        for (Order order : ORDERS) {
            if (order.set == set && order.type == type && order.open()) {
                levels.merge(order.price, order.left(), BigDecimal::add);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<BigDecimal, BigDecimal> level : levels.entrySet()) {
            if (rows.size() == 5) {
                break;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sort", rows.size() + 1);
            row.put("price", level.getKey());
            row.put("num", level.getValue());
            rows.add(row);
        }
        return rows;
    }

    public static TradingSet addSet(String coinA, String coinB, String price) {
        TradingSet set = new TradingSet();
        set.id = SETS.size() + 1;
        set.coinA = coinA;
        set.coinB = coinB;
        set.lastPrice = new BigDecimal(price);
        SETS.add(set);
        return set;
    }

    private static TradingSet setOf(AppServer.Call call) throws AppServer.Fail {
        for (TradingSet set : SETS) {
            if (String.valueOf(set.id).equals(call.need("tradingSetId"))) {
                return set;
            }
        }
        throw new AppServer.Fail(1506, "交易对不存在");
    }

    private static void add(String userId, String coin, BigDecimal amount) {
        WalletRoutes.credit(userId, coin, amount);
    }

    private static BigDecimal positive(String text) throws AppServer.Fail {
        BigDecimal value;
        try {
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new AppServer.Fail(1, "数字格式错误");
        }
        if (value.signum() <= 0) {
            throw new AppServer.Fail(1, "数值必须大于0");
        }
        return value;
    }

    private static boolean realName(AppServer server, AppServer.User user) {
        return MeRoutes.profile(user).authStatus == 3;
    }

    private static boolean bankCard(AppServer server, AppServer.User user) {
        return MeRoutes.profile(user).bankCard != null;
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static Map<String, Object> page(List<Object> all, AppServer.Call call) {
        int size = call.intOpt("numPerPage", 10);
        int from = Math.min(all.size(), (call.intOpt("pageNum", 1) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("recordList", all.subList(from, Math.min(all.size(), from + size)));
        return page;
    }
}
