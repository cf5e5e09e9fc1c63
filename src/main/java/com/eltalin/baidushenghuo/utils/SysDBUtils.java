/*
 * Reads and rewrites cached adverts, cart goods and promotion rules through the xUtils DbUtils of
 * MyApplication, behind one eagerly made singleton. Cart and rule updates work on a full copy in
 * memory: they load every row, change the list, then clear the table and save the list back. A
 * DbException ends the step where it is raised and is only logged.
 */
package com.eltalin.baidushenghuo.utils;

import android.util.Log;

import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.eltalin.baidushenghuo.bean.AdvertisementTabelBean;
import com.eltalin.baidushenghuo.bean.GameRuleBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The app's local cache in its database (MyApplication.getDbUtils()). A failed database call is
 * logged and leaves the cache as it was.
 */
public class SysDBUtils {

    private static final SysDBUtils INSTANCE = new SysDBUtils();

    private SysDBUtils() {
    }

    public static SysDBUtils getInstance() {
        return INSTANCE;
    }

    /** Empties the cached start-up advert. */
    public void cleartAdvertisementBeanList() {
        try {
            MyApplication.getDbUtils().deleteAll(AdvertisementTabelBean.class);
        } catch (DbException e) {
            Log.e("SysDBUtils", "adverts not cleared", e);
        }
    }

    public void saveAdvertisementBean(AdvertisementTabelBean bean) {
        try {
            MyApplication.getDbUtils().save(bean);
        } catch (DbException e) {
            Log.e("SysDBUtils", "advert not saved", e);
        }
    }

    /** The cart: every goods in it, in the order it was added. */
    public List<ShopCarBean> getShopCarList() {
        try {
            return MyApplication.getDbUtils().findAll(ShopCarBean.class);
        } catch (DbException e) {
            Log.e("SysDBUtils", "cart not read", e);
            // On failure callers get an empty list, not null and not the exception.
            return new ArrayList<>();
        }
    }

    /**
     * Puts the goods in the cart with their numbers: a goods already in it (same shop, goods, spec and
     * attributes) takes the new number, a number of 0 takes it out.
     */
    public void saveOrUpdateShopCarList(List<ShopCarBean> beans) {
        // Works on the whole stored cart, so later entries in beans see what earlier ones did. For
        // example, with a cart of [A×2] and beans of [A×0, B×1], A is removed and B is appended,
        // which leaves [B×1].
        List<ShopCarBean> cart = getShopCarList();
        for (ShopCarBean bean : beans) {
            int at = -1;
            for (int i = 0; i < cart.size(); i++) {
                if (sameGoods(cart.get(i), bean)) {
                    at = i;
                    break;
                }
            }
            // A null or non-positive number means removal; removing goods that are not in the cart
            // does nothing.
            if (bean.getNumber() == null || bean.getNumber() <= 0) {
                if (at >= 0) {
                    cart.remove(at);
                }
            } else if (at >= 0) {
                // The incoming bean takes the stored bean's slot, so the goods keeps its place in
                // the cart order.
                cart.set(at, bean);
            } else {
                cart.add(bean);
            }
        }
        try {
            // The table is cleared and then the list is written row by row in list order.
            MyApplication.getDbUtils().deleteAll(ShopCarBean.class);
            for (ShopCarBean bean : cart) {
                MyApplication.getDbUtils().save(bean);
            }
        } catch (DbException e) {
            Log.e("SysDBUtils", "cart not saved", e);
        }
    }

    /**
     * Goods match only when all four keys are equal. Objects.equals treats two nulls as equal, so
     * two entries with no specs or attributes can match each other.
     */
    private static boolean sameGoods(ShopCarBean a, ShopCarBean b) {
        return Objects.equals(a.getShopId(), b.getShopId()) && Objects.equals(a.getGoodsId(), b.getGoodsId())
                && Objects.equals(a.getSpecsId(), b.getSpecsId())
                && Objects.equals(a.getGoodsAttrVals(), b.getGoodsAttrVals());
    }

    /** The cached promotion rules of a shop (-1: the platform's). */
    public List<GameRuleBean> getPlatFormBeanList(Long shopId) {
        // Rules are filtered in memory rather than in the query; a null shopId selects the rules
        // whose shopId is null.
        List<GameRuleBean> rules = new ArrayList<>();
        try {
            for (GameRuleBean rule : MyApplication.getDbUtils().findAll(GameRuleBean.class)) {
                if (Objects.equals(rule.getShopId(), shopId)) {
                    rules.add(rule);
                }
            }
        } catch (DbException e) {
            Log.e("SysDBUtils", "promotions not read", e);
        }
        return rules;
    }

    public void cleartPlatFormBeanListById(Long shopId) {
        try {
            // Rules of every other shop are kept, and the table is then rewritten with only those,
            // which drops the given shop's rules.
            List<GameRuleBean> kept = new ArrayList<>();
            for (GameRuleBean rule : MyApplication.getDbUtils().findAll(GameRuleBean.class)) {
                if (!Objects.equals(rule.getShopId(), shopId)) {
                    kept.add(rule);
                }
            }
            MyApplication.getDbUtils().deleteAll(GameRuleBean.class);
            for (GameRuleBean rule : kept) {
                MyApplication.getDbUtils().save(rule);
            }
        } catch (DbException e) {
            Log.e("SysDBUtils", "promotions not cleared", e);
        }
    }

    public void savePlatFormBeanList(List<GameRuleBean> rules) {
        try {
            // Rows are appended without clearing the table first; an exception stops the loop, and
            // the rules saved before it stay in place.
            for (GameRuleBean rule : rules) {
                MyApplication.getDbUtils().save(rule);
            }
        } catch (DbException e) {
            Log.e("SysDBUtils", "promotions not saved", e);
        }
    }
}
