/*
 * Binds consumption records to list rows showing a month header, title, signed amount and creation
 * time. Text and colour come from the item, and both branches of each choice set their own values.
 * A recycled row therefore never keeps state from the item it showed before.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.ConsumptionListModel;

import java.text.DecimalFormat;
import java.util.List;

public class TradingRecordAdapter extends ListBaseAdapter<ConsumptionListModel.Item> {

    public TradingRecordAdapter(Context ctx, List<ConsumptionListModel.Item> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_trading_record, null);
        }
        TextView tvMonth = NewViewHolder.get(convertView, R.id.tv_month);
        TextView tvInfo = NewViewHolder.get(convertView, R.id.tv_info);
        TextView tvMoney = NewViewHolder.get(convertView, R.id.tv_money);
        TextView tvCreateTime = NewViewHolder.get(convertView, R.id.tv_create_time);
        // A non-empty month value marks the row that starts a month. getMonth must not be null,
        // since equals is called on it.
        if (mList.get(position).getMonth().equals("")) {
            tvMonth.setVisibility(View.GONE);
        } else {
            // The header must be made visible again here because a recycled row may have been
            // hidden by an earlier item.
            tvMonth.setVisibility(View.VISIBLE);
            // The header text is the first seven characters of createTime, not the month field, so
            // createTime needs at least seven characters.
            tvMonth.setText(mList.get(position).getCreateTime().substring(0, 7));
        }
        // Business type 2 is shown as an outgoing amount in gray with a leading "- ". Every other
        // type gets two spaces and orange text.
        if (mList.get(position).getBussinessType() == 2) {
            // The "#0.00" pattern keeps at least one integer digit and exactly two decimals, so 5
            // becomes "5.00" and 0.5 becomes "0.50".
            tvMoney.setText("- ￥" + new DecimalFormat("#0.00").format(mList.get(position).getConsumptionAmount()));
            tvMoney.setTextColor(Color.parseColor("#666666"));
        } else {
            tvMoney.setText("  ￥" + new DecimalFormat("#0.00").format(mList.get(position).getConsumptionAmount()));
            tvMoney.setTextColor(Color.parseColor("#f9681d"));
        }
        tvInfo.setText(mList.get(position).getTitle());
        // The time shown is the first eleven characters of createTime, so shorter values throw
        // StringIndexOutOfBoundsException.
        tvCreateTime.setText(mList.get(position).getCreateTime().substring(0, 11));
        return convertView;
    }
}
