/*
 * A plain Serializable holder with public fields. setSelect writes isSelect, and since isSelect
 * has no getter, readers use the field directly.
 */
package com.eltalin.baidushenghuo.bean.guigeBean;

import java.io.Serializable;

/**
 * One value of a goods attribute (e.g. "hot" of "temperature"); isSelect marks the chosen one.
 */
public class SpecValues implements Serializable {
    public Long id;
    public String name;
    public boolean isSelect;

    public String getName() {
        return name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
