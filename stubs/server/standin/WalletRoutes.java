/*
 * Keeps the wallet in static in-memory collections: currencies, per-user balances, deposit
 * addresses, deposit and withdrawal records, and transfer bills. Each route added by register runs
 * under the class lock, as the synchronized public methods do, so balance changes and bill ids
 * never interleave. move goes through debit, which rejects amounts of zero or less and balances
 * that are too small before it credits the payee. A transfer then writes two bills that share one
 * order number, one owned by the payer and one by the payee. Record lists come back newest first
 * and are paged with pageNum and numPerPage. Deposit addresses come from the MD5 of
 * "userId/currency", so each pair keeps the same address.
 */
package standin;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's server stand-in: the wallet. The currencies, each user's balance per currency
 * (other routes move them through balance, move and credit), deposit addresses, withdrawals,
 * transfers between users with their bills, and the payment password check.
 */
public class WalletRoutes {
    /** Type of a points currency; coins are type 1. */
    public static final int POINTS = 2;

    /** A currency, its fields named as the app's CurrencyInfo reads them. */
    public static class Currency {
        public int id;
        public String name;
        public String fullName;
        public String icon = "";
        public int type = 1;
        /** 1: can be transferred and received by QR code. */
        public int transferType = 1;
        public String evaluatePrice;
        public String singleTimeWithdrawMixQuota = "0.01";
        public int toFixedQuantityLength = 8;
        public String officialWebsite;
        public String whitePaperUrl;
        public String blockQueryUrl;
        public String issueDate;
        public String issueQuantity;
        public String totalValue;
        /** The withdrawal fee, taken out of the amount withdrawn. */
        public transient String serviceCharge = "0.001";
        public transient float priceRatio;
    }

    /** The currencies, in list order. */
    public static final List<Currency> CURRENCIES = new ArrayList<>();
    private static final Map<String, Map<String, BigDecimal>> BALANCES = new HashMap<>();
    private static final Map<String, String> ADDRESSES = new HashMap<>();
    /** Deposits and withdrawals, oldest first: {userId, currencyName, DealDetailRecordBean fields}. */
    private static final List<Map<String, Object>> CHAIN_RECORDS = new ArrayList<>();
    /** Transfer bills, oldest first; each transfer makes one for the payer and one for the payee. */
    private static final List<Map<String, Object>> BILLS = new ArrayList<>();
    private static int nextBillId = 1;

    static {
        currency("BTC", "Bitcoin", 1, "60000", 2.5f, "2009-01-03", "21000000");
        Currency eth = currency("ETH", "Ethereum", 1, "3000", -1.2f, "2015-07-30", "120000000");
        eth.singleTimeWithdrawMixQuota = "0.001";
        eth.serviceCharge = "0.005";
        currency("USDT", "Tether USD", 1, "7", 0f, "2014-10-06", "80000000000");
        currency("WPN", "WPN Token", 1, "3.5", 0f, "2018-06-01", "1000000000");
        currency("PAX", "Paxos Standard", 1, "7", 0f, "2018-09-10", "1000000000");
        Currency points = currency("POINT", "积分", POINTS, "1", 0f, "2018-06-01", "100000000");
        points.transferType = 0;
    }

    private static Currency currency(String name, String fullName, int type, String price, float ratio,
                                     String issueDate, String issueQuantity) {
        Currency c = new Currency();
        c.id = CURRENCIES.size() + 1;
        c.name = name;
        c.fullName = fullName;
        c.type = type;
        c.evaluatePrice = price;
        c.priceRatio = ratio;
        c.issueDate = issueDate;
        c.issueQuantity = issueQuantity;
        c.totalValue = new BigDecimal(price).multiply(new BigDecimal(c.issueQuantity)).toPlainString();
        c.officialWebsite = "https://" + name.toLowerCase() + ".example";
        c.whitePaperUrl = c.officialWebsite + "/whitepaper.pdf";
        c.blockQueryUrl = "https://explorer.example/" + name.toLowerCase();
        CURRENCIES.add(c);
        return c;
    }

    public static synchronized BigDecimal balance(String userId, String currency) {
        BigDecimal amount = BALANCES.getOrDefault(userId, new HashMap<>()).get(currency);
        return amount == null ? BigDecimal.ZERO : amount;
    }

    public static synchronized void credit(String userId, String currency, BigDecimal amount) {
        BALANCES.computeIfAbsent(userId, k -> new HashMap<>()).put(currency, balance(userId, currency).add(amount));
    }

    /** Moves amount from one user to another; refused when the payer holds less. */
    public static synchronized void move(String from, String to, String currency, BigDecimal amount) throws AppServer.Fail {
        debit(from, currency, amount);
        credit(to, currency, amount);
    }

    /** Coins arriving at the user's deposit address: credited, and listed with the deposits. */
    public static synchronized void deposit(String userId, String currency, BigDecimal amount) {
        credit(userId, currency, amount);
        chainRecord(userId, currency, amount, 1, address(userId, currency));
    }

    private static String address(String userId, String currency) {
        return ADDRESSES.computeIfAbsent(userId + "/" + currency, k -> "0x" + md5(k).toLowerCase());
    }

    /** type 1: a deposit, 2: a withdrawal. */
    private static void chainRecord(String userId, String currency, BigDecimal amount, int type, String address) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", userId);
        record.put("currencyName", currency);
        record.put("amount", amount.toPlainString());
        record.put("type", type);
        record.put("toAddress", address);
        record.put("operateTime", now());
        CHAIN_RECORDS.add(record);
    }

    private static void debit(String userId, String currency, BigDecimal amount) throws AppServer.Fail {
        if (amount.signum() <= 0) {
            throw new AppServer.Fail(1011, "金额须大于0");
        }
        if (balance(userId, currency).compareTo(amount) < 0) {
            throw new AppServer.Fail(1010, "余额不足");
        }
        credit(userId, currency, amount.negate());
    }

    static void register(AppServer server) {
        route(server, "/app/currencyconfig/list.do", call -> {
            List<Currency> list = new ArrayList<>();
            for (Currency c : CURRENCIES) {
                if (c.type == call.intOpt("type", c.type)) {
                    list.add(c);
                }
            }
            return list;
        });
        route(server, "/app/currencyconfig/transfer/list.do", call -> {
            List<Currency> list = new ArrayList<>();
            for (Currency c : CURRENCIES) {
                if (c.transferType == 1) {
                    list.add(c);
                }
            }
            return list;
        });
        route(server, "/app/currencyconfig/getCurrencyInfo.do", call -> currency(call));
        route(server, "/app/currencyconfig/one/rate.do", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("serviceCharge", currency(call).serviceCharge);
            return data;
        });
        route(server, "/app/user/assets/get/balance.do", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", balance(call.user.userId, currency(call).name).toPlainString());
            return data;
        });
        route(server, "/app/user/assets/get/myall.do", call -> {
            BigDecimal total = BigDecimal.ZERO;
            List<Map<String, Object>> assets = new ArrayList<>();
            for (Currency c : CURRENCIES) {
                BigDecimal quantity = balance(call.user.userId, c.name);
                BigDecimal estimate = quantity.multiply(new BigDecimal(c.evaluatePrice));
                total = total.add(estimate);
                Map<String, Object> asset = new LinkedHashMap<>();
                asset.put("currencyId", c.id);
                asset.put("currencyName", c.name);
                asset.put("currencyIcon", c.icon);
                asset.put("type", c.type);
                asset.put("totalQuantity", quantity.toPlainString());
                asset.put("expendableCapital", quantity.toPlainString());
                asset.put("frozenCapital", "0");
                asset.put("estimate", estimate.toPlainString());
                asset.put("evaluatePrice", Float.parseFloat(c.evaluatePrice));
                asset.put("priceRatio", c.priceRatio);
                assets.add(asset);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalEstimate", total.toPlainString());
            data.put("ucenterAssetsVoList", assets);
            return data;
        });
        route(server, "/app/recharge/getWallet.do", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("walletAddress", address(call.user.userId, currency(call).name));
            return data;
        });
        route(server, "/app/withdraw/add.do", call -> {
            Currency c = currency(call);
            checkPayPassword(call.user, call.params.get("payPassword"));
            BigDecimal amount = new BigDecimal(call.need("amount"));
            if (amount.compareTo(new BigDecimal(c.singleTimeWithdrawMixQuota)) < 0) {
                throw new AppServer.Fail(1012, "输入金额不能小于最小提币数量");
            }
            if (amount.compareTo(new BigDecimal(c.serviceCharge)) <= 0) {
                throw new AppServer.Fail(1013, "输入金额不能小于手续费");
            }
            String toAddress = call.need("toAddress");
            debit(call.user.userId, c.name, amount);
            chainRecord(call.user.userId, c.name, amount, 2, toAddress);
            return null;
        });
        route(server, "/app/withdrawrecharge/get/page.do", call -> {
            String name = currency(call).name;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> record : CHAIN_RECORDS) {
                if (call.user.userId.equals(record.get("userId")) && name.equals(record.get("currencyName"))) {
                    mine.add(0, record);
                }
            }
            return page(call, mine);
        });
        route(server, "/app/transfer/getReceiptQrcode.do", call -> {
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("qrCodeType", 3);
            code.put("userId", call.user.userId);
            code.put("currencyName", currency(call).name);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("qrCodeTypeAddress", new com.google.gson.Gson().toJson(code));
            return data;
        });
        route(server, "/app/transfer/add.do", call -> {
            Currency c = currency(call);
            AppServer.User payee = server.users.get(call.need("payeeUserId"));
            if (payee == null || payee == call.user) {
                throw new AppServer.Fail(1014, "收款人不存在");
            }
            checkPayPassword(call.user, call.params.get("payPassword"));
            BigDecimal amount = new BigDecimal(call.need("amount"));
            BigDecimal payorBefore = balance(call.user.userId, c.name);
            BigDecimal payeeBefore = balance(payee.userId, c.name);
            move(call.user.userId, payee.userId, c.name, amount);
            int transferType = call.intOpt("transferType", 1);
            String orderNum = "T" + System.currentTimeMillis() + nextBillId;
            Map<String, Object> out = bill(call.user, payee, c, amount, transferType, orderNum, call.opt("remark", ""));
            out.put("type", 1);
            out.put("owner", call.user.userId);
            out.put("beforeAmount", payorBefore.toPlainString());
            out.put("afterAmount", balance(call.user.userId, c.name).toPlainString());
            Map<String, Object> in = bill(call.user, payee, c, amount, transferType, orderNum, call.opt("remark", ""));
            in.put("type", 2);
            in.put("owner", payee.userId);
            in.put("beforeAmount", payeeBefore.toPlainString());
            in.put("afterAmount", balance(payee.userId, c.name).toPlainString());
            BILLS.add(out);
            BILLS.add(in);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fromId", String.valueOf(out.get("id")));
            return data;
        });
        route(server, "/app/transfer/get/page.do", call -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> bill : BILLS) {
                if (call.user.userId.equals(bill.get("owner"))) {
                    mine.add(0, bill);
                }
            }
            return page(call, mine);
        });
        route(server, "/app/transfer/detail.do", call -> {
            String id = call.need("transferLogId");
            for (Map<String, Object> bill : BILLS) {
                if (id.equals(String.valueOf(bill.get("id"))) && call.user.userId.equals(bill.get("owner"))) {
                    return bill;
                }
            }
            throw new AppServer.Fail(1015, "账单不存在");
        });
        route(server, "/app/ucenter/verify/payPwd.do", call -> {
            checkPayPassword(call.user, call.params.get("payPassword"));
            return null;
        });
    }

    /** Routes run under this class's lock, as the public methods do. */
    private static void route(AppServer server, String path, AppServer.Route route) {
        server.route(path, call -> {
            synchronized (WalletRoutes.class) {
                return route.handle(call);
            }
        });
    }

    /** 1313: no payment password set; 1009: a wrong one. */
    static void checkPayPassword(AppServer.User user, String given) throws AppServer.Fail {
        if (user.payPassword == null) {
            throw new AppServer.Fail(1313, "未设置支付密码");
        }
        if (!user.payPassword.equalsIgnoreCase(given)) {
            throw new AppServer.Fail(1009, "支付密码错误");
        }
    }

    private static Currency currency(AppServer.Call call) throws AppServer.Fail {
        String name = call.need("currencyName");
        for (Currency c : CURRENCIES) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        throw new AppServer.Fail(1016, "币种不存在");
    }

    private static Map<String, Object> bill(AppServer.User payor, AppServer.User payee, Currency c, BigDecimal amount,
                                            int transferType, String orderNum, String remark) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", nextBillId++);
        bill.put("transferType", transferType);
        bill.put("currencyName", c.name);
        bill.put("currencyIcon", c.icon);
        bill.put("changeAmount", amount.toPlainString());
        bill.put("payorId", Integer.parseInt(payor.userId));
        bill.put("payorNickName", payor.nickName);
        bill.put("payorHeadImg", payor.headPhoto);
        bill.put("payorAccount", payor.loginName);
        bill.put("payeeId", Integer.parseInt(payee.userId));
        bill.put("payeeNickName", payee.nickName);
        bill.put("payeeHeadImg", payee.headPhoto);
        bill.put("payeeAccount", payee.loginName);
        bill.put("orderNum", orderNum);
        bill.put("remark", remark);
        bill.put("status", 1);
        String time = now();
        bill.put("createTime", time);
        bill.put("operateTime", time);
        bill.put("arriveTime", time);
        return bill;
    }

    /** A page as BasePageResultBean reads it: pageNum from 1, numPerPage rows. */
    private static Map<String, Object> page(AppServer.Call call, List<Map<String, Object>> all) {
        int size = call.intOpt("numPerPage", 10);
        int from = Math.min(all.size(), (call.intOpt("pageNum", 1) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recordList", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
