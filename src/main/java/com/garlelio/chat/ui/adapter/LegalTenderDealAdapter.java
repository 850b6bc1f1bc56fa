/*
 * Binds legal-tender trade adverts to item_legal_tender_deal. Each row gets an online dot, avatar,
 * name, unit price, order count, completion rate, remaining volume and quota range. An action
 * button's text depends on the exchange type given at construction. Amounts are wrapped in
 * BigDecimal before NumberUtils formats them. Button taps go to BaseQuickAdapter's item-child
 * click listener.
 */
package com.garlelio.chat.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.chat.view.RoundImageView;
import com.garlelio.commonlib.utils.NumberUtils;
import com.garlelio.commonlib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class LegalTenderDealAdapter extends BaseQuickAdapter<AdvertisementEntity, BaseViewHolder> {

    /**
     * 1 labels the button buy and 2 labels it sell; any other value leaves the button's existing
     * text.
     */
    private int mExchangeType;

    public LegalTenderDealAdapter(@Nullable List<AdvertisementEntity> data, int exchangeType) {
        super(R.layout.item_legal_tender_deal, data);
        mExchangeType = exchangeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertisementEntity item) {
        View stateOnOffLine = helper.getView(R.id.vv_user_state_on_off_line);
        ImageView imgVip = helper.getView(R.id.img_vip);

        // Only status 0 counts as offline; any other value shows the online shape.
        if (item.getOnLineStatus() == 0) {
            stateOnOffLine.setBackgroundResource(R.drawable.shape_user_offline);
        } else {
            stateOnOffLine.setBackgroundResource(R.drawable.shape_user_online);
        }

        // The same colour resource is the placeholder while loading and the image shown when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.FFF5F5F5)
                .error(R.color.FFF5F5F5);
        Glide.with(mContext)
                .load(item.getHeadPhoto())
                .apply(options)
                .into((RoundImageView) helper.getView(R.id.iv_item_head));
        helper.setText(R.id.tv_item_name, item.getNickName());
        // The VIP badge is hidden on every bind, whatever the data holds.
        imgVip.setVisibility(View.GONE);

        helper.setText(R.id.tv_unit_price, NumberUtils.numberFormatterTwo(new BigDecimal(item.getUnitPrice())));
        helper.setText(R.id.tv_item_tran_num, "交易 " + item.getTotalOrder());
        // The rate is multiplied by 100 before BigToString with 2, e.g. "0.95" becomes 95.00 and
        // then gets a "%" suffix. Values that StringUtils.isEmpty reports as empty clear the text,
        // so a recycled row shows nothing.
        if (!StringUtils.isEmpty(item.getFinishingRate())) {
            helper.setText(R.id.tv_item_rate, "完成度 " + NumberUtils.BigToString(NumberUtils.bigDecimalMultiply(new BigDecimal("100"), new BigDecimal(item.getFinishingRate())).toPlainString(), 2) + "%");
        } else {
            helper.setText(R.id.tv_item_rate, "");
        }
        // The remaining volume goes through BigToString with 6, then formatFaBiCount joins it with
        // the coin name.
        if (!StringUtils.isEmpty(item.getSurplusVolume())) {
            helper.setText(R.id.tv_quantity, StringUtils.formatFaBiCount(NumberUtils.BigToString(item.getSurplusVolume(), 6), item.getDigiCcyName()));
        } else {
            helper.setText(R.id.tv_quantity, "");
        }
        helper.setText(R.id.tv_xiane_qujian,
                StringUtils.formatForXianEQujian(NumberUtils.numberFormatterTwo(new BigDecimal(item.getMinQuota())),
                        NumberUtils.numberFormatterTwo(new BigDecimal(item.getMaxQuota())), item.getFbCurrencyName()));

        if (mExchangeType == 1) {
            helper.setText(R.id.btn_item_buy, "购买");
        } else if (mExchangeType == 2) {
            helper.setText(R.id.btn_item_buy, "出售");
        }
        // Registers the button so its taps reach the item-child click listener instead of the row
        // click.
        helper.addOnClickListener(R.id.btn_item_buy);
    }
}
