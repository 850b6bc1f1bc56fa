package com.garlelio.chat.bean;

import java.util.List;

/**
 * One page of records from the coin trading calls.
 */
public class ForPageSplitEntity<T> {

    private List<T> recordList;

    public List<T> getRecordList() {
        return recordList;
    }
}
