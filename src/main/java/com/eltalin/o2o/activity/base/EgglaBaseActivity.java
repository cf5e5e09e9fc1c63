/*
 * Builds each screen's content in onCreate, then calls initView and initData in that order. With a
 * title, the screen's layout is inflated into the title layout's root, so the title bar sits above
 * it. setCurrentTitle and setBackIcon work only on titled screens after onCreate.
 */
package com.eltalin.o2o.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalin.youxiangdj.R;

/**
 * Base of the Eggla-style screens: sets the screen's layout (under a title bar with a back button
 * when isHaveTitle()), then calls initView() and initData().
 */
public abstract class EgglaBaseActivity extends FragmentActivity {
    /**
     * Set in onCreate, so it is null before then.
     */
    protected Context mContext;
    /**
     * The title views stay null on untitled screens, which makes the two setters do nothing there.
     */
    private TextView tvBaseTitle;
    private ImageView imgBaseBack;

    protected abstract int getLayoutId();

    protected boolean isHaveTitle() {
        return false;
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isHaveTitle()) {
            // Inflated with no parent so that it becomes the content root; the screen layout is
            // then attached as the last child of this LinearLayout.
            LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.eggla_base_title, null);
            getLayoutInflater().inflate(getLayoutId(), root, true);
            setContentView(root);
            // Lookups run after setContentView, because the views exist in the window only from
            // then on.
            tvBaseTitle = (TextView) findViewById(R.id.tv_base_title);
            imgBaseBack = (ImageView) findViewById(R.id.img_base_back);
            imgBaseBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            setContentView(getLayoutId());
        }
        // Subclasses can rely on the content being set before initView, and on initView before
        // initData.
        initView();
        initData();
    }

    public void setCurrentTitle(String title) {
        if (tvBaseTitle != null) {
            tvBaseTitle.setText(title);
        }
    }

    public void setBackIcon(int drawableRes) {
        if (imgBaseBack != null) {
            imgBaseBack.setImageResource(drawableRes);
        }
    }
}
