/*
 * Connects the dialog's view fields and its two click targets to views found in its layout, and
 * undoes that on unbind. The one-argument constructor searches the dialog window's decor view, so
 * the content view must already be set, as onCreate does before binding. The close icon and the
 * add-to-cart button both forward taps to the dialog's onClick through debounced listeners. Unbind
 * can run once; a second call throws.
 */
package com.eltalin.baidushenghuo.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.utils.AutoFlowLayout;

public class ShopSpecificationsAttributeDialog_ViewBinding implements Unbinder {
  private ShopSpecificationsAttributeDialog target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View viewCloseDialog;

  private View viewAddCart;

  public ShopSpecificationsAttributeDialog_ViewBinding(
      ShopSpecificationsAttributeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSpecificationsAttributeDialog_ViewBinding(
      final ShopSpecificationsAttributeDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAutoFlowLayout = Utils.findRequiredViewAsType(source, R.id.mAutoFlowLayout, "field 'mAutoFlowLayout'", AutoFlowLayout.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_assembling = Utils.findRequiredViewAsType(source, R.id.tv_assembling, "field 'tv_assembling'", TextView.class);
    target.tv_money_price = Utils.findRequiredViewAsType(source, R.id.tv_money_price, "field 'tv_money_price'", TextView.class);
    target.tv_specs_name = Utils.findRequiredViewAsType(source, R.id.tv_specs_name, "field 'tv_specs_name'", TextView.class);
    // Found without a type check because only its click is bound; if it is missing, the error
    // message names the onClick method.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onClick'");
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSpecificationsAttributeDialog target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAutoFlowLayout = null;
    target.tv_shopName = null;
    target.tv_assembling = null;
    target.tv_money_price = null;
    target.tv_specs_name = null;

    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
  }
}
