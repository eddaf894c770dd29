package com.belvira.nft.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's collections (member-collection/lists) with the total count.
 */
public class MyCollectionBean implements Serializable {

    private int count;
    private List<MyCollectionListBean> list;

    public int getCount() {
        return count;
    }

    public List<MyCollectionListBean> getList() {
        return list;
    }
}
