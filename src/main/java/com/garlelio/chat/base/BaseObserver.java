/*
 * An RxJava Observer base class that turns each wrapped server response into either a payload
 * callback or a shared failure path. With isShow true, the constructor opens a loading dialog, and
 * onNext or onError closes it before dispatching. onNext passes getData() to the subclass's
 * onSuccess only when returnCode is 0. Any other code, and any exception that onError maps to a
 * code, goes to onFailure. By default onFailure calls disposeEorCode, which either ends the
 * session, stays silent or shows a toast.
 */
package com.garlelio.chat.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.ui.login.LoginActivity;
import com.garlelio.commonlib.dialog.CustomProgressDialog;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.base.BaseResultBean;
import com.garlelio.httputils.base.ResponseCode;

import io.rong.imlib.RongIMClient;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Observer;

public abstract class  BaseObserver<T> implements Observer<BaseResultBean<T>> {

    public static String APPKEY = "YOUR_APP_KEY";

    private final String TAG = BaseObserver.class.getSimpleName();
    private Context mContext;
    private boolean isShow;
    private Gson gson = new Gson();

    /**
     * The dialog opens here, when the observer is built, not when it is subscribed. It is opened
     * as non-cancelable.
     */
    public BaseObserver(Context mContext,boolean isShow) {
        this.mContext = mContext;
        this.isShow = isShow;
        if (this.isShow){
            showLoadingDialog(false);
        }
    }

    /**
     * Subclasses may override this method. An override that does not call super skips the logout
     * handling and the toasts in disposeEorCode.
     */
    public void onFailure(int code, String msg) {
        disposeEorCode(msg, code);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Worked case: a ConnectException reaches onFailure(99999, "网络断开,请打开网络!"). Every non-HTTP
     * exception shares code 99999 and differs only by message. An HttpException passes its real
     * status code instead.
     */
    @Override
    public void onError(Throwable e) {
        if (isShow){
            hideLoadingDialog();
        }
        Log.e("error", e.getMessage()+"--");
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            LogUtils.e("服务器异常错误堆栈++++", "code="+httpException.code()+"    请求URL=   "+httpException.response().raw().request().toString());
            // Every HTTP status goes to onFailure with the same message.
            onFailure(httpException.code(), "服务器出错");
        } else if (e instanceof ConnectException) {
            onFailure(99999, "网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException){
            onFailure(99999, "网络连接超时!!");
        } else {
            onFailure(99999, "未知错误");
            Log.e("error", e.getMessage() + "");
        }
    }

    /**
     * Worked case: returnCode 0 calls onSuccess(data) and never calls onFailure. A returnCode
     * equal to ResponseCode.TOKEN_INVALID goes to onFailure with the server's returnMsg.
     */
    @Override
    public void onNext(BaseResultBean<T> t) {
        if (isShow){
            hideLoadingDialog();
        }
        // The whole response, payload included, is serialized to JSON and logged on every onNext.
        LogUtils.e("JSON=  "+gson.toJson(t).toString());
        if(t.getReturnCode() == 0){
            onSuccess(t.getData());
        }else {
            onFailure(t.getReturnCode(), t.getReturnMsg());
        }
    }

    public abstract void onSuccess(T t);

    /**
     * The current dialog is closed before a new one is shown, so repeated calls do not stack
     * dialogs through the static CustomProgressDialog.
     */
    public void showLoadingDialog(boolean cancelable) {
        hideLoadingDialog();
        CustomProgressDialog.show(mContext,cancelable,mContext.getResources().getString(R.string.com_loading));
    }

    public void hideLoadingDialog() {
       CustomProgressDialog.close();
    }

    /**
     * For the two session codes, the order is: clear UserConfig, disconnect RongIMClient, start
     * LoginActivity, then call BaseActivity.clearActivity. The forbidden code also toasts the
     * server message first. The password codes and 997 produce no toast, which leaves the message
     * to any subclass override of onFailure.
     */
    private final void disposeEorCode(String msg, int num) {
        if (num == ResponseCode.TOKEN_INVALID) {
            UserConfig.getInstance().removeAll();
            RongIMClient.getInstance().disconnect();
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            com.garlelio.commonlib.framework.BaseActivity.clearActivity();
        } else if (num == ResponseCode.FORBIDDEN_INVALID) {
            ToastUtil.showShort(msg + "");
            UserConfig.getInstance().removeAll();
            RongIMClient.getInstance().disconnect();
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            com.garlelio.commonlib.framework.BaseActivity.clearActivity();
        } else if (num == ResponseCode.ERROE_PASSWORD||num == ResponseCode.NO_SET_PASSWORD || num == 997) {
            // no toast for these codes
        } else {
            ToastUtil.showShort(msg);
        }
    }
}
