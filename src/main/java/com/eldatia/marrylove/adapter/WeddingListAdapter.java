/*
 * Binds article items to rows that hold three alternative layouts, showing only the one that suits
 * the item's picture count. With no pictures only the text block llThree is shown. One picture
 * uses llOne with a single image, and two or more use llTwo with two or three images. Every branch
 * sets the visibility of all three blocks because the list reuses rows. A row last used for one
 * layout would otherwise show it for the next item.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.WeddingListModel;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.DateUtil;
import com.eldatia.marrylove.utils.ImageLoaderUtils;

import java.util.List;

public class WeddingListAdapter extends ListBaseAdapter<WeddingListModel.Items> {

    public WeddingListAdapter(Context ctx, List<WeddingListModel.Items> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.wedding_list, null);
        }
        LinearLayout llOne = NewViewHolder.get(convertView, R.id.ll_one);
        LinearLayout llTwo = NewViewHolder.get(convertView, R.id.lltwo);
        LinearLayout llThree = NewViewHolder.get(convertView, R.id.llthree);

        // Views of the single-picture block.
        ImageView llOneImgIv = NewViewHolder.get(convertView, R.id.llone_img_iv);
        TextView llOneInfoTv = NewViewHolder.get(convertView, R.id.llone_info_tv);
        TextView llOneTitleTv = NewViewHolder.get(convertView, R.id.llone_title_tv);
        TextView llOneTimeTv = NewViewHolder.get(convertView, R.id.llone_time_tv);

        // Views of the multi-picture block; the third image is hidden when only two pictures
        // exist.
        ImageView llTwoImg1 = NewViewHolder.get(convertView, R.id.lltwo_img1);
        ImageView llTwoImg2 = NewViewHolder.get(convertView, R.id.lltwo_img2);
        ImageView llTwoImg3 = NewViewHolder.get(convertView, R.id.lltwo_img3);
        TextView llTwoInfoTv = NewViewHolder.get(convertView, R.id.lltwo_info_tv);
        TextView llTwoTitleTv = NewViewHolder.get(convertView, R.id.lltwo_title_tv);
        TextView llTwoTimeTv = NewViewHolder.get(convertView, R.id.lltwo_time_tv);

        // Views of the text-only block.
        TextView llThreeInfoTv = NewViewHolder.get(convertView, R.id.llthree_info_tv);
        TextView llThreeTitleTv = NewViewHolder.get(convertView, R.id.llthree_title_tv);
        TextView llThreeTimeTv = NewViewHolder.get(convertView, R.id.llthree_time_tv);
        // getArticlesPicsList must not be null. Its size alone picks the branch, so an empty list
        // gives the text-only layout.
        if (mList.get(position).getArticlesPicsList().size() == 0) {
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.VISIBLE);
            llThreeTitleTv.setText(mList.get(position).getArticlesTitle());
            llThreeInfoTv.setText(mList.get(position).getSimpleContent());
            // news_time is turned into display text by DateUtil.getDateToString, and the same call
            // is used in every branch.
            llThreeTimeTv.setText(DateUtil.getDateToString(mList.get(position).getNews_time()));
        } else if (mList.get(position).getArticlesPicsList().size() == 1) {
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            llOneTitleTv.setText(mList.get(position).getArticlesTitle());
            llOneInfoTv.setText(mList.get(position).getSimpleContent());
            llOneTimeTv.setText(DateUtil.getDateToString(mList.get(position).getNews_time()));
            // Each picture value is passed through AppUtils.getWeddingFullUrl before displayTwo
            // loads it.
            ImageLoaderUtils.displayTwo(mCtx, llOneImgIv, AppUtils.getWeddingFullUrl(mList.get(position).getArticlesPicsList().get(0)));
        } else if (mList.get(position).getArticlesPicsList().size() == 2) {
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            llThree.setVisibility(View.GONE);
            llTwoTitleTv.setText(mList.get(position).getArticlesTitle());
            llTwoInfoTv.setText(mList.get(position).getSimpleContent());
            llTwoTimeTv.setText(DateUtil.getDateToString(mList.get(position).getNews_time()));
            ImageLoaderUtils.displayTwo(mCtx, llTwoImg1, AppUtils.getWeddingFullUrl(mList.get(position).getArticlesPicsList().get(0)));
            ImageLoaderUtils.displayTwo(mCtx, llTwoImg2, AppUtils.getWeddingFullUrl(mList.get(position).getArticlesPicsList().get(1)));
            // Hiding the third image matters here because a recycled row may still show one from
            // an item with three or more pictures.
            llTwoImg3.setVisibility(View.GONE);
        } else {
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            llThree.setVisibility(View.GONE);
            // The third image is shown again in case an earlier two-picture item hid it in this
            // recycled row.
            llTwoImg3.setVisibility(View.VISIBLE);
            llTwoTitleTv.setText(mList.get(position).getArticlesTitle());
            llTwoInfoTv.setText(mList.get(position).getSimpleContent());
            llTwoTimeTv.setText(DateUtil.getDateToString(mList.get(position).getNews_time()));
            ImageLoaderUtils.displayTwo(mCtx, llTwoImg1, AppUtils.getWeddingFullUrl(mList.get(position).getArticlesPicsList().get(0)));
            ImageLoaderUtils.displayTwo(mCtx, llTwoImg2, AppUtils.getWeddingFullUrl(mList.get(position).getArticlesPicsList().get(1)));
            ImageLoaderUtils.displayTwo(mCtx, llTwoImg3, AppUtils.getWeddingFullUrl(mList.get(position).getArticlesPicsList().get(2)));
        }

        return convertView;
    }
}
