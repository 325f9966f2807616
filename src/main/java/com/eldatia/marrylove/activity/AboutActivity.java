/*
 * Shows the about screen with a fixed title, puts the installed package's version name in a text
 * view, and makes the toolbar's navigation button act like Back.
 */
package com.eldatia.marrylove.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.eldatia.marrylove.R;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private TextView version;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mContext=AboutActivity.this;
        version = (TextView) findViewById(R.id.version);
        // The label reads "Version:" followed by the version name, and it reads "Version:null"
        // when getVersion fails, because concatenation turns null into that text.
        version.setText("Version:"+getVersion());
        /** toolbar的导航事件监听 */
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** 是否需要渲染系统栏 */
    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return  "关于";
    }
    /**
     * Asks the PackageManager for this package with flags 0 and returns its versionName. Any
     * exception is printed and turns into a null result.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
