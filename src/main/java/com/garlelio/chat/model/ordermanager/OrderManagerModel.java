/*
 * Loads order lists through two endpoints, getOrderManagerData and orderUnderwayOrder, which
 * follow one pattern. Each merges the caller's parameters into the public ones, signs them, logs
 * the signed map, runs the call on a new thread and delivers the result on the main thread. Both
 * unwrap a paged response into its record list, and both pass failures on to the caller after the
 * base observer's own handling.
 */
package com.garlelio.chat.model.ordermanager;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.OrderManagerContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.BasePageResultBean;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderManagerModel extends BaseModel implements OrderManagerContract.IOrderManagerModel {
    @Override
    public void getOrderManagerData(Context context, Map<String, String> map, OnHttpCallBack<List<OrderInfoEntity>> callBack) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.putAll(map);
        Map<String, String> mapFrom = new HashMap<>();
        // The sign is made from publicParam before it is copied into mapFrom, so the signature
        // never covers itself; both calls rely on this order.
        mapFrom.put("sign", BaseParam.CreateSign(publicParam));
        mapFrom.putAll(publicParam);
        LogUtils.json(gson.toJson(mapFrom));
        apiService.getOrderManagerData(mapFrom)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<OrderInfoEntity>>(context, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<OrderInfoEntity> pageInfoEntityBasePageBean) {
                        // Only getRecordList() is forwarded, so any paging data in the
                        // BasePageResultBean is dropped before the caller sees it.
                        callBack.onSuccessful(pageInfoEntityBasePageBean.getRecordList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // super runs first so that BaseObserver's default failure handling still
                        // happens; then the caller receives the same code and message.
                        super.onFailure(code, message);
                        callBack.onFaild(code, message);
                    }
                });
    }

    @Override
    public void orderUnderwayOrder(Context context, Map<String, String> map, OnHttpCallBack<List<OrderInfoEntity>> callBack) {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.putAll(map);
        Map<String, String> mapFrom = new HashMap<>();
        mapFrom.put("sign", BaseParam.CreateSign(publicParam));
        mapFrom.putAll(publicParam);
        LogUtils.json(gson.toJson(mapFrom));
        apiService.orderUnderwayOrder(mapFrom)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<OrderInfoEntity>>(context, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<OrderInfoEntity> pageResultBean) {
                        // Same unwrapping as getOrderManagerData: the caller gets only the record
                        // list.
                        callBack.onSuccessful(pageResultBean.getRecordList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // The caller is told after the base handling, as in getOrderManagerData.
                        callBack.onFaild(code, message);
                    }
                });
    }

}
