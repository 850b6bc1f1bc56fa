/*
 * Binds each PropertyBean to an item_currency row for one asset. The row shows its name, a yuan
 * valuation, a change percentage tinted green or red, the held quantity, the estimated total and
 * an icon loaded by Glide. Each numeric value becomes a BigDecimal and is formatted through
 * NumberUtils before it is shown.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.chat.R;
import com.garlelio.chat.model.myall.PropertyBean;
import com.garlelio.commonlib.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class CurrencyAdapter extends BaseQuickAdapter<PropertyBean, BaseViewHolder> {

    private Context mContext;

    public CurrencyAdapter(Context context, List<PropertyBean> data) {
        super(R.layout.item_currency, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyBean item) {
        helper.getLayoutPosition();
        ImageView img_currency = helper.getView(R.id.img_currency);
        TextView tv_currencyName = helper.getView(R.id.tv_currencyName);
        TextView tv_currencyrmb = helper.getView(R.id.tv_currencyrmb);
        TextView tv_currency_num = helper.getView(R.id.tv_currency_num);
        TextView tv_current = helper.getView(R.id.tv_current);
        TextView tv_market = helper.getView(R.id.tv_market);

        // The "" + prefix turns the price into text, so BigDecimal parses the digits as printed
        // rather than a binary float value.
        tv_currencyrmb.setText("\u00A5" + NumberUtils.numberFormatterTwo(new BigDecimal("" + item.getEvaluatePrice())));

        float priceRatio = item.getPriceRatio();
        // Zero counts as a rise and gets the "+" sign with the green background. A negative ratio
        // such as -1.5 gets no added sign and the red background.
        if (priceRatio >= 0) {
            tv_market.setText("+" + NumberUtils.numberFormatterTwo(new BigDecimal("" + priceRatio)) + "%");
            tv_market.setBackgroundColor(mContext.getResources().getColor(R.color.market_green));
        } else {
            tv_market.setText(NumberUtils.numberFormatterTwo(new BigDecimal("" + priceRatio)) + "%");
            tv_market.setBackgroundColor(mContext.getResources().getColor(R.color.market_red));
        }

        tv_currencyName.setText("" + item.getCurrencyName());

        String chnum = item.getTotalQuantity();

        // Quantity and estimate arrive as strings and pass through BigToString before BigDecimal
        // parsing. The estimate line is then prefixed with ≈ and the yuan sign.
        tv_currency_num.setText(NumberUtils.numberFormatterEight(new BigDecimal(NumberUtils.BigToString(chnum))));


        String cheval = item.getEstimate();

        tv_current.setText("≈\u00A5" + NumberUtils.numberFormatterTwo(new BigDecimal(NumberUtils.BigToString(cheval))));



        RequestOptions opt = new RequestOptions()
                .placeholder(R.color.FFDDDDDD)
                .error(R.color.FFDDDDDD);

        Glide.with(mContext)
                .load(item.getCurrencyIcon())
                .apply(opt)
                .into(img_currency);
    }
}
