/*
 * Finds the fragment's WebView by its layout id inside the given root view and stores it in
 * wbView. Unbind clears that field again and throws if called a second time.
 */
package com.eltalin.baidushenghuo.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalin.baidushenghuo.R;

public class BuyingFragment_ViewBinding implements Unbinder {
  private BuyingFragment target;

  public BuyingFragment_ViewBinding(BuyingFragment target, View source) {
    this.target = target;

    target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", WebView.class);
  }

  @Override
  public void unbind() {
    BuyingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbView = null;
  }
}
