package com.garlelio.httputils.base;

import java.util.List;

/**
 * One page of records, with the owner's profile map that album pages carry.
 */
public class BasePageResultBean<T> {

    private List<T> recordList;
    private CountResultMapBean countResultMap;

    public List<T> getRecordList() {
        return recordList;
    }

    public CountResultMapBean getCountResultMap() {
        return countResultMap;
    }
}
