/*
 * Lists red packets in a single-choice list. VIP packets passed in the intent show at once. The
 * server's first page of up to 100 packets is then appended without the used ones, and an exchange
 * code can add more. Every batch goes through show, which keeps packets and the adapter rows in
 * step and filters each packet with fitsOrder. A tap posts the packet's id and price and closes;
 * the order rules come only from the intent extras.
 */
package com.eltalin.o2o.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.RedEnvelopesBean;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.factory.DialogFactory;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The user's red packets (and those that come with VIP); picked for an order (type S_ORDER_SURE), a
 * tap hands its id and amount back by CommonEvent 49 and closes. For an order it offers only the
 * packets the order can use, the one chosen already marked. Opened from the Mine tab (type S_MINE), it
 * offers the exchange code where the settings allow it (isHaveCodeExchangeCoupon): a known code adds its packet.
 */
public class RedPacketListActivityV2 extends Activity {
    public static final String EXTRA_VIP_PACKETS = "vipPackets";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SELECTED_ID = "selectedId";
    public static final String EXTRA_MAX_RED = "maxRed";
    public static final String EXTRA_SHOP_ID = "shopId";

    public static class EXTRA_TYPE_CODE {
        public static final String S_ORDER_SURE = "orderSure";
        public static final String S_MINE = "mine";
    }

    /**
     * Parallel to the adapter's rows: entry i is the packet shown on row i, which the item click
     * relies on.
     */
    private final List<RedEnvelopesBean.DataBean> packets = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView lvPackets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_list);
        lvPackets = (ListView) findViewById(R.id.lv_packets);
        // Single choice, so the packet already chosen for the order can be shown checked.
        lvPackets.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        lvPackets.setAdapter(adapter);
        RedEnvelopesBean vipPackets = (RedEnvelopesBean) getIntent().getSerializableExtra(EXTRA_VIP_PACKETS);
        if (vipPackets != null && vipPackets.getData() != null) {
            show(vipPackets.getData());
        }
        lvPackets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RedEnvelopesBean.DataBean packet = packets.get(position);
                // Id and price travel as strings, and the last argument is null.
                EventBus.getDefault().post(new CommonEvent(49, packet.getId() + "", packet.getPrice() + "", null));
                finish();
            }
        });
        View convert = findViewById(R.id.tv_convert);
        // Both must hold: only the Mine tab gets the exchange entry, and only when the preference
        // is exactly "1".
        if (EXTRA_TYPE_CODE.S_MINE.equals(getIntent().getStringExtra(EXTRA_TYPE))
                && "1".equals(SharePreferenceMethodUtils.getIsHaveCodeExchangeCoupon())) {
            convert.setVisibility(View.VISIBLE);
        }
        convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.showConvertDialog(RedPacketListActivityV2.this, new DialogFactory.ConvertOperaListener() {
                    @Override
                    public void onClickOk(AlertDialog dialog, String convertcode) {
                        convert(dialog, convertcode);
                    }
                });
            }
        });
        // Sent after the VIP packets are already in the list, so the server's packets always come
        // below them.
        ApiMineActions.getRedEnvelopesList("1", "100", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RedEnvelopesBean bean = new Gson().fromJson(responseInfo.result, RedEnvelopesBean.class);
                if (bean != null && bean.getStatus() == 1 && bean.getData() != null) {
                    List<RedEnvelopesBean.DataBean> usable = new ArrayList<>();
                    for (RedEnvelopesBean.DataBean packet : bean.getData()) {
                        // A null isUsed counts as unused; only a value of exactly 1 drops the
                        // packet.
                        if (packet.getIsUsed() == null || packet.getIsUsed() != 1) {
                            usable.add(packet);
                        }
                    }
                    show(usable);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    private void convert(final AlertDialog dialog, String code) {
        ApiMineActions.convertRedPacket(code, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RedEnvelopesBean bean = new Gson().fromJson(responseInfo.result, RedEnvelopesBean.class);
                // On success the returned packets are appended and the dialog closes; on an error
                // the dialog stays open so the code can be corrected.
                if (bean.getStatus() == 1) {
                    show(bean.getData());
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast(RedPacketListActivityV2.this, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtils.showShort(com.eltalin.common.R.string.Network_connection_error);
            }
        });
    }

    private void show(List<RedEnvelopesBean.DataBean> more) {
        // Packets are appended, never replaced, so each batch adds rows below the existing ones.
        for (RedEnvelopesBean.DataBean packet : more) {
            if (fitsOrder(packet)) {
                packets.add(packet);
                adapter.add(sysCommon.getMoneyFlag(this) + packet.getPrice() + " "
                        + threshold(this, packet.getPriceRang()));
                // Compared as strings with the selected-id extra; when that extra is missing no
                // row is checked.
                boolean chosen = String.valueOf(packet.getId()).equals(getIntent().getStringExtra(EXTRA_SELECTED_ID));
                // packets.size() - 1 is the row just added; for example, the third kept packet
                // becomes row 2.
                lvPackets.setItemChecked(packets.size() - 1, chosen);
            }
        }
    }

    /** The order amount a packet needs, in words as the order screen's VIP packets: 满20可用, or 无门槛. */
    public static String threshold(Context context, Double priceRang) {
        // An empty result from removeZero means no threshold; otherwise the text joins Satisfy,
        // the amount and Available.
        String menkan = DoubleUtil.removeZero(priceRang);
        return menkan.isEmpty() ? context.getString(R.string.No_threshold)
                : context.getString(R.string.Satisfy) + menkan + context.getString(R.string.Available);
    }

    /** Any packet off an order; for one, an unexpired packet of its shop or of any (0), for goods of at most maxRed. */
    private boolean fitsOrder(RedEnvelopesBean.DataBean packet) {
        // Outside the order flow every packet is listed.
        if (!EXTRA_TYPE_CODE.S_ORDER_SURE.equals(getIntent().getStringExtra(EXTRA_TYPE))) {
            return true;
        }
        String maxRed = getIntent().getStringExtra(EXTRA_MAX_RED);
        Long shopId = packet.getShopId();
        // Example with shop id 7 and maxRed "30": an unexpired packet of shop 7 or shop 0 with
        // priceRang 20 fits, while one with priceRang 50 or of shop 8 does not. endTime is
        // compared with System.currentTimeMillis, so it is in milliseconds. A null end time, shop
        // or priceRang never excludes a packet. Without the shop extra the id compared is 0.
        return (packet.getEndTime() == null || packet.getEndTime() > System.currentTimeMillis())
                && (shopId == null || shopId == 0 || shopId == getIntent().getLongExtra(EXTRA_SHOP_ID, 0))
                && (packet.getPriceRang() == null || maxRed == null
                        || packet.getPriceRang() <= Double.parseDouble(maxRed));
    }
}
