/*
 * Lists group members in member_item with avatar, nickname and position status. getIsPosition
 * picks the status text, card background and divider colour together, so the three always agree.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.bean.MemberBean;
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.glide.GlideImgManager;

import java.util.List;

public class MenberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    /**
     * Holds the constructor's context; it hides BaseQuickAdapter's inherited mContext, so convert
     * here uses the passed context.
     */
    Context mContext;
    private int  typeRecord;

    public MenberAdapter(int typeRecord, List<MemberBean> data , Context mContext) {
        super(R.layout.member_item, data);
        this.typeRecord = typeRecord;
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        RelativeLayout memberitem_back = (RelativeLayout) helper.getView(R.id.memberitem_back);
        RoundImageView memberitem_head= (RoundImageView) helper.getView(R.id.memberitem_head);
        TextView memberitem_name=helper.getView(R.id.memberitem_name);
        TextView memberitem_stause=helper.getView(R.id.memberitem_stause);
        View view_line=helper.getView(R.id.view_line);

        GlideImgManager.display(mContext,memberitem_head, item.getImg());
        memberitem_name.setText(""+item.getNickName());
        // Only 0 means no position is held; every other value is shown as holding a position, with
        // the second background and the blue line.
        if(item.getIsPosition()==0){
            //未持仓
            memberitem_stause.setText("未持仓");
            memberitem_back.setBackground(mContext.getResources().getDrawable(R.drawable.dismantling_background));
            view_line.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_line));
        }else{
            //已持仓
            memberitem_stause.setText("已持仓");
            memberitem_back.setBackground(mContext.getResources().getDrawable(R.drawable.dismantling_background2));
            view_line.setBackgroundColor(mContext.getResources().getColor(R.color.blue_line));
        }

    }




}
