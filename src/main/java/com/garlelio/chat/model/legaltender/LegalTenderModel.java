/*
 * Fetches one page of advertisement records for a trading type. It adds paging fields to the
 * shared public parameters, signs them, sends the request off the main thread and, on the main
 * thread, passes back only the page's record list.
 */
package com.garlelio.chat.model.legaltender;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.LegalTenderContract;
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

public class LegalTenderModel extends BaseModel implements LegalTenderContract.ILegalTenderModel {

    @Override
    public void getLegalTenderData(Context context, int numPerPage, int pageNum, int tradingType,  final OnHttpCallBack<List<AdvertisementEntity>> callBack) {
        Map<String, String> public1 = BaseParam.getPublicParam();
        public1.put("numPerPage", numPerPage + "");
        public1.put("pageNum", pageNum + "");
        public1.put("tradingType", tradingType + "");

        // The signature covers public1 after the three paging entries are added; for example,
        // numPerPage 10, pageNum 1 and tradingType 2 are signed as the strings "10", "1" and "2".
        // Because putAll runs after put, any "sign" key already in public1 would replace the
        // computed one.
        Map<String, String> map = new HashMap<>();
        map.put("sign", BaseParam.CreateSign(public1));
        map.putAll(public1);
        // Logs the full signed request map as JSON before it is sent.
        LogUtils.json(gson.toJson(map));
        apiService.getLegalTenderData(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BasePageResultBean<AdvertisementEntity>>(context, true) {
            @Override
            public void onSuccess(BasePageResultBean<AdvertisementEntity> advertisementEntityBasePageResultBean) {
                // Only getRecordList is passed on; no other data in the page bean reaches the
                // caller.
                callBack.onSuccessful(advertisementEntityBasePageResultBean.getRecordList());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onFaild(code, msg);
            }
        });
    }
}
