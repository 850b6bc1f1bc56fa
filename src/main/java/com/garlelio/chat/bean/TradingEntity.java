package com.garlelio.chat.bean;

import java.util.List;

/**
 * Order book of a trading pair with the latest price and the CNY rate of its second currency.
 */
public class TradingEntity {

    private double price;
    private double valueB;
    private List<SaleListBean> saleList;
    private List<SaleListBean> buyList;

    public double getPrice() {
        return price;
    }

    public double getValueB() {
        return valueB;
    }

    public List<SaleListBean> getSaleList() {
        return saleList;
    }

    public List<SaleListBean> getBuyList() {
        return buyList;
    }

    /**
     * One row of the order book; a blank row (sort 0) pads the sell side.
     */
    public static class SaleListBean {

        private int sort;
        private double price;
        private double num;

        public int getSort() {
            return sort;
        }

        public double getPrice() {
            return price;
        }

        public double getNum() {
            return num;
        }
    }
}
