/*
 * Shows picked image URLs in a grid where the string "ADD" renders as an add tile. A delete-mode
 * flag, set with setIsDelect, controls whether other tiles show a delete badge. Taps on that badge
 * go to the item-child click listener.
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

import java.util.List;

public class PickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isDelete = false;

    public PickerAdapter(@Nullable List<String> data) {
        super(R.layout.item_picker, data);
    }

    /**
     * Rebinds every row, since each tile's badge visibility depends on this flag.
     */
    public void setIsDelect(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgSelect = helper.getView(R.id.img_select);
        ImageView imgDelete = helper.getView(R.id.img_delete);
        // The "ADD" entry gets the add icon instead of a Glide load; items must be non-null,
        // because equals is called on them.
        if (item.equals("ADD")) {
            imgSelect.setImageResource(R.mipmap.circle_icon_add);
            imgDelete.setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.FFF5F5F5)
                    .error(R.color.FFF5F5F5);
            Glide.with(mContext)
                    .load(item)
                    .apply(options)
                    .into(imgSelect);
        }

        // The delete badge appears only in delete mode, and never on the ADD tile.
        if (isDelete) {
            if (item.equals("ADD")) {
                imgDelete.setVisibility(View.GONE);
            } else {
                imgDelete.setVisibility(View.VISIBLE);
            }
        } else {
            imgDelete.setVisibility(View.GONE);
        }

        // Registered on every row, including the ADD tile, where the badge is hidden.
        helper.addOnClickListener(R.id.img_delete);
    }

}
