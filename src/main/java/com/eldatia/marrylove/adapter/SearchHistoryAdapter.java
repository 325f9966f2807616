/*
 * Lists search history strings. Each row shows the text with a tap area and a delete control.
 * Neither tap is handled here: both are forwarded, with the row position and the clicked view, to
 * listeners the owning screen sets through the two setters before any row is tapped.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldatia.marrylove.R;

import java.util.List;

/**
 * 搜索历史记录适配器
 */
public class SearchHistoryAdapter extends ListBaseAdapter<String>{
	/**
	 * Receives taps on the whole history row.
	 */
	private ClickOneHyListener clickOneHyListener;
	/**
	 * Receives taps on a row's delete control. The adapter itself does not remove the entry, so
	 * the listener updates the list and refreshes.
	 */
	private DeleteListener deleteListener;

	public SearchHistoryAdapter(Context ctx, List<String> list) {
		super(ctx, list);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.list_search_history, null);
		}
		RelativeLayout rlDeleteHy = NewViewHolder.get(convertView, R.id.iv_delete_hy);
		TextView tvHyName = NewViewHolder.get(convertView, R.id.tv_hy_name);
		LinearLayout llCkHistory = NewViewHolder.get(convertView, R.id.ll_ck_history);

		tvHyName.setText(getList().get(position));
		// Listeners are attached again on every bind so a recycled row reports its current
		// position, not the one it was first built for.
		llCkHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickOneHyListener.clickOneHy(position,v);
			}
		});
		rlDeleteHy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteListener.deleteItemHy(position,v);
			}
		});
		return convertView;
	}

	public interface ClickOneHyListener{
		void clickOneHy(int position, View v);
	}

	public void setClickOneHyListener(ClickOneHyListener clickOneHyListener) {
		this.clickOneHyListener = clickOneHyListener;
	}

	public interface DeleteListener{
		void deleteItemHy(int position,View view);
	}

	public void setDeleteListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}
}
