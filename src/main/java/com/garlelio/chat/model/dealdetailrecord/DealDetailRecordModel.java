/*
 * Fetches one page of deal detail records for a user and currency. It adds the request fields to
 * the public parameters, signs them, and sends them through apiService on a new thread. The page's
 * record list is then handed to the caller's callback on the Android main thread. apiService and
 * gson come from BaseModel, and BaseParam supplies the shared fields and the signature.
 */
package com.garlelio.chat.model.dealdetailrecord;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.DealDetailRecordContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.BasePageResultBean;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealDetailRecordModel extends BaseModel implements DealDetailRecordContract.IDealDetailRecordModel {
    @Override
    public void getDealDetailRecord(Context context, int numPerPage, int pageNum, String currencyName, String userId, OnHttpCallBack<List<DealDetailRecordBean>> callBack) {
        // getPublicParam supplies the common fields. Paging, currency and user are added to that
        // same map, so the signature covers them too.
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("numPerPage", numPerPage + "");
        param.put("pageNum", pageNum + "");
        param.put("currencyName", currencyName);
        param.put("userId", userId);
        Map<String, String> params = new HashMap<>();
        // The sign is computed over param before the merge, so the sign key is never part of its
        // own input. The final map is every param entry plus sign.
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        LogUtils.json(gson.toJson(params));
        apiService.getDealDetailRecord(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<DealDetailRecordBean>>(context, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<DealDetailRecordBean> bean) {
                        // Only the record list is passed on, so the rest of the page bean is
                        // dropped. callBack is called only from onSuccess; failures are left to
                        // BaseObserver.
                        callBack.onSuccessful(bean.getRecordList());
                    }
                });

    }
}
