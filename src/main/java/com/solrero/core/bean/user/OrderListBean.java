/*
 * Wraps one list of OrderBean entries; getList returns null until setList is called.
 */
package com.solrero.core.bean.user;

import java.util.List;

/**
 * Order list page.
 */
public class OrderListBean {

    private List<OrderBean> list;

    public OrderListBean() {
    }

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }
}
