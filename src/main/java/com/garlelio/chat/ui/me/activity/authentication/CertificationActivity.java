/*
 * Collects a real name and an ID card number, checks them with the server and saves them, then
 * moves on to face verification. initData wires two text watchers, then records the starting field
 * values. The name watcher keeps that field to characters in the U+4E00–U+9FA5 range, and both
 * watchers update the verify button. A verify click runs verificationUser, whose success calls
 * saveIdCard, whose success opens FaceVerificationActivity, so the three steps run in that order.
 * A back click compares the current values with the starting snapshot and asks for confirmation
 * only when something changed.
 */
package com.garlelio.chat.ui.me.activity.authentication;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationActivity extends BaseActivity {


    /**
     * The verify button; its background and enabled state are set only by checkBtnEnabled.
     */
    @BindView(R.id.tv_face_verification)
    TextView mTvFaceVerification;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard)
    EditText mEtIdcard;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("实名认证");

        // Sets the button state once before any typing, so an empty form starts with the button
        // disabled.
        checkBtnEnabled();
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the filter. When the filter changes the text, setText fires this
                // watcher again, so the state is worked out again for the filtered value. That
                // second pass stops because the text no longer changes.
                checkBtnEnabled();
                String str = mEtName.getText().toString();
                String res = stringFilter1(str.toString());
                // Rewrites the field only when the filter removed something, e.g. "张a三1" becomes
                // "张三". The cursor is then placed after the last character.
                if (!str.equals(res)) {
                    mEtName.setText(res);
                    mEtName.setSelection(res.length());
                }

            }
        });
        mEtIdcard.addTextChangedListener(new CustomTextWatcher());

        // The snapshot has to be taken here, after the views are bound and before any editing;
        // contrastValues relies on mViews having been set by this call.
        getBeforeValues();
    }

    /**
     * Removes every character outside U+4E00–U+9FA5, then trims. The result can be empty, e.g.
     * "abc" gives "".
     */
    public static String stringFilter1(String str) throws PatternSyntaxException {
        String regEx = "[^\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Watches the ID card field only to update the button state; unlike the name field, its text
     * is never filtered.
     */
    private class CustomTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkBtnEnabled();
        }
    }

    /**
     * Enables the button only when both fields are non-empty. Text made only of spaces counts as
     * non-empty, because TextUtils.isEmpty checks length alone.
     */
    private void checkBtnEnabled() {
        String strName = mEtName.getText().toString();
        String strIdCard = mEtIdcard.getText().toString();
        if (!TextUtils.isEmpty(strName) && !TextUtils.isEmpty(strIdCard)) {
            mTvFaceVerification.setBackgroundResource(R.drawable.shape_1aad19_round4);
            mTvFaceVerification.setEnabled(true);
        } else {
            mTvFaceVerification.setBackgroundResource(R.drawable.shape_cccccc_round4);
            mTvFaceVerification.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_face_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Closes at once when nothing differs from the snapshot; otherwise it asks before
                // throwing the edits away.
                if (contrastValues()) {
                    finish();
                } else {
                    secondTipDialog();
                }
                break;
            case R.id.tv_face_verification:
                String strIdCard = mEtIdcard.getText().toString();
                if (!TextUtils.isEmpty(strIdCard)) {
                    // This is only a length check: 14 characters shows the error toast, while 18
                    // characters goes on to verificationUser. Empty input shows the same toast.
                    if (strIdCard.length() >= 15) {
                        verificationUser();
                    } else {
                        ToastUtil.showShort("身份证填写错误");
                    }
                } else {
                    ToastUtil.showShort("身份证填写错误");
                }

                break;
        }
    }

    /**
     * Only the left button gets a click listener here, and it finishes the activity.
     */
    private void secondTipDialog() {
        new CommonDialogFragment.Builder().setTitleText("返回后，你更新的信息将不被保存，是否返回？")
                .setLeftButtonText("返回")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF007AFF))
                .setRightButtonText("取消")
                .setRightButtonTextColor(getResources().getColor(R.color.FF007AFF))
                .setLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     finish();
                    }
                })
                .create().show(getFragmentManager());
    }


    /**
     * 保存身份证号码
     */
    public void saveIdCard() {
        // Each field is added only when non-empty, so an empty field is left out of the request
        // entirely.
        String idCard = mEtIdcard.getText().toString();
        String name = mEtName.getText().toString();
        Map<String, String> param = BaseParam.getPublicParam();
        if (!TextUtils.isEmpty(idCard)) {
            param.put("idCard", idCard);
        }
        if (!TextUtils.isEmpty(name)) {
            param.put("name", name);
        }

        Map<String, String> map = new HashMap<>();
        // The signature is computed over param before param is copied into map, so the "sign"
        // entry itself is not part of the signed data.
        map.put("sign", BaseParam.CreateSign(param));
        map.putAll(param);
        RetrofitUtils
                .newInstence("http://api.service.example/")
                .create(APIService.class)
                .saveIdCard(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity, false) {
                    @Override
                    public void onSuccess(Object o) {
                        // Runs on the main thread because of observeOn, and only after the save
                        // request succeeds.
                        startActivity(new Intent(CertificationActivity.this, FaceVerificationActivity.class));
                    }
                });
    }

    /**
     * 验证用户
     */

    public void verificationUser() {
        // Only the ID card is sent here; the name is first sent by saveIdCard.
        String idCard = mEtIdcard.getText().toString();
        Map<String, String> param = BaseParam.getPublicParam();
        if (!TextUtils.isEmpty(idCard)) {
            param.put("idCard", idCard);
        }

        Map<String, String> map = new HashMap<>();
        map.put("sign", BaseParam.CreateSign(param));
        map.putAll(param);
        RetrofitUtils
                .newInstence("http://api.service.example/")
                .create(APIService.class)
                .verifyUserIdCard(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                            // The save request is made only after verification succeeds, which
                            // chains the two requests.
                            saveIdCard();
                    }
                });
    }
    /**
     * Parallel lists. Index 0 is the ID card field and index 1 is the name field, in the order
     * getBeforeValues adds them.
     */
    ArrayList<TextView> mViews;
    ArrayList<String> mBeforeValues;
    ArrayList<String> mAfterValues;

    private void getBeforeValues() {
        mViews = new ArrayList<>();
        mBeforeValues = new ArrayList<>();
        mAfterValues = new ArrayList<>();
        mViews.add(mEtIdcard);
        mViews.add(mEtName);
        // Values are trimmed, so adding only leading or trailing spaces never counts as a change.
        mBeforeValues = getTextValues(mViews);
    }


    /**
     * Returns one trimmed string per view, in the same order as views.
     */
    private ArrayList<String> getTextValues(ArrayList<TextView> views) {
        ArrayList<String> textValues = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            textValues.add(views.get(i).getText().toString().trim());
        }
        return textValues;
    }

    /**
     * 和初始参数比较
     */
    public boolean contrastValues() {
        // Reads the fields again on every call. The loop compares by index, returns false at the
        // first difference, and returns true only when every pair matches.
        mAfterValues = getTextValues(mViews);
        for (int i = 0; i < mBeforeValues.size(); i++) {
            if (!(mBeforeValues.get(i).equals(mAfterValues.get(i)))) {
                return false;
            }
        }
        return true;
    }

}
