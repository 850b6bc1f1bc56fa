/*
 * Binds FriendsListItemEntity rows into a sectioned ListView, where a row's section number is the
 * char code of the first character of its getLetters() value. For each row, getView asks
 * getSectionForPosition for that code and getPositionForSection for the first row holding the same
 * code. It shows the header letter only when the two positions match, so rows sorted by that
 * letter get one header per group. The list reference is swapped whole by updateListView. Row
 * views are recycled through a ViewHolder kept in each view's tag.
 */
package com.garlelio.chat.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.garlelio.chat.App;
import com.garlelio.chat.R;
import com.garlelio.chat.model.im.FriendsListItemEntity;
import com.garlelio.chat.rongyun.server.widget.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FriendListAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    /**
     * getCount and getItem treat a null list as empty.
     */
    private List<FriendsListItemEntity> list;

    public FriendListAdapter(Context context, List<FriendsListItemEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing reference without copying and redraws, so later changes to the passed
     * list show on the next redraw.
     */
    public void updateListView(List<FriendsListItemEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            // Positions at or past the end return null rather than reaching list.get.
            if (position >= list.size()) {
                return null;
            } else
                return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        FriendsListItemEntity mContent = list.get(position);
        // Child views are inflated and looked up only when no recycled view is given; otherwise
        // the holder cached in the tag is reused, saving findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.friend_item, parent, false);

            holder.tvTitle = (TextView) convertView.findViewById(R.id.friendname);
            holder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            holder.mImageView = (SelectableRoundedImageView) convertView.findViewById(R.id.frienduri);
            holder.tvUserId = (TextView) convertView.findViewById(R.id.friend_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // The header text comes from the letters value. If the value contains any character
            // outside ASCII letters, digits and the U+4E00–U+9FA5 range, it becomes "#". Otherwise
            // its uppercased first character is kept if it is A–Z, else "#". For example "zhang"
            // shows "Z", "3abc" shows "#" and "a-b" shows "#".
            holder.tvLetter.setVisibility(View.VISIBLE);
            String letter = mContent.getLetters();
            if (!TextUtils.isEmpty(letter)) {
                if (!isLetterDigitOrChinese(letter)) {
                    letter = "#";
                } else {
                    Pattern pattern = Pattern.compile("[a-zA-Z]");
                    Matcher matcher = pattern.matcher(String.valueOf(letter.toUpperCase().charAt(0)));
                    if (matcher.matches()) {
                        letter = String.valueOf(letter.toUpperCase().charAt(0));
                    } else
                        letter = "#";
                }
            }
            holder.tvLetter.setText(letter);
        } else {
            // Rows that are not first in their group hide the header, which also hides a header
            // left visible on a recycled view.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(this.list.get(position).getNickName());
        ImageLoader.getInstance().displayImage(this.list.get(position).getImg(),
                holder.mImageView,
                App.getOptions());

        // The "isDebug" flag is read from the "config" shared preferences on every bind; when it
        // is true, the row also shows the user id.
        boolean isDebug = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isDebug", false);
        if (isDebug) {
            holder.tvUserId.setVisibility(View.VISIBLE);
            holder.tvUserId.setText(this.list.get(position).getUserId());
        }

        return convertView;

    }

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        SelectableRoundedImageView mImageView;
        TextView tvUserId;
    }

    @Override
    public Object[] getSections() {
        // Returns no section labels, while the two position methods still use char codes as
        // section numbers.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose letters start with the given char code; returns -1
        // when no row matches. Because getView calls it for every row, one bind costs a pass over
        // the list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getLetters();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the char value itself, e.g. letters "Bob" gives 66.
        return list.get(position).getLetters().charAt(0);
    }

    private boolean isLetterDigitOrChinese(String str) {
        // The whole string must consist of ASCII letters, digits or characters in U+4E00–U+9FA5; a
        // single space or symbol fails the match.
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }

}
