/*
 * Public fields only, filled by Gson from name and goodsAttrValVOList. The list is null when the
 * key is absent.
 */
package com.eltalin.baidushenghuo.bean.guigeBean;

import java.io.Serializable;
import java.util.List;

/**
 * One attribute of a goods (e.g. "temperature") with its values.
 */
public class ZYGoodsAttrVOListData implements Serializable {
    public String name;
    public List<SpecValues> goodsAttrValVOList;
}
