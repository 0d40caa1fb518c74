/*
 * Shows XiaoQuBean rows grouped under index letters. Each bind first derives every bean's topc
 * letter from the pinyin of its name and re-sorts the shared mData with PinyinXiaoQuComparator.
 * getSectionForPosition and getPositionForSection then decide whether the bound row is the first
 * of its letter and so shows the letter header. Tapping a row passes its adapter position to
 * mOnItemClickListener when one is set.
 */
package com.ixvafen.baobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.widget.PinyinXiaoQuComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.Collections;

public class SelectXiaoQuAdapter extends BaseAdapter<SelectXiaoQuAdapter.SelectXiaoQuHolder, XiaoQuBean> {

    public SelectXiaoQuAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public SelectXiaoQuHolder createVH(View v) {
        return new SelectXiaoQuHolder(v);
    }

    @Override
    public void onBindViewHolder(SelectXiaoQuHolder holder, int position) {

        // 按照首字母排序
        PinyinXiaoQuComparator pinyinComparator = new PinyinXiaoQuComparator();

        CharacterParser characterParser = CharacterParser.getInstance();

        // Runs over the whole list on every bind, not just the bound row, so topc values and order
        // are current before mData is read by position below.
        for (XiaoQuBean xiaoQuBean : mData) {
            if (StringUtil.isEmpty(xiaoQuBean.name)) {
                // The placeholder is written back into the bean, so it stays in mData and is what
                // later binds and the comparator see; its pinyin then gives the letter.
                xiaoQuBean.name = "未知小区";
                String letter = "#";
                // Letter rule: the first pinyin character, upper-cased, if it lies in A–Z,
                // otherwise "#"; for example, pinyin starting "zh" gives "Z".
                if (characterParser.getSelling(xiaoQuBean.name).substring(0, 1).toUpperCase().matches("[A-Z]")) {
                    letter = characterParser.getSelling(xiaoQuBean.name).substring(0, 1).toUpperCase();
                }
                xiaoQuBean.topc=letter;

            } else {
                String firstShowLetter = "#";
                if (characterParser.getSelling(xiaoQuBean.name).substring(0, 1).toUpperCase().matches("[A-Z]")) {
                    firstShowLetter = characterParser.getSelling(xiaoQuBean.name).substring(0, 1).toUpperCase();
                }
                xiaoQuBean.topc=firstShowLetter;
            }
        }

        Collections.sort(mData, pinyinComparator);    // 排序

        switch (holder.getItemViewType()) {
            case 1:
                XiaoQuBean bean = mData.get(position);
                if (bean == null) return;

                int section = getSectionForPosition(position);
                // Example: sorted topc values "A","B","B" give section 66 at position 2,
                // getPositionForSection(66) returns 1, so only position 1 shows the "B" header.
                if (position == getPositionForSection(section)) {
                    holder.tv_index.setVisibility(View.VISIBLE);
                    holder.tv_index.setText(bean.topc);
                } else {
                    holder.tv_index.setVisibility(View.GONE);
                }

                TextUtil.setText(holder.tv_name, bean.name); // 昵称

                break;
        }
    }

    /**
     * 根据ListView中item的位置获取所在分类的assic值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the row's first topc character, for example "B" gives 66
        // and "#" gives 35.
        return mData.get(position).topc.charAt(0);
    }


    /**
     * 根据分类的首字母的assic值获取其第一次出现的location
     */
    public int getPositionForSection(int section) {
        // Linear scan for the first index whose topc starts with the given code; returns -1 when
        // none matches, which equals no row position.
        for (int i = 0; i < getItemCount(); i++) {

            String sortStr = mData.get(i).topc.toUpperCase();
            char firstChar = sortStr.charAt(0);

            Log.e("TAG", "firstChar="+firstChar);
            if (firstChar == section) {
                Log.e("TAG", "走了这里");
                return i;
            }
        }
        return -1;
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_select_xiaoqu;
    }

    public class SelectXiaoQuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_index;
        TextView tv_name;

        public SelectXiaoQuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
