/*
 * Lists like and comment notices for the current user. initData attaches an adapter backed by
 * msgsList and requests the new notices. The result handlers fill that list in place and notify
 * the adapter, while an empty result leaves it as it was. Tapping a row opens
 * FriendCircleDetailActivity for that notice's moment. The title bar's right button clears the
 * notices on the server and then locally, and the "look over" row loads the full history once and
 * hides itself.
 */
package com.garlelio.chat.ui.discovery;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.friendcircle.NoticeNewEntity;
import com.garlelio.chat.model.friendcirclemsg.MsgEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.adapter.FriendcircleMsgAdapter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.ObjUtil;
import com.garlelio.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendCircleMsgActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    private FriendcircleMsgAdapter friendcircleMsgAdapter;
    private LinearLayoutManager layoutManager;
    private List<MsgEntity> msgs = new ArrayList<>();
    /**
     * The adapter is built over this list, which is only ever refilled with clear and addAll,
     * never reassigned.
     */
    private List<NoticeNewEntity.NewLikeAndCommentListBean> msgsList = new ArrayList<>();
    @BindView(R.id.ll_look_over_info)
    LinearLayout mLlLookOverInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_friendcircle_message;
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("消息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("清空");

        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsg.setLayoutManager(layoutManager);
        // The adapter is attached before reqMsgList, so the response handler can notify it.
        friendcircleMsgAdapter = new FriendcircleMsgAdapter(msgsList);
        rvMsg.setAdapter(friendcircleMsgAdapter);
        reqMsgList();

        friendcircleMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, FriendCircleDetailActivity.class);
                // The position indexes msgsList directly, and the moment id is turned into a
                // string under the same "momentId" key that FriendCircleDetailActivity reads.
                intent.putExtra("momentId", (msgsList.get(position).getDynamicId()) + "");
                startActivity(intent);
            }
        });

    }

    private void reqMsgList() {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("userId", UserConfig.getInstance().getUserId());
        APIServiceImplement.queryNotice(mActivity, publicParam, this::onQueryNewMsg);
    }

    private void onQueryNewMsg(List<NoticeNewEntity.NewLikeAndCommentListBean> newLikeAndCommentList) {
        // A null or empty response keeps the rows already shown instead of blanking the list.
        if (ObjUtil.isCollectionNotEmpty(newLikeAndCommentList)) {
            msgsList.clear();
            msgsList.addAll(newLikeAndCommentList);
            friendcircleMsgAdapter.notifyDataSetChanged();
        }
    }

    private void reqClearMsg() {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("userId", UserConfig.getInstance().getUserId());
        APIServiceImplement.clearMsg(mActivity, publicParam, this::onClearMsg);
    }

    /**
     * The server's reply object is ignored; local rows are removed only after the clear request
     * returns.
     */
    private void onClearMsg(Object object) {
        msgs.clear();
        msgsList.clear();
        friendcircleMsgAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_back, R.id.tv_right,R.id.ll_look_over_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                reqClearMsg();
                break;
            case R.id.ll_look_over_info:
                reqLookOverMoreInfo();
                break;
        }
    }

    /**
     * 查看所有点赞，评论信息
     */
    private void reqLookOverMoreInfo() {
        Map<String, String> publicParam = BaseParam.getPublicParam();
        publicParam.put("userId", UserConfig.getInstance().getUserId());
        APIServiceImplement.getAllHistoryLikeCommentNotify(mActivity,publicParam,this::onMoreInfo);
    }

    private void onMoreInfo(List<NoticeNewEntity.NewLikeAndCommentListBean> newLikeAndCommentList) {
        // The "look over" row is hidden on any response, so the history can be requested only once
        // per screen. An empty result shows a toast and leaves the current rows in place.
        mLlLookOverInfo.setVisibility(View.GONE);
        if (ObjUtil.isCollectionNotEmpty(newLikeAndCommentList)){
            msgsList.clear();
            msgsList.addAll(newLikeAndCommentList);
            friendcircleMsgAdapter.notifyDataSetChanged();
        }else{
            ToastUtil.showShort("没有更早消息了");
        }
    }
}
