package com.garlelio.chat.model.dealdetailrecord;

/**
 * One recharge or withdrawal of a currency; type 1 is incoming, 2 outgoing.
 */
public class DealDetailRecordBean {

    private String amount;
    private int type;
    private String toAddress;
    private String operateTime;

    public String getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getOperateTime() {
        return operateTime;
    }
}
