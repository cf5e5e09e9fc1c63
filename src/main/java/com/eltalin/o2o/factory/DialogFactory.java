/*
 * Builds the app's pop-up dialogs from layout resources and connects their buttons to the listener
 * interfaces declared next to each builder. The show methods and createConnectShopDialog build an
 * AlertDialog, show it at once, and then size its window to a fraction of the screen width with a
 * transparent background. The other create methods return a bottom-anchored, full-width Dialog
 * that the caller must show. The two time pickers keep static fields that outlive each call, so a
 * slot confirmed in one dialog is selected again when a later dialog from the same method is
 * shown. Several callbacks receive the dialog or the adapter, which leaves dismissing or
 * refreshing to the caller.
 */
package com.eltalin.o2o.factory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.adapter.home.DialogCategoryListAdapter;
import com.eltalin.baidushenghuo.bean.GoodsBean;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.common.widget.ShadowLayout;
import com.eltalin.o2o.adapter.ShopCouponDiloagAdapter;
import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.o2o.bean.PsTimeDaysBean;
import com.eltalin.o2o.bean.ShopCategoryBean;
import com.eltalin.o2o.bean.ShopRedPacketListBean;
import com.eltalin.o2o.widget.PsTimeDaysView;
import com.eltalin.youxiangdj.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Apart from the time-picker fields declared before createPsTimeDialog and createZQTimeDialog, no
 * state is kept between calls, and every builder inflates a fresh view each time it runs.
 */
public class DialogFactory {
    /**
     * @Description 企业用户价格阶梯dialog
     */
    public static void showCompanyDiscountInfoDialog(Context mContext, List<GoodsBean.DataBean.GoodsListBean.NumPriceBean> numPriceBeans) {
        // Returns before anything is inflated when isAbsList rejects the list, so no empty dialog
        // is shown.
        if (!ValidateUtil.isAbsList(numPriceBeans)) return;
        // Sorts the caller's list in place by the bean's own ordering, so the caller's list
        // changes too, and the rows follow that order.
        Collections.sort(numPriceBeans);
        View view = View.inflate(mContext, R.layout.dialog_companydis, null);
        RecyclerView rv = view.findViewById(R.id.dialog_companydis_rv);
        TextView tv_close = view.findViewById(R.id.dialog_companydis_tv_close);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed the same list object that was just sorted, and each row is bound
        // from one price tier.
        rv.setAdapter(new BaseQuickAdapter<GoodsBean.DataBean.GoodsListBean.NumPriceBean, BaseViewHolder>(R.layout.item_companydis, numPriceBeans) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean.DataBean.GoodsListBean.NumPriceBean item) {
                TextView tv = helper.getView(R.id.item_companydis_tv);
                // The displayed figure is (100 - scalePrice) / 10. For example, a scalePrice of 85
                // gives 15 / 10 = 1.5, and a scalePrice of 100 gives 0.
                double dicount = (100.0 - item.getScalePrice()) / 10.0;
                // Joins, in this order: the localized prefix, the tier's minimum count, the pieces
                // label, a comma, the total-price label, the formatted figure and the trailing
                // flag text.
                tv.setText(GetTextUtil.getResText(mContext, com.eltalin.common.R.string.Satisfy) + item.getMinNumber() + GetTextUtil.getResText(mContext, R.string.Pieces) + "," + GetTextUtil.getResText(mContext, R.string.Total_price_will_be) + NumberFormatUtil.getDoublePointNum(dicount, false) + GetTextUtil.getResText(mContext, R.string.Discount_flag));
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);

        // Created before the close listener so that the click handler can capture the final dialog
        // reference.
        final AlertDialog dialog = builder.create();
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true); // 可以用“返回键”取消
        dialog.show();
        // The width uses integer division before multiplying: a 1080-pixel screen gives 1080 / 4 =
        // 270, times 3 = 810. It is set after show() so it applies to the window as shown.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * @Description 商家页商品分类Dialog
     */
    public static Dialog createCategoryDialog(Context context, List<ShopCategoryBean> groupsBeans, int defSelectPos, final OnCategorySelectListener onCategorySelectListener) {

        // Builds a bottom sheet of categories and returns it unshown. The sheet stays open after a
        // pick and closes only through the close icon, an outside touch or the back key.
        View view = View.inflate(context, R.layout.dialog_shopdetails_category, null);
        ImageView img_close = view.findViewById(R.id.img_close);
        RecyclerView rv_category = view.findViewById(R.id.rv_category);
        rv_category.setLayoutManager(new LinearLayoutManager(context));
        // Uses the dialog_bottom_full theme; the window settings further down anchor the sheet to
        // the bottom and stretch it to full width.
        final Dialog bottomDialog = new Dialog(context, R.style
                .dialog_bottom_full);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        final DialogCategoryListAdapter categoryListAdapter = new DialogCategoryListAdapter(context);
        rv_category.setAdapter(categoryListAdapter);
        categoryListAdapter.setData(groupsBeans);
        categoryListAdapter.setOnItemDetailClickListener(new DialogCategoryListAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(ShopCategoryBean bean, int pos) {
                // Moves the highlight to the tapped row and redraws the list before notifying the
                // caller. The dialog is not dismissed here.
                categoryListAdapter.setThisPosition(pos);
                categoryListAdapter.notifyDataSetChanged();
                if (onCategorySelectListener != null)
                    onCategorySelectListener.onCategorySelect(pos, bean);
            }
        });

        // defSelectPos is handed to the adapter as given, with no range check in this method.
        categoryListAdapter.setThisPosition(defSelectPos);
        categoryListAdapter.notifyDataSetChanged();

        bottomDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        bottomDialog.setCancelable(true); // 可以用“返回键”取消
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        // The content view is set on the window after gravity and animation. setLayout then makes
        // the sheet full width, with its height wrapping the content.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return bottomDialog;
    }

    /**
     * Receives the tapped position together with its bean; it is called on every tap, including a
     * repeat tap on the row already highlighted.
     */
    public interface OnCategorySelectListener {
        void onCategorySelect(int pos, ShopCategoryBean categoryBean);
    }


    /**
     * @Description 配送时间弹窗
     */
    private static DeliveryTimeBean tempDeliveryTimeBean;
    //选中的天
    private static int selectWorkDaysPos = 0;
    /**
     * Holds the last slot confirmed with submit. Because it is static, it outlives the dialog, and
     * onShow of any later dialog from createPsTimeDialog uses it to restore the selection. It
     * works with tempDeliveryTimeBean (the highlighted, not yet confirmed slot) and
     * selectWorkDaysPos (the day shown in the list).
     */
    public static DeliveryTimeBean selectDeliveryTimeBean;

    /**
     * Opens with the first slot of the first day highlighted. The user switches days with the day
     * strip and picks a slot, and submit publishes that slot. The dialog is returned unshown.
     */
    public static Dialog createPsTimeDialog(Context context, final ArrayList<PsTimeDaysBean> psTimeBeans, final OnPsTimeSelectListener onPsTimeSelectListener) {

        View view = View.inflate(context, R.layout.dialog_pstime, null);
        ImageView img_close = view.findViewById(R.id.img_close);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        RecyclerView rv_pstimes = view.findViewById(R.id.rv_pstimes);
        rv_pstimes.setLayoutManager(new LinearLayoutManager(context));
        final PsTimeDaysView ptd_psdays = view.findViewById(R.id.ptd_psdays);
        // The day strip and the slot list are fed from the same psTimeBeans list; the strip's
        // selection decides which day's slots the adapter shows.
        ptd_psdays.setDatas(psTimeBeans);
        final Dialog bottomDialog = new Dialog(context, R.style
                .dialog_bottom_full);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        // Default selection. psTimeBeans and its first day's slot list must each hold at least one
        // entry, or get(0) throws before any view is shown.
        psTimeBeans.get(0).getDeliveryTimeBeans().get(0).setSelect(true);
        // tempDeliveryTimeBean tracks the highlighted slot, so a tap can clear the old highlight
        // without scanning every day.
        tempDeliveryTimeBean = psTimeBeans.get(0).getDeliveryTimeBeans().get(0);
        // Starts on day 0's slot list; switching days later replaces the data through setNewData.
        final BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<DeliveryTimeBean, BaseViewHolder>(R.layout.item_pstime, psTimeBeans.get(0).getDeliveryTimeBeans()) {
            @Override
            protected void convert(BaseViewHolder helper, DeliveryTimeBean item) {
                final FrameLayout fl_container = helper.getView(R.id.fl_container);
                TextView tv = helper.getView(R.id.tv_pstime);
                fl_container.setSelected(item.getSelect());
                tv.setSelected(item.getSelect());
                // Each part is zero-padded only when it is 9 or less. A start of 9:0 and an end of
                // 10:30 give 09:00-10:30, while 12:45 stays 12:45.
                tv.setText((item.getStratHour() > 9 ? item.getStratHour() + "" : "0" + item.getStratHour()) + ":" +
                        (item.getStartMinute() > 9 ? item.getStartMinute() + "" : "0" + item.getStartMinute()) + "-" +
                        (item.getEndHour() > 9 ? item.getEndHour() + "" : "0" + item.getEndHour()) + ":" +
                        (item.getEndMinute() > 9 ? item.getEndMinute() + "" : "0" + item.getEndMinute()));
                // A tap clears the tracked slot's flag, flags the tapped slot, makes it the
                // tracked one and redraws the whole list.
                fl_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tempDeliveryTimeBean != null)
                            tempDeliveryTimeBean.setSelect(false);
                        tempDeliveryTimeBean = item;
                        tempDeliveryTimeBean.setSelect(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };

        ptd_psdays.setOnItemSelectListener(new PsTimeDaysView.OnItemSelectListener() {
            @Override
            public void onItemSelect(PsTimeDaysBean psTimeDaysBean, int pos) {
                // Records which day is shown, because submit checks only this day's slots.
                selectWorkDaysPos = pos;
                // Swaps in the chosen day's slots. The highlight flags live on the beans, so a
                // slot picked on another day keeps its flag while hidden.
                baseQuickAdapter.setNewData(psTimeDaysBean.getDeliveryTimeBeans());
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        // The day strip starts on day 0, matching the adapter's initial data above.
        ptd_psdays.updateStatus(0);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasSelect = false;
                // Submit succeeds only if the day currently shown has a highlighted slot. For
                // example, picking 10:00 on day 0 and then switching to day 1 makes this loop find
                // nothing, so the toast appears and the dialog stays open.
                for (DeliveryTimeBean deliveryTimeBean : psTimeBeans.get(selectWorkDaysPos).getDeliveryTimeBeans()) {
                    if (deliveryTimeBean.getSelect()) {
                        hasSelect = true;
                        break;
                    }
                }
                if (!hasSelect) {
                    ToastUtils.showShort(GetTextUtil.getResText(context, R.string.Please_Choice_PsTime));
                    return;
                }

                // Publishes the tracked slot, not the loop's match, as the confirmed one; onShow
                // restores this static value the next time a dialog is shown.
                selectDeliveryTimeBean = tempDeliveryTimeBean;

                if (onPsTimeSelectListener != null)
                    onPsTimeSelectListener.onPsTimeSelect(selectDeliveryTimeBean);
                // The listener runs first. With a null listener, the selection is still stored and
                // the dialog still closes.
                bottomDialog.dismiss();
            }
        });
        // Registered before the dialog is returned, so the restore runs on every show, including
        // when the same instance is shown again.
        bottomDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // When a slot was confirmed earlier, the default selection made above is
                // cleared and the saved bean is reselected. The list is then switched to that
                // bean's day. getWorkDayPos must be a valid index into psTimeBeans.
                if (selectDeliveryTimeBean != null) {
                    tempDeliveryTimeBean.setSelect(false);
                    selectDeliveryTimeBean.setSelect(true);
                    tempDeliveryTimeBean = selectDeliveryTimeBean;

                    // The day comes from the confirmed bean itself, so the list opens on that
                    // slot's day rather than on the last day browsed.
                    selectWorkDaysPos = selectDeliveryTimeBean.getWorkDayPos();
                    ptd_psdays.updateStatus(selectWorkDaysPos);

                    baseQuickAdapter.setNewData(psTimeBeans.get(selectWorkDaysPos).getDeliveryTimeBeans());
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });

        // The adapter is attached after all listeners are set, and the window is set up as in
        // createCategoryDialog.
        rv_pstimes.setAdapter(baseQuickAdapter);
        bottomDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        bottomDialog.setCancelable(true); // 可以用“返回键”取消
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return bottomDialog;
    }

    /**
     * Receives the confirmed slot bean, which is also kept in selectDeliveryTimeBean.
     */
    public interface OnPsTimeSelectListener {
        void onPsTimeSelect(DeliveryTimeBean timeBean);
    }

    /**
     * @Description 自取时间
     */
    private static DeliveryTimeBean tempZQTimeBean;
    //选中的天
    private static int selectZQWorkDaysPos = 0;
    /**
     * The self-pickup counterpart of selectDeliveryTimeBean, kept separate so each picker restores
     * its own confirmed slot. It is assigned inside the submit loop rather than copied from a
     * tracked bean.
     */
    public static DeliveryTimeBean selectZQTimeBean;

    /**
     * Uses the same layout and flow as createPsTimeDialog, but tracks the selection by flags
     * alone. A tap clears every slot on every day, and submit takes the first highlighted slot of
     * the day shown.
     */
    public static Dialog createZQTimeDialog(Context context, final List<PsTimeDaysBean> psTimeBeans, final OnZQTimeSelectListener onZQTimeSelectListener) {

        View view = View.inflate(context, R.layout.dialog_pstime, null);
        ImageView img_close = view.findViewById(R.id.img_close);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        RecyclerView rv_pstimes = view.findViewById(R.id.rv_pstimes);
        rv_pstimes.setLayoutManager(new LinearLayoutManager(context));
        final PsTimeDaysView ptd_psdays = view.findViewById(R.id.ptd_psdays);
        ptd_psdays.setDatas(psTimeBeans);
        final Dialog bottomDialog = new Dialog(context, R.style
                .dialog_bottom_full);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });


        // The same precondition as the delivery picker applies: the list and its first day must
        // not be empty. Here tempZQTimeBean is just the default slot, which onShow clears before
        // restoring a confirmed one.
        psTimeBeans.get(0).getDeliveryTimeBeans().get(0).setSelect(true);
        tempZQTimeBean = psTimeBeans.get(0).getDeliveryTimeBeans().get(0);
        final BaseQuickAdapter zqBaseQuickAdapter = new BaseQuickAdapter<DeliveryTimeBean, BaseViewHolder>(R.layout.item_pstime, psTimeBeans.get(0).getDeliveryTimeBeans()) {
            @Override
            protected void convert(BaseViewHolder helper, DeliveryTimeBean item) {
                final FrameLayout fl_container = helper.getView(R.id.fl_container);
                TextView tv = helper.getView(R.id.tv_pstime);
                fl_container.setSelected(item.getSelect());
                tv.setSelected(item.getSelect());
                tv.setText((item.getStratHour() > 9 ? item.getStratHour() + "" : "0" + item.getStratHour()) + ":" +
                        (item.getStartMinute() > 9 ? item.getStartMinute() + "" : "0" + item.getStartMinute()) + "-" +
                        (item.getEndHour() > 9 ? item.getEndHour() + "" : "0" + item.getEndHour()) + ":" +
                        (item.getEndMinute() > 9 ? item.getEndMinute() + "" : "0" + item.getEndMinute()));
                fl_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the flag on every slot of every day so that only the tapped slot
                        // stays highlighted. The work grows with the number of days times the
                        // number of slots.
                        for (PsTimeDaysBean psTimeDaysBean : psTimeBeans) {
                            for (DeliveryTimeBean deliveryTimeBean : psTimeDaysBean.getDeliveryTimeBeans()) {
                                deliveryTimeBean.setSelect(false);
                            }
                        }
                        item.setSelect(true);
                        // Only this adapter is redrawn; hidden days are rebound from their beans
                        // on the next setNewData.
                        notifyDataSetChanged();
                    }
                });
            }
        };

        ptd_psdays.setOnItemSelectListener(new PsTimeDaysView.OnItemSelectListener() {
            @Override
            public void onItemSelect(PsTimeDaysBean psTimeDaysBean, int pos) {
                selectZQWorkDaysPos = pos;
                zqBaseQuickAdapter.setNewData(psTimeDaysBean.getDeliveryTimeBeans());
                zqBaseQuickAdapter.notifyDataSetChanged();
            }
        });
        ptd_psdays.updateStatus(0);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasSelect = false;
                // Stores the first highlighted slot of the shown day as confirmed. If this day has
                // none, the earlier confirmed value stays untouched and the toast is shown.
                for (DeliveryTimeBean deliveryTimeBean : psTimeBeans.get(selectZQWorkDaysPos).getDeliveryTimeBeans()) {
                    if (deliveryTimeBean.getSelect()) {
                        hasSelect = true;
                        selectZQTimeBean = deliveryTimeBean;
                        break;
                    }
                }
                if (!hasSelect) {
                    ToastUtils.showShort(GetTextUtil.getResText(context, R.string.Please_Choice_PsTime));
                    return;
                }

                if (onZQTimeSelectListener != null)
                    onZQTimeSelectListener.onZQTimeSelect(selectZQTimeBean);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (selectZQTimeBean != null) {
                    // On first show this clears the default slot before the confirmed one is
                    // highlighted.
                    tempZQTimeBean.setSelect(false);
                    selectZQTimeBean.setSelect(true);
                    tempZQTimeBean = selectZQTimeBean;

                    // The stored day must be a valid index into psTimeBeans, because get is called
                    // with it just below.
                    selectZQWorkDaysPos = selectZQTimeBean.getWorkDayPos();
                    ptd_psdays.updateStatus(selectZQWorkDaysPos);

                    zqBaseQuickAdapter.setNewData(psTimeBeans.get(selectZQWorkDaysPos).getDeliveryTimeBeans());
                    zqBaseQuickAdapter.notifyDataSetChanged();
                }
            }
        });

        // The window is set up like the other bottom sheets: bottom gravity, the share animation,
        // full width and wrapped height.
        rv_pstimes.setAdapter(zqBaseQuickAdapter);
        bottomDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        bottomDialog.setCancelable(true); // 可以用“返回键”取消
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return bottomDialog;
    }

    /**
     * Receives the bean found by the submit loop, which is the same object now held in
     * selectZQTimeBean.
     */
    public interface OnZQTimeSelectListener {
        void onZQTimeSelect(DeliveryTimeBean timeBean);
    }


    /**
     * @Description 领优惠券
     */
    public static Dialog createShopCoupon(Context context, List<ShopRedPacketListBean.DataBean> couponBeans, final OnCouponSelectListener onCouponSelectListener) {

        // Lists the shop's coupons in a bottom sheet returned unshown. Claiming is left to the
        // listener, and the sheet stays open after a claim.
        View view = View.inflate(context, R.layout.dialog_shop_coupon, null);
        ImageView img_close = view.findViewById(R.id.img_close);
        RecyclerView rv_coupon = view.findViewById(R.id.rv_coupon);
        rv_coupon.setLayoutManager(new LinearLayoutManager(context));
        final Dialog bottomDialog = new Dialog(context, R.style
                .dialog_bottom_full);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        // The adapter wraps the caller's coupon list, and rows are read back through
        // couponAdapter.getData() when a claim is tapped.
        final ShopCouponDiloagAdapter couponAdapter = new ShopCouponDiloagAdapter(couponBeans);
        rv_coupon.setAdapter(couponAdapter);

        // Child clicks arrive only for child views the adapter registers, and the switch ignores
        // any id other than tv_lingqu.
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_lingqu:
                        // The adapter and position are passed along with the bean so the listener
                        // can update that row after claiming.
                        if (onCouponSelectListener != null)
                            onCouponSelectListener.onCouponSelect(couponAdapter, position, couponAdapter.getData().get(position));
                        break;
                }
            }
        });

        bottomDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        bottomDialog.setCancelable(true); // 可以用“返回键”取消
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return bottomDialog;
    }

    /**
     * Carries the adapter, the row position and that row's coupon bean.
     */
    public interface OnCouponSelectListener {
        void onCouponSelect(ShopCouponDiloagAdapter adapter, int position, ShopRedPacketListBean.DataBean couponBean);
    }


    /**
     * @Description 联系商家
     */
    public static void createConnectShopDialog(final Context context, final OnConnectShopClickListener onConnectShopClickListener) {
        // Shown at once as a centered AlertDialog. The two rows do not dismiss it but hand it to
        // the listener, so closing is the listener's choice. With a null listener, taps do nothing
        // and only an outside touch or the back key closes it.
        View view = View.inflate(context, R.layout.dialog_connectshop, null);
        LinearLayout ll_message = view.findViewById(R.id.ll_message);
        LinearLayout ll_phone = view.findViewById(R.id.ll_phone);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConnectShopClickListener != null)
                    onConnectShopClickListener.onClickMessage(dialog);
            }
        });

        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onConnectShopClickListener != null)
                    onConnectShopClickListener.onClickPhone(dialog);
            }
        });

        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true); // 可以用“返回键”取消
        dialog.show();
        // Two thirds of the screen width, dividing first: 1080 / 3 = 360, times 2 = 720 pixels.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 3 * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Each method receives the still-open dialog so the caller can dismiss it before or after
     * acting.
     */
    public interface OnConnectShopClickListener {
        void onClickMessage(DialogInterface dialog);

        void onClickPhone(DialogInterface dialog);
    }

    /**
     * @Description 购物车编辑（拆分）
     */
    public static void showShopCarEditDialog(final Context context, final OnShopCarNumberSubmit onShopCarNumberSubmit, TextView textView) {
        // The field is pre-filled with the text shown in textView, so the user edits the current
        // quantity instead of typing from empty.
        View view = View.inflate(context, R.layout.dialog_shopcaredit, null);
        final EditText et_number = view.findViewById(R.id.et_number);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        et_number.setText(GetTextUtil.getTextViewText(textView));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        final AlertDialog dialog = builder.create();

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back, and the text is passed as typed; any parsing or
                // range check is the listener's job.
                dialog.dismiss();
                if (onShopCarNumberSubmit != null) {
                    onShopCarNumberSubmit.onNumberSubmit(GetTextUtil.getTextViewText(et_number));
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true); // 可以用“返回键”取消
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The number arrives as the raw text of the input field.
     */
    public interface OnShopCarNumberSubmit {
        void onNumberSubmit(String number);
    }


    /**
     * @Description 退单原因dialog
     */
    public static void showReBackReasonDialog(final Context context, String reObackReason) {
        // Shows a read-only reason with a close icon; the given text is set unchanged.
        View view = View.inflate(context, R.layout.dialog_rebackreason, null);
        ImageView img_close = view.findViewById(R.id.img_close);
        TextView tv_reason = view.findViewById(R.id.tv_reason);

        tv_reason.setText(reObackReason);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true); // 可以用“返回键”取消
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 输入兑换码Dialog
     */
    public static void showConvertDialog(final Context context, final ConvertOperaListener convertOperaListener) {
        // Asks for a code. This method never dismisses on OK, because the listener receives the
        // dialog for that.
        View view = View.inflate(context, R.layout.dialog_convert, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText et_convertcode = view.findViewById(R.id.et_convertcode);
        ShadowLayout sl_ok = view.findViewById(R.id.sl_ok);
        ImageView img_close = view.findViewById(R.id.img_close);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        sl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, the OK button does nothing, not even the empty-code check.
                if (convertOperaListener != null) {
                    String convertcode = GetTextUtil.getTextViewText(et_convertcode);
                    // When isNull flags the entry, the toast is shown and the dialog stays open,
                    // so the listener is called only with a code that passed this check.
                    if (ValidateUtil.isNull(convertcode)) {
                        ToastUtils.showShort(GetTextUtil.getResText(context, R.string.Please_Enter_Convert_Code));
                        return;
                    }
                    convertOperaListener.onClickOk(dialog, convertcode);
                }

            }
        });

        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true); // 可以用“返回键”取消
        dialog.show();
        // Four fifths of the screen width: 1080 / 5 = 216, times 4 = 864 pixels.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 5 * 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface ConvertOperaListener {
        void onClickOk(AlertDialog dialog, String convertcode);
    }

    /**
     * Passes null for both labels, so the layout's default button texts stay in place.
     */
    public static void showMessageDialog(final Context context, String title, String message, boolean showCancel, boolean showSubmit, final MessageDialogCallBack messageDialogCallBack) {
        showMessageDialog(context, title, message, showCancel, showSubmit, null, null, messageDialogCallBack);
    }

    /**
     * Either button can be hidden; with both hidden, only the close icon, an outside touch or the
     * back key can close the dialog.
     */
    public static void showMessageDialog(final Context context, String title, String message, boolean showCancel, boolean showSubmit, String submitText, String cancleText, final MessageDialogCallBack messageDialogCallBack) {
        View view = View.inflate(context, R.layout.dialog_message, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView tv_title = view.findViewById(com.eltalin.common.R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        ShadowLayout sl_cancle = view.findViewById(R.id.sl_cancle);
        ShadowLayout sl_ok = view.findViewById(R.id.sl_ok);
        ImageView img_close = view.findViewById(R.id.img_close);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        // A label replaces the layout default only when isNotNull accepts it, which is how the
        // nulls from the short overload keep the defaults.
        if (ValidateUtil.isNotNull(submitText)) {
            tv_ok.setText(submitText);
        }

        if (ValidateUtil.isNotNull(cancleText)) {
            tv_cancle.setText(cancleText);
        }

        tv_title.setText(title);
        tv_message.setText(message);
        builder.setView(view);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        int showCancleInt = showCancel ? View.VISIBLE : View.GONE;
        int showSubmitInt = showSubmit ? View.VISIBLE : View.GONE;
        sl_cancle.setVisibility(showCancleInt);
        sl_ok.setVisibility(showSubmitInt);
        final AlertDialog dialog = builder.create();

        // The close icon behaves like the cancel button: dismiss first, then onCancle.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (messageDialogCallBack != null)
                    messageDialogCallBack.onCancle(dialog);

            }
        });

        sl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (messageDialogCallBack != null)
                    messageDialogCallBack.onCancle(dialog);
            }
        });

        // OK does not dismiss; the callback gets the still-open dialog and closes it if needed.
        sl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messageDialogCallBack != null)
                    messageDialogCallBack.onOk(dialog);
            }
        });

        // Cancelling by an outside touch or the back key closes the dialog without calling
        // onCancle, because no cancel listener is set.
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true); // 可以用“返回键”取消
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 5 * 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * onCancle follows a dismissal that has already happened, while onOk receives a dialog that is
     * still showing.
     */
    public static interface MessageDialogCallBack {
        void onCancle(DialogInterface dialog);

        void onOk(DialogInterface dialog);
    }
}
