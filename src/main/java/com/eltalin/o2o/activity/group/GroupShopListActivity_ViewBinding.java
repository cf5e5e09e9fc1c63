/*
 * Looks up seven required views of a GroupShopListActivity by resource id and stores them in that
 * activity's fields, then sets those fields back to null in unbind. The one-argument constructor
 * passes the window's decor view as the search root to the two-argument constructor, which does
 * the lookups. ButterKnife's required lookups fail when a view is missing or has the wrong type,
 * and the quoted field name is used in that error.
 */
package com.eltalin.o2o.activity.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.LoadListView;
import com.eltalin.baidushenghuo.views.MySwipeRefreshLayout;
import com.eltalin.youxiangdj.R;

public class GroupShopListActivity_ViewBinding implements Unbinder {
  private GroupShopListActivity target;

  /**
   * The decor view is searched, so the activity's layout must already be set when this runs, or
   * every required lookup fails.
   */
  public GroupShopListActivity_ViewBinding(GroupShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupShopListActivity_ViewBinding(GroupShopListActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", LoadListView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.sr_manage, "field 'mSwipeLayout'", MySwipeRefreshLayout.class);
    target.tv_groupflag = Utils.findRequiredViewAsType(source, R.id.tv_groupflag, "field 'tv_groupflag'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking the saved target and clearing it first means a second unbind finds null and throws
    // IllegalStateException. Nulling the fields drops the activity's references to the views.
    GroupShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.etSearchContent = null;
    target.llEdit = null;
    target.rl_top = null;
    target.lvRecommend = null;
    target.mSwipeLayout = null;
    target.tv_groupflag = null;
  }
}
