/*
 * Holds one shared table of decimal places per trading pair, filled from the server's list and
 * read back by pair. Every method is synchronized, so a fill and a read on different threads never
 * see a half-updated table.
 */
package com.garlelio.chat.utils;

import com.garlelio.chat.bean.QuotationEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Decimal places of the coin-to-coin pairs, as the server lists them (getBbTradingSet): price,
 * amount and trade total. Pairs not listed yet get DEFAULT_LENGTH for each.
 */
public class SupportCoinConfig {
    private static final int DEFAULT_LENGTH = 8;
    private static SupportCoinConfig sInstance;
    /**
     * Keyed by "A/B", for example coins "X" and "Y" give "X/Y". The same two coins in the other
     * order are a different entry.
     */
    private final Map<String, ThreeTuple<Integer, Integer, Integer>> lengths = new HashMap<>();

    public static synchronized SupportCoinConfig getInstance() {
        if (sInstance == null) {
            sInstance = new SupportCoinConfig();
        }
        return sInstance;
    }

    /**
     * Adds or replaces each listed pair; pairs missing from a later list keep their earlier
     * values.
     */
    public synchronized void setTradingSets(List<QuotationEntity> sets) {
        for (QuotationEntity set : sets) {
            lengths.put(set.getTradingSetA() + "/" + set.getTradingSetB(), new ThreeTuple<>(
                    set.getToFixedPriceLength(), set.getToFixedQuantityLength(), set.getToFixedTotalQuantityLength()));
        }
    }

    public synchronized ThreeTuple<Integer, Integer, Integer> getFixedLengthTuple(String coinA, String coinB) {
        ThreeTuple<Integer, Integer, Integer> tuple = lengths.get(coinA + "/" + coinB);
        // A new default tuple is made on every miss, and nothing is stored for that pair.
        return tuple != null ? tuple : new ThreeTuple<>(DEFAULT_LENGTH, DEFAULT_LENGTH, DEFAULT_LENGTH);
    }
}
