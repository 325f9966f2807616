/*
 * Binds the three view fields of the wait-pay fragment from its inflated layout, and nulls them on
 * unbind. The fragment's callbacks check the null listView to skip UI work after the view is gone.
 */
package com.eldatia.marrylove.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.R;

public class WaitPaySelfOrderFragment$$ViewBinder<T extends com.eldatia.marrylove.fragment.WaitPaySelfOrderFragment>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder,
                     T target,
                     Object source)
    {

        View view;
        // Each id must be present in the layout and of the cast type, otherwise binding stops here
        // instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ll_null_data, "field 'llNullData'");
        target.llNullData = (LinearLayout) finder.castView(view, R.id.ll_null_data, "field 'llNullData'");
        view = finder.findRequiredView(source, R.id.tv_null_show, "field 'tvNullShow'");
        target.tvNullShow = (TextView) finder.castView(view, R.id.tv_null_show, "field 'tvNullShow'");
    }

    @Override
    public void unbind(T target)
    {
        target.listView = null;
        target.llNullData = null;
        target.tvNullShow = null;
    }
}
