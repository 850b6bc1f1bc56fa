/*
 * Lets the user write an appeal for an order and send it. initData reads the order id and exchange
 * type from the launching intent. onViewClicked either asks before leaving or checks that the text
 * is not empty, and reqDoAppeal sends the order id, user id and text to the presenter. When the
 * presenter calls getOrderAppealLegalData, the screen opens the appeal status activity with the
 * same two extras and closes itself.
 */
package com.garlelio.chat.ui.find;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.OrderAppealLegalContract;
import com.garlelio.chat.presenter.OrderAppealLegalPresenter;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SubmitAppealActivity extends BaseActivity implements OrderAppealLegalContract.IOrderAppealLegalView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_appeal)
    EditText etAppeal;
    @BindView(R.id.tv_submit_appeal)
    TextView tvSubmitAppeal;

    /**
     * Comes from the "orderId" extra and is 0 when that extra is missing; sent as a string in the
     * request and passed on to the status screen.
     */
    private int mOrderId;
    /**
     * Comes from the "ExchangeType" extra, 1 when that extra is missing; this screen only forwards
     * it to the status screen.
     */
    private int mExchangeType;
    private String userId;
    private OrderAppealLegalPresenter orderAppealLegalPresenter;

    @Override
    public void initData() {
        super.initData();

        mOrderId = getIntent().getIntExtra("orderId", 0);
        mExchangeType = getIntent().getIntExtra("ExchangeType", 1);
        userId = UserConfig.getInstance().getUserId();
        // The presenter is given this activity as its view, so its result comes back through
        // getOrderAppealLegalData.
        orderAppealLegalPresenter = new OrderAppealLegalPresenter(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_submit_appeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Leaving asks for confirmation first; only the right, confirm button finishes the
                // activity, and the left button just closes the dialog.
                new CommonDialogFragment.Builder()
                        .setTitleText(getResources().getString(R.string.cancel_affirm))
                        .setContentText(getResources().getString(R.string.cancel_affirm_hint))
                        .setContentGravity(Gravity.LEFT)
                        .setRightButtonText(getResources().getString(R.string.tv_dialog_confirm))
                        .setLeftButtonText(getResources().getString(R.string.tv_dialog_cancel))
                        .setRightButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .create().show(getFragmentManager());
                break;
            case R.id.tv_submit_appeal:
                // Blocks an empty appeal with a toast and returns, so no request is sent.
                if (StringUtils.isEmpty(etAppeal.getText().toString())) {
                    ToastUtil.showShort("请输入申诉内容");
                    return;
                }
                reqDoAppeal();
                break;
        }
    }

    private void reqDoAppeal() {
        // A loading dialog covers the screen while the request runs; getOrderAppealLegalData hides
        // it.
        showLoadingDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId + "");
        map.put("userId", userId + "");
        map.put("appealContent", etAppeal.getText().toString());
        orderAppealLegalPresenter.getOrderAppealLegalData(map);
    }

    @Override
    public void getOrderAppealLegalData(Object obj) {
        hideLoadingDialog();

        // The response object is not read; reaching this callback is enough to move on to the
        // status screen. finish() removes this screen so that going back does not return to the
        // filled-in form.
        Intent intent = new Intent();
        intent.setClass(SubmitAppealActivity.this, OrderAppealStatusActivity.class);
        intent.putExtra("orderId", mOrderId);
        intent.putExtra("ExchangeType", mExchangeType);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submit_appeal;
    }
}
