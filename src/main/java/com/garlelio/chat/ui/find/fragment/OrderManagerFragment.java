package com.garlelio.chat.ui.find.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.OrderManagerContract;
import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.chat.presenter.OrderManagerPresenter;
import com.garlelio.chat.ui.adapter.OrderManagerAdapter;
import com.garlelio.chat.ui.find.OrderAppealStatusActivity;
import com.garlelio.chat.ui.find.OrderBuyPayActivity;
import com.garlelio.chat.ui.find.OrderManagerActivity;
import com.garlelio.commonlib.framework.BaseReplaceFragment;
import com.garlelio.commonlib.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the order list; managerType picks which orders it loads and whether the list pages.
 */
public class OrderManagerFragment extends BaseReplaceFragment implements OrderManagerContract.IOrderManagerView {


    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;

    private OrderManagerAdapter orderManagerAdapter;

    private OrderManagerPresenter orderManagerPresenter;

    //   0进行中 1申诉中 2已完成 3已取消
    private int mType;

    /**
     * Next page to request. Pull-to-refresh resets it to 1, and it advances only after a non-empty
     * page arrives.
     */
    private int pageNum = 1;
    private int numPerPage = 10;

    private int requestCode = 101;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private OrderManagerActivity orderManagerActivity;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_legal_coin_transaction;
    }

    @Override
    public void initData() {
        super.initData();
        mType = getArguments().getInt("managerType");
        // The host must be OrderManagerActivity or this cast throws; upMsgView uses it to show or
        // hide the message badge for this tab.
        orderManagerActivity = (OrderManagerActivity) getActivity();
        orderManagerPresenter = new OrderManagerPresenter(this);

        initView();
        reqData();
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        rvTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderManagerAdapter = new OrderManagerAdapter(getContext(), null);
        if (mType == 2 || mType == 3) {
            // Only completed and cancelled lists page, so only they get load-more.
            orderManagerAdapter.setOnLoadMoreListener(loadMoreListener, rvTransaction);
        }
        rvTransaction.setAdapter(orderManagerAdapter);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.rv_empty_view,null);
        ImageView img_empty=inflate.findViewById(R.id.img_empty);
        TextView tv_empty_hint=inflate.findViewById(R.id.tv_empty_hint);
        if(mType==0){
            tv_empty_hint.setText("暂无进行中订单");
        }else if(mType==1){
            tv_empty_hint.setText("暂无申诉中订单");
        }else if(mType==2){
            tv_empty_hint.setText("暂无已完成订单");
        }else if(mType==3) {
            tv_empty_hint.setText("暂无已取消订单");
        }

        orderManagerAdapter.setEmptyView(inflate);
        setAdapterClick();

    }

    private void setAdapterClick() {
        orderManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoEntity orderInfoEntity = orderManagerAdapter.getData().get(position);
                int appealStatus = orderInfoEntity.getAppealStatus();//申诉状态
                int status = orderInfoEntity.getStatus();
                Intent intent = new Intent();
                // An order under appeal opens its appeal state, the others the order screen.
                intent.setClass(getActivity(), appealStatus == 1 ? OrderAppealStatusActivity.class : OrderBuyPayActivity.class);
                int id = orderInfoEntity.getId();
                intent.putExtra("orderId", id);//订单id
                int tradingType = orderInfoEntity.getTradingType();//(1 为买入，2 为卖出)
                // The detail screen receives the order's own side: tradingType 1 opens with
                // ExchangeType 1, 2 with 2. Any other tradingType sends no ExchangeType extra.
                if (tradingType == 1) {
                    intent.putExtra("ExchangeType", 1); // 1为买  2为卖
                } else if (tradingType == 2) {
                    intent.putExtra("ExchangeType", 2); // 1为买  2为卖
                }
                startActivityForResult(intent, requestCode);

            }
        });
    }


    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
            // The spinner stops at once instead of waiting for the reply.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum=1;
            reqData();
        }
    };


    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override public void onLoadMoreRequested() {
            reqData();
        }
    };

    private void reqData() {
        if (mType == 0 || mType == 1) {
            //进行中、申诉中 不分页
            Map<String, String> params = new HashMap<>();
            params.put("userId", UserConfig.getInstance().getUserId());
            // Tab 0 is requested as type "1" and tab 1 as type "2".
            params.put("type", mType == 0 ? "1" : "2");//1:进行中订单（不包括申诉中），2:进行中的申诉中订单
            orderManagerPresenter.orderUnderwayOrder(params);

        } else if (mType == 2 || mType == 3) {//已完成 已取消
            Map<String, String> params = new HashMap<>();
            // Paged requests name the user as merchantId; unpaged ones use userId.
            params.put("merchantId", UserConfig.getInstance().getUserId());
            params.put("pageNum", "" + pageNum);
            params.put("numPerPage", "" + numPerPage);
            // Completed is requested as status "3", cancelled as status "0".
            params.put("status", mType == 2 ? "3" : "0");
            orderManagerPresenter.getOrderManagerData(params);
        }
    }


    @Override
    public void getOrderManagerData(List<OrderInfoEntity> orderInfoList) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (orderInfoList == null) {
            return;
        }
        // A first page replaces the list. A full page keeps load-more open; for example, 10 items
        // call loadMoreComplete and move pageNum to 2, while 7 items call loadMoreEnd(true). Later
        // pages always call loadMoreComplete, so the end is reached only when a later page comes
        // back empty.
        if (orderInfoList != null && orderInfoList.size() > 0) {
            if (pageNum == 1) {
                upMsgView(orderInfoList);
                orderManagerAdapter.setNewData(orderInfoList);

                if (orderInfoList.size() >= numPerPage) {
                    orderManagerAdapter.loadMoreComplete();
                } else {
                    orderManagerAdapter.loadMoreEnd(true);
                }
            } else {
                orderManagerAdapter.addData(orderInfoList);
                orderManagerAdapter.loadMoreComplete();
            }
            pageNum++;
        } else {
            // An empty first page clears the list so the empty view shows.
            if (pageNum == 1) {
                orderManagerAdapter.setNewData(null);
            }
            orderManagerAdapter.loadMoreEnd();
        }

    }


    @Override
    public void orderUnderwayOrder(List<OrderInfoEntity> orderInfoList) {
        // A null or empty reply returns before the list is touched, so the previous rows stay
        // visible.
        if (StringUtils.isEmpty(orderInfoList)) {
            return;
        }
        upMsgView(orderInfoList);
        orderManagerAdapter.getData().clear();
        orderManagerAdapter.setNewData(orderInfoList);
    }

    /**
     * 消息图标显示
     */
    private void upMsgView(List<OrderInfoEntity> orderInfoList) {
        boolean isRead = false;
        // The badge shows as soon as any order has an unread count above zero.
        for (OrderInfoEntity orderInfoEntity : orderInfoList) {
            //  新消息数
            int unreadMessageNum = orderInfoEntity.getUnreadMessageNum();
            if (unreadMessageNum > 0) {
                isRead = true;
                break;
            }
        }

        if (isRead) {
            orderManagerActivity.showMsg(mType);
        } else {
            orderManagerActivity.hideMsg(mType);
        }
    }


    private boolean canTalk(int status) {
        switch (status) {
            case 0:
            case 2:
            case 3:
                return false;
            case 1:
                return true;
            default:
                return false;
        }
    }

}
